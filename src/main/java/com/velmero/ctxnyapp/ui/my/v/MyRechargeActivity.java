/*
 * Runs the account top-up screen. It shows the balance and a per-charge limit fetched through the
 * presenter, lets the user pick a preset amount from a grid or type one, and builds one row for
 * each allowed payment method from the system info's pay-type list. A press on the recharge button
 * checks the amount and then does one of three things: asks the presenter to create a recharge
 * order, reopens payment for an order already created, or re-sends the paid-status update for an
 * order already paid. The current order is held in mMoneyCharge and also stored in DataManager, so
 * it can be reloaded after a restart or when a payment result arrives. Results come back through
 * PayFacade's listener, fed by an event-bus message for WeChat and by onActivityResult for
 * UnionPay, and a successful status update ends the screen with a confirmation dialog.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.dialog.DialogTip;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.PayTypeMethodBean;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.bean.optionInfo;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.my.p.BalanceContract;
import com.velmero.ctxnyapp.ui.my.p.BalancePresenter;
import com.velmero.ctxnyapp.util.SystemUtil;
import com.velmero.ctxnyapp.util.pay.PayFacade;
import com.velmero.ctxnyapp.util.pay.PayResultListener;
import com.velmero.ctxnyapp.util.pay.impl.alipay.AliPayConfig;
import com.velmero.ctxnyapp.util.pay.impl.unionbank.UnionBankPayConfig;
import com.velmero.ctxnyapp.util.pay.impl.weixin.WXInfo;
import com.velmero.ctxnyapp.util.pay.impl.weixin.WeiXinPayConfig;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter answers through getUserInfoSuccess, getRechargeInfoCallback, moneyRechargeCallback
 * and payOrderUpdateCallback, each of which updates this screen's fields or views.
 */
