/*
 * Shows the user's saved addresses in a pull-to-refresh list so one can be picked, and reports the
 * pick through an EventBus event when the screen finishes. The presenter's findUserAddressList
 * runs on every resume and on each pull-down, and its answer arrives in
 * findUserAddressListSuccess, which replaces the adapter's rows. A row tap stores that row's id in
 * addressId and closes the screen, and onDestroy then posts it. The header's right button opens
 * the address management screen and passes the from value under "page".
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m2.utils.ActivityUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.my.ada.BillAddressAdapter;
import com.velmero.ctxnyapp.ui.my.p.MyAddressContract;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBillAddressActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.address_list_recyclerview)
    PullLoadMoreRecyclerView mAddressListRecyclerview;

    private RecyclerView mRecyclerView;


    BillAddressAdapter mBillAddressAdapter;

    List<AddressBean> mBeanList = new ArrayList<>();
    /**
     * Source tag that is forwarded under "page" to the management screen. It is replaced by the
     * saved-state value when the activity is re-created.
     */
    private String from = "address_bill_select";
    /**
     * Starts empty, so leaving without tapping a row still posts an event, with an empty
     * "address_id".
     */
    private String addressId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill_address;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading = false;
        mHeadview.setTitle("选择收货地址");
        mHeadview.closeAct(this);
        // Bundle.getString returns null when "page" is absent, so a re-created activity whose
        // bundle lacks the key forwards a null from.
        if (savedInstanceState != null) {
            from = savedInstanceState.getString("page");

        }
        mHeadview.setRightTxt("管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("page", from);
                ActivityUtils.getInstance().showActivity(MyBillAddressActivity.this, MyAddressActivity.class, bundle);
            }
        });
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume, not only once, reloads the list after a return from the
        // management screen, where addresses may have been added or removed.
        mPresenter.findUserAddressList();
    }

    private void initRecyclerView() {
        mRecyclerView = mAddressListRecyclerview.getRecyclerView();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBillAddressAdapter = new BillAddressAdapter(this, mBeanList);
        mAddressListRecyclerview.setAdapter(mBillAddressAdapter);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // The refresh indicator started here is stopped by setPullLoadMoreCompleted in
        // findUserAddressListSuccess.
        mAddressListRecyclerview.setRefreshing(true);
        //上拉下拉监听
        mAddressListRecyclerview.setOnPullLoadMoreListener(this);
        //底部颜色
        mAddressListRecyclerview.setFooterViewBackgroundColor(android.R.color.transparent);
        //设置布局
        mAddressListRecyclerview.setLinearLayout();
        if(mBeanList==null){
                mBillAddressAdapter.setEmptyView(R.layout.activity_nodate_view, mAddressListRecyclerview);
        }
        mBillAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id comes from the row as
                // shown after the latest reload.
                addressId = mBillAddressAdapter.getData().get(position).getId();
                // Closing leads to onDestroy with isFinishing true, which posts this id.
                ActivityUtils.getInstance().closeSelf(MyBillAddressActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting here covers every way of leaving: a row tap, back, or the header close, but not
        // a re-creation. Listeners for code 10 read "address_id".
        if (isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("address_id", addressId);
            EventBus.getDefault().post(new BusEvent(10, bundle));
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void findUserAddressListSuccess(List<AddressBean> result) {
        // The whole list arrives in one response, so loading is ended and load-more is turned off
        // on every reply.
        mAddressListRecyclerview.setPullLoadMoreCompleted();
        mAddressListRecyclerview.setHasMore(false);

        // A null or empty reply clears any rows still shown and sets the no-data layout. For
        // example, deleting the last address in the management screen and coming back shows the
        // empty view instead of a stale row.
        if (result == null || result.isEmpty() || result.size() == 0) {
            if (mBillAddressAdapter != null && !mBillAddressAdapter.getData().isEmpty()) {
                mBillAddressAdapter.getData().removeAll(mBillAddressAdapter.getData());
                mBillAddressAdapter.notifyDataSetChanged();
            }
            mBillAddressAdapter.setEmptyView(R.layout.activity_nodate_view, mAddressListRecyclerview);

        } else {
            // Old rows are cleared before addData so that a reload replaces the list instead of
            // appending to it. With 3 rows shown and a 3-item reply, the list ends with 3 rows,
            // not 6.
            if (mBeanList != null && mBeanList.size() > 0) {
                mBeanList.clear();
            }
            if(mBillAddressAdapter!=null&&mBillAddressAdapter.getData()!=null&&mBillAddressAdapter.getData().size()>0){
                mBillAddressAdapter.getData().clear();
            }
            mBillAddressAdapter.notifyDataSetChanged();
            mBillAddressAdapter.addData(result);

        }
    }

    /**
     * This screen only lists and picks addresses, so the save, update, delete and default-address
     * results of the shared view interface are left empty.
     */
    @Override
    public void saveUserAddressSuccess(String result) {

    }

    @Override
    public void updateUserAddressSuccess(String result) {

    }

    @Override
    public void deleteAddressSuccess(int position, String result) {

    }

    @Override
    public void updateDefaultAddressSuccess(String result) {

    }

    @Override
    public void onRefresh() {
        // A pull-down reruns the same full reload that onResume starts.
        mPresenter.findUserAddressList();
    }

    @Override
    public void onLoadMore() {
        // With hasMore set to false there is no next page, so a load-more request is simply ended.
        mAddressListRecyclerview.setPullLoadMoreCompleted();
    }
}
