/*
 * Live view of a charging order in progress: it shows the order details and live power, voltage,
 * current and SOC, runs a wave animation, and advances the elapsed charging time once a second. A
 * Timer thread runs ProgressTimerTask, which sends a what=2 message carrying the seconds count to
 * the handler, and the handler formats the count into mChargingTimesTv on the handler's thread.
 * The refresh and stop buttons do not act here; they post bus events 16 and 17, the second
 * carrying the order bean. An incoming type 18 stops the timer, and type 22 saves the scroll
 * position into the parent ChargeFragment's data manager, which initEventAndData reads back when
 * the order ids match.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gelitenight.waveview.library.WaveView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.ScrollLocation;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment;
import com.velmero.ctxnyapp.util.DecimalFormatUtils;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.util.TimeTools;
import com.velmero.ctxnyapp.util.WaveHelper;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingFragment extends BaseFragment {
    @BindView(R.id.my_scrollView)
    MyNestedScrollView mScrollView;
    @BindView(R.id.view_wave)
    WaveView viewWave;
    @BindView(R.id.charge_id_tv)
    TextView mChargeIdTv;
    @BindView(R.id.pile_id_tv)
    TextView mPileIdTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    /*************充电状态*************/
    @BindView(R.id.refresh_img)
    ImageView mRefreshImg;
    @BindView(R.id.charging_times_tv)
    TextView mChargingTimesTv;
    @BindView(R.id.charging_degree_tv)
    TextView mChargingDegreeTv;
    @BindView(R.id.charging_fee_tv)
    TextView mChargingFeeTv;
    @BindView(R.id.charging_gonglv_tv)
    TextView mChargingGonglvTv;
    @BindView(R.id.charging_dianya_tv)
    TextView mChargingDianyaTv;
    @BindView(R.id.charging_dianliu_tv)
    TextView mChargingDianliuTv;
    @BindView(R.id.charge_soc_show_tv)
    TextView mChargeSocShowTv;
    @BindView(R.id.charging_soc_tv)
    TextView mChargingSocTv;
    @BindView(R.id.charging_stop_tv)
    TextView mChargingStopTv;
    /**
     * Read from the "name" bundle entry; its order id tags the saved scroll position and is
     * compared on restore.
     */
    private ChargeInfoBean mChargeInfoBean;

    /**
     * mTimer and mTimerTask are non-null only while the time display is ticking; stopTimer clears
     * both.
     */
    private Timer mTimer;
    private ProgressTimerTask mTimerTask;

    /**
     * Created in setChargeData, so it stays null and onPause/onResume do nothing until data has
     * been shown.
     */
    private WaveHelper mWaveHelper;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, and it
     * receives the ticks that the Timer thread sends.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://充电时长
                    // Ticks can still arrive after the views are unbound, so a null text view is
                    // skipped; obj is the boxed Long sent by ProgressTimerTask.
                    if (msg.obj != null && mChargingTimesTv != null) {
                        mChargingTimesTv.setText("" + TimeTools.getFromatterTime(((Long) msg.obj).longValue()));
                    }
                    break;
            }
        }
    };

    public static ChargingFragment newInstance(ChargeInfoBean infoBean) {
        ChargingFragment fragment = new ChargingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("name", infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // When no bean is found, setChargeData is skipped, so neither the timer nor the wave
        // animation starts.
        if (savedInstanceState != null) {
            mChargeInfoBean = savedInstanceState.getParcelable("name");
            if (mChargeInfoBean != null) {
                setChargeData(mChargeInfoBean);
            }
        }

        // This listener only logs scroll positions; saving happens in onEvent.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                MLog.d("scrollX-> " + scrollX + "  scrollY-> " + scrollY + "  oldScrollX-> " + oldScrollX + "  oldScrollY-> " + oldScrollY);
            }
        });


        // Scrolls back only when the saved order id equals this order's id, so a position from
        // another order is ignored.
        if (((ChargeFragment) getParentFragment()).getDataManager() != null) {
            ScrollLocation scrollLocation = ((ChargeFragment) getParentFragment()).getDataManager().getScrollLocation();
            if (scrollLocation.getOrderId().equals(mChargeInfoBean.getOrderId())) {
                mScrollView.scrollTo(scrollLocation.getX(), scrollLocation.getY());
                MLog.d("充电中，------》已恢复位置" + "------》" + scrollLocation.getY());
            } else {
                MLog.d("充电中，------》恢复失败");
            }


        }
    }


    /**
     * Each numeric getter is unboxed with doubleValue or intValue, so any null metric throws here;
     * power, voltage and current get 2 decimals plus a unit suffix.
     */
    private void setChargeData(ChargeInfoBean chargeInfoBean) {
        if (chargeInfoBean != null) {
            mChargeIdTv.setText("订单号：" + chargeInfoBean.getOrderId());
            mPileIdTv.setText("" + chargeInfoBean.getStubName());
            mPriceTv.setText("单价：¥" + DecimalFormatUtils.getBigdecimalStr(4, new BigDecimal(chargeInfoBean.getPrice().doubleValue())));
            mChargingTimesTv.setText("" + TimeTools.getFromatterTime(chargeInfoBean.getChargeTimeSec().intValue()));
            mChargingDegreeTv.setText("" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(chargeInfoBean.getChargeDegree().doubleValue())));
            mChargingFeeTv.setText("" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(chargeInfoBean.getChargeAmount().doubleValue())));
            mChargingGonglvTv.setText(DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(chargeInfoBean.getPower().doubleValue())) + "千瓦");
            mChargingDianyaTv.setText(DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(chargeInfoBean.getVoltage().doubleValue())) + "伏特");
            mChargingDianliuTv.setText(DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(chargeInfoBean.getCurrent().doubleValue())) + "安培");
            // SOC is only shown for equipment type 1
            if (chargeInfoBean.getEquipType().intValue() == 1) {
                mChargeSocShowTv.setVisibility(View.VISIBLE);
                mChargingSocTv.setVisibility(View.VISIBLE);
                // intValue drops any fraction, so an SOC of 85.7 shows as "85%".
                mChargingSocTv.setText(chargeInfoBean.getSoc().intValue() + "%");
            } else {
                mChargeSocShowTv.setVisibility(View.GONE);
                mChargingSocTv.setVisibility(View.GONE);
            }

            mRefreshImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The image is disabled and made unclickable before the spin starts, so
                        // repeated taps don't stack refresh requests.
                        mRefreshImg.setEnabled(false);
                        mRefreshImg.setClickable(false);
                        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_charge_status);
                        operatingAnim.setInterpolator(new LinearInterpolator());
                        mRefreshImg.startAnimation(operatingAnim);
                        EventBus.getDefault().post(new BusEvent(16, new Bundle()));
                    } catch (Resources.NotFoundException resourceNotFoundException) {

                    } catch (Exception exception) {

                    }

                }
            });

            mChargingStopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // This sends the bean passed to setChargeData, not the mChargeInfoBean field.
                    bundle.putParcelable("name", chargeInfoBean);
                    EventBus.getDefault().post(new BusEvent(17, bundle));
                }
            });

            // Restarts the ticking from the order's elapsed seconds; for 125, the first tick shows
            // 125 at once and 126 follows one second later.
            setChargingTime(chargeInfoBean.getChargeTimeSec().intValue());


            // A zero-width border and a single wave color are set before WaveHelper starts
            // animating the view.
            viewWave.setBorder(0, 0);
            viewWave.setWaveColor(0, ContextCompat.getColor(getContext(), R.color.color_wave));

            viewWave.setShapeType(WaveView.ShapeType.SQUARE);
            mWaveHelper = new WaveHelper(viewWave);
            mWaveHelper.start();
        }
    }

    /**
     * The wave is paused while the fragment is not visible and is started again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mWaveHelper != null)
            mWaveHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWaveHelper != null)
            mWaveHelper.start();
    }

    /**
     * The timer must be stopped first because startTimer does nothing while mTimer is non-null, so
     * without stopping, a new start time would be ignored.
     */
    public void setChargingTime(long chargingTime) {
        stopTimer();//先关掉定时器，再开定时器
        startTimer(chargingTime);
    }

    //开启计时器
    private void startTimer(long time) {
        if (mTimer == null) {
            mTimer = new Timer();
            // Drops any leftover task before the new one is created, so only one task is tracked.
            stopTimerTask();
            // 每秒更新充电时间
            mTimerTask = new ProgressTimerTask(time);
            // A delay of 0 sends the starting value at once, and a period of 1000 ms advances it
            // every second.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    //关闭计时器
    private void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so it is purged and then set to null,
            // which lets startTimer create a fresh one.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        stopTimerTask();
    }

    //关闭计时器任务
    private void stopTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        //关闭定时器
        if (event.getType() == 18) {
            stopTimer();
            MLog.d("已关闭定时器");
        } else if (event.getType() == 22) {
            if (mScrollView != null) {
                MLog.d("充电中，------》 已接收到信息，开始保存位置信息.... -----> " + mScrollView.getScrollY());
                ScrollLocation scrollLocation = new ScrollLocation();
                scrollLocation.setX(mScrollView.getScrollX());
                scrollLocation.setY(mScrollView.getScrollY());

                if (((ChargeFragment) getParentFragment()).getDataManager() != null && mChargeInfoBean != null) {
                    scrollLocation.setOrderId(mChargeInfoBean.getOrderId());
                    ((ChargeFragment) getParentFragment()).getDataManager().setScrollLocation(scrollLocation);
                    MLog.d("保存成功");
                }
            }
        }
    }

    /**
     * Stopping here ends the Timer thread, which would otherwise keep sending ticks after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        stopTimerTask();
    }

    /**
     * Nothing is injected for this fragment, so the hook stays empty.
     */
    @Override
    protected void initInject() {


    }


    /**
     * Runs on the Timer's background thread and cannot touch views, so it hands each value to the
     * handler instead.
     */
    class ProgressTimerTask extends TimerTask {

        private long time;

        public ProgressTimerTask(long time) {
            this.time = time;
        }

        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            // Post-increment sends the current count and then advances it, so a task built with 60
            // sends 60, 61, 62 and so on, autoboxed as Long.
            message.obj = time++;
            if (handler != null)
                handler.sendMessage(message);
        }
    }
}
