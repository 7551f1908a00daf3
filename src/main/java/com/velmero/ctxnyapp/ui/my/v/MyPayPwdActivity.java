/*
 * Screen for turning a payment password check on or off, and for setting or resetting that
 * password with an SMS code. On start it asks the presenter for the user's info.
 * getUserInfoSuccess then calls initPwd, which fills the phone field, paints the switch image and
 * wires the switch's click handler according to whether the check is on and whether a password
 * exists. Four text watchers keep the save button enabled only while all four fields meet their
 * length rules. Presenter callbacks such as setUsePayPasswordSuccess and modifyPayPasswordSuccess
 * reload the user info, so the screen is redrawn from fresh state.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.pop.PopPayPassword;
import com.velmero.ctxnyapp.ui.my.p.MyPwdContract;
import com.velmero.ctxnyapp.ui.my.p.MyPwdPresenter;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import javax.inject.Inject;

public class MyPayPwdActivity extends BaseActivity<MyPwdPresenter> implements MyPwdContract.View {


    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.pwd_pay_ck)
    ImageView mPwdPayCk;
    @BindView(R.id.reset_pwd_rl)
    RelativeLayout mResetPwdRl;
    @BindView(R.id.phone_et)
    ClearEditText mPhoneEt;
    @BindView(R.id.phonevertify_et)
    ClearEditText mPhonevertifyEt;
    @BindView(R.id.getvertify_tv)
    TextView mGetvertifyTv;
    @BindView(R.id.pwd_et)
    ClearEditText mPwdEt;
    @BindView(R.id.confirm_pwd_et)
    ClearEditText mConfirmPwdEt;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @Inject
    RxUser mRxUser;
    @BindView(R.id.vertify_pwd_l)
    LinearLayout mVertifyPwdL;
    /**
     * Local on/off state of the switch, used only while the check is off and no password has been
     * set; initPwd resets it to false on each reload of that case.
     */
    private boolean isClick = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pay_pwd;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading = false;
        mHeadview.setTitle("设置支付密码");
        mHeadview.closeAct(this);
        mGetvertifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVertifyMsg();
            }
        });
        mPhoneEt.addTextChangedListener(mPhoneWatcher);
        mPhonevertifyEt.addTextChangedListener(mVertifyWatcher);
        mPwdEt.addTextChangedListener(mPwdWatcher);
        mConfirmPwdEt.addTextChangedListener(mConfirmPwdWatcher);
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSave();
            }
        });
        // Loads the user's info; the switch gets no click handler until getUserInfoSuccess arrives
        // with a non-null result.
        mPresenter.getUserInfo(mRxUser.getId());
    }

    /**
     * Compares the two password fields exactly. Only on a match does it pass the SMS code and the
     * new password to the presenter; otherwise it shows a toast and sends nothing. The watchers
     * already require both to be 6 characters, so 123456 against 123457 reaches the mismatch
     * branch.
     */
    private void doSave() {
        String pwd = mPwdEt.getText().toString();
        String confrim = mConfirmPwdEt.getText().toString();
        if(pwd.equals(confrim)){
            mPresenter.modifyPayPassword(mPhonevertifyEt.getText().toString(), mPwdEt.getText().toString());
        }else{
            ToastUtils.showLongToast(this, "输入的支付密码不相同，请重新输入");
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 获取验证码
     */
    private void getVertifyMsg() {
        String phone = mPhoneEt.getText().toString();
        // An empty phone field stops here with a toast and no code request; otherwise the request
        // is sent and save is disabled until a watcher enables it again.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "请输入手机号码");
            return;
        }
        mPresenter.getSecurityCode(phone);
        saveBtnClickbale(false);
    }

    /**
     * Each of the four watchers checks the same rule from its own field: code at least 4
     * characters, phone at least 11, password and confirmation exactly 6 each. The edited field is
     * read from charSequence, which already holds the new text in onTextChanged, and the other
     * three are read from their views. Example: 11-digit phone, code 1234, passwords 123456 and
     * 12345 keeps save off until the sixth confirmation digit is typed.
     */
    TextWatcher mVertifyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() >= 4 &&
                    mPhoneEt.getText().toString().length() >= 11 &&
                    mPwdEt.getText().toString().length() == 6 &&
                    mConfirmPwdEt.getText().toString().length() == 6) {
                saveBtnClickbale(true);
            } else {
                saveBtnClickbale(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same rule, triggered by the phone field; the setText calls in initPwd and
     * modifyPayPasswordSuccess also fire it.
     */
    TextWatcher mPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() >= 11 &&
                    mPhonevertifyEt.getText().toString().length() >= 4 &&
                    mPwdEt.getText().toString().length() == 6 &&
                    mConfirmPwdEt.getText().toString().length() == 6) {
                saveBtnClickbale(true);
            } else {
                saveBtnClickbale(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher mPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Exactly 6, so typing a seventh character disables save again.
            if (charSequence.length() == 6 &&
                    mPhonevertifyEt.getText().toString().length() >= 4 &&
                    mPhoneEt.getText().toString().length() >= 11 &&
                    mConfirmPwdEt.getText().toString().length() == 6) {
                saveBtnClickbale(true);
            } else {
                saveBtnClickbale(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher mConfirmPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() == 6 &&
                    mPhonevertifyEt.getText().toString().length() >= 4 &&
                    mPhoneEt.getText().toString().length() >= 11 &&
                    mPwdEt.getText().toString().length() == 6) {
                saveBtnClickbale(true);
            } else {
                saveBtnClickbale(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * 根据用户的支付密码情况，进行展示
     */

    private void initPwd(final UserInfoBean result) {
        // Shows the account as the phone number and blocks editing it; this setText also fires
        // mPhoneWatcher.
        mPhoneEt.setText(result.getAccount() + "");
        mPhoneEt.setClickable(false);
        mPhoneEt.setFocusableInTouchMode(false);
        // Switch already on: the reset row is shown and save is disabled. Tapping the switch opens
        // a password prompt, and only validatePayPasswordSuccess with result 1 goes on to turn the
        // check off.
        if (result.getUsePayPassword() == 1) { //已经打开了支付密码校验
            setChecked(true);
            resetPwd(result);
            mVertifyPwdL.setVisibility(View.GONE);
            saveBtnClickbale(false);
            mPwdPayCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopPayPassword popPayPassword = new PopPayPassword(MyPayPwdActivity.this, "验证支付密码", new PopPayPassword.OnPayPasswordListener() {

                        @Override
                        public void doSubmit(@NonNull String password) {
                            mPresenter.validatePayPassword(password);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling repaints the switch as on, since no request was made.
                            setChecked(true);
                        }
                    });
                    popPayPassword.show();
                }
            });

        } else {//支付密码校验关闭状态
            // Switch off: both the code form and the reset row stay hidden until the user taps.
            isClick = false;
            setChecked(isClick);
            mVertifyPwdL.setVisibility(View.GONE);
            mResetPwdRl.setVisibility(View.GONE);
            mPwdPayCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When a password already exists, a tap shows the reset row and asks the
                    // presenter to turn the check on at once; setUsePayPasswordSuccess then
                    // reloads and redraws.
                    if (result.getHasPayPassword() == 1) {//设置过支付密码，点击进行设置
                        resetPwd(result);
                        mPresenter.setUsePayPassword("1");
                    } else {
                        // Without a password, taps only flip the local state, showing the
                        // code-and-password form when on and hiding it when off; no request is
                        // sent from here.
                        isClick = !isClick;
                        setChecked(isClick);
                        if (isClick) {
                            mVertifyPwdL.setVisibility(View.VISIBLE);
                            mResetPwdRl.setVisibility(View.GONE);
                        } else {
                            mVertifyPwdL.setVisibility(View.GONE);
                            mResetPwdRl.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * 重置密码
     */
    private void resetPwd(final UserInfoBean result) {
        // Shows the reset row; tapping it swaps the row for the code-and-password form.
        mResetPwdRl.setVisibility(View.VISIBLE);
        mResetPwdRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVertifyPwdL.setVisibility(View.VISIBLE);
                mResetPwdRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only changes the switch image; it sends nothing and leaves isClick alone.
     */
    private void setChecked(boolean isOpen) {
        if (isOpen) {
            mPwdPayCk.setBackgroundResource(R.drawable.bt_switch_on);
        } else {
            mPwdPayCk.setBackgroundResource(R.drawable.bt_switch_off);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result leaves the screen as it was.
        if (result != null) {
            initPwd(result);
        }
    }

    @Override
    public void setSendVertifyBtnClickbale(boolean clickbale) {
        // Background, enabled and clickable change together, so the send button looks and acts the
        // same.
        if (clickbale) {
            mGetvertifyTv.setBackgroundResource(R.drawable.login_sendcertify_tv_bg);
        } else {
            mGetvertifyTv.setBackgroundResource(R.drawable.login_sendcertify_finished_tv_bg);
        }
        mGetvertifyTv.setEnabled(clickbale);
        mGetvertifyTv.setClickable(clickbale);
    }

    @Override
    public void getSecurityCodeSuccess() {
        // Starts the label at 60; refreshTime overwrites it with each later value it receives.
        mGetvertifyTv.setText("已发送（60）");
        setSendVertifyBtnClickbale(false);
    }

    @Override
    public void sendVertifyCodeFailure() {
        setSendVertifyBtnClickbale(true);
    }

    @Override
    public void refreshTime(long afterTime) {
        // Shows the remaining seconds while above 0 and the default label at 0 or below. The
        // button stays disabled in both cases and is enabled again only by sendVertifyCodeFailure
        // or modifyPayPasswordSuccess.
        if (afterTime > 0) {
            mGetvertifyTv.setText("已发送（" + afterTime + "）");
        } else {
            mGetvertifyTv.setText("发送验证码");
        }
        setSendVertifyBtnClickbale(false);
    }

    @Override
    public void setUsePayPasswordSuccess(String type) {
        // type is the value given to setUsePayPassword: "1" reports opening and any other value
        // reports closing. Either way the info is reloaded so initPwd rewires the switch.
        if (type.equals("1")) {
            ToastUtils.showLongToast(this, "开启成功");
        } else {
            ToastUtils.showLongToast(this, "关闭成功");
        }
        mPresenter.getUserInfo(mRxUser.getId());
    }

    @Override
    public void modifyPayPasswordSuccess() {
        // Clearing the fields fires each watcher, which disables save; the phone field is emptied
        // too, and the reload below refills it through initPwd.
        mPhonevertifyEt.setText("");
        mPhoneEt.setText("");
        mPwdEt.setText("");
        mConfirmPwdEt.setText("");
        setSendVertifyBtnClickbale(true);
        ToastUtils.showLongToast(this, "操作成功");
        mPresenter.getUserInfo(mRxUser.getId());

    }

    @Override
    public void validatePayPasswordSuccess(int result) {
        // Codes from the password check: 1 means correct, so the check is turned off with "0"; 2
        // is a wrong password, 3 means no password is set, and anything else is the
        // too-many-attempts case. Every failure repaints the switch as on.
        if (result == 1) {
            mPresenter.setUsePayPassword("0");
        } else if (result == 2) {
            ToastUtils.showLongToast(this, "密码错误");
            setChecked(true);
        } else if (result == 3) {
            ToastUtils.showLongToast(this, "未设置支付密码");
            setChecked(true);
        } else {
            ToastUtils.showLongToast(this, "充电密码输入错误超过3次");
            setChecked(true);
        }
    }

    @Override
    public void saveBtnClickbale(boolean isClickable) {
        // Clickable, enabled and background always change together, so the button's look matches
        // whether taps reach doSave.
        if (isClickable) {
            mSaveTv.setClickable(true);
            mSaveTv.setEnabled(true);
            mSaveTv.setBackgroundResource(R.drawable.login_login_yes_tv_bg);
        } else {
            mSaveTv.setClickable(false);
            mSaveTv.setEnabled(false);
            mSaveTv.setBackgroundResource(R.drawable.login_login_tv_bg);
        }
    }
}
