/*
 * Account screen that shows the balance split into integer and fractional parts, with links to
 * refunds, account detail, recharge and the invoice page. Setup wires the header and row clicks,
 * then applies the cached user info from RxUser so the recharge and invoice entries start with the
 * right visibility. Each onResume asks the presenter for fresh user info. That info returns in
 * getUserInfoSuccess, which fills in the balance and reapplies the visibility rules. mRxUser must
 * have been injected through initInject before setup reads it.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.ui.my.p.MyContract;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;
import com.velmero.ctxnyapp.ui.web.v.MyBillActivity;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

import javax.inject.Inject;

//我的账户
public class MyAccountActivity extends BaseActivity<MyPresenter> implements MyContract.View {

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.int_balance_tv)
    TextView mIntBalanceTv;
    @BindView(R.id.point_balance_tv)
    TextView mPointBalanceTv;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.ic_user_detail_img)
    ImageView mIcUserDetailImg;
    @BindView(R.id.user_account_detail_rl)
    RelativeLayout mUserAccountDetailRl;
    @BindView(R.id.ic_user_fapiao_img)
    ImageView mIcUserFapiaoImg;
    @BindView(R.id.user_fapiao_rl)
    RelativeLayout mUserFapiaoRl;

    @Inject
    RxUser mRxUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading = false;

        mHeadview.setTitle("我的账户");
        mHeadview.closeAct(this);
        mHeadview.setRightTxt("退款", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().showActivity(MyAccountActivity.this,ActRefund.class);
            }
        });
        mUserAccountDetailRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().showActivity(MyAccountActivity.this,MyAccountDetailActivity.class);
            }
        });
        mRechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().showActivity(MyAccountActivity.this,MyRechargeActivity.class);
            }
        });
        mUserFapiaoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent lIntent = new Intent(MyAccountActivity.this, MyBillActivity.class);
                lIntent.putExtra("h5_tag", "invoiceHisList");
                lIntent.putExtra("h5_title", "我的发票");
                // The URL is built from the account id when the row is clicked, so it always uses
                // the current user.
                lIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/invoiceHisList.do?accountId=" + mRxUser.getId()));
                lIntent.putExtra("h5_need_userid", false);
                startActivity(lIntent);
            }
        });

        // updateUI reads the bean without a null check, so this relies on RxUser already holding
        // user info.
        updateUI(mRxUser.getUserInfoBean());
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen comes back to the foreground, so balance changes made on the
        // recharge or refund screens show up on return.
        mPresenter.getUserInfo(mRxUser.getId());
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        if(result != null){
            if(!TextUtils.isEmpty(result.getTotalAmount())){
                // The escaped dot splits on a literal period. Example: "123.45" gives "123" and
                // ".45". "100" yields one part and "1.2.3" yields three, and both of those fall
                // back to 0 and .00.
                String points[] = result.getTotalAmount().split("\\.");
                if(points!=null && points.length == 2){
                    mIntBalanceTv.setText(""+points[0]);
                    mPointBalanceTv.setText("."+points[1]);
                }else{
                    mIntBalanceTv.setText("0");
                    mPointBalanceTv.setText(".00");
                }
            }else{
                mIntBalanceTv.setText("0");
                mPointBalanceTv.setText(".00");
            }

            // Visibility is recomputed from the server's answer, which can differ from the cached
            // info used in setup.
            updateUI(result);
        }
    }

    private void updateUI(UserInfoBean userInfo){
        // Any non-empty organization id hides both entries; a null or empty id shows them.
        if(!TextUtils.isEmpty(userInfo.getOrganizationId())){//机构账户，不有发票功能和余额充值
            mRechargeTv.setVisibility(View.GONE);
            mUserFapiaoRl.setVisibility(View.GONE);
        }else{
            mRechargeTv.setVisibility(View.VISIBLE);
            mUserFapiaoRl.setVisibility(View.VISIBLE);
        }
    }
}
