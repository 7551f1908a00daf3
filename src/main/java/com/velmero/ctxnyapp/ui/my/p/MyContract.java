/*
 * Contract for loading one user's profile by id, with a view callback that receives the loaded
 * UserInfoBean.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

public interface MyContract {

    interface Presenter extends BasePresenter<View> {

        void getUserInfo(String userId);
    }

    interface View extends BaseView {

        void getUserInfoSuccess(UserInfoBean userInfo);
    }
}
