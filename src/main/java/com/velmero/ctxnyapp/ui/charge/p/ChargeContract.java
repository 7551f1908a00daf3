/*
 * Declares the presenter and view pair for the charging screen. Each presenter request, such as
 * stopCharge or chargingList, has a matching view callback that receives its result. This
 * interface declares no failure callbacks.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;

import java.util.List;

public interface ChargeContract {
    interface Presenter extends BasePresenter<View> {
        void stopCharge(String chargeId);
        void chargingList();
        void preChargeCheck();
        /**
         * score is a boxed Integer, and it goes to the service unchanged along with the text and
         * image reference.
         */
        void chargeScore(String chargeId, Integer score, String information, String img);
    }
    interface View extends BaseView {
        void stopChargeSuccess(StartChargeBean result);
        void chargingListSuccess(List<ChargeInfoBean> result);
        void preChargeCheckSuccess(String result);
        void chargeScoreSuccess(String result);
    }
}
