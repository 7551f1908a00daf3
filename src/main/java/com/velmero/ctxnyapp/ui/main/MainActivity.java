/*
 * Hosts three tab fragments in one container and switches between them from a radio group, with
 * the charge and my tabs shown only when the user is logged in. initEventAndData reuses any
 * fragments the manager restored, adds the index fragment, and wires the radio listener. switchTab
 * hides the shown fragment and adds or shows the chosen one, keeping mContent in step. Bus events
 * of types 2, 8 and 14 check tab buttons in code, which runs the same listener as a tap. The back
 * key first returns to the index tab, then needs a second press within two seconds to exit.
 */
package com.velmero.ctxnyapp.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment;
import com.velmero.ctxnyapp.ui.main.index.IndexFragment;
import com.velmero.ctxnyapp.ui.main.my.MyFragment;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity{
    @BindView(R.id.frame_rb_index)
    RadioButton mFrameRbIndex;
    @BindView(R.id.frame_rb_charge)
    RadioButton mFrameRbCharge;
    @BindView(R.id.frame_rb_my)
    RadioButton mFrameRbMy;
    @BindView(R.id.frame_rg_menu)
    RadioGroup mFrameRgMenu;

    /**
     * Written by the radio listener on every check; it starts on the index tab to match the
     * default fragment.
     */
    private int mCheckedId = R.id.frame_rb_index;
    /**
     * Created eagerly, but initEventAndData may swap in restored instances, so switchTab always
     * works on whatever these fields hold after that loop.
     */
    private MyFragment mMyFragment = MyFragment.newInstance();
    private IndexFragment mIndexFragment = IndexFragment.newInstance();
    private ChargeFragment mChargeFragment = ChargeFragment.newInstance();
    /**
     * The fragment currently visible in fl_container; switchTab compares against it and hides it,
     * so it must always name the shown fragment.
     */
    private Fragment mContent;
    FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject (){
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Assigned before the listener is installed, because switchTab uses it for every
        // transaction.
        fragmentManager = getSupportFragmentManager();
        // A re-created screen keeps the tabs the manager restored instead of adding new ones.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof IndexFragment) {
                mIndexFragment = (IndexFragment) fragment;
            } else if (fragment instanceof ChargeFragment) {
                mChargeFragment = (ChargeFragment) fragment;
            } else if (fragment instanceof MyFragment) {
                mMyFragment = (MyFragment) fragment;
            }
        }
        //默认首页
        if (!mIndexFragment.isAdded()) {
            // Added only when not restored, so a re-created screen gets no second copy;
            // commitAllowingStateLoss lets the commit run even after state was saved, and this is
            // the only transaction put on the back stack.
            fragmentManager.beginTransaction().add(R.id.fl_container, mIndexFragment)
                    .addToBackStack(null).commitAllowingStateLoss();
        }
        // Index counts as shown, so the first real switch hides it.
        mContent = mIndexFragment;

        mFrameRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCheckedId = checkedId;
                switch (checkedId){
                    case R.id.frame_rb_index:
                        switchTab(mContent, mIndexFragment);
                        break;
                    case R.id.frame_rb_charge:
                        // Without login the tab is not switched and mContent stays as it was;
                        // LoginActivity opens with "from" set to "frame" instead.
                        if (App.getInstance().isLoggedIn()) {
                            switchTab(mContent, mChargeFragment);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from","frame");
                            ActivityUtils.getInstance().showActivity(MainActivity.this, LoginActivity.class,bundle);
                        }
                        // Type 20 is posted on the charge tab whether or not the user is logged
                        // in.
                        EventBus.getDefault().post(new BusEvent(20,new Bundle()));
                        break;
                    case R.id.frame_rb_my:
                        if (App.getInstance().isLoggedIn()) {
                            // Type 7 is posted before the switch, and only when logged in.
                            EventBus.getDefault().post(new BusEvent(7,new Bundle()));
                            switchTab(mContent, mMyFragment);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from","frame");
                            ActivityUtils.getInstance().showActivity(MainActivity.this, LoginActivity.class,bundle);
                        }
                        EventBus.getDefault().post(new BusEvent(20,new Bundle()));
                        break;
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int[] location = new int[2];
        mFrameRgMenu.getLocationOnScreen(location);
    }

    /**
     * Picking the tab already shown does nothing and posts no event. Example: index to charge the
     * first time hides index and adds charge; going back to charge later hides the current one and
     * shows charge, then calls onResume by hand, since hide and show alone run no lifecycle step.
     */
    private void switchTab(Fragment from, Fragment to) {
        if (from != to) {
            mContent = to;
            if (!to.isAdded()) {    // 先判断是否被add过
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_container, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                to.onResume();
            }

            // Type 22 follows every real change of tab.
            EventBus.getDefault().post(new BusEvent(22,new Bundle()));
        }
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Runs on the main thread because it touches views. setChecked fires the radio listener only
     * when the button was not already checked, so types 8 and 14 go through the same login check
     * as a tap before type 16 is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getType() == 2) {
            mFrameRbIndex.setChecked(true);
        } else if (event.getType() == 8) {
            mFrameRbCharge.setChecked(true);
            EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        }else if (event.getType() == 14) {
            mFrameRbCharge.setChecked(true);
            EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        }
    }

    /**
     * A static volatile flag shared by the back-key handler on the main thread and the timer
     * thread; volatile makes the timer's reset visible to the next key press.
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
     * Example: on the charge tab, back checks index; a second back sets the flag and shows a toast
     * asking for another press; a third within 2000 ms finishes and ends the process. Otherwise
     * the timer clears the flag and cancels itself, so its thread ends.
     */
    private void close() {
        if (mFrameRgMenu != null && mFrameRgMenu.getCheckedRadioButtonId() != R.id.frame_rb_index) {
            mFrameRgMenu.check(R.id.frame_rb_index);
        } else if (ExitHelp.getExit()) {
            finish();
            System.exit(0);
        } else {
            ExitHelp.setExit(true);
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    ExitHelp.setExit(false);
                    timer.cancel();
                }
            };
            ToastUtils.showLongToast(this, "再按一次退出应用");
            timer.schedule(timerTask, 2000);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; other keys return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }

        return false;
    }
}
