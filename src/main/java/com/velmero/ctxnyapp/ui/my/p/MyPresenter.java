/*
 * Loads the current user's profile for the main personal screen and passes the result on. The
 * response is saved into DataManager and the shared RxUser, switchPush is called with the user id,
 * and only then is the view told. The request is scheduled with RxUtil.rxSchedulerHelper and
 * registered through addSubscribe from RxPresenter.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import javax.inject.Inject;

public class MyPresenter extends RxPresenter<MyContract.View> implements MyContract.Presenter {

    private DataManager mDataManager;
    private RxUser mRxUser;

    @Inject
    public MyPresenter(DataManager dataManager, RxUser mrxuser) {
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
                                // Both stores get the same response and its verify value, so they
                                // agree after each load.
                                mDataManager.setUserInfo(response, response.getVerify());
                                mRxUser.setUserInfoBean(response, response.getVerify());
                                /** 切换用户*/
                                DataManager.switchPush(mView.getTContext(), response.getId());
                                mView.getUserInfoSuccess(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures get only the default CommonSubscriber handling; no view
                                // callback is made.
                                super.onError(e);

                            }
                        })
        );
    }
}
