package com.velmero.ctxnyapp.ui.charge.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

public interface ChargePayContract {
    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String typeBI);
        void validatePayPassword(String password);
        void startCharge(String sourceId, String hlhtId, String chargeMode, String type);

    }
    interface View extends BaseView {
        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void validatePayPasswordSuccess(int result);
        void startChargeSuccess(StartChargeBean result);
    }
}
