/*
 * Builds the user-centre screen: it loads the signed-in user's avatar and nickname and turns taps
 * on its rows into navigation, a dial prompt or sign-out. Dependencies arrive through initInject,
 * and onResume asks the presenter for the user's info. The result comes back through the
 * MyContract.View callback getUserInfoSuccess. The needRequest flag is shared by onResume, the
 * sign-out confirmation and onEvent, and it decides whether coming back to the screen triggers a
 * new request. Most rows open either a native activity or WebActivity with an h5_url built from
 * Constants.getCompleteUrlLink.
 */
package com.velmero.ctxnyapp.ui.main.my;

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
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.my.p.MyContract;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;
import com.velmero.ctxnyapp.ui.my.v.MyAccountActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyInfoActivity;
import com.velmero.ctxnyapp.ui.my.v.MyPayPwdActivity;
import com.velmero.ctxnyapp.ui.my.v.MySettingActivity;
import com.velmero.ctxnyapp.ui.web.v.MyChargeRecordActivity;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.URLUtils;
import com.velmero.ctxnyapp.widget.CircleImageView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type given to BaseFragment is the one that initInject supplies as mPresenter and
 * that onResume and onEvent call.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.user_account_tv)
    TextView mUserAccountTv;
    @BindView(R.id.user_info_rl)
    RelativeLayout mUserInfoRl;
    @BindView(R.id.use_account_img)
    ImageView mUseAccountImg;
    @BindView(R.id.use_account_rl)
    RelativeLayout mUseAccountRl;
    @BindView(R.id.use_record_img)
    ImageView mUseRecordImg;
    @BindView(R.id.use_record_rl)
    RelativeLayout mUseRecordRl;
    @BindView(R.id.ic_user_password_img)
    ImageView mIcUserPasswordImg;
    @BindView(R.id.user_password_rl)
    RelativeLayout mUserPasswordRl;
    @BindView(R.id.ic_user_address_img)
    ImageView mIcUserAddressImg;
    @BindView(R.id.user_address_rl)
    RelativeLayout mUserAddressRl;
    @BindView(R.id.ic_user_help_img)
    ImageView mIcUserHelpImg;
    @BindView(R.id.user_help_rl)
    RelativeLayout mUserHelpRl;
    @BindView(R.id.ic_user_message_img)
    ImageView mIcUserMessageImg;
    @BindView(R.id.user_message_rl)
    RelativeLayout mUserMessageRl;
    @BindView(R.id.ic_user_setting_img)
    ImageView mIcUserSettingImg;
    @BindView(R.id.user_setting_rl)
    RelativeLayout mUserSettingRl;
    @BindView(R.id.login_out_tv)
    TextView mLoginOutTv;

    //init injection
    @Inject
    RxUser mRxUser;
    @Inject
    DataManager mDataManager;
    /**
     * Starts true, so the first onResume loads user info. Sign-out and event type 19 set it to
     * false, and event type 7 sets it back to true.
     */
    private boolean needRequest = true;

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null bundle even though no values
     * are passed.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * mPresenter, mRxUser and mDataManager stay null until this runs; onResume, click and onEvent
     * all use them.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Requests the user info again on every resume while needRequest is true, so changes made on
     * the screens opened from here show up on return. The id comes from mRxUser each time rather
     * than being cached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRequest) {
            mPresenter.getUserInfo(mRxUser.getId());
        }
    }

    /**
     * One handler serves all ten ids and switches on the clicked view's id. Each listed id must
     * also be handled in the switch below, or a tap on it reaches default and does nothing.
     */
    @OnClick({R.id.user_info_rl, R.id.use_account_rl, R.id.use_record_rl, R.id.user_password_rl, R.id.user_address_rl,
            R.id.user_help_rl, R.id.user_message_rl, R.id.user_setting_rl, R.id.login_out_tv, R.id.service_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.user_info_rl://我的个人信息
                ActivityUtils.getInstance().showActivity(getActivity(), MyInfoActivity.class);
                break;
            case R.id.service_img:
                // When system info has not been loaded yet, the tap does nothing. When the stored
                // telephone is null or empty, the hard-coded number below is offered instead.
                if (mDataManager.getSystemInfoBean() != null) {
                    String phone = mDataManager.getSystemInfoBean().getTelephone();
                    if (TextUtils.isEmpty(phone)) {
                        phone = "02900000000";
                    }
                    // phone may be reassigned above, so it is not effectively final; the anonymous
                    // callback needs this final copy to capture it.
                    final String finalPhone = phone;
                    XMessage.confirm(getActivity(), "", "" + phone, "取消", null, "呼叫", new XCallbackListener() {
                        @Override
                        protected void callback(Object... obj) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call, so the CALL_PHONE permission is not needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.use_account_rl://我的账户
                ActivityUtils.getInstance().showActivity(getActivity(), MyAccountActivity.class);
                break;
            case R.id.use_record_rl://充电记录
                Intent intent = new Intent(getActivity(), MyChargeRecordActivity.class);
                intent.putExtra("h5_tag", "charge_record");
                intent.putExtra("h5_title", "充电记录");
                // The account id is put into the query string here. For an id of 42, the path
                // handed to getCompleteUrlLink is /toChargeLogList.do?accountId=42.
                String url = Constants.getCompleteUrlLink("/toChargeLogList.do?"
                        + "accountId=" + mRxUser.getId());
                intent.putExtra("h5_url", url);
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
                break;
            case R.id.user_password_rl://设置/修改支付密码
                ActivityUtils.getInstance().showActivity(getActivity(), MyPayPwdActivity.class);
                break;
            case R.id.user_address_rl://修改地址
                // The page value address_myaccount is passed to MyAddressActivity under the key
                // page.
                Bundle bundle = new Bundle();
                bundle.putString("page","address_myaccount");
                ActivityUtils.getInstance().showActivity(getActivity(), MyAddressActivity.class,bundle);
                break;
            case R.id.user_help_rl://使用帮助
                Intent help = new Intent(getActivity(), WebActivity.class);
                help.putExtra("h5_tag", "help_center");
                help.putExtra("h5_title", "使用帮助");
                // Unlike the charge-record and message URLs, this help URL carries no account id.
                String help_url = Constants.getCompleteUrlLink("/toUseHelp.do?actionType=HelpList");
                help.putExtra("h5_url", help_url);
                help.putExtra("h5_need_userid", false);
                startActivity(help);
                break;
            case R.id.user_message_rl://消息中心
                Intent message = new Intent(getActivity(), WebActivity.class);
                message.putExtra("h5_tag", "message_center");
                message.putExtra("h5_title", "消息中心");
                // The path is built the same way as the charge-record one, with accountId set from
                // mRxUser at the moment of the tap.
                String msg_url = Constants.getCompleteUrlLink("/toMyMessageList.do?"
                        + "accountId=" + mRxUser.getId());
                message.putExtra("h5_url", msg_url);
                message.putExtra("h5_need_userid", false);
                startActivity(message);
                break;
            case R.id.user_setting_rl://设置
                ActivityUtils.getInstance().showActivity(getActivity(), MySettingActivity.class);
                break;
            case R.id.login_out_tv:
                // Nothing is cleared until the user confirms; cancelling leaves the session
                // untouched.
                XMessage.confirm(getActivity(), "确认退出？", "取消", null, "确认", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        // Set first so that a later onResume of this fragment does not request
                        // info for a user whose data has just been cleared.
                        needRequest = false;
                        mRxUser.clearUserInfo();//清除用户Rx本地用户信息
                        mDataManager.clearUserInfo();//清除本地用户信息
                        DataManager.switchPush(getActivity(), mDataManager.getUserInfo().getId());
                        ToastUtils.showLongToast(getActivity(), "退出成功");
                        // Opens the login screen on top; this fragment and its activity are not
                        // finished here.
                        ActivityUtils.getInstance().showActivity(getActivity(), LoginActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result changes nothing on screen. A non-empty head image path is resolved through
        // URLUtils.getURL, and an empty one loads the bg_user_head drawable.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getHeadImgUrl())) {
                ImageLoader.load(getActivity(), URLUtils.getURL(result.getHeadImgUrl()), mHeadImg);
            } else {
                ImageLoader.load(getActivity(), R.drawable.bg_user_head, mHeadImg);
            }
            // The string concatenation makes a null nickname show as the text null rather than
            // throwing.
            mUserAccountTv.setText("" + result.getNickName());
        }
    }

    /**
     * Returning true opts this fragment into EventBus. onEvent only receives events while it is
     * registered.
     */
    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Delivered on the main thread, so the presenter call and the flag changes happen on the UI
     * thread. Type 3 requests the info at once whatever needRequest holds; types 7 and 19 only
     * change the flag for the next onResume; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getType() == 3) {
            mPresenter.getUserInfo(mRxUser.getId());
        } else if (event.getType() == 7) {
            needRequest = true;
        } else if (event.getType() == 19) {
            needRequest = false;
        }
    }

    @Override
    protected void initEventAndData(Bundle arguments) {
        // Clears the base class's isShowLoading flag. No data is loaded here; loading is left to
        // onResume.
        isShowLoading = false;
    }
}
