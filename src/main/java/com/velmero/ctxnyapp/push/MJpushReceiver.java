/*
 * Handles JPush broadcasts by branching on the intent action. Registration, custom-message and
 * rich-push callbacks are only logged, a received notification has its title, alert and extras
 * logged, and an opened notification goes to openNotification. When isRunning finds no task whose
 * top and base activity both belong to this package, the tap starts SplashActivity in a new task.
 * The package name is cached in a field on each broadcast and read by the task checks, so
 * onReceive must set it before they run.
 */
package com.velmero.ctxnyapp.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.velmero.ctxnyapp.ui.common.v.SplashActivity;

import java.util.List;

public class MJpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";


    private String packagename;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must be set before any branch runs, because isRunning and isRunningForeground compare
        // task package names against this field.
        packagename = context.getPackageName();//获取包名
        Bundle bundle = intent.getExtras();
        // Each branch compares the action with a JPush constant; an action that matches none of
        // them is ignored without a log.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "[MyReceiver] JPush用户注册成功 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt yields 0 when the notification ID extra is absent, so a missing ID
            // logs as 0.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            openNotification(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        }
    }

    // 打印通知的 title、message 和 extras
    private void receivingNotification(Context context, Bundle bundle) {

        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        // A tap launches anything only when isRunning finds no task of this app.
        if (!isRunning(context)) {
            // The component pairs the cached package name with SplashActivity's canonical class
            // name, so the launch targets that activity inside this app.
            ComponentName cn
                    = new ComponentName(
                    packagename,
                    SplashActivity.class.getCanonicalName()
            );
            Intent itent = new Intent();
            itent.setComponent(cn);
            // A broadcast receiver's context has no activity task of its own, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here; without it startActivity throws.
            itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itent);
        } else {
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String ss = bundle.getString(JPushInterface.EXTRA_MESSAGE);

            String website = bundle.getString(JPushInterface.EXTRA_ALERT);
            String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        }
    }

    //判断应用是否在运行
    private boolean isRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are returned. The loop stops at the first task whose top and base
        // activities are both in this package, and an empty list leaves the result false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        boolean isAppRunning = false;
        for (ActivityManager.RunningTaskInfo info : list) {
            // 栈顶和栈底的 activity 都属于本应用时视为正在运行
            if (info.topActivity.getPackageName().equals(packagename) && info.baseActivity.getPackageName().equals(packagename)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    // 判断应用是否在前台
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo ar = am.getRunningTasks(1).get(0);

        ComponentName cn = ar.topActivity;
        String currentPackageName = cn.getPackageName();

        if(TextUtils.isEmpty(currentPackageName)) {
            return false;
        }else{
            if(currentPackageName.equals(packagename)) {
                return true;
            }
        }
        return false;
    }
}
