/*
 * Shows brief text notices with AlarmDailog, keeping the last one shown in a single static field
 * that all three methods share. The short and long variants always build a new dialog and differ
 * only in the duration value they pass, 0 or 1. The moment variant runs on the activity's UI
 * thread, reuses the stored dialog and cancels it after two seconds.
 */
package com.velmero.ctxnyapp.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class ToastUtils {
    private static AlarmDailog alarmDialog;
    /**
     * 显示短信息提示
     *
     * @param context
     * @param showMsg
     */
    public static void showShortToast(Context context, String showMsg) {


        if (alarmDialog!=null){
            alarmDialog=null;
        }

        // The old reference is dropped without being cancelled, so a dialog that is still showing
        // is left to close on its own.
        alarmDialog = new AlarmDailog(context);

        alarmDialog.setShowText(showMsg);
        alarmDialog.setDuration(0);
        alarmDialog.show();
    }

    /**
     * 显示长消息提示
     *
     * @param context
     * @param showMsg
     */
    public static void showLongToast(Context context, String showMsg) {


        if (alarmDialog!=null){
            alarmDialog=null;
        }

        alarmDialog = new AlarmDailog(context);

        alarmDialog.setShowText(showMsg);
        alarmDialog.setDuration(1);
        alarmDialog.show();

    }

    public static void showMomentToast(Activity activity,Context context, String showMsg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reuses any stored dialog, even one made by the other variants or already
                // cancelled by an earlier timer, changing only its text; nothing here clears the
                // field.
                if (alarmDialog==null){
                    alarmDialog = new AlarmDailog(context);
                    alarmDialog.setShowText(showMsg);
                    alarmDialog.setDuration(0);
                    alarmDialog.show();
                }else{
                    alarmDialog.setShowText(showMsg);
                    alarmDialog.show();
                }
                // Created inside runOnUiThread, so it posts to the main thread; every call sets
                // its own 2000 ms timer against the shared dialog.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (alarmDialog!=null) {
                            alarmDialog.cancel();
                        }
                    }
                }, 2000);
            }
        });
    }
}
