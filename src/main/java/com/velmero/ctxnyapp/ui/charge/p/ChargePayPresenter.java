/*
 * Drives the payment screen by turning each ChargePayContract request into a single call on
 * DataManager's app service. Each call is composed with RxUtil.rxSchedulerHelper, subscribed with
 * a CommonSubscriber bound to mView, and handed to RxPresenter's addSubscribe. On success the
 * result goes to the matching view callback; errors get only CommonSubscriber's default handling.
 * getUserInfo also stores the fetched user in both DataManager and the shared RxUser before it
 * notifies the view.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;
import com.velmero.ctxnyapp.util.verify.Md5;

import javax.inject.Inject;

public class ChargePayPresenter extends RxPresenter<ChargePayContract.View> implements ChargePayContract.Presenter{

    private DataManager mDataManager;
    /**
     * A shared user holder injected alongside DataManager. Only getUserInfo writes to it.
     */
    private RxUser mRxUser;

    @Inject
    public ChargePayPresenter(DataManager dataManager, RxUser rxUser) {
        mDataManager = dataManager;
        this.mRxUser = rxUser;
    }

    @Override
    public void getUserInfo(String userId) {
        addSubscribe(mDataManager.getAppService().getUserInfo(userId)
                .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // Both stores get the same bean and verify value, so they agree before the
                        // view hears anything. switchPush then needs mView's context and the
                        // user's id, so the view must still be attached when this reply arrives.
                        mDataManager.setUserInfo(userInfoBean, userInfoBean.getVerify());
                        mRxUser.setUserInfoBean(userInfoBean, userInfoBean.getVerify());
                        DataManager.switchPush(mView.getTContext(), userInfoBean.getId());
                        // The view is notified last, after both stores are updated, so it can read
                        // the new user from either one.
                        mView.getUserInfoSuccess(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // This only delegates. On failure the view gets no getUserInfoSuccess, and
                        // nothing is written to the stores.
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void validatePayPassword(String password) {
        // The password is hashed with Md5.mD5 first, so the service call receives only the digest,
        // not the plain text.
        addSubscribe(mDataManager.getAppService().validatePayPassword(Md5.mD5(password))
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Integer>(mView) {
                    @Override
                    public void onSuccess(Integer result) {
                        mView.validatePayPasswordSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void startCharge(String hlhtUri, String chargeId, String rechargeId, String organizationId) {
        // The identifiers are passed through unchanged and unchecked, so null or empty values
        // reach the service as given.
        addSubscribe(mDataManager.getAppService().startCharge(hlhtUri, chargeId, rechargeId, organizationId)
                .compose(RxUtil.<StartChargeBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<StartChargeBean>(mView) {
                    @Override
                    public void onSuccess(StartChargeBean result) {
                        mView.startChargeSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
