/*
 * Shows the user's current charging session as a single pager page, chosen from the latest
 * charging list the presenter returns. Each resume requests that list, and chargingListSuccess
 * rebuilds the fragment list from the first entry's status. While a session is connecting or
 * charging, a Timer on a background thread posts messages to a main-thread Handler, which asks for
 * the list again every 30 seconds. A finished session stops the timer. Event 16 triggers a refresh
 * and event 17 stops the charge for the order in the event's bundle. Both entry buttons store a
 * page type and run preChargeCheck, whose success opens ChargeQrActivity.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.charge.fragment.AdaChargeFrags;
import com.velmero.ctxnyapp.ui.charge.fragment.ChargeConnectFragment;
import com.velmero.ctxnyapp.ui.charge.fragment.ChargeFinishedFragment;
import com.velmero.ctxnyapp.ui.charge.fragment.ChargingFragment;
import com.velmero.ctxnyapp.ui.charge.fragment.ScanCodeFragment;
import com.velmero.ctxnyapp.ui.charge.p.ChargeContract;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;
import com.velmero.ctxnyapp.util.MLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity<ChargePresenter> implements ChargeContract.View {

    @BindView(R.id.scan_code_l)
    LinearLayout mScanCodeL;
    @BindView(R.id.input_scan_code_l)
    LinearLayout mInputScanCodeL;
    @BindView(R.id.charge_viewpager)
    ViewPager mChargeViewpager;
    List<Fragment> fragChargeList = new ArrayList<>();
    /**
     * Written by the button that was tapped before preChargeCheck runs and read back in
     * preChargeCheckSuccess, so it always holds the choice of the latest tap.
     */
    private String pageType = "scan_code";
    AdaChargeFrags mFragAdapter = null;
    /**
     * Non-null only while polling; stopTimer clears both this and mTimerTask.
     */
    private Timer mTimer;
    private RefreshTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mScanCodeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageType = "scan_code";
                mPresenter.preChargeCheck();
            }
        });
        mInputScanCodeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageType = "input_code";
                mPresenter.preChargeCheck();
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches, so the page reflects any session change made while another
        // screen was in front.
        setChargeData();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread before teardown so no new refresh messages are posted for a
        // destroyed activity.
        stopTimer();
        super.onDestroy();
    }

    private void setChargeData() {
        mPresenter.chargingList();
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Events arrive on the main thread. Type 17 expects a ChargeInfoBean parcelled under
        // "name"; without one it only logs and no stop request is sent.
        if (event.getType() == 16) {
            mPresenter.chargingList();
        }else if(event.getType() == 17){
            ChargeInfoBean chargeInfoBean = event.getBundle().getParcelable("name");
            if(chargeInfoBean != null){
                mPresenter.stopCharge(chargeInfoBean.getOrderId());
            }else {
                MLog.d("停止充电失败，获取订单失败");
            }
        }
    }

    @Override
    public void chargeScoreSuccess(String msg) {

    }

    @Override
    public void preChargeCheckSuccess(String msg) {
        Bundle bundle = new Bundle();
        // The chosen page type reaches ChargeQrActivity only through this "name" extra, since both
        // branches below open the same class.
        bundle.putString("name", pageType);
        if (pageType.equals("scan_code")) {
            ActivityUtils.getInstance().showActivity(this, ChargeQrActivity.class, bundle);
        } else {
            ActivityUtils.getInstance().showActivity(this, ChargeQrActivity.class, bundle);
        }
    }

    @Override
    public void stopChargeSuccess(StartChargeBean result) {
        mPresenter.chargingList();
    }

    @Override
    public void chargingListSuccess(List<ChargeInfoBean> result) {
        // The shared list is emptied first so that each response leaves at most one page.
        if (fragChargeList != null && !fragChargeList.isEmpty() && fragChargeList.size() > 0) {
            fragChargeList.clear();
        }
        // No entries means no active session, so the scan-code entry page is shown.
        if (result == null || result.isEmpty() || result.size() == 0) {
            fragChargeList.add(ScanCodeFragment.newInstance());

        } else {
            // Only the first entry is consulted. If it is null, the method returns with the list
            // already cleared and no new adapter set.
            ChargeInfoBean chargeInfoBean = result.get(0);
            if (chargeInfoBean == null) {
                return;
            }
            if (chargeInfoBean.getStatus() == 0) {//0：连接充电设备，1：充电中，9：充电完成
                // Each status 0 or 1 response reschedules the timer, so the next poll comes 30 s
                // after this response rather than on a fixed clock.
                setTimeRefresh();
                ChargeConnectFragment mFrag = ChargeConnectFragment.newInstance(chargeInfoBean);
                fragChargeList.add(mFrag);
            } else if (chargeInfoBean.getStatus() == 1) {//充电中
                setTimeRefresh();
                ChargingFragment mFrag = ChargingFragment.newInstance(chargeInfoBean);
                fragChargeList.add(mFrag);
            } else if (chargeInfoBean.getStatus() == 9) {
                stopTimer();
                // A finished session ends polling and broadcasts event 18. A status other than 0,
                // 1 or 9 adds no page, and the pager gets an adapter over an empty list.
                EventBus.getDefault().post(new BusEvent(18, new Bundle()));
                ChargeFinishedFragment mFrag = ChargeFinishedFragment.newInstance(chargeInfoBean);
                fragChargeList.add(mFrag);
            }
        }
        // A new adapter is built on every response so the pager shows the rebuilt list.
        mFragAdapter = new AdaChargeFrags(getSupportFragmentManager(), fragChargeList);
        mChargeViewpager.setAdapter(mFragAdapter);
    }

    /**
     * 开启定时器定时查询充电信息
     */
    public void startTimer(String orderid,int delayTime,int repeatTime){
        if(mTimer == null){
            mTimer = new Timer();
            stopTimerTask();
            mTimerTask = new RefreshTask(orderid);
            mTimer.schedule(mTimerTask,delayTime,repeatTime);
        }
    }

    /**
     * 停止定时任务
     */
    public void stopTimer(){
        if(mTimer != null){
            // A cancelled Timer cannot schedule again, so the reference is dropped and startTimer
            // builds a fresh one.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        stopTimerTask();
    }

    private void stopTimerTask() {
        if(mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * chargingList runs there and not on the Timer thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                mPresenter.chargingList();
            }
        }
    };

    /**
     * Runs on the Timer's own thread and only posts a message with what = 1, leaving all presenter
     * work to mHandler.
     */
    class RefreshTask extends TimerTask{
        private String orderId;
        public RefreshTask(String orderId) {
            this.orderId = orderId;
        }
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = orderId;
            mHandler.sendMessage(msg);
        }
    }

    private void setTimeRefresh(){
        stopTimer();
        // 1000 * 30 = 30 000 ms for both the first delay and the repeat period; for example, a
        // status 1 response at t = 0 gives a refresh at t = 30 s.
        startTimer("",1000 * 30 ,1000 * 30);//30秒
    }

}
