/*
 * Shows the signed-in user's balance history as one flat, sectioned list. Each onResume asks the
 * presenter for the user's monthly data, and the presenter answers through
 * findUserBalanceListSuccess. That callback either shows the no-data layout or flattens the months
 * into header rows, each followed by its amount rows, and installs a new adapter. The bound views
 * and the injected mRxUser must be in place before initEventAndData and onResume run, because both
 * use them.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.m2.widget.RecyclerViewDivider;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.AmountBean;
import com.velmero.ctxnyapp.model.bean.MonthDataBean;
import com.velmero.ctxnyapp.model.bean.MyBalanceBeanSection;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.ada.AdaMyBalance;
import com.velmero.ctxnyapp.ui.my.p.MyAccountDetailContract;
import com.velmero.ctxnyapp.ui.my.p.MyAccountDetailPresenter;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户中心->账户明细
 */
public class MyAccountDetailActivity extends BaseActivity<MyAccountDetailPresenter> implements MyAccountDetailContract.View {


    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.balanceDetailRcy)
    RecyclerView mBalanceDetailRcy;
    @BindView(R.id.ndata_l)
    LinearLayout mNdataL;
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    RxUser mRxUser;
    /**
     * Rebuilt on every non-empty load, and holds month headers and amount rows in the order they
     * are displayed.
     */
    List<MyBalanceBeanSection> myBalanceBeanSections =new ArrayList<MyBalanceBeanSection>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_detail;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading=false;
        mHeadview.setTitle("账户明细");
        mHeadview.closeAct(this);
        mLinearLayoutManager=new LinearLayoutManager(this);
        mBalanceDetailRcy.setLayoutManager(mLinearLayoutManager);
        // A divider drawn from the divider_line drawable separates every row, headers included.
        mBalanceDetailRcy.addItemDecoration(new RecyclerViewDivider(
                this,  R.drawable.divider_line));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initEventAndData refreshes the list each time the screen
        // comes back to the foreground, for example after returning from another screen.
        mPresenter.findUserBalanceList(mRxUser.getId());
    }

    @Override
    public void findUserBalanceListSuccess(List<MonthDataBean> monthDataBeanList) {
        // A null list and an empty list are treated alike: the no-data layout is shown and the
        // list is hidden.
        if (monthDataBeanList==null || monthDataBeanList.isEmpty()){
            mNdataL.setVisibility(View.VISIBLE);
            mBalanceDetailRcy.setVisibility(View.GONE);
        }else{
            mNdataL.setVisibility(View.GONE);
            mBalanceDetailRcy.setVisibility(View.VISIBLE);
            if (myBalanceBeanSections !=null || !myBalanceBeanSections.isEmpty()){
                myBalanceBeanSections.clear();
            }
            // A new list object replaces the one just cleared, so the adapter built below never
            // shares its backing list with an earlier adapter.
            myBalanceBeanSections=new ArrayList<MyBalanceBeanSection>();
            // Example: two months holding 3 and 1 amounts flatten to 6 rows: header, 3 amounts,
            // header, 1 amount.
            for (MonthDataBean item:monthDataBeanList){
                // The true flag marks a section header, which carries the month label, its income
                // and its cost instead of an AmountBean.
                myBalanceBeanSections.add(new MyBalanceBeanSection(true,item.getMonth(),item.getMonthlyIncome(),item.getMonthlyCost()));
                for (AmountBean info:item.getAmountBeanList()){
                   myBalanceBeanSections.add(new MyBalanceBeanSection(info));
                }
            }
            // A fresh adapter is set on every load instead of notifying an existing one of
            // changes.
            AdaMyBalance adaMyBalance=new AdaMyBalance(myBalanceBeanSections);
            mBalanceDetailRcy.setAdapter(adaMyBalance);
        }
    }
}
