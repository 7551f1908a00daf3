/*
 * Drives SMS-code login. getVerify asks the app service for a code and, on success, starts a
 * once-a-second countdown held in subscriber, while signInOrRegister sends the phone number with
 * an MD5 of the code and stores the returned user. Both network calls are registered with
 * addSubscribe, but the countdown is not; it is disposed only through clearRequest, which
 * unSubscribe runs before the parent's cleanup. The view re-enables the send button when the
 * countdown completes or fails.
 */
package com.velmero.ctxnyapp.ui.account.p;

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

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {


    /**
     * Holds the running countdown, or null when none is active; clearRequest resets it.
     */
    ResourceSubscriber<Long> subscriber;
    private DataManager mDataManager;
    RxUser rxUser;
    /**
     * Countdown length in seconds; the timer emits count_time + 1 values so both 60 and 0 reach
     * the view.
     */
    final int count_time = 60;

    @Inject
    public LoginPresenter(DataManager dataManager, RxUser rxUser) {
        mDataManager = dataManager;
        this.rxUser = rxUser;
    }

    @Override
    public void getVerify(String phoneNum) {

        addSubscribe(mDataManager
                .getAppService()
                .sendSmsCode(phoneNum)
                .compose(RxUtil.rxSchedulerHelper())                    //线程调度
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String uid) {
                        mView.sendVertifyCodeSuccess();
                        // Disposing any earlier countdown first keeps two timers from driving
                        // refreshTime at once when a code is requested again.
                        clearRequest();
                        // interval(0, 1 s) ticks 0, 1, 2 and so on, take stops it after 61 ticks,
                        // and map turns each tick n into 60 - n, so the view sees 60, 59, down to
                        // 0 and then the stream completes. Ticks are produced on the io scheduler
                        // and delivered on the main thread for the view.
                        subscriber =
                                Flowable.interval(0, 1, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .take(count_time + 1)
                                        .map(new Function<Long, Long>() {
                                            @Override
                                            public Long apply(Long aLong) throws Exception {
                                                return count_time - aLong;
                                            }
                                        })
                                        .subscribeWith(new ResourceSubscriber<Long>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                mView.setSendVertifyBtnClickbale(true);
                                                mView.sendVertifyCodeFailure();

                                            }

                                            @Override
                                            public void onComplete() {
                                                mView.setSendVertifyBtnClickbale(true);
                                            }

                                            @Override
                                            protected void onStart() {
                                                super.onStart();
                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                // Ticks that arrive after clearRequest has nulled or
                                                // disposed the field are dropped.
                                                if(subscriber==null||subscriber.isDisposed()){
                                                    return;
                                                }
                                                if(mView!=null){
                                                    mView.refreshTime(aLong);
                                                }
                                            }
                                        });

                    }

                    @Override
                    public void onApiServerException(ApiServerException apiExc) {
                        mView.toast(apiExc.getMessage());
                        // A server-side rejection also stops any countdown still running from an
                        // earlier request.
                        clearRequest();
                        mView.sendVertifyCodeFailure();
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                        mView.setSendVertifyBtnClickbale(true);
                        mView.sendVertifyCodeFailure();
                    }
                }));

    }

    @Override
    public void signInOrRegister(String phoneNum, String verifyCode) {

        // Only the MD5 hash of the verification code is sent, computed by Md5.mD5, alongside the
        // plain phone number.
        addSubscribe(mDataManager
                .getAppService()
                .login(phoneNum,Md5.mD5(verifyCode))
                .compose(RxUtil.rxSchedulerHelper())                    //线程调度
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {

                        // The user is saved in DataManager and RxUser, and push is switched to the
                        // user's ID, before loginSuccess, so the view is told only after that
                        // state is in place.
                        mDataManager.setUserInfo(userInfoBean,userInfoBean.getVerify());
                        rxUser.setUserInfoBean(userInfoBean,userInfoBean.getVerify());
                        DataManager.switchPush(mView.getTContext(),userInfoBean.getId());
                        mView.loginSuccess(userInfoBean);

                    }

                    @Override
                    public void onApiServerException(ApiServerException apiExc) {
                        mView.toast(apiExc.getMessage());
                        // After the toast, code "9006" goes to showLoginError and "9007" to
                        // verifyCodeError. Any other code goes to showError.
                        if(apiExc.getCode()
                                .equals("9006")){
                            mView.showLoginError(apiExc.getMessage());
                        }else if(apiExc.getCode()
                                .equals("9007")){
                            mView.verifyCodeError();
                        }else {
                            mView.showError(apiExc.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // Errors other than server exceptions are left to CommonSubscriber's own
                        // handling.
                        super.onError(originalThrowable);
                    }
                }));

    }


    @Override
    public void clearRequest() {
        // Can be called with no countdown: dispose is skipped when the field is null or already
        // disposed, and the field is always nulled afterwards.
        if(subscriber!=null&&!subscriber.isDisposed()){
            subscriber.dispose();
        }
        subscriber=null;
    }

    @Override
    public void unSubscribe() {
        // The countdown was never passed to addSubscribe, so it is disposed here, ahead of the
        // parent's cleanup.
        clearRequest();
        super.unSubscribe();
    }
}
