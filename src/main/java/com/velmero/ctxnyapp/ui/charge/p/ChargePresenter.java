/*
 * Serves the charging screen with four requests: chargeScore, stopCharge, chargingList and
 * preChargeCheck. Each one is a single call on DataManager's app service. Every method has the
 * same shape: build the service Flowable, compose it with RxUtil.rxSchedulerHelper, subscribe with
 * a CommonSubscriber bound to mView, and pass the result to addSubscribe. On success the reply
 * goes unchanged to the matching ChargeContract.View callback. The onError overrides only call
 * super, so a failure never reaches a success callback. The presenter holds no state besides
 * mDataManager, so calls may come in any order or overlap.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ChargePresenter extends RxPresenter<ChargeContract.View> implements ChargeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ChargePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void chargeScore(String chargeId, Integer score, String information, String img) {
        // This is the same service request as CommentPresenter.chargeScore, and it forwards the
        // server's String reply as received.
        addSubscribe(mDataManager.getAppService().chargeScore(chargeId, score, information, img)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.chargeScoreSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void stopCharge(String chargeId) {
        // The stop reply uses StartChargeBean, the same type startCharge returns in
        // ChargePayPresenter, so the view can treat both replies alike.
        addSubscribe(mDataManager.getAppService().stopCharge(chargeId)
                .compose(RxUtil.<StartChargeBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<StartChargeBean>(mView) {
                    @Override
                    public void onSuccess(StartChargeBean result) {
                        mView.stopChargeSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void chargingList() {
        // Takes no arguments. The list reaches chargingListSuccess exactly as received, including
        // when it is empty.
        addSubscribe(mDataManager.getAppService().chargingList()
                .compose(RxUtil.<List<ChargeInfoBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<ChargeInfoBean>>(mView) {
                    @Override
                    public void onSuccess(List<ChargeInfoBean> result) {
                        mView.chargingListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void preChargeCheck() {
        // The check's result is a plain String with no parsing here, so the view must interpret
        // it.
        addSubscribe(mDataManager.getAppService().preChargeCheck()
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.preChargeCheckSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
