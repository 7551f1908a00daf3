/*
 * Hosts the charging tab: a ViewPager with one page per current charge order, or a single
 * scan-code page when there is none, plus two entry buttons that start a pre-charge check. The
 * presenter's chargingList result goes to updateChargeOrder, which merges it into
 * mPreChargeInfoList by order id. chargingListSuccess then rebuilds the pages from that merged
 * list according to each order's status. The list reloads on resume, on a 30-second Timer that
 * runs only between onResume and onPause, after a stop-charge result, and on some bus events,
 * while num keeps the selected page across rebuilds.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.model.DataManager;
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
import com.velmero.ctxnyapp.ui.charge.v.ChargeQrActivity;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeFragment extends BaseFragment<ChargePresenter> implements ChargeContract.View {

    /*
    * 最大充电数量
    * */
    private static final int MAX_CHARGE_NUM = 1;
    @BindView(R.id.scan_code_l)
    LinearLayout mScanCodeL;
    @BindView(R.id.input_scan_code_l)
    LinearLayout mInputScanCodeL;
    @BindView(R.id.charge_viewpager)
    ViewPager mChargeViewpager;
    /**
     * Rebuilt from scratch on every list result: updateChargeOrder clears it, and
     * chargingListSuccess refills it before setting a new adapter.
     */
    List<Fragment> fragChargeList = new ArrayList<>();
    /**
     * Records which entry button was tapped last. preChargeCheckSuccess reads it once the
     * presenter's check succeeds, so it must be set before preChargeCheck is called.
     */
    private String pageType = "scan_code";//扫描码
    AdaChargeFrags mFragAdapter = null;

    @Inject
    DataManager mDataManager;

    public DataManager getDataManager() {
        return mDataManager;
    }

    public static ChargeFragment newInstance() {
        ChargeFragment fragment = new ChargeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle arguments) {
        isShowLoading = false;
        // Both buttons only record the mode and run the same pre-check. Navigation happens later,
        // in preChargeCheckSuccess.
        mScanCodeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageType = "scan_code";
                mPresenter.preChargeCheck();
            }
        });
        mInputScanCodeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageType = "input_code";
                mPresenter.preChargeCheck();
            }
        });
        // chargingListSuccess applies num again once it installs an adapter.
        mChargeViewpager.setCurrentItem(num);
        mChargeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the page the user is on so that a refresh rebuild returns to it.
                num = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reloads once right away, then setTimeRefresh restarts the periodic reload. onPause stops the
     * reload, so polling happens only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        MLog.d(" ChargeFragment onResume -- > 刷新充电列表");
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

    /**
     * Runs on the main thread. Type 16 reloads the list, type 17 stops the order carried as a
     * parcelable under "name", and type 21 passes scroll offsets to updateLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getType() == 16) {
            mPresenter.chargingList();
        } else if (event.getType() == 17) { //停止充电
            // A bundle without that key yields null, which is logged instead of calling
            // stopCharge.
            ChargeInfoBean chargeInfoBean = event.getBundle().getParcelable("name");
            if (chargeInfoBean != null) {
                mPresenter.stopCharge(chargeInfoBean.getOrderId());
            } else {
                MLog.d("停止充电失败，获取订单失败");
            }
        } else if (event.getType() == 21) {
            int scx = event.getBundle().getInt("scroll_x");
            int scy = event.getBundle().getInt("scroll_y");
            updateLocation(scx, scy);
        }
    }

    private void updateLocation(int scx, int scy) {

    }

    @Override
    public void preChargeCheckSuccess(String result) {
        // ChargeQrActivity receives pageType under the key "name".
        Bundle bundle = new Bundle();
        bundle.putString("name", pageType);
        if (pageType.equals("scan_code")) {
            ActivityUtils.getInstance().showActivity(getActivity(), ChargeQrActivity.class, bundle);
        } else {
            ActivityUtils.getInstance().showActivity(getActivity(), ChargeQrActivity.class, bundle);
        }
    }

    @Override
    public void stopChargeSuccess(StartChargeBean result) {
        // An error message takes precedence, and the tip is shown only when error is empty. For
        // example, error "" with tip "ok" shows "ok", while error "busy" shows "busy" whatever the
        // tip says.
        if (TextUtils.isEmpty(result.getError()) && !TextUtils.isEmpty(result.getTip())) {
            ToastUtils.showLongToast(getActivity(), "" + result.getTip());
        } else if (!TextUtils.isEmpty(result.getError())) {
            ToastUtils.showLongToast(getActivity(), "" + result.getError());
        }

        // The list reloads whatever the outcome, so the pages reflect the presenter's latest list
        // after the stop attempt.
        mPresenter.chargingList();
    }

    @Override
    public void chargeScoreSuccess(String result) {

    }

    @Override
    public void chargingListSuccess(List<ChargeInfoBean> result) {
        // updateChargeOrder must run first, because it clears fragChargeList and produces the
        // merged list the pages are built from.
        updateChargeOrder(result);
        int orderSize;
        // mPreChargeInfoList becomes null when a null result arrives while a list is held, and
        // that counts as zero orders.
        if (mPreChargeInfoList == null) {
            orderSize = 0;
        } else {
            orderSize = mPreChargeInfoList.size();
        }
        // With MAX_CHARGE_NUM at 1, any order at all switches from the scan page to order pages.
        if (orderSize >= MAX_CHARGE_NUM) {
            for (ChargeInfoBean chargeInfoBean : mPreChargeInfoList) {
                // Statuses 0, 1 and 9 map to the connect, charging and finished pages. An order
                // with any other status gets no page, so there can be fewer pages than orders.
                if (chargeInfoBean.getStatus() == 0) {
                    fragChargeList.add(ChargeConnectFragment.newInstance(chargeInfoBean));
                } else if (chargeInfoBean.getStatus() == 1) {
                    fragChargeList.add(ChargingFragment.newInstance(chargeInfoBean));

                } else if (chargeInfoBean.getStatus() == 9) {   //充电完成
                    fragChargeList.add(ChargeFinishedFragment.newInstance(chargeInfoBean));
                }
            }

            // A new adapter is created for each result instead of updating the old one, and
            // setCurrentItem then applies num again.
            mFragAdapter = new AdaChargeFrags(getChildFragmentManager(), fragChargeList);
            mChargeViewpager.setAdapter(mFragAdapter);
            mChargeViewpager.setCurrentItem(num);
        } else {

            // With no orders the only page is the scan-code page, and num is not applied.
            fragChargeList.add(ScanCodeFragment.newInstance());
            mFragAdapter = new AdaChargeFrags(getChildFragmentManager(), fragChargeList);
            mChargeViewpager.setAdapter(mFragAdapter);
        }
    }

    /**
     * mPreChargeInfoList 用来存储充电订单的数据
     *
     * @param result 充电订单更新数据
     */
    private void updateChargeOrder(List<ChargeInfoBean> result) {

        // Emptied here so that chargingListSuccess starts from no pages.
        if (fragChargeList != null && !fragChargeList.isEmpty() && fragChargeList.size() > 0) {
            fragChargeList.clear();
        }

        //清除临时数据
        if (mPreOrderIds != null)
            mPreOrderIds.clear();
        if (mOrderIds != null)
            mOrderIds.clear();

        // Three cases: with no held list, result is adopted as is; a held list is merged with a
        // non-null result; a null result drops the held list.
        if (mPreChargeInfoList == null) {
            // This assigns the reference, so the held list is the same object as result and later
            // merges change it in place.
            mPreChargeInfoList = result;
        } else if (result != null) {
            int preOrderNum = mPreChargeInfoList.size();
            int nowOrderNum = result.size();
            //更新旧订单
            for (int i = 0; i < preOrderNum; i++) {
                mPreOrderIds.add(mPreChargeInfoList.get(i).getOrderId());
            }
            for (int j = 0; j < nowOrderNum; j++) {
                mOrderIds.add(result.get(j).getOrderId());
            }

            List<Integer> notInPosList = new ArrayList<>();
            // The merge keeps held entries in their order. Example: held [A,B,C] and result [C',D]
            // give ids [A,B,C] and [C,D]. A and B are marked at positions 0 and 1, C at 2 is
            // replaced by C', and removal leaves [C']. D is then appended, giving [C',D], and num
            // is set to 1.
            for (int i = 0; i < preOrderNum; i++) {
                if (mOrderIds.contains(mPreOrderIds.get(i))) {
                    // If result repeats an id, indexOf takes its first occurrence.
                    int pos = mOrderIds.indexOf(mPreOrderIds.get(i));
                    // A kept order takes the fresh object from result and keeps its place in the
                    // pager.
                    mPreChargeInfoList.set(i, result.get(pos));
                } else {//记录待删除多余的项的序号
                    notInPosList.add(i);
                }
            }
            //删除多余的项，从后往前删除以免序号偏移
            if (notInPosList != null) {
                // Removing from the highest index down keeps the lower recorded positions valid.
                for (int j = notInPosList.size() - 1; j >= 0; j--) {
                    MLog.d("删除不存在的订单：" + String.valueOf(notInPosList.get(j)));
                    int pos = notInPosList.get(j);
                    // pos is an int, so remove(int) deletes by index rather than looking for a
                    // matching Integer element.
                    mPreChargeInfoList.remove(pos);
                }
            }

            //增加新项
            boolean isAdd = false;
            // Orders whose id was not held before are appended after the kept ones, in result
            // order.
            for (int m = 0; m < nowOrderNum; m++) {
                if (!mPreOrderIds.contains(mOrderIds.get(m))) {
                    isAdd = true;
                    mPreChargeInfoList.add(result.get(m));
                }
            }
            if (isAdd) {
                // num points at the last page when an order was added; the pager shows it once the
                // pages are rebuilt.
                num = mPreChargeInfoList.size() - 1;
            }
        } else {
            // The next result after this is adopted whole through the first branch.
            mPreChargeInfoList = null;
        }
    }

    /**
     * Index of the page to show. The page listener and updateChargeOrder write it, and it is read
     * when the pager is rebuilt.
     */
    int num = 0;

    private Timer mTimer;
    private RefreshTask mTimerTask;
    /**
     * Scratch id lists for a single merge, cleared at the start of each updateChargeOrder call.
     */
    List<String> mPreOrderIds = new ArrayList<>();
    List<String> mOrderIds = new ArrayList<>();
    private List<ChargeInfoBean> mPreChargeInfoList = new ArrayList<>();

    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves the presenter
     * call to mHandler.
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

    public void startTimer(String orderId, int delay, int period) {
        // Does nothing if a Timer already exists, so a running schedule is never doubled.
        // setTimeRefresh calls stopTimer first so that the new delay and period take effect.
        if (mTimer == null) {
            mTimer = new Timer();
            stopTimerTask();
            mTimerTask = new RefreshTask(orderId);
            mTimer.schedule(mTimerTask, delay, period);
        }
        MLog.d("定时器开启，每隔30秒刷新一次数据");
    }

    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped and startTimer builds
            // a new one.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        stopTimerTask();
    }

    private void stopTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        MLog.d("定时器已关闭");
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment, and message 1 is handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    //定时刷新充电订单
                    mPresenter.chargingList();
                    break;
            }
        }

    };

    /**
     * 30 * 1000 = 30000 ms serves as both the first delay and the period, so the first timed
     * reload comes 30 seconds after the immediate reload in onResume.
     */
    private void setTimeRefresh() {

        stopTimer();
        //每隔30秒钟刷新数据
        startTimer("", 30 * 1000, 30 * 1000);
    }
}
