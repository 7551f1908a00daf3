/*
 * Runs the user's "my" home screen. It shows the avatar and nickname, and turns taps on its rows
 * into screen changes, web pages, a dial prompt or a logout. onResume asks the presenter for user
 * info only while needRequest is true, and the presenter replies through getUserInfoSuccess. A
 * confirmed logout clears needRequest. An EventBus event of type 7 sets it again, and type 3
 * refetches at once. Events only arrive because isEventBusUsed returns true.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m2.utils.ActivityUtils;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.my.p.MyContract;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;
import com.velmero.ctxnyapp.ui.web.v.MyChargeRecordActivity;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.URLUtils;
import com.velmero.ctxnyapp.widget.CircleImageView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主页面
 */
public class MyActivity extends BaseActivity<MyPresenter> implements MyContract.View {


    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.user_account_tv)
    TextView mUserAccountTv;
    @BindView(R.id.use_account_rl)
    RelativeLayout mUseAccountRl;
    @BindView(R.id.use_record_rl)
    RelativeLayout mUseRecordRl;
    @BindView(R.id.user_password_rl)
    RelativeLayout mUserPasswordRl;
    @BindView(R.id.user_address_rl)
    RelativeLayout mUserAddressRl;
    @BindView(R.id.user_help_rl)
    RelativeLayout mUserHelpRl;
    @BindView(R.id.user_message_rl)
    RelativeLayout mUserMessageRl;
    @BindView(R.id.use_account_img)
    ImageView mUseAccountImg;
    @BindView(R.id.use_record_img)
    ImageView mUseRecordImg;
    @BindView(R.id.ic_user_password_img)
    ImageView mIcUserPasswordImg;
    @BindView(R.id.ic_user_address_img)
    ImageView mIcUserAddressImg;
    @BindView(R.id.ic_user_help_img)
    ImageView mIcUserHelpImg;
    @BindView(R.id.ic_user_message_img)
    ImageView mIcUserMessageImg;
    @BindView(R.id.user_setting_rl)
    RelativeLayout mUserSettingRl;
    @BindView(R.id.ic_user_setting_img)
    ImageView mIcUserSettingImg;
    @Inject
    RxUser mRxUser;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.login_out_tv)
    TextView mLoginOutTv;
    @BindView(R.id.user_info_rl)
    RelativeLayout mUserInfoRl;
    /**
     * Gates the user-info request in onResume; it starts true, becomes false on a confirmed
     * logout, and becomes true again on a type 7 event.
     */
    private boolean needRequest=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading=false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After logout this stays false, so coming back to the screen requests nothing for the
        // cleared user until a type 7 event re-arms it.
        if (needRequest) {
            mPresenter.getUserInfo(mRxUser.getId());
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * All listed ids share this one handler, and the switch below picks the action by view id.
     */
    @OnClick({R.id.use_account_rl, R.id.use_record_rl,
            R.id.user_password_rl, R.id.user_address_rl, R.id.user_help_rl,
            R.id.user_message_rl,R.id.user_setting_rl,R.id.user_info_rl,
            R.id.service_img, R.id.login_out_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.user_info_rl:
                ActivityUtils.getInstance().showActivity(this,MyInfoActivity.class);
                break;
            case R.id.service_img://服务电話
                // Without system info, tapping the service icon does nothing and no dialog is
                // shown.
                if (mDataManager.getSystemInfoBean() !=null){
                    String phone=mDataManager.getSystemInfoBean().getTelephone();
                    // An empty or null telephone falls back to the fixed number below.
                    if (TextUtils.isEmpty(phone)){
                        //直接写死
                        phone="02900000000";
                    }
                    // phone is reassigned above and so is not effectively final; the anonymous
                    // listener needs this final copy.
                    String finalPhone = phone;
                    // The listener is passed next to the second button label "呼叫", while the
                    // cancel label gets null.
                    XMessage.confirm(this, "", "" + phone, "取消", null, "呼叫", new XCallbackListener() {
                        @Override
                        protected void callback(Object... obj) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // call itself is left to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));//跳转到拨号界面
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.use_account_rl://我的账户余额
                ActivityUtils.getInstance().showActivity(this, MyAccountActivity.class);
                break;
            case R.id.use_record_rl://充电记录
              Intent intent=new Intent(this,MyChargeRecordActivity.class);
                intent.putExtra("h5_tag", "charge_record");
                intent.putExtra("h5_title", "充电记录");
                // The user id goes into the query string, for example id 42 gives
                // "/toChargeLogList.do?accountId=42" before getCompleteUrlLink completes it, which
                // is why h5_need_userid is false.
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/toChargeLogList.do?accountId=" + mRxUser.getId()));
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
                break;
            case R.id.user_password_rl://支付密码
                ActivityUtils.getInstance().showActivity(this, MyPayPwdActivity.class);
                break;
            case R.id.user_address_rl://我的地址
                Bundle bundle = new Bundle();
                bundle.putString("page", "address_myaccount");
                ActivityUtils.getInstance().showActivity(this, MyAddressActivity.class, bundle);
                break;
            case R.id.user_help_rl://帮助中心
                Intent help = new Intent(this, WebActivity.class);
                help.putExtra("h5_tag", "help_center");
                help.putExtra("h5_title", "使用帮助");
                // The help page URL carries no account id, unlike the charge-record and message
                // pages.
                help.putExtra("h5_url", Constants.getCompleteUrlLink("/toUseHelp.do?actionType=HelpList"));
                help.putExtra("h5_need_userid", false);
                startActivity(help);
                break;
            case R.id.user_message_rl://消息中心
                Intent message = new Intent(this, WebActivity.class);
                message.putExtra("h5_tag", "message_center");
                message.putExtra("h5_title", "消息中心");
                // As with charge records, the account id is already in the URL, so the web screen
                // is told not to add it.
                message.putExtra("h5_url", Constants.getCompleteUrlLink("/toMyMessageList.do?accountId=" + mRxUser.getId()));
                message.putExtra("h5_need_userid", false);
                startActivity(message);
                break;
            case R.id.user_setting_rl://系统设置
                ActivityUtils.getInstance().showActivity(this, MySettingActivity.class);
                break;
            case R.id.login_out_tv:
                XMessage.confirm(this, "确认退出？", "取消", null, "确认", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        // needRequest is cleared first, so later resumes skip the info request.
                        // Both user stores are then cleared, and push is switched using the id
                        // read from mDataManager after that clear. Only then does the screen toast
                        // and open login.
                        needRequest=false;
                        mRxUser.clearUserInfo();
                        mDataManager.clearUserInfo();
                        DataManager.switchPush(MyActivity.this,mDataManager.getUserInfo().getId());
                        ToastUtils.showLongToast(MyActivity.this,"退出成功");
                        ActivityUtils.getInstance().showActivity(MyActivity.this, LoginActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result keeps whatever avatar and nickname were already shown.
        if (result == null) {
            return;
        }
        // An empty avatar URL skips loading, which leaves the current image in place.
        if (!TextUtils.isEmpty(result.getHeadImgUrl())) {
            ImageLoader.load(this, URLUtils.getURL(result.getHeadImgUrl()), mHeadImg);//头像
        }
        // String concatenation turns a null nickname into the text "null" rather than throwing.
        mUserAccountTv.setText("" + result.getNickName());
    }

    @Override
    protected boolean isEventBusUsed() {
        // Returning true registers this activity with EventBus so onEvent receives BusEvent posts.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent bus) {
        // Type 3 refetches whatever needRequest holds, type 7 only re-arms the next onResume
        // fetch, and every other type is ignored.
        if (bus.getType() == 3) {
            mPresenter.getUserInfo(mRxUser.getId());
        }else if (bus.getType() == 7){
            needRequest=true;
        }
    }

}
