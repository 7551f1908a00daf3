/*
 * Contract for the profile screen: the presenter loads a profile, saves edits and uploads photos,
 * and each request is answered by one view callback.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.m2.widget.takephoto.PhotoBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.widget.takephoto.TPhotoInfo;

import java.util.List;

public interface MyInfoContract {

    interface Presenter extends BasePresenter<View> {

        void getUserInfo(String userId);

        void modify(String id, String headImg, String nickName, String birthday);

        /**
         * Takes PhotoBean items and answers through uploadImageListCallBack with a list of
         * TPhotoInfo, a different type.
         */
        void uploadImage(List<PhotoBean> data);
    }

    interface View extends BaseView {

        void getUserInfoSuccess(UserInfoBean userInfo);

        void modifySuccess(UserInfoBean userInfo);

        void uploadImageListCallBack(List<TPhotoInfo> data);
    }
}
