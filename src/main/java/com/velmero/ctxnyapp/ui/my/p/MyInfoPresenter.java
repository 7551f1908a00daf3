/*
 * Drives the personal-info screen: it loads the user profile, uploads picked photos in one
 * multipart request, and submits profile edits, reporting each outcome to the attached view. Every
 * request comes from the DataManager app service, is composed with RxUtil.rxSchedulerHelper, and
 * is passed to addSubscribe of the base RxPresenter. A profile returned by a load or an edit is
 * written to DataManager and to the shared RxUser before switchPush is called with its id and
 * before the view is notified, so both stores already hold the new user when the view callback
 * runs.
 */
package com.velmero.ctxnyapp.ui.my.p;

import android.text.TextUtils;

import com.m2.widget.takephoto.PhotoBean;
import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.FileUUID;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;
import com.velmero.ctxnyapp.widget.takephoto.TPhotoInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoPresenter extends RxPresenter<MyInfoContract.View> implements MyInfoContract.Presenter {
    /**
     * Supplies the app service and stores the persisted user info; set once by the injected
     * constructor.
     */
    private DataManager mDataManager;
    /**
     * Shared user holder, updated alongside DataManager after each profile load or edit.
     */
    private RxUser mRxUser;

    @Inject
    public MyInfoPresenter(DataManager dataManager, RxUser mrxuser) {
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
                                // DataManager is updated first, then RxUser, both with the verify
                                // value from the same response, so the two copies match before the
                                // view sees the result.
                                mDataManager.setUserInfo(response, response.getVerify());
                                mRxUser.setUserInfoBean(response, response.getVerify());
                                /** 切换用户*/
                                DataManager.switchPush(mView.getTContext(), response.getId());
                                // The view is told last, after both stores and the push binding
                                // have been updated, so its handler can read the new user from
                                // either store.
                                mView.getUserInfoSuccess(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the shared CommonSubscriber handling runs; the view gets no
                                // separate failure callback here.
                                super.onError(e);

                            }
                        })
        );
    }

    /**
     * Builds one multipart form from the photos whose file exists, uploads it, and pairs each sent
     * photo with a returned file id by position. Photos whose file is missing are left out of both
     * the form and sentPhotos.
     */
    @Override
    public void uploadImage(final List<PhotoBean> photos) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Holds the photos actually added to the form, in form order, so their indexes line up
        // with the id list the server returns.
        final List<PhotoBean> sentPhotos = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            PhotoBean photoBean = photos.get(i);
            //图片路径
            String path = photoBean.getCompressPath();
            // The compressed copy is preferred, and the original path is used when no compressed
            // path is set (null or empty).
            if (TextUtils.isEmpty(path)) {
                path = photoBean.getOriginalPath();
            }
            File file = new File(path);
            if (file.exists()) {
                sentPhotos.add(photoBean);
                String fileName = file.getName();
                // Long names keep only their last 80 characters, which keeps the extension. For
                // example, a 95-character name loses its first 15 characters.
                if (fileName.length() > 80) {
                    fileName = fileName.substring(fileName.length() - 80);
                }
                // Part names use the index in the input list, not in sentPhotos. If photo 1 is
                // skipped, the parts are addPoto0 and addPoto2.
                builder.addFormDataPart("addPoto" + i, fileName, RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        RequestBody requestBody = builder.build();
        // The upload response is reduced to its file id list, emitted once for the single
        // response.
        Flowable<List<String>> flowable = mDataManager.getAppService().upload(requestBody).compose(RxUtil.<FileUUID>rxSchedulerHelper())
                .flatMap(new Function<FileUUID, Flowable<List<String>>>() {
                    @Override
                    public Flowable<List<String>> apply(FileUUID fileUUID) throws Exception {
                        return Flowable.just(fileUUID.getFileIdList());
                    }
                });

        // Wraps the already-built list so that zip can combine it with the upload result; it emits
        // exactly one item.
        Flowable<List<PhotoBean>> source = Flowable.just(sentPhotos);

        // zip pairs the single id list with sentPhotos. If the upload fails, the combiner is
        // skipped and the error goes to onError.
        addSubscribe(Flowable.zip(source, flowable, new BiFunction<List<PhotoBean>, List<String>, List<TPhotoInfo>>() {
            @Override
            public List<TPhotoInfo> apply(List<PhotoBean> photoBeen, List<String> strings) throws Exception {
                List<TPhotoInfo> photos = new ArrayList<>();
                // Ids are matched to photos only when the counts agree. On a mismatch, such as 3
                // photos and 2 ids, the result is an empty list rather than a partial one, and
                // onSuccess still runs.
                if (photoBeen.size() == strings.size()) {
                    for (int i = 0; i < photoBeen.size(); i++) {
                        TPhotoInfo tPhotoInfo = new TPhotoInfo();
                        tPhotoInfo.setCompressPath(photoBeen.get(i).getCompressPath());
                        tPhotoInfo.setOriginalPath(photoBeen.get(i).getOriginalPath());
                        tPhotoInfo.setUuid(strings.get(i));
                        photos.add(tPhotoInfo);
                    }
                }
                return photos;
            }
        }).subscribeWith(new CommonSubscriber<List<TPhotoInfo>>(mView) {

            @Override
            public void onSuccess(List<TPhotoInfo> tPhotoInfos) {
                mView.uploadImageListCallBack(tPhotoInfos);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view receives null, which differs from the empty list a count
                // mismatch yields, so callers must handle both.
                mView.uploadImageListCallBack(null);
                super.onError(e);
            }
        }));
    }

    /**
     * Submits the edited fields. On success the returned profile is handled the same way as in
     * getUserInfo: both stores are updated, switchPush is called, then the view is notified.
     */
    @Override
    public void modify(String id, String headImg, String name, String birthday) {
        addSubscribe(mDataManager.getAppService().modify(id, headImg, name, birthday)
                        .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                            @Override
                            public void onSuccess(UserInfoBean userInfoBean) {
                                mDataManager.setUserInfo(userInfoBean, userInfoBean.getVerify());
                                mRxUser.setUserInfoBean(userInfoBean, userInfoBean.getVerify());
                                /** 切换用户*/
                                DataManager.switchPush(mView.getTContext(), userInfoBean.getId());
                                mView.modifySuccess(userInfoBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }
}
