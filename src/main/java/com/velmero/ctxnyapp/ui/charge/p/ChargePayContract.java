/*
 * Defines the payment step: the presenter fetches user info, checks the pay password and starts a
 * charge. The view gets one success callback per request. validatePayPasswordSuccess receives the
 * service's int reply, and the view interprets it.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

public interface ChargePayContract {
    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String userId);
        void validatePayPassword(String password);
        /**
         * The four identifiers go to the service in this order, unchanged.
         */
        void startCharge(String hlhtUri, String chargeId, String rechargeId, String organizationId);

    }
    interface View extends BaseView {
        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void validatePayPasswordSuccess(int result);
        void startChargeSuccess(StartChargeBean result);
    }
}
