/*
 * Shows the stored search history and a list of charging stations. After injection supplies
 * DataManager, initEventAndData loads the history into a multi-line chooser and builds the station
 * list. Tapping a history entry posts an EventBus event carrying that text, and tapping a station
 * opens a web page for its details. The clear button wipes the stored history and redraws the
 * chooser. The adapter works over mPileStubList, the list this fragment owns.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.m2.widget.RecyclerViewDivider;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.index.p.SearchContract;
import com.velmero.ctxnyapp.ui.index.p.SearchPresenter;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter type comes from the base fragment, and this class also serves as a load-more
 * listener.
 */
public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.flt_history)
    MultiLineChooseLayout mFltHistory;
    @BindView(R.id.pile_list_recyclerview)
    RecyclerView mPileListRecyclerview;

    /**
     * Filled by initInject; setHistroyData reads it, so injection must come before
     * initEventAndData.
     */
    @Inject
    DataManager mDataManager;

    PubStubGroupListAdapter mStubGroupListAdapter;
    /**
     * The backing list passed to the adapter, so the adapter shows whatever this list holds.
     */
    List<PileStub> mPileStubList = new ArrayList<>();

    /**
     * Attaches an empty Bundle so getArguments returns non-null.
     */
    public static SearchFragment getInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // The history is loaded before the list is set up and the click listener attached, so the
        // chooser already has entries when it becomes clickable.
        setHistroyData();
        initPileListRv();
        mFltHistory.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                // Empty entries are ignored. Others are sent as event code 13 under the key
                // "histroy", which receivers must match exactly.
                if (!TextUtils.isEmpty(name)) {
                    Bundle b = new Bundle();
                    b.putString("histroy", name);
                    EventBus.getDefault().post(new BusEvent(13, b));
                }
            }
        });
    }


    /**
     * A null history hides the chooser, while an empty list still shows it with no entries.
     */
    private void setHistroyData(){
        List<String> his = mDataManager.getSearchHistory();
        if(his!=null){
            mFltHistory.setVisibility(View.VISIBLE);
            mFltHistory.setList(his);
        }else{
            mFltHistory.setVisibility(View.GONE);
        }
    }

    private void initPileListRv() {
        mPileListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPileListRecyclerview.addItemDecoration(new RecyclerViewDivider(getActivity(), R.drawable.divider_discovery_line));

        mStubGroupListAdapter = new PubStubGroupListAdapter(getActivity(), mPileStubList);
        // Sets how many items from the end of the list a load-more request fires.
        mStubGroupListAdapter.setPreLoadNumber(8);
        mStubGroupListAdapter.setEnableLoadMore(false);
        mStubGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent toDetail = new Intent(getActivity(), WebActivity.class);
                toDetail.putExtra("h5_tag", "detail");
                toDetail.putExtra("h5_title", "桩群详情");
                // The station id comes from the adapter's current data at the tapped position, so
                // it tracks the list the adapter actually holds.
                toDetail.putExtra("h5_url", Constants.getCompleteUrlLink("/chargeStationDetails.do?stationId=" + mStubGroupListAdapter.getData().get(position).getId()));
                toDetail.putExtra("h5_need_userid",false);
                startActivity(toDetail);
            }
        });
        // Turns load-more off when the items do not fill the RecyclerView.
        mStubGroupListAdapter.disableLoadMoreIfNotFullPage(mPileListRecyclerview);
        mPileListRecyclerview.setAdapter(mStubGroupListAdapter);
        mStubGroupListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, mPileListRecyclerview);
    }

    private String keyword;
    /**
     * Re-reading the history after clearing updates the chooser, hiding it if storage now returns
     * null.
     */
    @OnClick(R.id.tv_clear)
    void onClearClick(){
        mDataManager.clearSearchHistory();
        setHistroyData();
    }


    @Override
    protected void initInject() {
        // Fills both the presenter and mDataManager through the fragment component.
        getFragmentComponent().inject(this);
    }


    @Override
    public void onLoadMoreRequested() {
        // Ends the loading state at once without fetching, so the footer returns to idle.
        mStubGroupListAdapter.loadMoreComplete();
    }




}
