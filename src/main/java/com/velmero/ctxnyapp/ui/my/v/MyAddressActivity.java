/*
 * Shows the user's shipping addresses in a pull-to-refresh list and routes list actions to
 * MyAddressPresenter. Loading starts from the list's refresh callback and from a type-4 BusEvent
 * handled on the main thread; the list results come back through findUserAddressListSuccess, which
 * replaces the adapter contents or shows a no-data view. Row actions arrive through
 * AddressAdapter.IAddressOp. delete asks for confirmation before calling the presenter. edit and
 * the header's add button both open MyAddressEditActivity with a Bundle holding a page tag and an
 * AddressBean. setDefault asks the presenter to change the default address and reloads the list on
 * success.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m2.exc.BaseException;
import com.m2.utils.ActivityUtils;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.my.ada.AddressAdapter;
import com.velmero.ctxnyapp.ui.my.p.MyAddressContract;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View, PullLoadMoreRecyclerView.PullLoadMoreListener, AddressAdapter.IAddressOp {

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.address_list_recyclerview)
    PullLoadMoreRecyclerView mAddressListRecyclerview;

    /**
     * Inner RecyclerView of the pull-to-refresh wrapper, used for the divider and the scroll bar
     * setting.
     */
    private RecyclerView mRecyclerView;
    //    进入该界面的页面名全局变量
    private String from = "address_myaccount";
    //    地址列表数据源
    List<AddressBean> mBeanList = new ArrayList<>();
    /**
     * Adapter built over mBeanList; later code reads and changes its rows through getData().
     */
    AddressAdapter mAddressAdapter;

	private boolean isOpertaion = false;
	/**
	 * Id of the last address passed to setDefault.
	 */
	private String addressId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_address;
	}

	@Override
	protected void initEventAndData(Bundle savedInstanceState) {
		// Turns off BaseActivity's isShowLoading flag for this screen before any load starts.
		isShowLoading = false;
		if(savedInstanceState != null){
			from = savedInstanceState.getString("page");
		}
		mHeadview.setTitle("管理收货地址");
		mHeadview.closeAct(this);
		// The header's right image opens the edit screen for a new address, with page tag
		// addresslist_right and an empty AddressBean, whereas edit passes addresslist_list and an
		// existing row.
		mHeadview.setRightImgClick(R.drawable.bt_nav_add_adress, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("page", "addresslist_right");
				AddressBean bean= new AddressBean();
				bundle.putParcelable("address", bean);
				ActivityUtils.getInstance().showActivity(MyAddressActivity.this, MyAddressEditActivity.class, bundle);
			}
		});

		initRecyclerView();

	}
	/**
	 * Reads mAddressListRecyclerview, so it must run after the views are bound; it sets up the
	 * list and starts the first load.
	 */
	private void initRecyclerView(){
		mRecyclerView = mAddressListRecyclerview.getRecyclerView();
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mAddressAdapter = new AddressAdapter(this, mBeanList);
		mAddressListRecyclerview.setAdapter(mAddressAdapter);
		mRecyclerView.setVerticalScrollBarEnabled(true);
		mAddressListRecyclerview.setRefreshing(true);
		mAddressListRecyclerview.setOnPullLoadMoreListener(this);
		// The listener is registered just before refresh(), so the initial refresh can reach
		// onRefresh and the presenter.
		mAddressListRecyclerview.refresh();
		//底部显示背景颜色
		mAddressListRecyclerview.setFooterViewBackgroundColor(android.R.color.transparent);
		//得到默认线性布局
		mAddressListRecyclerview.setLinearLayout();

		if(mBeanList == null){
			mAddressAdapter.setEmptyView(R.layout.activity_nodate_view, mAddressListRecyclerview);
		}
		// Row buttons call back into delete, edit and setDefault through this listener.
		mAddressAdapter.setIAddressListener(this);
		mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				if(mAddressAdapter != null && mAddressAdapter.getData() != null  && mAddressAdapter.getData().size() >= position){
				}
			}
		});
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	public void onRefresh() {
		// Each pull-down asks the presenter for the full list again; the results arrive in
		// findUserAddressListSuccess.
		mPresenter.findUserAddressList();
	}

	@Override
	public void onLoadMore() {
		// Nothing is paged: load-more only ends the spinner, and findUserAddressListSuccess also
		// sets hasMore to false.
		mAddressListRecyclerview.setPullLoadMoreCompleted();
	}

	@Override
	public void showError(BaseException message) {
		super.showError(message);
	}
	@Override
	protected boolean isEventBusUsed() {
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BusEvent event) {
		// Only a BusEvent of type 4 that carries a bundle triggers a reload; any other event is
		// ignored.
		if (event.getBundle() != null && event.getType() == 4) {
			//刷新收货地址列表
			mPresenter.findUserAddressList();
		}
	}

	@Override
	public void findUserAddressListSuccess(List<AddressBean> beaList) {
		// Stops the refresh indicator and turns off load-more before the data is touched, so both
		// also happen on an empty result.
		mAddressListRecyclerview.setPullLoadMoreCompleted();
		mAddressListRecyclerview.setHasMore(false);
		// On a non-empty result the old rows are cleared from both mBeanList and the adapter's
		// data, the adapter is notified, and then addData appends the new list; for example, 3 old
		// rows and 2 returned leave exactly 2.
		if(beaList != null && !beaList.isEmpty() && beaList.size() != 0) {
			if (mBeanList != null && mBeanList.size() > 0){
				mBeanList.clear();
			}
			if (mAddressAdapter != null && mAddressAdapter.getData() != null && mAddressAdapter.getData().size() > 0){
				mAddressAdapter.getData().clear();
			}
			mAddressAdapter.notifyDataSetChanged();
			mAddressAdapter.addData(beaList);

		}else {
			// A null or empty result empties the adapter's data and installs the no-data layout as
			// its empty view.
			if (mAddressAdapter != null && !mAddressAdapter.getData().isEmpty()) {
				mAddressAdapter.getData().removeAll(mAddressAdapter.getData());
				mAddressAdapter.notifyDataSetChanged();
			}
			mAddressAdapter.setEmptyView(R.layout.activity_nodate_view, mAddressListRecyclerview);
		}
	}

	@Override
	public void saveUserAddressSuccess(String result) {

	}

	@Override
	public void updateUserAddressSuccess(String result) {

	}

	@Override
	public void deleteAddressSuccess(int position, String result) {
		// Removes the row locally with an item animation instead of reloading; the list is fetched
		// again only once the last row is gone, so that findUserAddressListSuccess installs the
		// empty view.
		mAddressAdapter.getData().remove(position);
		mAddressAdapter.notifyItemRemoved(position);
		if(mAddressAdapter.getData() == null || mAddressAdapter.getData().size() == 0){
			mPresenter.findUserAddressList();
		}
	}

	@Override
	public void updateDefaultAddressSuccess(String result) {
		// Reloads the whole list rather than updating a single row.
		mPresenter.findUserAddressList();
	}

    @Override
    public void delete(String adressId, final int position) {
        // The presenter is called only when the confirm button's callback runs, and the id is read
        // from the adapter row at position at that moment, not from the adressId argument.
        XMessage.confirm(MyAddressActivity.this, "是否删除地址？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... objs) {
                mPresenter.deleteAddress(position, mAddressAdapter.getData().get(position).getId());
            }
        });
    }

    @Override
    public void edit(int position) {
        if(mAddressAdapter != null && mAddressAdapter.getData() != null  && mAddressAdapter.getData().size() >= position){
            //进入编辑页面
            Bundle bundle = new Bundle();
            // Passes the row's own AddressBean to the edit screen, tagged addresslist_list.
            bundle.putString("page", "addresslist_list");
            bundle.putParcelable("address", mAddressAdapter.getData().get(position));
            ActivityUtils.getInstance().showActivity(MyAddressActivity.this, MyAddressEditActivity.class, bundle);
        }
    }

	@Override
	public void setDefault(String adressId, int position) {
		// Keeps the id, then asks the presenter to update it; on success,
		// updateDefaultAddressSuccess reloads the list.
		addressId = adressId;
		mPresenter.updateDefaultAddress(addressId);
	}

}
