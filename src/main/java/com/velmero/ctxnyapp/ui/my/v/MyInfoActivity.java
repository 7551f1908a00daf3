/*
 * Edits the user's profile: nickname, birthday and head image. getUserInfo loads the profile once,
 * and getUserInfoSuccess fills both the fields and the views. After that, the birthday picker and
 * the photo upload overwrite birthday and headImg, and doSubmit sends the three values through
 * modify. The fields hold what will be sent; only nickName is reread from the text box at submit
 * time. After modifySuccess the screen posts BusEvent code 3 and closes.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.m2.utils.ActivityUtils;
import com.m2.widget.takephoto.BottomMenuTakePhoto;
import com.m2.widget.takephoto.ITakePhotoListener;
import com.m2.widget.takephoto.PhotoBean;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.ui.my.p.MyInfoContract;
import com.velmero.ctxnyapp.ui.my.p.MyInfoPresenter;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.util.URLUtils;
import com.velmero.ctxnyapp.widget.CircleImageView;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.takephoto.TPhotoInfo;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.View {
    @Inject
    DataManager mDataManager;
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.head_img_rl)
    RelativeLayout mHeadImgRl;
    @BindView(R.id.username_tv)
    TextView mUsernameTv;
    @BindView(R.id.nickname_et)
    ClearEditText mNicknameEt;
    @BindView(R.id.birthdaty_tv)
    TextView mBirthdatyTv;
    @BindView(R.id.arrow_right_img)
    ImageView mArrowRightImg;
    @BindView(R.id.birth_rl)
    RelativeLayout mBirthRl;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @Inject
    RxUser mRxUser;
    /**
     * Holds the uuid returned by the upload, not a URL. The picture shown comes separately, from
     * getHeadImgUrl or from a local file path.
     */
    private String headImg;
    /**
     * yyyy-MM-dd text, taken either from the loaded profile or from the picker.
     */
    private String birthday;
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("个人信息");
        mHeadview.closeAct(this);
        // Loaded once: the callback rewrites the fields, so a reload on returning from the photo
        // screens would replace unsaved edits.
        mPresenter.getUserInfo(mRxUser.getId());
        mHeadImgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headImgUpload();
            }
        });
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
    }

    private void doSubmit() {
        // The nickname is taken from the text box at submit time, while birthday and headImg come
        // from the fields set by the load, the picker and the upload.
        nickName = mNicknameEt.getText().toString();
        // The checks run in the order nickname, birthday, head image, and the first empty one
        // shows its toast and returns. So modify is only called when all three are set, and a
        // profile loaded without a head image cannot be saved until a photo is uploaded.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showLongToast(MyInfoActivity.this, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.showLongToast(MyInfoActivity.this, "请选择生日");
            return;
        }
        if (TextUtils.isEmpty(headImg)) {
            ToastUtils.showLongToast(MyInfoActivity.this, "请上传头像");
            return;
        }
        mPresenter.modify(mRxUser.getId(), headImg
                , nickName, birthday);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick(R.id.birth_rl)
    public void birthDay() {
        Calendar calendar = Calendar.getInstance();
        // setType shows only year, month and day. The year range runs from 50 years before the
        // current year up to the current year, so in a year Y it spans Y-50 to Y.
        TimePickerView pvTime = new TimePickerView.Builder(MyInfoActivity.this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A date that is not before the current moment gets a toast and leaves
                        // birthday and its text unchanged.
                        if (date.before(new Date())) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            birthday = format.format(date);
                            mBirthdatyTv.setText(birthday);
                        } else {
                            ToastUtils.showLongToast(MyInfoActivity.this, "生日日期选择有误");
                        }
                    }
                })
                .setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR)) //设置年份范围
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // The picker opens on today's date instead of on the loaded birthday.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 头像
     */
    private void headImgUpload() {
        // Photos are cropped to a 1080 by 1080 square and compressed by pixels and quality, with a
        // size limit of 100 * 1024.
        BottomMenuTakePhoto dialog = new BottomMenuTakePhoto.Builder()
                .setCropOptions(new CropOptions.Builder().
                        setWithOwnCrop(false).
                        setAspectX(1080).
                        setAspectY(1080).
                        setOutputX(1080).
                        setOutputY(1080).
                        create())
                .setCompressConfig(new CompressConfig.Builder().
                        enablePixelCompress(true).
                        enableQualityCompress(true).
                        setMaxSize(100 * 1024).
                        create())
                .setITakePhotoListener(new ITakePhotoListener() {
                    @Override
                    public void takeSuccess(List<PhotoBean> photoInfo) {
                        // The picked photos go to the presenter for upload, and the result returns
                        // through uploadImageListCallBack.
                        mPresenter.uploadImage(photoInfo);
                    }

                    @Override
                    public void takeCancel() {

                    }

                    @Override
                    public void takeFail(List<PhotoBean> photoInfo, String msg) {
                        ToastUtils.showLongToast(MyInfoActivity.this, "操作失败");
                    }
                })
                .build();

        // When this activity is embedded in a parent FragmentActivity, the dialog is shown through
        // the parent's fragment manager; otherwise it uses this activity's own.
        if (getParent() instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) getParent()).getSupportFragmentManager());
        } else {
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // On a null result the fields stay as they were, so a first load that returns null leaves
        // them null and submit will ask for every value.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getHeadImgUrl())) {
                ImageLoader.load(MyInfoActivity.this, URLUtils.getURL(result.getHeadImgUrl()), mHeadImg);
            }
            nickName = result.getNickName();
            birthday = result.getBirthday();
            headImg = result.getHeadImg();
            mUsernameTv.setText(result.getMaskAccount() + "");
            mNicknameEt.setText(result.getNickName() + "");
            mBirthdatyTv.setText(result.getBirthday() + "");
            if (!TextUtils.isEmpty(nickName)) {
                // Places the cursor after the loaded nickname.
                mNicknameEt.setSelection(nickName.length());
            }
        }
    }

    @Override
    public void uploadImageListCallBack(List<TPhotoInfo> baseResponse) {
        // Only the first uploaded photo counts. headImg takes its uuid, and the preview uses the
        // compressed path if there is one, else the original path, else null.
        if (baseResponse != null && baseResponse.size() > 0) {
            headImg = baseResponse.get(0).getUuid();
            String url = null;
            if (!TextUtils.isEmpty(baseResponse.get(0).getCompressPath())) {
                url = baseResponse.get(0).getCompressPath();
            } else if (!TextUtils.isEmpty(baseResponse.get(0).getOriginalPath())) {
                url = baseResponse.get(0).getOriginalPath();
            }
            ImageLoader.load(MyInfoActivity.this, url, mHeadImg);
            MLog.d("fileId:" + baseResponse.get(0).getUuid() + "  url ------  >   " + baseResponse.get(0).getImgUrl());

        }
    }

    @Override
    public void modifySuccess(UserInfoBean result) {
        ToastUtils.showLongToast(MyInfoActivity.this, "修改成功");
        // Code 3 with an empty bundle tells listeners the profile was saved. It is posted before
        // the screen closes.
        EventBus.getDefault().post(new BusEvent(3, new Bundle()));
        ActivityUtils.getInstance().closeSelf(this);

    }
}
