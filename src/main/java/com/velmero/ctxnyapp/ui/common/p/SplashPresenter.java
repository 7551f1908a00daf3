/*
 * Fetches system info from the app service on the schedulers set by RxUtil and hands it to the
 * view. On success the bean is stored in DataManager before the view is told. On failure the base
 * subscriber's error handling runs first, and then the view still gets null, so a view such as
 * SplashActivity moves on either way.
 */
package com.velmero.ctxnyapp.ui.common.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.SystemInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getSystermInfo() {
        // Wrapping the chain in addSubscribe hands the subscription to the RxPresenter base rather
        // than dropping it.
        addSubscribe(mDataManager.getAppService().systemInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<SystemInfoBean>(mView) {
                    @Override
                    public void onSuccess(SystemInfoBean systemInfoBean) {
                        mDataManager.setSystemInfo(systemInfoBean);
                        mView.setSystemInfo(systemInfoBean);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                        mView.setSystemInfo(null);
                    }
                }));
    }

}
