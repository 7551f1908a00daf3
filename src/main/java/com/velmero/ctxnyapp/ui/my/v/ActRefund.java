/*
 * Lists the user's refundable recharges grouped by month and lets the user ask for a refund on one
 * of them. Setup wires the header (title, close, customer-service dial button), attaches an empty
 * sectioned adapter and asks the presenter, through canRefund, for the current user's data. The
 * presenter answers in getRefundListCallback, which flattens the monthly groups into header rows
 * and item rows. A child click on an item row sends a refund request, and a successful
 * refundCallback reloads the list and shows a tip popup. The code relies on mRxUser, mDataManager
 * and mPresenter having been filled in by initInject before setup reads them.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m2.widget.RecyclerViewDivider;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RefundAmount;
import com.velmero.ctxnyapp.model.bean.RefundBean;
import com.velmero.ctxnyapp.model.bean.RefundBeanSection;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.pop.PopTip;
import com.velmero.ctxnyapp.ui.my.ada.AdaRefund;
import com.velmero.ctxnyapp.ui.my.p.RefundContract;
import com.velmero.ctxnyapp.ui.my.p.RefundPresenter;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActRefund extends BaseActivity<RefundPresenter> implements RefundContract.View {


    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.balanceDetailRcy)
    RecyclerView mBalanceDetailRcy;
    @BindView(R.id.ndata_l)
    LinearLayout mNdataL;

    AdaRefund adaRefund;

    LinearLayoutManager mLinearLayoutManager;

    @Inject RxUser mRxUser;
    @Inject DataManager mDataManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_refund;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("申请退款");
        mHeadview.closeAct(this);
        mHeadview.setRightImgClick(R.drawable.bt_nav_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service button does nothing until system info has been loaded. An empty
                // telephone falls back to a fixed number.
                if(mDataManager.getSystemInfoBean() != null){
                    String phone = mDataManager.getSystemInfoBean().getTelephone();
                    if(TextUtils.isEmpty(phone)){
                        phone = "02900000000";
                    }
                    // Copied into a final local because the anonymous callback below can only
                    // capture effectively final variables, and phone may be reassigned above.
                    final String finalPhone = phone;
                    XMessage.confirm(ActRefund.this,"",""+phone,"取消",null,"呼叫",new XCallbackListener(){
                        @Override
                        protected void callback(Object... obj) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(this);
        mBalanceDetailRcy.setLayoutManager(mLinearLayoutManager);
        mBalanceDetailRcy.addItemDecoration(new RecyclerViewDivider(ActRefund.this, R.drawable.divider_line));
        // The adapter starts empty; its rows arrive later through setNewData in
        // getRefundListCallback.
        adaRefund = new AdaRefund(new ArrayList<RefundBeanSection>());
        mBalanceDetailRcy.setAdapter(adaRefund);

        adaRefund.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RefundBean lBean = null;
                // If there is no row at this position, or its section entry carries no bean, the
                // error toast is shown instead of a request being sent.
                if(adaRefund.getItem(position)!=null){
                    RefundBeanSection entity = adaRefund.getItem(position);
                    lBean = entity.t;
                }
                if(lBean == null){
                    ToastUtils.showShortToast(ActRefund.this,"订单获取失败，请联系管理员");
                }else{
                    // The outcome comes back through refundCallback.
                    mPresenter.refund(mRxUser.getId(),lBean.getRechargeId(),0,null,null);

                }
            }
        });

        // Initial load; the presenter's answer arrives in getRefundListCallback.
        mPresenter.canRefund(mRxUser.getId());
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void getRefundListCallback(List<RefundAmount> refundBeanSections) {
        // A null or empty list shows the no-data layout and hides the list. The adapter keeps
        // whatever rows it held before.
        if(refundBeanSections!=null
                && !refundBeanSections.isEmpty()){
            mNdataL.setVisibility(View.GONE);
            mBalanceDetailRcy.setVisibility(View.VISIBLE);
            List<RefundBeanSection> myBalanceBeanSections = new ArrayList<>();
            for(RefundAmount item:refundBeanSections){
                // Each month adds one header row, built with the true flag and carrying the month
                // and balance string, followed by one row per refund entry. Example: two months
                // with 2 and 1 entries give 5 rows: header, item, item, header, item.
                myBalanceBeanSections.add(new RefundBeanSection(true,item.getMonth(),item.getUserBalance()));
                for(RefundBean info : item.getRefundAmountList()) {
                    RefundBeanSection refundBeanSection = new RefundBeanSection(info);
                    refundBeanSection.setMonth(item.getMonth());
                    // An empty balance string becomes 0.0. A non-numeric string makes parseDouble
                    // throw NumberFormatException.
                    refundBeanSection.setUserBalance(TextUtils.isEmpty(item.getUserBalance())?0.0:Double.parseDouble(item.getUserBalance()));
                    myBalanceBeanSections.add(refundBeanSection);
                }
            }
            adaRefund.setNewData(myBalanceBeanSections);
        }else{
            mNdataL.setVisibility(View.VISIBLE);
            mBalanceDetailRcy.setVisibility(View.GONE);
        }

    }

    @Override
    public void refundCallback(boolean isSuccess) {
        if(isSuccess){
            // After a successful refund, the list is fetched again so it reflects the new state. A
            // false result leaves the screen as it is.
            mPresenter.canRefund(mRxUser.getId());
            new PopTip(this,null).show();
        }
    }

}
