/*
 * Drives the balance screen. Each of its four app service requests runs through
 * RxUtil.rxSchedulerHelper, is registered with addSubscribe, and turns its result into one call on
 * the view. Loading user info also refreshes the profile held by DataManager and by the shared
 * RxUser.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.RechargeInfo;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import javax.inject.Inject;

public class BalancePresenter extends RxPresenter<BalanceContract.View> implements BalanceContract.Presenter {
    private DataManager mDataManager;
    RxUser rxUser;

    @Inject
    public BalancePresenter(DataManager dataManager, RxUser rxUser) {
        mDataManager = dataManager;
        this.rxUser = rxUser;
    }

    @Override
    public void getUserInfo() {
        // Requests the profile for the id held by the shared RxUser, so that id must already be
        // set there.
        addSubscribe(mDataManager.getAppService().getUserInfo(rxUser.getId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // The profile and its verify value are stored in DataManager and RxUser
                        // before push settings are switched to the loaded id and the view is
                        // notified, so the view callback already sees the updated user.
                        mDataManager.setUserInfo(userInfoBean, userInfoBean.getVerify());

                        rxUser.setUserInfoBean(userInfoBean, userInfoBean.getVerify());

                        DataManager.switchPush(mView.getTContext(), userInfoBean.getId());

                        mView.getUserInfoSuccess(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void moneyRecharge(String money, int rechargeType, String openId, int useType, int payType) {
        // The service receives money, rechargeType and openId as given, with 0 and 1 fixed in the
        // last two positions.
        addSubscribe(mDataManager.getAppService().moneyRecharge(money, rechargeType, openId, 0, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<MoneyRechargeBean>(mView) {
                    @Override
                    public void onSuccess(MoneyRechargeBean moneyRechargeBean) {
                        // On success the view always gets the fixed string "200" as its first
                        // argument.
                        mView.moneyRechargeCallback("200", moneyRechargeBean);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void payOrderUpdate(String orderId, String moneyType, String transactionId, String transactionStatus) {
        addSubscribe(mDataManager.getAppService().payOrderUpdate(orderId, moneyType, transactionId, transactionStatus)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                       // Skips the callback when mView is null at the moment the response arrives.
                       if(mView!=null){
                        mView.payOrderUpdateCallback(true);
                       }
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                       // The failure is reported to the view as false instead of being passed to
                       // super.onError, so CommonSubscriber's own error handling does not run for
                       // this request.
                       if(mView!=null){
                            mView.payOrderUpdateCallback(false);
                       }
                    }
                }));
    }

    @Override
    public void getRechargeInfo() {
        addSubscribe(mDataManager.getAppService().getRechargeInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<RechargeInfo>(mView) {
                    @Override
                    public void onSuccess(RechargeInfo s) {
                        // A null body maps to a null limit, so the view must handle null here as
                        // well as on error.
                        mView.getRechargeInfoCallback(s == null ? null : s.getRechargeLimit());
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // The view gets its null limit before super.onError runs.
                        mView.getRechargeInfoCallback(null);
                        super.onError(originalThrowable);
                    }
                }));
    }
}
