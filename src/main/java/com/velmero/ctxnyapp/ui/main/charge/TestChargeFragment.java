/*
 * Shows the user's current charge orders in a horizontal list and lets them start a new charge by
 * scanning or typing a code. The list is requested from the presenter on resume, on every
 * 30-second timer tick, on bus event 16 and after a stop request. Each answer goes to
 * chargingListSuccess, which merges it into mPreChargeInfoList through updateChargeOrder and then
 * rebuilds the adapter's data. The timer runs RefreshTask on its own thread, and RefreshTask posts
 * a message to mHandler, which makes the presenter call. Either entry layout first records
 * pageType and asks for a pre-charge check, and a successful check opens ChargeQrActivity.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m2.utils.ActivityUtils;
import com.m2.widget.RecyclerViewDivider;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.charge.p.ChargeContract;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;
import com.velmero.ctxnyapp.ui.charge.v.ChargeQrActivity;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestChargeFragment extends BaseFragment<ChargePresenter> implements ChargeContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.scan_code_l)
    LinearLayout mScanCodeL;
    @BindView(R.id.input_scan_code_l)
    LinearLayout mInputScanCodeL;
    @BindView(R.id.charge_recycler)
    RecyclerView mChargeRecycler;

    /**
     * Holds child fragments; only updateChargeOrder touches it, and only to clear it.
     */
    List<android.support.v4.app.Fragment> fragChargeList = new ArrayList<android.support.v4.app.Fragment>();

    /**
     * Either "scan_code" or "input_code"; preChargeCheckSuccess reads it when the check answers
     * and passes it on under the key "name".
     */
    private String pageType = "scan_code";

    ChargeAdapter mChargeAdapter = null;
    /**
     * Previous order list, merged in place by updateChargeOrder; it becomes null after a null
     * result and is replaced by the next non-null result.
     */
    private List<ChargeInfoBean> mPreChargeInfoList = new ArrayList<>();
    /**
     * Scratch id lists rebuilt on every update: order ids of the previous list and of the new
     * result, in list order.
     */
    List<String> mPreOrderIds = new ArrayList<>();
    List<String> mOrderIds = new ArrayList<>();
    private Timer mTimer;
    private RefreshTask mTimerTask;
    private static final int MAX_CHARGE_NUM = 1;
    /**
     * Set to the index of the last entry whenever an update appends new orders.
     */
    private int num = 0;


    public static TestChargeFragment newInstance() {
        TestChargeFragment fragment = new TestChargeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_test;
    }

    @Override
    protected void initEventAndData(Bundle arguments) {
        isShowLoading = false;
        mScanCodeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageType = "scan_code";
                // pageType is set before the check because the success callback reads it later,
                // not at tap time.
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
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChargeRecycler.setLayoutManager(layoutManager);
        mChargeRecycler.addItemDecoration(new RecyclerViewDivider(getActivity(), R.drawable.divider_discovery_line));

        // The adapter starts out backed by the same list object that updateChargeOrder later
        // edits.
        mChargeAdapter = new ChargeAdapter(getActivity(), mPreChargeInfoList);
        mChargeAdapter.setPreLoadNumber(8);
        mChargeAdapter.bindToRecyclerView(mChargeRecycler);
        mChargeRecycler.setAdapter(mChargeAdapter);
        // The list field is non-null here, so in that case the empty view is set later, by
        // chargingListSuccess.
        if (mPreChargeInfoList == null) {
            mChargeAdapter.setEmptyView(R.layout.fragment_scan_code);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.d(" ChargeFragment onResume -- > 刷新充电列表");
        // Fetch once straight away, then restart the periodic refresh; onPause stops the timer so
        // no ticks arrive while the fragment is paused.
        mPresenter.chargingList();
        setTimeRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        MLog.d(" ChargeFragment onPause -- > onPause");
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {

        // Type 16 only refreshes; type 17 carries a ChargeInfoBean under "name" whose order is
        // stopped.
        if (event.getType() == 16) {
            mPresenter.chargingList();
        } else if (event.getType() == 17) {
            ChargeInfoBean chargeInfoBean = event.getBundle().getParcelable("name");
            if (chargeInfoBean != null) {
                mPresenter.stopCharge(chargeInfoBean.getOrderId());
            } else {
                MLog.d("停止充电失败，获取订单失败");
            }
        }
    }

    @Override
    public void preChargeCheckSuccess(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("name", pageType);
        // Both branches open ChargeQrActivity; the activity tells the modes apart by the "name"
        // extra.
        if (pageType.equals("scan_code")) {
            ActivityUtils.getInstance().showActivity(getActivity(), ChargeQrActivity.class, bundle);
        } else {
            ActivityUtils.getInstance().showActivity(getActivity(), ChargeQrActivity.class, bundle);
        }
    }

    @Override
    public void stopChargeSuccess(StartChargeBean result) {
        // A tip is shown only when there is no error, an error always wins, and with neither there
        // is no toast; the list is refreshed in every case.
        if (TextUtils.isEmpty(result.getError()) && !TextUtils.isEmpty(result.getTip())) {
            ToastUtils.showLongToast(getActivity(), "" + result.getTip());
        } else if (!TextUtils.isEmpty(result.getError())) {
            ToastUtils.showLongToast(getActivity(), "" + result.getError());
        }
        mPresenter.chargingList();
    }

    @Override
    public void chargeScoreSuccess(String result) {

    }

    @Override
    public void chargingListSuccess(List<ChargeInfoBean> result) {
        // Merge first, because both branches below read the merged mPreChargeInfoList.
        updateChargeOrder(result);

        // Null after a null result, empty after an empty one: both show the empty layout.
        if (mPreChargeInfoList == null || mPreChargeInfoList.size() == 0) {
            if (mChargeAdapter != null && mChargeAdapter.getData() != null) {
                // Removing a list's elements from itself empties it, and the adapter is then told
                // to redraw.
                mChargeAdapter.getData().removeAll(mChargeAdapter.getData());
                if (mChargeAdapter != null) {
                    mChargeAdapter.notifyDataSetChanged();
                }
            }
            mChargeAdapter.setEmptyView(R.layout.fragment_scan_code);
        } else {
            // The adapter may hold mPreChargeInfoList itself, which the clearing below empties.
            List<ChargeInfoBean> merged = new ArrayList<>(mPreChargeInfoList);
            if (mChargeAdapter != null && mChargeAdapter.getData() != null) {
                mChargeAdapter.getData().removeAll(mChargeAdapter.getData());
                if (mChargeAdapter != null) {
                    mChargeAdapter.notifyDataSetChanged();
                }
            }
            // Everything arrives in one call, so load-more is ended and disabled rather than
            // paged.
            mChargeAdapter.addData(merged);
            mChargeAdapter.loadMoreEnd();
            mChargeAdapter.setEnableLoadMore(false);
            mChargeAdapter.disableLoadMoreIfNotFullPage(mChargeRecycler);

        }
    }

    /**
     * Keeps the previous display order: each previous order still present is replaced in place by
     * its new bean, missing ones are removed, and new ones are appended in result order. Example:
     * previous [A,B,C], result [C,D,A] gives [A',C'] after B is dropped, then [A',C',D], and num
     * becomes 2.
     */
    private void updateChargeOrder(List<ChargeInfoBean> result) {

        if (fragChargeList != null && !fragChargeList.isEmpty() && fragChargeList.size() > 0) {
            fragChargeList.clear();
        }

        if (mPreOrderIds != null) {
            mPreOrderIds.clear();
        }

        if (mOrderIds != null) {
            mOrderIds.clear();
        }

        if (mPreChargeInfoList == null) {
            // With no previous list, the result list object is adopted directly.
            mPreChargeInfoList = result;
        } else {
            if (result != null) {
                int preOrderNum = mPreChargeInfoList.size();
                int nowOrderNum = result.size();

                for (int i = 0; i < preOrderNum; i++) {
                    mPreOrderIds.add(mPreChargeInfoList.get(i).getOrderId());
                }

                for (int j = 0; j < nowOrderNum; j++) {
                    mOrderIds.add(result.get(j).getOrderId());
                }

                List<Integer> notInPosList = new ArrayList<>();
                for (int i = 0; i < preOrderNum; i++) {
                    if (mOrderIds.contains(mPreOrderIds.get(i))) {
                        // If several result entries share this id, the first one replaces the
                        // previous entry.
                        int pos = mOrderIds.indexOf(mPreOrderIds.get(i));

                        mPreChargeInfoList.set(i, result.get(pos));
                    } else {
                        notInPosList.add(i);
                    }
                }
                if (notInPosList != null) {
                    // remove from the highest index down so earlier removals don't shift later positions
                    for (int k = notInPosList.size() - 1; k >= 0; k--) {
                        MLog.d("删除不存在的订单：" + String.valueOf(notInPosList.get(k)));
                        // intValue() selects remove(int), removing by position rather than looking
                        // for an Integer element.
                        mPreChargeInfoList.remove(notInPosList.get(k).intValue());
                    }
                }
                boolean isAdd = false;
                for (int m = 0; m < nowOrderNum; m++) {
                    // Checked against the ids from before removal, so only orders not shown before
                    // are appended.
                    if (!mPreOrderIds.contains(mOrderIds.get(m))) {
                        isAdd = true;
                        mPreChargeInfoList.add(result.get(m));
                    }
                }
                if (isAdd) {
                    num = mPreChargeInfoList.size() - 1;
                }
            } else {
                // A null result clears the list, so chargingListSuccess shows the empty layout.
                mPreChargeInfoList = null;
            }
        }
    }

    /**
     * Schedules only when no timer exists; time is the first delay and repeateTime the period,
     * both in milliseconds. Any old task is cancelled first because a TimerTask cannot be
     * scheduled twice.
     */
    public void startTimer(String orderid, int time, int repeateTime) {
        if (mTimer == null) {
            mTimer = new Timer();
            stopTimerTask();
            mTimerTask = new RefreshTask(orderid);
            mTimer.schedule(mTimerTask, time, repeateTime);
        }
        MLog.d("定时器开启，每隔30秒刷新一次数据");
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot take new tasks, so the field is nulled to let startTimer
            // build a fresh one.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        stopTimerTask();
    }

    /**
     * 停止定时任务
     */
    private void stopTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        MLog.d("定时器已关闭");

    }

    /**
     * Runs on the Timer's thread, so it only posts a message; the order id travels in obj, but the
     * handler does not read it.
     */
    class RefreshTask extends TimerTask {
        private String orderId;

        public RefreshTask(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            message.obj = orderId;
            mHandler.sendMessage(message);
        }
    }

    private void setTimeRefresh() {
        // Stopping first clears mTimer, so startTimer's null check passes and a new 30-second
        // schedule begins.
        stopTimer();
        startTimer("", 30 * 1000, 30 * 1000);
    }

    /**
     * Created with the fragment and bound to that thread's looper; it runs the refresh for what ==
     * 1 only.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mPresenter.chargingList();
            }
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // Load-more is disabled after each list load, so any request is simply marked complete.
        mChargeAdapter.loadMoreComplete();
    }

}
