/*
 * Tab host that keeps three child activities (index, charge, my) in a BaseActivityGroup and
 * switches among them from a radio group. Each child is keyed by its tab's string resource id, and
 * setCurrent later selects a child by that same id. The charge and my tabs need a logged-in user;
 * otherwise LoginActivity opens and mCheckedId keeps the last tab really shown. EventBus events
 * re-check radio buttons, which re-enters the same listener. The back key walks back to the index
 * tab first, then needs two presses within 2000 ms to exit.
 */
package com.velmero.ctxnyapp.ui.common.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeActivity;
import com.velmero.ctxnyapp.ui.index.v.IndexActivity;
import com.velmero.ctxnyapp.ui.my.v.MyActivity;
import com.velmero.ctxnyapp.widget.tab.AMLayout;
import com.velmero.ctxnyapp.widget.tab.BaseActivityGroup;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrameActivity extends BaseActivityGroup {

    @BindView(R.id.frame_content)
    AMLayout mFrameContent;
    @BindView(R.id.frame_rb_index)
    RadioButton mFrameRbIndex;
    @BindView(R.id.frame_rb_charge)
    RadioButton mFrameRbCharge;
    @BindView(R.id.frame_rb_my)
    RadioButton mFrameRbMy;
    @BindView(R.id.frame_rg_menu)
    RadioGroup mFrameRgMenu;

    /**
     * Last tab actually shown. It changes only when setCurrent runs, so a tab refused by the login
     * check leaves it as it was, and the type 2 event can restore the earlier selection.
     */
    private int mCheckedId = R.id.frame_rb_index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame;
    }

    @Override
    public void initData() {
        // The content layout is set before initTab adds the children and wires the radio group.
        setContentLayout(mFrameContent);
        initTab();
    }

    private void initTab() {
        // CLEAR_TOP with SINGLE_TOP makes Android reuse an existing instance of the target
        // activity instead of stacking a new one; the same flags are used for all three tabs.
        Intent index = new Intent(this, IndexActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.string.tab_index, getResources().getString(R.string.tab_index), index);
        index = new Intent(this, ChargeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.string.tab_charge, getResources().getString(R.string.tab_charge), index);

        index = new Intent(this, MyActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.string.tab_my, getResources().getString(R.string.tab_my), index);

        mFrameRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.frame_rb_charge:
                        // If the user is not logged in, the radio button is already checked but
                        // mCheckedId and the shown child stay unchanged, and LoginActivity opens
                        // with "from" set to "frame".
                        if (App.getInstance().isLoggedIn()) {
                            mCheckedId = R.id.frame_rb_charge;
                            setCurrent(R.string.tab_charge);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "frame");
                            ActivityUtils.getInstance().showActivity(FrameActivity.this, LoginActivity.class, bundle);
                        }
                        break;
                    case R.id.frame_rb_index:
                        mCheckedId = R.id.frame_rb_index;
                        setCurrent(R.string.tab_index);
                        break;
                    case R.id.frame_rb_my:
                        if (App.getInstance().isLoggedIn()) {
                            mCheckedId = R.id.frame_rb_my;
                            // A type 7 event with an empty bundle is posted before the my child is
                            // brought forward.
                            EventBus.getDefault().post(new BusEvent(7, new Bundle()));
                            setCurrent(R.string.tab_my);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "frame");
                            ActivityUtils.getInstance().showActivity(FrameActivity.this, LoginActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Type 2 re-checks the button matching mCheckedId. The my tab falls into the else branch
        // and goes to index as well. setChecked fires onCheckedChanged only when the selection
        // really changes, and that listener then repeats the switch and its login test.
        if (event.getType() == 2) {
            if (mCheckedId == R.id.frame_rb_charge) {
                mFrameRbCharge.setChecked(true);
                // A type 16 event follows every switch to charge made from here, as it does for
                // types 8 and 14.
                EventBus.getDefault().post(new BusEvent(16, new Bundle()));
            } else if (mCheckedId == R.id.frame_rb_index) {
                mFrameRbIndex.setChecked(true);
            } else {
                mFrameRbIndex.setChecked(true);
            }
        } else if (event.getType() == 8) {
            mFrameRbCharge.setChecked(true);
            EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        } else if (event.getType() == 14) {
            mFrameRbCharge.setChecked(true);
            EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the intent that
        // first launched the activity.
        setIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }

    /**
     * Double-back exit flag shared by every FrameActivity instance. It is volatile because the
     * Timer thread clears it while the main thread reads it.
     */
    public static class ExitHelp {
        public static volatile boolean isExit = false;

        public static void setExit(boolean exit) {
            isExit = exit;
        }

        public static boolean getExit() {
            return isExit;
        }
    }

    /**
     * On a tab other than index, back returns to index. On index, the first press sets the flag
     * and shows a toast, and a second press before the timer fires finishes and ends the process.
     * Example: a press at 0 ms sets the flag, so a press at 1500 ms exits; a press at 2500 ms only
     * sets it again, because the timer cleared it at 2000 ms.
     */
    private void close() {
        if (null != mFrameRgMenu && R.id.frame_rb_index != mFrameRgMenu.getCheckedRadioButtonId()) {
            mFrameRgMenu.check(R.id.frame_rb_index);
        } else {
            if (ExitHelp.getExit()) {
                finish();
                System.exit(0);
            } else {
                ExitHelp.setExit(true);
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        ExitHelp.setExit(false);
                        // The task cancels its own Timer, so the timer thread stops after this
                        // single run.
                        timer.cancel();
                    }
                };
                ToastUtils.showLongToast(this, "再按一次退出应用");
                timer.schedule(task, 2000);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only BACK is consumed, and it goes to close. Other keys return false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return false;
    }
}
