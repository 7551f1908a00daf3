/*
 * Defines the contract for the phone-number login screen: the presenter sends an SMS code, runs a
 * countdown and signs in, and it reports back through the view's success, error, timer and
 * button-state callbacks.
 */
package com.velmero.ctxnyapp.ui.account.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

public interface LoginContract {

    interface View extends BaseView {

        void loginSuccess(UserInfoBean userInfoBean);

        void showLoginError(String msg);

        void sendVertifyCodeSuccess();



        void verifyCodeError();

        void showError(String msg);

        /**
         * Called with the seconds left, counting down to 0.
         */
        void refreshTime(long time);


        void loginBtnClickbale(boolean clickable);

        void setSendVertifyBtnClickbale(boolean clickable);

        void sendVertifyCodeFailure();
    }

    interface Presenter extends BasePresenter<View> {

        void getVerify(String phoneNum);

        void signInOrRegister(String phoneNum,String verifyCode);



        void clearRequest(); //清除定时
    }
}
