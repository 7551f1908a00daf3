/*
 * Defines how the refund screen and its presenter talk: the presenter fetches the refund options
 * and submits a refund, and the view receives the option list or a success flag.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.RefundAmount;

import java.util.List;

public interface RefundContract {

    interface View extends BaseView {
        void getRefundListCallback(List<RefundAmount> result);

        void refundCallback(boolean isSucess);
    }

    interface Presenter extends BasePresenter<View> {
        void canRefund(String userId);               // 获取可退款方式列表

        void refund(String userId, String rechargeId, int refundType, String alipayAccount, String userName);
    }

}
