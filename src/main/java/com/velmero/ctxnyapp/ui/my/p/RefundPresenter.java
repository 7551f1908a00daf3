/*
 * Fetches a user's refund options and submits refund requests, passing the results back to the
 * refund view. Both calls use the DataManager app service with RxUtil.rxSchedulerHelper and are
 * registered with addSubscribe, so their subscriptions go through the base RxPresenter.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RefundAmount;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class RefundPresenter extends RxPresenter<RefundContract.View> implements RefundContract.Presenter {

    private DataManager mDataManager;
    private RxUser mRxUser;

    @Inject
    public RefundPresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }


    @Override
    public void canRefund(String userId) {
        addSubscribe(mDataManager.getAppService().canRefund(userId)
                .compose(RxUtil.<List<RefundAmount>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<RefundAmount>>(mView) {
                    @Override
                    public void onSuccess(List<RefundAmount> result) {
                        // The list is passed to the view exactly as returned, with no filtering or
                        // null check.
                        mView.getRefundListCallback(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * All five arguments go to the service as given. The response string is ignored, and only
     * success or failure is reported.
     */
    @Override
    public void refund(String userId, String rechargeId, int refundType, String alipayAccount, String userName) {
        addSubscribe(mDataManager.getAppService().refund(userId, rechargeId, refundType, alipayAccount, userName)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.refundCallback(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told false before the shared CommonSubscriber handling runs;
                        // a successful response always reports true.
                        mView.refundCallback(false);
                        super.onError(e);
                    }
                })
        );
    }
}
