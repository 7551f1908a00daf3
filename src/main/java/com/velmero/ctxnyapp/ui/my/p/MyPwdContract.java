/*
 * Declares how the pay-password screen and its presenter talk to each other. The presenter
 * requests user info, an SMS code, the pay-password switch, and modify or validate calls. The view
 * receives each result, plus countdown ticks and updates to the send and save button states.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

public interface MyPwdContract {
    interface View extends BaseView {
        void getUserInfoSuccess(UserInfoBean response);

        /**
         * 发送验证码成功
         */
        void getSecurityCodeSuccess();

        void sendVertifyCodeFailure();

        void setUsePayPasswordSuccess(String type);

        void modifyPayPasswordSuccess();

        /**
         * Receives the integer returned by the validate call, passed on unchanged.
         */
        void validatePayPasswordSuccess(int integer);

        /**
         * 可点击
         *
         * @param b
         */
        void setSendVertifyBtnClickbale(boolean clickable);

        /**
         * Receives the seconds left in the resend countdown on each tick.
         */
        void refreshTime(long time);

        void saveBtnClickbale(boolean canSave);
    }

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String id);

        void getSecurityCode(String mobileno);

        void setUsePayPassword(String type);

        void modifyPayPassword(String securityCode, String payPassword);

        void validatePayPassword(String payPassword);
    }
}