public class MyRechargeActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.gv_option)
    GridView gvOption;
    @BindView(R.id.balance_limit)
    TextView balanceLimit;
    @BindView(R.id.bottom_line)
    TextView edtPriceButtom;
    @BindView(R.id.edt_price)
    EditText edtPrice;

    /**
     * Stays null when DataManager has no system info, so every use of it is null-checked.
     */
    AdaRechargeOption adaRechargeOption;
    @BindView(R.id.paymentMethodL)
    LinearLayout mPaymentMethodL;
    @BindView(R.id.recharge_btn)
    TextView mRechargeBtn;
    @Inject
    DataManager mDataManager;
    @Inject
    RxUser mRxUser;
    /**
     * Per-charge limit. It is null until getRechargeInfoCallback runs and stays null if the fetch
     * fails, and startRecharge refuses to go on while it is null or not positive.
     */
    private BigDecimal rechargeLimit;
    /**
     * Index of the highlighted preset in the grid; -1 means no preset, which is set whenever the
     * amount box is tapped or gains focus.
     */
    private int selectorPosition = -1;
    /**
     * Amount string of the last press that passed validation. Comparing it with new input decides
     * whether the cached order can be reused: "100" then "200" drops the order so a new one is
     * created.
     */
    private String payCount = "0";
    /**
     * Selected method code, -1 until firstPayTypeChoose or a row click sets it; jump2Pay
     * dispatches on this value.
     */
    private int payType = -1;
    /**
     * useType and refundToStarAccount are never changed here and are passed as they are to
     * moneyRecharge.
     */
    private int useType = 0;
    private int refundToStarAccount = 1;
    /**
     * Maps each method code to its row's check-mark image, so selecting one method can show its
     * mark and hide the others.
     */
    public Map<Integer, ImageView> paymentChoiceMap = new HashMap<>();
    /**
     * Kept so onStop can dismiss the retry dialog.
     */
    DialogTip mDialogTip = null;
    /**
     * Current order. Null means the next press creates a new one; otherwise its paid flag decides
     * between paying and re-sending the update.
     */
    MoneyRechargeBean mMoneyCharge;
    /**
     * Created in initPay and nulled in finish and onDestroy; notify rebuilds it if a WeChat result
     * arrives while it is null.
     */
    PayFacade mPayFacade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recharge;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Injection must come first, because the presenter is built from the injected mDataManager
        // and mRxUser.
        initInject();
        mPresenter = new BalancePresenter(mDataManager, mRxUser);
        mPresenter.attachView(this);
    }

    @Override
    protected void initEventAndData(Bundle bundle) {
        // initRechargeType also requests the limit. clearRechargeOrder runs last so a fresh screen
        // never resumes an order left in DataManager.
        mPresenter.getUserInfo();
        mHeadview.setTitle("账户充值");
        mHeadview.closeAct(this);
        initRechargeType();
        initPay();
        clearRechargeOrder();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result leaves the balance text as it was.
        if (result != null) {
            mBalanceTv.setText(result.getTotalAmount());
        }
    }

    @OnClick(R.id.edt_price)
    public void edtPrice(View view) {
        // Tapping the box drops any preset highlight and turns the underline blue; the focus
        // listener in initRechargeType does the same, so both paths into the box behave alike.
        selectorPosition = -1;
        if (adaRechargeOption != null) {
            adaRechargeOption.changeState(selectorPosition);
        }
        edtPriceButtom.setBackgroundColor(getResources().getColor(R.color.c41a6ff));
    }

    @Override
    public void getRechargeInfoCallback(BigDecimal limitMoney) {
        // On a failed fetch a dialog offers a retry, and the new request is sent when the dialog
        // is dismissed through its positive button. The limit is still stored as null, so the
        // label shows 0 and the recharge button is refused until a retry succeeds.
        if (limitMoney == null) {
            mDialogTip = new DialogTip(this);
            mDialogTip.setTitle("获取单次充值上限金额失败，是否重试");
            mDialogTip.setPositiveButton("重试", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mPresenter.getRechargeInfo();
                }
            });
            mDialogTip.setNegativeButton();
            mDialogTip.show();
        }
        rechargeLimit = limitMoney;
        balanceLimit.setText(String.format(getString(R.string.recharge_limit), limitMoney == null ? "0" : limitMoney.toString()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed and dropped so it is not left showing over a stopped screen.
        if (mDialogTip != null) {
            if (mDialogTip.isShowing()) {
                mDialogTip.dismiss();
            }
            mDialogTip = null;
        }
    }

    private void initRechargeType() {
        mPresenter.getRechargeInfo();
        edtPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectorPosition = -1;
                    if (adaRechargeOption != null) {
                        adaRechargeOption.changeState(selectorPosition);
                    }
                    edtPriceButtom.setBackgroundColor(getResources().getColor(R.color.c41a6ff));
                }
            }
        });
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is cleared at once, so the box can never hold just zero. Typing "0"
                // into an empty box leaves it empty, and deleting the 5 from "50" clears it as
                // well.
                if (s != null) {
                    String softSetStepNum = s.toString();
                    if (s.toString().length() == 1 && softSetStepNum.equals("0")) {
                        s.clear();
                    }
                }
            }
        });

        // Without system info there is no grid and no payment row, so payType stays -1 and
        // startRecharge asks the user to choose a method.
        if (mDataManager.getSystemInfoBean() == null) {
            gvOption.setVisibility(View.GONE);
            adaRechargeOption = null;
        } else {
            adaRechargeOption = new AdaRechargeOption(
                    this,
                    mDataManager.getSystemInfoBean().getChargeList(),
                    selectorPosition);
            gvOption.setAdapter(adaRechargeOption);
            gvOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (adaRechargeOption != null) {
                        // A failed cast of the item to optionInfo, or any other exception, is
                        // printed and the click is ignored.
                        try {
                            Object item = adaRechargeOption.getItem(position);
                            selectorPosition = position;
                            adaRechargeOption.changeState(position);
                            SystemUtil.hideKeyboard(MyRechargeActivity.this);
                            // The option's name becomes the amount text, so it is validated in
                            // startRecharge just like typed input; the grey underline marks a
                            // preset choice.
                            edtPrice.setText(((optionInfo) item).getName());

                            edtPriceButtom.setBackgroundColor(getResources().getColor(R.color.c_edecec));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            gvOption.setVisibility(View.VISIBLE);

            // An empty string hides the method section, null shows all three methods, and any
            // other value is read as comma-separated method codes.
            String payTypes = mDataManager.getSystemInfoBean().getPayType();

            if ("".equals(payTypes)) {
                mPaymentMethodL.setVisibility(View.GONE);
            } else {
                mPaymentMethodL.setVisibility(View.VISIBLE);
                if (payTypes == null) {
                    setShow("all", payTypes);
                } else {
                    setShow(payTypes, payTypes);
                }
            }
        }
    }

    /**
     * Rebuilds the method rows from type. "all" gives all three methods in a fixed order;
     * otherwise each comma token "0", "1" or "3" adds one row and any other token is skipped, so
     * "3,x,0" gives WeChat and then Alipay.
     */
    private void setShow(String type, String payAll) {
        if (mPaymentMethodL != null) {
            // Old rows are removed first, so calling this again does not stack rows.
            mPaymentMethodL.removeAllViews();
        }
        List<PayTypeMethodBean> methodBeenList = new ArrayList<>();
        // 支付方式：0 支付宝，1 银联全渠道支付，3 微信支付
        if (type.equals("all")) {
            PayTypeMethodBean zhifubaoBean = new PayTypeMethodBean();
            zhifubaoBean.setName("支付宝");
            zhifubaoBean.setPayIcon(R.drawable.ic_pay_zfb);
            zhifubaoBean.setType(0);
            PayTypeMethodBean yinlian = new PayTypeMethodBean();
            yinlian.setName("银联");
            yinlian.setPayIcon(R.drawable.ic_pay_yl);
            yinlian.setType(1);
            PayTypeMethodBean weixin = new PayTypeMethodBean();
            weixin.setName("微信");
            weixin.setPayIcon(R.drawable.ic_pay_wx);
            weixin.setType(3);
            methodBeenList.add(zhifubaoBean);
            methodBeenList.add(yinlian);
            methodBeenList.add(weixin);
        } else {
            String[] pays = type.split(",");
            if (pays != null && pays.length > 0) {
                for (String s : pays) {
                    if (s.equals("0")) {
                        //支付宝支付
                        PayTypeMethodBean zhifubaoBean = new PayTypeMethodBean();
                        zhifubaoBean.setName("支付宝");
                        zhifubaoBean.setPayIcon(R.drawable.ic_pay_zfb);
                        zhifubaoBean.setType(0);
                        methodBeenList.add(zhifubaoBean);
                    } else if (s.equals("1")) {
                        //银联
                        PayTypeMethodBean yinlian = new PayTypeMethodBean();
                        yinlian.setName("银联");
                        yinlian.setPayIcon(R.drawable.ic_pay_yl);
                        yinlian.setType(1);
                        methodBeenList.add(yinlian);
                    } else if (s.equals("3")) {
                        //微信
                        PayTypeMethodBean weixin = new PayTypeMethodBean();
                        weixin.setName("微信");
                        weixin.setPayIcon(R.drawable.ic_pay_wx);
                        weixin.setType(3);
                        methodBeenList.add(weixin);
                    }
                }
            }
        }
        // An empty list, for example from "2" alone, adds no rows and leaves payType unchanged.
        if (methodBeenList == null || methodBeenList.size() == 0) {
        } else {
            for (int i = 0; i < methodBeenList.size(); i++) {
                PayTypeMethodBean payTypeMethodBean = methodBeenList.get(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout paymentLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.merge_recharge_paytype, null);
                // The row's id is set to the method code so the click listener can switch on
                // view.getId().
                paymentLayout.setId(payTypeMethodBean.getType());

                TextView payNameTv = paymentLayout.findViewById(R.id.payNameTv);
                ImageView payIconImg = paymentLayout.findViewById(R.id.payTypeImg);
                ImageView payTypeChooiseImg = paymentLayout.findViewById(R.id.payTypeChooiseImg);
                payNameTv.setText(payTypeMethodBean.getName() + "");
                payIconImg.setBackgroundResource(payTypeMethodBean.getPayIcon());
                // A repeated token such as "0,0" adds two rows with the same id, and the map then
                // keeps only the later row's check image.
                paymentChoiceMap.put(payTypeMethodBean.getType(), payTypeChooiseImg);
                //默认选择第一个
                firstPayTypeChoose(methodBeenList.get(0).getType());

                paymentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching method drops the cached order in the field, so the next press
                        // creates an order for the new method instead of reusing one made for
                        // another.
                        mMoneyCharge = null;
                        switch (view.getId()) {

                            case 0://支付宝
                                payType = 0;
                                // Same marking loop as firstPayTypeChoose: only the clicked code's
                                // mark is shown.
                                for (Integer key : paymentChoiceMap.keySet()) {
                                    if (key == 0) {
                                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                                    } else {
                                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                                    }
                                }
                                break;
                            case 1://银联
                                payType = 1;
                                for (Integer key : paymentChoiceMap.keySet()) {
                                    if (key == 1) {
                                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                                    } else {
                                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                                    }
                                }
                                break;
                            case 3://微信
                                payType = 3;
                                for (Integer key : paymentChoiceMap.keySet()) {
                                    if (key == 3) {
                                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                                    } else {
                                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                paymentLayout.setLayoutParams(lp);
                mPaymentMethodL.addView(paymentLayout);
            }
        }
    }

    /**
     * Marks the given code as selected: sets payType, shows that code's mark with the selected
     * background and hides the rest. A code other than 0, 1 or 3 changes nothing.
     */
    private void firstPayTypeChoose(int type) {
        switch (type) {
            case 0://支付宝
                payType = 0;
                for (Integer key : paymentChoiceMap.keySet()) {
                    if (key == 0) {
                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                    } else {
                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                    }
                }
                break;
            case 1://银联
                payType = 1;
                for (Integer key : paymentChoiceMap.keySet()) {
                    if (key == 1) {
                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                    } else {
                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                    }
                }
                break;
            case 3://微信
                payType = 3;
                for (Integer key : paymentChoiceMap.keySet()) {
                    if (key == 3) {
                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                    } else {
                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void initPay() {
        mPayFacade = new PayFacade(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                // If the field was cleared, the order is taken from the copy stored in
                // DataManager.
                if (mMoneyCharge == null) {
                    mMoneyCharge = mDataManager.getRechargeOrder();
                }
                // The order is marked paid before the server update. If the update fails, the next
                // press (see startRecharge) retries the update instead of charging again.
                mMoneyCharge.setPayed(true);
                // The server's answer arrives in payOrderUpdateCallback.
                mPresenter.payOrderUpdate(
                        mMoneyCharge.getId(),
                        mRxUser.getAccount(),
                        mMoneyCharge.getTradeNo(),
                        "9"
                );
            }

            @Override
            public void onPayFailure() {
                // A failure marks the order unpaid, so the next press with the same amount and
                // method pays the same order again through jump2Pay.
                if (mMoneyCharge != null) {
                    mMoneyCharge.setPayed(false);
                }
            }

            @Override
            public void onPayConfirming() {

            }
        });
    }

    @OnClick(R.id.recharge_btn)
    public void startRecharge(View view) {
        // A null, negative or zero limit stops the press before the amount is read, as happens
        // after a failed limit fetch.
        if (rechargeLimit == null || rechargeLimit.doubleValue() < 0 || rechargeLimit.doubleValue() == 0) {
            ToastUtils.showLongToast(this, "获取单次充值上限金额失败");
            return;
        }
        String payCountNew = edtPrice.getText().toString().trim();

        try {

            if (TextUtils.isEmpty(payCountNew)) {
                ToastUtils.showLongToast(this, getString(R.string.please_input_recharge_amount));
                return;
            }

            // A decimal such as "12.5" is refused with a request for a whole number. Input such as
            // "12." or ".5" does not match isNumber2 and goes on to parsing.
            if (isNumber2(payCountNew)) {
                ToastUtils.showLongToast(this, "请输入整数");
                return;
            }
            // The allowed range is 1 to the recharge limit, inclusive. With a limit of 5000,
            // "6000" and "0" are refused and "5000" is accepted.
            if (Double.parseDouble(payCountNew) > rechargeLimit.doubleValue()) {
                ToastUtils.showLongToast(this, "充值金额必须在1到" + rechargeLimit + "之间");
                return;
            } else if (Double.parseDouble(payCountNew) < 1) {
                ToastUtils.showLongToast(this, "充值金额必须在1到" + rechargeLimit + "之间");
                return;
            }

        } catch (NumberFormatException e) {
            ToastUtils.showLongToast(this, e.getMessage());
            return;
        }

        if (!payCount.equals(payCountNew)) {
            mMoneyCharge = null;
        }

        // Both checks below run after payCount is updated, so a press refused there still records
        // the amount.
        payCount = payCountNew;

        if (TextUtils.isEmpty(mRxUser.getAccount())) {
            ToastUtils.showLongToast(this, "未获取到充值账户");
            return;
        }

        if (payType == -1) {
            ToastUtils.showLongToast(this, "请选择充值方式");
            return;
        }

        // A missing order, or one without an id, is created through the presenter, and
        // moneyRechargeCallback then starts payment.
        if (mMoneyCharge == null || TextUtils.isEmpty(mMoneyCharge.getId())) {
            mPresenter.moneyRecharge(
                    payCount,
                    payType,
                    mRxUser.getAccount(),
                    useType,
                    refundToStarAccount
            );
        } else {
            if (mMoneyCharge.isPayed()) {
                mPresenter.payOrderUpdate(
                        mMoneyCharge.getId(),
                        mRxUser.getAccount(),
                        mMoneyCharge.getTradeNo(),
                        "9"
                );
            } else {
                // An unpaid order is paid again through the currently selected method rather than
                // being created anew.
                jump2Pay(mMoneyCharge);
            }
        }
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BusEvent busEvent) {
        // Only type 6 is handled; every other event type is ignored here.
        switch (busEvent.getType()) {
            case 6: {
                // 微信支付结果
                if (busEvent.getBundle() != null && !isFinishing()) {
                    // finish and onDestroy null the facade, so it is rebuilt to process a late
                    // result. Nothing is done once the activity is finishing.
                    if (mPayFacade == null) {
                        initPay();
                    }
                    if (mPayFacade != null) {
                        // A missing errCode defaults to -2 before being passed to
                        // weiXinProcessResult.
                        int errCode = busEvent.getBundle().getInt("errCode", -2);
                        mPayFacade.weiXinProcessResult(errCode);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 确认充值
     *
     * @param s              state
     * @param moneyRecharge
     */
    @Override
    public void moneyRechargeCallback(String s, MoneyRechargeBean moneyRecharge) {
        // The result is stored in both places before the null check, so a failed creation also
        // clears the DataManager copy.
        mMoneyCharge = moneyRecharge;
        mDataManager.setRechargeOrder(moneyRecharge);
        if (mMoneyCharge == null) {
            ToastUtils.showLongToast(mContext, "充值订单生成失败");
        } else {
            jump2Pay(moneyRecharge);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to UnionPay processing, whatever its request code, and
        // data may be null.
        if (mPayFacade != null) mPayFacade.unionPayProcessResult(data);
    }

    private void jump2Pay(MoneyRechargeBean moneyRecharge) {
        // Dispatches on the current payType. Alipay gets the order's ali string, UnionPay its
        // trade number, and WeChat the parameters parsed from weixinParam.
        switch (payType) {
            case 0:
                mPayFacade.pay(new AliPayConfig.Builder()
                        .setOrderInfo(moneyRecharge.getAli())
                        .with(this)
                        .build());
                break;
            case 1:
                mPayFacade.pay(new UnionBankPayConfig.Builder()
                        .setServerModel("00")
                        .setTradeCode(moneyRecharge.getTradeNo())
                        .with(this)
                        .build());
                break;
            case 3:
                if (TextUtils.isEmpty(moneyRecharge.getWeixinParam())) {
                    ToastUtils.showLongToast(this, "微信交易流水号生成失败");
                    return;
                }
                Gson gson = new Gson();
                // weixinParam is read as a JSON array of WXInfo and only the first element is
                // used; null or an empty array leads to the toast below.
                List<WXInfo> wxInfoList = gson.fromJson(moneyRecharge.getWeixinParam(),
                        new TypeToken<List<WXInfo>>() {
                        }.getType());
                WXInfo wxInfo = null;
                if (wxInfoList != null && !wxInfoList.isEmpty()) {
                    wxInfo = wxInfoList.get(0);
                }
                if (wxInfo == null) {
                    ToastUtils.showLongToast(this, "微信交易流水号生成失败");
                    return;
                }
                mPayFacade.pay(new WeiXinPayConfig.Builder()
                        .setAppId(wxInfo.getAppid())
                        .setPartnerId(wxInfo.getPartnerid())
                        .setPrepayId(wxInfo.getPrepayid())
                        .setNonceStr(wxInfo.getNoncestr())
                        .setTimeStamp(wxInfo.getTimestamp())
                        .setSign(wxInfo.getPaySign())
                        .with(this)
                        .build());
                break;
        }
    }

    /**
     * 支付并且更新请求数据
     *
     * @param isUpdaate is or not succeefull
     */
    @Override
    public void payOrderUpdateCallback(boolean isUpdaate) {
        if (!isUpdaate) {
            ToastUtils.showLongToast(mContext, "更新订单失败，请重新提交刷新订单");
        } else {
            showChargeSuccess();
        }
    }

    private void showChargeSuccess() {
        // Confirming the dialog finishes the screen, which clears the order, and then posts event
        // 15 with an empty bundle.
        XMessage.confirm(this, "充值成功", "确定",
                new XCallbackListener() {
                    @Override
                    protected void callback(Object... args) {
                        finish();
                        EventBus.getDefault().post(new BusEvent(15, new Bundle()));
                    }
                });
    }

    private void clearRechargeOrder() {
        // Clears both the field and the DataManager copy, so later calls to getRechargeOrder
        // return null.
        mMoneyCharge = null;
        mDataManager.setRechargeOrder(mMoneyCharge);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The presenter is rebuilt if it was dropped. The order is reloaded from DataManager, so
        // an order created before the stop is picked up together with its paid flag.
        if (mPresenter == null) {
            mPresenter = new BalancePresenter(mDataManager, mRxUser);
            mPresenter.attachView(this);
        }
        mMoneyCharge = mDataManager.getRechargeOrder();
    }

    @Override
    public void finish() {
        // finish and onDestroy do the same cleanup. Running both is harmless because the presenter
        // is detached only while it is non-null and then set to null.
        clearRechargeOrder();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        mPayFacade = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        clearRechargeOrder();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        mPayFacade = null;
        super.onDestroy();
    }

    /**
     * Returns true only when the whole string is digits, a dot and digits: "3.14" gives true,
     * while "3", "3.", ".5" and "-1.5" give false. The "$" adds nothing, because matches already
     * requires the whole input.
     */
    public static boolean isNumber2(String str) {

        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("\\d+\\.\\d+$"); // 判断是否为小数的正则表达式
        java.util.regex.Matcher match = pattern.matcher(str);
        if (match.matches() == false) {
            return false;
        } else {
            return true;
        }
    }
}
