/*
 * Defines both sides of the balance screen: each presenter request (profile, recharge order, order
 * status update, recharge limit) is answered by one matching view callback.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

import java.math.BigDecimal;

public interface BalanceContract {

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        /**
         * BalancePresenter does not forward useType and payType to the service.
         */
        void moneyRecharge(String money, int rechargeType, String openId, int useType, int payType);

        void payOrderUpdate(String orderId, String moneyType, String transactionId, String transactionStatus);

        void getRechargeInfo();
    }

    interface View extends BaseView {

        void getUserInfoSuccess(UserInfoBean userInfo);

        void moneyRechargeCallback(String wxPay, MoneyRechargeBean moneyRechargeBean);

        void payOrderUpdateCallback(boolean b);

        /**
         * Receives null when the limit is missing or the request failed, as BalancePresenter
         * reports it.
         */
        void getRechargeInfoCallback(BigDecimal bigDecimal);
    }
}
