// Stand-in for the maker's unpublished base library (com.m2.widget.pop.XMessage): modal alert and confirm dialogs.
package com.m2.widget.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Each button runs its listener's callback (none for a null listener), then the dialog closes.
 * An empty title shows no title.
 */
public class XMessage {

    public static void alert(Context context, String msg, XCallbackListener ok) {
        show(context, null, msg, null, null, "确定", ok);
    }

    public static void confirm(Context context, String msg, String okText, XCallbackListener ok) {
        show(context, null, msg, null, null, okText, ok);
    }

    public static void confirm(Context context, String msg, String cancelText, XCallbackListener cancel,
                               String okText, XCallbackListener ok) {
        show(context, null, msg, cancelText, cancel, okText, ok);
    }

    public static void confirm(Context context, String title, String msg, String cancelText,
                               XCallbackListener cancel, String okText, XCallbackListener ok) {
        show(context, title, msg, cancelText, cancel, okText, ok);
    }

    private static void show(Context context, String title, String msg, String cancelText,
                             XCallbackListener cancel, String okText, XCallbackListener ok) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, listener(ok));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, listener(cancel));
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener listener(final XCallbackListener callback) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.callback();
                }
            }
        };
    }
}
