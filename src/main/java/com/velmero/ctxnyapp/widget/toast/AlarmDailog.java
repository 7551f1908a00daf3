/*
 * Shows a message in a dialog window at the bottom centre, 64 dp above the edge, and closes it
 * after 2 or 3.5 seconds through a Runnable posted to a Handler. show() does nothing once the
 * owning Activity is destroyed, and it restarts the close timer on every call. cancel() drops the
 * pending close before closing.
 */
package com.velmero.ctxnyapp.widget.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;

/**
 * A toast drawn as a dialog: it takes no touches or focus and closes itself after its duration.
 */
public class AlarmDailog extends Dialog {
    private static final long SHORT_DELAY = 2000;
    private static final long LONG_DELAY = 3500;

    private Context mContext;
    private TextView mShowText;
    private long mDelay = SHORT_DELAY;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * dialog, so the dialog must be built on a looper thread, normally the main one.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            // The screen can be destroyed during the delay, so the check is made again at fire
            // time instead of relying on the one in show().
            if (isShowing() && !isScreenGone()) {
                dismiss();
            }
        }
    };

    public AlarmDailog(Context context) {
        super(context, R.style.RDialog);
        mContext = context;
        setContentView(R.layout.dialog_alarm);
        mShowText = findViewById(R.id.tv_alarm_text);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Converts 64 dp to pixels: at density 3.0 the offset is 192 px above the bottom edge.
        lp.y = (int) (64 * context.getResources().getDisplayMetrics().density);
        window.setAttributes(lp);
    }

    public void setShowText(String text) {
        mShowText.setText(text);
    }

    /**
     * 0 short, 1 long.
     */
    public void setDuration(int duration) {
        // Any value other than 1 gives the 2000 ms delay, so 0, 2 and -1 all mean short.
        mDelay = duration == 1 ? LONG_DELAY : SHORT_DELAY;
    }

    @Override
    public void show() {
        if (isScreenGone()) {
            return;
        }
        super.show();
        // Removing first leaves one pending close: showing again 1 s into a short toast closes it
        // 2 s after the second show, not 1 s after.
        mHandler.removeCallbacks(mDismiss);
        mHandler.postDelayed(mDismiss, mDelay);
    }

    /**
     * A destroyed screen has no window left to show in or to remove from.
     */
    private boolean isScreenGone() {
        // Only an Activity context can be checked; any other context counts as still present.
        return mContext instanceof Activity && ((Activity) mContext).isDestroyed();
    }

    @Override
    public void cancel() {
        mHandler.removeCallbacks(mDismiss);
        super.cancel();
    }
}
