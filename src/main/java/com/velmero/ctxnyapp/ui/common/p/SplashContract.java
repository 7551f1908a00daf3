/*
 * Contract between the splash-style screens and their presenter: the view receives system info and
 * navigation callbacks, and the presenter fetches the system info.
 */
package com.velmero.ctxnyapp.ui.common.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.SystemInfoBean;

public interface SplashContract {

    interface View extends BaseView {
        void setSystemInfo(SystemInfoBean systemInfo);

        void moveToNext();

        void askForUpdate();

        void getSystermInfo();
    }

    interface Presenter extends BasePresenter<View> {

        void getSystermInfo();
    }
}
