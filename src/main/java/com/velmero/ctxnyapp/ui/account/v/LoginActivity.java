/*
 * Runs a login screen where the user enters a phone number and a verification code, then signs in
 * or registers through the injected LoginPresenter. initEventAndData wires the click handlers, the
 * agreement toggle and two text watchers. These share the agree flag and the two field lengths to
 * decide whether the login button is enabled: the phone needs at least 11 characters, the code at
 * least 4, and agree must be true. The presenter reports back through the LoginContract.View
 * callbacks, which update the send-code button and close the screen on success. Every destroy
 * posts two EventBus events.
 */
package com.velmero.ctxnyapp.ui.account.v;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.account.p.LoginContract;
import com.velmero.ctxnyapp.ui.account.p.LoginPresenter;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.phone_et)
    ClearEditText mPhoneEt;
    @BindView(R.id.phonevertify_et)
    ClearEditText mPhonevertifyEt;
    @BindView(R.id.getvertify_tv)
    TextView mVertifyGetTv;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.agree_img)
    ImageView mAgreeImg;
    @BindView(R.id.agree_l)
    LinearLayout mAgreeL;
    @BindView(R.id.login_cahrge_xy_tv)
    TextView mLoginCahrgeXyTv;
    /**
     * Starts true. Only the agreement row's click handler changes it, and it is read by both
     * watchers and by doSubmit.
     */
    boolean agree = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("登录");
        mHeadview.closeAct(this);
        mVertifyGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVertifyMsg();
            }
        });
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSubmit();
            }
        });
        mAgreeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unticking always disables login. Ticking re-enables it only when both fields
                // already meet the same length limits the watchers use, so a 10-character phone
                // number keeps the button disabled.
                if (agree) {
                    loginBtnClickbale(false);
                    mAgreeImg.setBackgroundResource(R.drawable.bt_login_check_n);
                } else {
                    if (mPhoneEt.getText().toString().length() >= 11
                            && mPhonevertifyEt.getText().toString().length() >= 4) {
                        loginBtnClickbale(true);
                    } else {
                        loginBtnClickbale(false);
                    }
                    mAgreeImg.setBackgroundResource(R.drawable.bt_login_check_s);
                }
                // The flip comes after the branches because they test the old value.
                agree = !agree;
            }
        });
        mLoginCahrgeXyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mPhonevertifyEt.addTextChangedListener(mVertifyWatcher);
        mPhoneEt.addTextChangedListener(mPhoneWatcher);
        mLoginCahrgeXyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("h5_tag", "loginxieyi");
                intent.putExtra("h5_title", "注册协议");
                // The page URL is built by Constants from a relative path, and no user id is
                // requested for it.
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/mweb.notes.do?type=register"));
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Only emptiness is checked here, not the 11-character length, so any non-empty text reaches
     * the presenter.
     */
    private void getVertifyMsg() {
        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "请输入手机号码");
        } else {
            mPresenter.getVerify(phone);
        }
    }


    /**
     * The checks run in order: phone, then code, then agreement. The first one that fails shows a
     * toast and stops. The length limits are not checked again here, so this relies on the login
     * button having been enabled by the watchers.
     */
    private void doSubmit() {
        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "请输入手机号码");
        } else {
            String phonevertify = mPhonevertifyEt.getText().toString();
            if (TextUtils.isEmpty(phonevertify)) {
                ToastUtils.showLongToast(this, "请输入验证码");
            } else {
                if (!agree) {
                    ToastUtils.showLongToast(this, "请勾选同意遵守《示例平台注册协议》");
                } else {
                    mPresenter.signInOrRegister(phone, phonevertify);
                }
            }
        }
    }

    /**
     * Receives the new code text as s. It is paired with mPhoneWatcher, which applies the same
     * rule from the phone side.
     */
    TextWatcher mVertifyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, code "1234" with an 11-digit phone and agree true enables login;
            // deleting one code digit disables it again.
            if (s.length() >= 4
                    && mPhoneEt.getText().toString().length() >= 11
                    && agree) {
                loginBtnClickbale(true);
            } else {
                loginBtnClickbale(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher mPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirrors the code watcher: s is the phone text here, and the code length is read from
            // the other field.
            if (s.length() >= 11
                    && mPhonevertifyEt.getText().toString().length() >= 4
                    && agree) {
                loginBtnClickbale(true);
            } else {
                loginBtnClickbale(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Sets enabled, clickable and the background drawable together, so the button's look always
     * matches whether it can be pressed.
     */
    @Override
    public void setSendVertifyBtnClickbale(boolean enable) {
        if (enable) {
            mVertifyGetTv.setBackgroundResource(R.drawable.login_sendcertify_tv_bg);
        } else {
            mVertifyGetTv.setBackgroundResource(R.drawable.login_sendcertify_finished_tv_bg);
        }
        mVertifyGetTv.setEnabled(enable);
        mVertifyGetTv.setClickable(enable);
    }

    @Override
    public void refreshTime(long remainingTime) {
        // A positive value shows it as a countdown in the label; zero or below restores the plain
        // send label.
        if (remainingTime > 0)
            mVertifyGetTv.setText("已发送（" + remainingTime + "）");
        else
            mVertifyGetTv.setText("发送验证码");
        // Both branches leave the button disabled. Within this class, only the error and failure
        // callbacks pass true to turn it back on.
        setSendVertifyBtnClickbale(false);
    }

    /**
     * The message is not displayed; this only re-enables the send-code button so the user can
     * request a new code.
     */
    @Override
    public void showError(String errorMsg) {
        setSendVertifyBtnClickbale(true);
    }

    @Override
    public void showLoginError(String errorMsg) {
        setSendVertifyBtnClickbale(true);
    }

    @Override
    public void verifyCodeError() {
        setSendVertifyBtnClickbale(true);
    }

    /**
     * Only shows a toast and closes the screen through ActivityUtils; the returned user info is
     * not read here.
     */
    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        ToastUtils.showLongToast(this, "登录成功");
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether login succeeded or the screen was left another way. Each
        // event carries an empty Bundle, so receivers get only the code.
        EventBus.getDefault().post(new BusEvent(2, new Bundle()));
        EventBus.getDefault().post(new BusEvent(19, new Bundle()));
    }

    @Override
    public void sendVertifyCodeSuccess() {
        // Shows 60 at once and blocks further requests until a failure or error callback
        // re-enables the button.
        mVertifyGetTv.setText("已发送（60）");
        setSendVertifyBtnClickbale(false);
    }

    @Override
    public void sendVertifyCodeFailure() {
        setSendVertifyBtnClickbale(true);
    }

    @Override
    public void loginBtnClickbale(boolean enable) {
        if (enable) {
            mLoginTv.setClickable(true);
            mLoginTv.setEnabled(true);
            mLoginTv.setBackgroundResource(R.drawable.login_login_yes_tv_bg);
        } else {
            mLoginTv.setClickable(false);
            mLoginTv.setEnabled(false);
            mLoginTv.setBackgroundResource(R.drawable.login_login_tv_bg);
        }
    }
}
