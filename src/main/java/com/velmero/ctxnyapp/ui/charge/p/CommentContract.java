/*
 * Pairs a presenter with its view: the presenter takes a score, text and image string for a charge
 * id, or photos to upload, and the view receives each result through its own callback.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.m2.widget.takephoto.PhotoBean;
import com.velmero.ctxnyapp.widget.takephoto.TPhotoInfo;

import java.util.List;

public interface CommentContract {
    interface Presenter extends BasePresenter<View> {
        void chargeScore(String chargeId, Integer score, String information, String img);
        void uploadImage(List<PhotoBean> photoBeanList);
    }
    interface View extends BaseView {
        void chargeScoreSuccess(String result);
        void uploadImageListCallBack(List<TPhotoInfo> photoBeanList);
    }
}
