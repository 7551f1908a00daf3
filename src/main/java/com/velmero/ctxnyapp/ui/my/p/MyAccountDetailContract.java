/*
 * Pairs a request for one user's balance records by id with a view callback that receives them as
 * a list of MonthDataBean items.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.MonthDataBean;

import java.util.List;

public interface MyAccountDetailContract {

    interface Presenter extends BasePresenter<View> {

        void findUserBalanceList(String userId);
    }

    interface View extends BaseView {

        void findUserBalanceListSuccess(List<MonthDataBean> result);
    }
}
