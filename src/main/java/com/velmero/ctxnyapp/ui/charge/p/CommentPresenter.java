/*
 * Handles the comment screen. chargeScore forwards a rating request like the other presenters do.
 * uploadImage sends photos in one multipart form request and matches the returned file ids back to
 * the photos. On upload, photos whose files exist become form parts and are remembered in
 * sentPhotos, and the body goes to the upload service. The reply's id list is zipped with
 * sentPhotos, and each pair becomes a TPhotoInfo delivered to uploadImageListCallBack. The view
 * gets that callback on every outcome: null on failure, otherwise the list.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import android.text.TextUtils;

import com.m2.widget.takephoto.PhotoBean;
import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.FileUUID;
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

public class CommentPresenter extends RxPresenter<CommentContract.View> implements CommentContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public CommentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void chargeScore(String chargeId, Integer score, String information, String img) {
        addSubscribe(mDataManager.getAppService().chargeScore(chargeId, score, information, img)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.chargeScoreSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void uploadImage(List<PhotoBean> photoBeanList) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Holds only the photos actually attached, in attach order, so the zip step below can
        // match them position by position against the returned id list.
        final List<PhotoBean> sentPhotos = new ArrayList<>();
        for (int i = 0; i < photoBeanList.size(); i++) {
            PhotoBean photoBean = photoBeanList.get(i);
            String filePath = photoBean.getCompressPath();
            // TextUtils.isEmpty treats null and "" alike, so a photo with no compressed copy falls
            // back to its original file.
            if (TextUtils.isEmpty(filePath)) {
                filePath = photoBean.getOriginalPath();
            }
            File file = new File(filePath);
            // A missing file is skipped without error, so the form can end up with fewer parts
            // than photos were given.
            if (!file.exists()) {
                continue;
            }
            sentPhotos.add(photoBean);
            String path = file.getName();
            // Keeps only the last 80 characters of the file name, so the extension survives. For
            // example, a 100-character name keeps characters 20 to 99.
            if (path.length() > 80) {
                path = path.substring(path.length() - 80);
            }
            // The part name uses the index in the input list, so skipped files leave gaps. For
            // example, if photo 1 is missing, the parts are addPoto0 and addPoto2.
            builder.addFormDataPart("addPoto" + i, path,
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        // If no file was attached, OkHttp's build throws IllegalStateException here, before any
        // request is made, and it propagates out of uploadImage.
        RequestBody requestBody = builder.build();
        Flowable<FileUUID> uuidFlowable = mDataManager.getAppService().upload(requestBody)
                .compose(RxUtil.<FileUUID>rxSchedulerHelper());
        // Unwraps each FileUUID into its id list so it has the same shape as the photo list for
        // zipping.
        Flowable<List<String>> flowableUUid = uuidFlowable.flatMap(new Function<FileUUID, Flowable<List<String>>>() {
            @Override
            public Flowable<List<String>> apply(FileUUID fileUUID) throws Exception {
                return Flowable.just(fileUUID.getFileIdList());
            }
        });
        // A single emission of the attached-photo list. zip pairs it with the first id list, so at
        // most one result is produced.
        Flowable<List<PhotoBean>> flowablePath = Flowable.just(sentPhotos);
        addSubscribe(Flowable.zip(flowablePath, flowableUUid, new BiFunction<List<PhotoBean>, List<String>, List<TPhotoInfo>>() {
            @Override
            public List<TPhotoInfo> apply(List<PhotoBean> photoBeanList, List<String> uuids) throws Exception {
                List<TPhotoInfo> photos = new ArrayList<>();
                // If the counts differ, an empty list is returned instead of an error, and
                // onSuccess still runs. For example, 3 photos sent with 2 ids back gives an empty
                // list.
                if(photoBeanList.size() == uuids.size()) {
                    for(int i=0; i < photoBeanList.size(); i++) {
                        TPhotoInfo tPhotoInfo = new TPhotoInfo();
                        // Both local paths are copied next to the id, so the view keeps the files
                        // it showed along with the returned id.
                        tPhotoInfo.setCompressPath(photoBeanList.get(i).getCompressPath());
                        tPhotoInfo.setOriginalPath(photoBeanList.get(i).getOriginalPath());
                        tPhotoInfo.setUuid(uuids.get(i));
                        photos.add(tPhotoInfo);
                    }
                }
                return photos;
            }
        }).subscribeWith(new CommonSubscriber<List<TPhotoInfo>>(mView){
            @Override
            public void onSuccess(List<TPhotoInfo> baseResponse) {
                mView.uploadImageListCallBack(baseResponse);
            }

            @Override
            public void onError(Throwable originalThrowable) {
                // The view is called before the default error handling. Null therefore marks a
                // failed upload, while an empty list marks a count mismatch.
                mView.uploadImageListCallBack(null);
                super.onError(originalThrowable);
            }
        }));
    }
}
