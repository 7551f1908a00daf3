/*
 * Shows the charging-station list under three header tabs: distance sort, price sort and a filter
 * popup. It keeps those tabs and the results in step. The search object and the station list both
 * live on the parent IndexFragment, which every parent access casts to. This fragment edits that
 * search and asks the presenter for data. The result arrives in pileListSuccessCallback, which
 * hands it to drawPileList for display. All fetching goes through setFilterOptionsCnt, which takes
 * filter options from its argument, else from the copy held on App, else from the copy saved by
 * DataManager.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m2.widget.RecyclerViewDivider;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;
import com.velmero.ctxnyapp.model.bean.IFilterOptions;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.pop.PopFilterPub;
import com.velmero.ctxnyapp.ui.index.p.ListFragmentContract;
import com.velmero.ctxnyapp.ui.index.p.ListFragmentPresenter;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListFragment extends BaseFragment<ListFragmentPresenter>
        implements ListFragmentContract.View
        , BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.distance_select_tv)
    TextView mDistanceSelectTv;
    @BindView(R.id.distance_select_img)
    View mDistanceSelectImg;
    @BindView(R.id.distance_select_rl)
    RelativeLayout mDistanceSelectRl;
    @BindView(R.id.price_select_tv)
    TextView mPriceSelectTv;
    @BindView(R.id.price_select_img)
    View mPriceSelectImg;
    @BindView(R.id.price_select_rl)
    RelativeLayout mPriceSelectRl;
    @BindView(R.id.ic_screen_img)
    ImageView mIcScreenImg;
    @BindView(R.id.choose_select_tv)
    TextView mChooseSelectTv;
    @BindView(R.id.choose_select_img)
    View mChooseSelectImg;
    @BindView(R.id.choose_select_rl)
    RelativeLayout mChooseSelectRl;
    @BindView(R.id.select_pile_list_l)
    LinearLayout mSelectPileListL;
    @BindView(R.id.view_select_line_img)
    View mViewSelectLineImg;
    @BindView(R.id.pile_list_recyclerview)
    RecyclerView mPileListRecyclerview;
    @Inject
    RxUser mRxUser;

    @Inject
    DataManager mDataManager;
    @BindView(R.id.index_list_rl)
    RelativeLayout mIndexListRl;
    PubStubGroupListAdapter mStubGroupListAdapter;
    /**
     * Current sort tab: 3 means distance and 4 means price, matching the cases in Click and
     * setSearchStyle. It starts at the distance value, but the header is not restyled until a tab
     * is clicked.
     */
    private int selectType = 3;

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Builds the fragment with an empty argument bundle; this class never reads anything back from
     * it.
     */
    public static ListFragment getInstance() {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A bus event of type 12 that carries a bundle reapplies the stored filter, which also
     * refetches; any other event is ignored. It is delivered on the main thread because the
     * handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent data) {
        if (data.getBundle() != null && data.getType() == 12) {
            setFilterOptionsCnt(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Setting up the list ends with setFilterOptionsCnt(null), so this also issues the first
        // fetch.
        isShowLoading = true;
        initPileListRv();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Distance and price clicks store the tab, restyle the header and change the sort order, and
     * each change refetches. The filter click only tints its label and opens the popup, leaving
     * selectType as it was.
     */
    @OnClick({R.id.distance_select_rl, R.id.price_select_rl, R.id.choose_select_rl})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.distance_select_rl:
                selectType = 3;
                setSearchStyle(selectType);
                distanceSearch();
                break;
            case R.id.price_select_rl:
                selectType = 4;
                setSearchStyle(selectType);
                priceSearch();
                break;
            case R.id.choose_select_rl:
                mChooseSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_frame_tab_txt_s));
                // The popup needs the system info bean for its operator list, so without it the
                // click does nothing beyond the tint.
                if (mDataManager.getSystemInfoBean() != null) {
                    new PopFilterPub(mSelectPileListL, getActivity(),
                            new PopFilterPub.IFiletrPubPop() {
                                @Override
                                public void onFilterPubOkClick(FilterOptionsPub options) {
                                    //保存到内存
                                    ((App) getActivity().getApplication()).setFilterOptionsPub(options);
                                    // The choice is always kept on App for the session, but passed
                                    // to the save call only when the options ask to be saved;
                                    // otherwise null is passed in its place.
                                    mDataManager.saveFilterOptionsPub(options.isSaveOptions() ? options : null);
                                    // Copies the chosen options onto the shared search and
                                    // refetches.
                                    setFilterOptionsCnt(options);
                                }

                                @Override
                                public void onFilterPubCancelClick() {

                                }
                            },
                            mDataManager.getFilterOptionsPub(),
                            mDataManager.getSystemInfoBean().getCspList()).show();
                }
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initPileListRv() {
        mPileListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPileListRecyclerview.addItemDecoration(new RecyclerViewDivider(getActivity(), R.drawable.divider_discovery_line));
        // The adapter starts from the parent's current station list, which is still null before
        // the first fetch has returned.
        mStubGroupListAdapter = new PubStubGroupListAdapter(getActivity(), ((IndexFragment) getParentFragment()).getPileStubList());
        // Load-more is requested once the user is within 8 rows of the end, although
        // onLoadMoreRequested only closes the request.
        mStubGroupListAdapter.setPreLoadNumber(8);
        mStubGroupListAdapter.bindToRecyclerView(mPileListRecyclerview);
        mStubGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getActivity(), WebActivity.class);
                i.putExtra("h5_tag", "pile_detail");
                i.putExtra("h5_title", "电站详情," + mStubGroupListAdapter.getData().get(position).getName());
                i.putExtra("h5_url", Constants.getCompleteUrlLink("/chargeStationDetails.do?stationId=" + mStubGroupListAdapter.getData().get(position).getId()) + "&lat=" + ((IndexFragment) getParentFragment()).getPileStubSearch().getLat() + "&lng=" + ((IndexFragment) getParentFragment()).getPileStubSearch().getLng());
                i.putExtra("h5_need_userid", false);
                startActivity(i);
            }
        });
        mPileListRecyclerview.setAdapter(mStubGroupListAdapter);
        // While no fetch has produced a list yet, show the no-data layout.
        if(((IndexFragment) getParentFragment()).getPileStubList()==null) {
            mStubGroupListAdapter.setEmptyView(R.layout.activity_nodate_view);
        }
        // Applies whatever filter is stored and issues the first fetch.
        setFilterOptionsCnt(null);
    }


    /**
     * Resets all three labels to the neutral colour and hides every indicator, then highlights
     * exactly one tab. A value of 3 marks distance, 4 marks price, and any other value marks the
     * filter tab.
     */
    private void setSearchStyle(int selectType) {
        mPriceSelectImg.setVisibility(View.GONE);
        mDistanceSelectImg.setVisibility(View.GONE);
        mChooseSelectImg.setVisibility(View.GONE);
        mPriceSelectTv.setTextColor(Color.parseColor("#333333"));
        mDistanceSelectTv.setTextColor(Color.parseColor("#333333"));
        mChooseSelectTv.setTextColor(Color.parseColor("#333333"));
        if (selectType == 3) {
            mDistanceSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_frame_tab_txt_s));
            mDistanceSelectImg.setVisibility(View.VISIBLE);
        } else if (selectType == 4) {
            mPriceSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_frame_tab_txt_s));
            mPriceSelectImg.setVisibility(View.VISIBLE);
        } else {
            mChooseSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_frame_tab_txt_s));
            mChooseSelectImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets order type 0 on the shared search, then reapplies the stored filter; that call performs
     * the refetch.
     */
    @Override
    public void distanceSearch() {
        ((IndexFragment) getParentFragment()).getPileStubSearch().setOrderType(0);
        setFilterOptionsCnt(null);
    }

    /**
     * Same as distanceSearch, but with order type 1.
     */
    @Override
    public void priceSearch() {
        ((IndexFragment) getParentFragment()).getPileStubSearch().setOrderType(1);
        setFilterOptionsCnt(null);
    }

    /**
     * No further page is fetched; the request is closed at once. drawPileList also turns load-more
     * off after every non-empty result.
     */
    @Override
    public void onLoadMoreRequested() {
        mStubGroupListAdapter.loadMoreComplete();
    }

    /**
     * Resolves the options, copies them onto the parent's search, then fetches. The argument must
     * be a FilterOptionsPub or null, because it is cast before use.
     */
    public void setFilterOptionsCnt(IFilterOptions iFilterOptions) {
        FilterOptionsPub options = (FilterOptionsPub) iFilterOptions;
        if (options == null) {
            options = ((App) getActivity().getApplication()).getFilterOptionsPub();
            if (options == null) {
                options = mDataManager.getFilterOptionsPub();
            }
        }

        // With no options anywhere, the label is reset and the search is sent unchanged, keeping
        // whatever filter fields it already holds.
        if (options == null) {
            mChooseSelectTv.setTextColor(Color.parseColor("#333333"));
            mChooseSelectImg.setVisibility(View.GONE);
            mChooseSelectTv.setText("筛选");
            mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
        } else {
            // A positive count is highlighted and shown in parentheses after the label, so 2
            // yields the label followed by (2). Zero or less leaves the plain label in the neutral
            // colour.
            if (options.getCnt() > 0) {
                mChooseSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_frame_tab_txt_s));
                mChooseSelectImg.setVisibility(View.VISIBLE);
                mChooseSelectTv.setText("筛选(" + options.getCnt() + ")");
            } else {
                mChooseSelectTv.setTextColor(Color.parseColor("#333333"));
                mChooseSelectImg.setVisibility(View.GONE);
                mChooseSelectTv.setText("筛选");
            }

            ((IndexFragment) getParentFragment()).getPileStubSearch().setHasGun(options.isHasGun() ? 1 : 0);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setParkingFree(options.isFreeParking() ? 1 : 0);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setServiceAllTime(options.isServiceAllTime() ? 1 : 0);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setEquipmentType(options.getEquipmentType());
            ((IndexFragment) getParentFragment()).getPileStubSearch().setOpenType(options.getOpenType());
            ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(null);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(null);
            // Both power bounds were cleared just above, so only the chosen band sets them. kw 1
            // gives type 1 with upper bound 10; kw 2 gives type 2 between 10 and 40; kw 3 gives
            // type 3 with lower bound 40. kw 0 or any other value gives type 0 with no bounds.
            if (options.getKw() == 0) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(0);
            } else if (options.getKw() == 1) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(1);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(10);
            } else if (options.getKw() == 2) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(2);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(40);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(10);
            } else if (options.getKw() == 3) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(3);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(40);
            } else {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(0);
            }
            // Operator ids are joined with commas, so ids 7 and 9 become "7,9". A null or empty
            // array sends an empty string.
            if (options.getCpsIds() != null && options.getCpsIds().length > 0) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId(TextUtils.join(",", options.getCpsIds()));
            } else {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId("");
            }

            // Both branches end in one fetch, so each call to this method issues exactly one
            // request.
            mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
        }
    }

    /**
     * Empties the parent's old list and refreshes the adapter before the parent takes the new
     * result. It then draws whatever list the parent now returns.
     */
    @Override
    public void pileListSuccessCallback(List<PileStub> result) {
        if (((IndexFragment) getParentFragment()).getPileStubList() != null && ((IndexFragment) getParentFragment()).getPileStubList().size() > 0) {
            ((IndexFragment) getParentFragment()).getPileStubList().clear();
            if (mStubGroupListAdapter != null) {
                mStubGroupListAdapter.notifyDataSetChanged();
            }
        }
        ((IndexFragment) getParentFragment()).setPileStubList(result);
        drawPileList(((IndexFragment) getParentFragment()).getPileStubList());
    }

    @Override
    public void drawPileList(List<PileStub> result) {
        // For a null or empty result: show a toast, drop the adapter's rows and show the no-data
        // layout. The early return skips the load-more handling below.
        if (result == null || result.isEmpty()) {
            ToastUtils.showLongToast(getActivity(), "未查询到符合条件的数据");
            if (mStubGroupListAdapter != null && mStubGroupListAdapter.getData() != null) {
                mStubGroupListAdapter.getData().removeAll(mStubGroupListAdapter.getData());
                if (mStubGroupListAdapter != null) {
                    mStubGroupListAdapter.notifyDataSetChanged();
                }
            }
            mStubGroupListAdapter.setEmptyView(R.layout.activity_nodate_view);
            return;
        }
        // Otherwise the old rows are dropped before the new ones are added, so each result
        // replaces the list rather than appending to it.
        if (mStubGroupListAdapter != null && mStubGroupListAdapter.getData() != null && mStubGroupListAdapter.getData().size() > 0) {
            mStubGroupListAdapter.getData().removeAll(mStubGroupListAdapter.getData());
            if (mStubGroupListAdapter != null) {
                mStubGroupListAdapter.notifyDataSetChanged();
            }
        }
        mStubGroupListAdapter.addData(result);
        // The whole result arrives at once, so load-more is marked ended and switched off.
        mStubGroupListAdapter.loadMoreEnd();
        mStubGroupListAdapter.setEnableLoadMore(false);
        mStubGroupListAdapter.disableLoadMoreIfNotFullPage(mPileListRecyclerview);
    }
}
