/*
 * Loads one user's balance records from the app service for the account detail screen and hands
 * the list to the view unchanged. The request runs through RxUtil.rxSchedulerHelper and is
 * registered with addSubscribe.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.MonthDataBean;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the account detail list. The injected RxUser is stored but not read by this
 * class.
 */
public class MyAccountDetailPresenter extends RxPresenter<MyAccountDetailContract.View> implements MyAccountDetailContract.Presenter {
    private DataManager mDataManager;
    private RxUser mRxUser;

    @Inject
    public MyAccountDetailPresenter(DataManager dataManager, RxUser rxUser) {
        this.mDataManager = dataManager;
        this.mRxUser = rxUser;
    }

    @Override
    public void findUserBalanceList(String userId) {
        // The user id comes from the caller, not from RxUser, so the caller decides whose records
        // are loaded.
        addSubscribe(mDataManager.getAppService().findUserBalanceList(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<MonthDataBean>>(mView) {
                    @Override
                    public void onSuccess(List<MonthDataBean> result) {
                        mView.findUserBalanceListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // Errors go only to CommonSubscriber's handling; the view gets no separate
                        // failure callback.
                        super.onError(originalThrowable);
                    }
                }));
    }
}
