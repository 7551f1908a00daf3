/*
 * Collects a rating, text and up to one photo per pick for a charging order, and submits them
 * through the presenter. Star changes update score. Each upload result adds its uuid to
 * imgUidList, and deleting a photo removes that uuid. doSubmit sends the order id, score, text and
 * the joined uuid string to chargeScore. A successful score shows a share popup, and every share
 * outcome except onStart ends in gotoMainAct. That method either returns to MainActivity and posts
 * event 14, or simply closes this page. The order bean and origin are restored only from
 * savedInstanceState.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jph.takephoto.compress.CompressConfig;
import com.m2.utils.ActivityUtils;
import com.m2.widget.takephoto.BottomMenuTakePhoto;
import com.m2.widget.takephoto.ITakePhotoListener;
import com.m2.widget.takephoto.PhotoBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.pop.PopSharePileCharge;
import com.velmero.ctxnyapp.ui.charge.p.CommentContract;
import com.velmero.ctxnyapp.ui.charge.p.CommentPresenter;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.M2RatingBar;
import com.velmero.ctxnyapp.widget.takephoto.AdaMakePic;
import com.velmero.ctxnyapp.widget.takephoto.IMakePic;
import com.velmero.ctxnyapp.widget.takephoto.OnImageUploadListener;
import com.velmero.ctxnyapp.widget.takephoto.TPhotoInfo;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;
import com.velmero.ctxnyapp.wxapi.MSocialShareListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChargeCommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View, IMakePic {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.attitudeMRat)
    M2RatingBar mAttitudeMRat;
    @BindView(R.id.charged_comment_et)
    EditText mChargedCommentEt;
    @BindView(R.id.rv_addphoto)
    RecyclerView mRvAddphoto;
    @BindView(R.id.charging_stop_tv)
    TextView mChargingStopTv;


    private String img = "";
    /**
     * Starts at 5 to match setStar(5f), so a submit without touching the stars sends 5.
     */
    private Integer score = 5;
    AdaMakePic adaMakePic;
    OnImageUploadListener mImageUploadListener;
    ArrayList<TPhotoInfo> photoInfos = new ArrayList<>();
    /**
     * Holds uuids in upload order; getImgs joins them for the submit call.
     */
    List<String> imgUidList = new ArrayList<>();//已上传图片的uuid
    private ChargeInfoBean mChargeInfoBean;
    private String info;
    /**
     * Decides where gotoMainAct goes. Any value other than "charge_finished" just closes this
     * page.
     */
    private String from = "charge_finished";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_comment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("评论");
        mHeadview.closeAct(this);
        mAttitudeMRat.setOnRatingChangeListener(new M2RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int ratingCount) {
                score = ratingCount;
            }
        });
        // Only a saved state fills mChargeInfoBean ("name") and from ("page"). Without one the
        // bean stays null, and doSubmit shows the order-failure toast instead of calling the
        // presenter.
        if(savedInstanceState != null){
            mChargeInfoBean = savedInstanceState.getParcelable("name");
            from = savedInstanceState.getString("page", "charge_finished");
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAddphoto.setLayoutManager(mLayoutManager);


        // The activity passes itself as the IMakePic callback, so the adapter's add and delete
        // actions come back through takePic and delPic.
        adaMakePic = new AdaMakePic(this, this, photoInfos);
        mRvAddphoto.setAdapter(adaMakePic);
        mAttitudeMRat.setStar(5f);
        mChargingStopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
    }

    private void doSubmit() {
        // Text is read at submit time, so edits made until the button is pressed are included.
        info = mChargedCommentEt.getText().toString();
        MLog.d("score-----> " + score);
        // Two uploads "a" and "b" give "a,b," with a trailing comma; no uploads give "".
        String imgId = getImgs();
        // A missing bean or an empty order id stops the request and only shows a toast.
        if (mChargeInfoBean != null && !TextUtils.isEmpty(mChargeInfoBean.getOrderId())){
            mPresenter.chargeScore(mChargeInfoBean.getOrderId(), score, info, imgId);
        }else {
            ToastUtils.showLongToast(this,"获取订单失败");
        }
    }

    @Override
    public void chargeScoreSuccess(String msg) {
        ToastUtils.showLongToast(this,"评论成功");
        // Sharing is offered only after the score call reports success.
        beginShare();
    }

    private void beginShare() {
        // Share success, error, cancel and dismiss each call gotoMainAct, so the page is left
        // whatever the user does with the popup.
        PopSharePileCharge pop = new PopSharePileCharge(this, "示例充电", "我刚刚使用示例充电APP给汽车充电，方便快捷，看来新能源车买对了！邀请您一起来使用！", "", Constants.getCompleteUrlLink("/downloadApp.do"), new MSocialShareListener(){
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showLongToast(ChargeCommentActivity.this, "分享成功");
                gotoMainAct();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                gotoMainAct();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                gotoMainAct();
            }

            @Override
            public void onDismiss() {
                gotoMainAct();
            }
        });
        pop.show();
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void gotoMainAct(){
        if(from.equals("charge_finished")){
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops
            // activities above it; event 14 is posted after that navigation call.
            ActivityUtils.getInstance().skipActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, MainActivity.class);
            EventBus.getDefault().post(new BusEvent(14, new Bundle()));
        }else {
            ActivityUtils.getInstance().closeSelf(this);
        }
    }

    @Override
    public void uploadImageListCallBack(List<TPhotoInfo> baseResponse) {
        // The listener registered through setPicUploadListener gets the full result first.
        if (mImageUploadListener != null) {
            mImageUploadListener.onImageUploadList(baseResponse);
        }
        if (baseResponse != null && baseResponse.size() > 0) {
            // Only the first uuid of each result is kept, which fits the limit of one photo per
            // pick set in take().
            imgUidList.add(baseResponse.get(0).getUuid());//获取uuid
        }
        // The return value is discarded, so this call only logs the current joined ids.
        getImgs();
    }

    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        mImageUploadListener = onImageUploadListener;
    }

    @Override
    public void takePic() {
        take();
    }

    @Override
    public void delPic(TPhotoInfo photoInfo) {
        MLog.d("删除的img url id----> " + photoInfo.getUuid());
        // remove(Object) drops the first matching uuid. A photo whose uuid was never recorded
        // leaves the list unchanged.
        if (imgUidList != null && imgUidList.contains(photoInfo.getUuid())) {
            imgUidList.remove(photoInfo.getUuid());
        }
        getImgs();
    }

    private String getImgs() {
        // Both a null and an empty list yield "", so callers always get a non-null string.
        if (imgUidList == null) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < imgUidList.size(); i++) {
                sb.append(imgUidList.get(i)).append(",");
            }
            MLog.d("img id: " + sb.toString());
            return sb.toString();
        }
    }

    private void take() {
        // Photos are compressed with a pixel cap of 100 * 1024 = 102 400 and a limit of one per
        // pick. A success hands them to mPresenter.uploadImage, a failure only toasts, and a
        // cancel does nothing.
        BottomMenuTakePhoto dialog = new BottomMenuTakePhoto.Builder()
                .setCompressConfig(new CompressConfig.Builder().enablePixelCompress(true).enableQualityCompress(true).setMaxPixel(100 * 1024).create())
                .setLimitCounts(1)
                .setITakePhotoListener(new ITakePhotoListener() {
                    @Override
                    public void takeSuccess(List<PhotoBean> result) {
                        mPresenter.uploadImage(result);
                    }

                    @Override
                    public void takeFail(List<PhotoBean> result, String msg) {
                        ToastUtils.showLongToast(ChargeCommentActivity.this, "图片上传失败");
                    }

                    @Override
                    public void takeCancel() {

                    }
                }).build();
        dialog.show(getSupportFragmentManager());
    }
}
