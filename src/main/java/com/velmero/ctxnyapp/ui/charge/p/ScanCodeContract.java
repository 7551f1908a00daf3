/*
 * Pairs the presenter and view for code entry. inputCodeExchange and chargeCheck each take a code
 * string. On success the view receives a list of InputCodeExchangeInfoBean or a single
 * ChargeCheckBean, respectively.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.ChargeCheckBean;
import com.velmero.ctxnyapp.model.bean.InputCodeExchangeInfoBean;

import java.util.List;

public interface ScanCodeContract {
    interface  Presenter extends BasePresenter<View> {
        void inputCodeExchange(String code);
        void chargeCheck(String code);
    }
    interface View extends BaseView {
        void inputCodeExchangeSuccess(List<InputCodeExchangeInfoBean> infoBean);
        void chargeCheckSuccess(ChargeCheckBean checkBean);
    }
}
