/*
 * Runs the pay-password screen: loading the profile, sending an SMS code with a 60-second resend
 * countdown, switching use of the pay password, and changing or checking it. Server calls go
 * through the DataManager app service with RxUtil.rxSchedulerHelper and addSubscribe. The
 * countdown is a separate interval kept in the subscriber field. clearRequest disposes that field
 * before a new countdown starts and again from unSubscribe, so only the latest countdown stays
 * live.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.model.http.exception.ApiServerException;
import com.velmero.ctxnyapp.util.RxUtil;
import com.velmero.ctxnyapp.util.verify.Md5;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyPwdPresenter extends RxPresenter<MyPwdContract.View> implements MyPwdContract.Presenter {
    private DataManager mDataManager;
    private RxUser mRxUser;
    /**
     * Countdown length in seconds. The interval emits count_time + 1 values, so the view sees both
     * 60 and 0.
     */
    final int count_time = 60;                      //倒计时时间 60秒

    /**
     * 倒计时Subscriber
     */
    ResourceSubscriber<Long> subscriber;

    @Inject
    public MyPwdPresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }

    @Override
    public void getUserInfo(String id) {
        addSubscribe(mDataManager.getAppService().getUserInfo(id)
                        .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                            @Override
                            public void onSuccess(UserInfoBean response) {
                                // Same store-then-notify order as the other profile loaders, which
                                // keeps DataManager and RxUser matching.
                                mDataManager.setUserInfo(response, response.getVerify());
                                mRxUser.setUserInfoBean(response, response.getVerify());
                                /** 切换用户*/
                                DataManager.switchPush(mView.getTContext(), response.getId());
                                mView.getUserInfoSuccess(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                            }
                        })
        );
    }

    /**
     * Sends an SMS code to the given number; the resend countdown starts only after the server
     * accepts the request.
     */
    @Override
    public void getSecurityCode(String mobileno) {
        addSubscribe(mDataManager.getAppService().sendSmsCode(mobileno)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        // The view is notified before the countdown is built, so its first
                        // refreshTime call follows getSecurityCodeSuccess.
                        mView.getSecurityCodeSuccess();
                        // Disposes any countdown left from an earlier send, so two intervals do
                        // not both update the view.
                        clearRequest();
                        // Ticks start at once with no initial delay; they are produced on the io
                        // scheduler and delivered on the main thread.
                        subscriber = Flowable.interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .take(count_time + 1)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // Turns the elapsed tick index into seconds left: tick 0
                                        // gives 60, tick 15 gives 45, and the final tick, 60,
                                        // gives 0.
                                        return count_time - aLong;
                                    }
                                })
                                .subscribeWith(new ResourceSubscriber<Long>() {
                                    @Override
                                    public void onError(Throwable t) {
                                        // An interval error re-enables the send button and reports
                                        // failure, the same as a failed request.
                                        t.printStackTrace();
                                        mView.setSendVertifyBtnClickbale(true);
                                        mView.sendVertifyCodeFailure();
                                    }

                                    @Override
                                    public void onComplete() {
                                        // take completes the stream after the 61st tick, and the
                                        // send button is then made clickable again.
                                        mView.setSendVertifyBtnClickbale(true);
                                    }

                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // Skips the update when the field is null or disposed, or
                                        // when no view is attached.
                                        if (subscriber != null && !subscriber.isDisposed() && mView != null) {
                                            mView.refreshTime(aLong);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onApiServerException(ApiServerException apiExc) {
                        mView.toast(apiExc.getMessage());
                        clearRequest();
                        mView.sendVertifyCodeFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Other failures get the shared handling first, then the send button is
                        // re-enabled and failure is reported.
                        super.onError(e);
                        mView.setSendVertifyBtnClickbale(true);
                        mView.sendVertifyCodeFailure();
                    }
                })
        );
    }

    /**
     * On success the view receives the requested type; the response string is ignored.
     */
    @Override
    public void setUsePayPassword(final String type) {
        addSubscribe(mDataManager.getAppService().setUsePayPassword(type)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.setUsePayPasswordSuccess(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void modifyPayPassword(String securityCode, String payPassword) {
        // The code and the new password both go through Md5.mD5 first, so the service receives
        // only the transformed values.
        addSubscribe(mDataManager.getAppService().modifyPayPassword(Md5.mD5(securityCode), Md5.mD5(payPassword))
                        .compose(RxUtil.<String>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<String>(mView) {
                            @Override
                            public void onSuccess(String s) {
                                mView.modifyPayPasswordSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    public void validatePayPassword(String payPassword) {
        // Validation also sends the Md5.mD5 value of the password, and the integer result goes
        // straight to the view.
        addSubscribe(mDataManager.getAppService().validatePayPassword(Md5.mD5(payPassword))
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Integer>(mView) {
                    @Override
                    public void onSuccess(Integer result) {
                        mView.validatePayPasswordSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Can be called repeatedly. It disposes a live countdown if there is one, then clears the
     * field in every case, so later onNext checks see null.
     */
    public void clearRequest() {
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        }
        subscriber = null;
    }

    @Override
    public void unSubscribe() {
        // The countdown is never passed to addSubscribe, so it is disposed here before the base
        // cleanup runs.
        clearRequest();
        super.unSubscribe();
    }
}
