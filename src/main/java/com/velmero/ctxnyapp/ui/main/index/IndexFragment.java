/*
 * Runs the home screen's header (city label, search box, map/list switch) above a child-fragment
 * container. The map fragment sits at the bottom of that container's back stack, and the list and
 * search fragments are added on top and removed with popBackStack. The search filter in
 * mPileStubSearch and the current city live here and are exposed through public getters. City
 * picks and history selections arrive as BusEvents in city(). A submitted search stores the
 * keywords, records history and posts a type 12 BusEvent. The touch and key listeners on the
 * search box switch into search mode, clear the text and submit it.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.PileStubSearch;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity;
import com.velmero.ctxnyapp.ui.index.p.IndexContract;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the search box's own touch and key listener; both are attached in initEventAndData
 * rather than through binding annotations.
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View, View.OnKeyListener, View.OnTouchListener {
    @Inject
    RxUser rxUser;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.city_l)
    LinearLayout mCityL;
    @BindView(R.id.search_et)
    public EditText mSearchEt;
    @BindView(R.id.cancel_search_tv)
    TextView mCancelSearchTv;
    @BindView(R.id.switch_img)
    ImageButton mSwitchImg;
    @BindView(R.id.swich_map_list_rl)
    RelativeLayout mSwichMapListRl;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.headview)
    LinearLayout mHeadview;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;


    FragmentManager fragmentManager;
    MapFragment mMapFragment;
    /**
     * Starts as an empty CityLatLngInfo and is replaced only by a picked city that matches an
     * entry in the system city list.
     */
    CityLatLngInfo currentCity = new CityLatLngInfo();
    /**
     * Starts with the defaults from initPileStubSearch; later, city() sets its city code and
     * startSearch sets its keywords, including null or empty ones.
     */
    public PileStubSearch mPileStubSearch = new PileStubSearch();
    /**
     * Starts empty; the setter swaps the reference, so callers of the getter see whichever list
     * was set last.
     */
    List<PileStub> mPileStubList  = new ArrayList<>();


    public List<PileStub> getPileStubList() {
        return mPileStubList;
    }

    public void setPileStubList(List<PileStub> pileStubList) {
        mPileStubList = pileStubList;
    }

    public CityLatLngInfo getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(CityLatLngInfo currentCity) {
        this.currentCity = currentCity;
    }

    public IndexFragment() {
    }

    /**
     * The arguments Bundle is empty, so all search state starts from the field defaults.
     */
    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initPileStubSearch();
        initData(savedInstanceState);
        mSearchEt.setOnTouchListener(this);
        mSearchEt.setOnKeyListener(this);

    }

    private void initData(Bundle savedInstanceState) {
        // A child manager ties the map, list and search fragments to this fragment's lifecycle and
        // gives them a back stack separate from the activity's.
        fragmentManager = getChildFragmentManager();
        // The map fragment is added only once, as the bottom back-stack entry, so popping the list
        // or search fragment always returns to it. A re-created fragment keeps its restored map.
        mMapFragment = (MapFragment) fragmentManager.findFragmentByTag("map");
        if (mMapFragment == null) {
            mMapFragment = MapFragment.getInstance();
            fragmentManager.beginTransaction().add(R.id.fl_container, mMapFragment, "map").addToBackStack(null).commit();
        }
    }

    /**
     * Writes the starting filter values; city and keywords are left to city() and startSearch.
     */
    private void initPileStubSearch() {
        mPileStubSearch.setPowerType(0);
        //下单模式 0-实时模式 1-预约模式
        mPileStubSearch.setOrderType(0);
        //0:周边充电站 1:附近有枪 2:附近空闲
        mPileStubSearch.setHasGun(0);
        mPileStubSearch.setParkingFree(0);
        mPileStubSearch.setServiceAllTime(0);
        //1-高德坐标系
        mPileStubSearch.setGisType(1);
        mPileStubSearch.setOpenType(-1);

    }

    /**
     * The string concatenation makes a null argument display as the text "null" instead of
     * throwing.
     */
    public void setCity(String city) {
        mCityTv.setText("" + city);
    }

    public LinearLayout getHeadView() {
        return mHeadview;
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Runs on the main thread. Events with no bundle are ignored, type 0 carries a picked city and
     * type 13 a history string; other types do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(BusEvent event) {
        if (event.getBundle() != null) {
            if (event.getType() == 0) {
                CityLatLngInfo city = event.getBundle().getParcelable("picked_city");
                if (city != null) {
                    mCityTv.setText("" + city.getName());
                    if (mDataManager.getSystemInfoBean() != null && mDataManager.getSystemInfoBean().getCityList() != null) {
                        // The city code in the search, and the city an empty result recenters on,
                        // change only when the picked name matches an entry in the list.
                        CityLatLngInfo listed = CityPickerActivity.getCityByName(mDataManager.getSystemInfoBean().getCityList(), city.getName());
                        if (listed != null) {
                            currentCity = listed;
                            mPileStubSearch.setCity(currentCity.getCode());
                        }
                    }
                    // After a city change, the filter count is reset on whichever of map or list
                    // is on top, and the map also closes its popup.
                    if (getCurrFrag() instanceof MapFragment) {
                        if (getCurrFrag() != null) {
                            closePileDetailPop();
                            ((MapFragment) getCurrFrag()).setFilterOptionsCnt(null);
                        }
                    } else if (getCurrFrag() instanceof ListFragment) {
                        if (getCurrFrag() != null) {
                            ((ListFragment) getCurrFrag()).setFilterOptionsCnt(null);
                        }
                    }

                }
            } else if (event.getType() == 13) {
                // A missing "histroy" entry gives null, which startSearch treats as empty: no
                // history is recorded and nothing is popped, but the keywords become null and the
                // type 12 event is still posted.
                String histroy = event.getBundle().getString("histroy");
                startSearch(histroy);
            }
        }
    }

    private void closePileDetailPop() {
        if ((getCurrFrag() instanceof MapFragment) && getCurrFrag() != null) {
            ((MapFragment) getCurrFrag()).closePopupIfShowing();
        }
    }

    public PileStubSearch getPileStubSearch() {
        return mPileStubSearch;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.city_l, R.id.cancel_search_tv, R.id.switch_img})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.city_l:
                closePileDetailPop();
                switchCity();
                break;
            case R.id.cancel_search_tv:
                closePileDetailPop();
                switchSearchCancel();
                break;
            case R.id.switch_img:
                closePileDetailPop();
                switch_Map_List();
                break;
        }
    }

    /**
     * Toggles by pushing the list over the map, or popping it to go back. If the search fragment
     * is on top, neither branch matches and nothing happens.
     */
    private void switch_Map_List() {
        if (getCurrFrag() instanceof MapFragment) {
            closePileDetailPop();
            mSwitchImg.setBackgroundResource(R.drawable.bt_nav_map);
            addFrag(ListFragment.getInstance());

        } else if (getCurrFrag() instanceof ListFragment) {
            mSwitchImg.setBackgroundResource(R.drawable.bt_nav_list);
            popBackFrag();
            // The saved mMapFragment is used because popBackStack runs asynchronously, so
            // getCurrFrag() would still return the list at this point.
            if (mMapFragment != null) {
                mMapFragment.setFilterOptionsCnt(null);
            }

        }
    }

    /**
     * findFragmentById returns the fragment added to the container most recently, which is the top
     * of the stack because fragments are added, never replaced.
     */
    private Fragment getCurrFrag() {
        return fragmentManager.findFragmentById(R.id.fl_container);
    }

    /**
     * commit is asynchronous, so the new fragment becomes getCurrFrag() only after the transaction
     * has run.
     */
    private void addFrag(Fragment fragment) {
        fragmentManager.beginTransaction().add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Pops the top back-stack entry; the map's own add was also pushed, so popping once more than
     * the number of pushed fragments would remove the map.
     */
    private void popBackFrag() {
        fragmentManager.popBackStack();
    }

    @Override
    public void switchCity() {
        // The picked city comes back as a type 0 BusEvent handled in city().
        ActivityUtils.getInstance().showActivity(getActivity(), CityPickerActivity.class);
    }

    @Override
    public void switchSearch() {
        closePileDetailPop();
        mCityL.setVisibility(View.GONE);
        mSwichMapListRl.setVisibility(View.VISIBLE);
        mSwitchImg.setVisibility(View.GONE);
        mCancelSearchTv.setVisibility(View.VISIBLE);
        if (!(getCurrFrag() instanceof SearchFragment)) {
            addFrag(SearchFragment.getInstance());
        }
    }

    @Override
    public void switchSearchCancel() {
        mCityL.setVisibility(View.VISIBLE);
        mSwichMapListRl.setVisibility(View.VISIBLE);
        mSwitchImg.setVisibility(View.VISIBLE);
        mCancelSearchTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mPileStubSearch.getKeywords())) {
            mSearchEt.setText("" + mPileStubSearch.getKeywords());
            mSearchEt.setSelection(mPileStubSearch.getKeywords().length());
        } else {
            mSearchEt.setText("");
        }
        mSearchEt.clearFocus();
        popBackFrag();
    }


    //监听EditText的变化
    @OnTextChanged(R.id.search_et)
    void onTextChanged(Editable s) {
        // Shows the right-hand clear icon only while there is text; onTouch uses that drawable
        // both to detect the icon and to size the hit area.
        mSearchEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_search, 0, s.length() > 0 ? R.drawable.bt_nav_search_empty : 0, 0);
    }

    /**
     * Keywords are stored even when empty or null, so clearing the box also clears the filter. The
     * type 12 event is posted for every call.
     */
    private void startSearch(String key) {

        mPileStubSearch.setKeywords(key);

        mCityL.setVisibility(View.VISIBLE);
        mSwichMapListRl.setVisibility(View.VISIBLE);
        mSwitchImg.setVisibility(View.VISIBLE);
        mCancelSearchTv.setVisibility(View.GONE);
        // The unbraced nested if pops the search fragment only when the key is non-empty and
        // search is on top.
        if (!TextUtils.isEmpty(key))
            if (getCurrFrag() instanceof SearchFragment) {
                popBackFrag();
            }

        if (!TextUtils.isEmpty(key)) {
            mDataManager.addSearchHistory(key);
            // setText fires onTextChanged, which brings back the clear icon.
            mSearchEt.setText("" + key);
            mSearchEt.setSelection(key.length());
        }
        EventBus.getDefault().post(new BusEvent(12, new Bundle()));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter on key-up is consumed; the key-down event returns false and passes through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Trimming makes whitespace-only input count as empty. For example, "   " gives length
            // 0 and shows the toast instead of searching.
            String keyword = mSearchEt.getText().toString().trim();
            if (keyword.length() > 0) {
                startSearch(keyword);
                mSearchEt.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
            } else {
                ToastUtils.showLongToast(getActivity(), "请输入有效的关键词");
                InputMethodManager inputManager = (InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchEt, 0);
                mSearchEt.requestFocus();
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.setFocusable(true);
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The array is ordered left, top, right, bottom, so index 2 is the clear icon.
        Drawable[] drawables = mSearchEt.getCompoundDrawables();
        if (mSearchEt.getText().length() > 0 && drawables != null && drawables[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            // touch landed on the clear icon at the right edge
            if (event.getRawX() - search_rl.getLeft() >= mSearchEt.getRight() -
                    drawables[2].getBounds().width() * 2) {
                // In search mode, clearing only empties the box. Elsewhere it also runs an empty
                // search so the results drop the old keywords.
                if (getCurrFrag() instanceof SearchFragment) {
                    mSearchEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_search, 0, 0, 0);
                    mSearchEt.setText(null);
                } else {
                    mSearchEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_search, 0, 0, 0);
                    mSearchEt.setText(null);
                    mSearchEt.clearFocus();
                    startSearch("");
                }
            } else {
                // A tap on the text itself enters search mode and puts the cursor at the end.
                if (!(getCurrFrag() instanceof SearchFragment))
                    switchSearch();
                mSearchEt.setSelection(mSearchEt.getText().toString().length());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!(getCurrFrag() instanceof SearchFragment))
                switchSearch();
        }
        // Returning false lets the EditText still handle the touch, so it takes focus and places
        // its cursor.
        return false;
    }

}
