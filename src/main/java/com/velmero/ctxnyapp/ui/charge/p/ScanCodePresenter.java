/*
 * Sends a code to one of two app-service endpoints and hands the parsed reply to the view. Both
 * requests follow the same path as the other presenters: compose with RxUtil.rxSchedulerHelper,
 * subscribe with a CommonSubscriber bound to mView, and register with addSubscribe. The code goes
 * through unchanged, with no trimming or empty check, so validation is left to the caller or the
 * service.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.ChargeCheckBean;
import com.velmero.ctxnyapp.model.bean.InputCodeExchangeInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ScanCodePresenter extends RxPresenter<ScanCodeContract.View>
        implements ScanCodeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ScanCodePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void inputCodeExchange(String code) {
        // The list reply is forwarded as received, even when empty, so the view decides what zero
        // or several entries mean.
        addSubscribe(mDataManager.getAppService().inputCodeExchange(code)
                .compose(RxUtil.<List<InputCodeExchangeInfoBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<InputCodeExchangeInfoBean>>(mView) {
                    @Override
                    public void onSuccess(List<InputCodeExchangeInfoBean> result) {
                        mView.inputCodeExchangeSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void chargeCheck(String code) {
        // Takes the same kind of code string as inputCodeExchange, but the reply is a single
        // ChargeCheckBean rather than a list.
        addSubscribe(mDataManager.getAppService().chargeCheck(code)
                .compose(RxUtil.<ChargeCheckBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChargeCheckBean>(mView) {
                    @Override
                    public void onSuccess(ChargeCheckBean result) {
                        mView.chargeCheckSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // On failure only the default handling runs, and chargeCheckSuccess is not
                        // called, so the view never gets a null bean from this path.
                        super.onError(originalThrowable);
                    }
                }));
    }
}
