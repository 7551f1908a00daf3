/*
 * Runs the payment step before a charging session starts. It reads a pile URI from its launch
 * extras, asks the presenter for the user's account info, and shows the returned balance split at
 * the decimal point. The pay button is enabled only when that balance is at least
 * canChargeBalance. Tapping pay either starts charging at once or first opens a pay-password
 * popup; the presenter checks the password and answers through validatePayPasswordSuccess.
 * Starting a charge needs both the pile URI and the cached user info. A reply with a tip and no
 * error returns to MainActivity and posts a type-14 BusEvent, while a type-15 BusEvent fetches the
 * account info again.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.pop.PopPayPassword;
import com.velmero.ctxnyapp.ui.charge.p.ChargePayContract;
import com.velmero.ctxnyapp.ui.charge.p.ChargePayPresenter;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.my.v.MyRechargeActivity;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePayActivity extends BaseActivity<ChargePayPresenter> implements ChargePayContract.View {

    /**
     * Injected; its id is the key for every getUserInfo request made here.
     */
    @Inject
    RxUser mRxUser;
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.tip_pay_img)
    ImageView mTipPayImg;
    @BindView(R.id.bottom_line_img)
    View mBottomLineImg;
    @BindView(R.id.balance_alert_tv)
    TextView mBalanceAlertTv;
    @BindView(R.id.int_balance_tv)
    TextView mIntBalanceTv;
    @BindView(R.id.point_balance_tv)
    TextView mPointBalanceTv;
    @BindView(R.id.balance_rl)
    RelativeLayout mBalanceRl;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.pay_charge_tv)
    TextView mPayChargeTv;

    /**
     * Minimum balance, kept as a decimal string and compared with BigDecimal.compareTo, which
     * ignores scale, so a totalAmount of "30.00" passes. With this value "29.99" keeps pay
     * disabled and "30.5" enables it.
     */
    private String canChargeBalance = "30";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_pay;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("支付方式");
        mHeadview.closeAct(this);
        mPresenter.getUserInfo(mRxUser.getId());
        // The activity must be started with extras, since a null getExtras() would throw here. The
        // "name" key matches the bundle ChargeQrActivity builds from the checked pile URI.
        pileUri = getIntent().getExtras().getString("name");
        mRechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().showActivity(ChargePayActivity.this, MyRechargeActivity.class);
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Type 15 runs getUserInfo again, which rewrites the balance and resets the pay button to
     * match the new amount; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent msgEvent) {
        if (msgEvent.getType() == 15) {
            mPresenter.getUserInfo(mRxUser.getId());
        }
    }

    /**
     * Last successful user info, whose organization id startCharge reads. It is set before the pay
     * button gets a listener, so any charge started from that button finds it non-null.
     */
    private UserInfoBean mUserInfoBean = null;

    @Override
    public void getUserInfoSuccess(final UserInfoBean result) {
        if (result != null) {
            mUserInfoBean = result;
            if (!TextUtils.isEmpty(result.getTotalAmount())) {
                // The dot is escaped because split takes a regex. For "45.60" this gives "45" and
                // ".60"; other shapes fall back to 0 and .00.
                String[] pointAmount = result.getTotalAmount().split("\\.");
                if (pointAmount != null && pointAmount.length == 2) {
                    mIntBalanceTv.setText(pointAmount[0] + "");
                    mPointBalanceTv.setText("." + pointAmount[1]);
                } else {
                    mIntBalanceTv.setText("0");
                    mPointBalanceTv.setText(".00");
                }
            } else {
                mIntBalanceTv.setText("0");
                mPointBalanceTv.setText(".00");
            }
            // Below canChargeBalance the recharge entry shows and the pay button stays off.
            if (TextUtils.isEmpty(result.getTotalAmount())
                    || new BigDecimal(result.getTotalAmount()).compareTo(new BigDecimal(canChargeBalance)) < 0) {
                mRechargeTv.setVisibility(View.VISIBLE);
                mPayChargeTv.setBackgroundResource(R.drawable.login_login_tv_bg);
                // The listener is removed as well as clickability, because a later refresh can
                // drop the balance below the limit after an earlier enabled state.
                mPayChargeTv.setOnClickListener(null);
                mPayChargeTv.setClickable(false);
                return;
            }
            mTipPayImg.setBackgroundResource(R.drawable.bg_tip_pay01);
            mRechargeTv.setVisibility(View.GONE);
            mPayChargeTv.setBackgroundResource(R.drawable.pay_recharge_yes_bg);
            mPayChargeTv.setClickable(true);

            mPayChargeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payForCharge(result);
                }
            });
        }

    }

    @Override
    public void validatePayPasswordSuccess(int result) {
        // Only codes 1 to 4 are handled: 1 starts charging and 2 to 4 show a message. Any other
        // value does nothing.
        if (result == 1) {
            startCharge();
        } else if (result == 2) {
            ToastUtils.showLongToast(this, "密码错误");
        } else if (result == 3) {
            ToastUtils.showLongToast(this, "未设置支付密码");
        } else if (result == 4) {
            ToastUtils.showLongToast(this, "充电密码输入错误超过3次");
        }
    }

    @Override
    public void startChargeSuccess(StartChargeBean result) {
        if (TextUtils.isEmpty(result.getError()) && !TextUtils.isEmpty(result.getTip())) {
            ToastUtils.showLongToast(this, "" + result.getTip());
            // With SINGLE_TOP and CLEAR_TOP, an existing MainActivity is reused and the screens
            // above it are closed instead of a new one being stacked.
            ActivityUtils.getInstance().skipActivity(this, Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP, MainActivity.class);
            EventBus.getDefault().post(new BusEvent(14,new Bundle()));
        } else {
            ToastUtils.showLongToast(this, "" + result.getError());
        }
    }

    /**
     * 根据支付密码设置决定是否先验证密码再开始充电
     */
    private void payForCharge(UserInfoBean result) {
        // A hasPayPassword of 0 skips the password step. Otherwise usePayPassword decides, and
        // only the value 1 prompts.
        if (result.getHasPayPassword() == 0) {
            startCharge();
        } else {
            if (result.getUsePayPassword() == 1) {
                new PopPayPassword(ChargePayActivity.this, "输入支付密码", new PopPayPassword.OnPayPasswordListener() {
                    @Override
                    public void doSubmit(@NonNull String payPassword) {
                        // The entered password goes to the presenter; startCharge then runs from
                        // validatePayPasswordSuccess, not from here.
                        mPresenter.validatePayPassword(payPassword);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else {
                startCharge();
            }
        }
    }

    /**
     * Set once in initEventAndData from the launch extras; startCharge refuses to proceed when it
     * is null or empty.
     */
    private String pileUri;

    private void startCharge() {
        if (!TextUtils.isEmpty(pileUri)) {
            // The organization id comes from mUserInfoBean, the info cached by the last
            // getUserInfoSuccess.
            mPresenter.startCharge(pileUri, null, null, mUserInfoBean.getOrganizationId());
        } else {
            ToastUtils.showLongToast(this, "获取桩编号失败");
        }

    }


}
