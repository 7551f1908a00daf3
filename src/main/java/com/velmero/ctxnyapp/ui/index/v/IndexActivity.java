/*
 * The home screen stacks map, list and search fragments in one container through fragment
 * transactions on the back stack. It keeps one shared filter, mPileStubSearch, and a result list,
 * and exposes both through public getters. Header taps go through Click, the search field's taps
 * through onTouch and its Enter key through onKey. City picks and history picks arrive as bus
 * events in city(). startSearch sets the keyword, restores the header and posts a type-12 event.
 */
package com.velmero.ctxnyapp.ui.index.v;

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
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.PileStubSearch;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity;
import com.velmero.ctxnyapp.ui.index.p.IndexContract;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter;
import com.velmero.ctxnyapp.ui.main.index.ListFragment;
import com.velmero.ctxnyapp.ui.main.index.MapFragment;
import com.velmero.ctxnyapp.ui.main.index.SearchFragment;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The key and touch listener interfaces are not bound by annotation; initEventAndData attaches
 * them to the search field by hand.
 */
public class IndexActivity extends BaseActivity<IndexPresenter> implements IndexContract.View,
        View.OnKeyListener, View.OnTouchListener {

    @Inject
    DataManager mDataManager;

    @Inject
    RxUser rxUser;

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
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;


    @BindView(R.id.headview)
    LinearLayout mHeadview;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;


    /**
     * The bottom fragment, found by its "map" tag or created in initData; map/list switching calls
     * it directly even while the list is on top.
     */
    MapFragment mMapFragment;

    FragmentManager fragmentManager;
    /**
     * Replaced in city() by the entry matched by name in the system city list, and set to null
     * when no name matches.
     */
    CityLatLngInfo cityLatLngInfo=new CityLatLngInfo();

    /**
     * The filter starts with initPileStubSearch's values; city() sets its city code and
     * startSearch sets its keywords.
     */
    public PileStubSearch mPileStubSearch =new PileStubSearch();




    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initPileStubSearch();
        initData(savedInstanceState);
        mSearchEt.setOnTouchListener(this);
        mSearchEt.setOnKeyListener(this);
    }


    /**
     * Nothing extra is saved; the map fragment comes back through the fragment manager and
     * initData finds it again by tag.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        isShowLoading = true;

        fragmentManager = getSupportFragmentManager();

        // The map fragment stays below the back stack, so back on the map closes the screen and
        // each popBackFrag undoes one later add. A re-created screen keeps its restored map.
        mMapFragment = (MapFragment) fragmentManager.findFragmentByTag("map");
        // Without this check a re-created activity would hold two map fragments in the container.
        if (mMapFragment==null) {
            mMapFragment = MapFragment.getInstance();
            fragmentManager.beginTransaction().add(R.id.fl_container, mMapFragment, "map")
                    .commit();
        }

    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The getter hands out this same list object, so a caller's changes are visible to every other
     * caller until setPileStubList replaces it.
     */
    List<PileStub> mPileStubList=new ArrayList<>();

    public List<PileStub> getPileStubList() {
        return mPileStubList;
    }

    public void setPileStubList(List<PileStub> pileStubList) {
        mPileStubList = pileStubList;
    }

    /**
     * Sets the filter's option fields to their starting values; city and keywords are left as they
     * are.
     */
    private void initPileStubSearch() {

        mPileStubSearch.setPowerType(0);
        mPileStubSearch.setOrderType(0);
        mPileStubSearch.setHasGun(0);
        mPileStubSearch.setParkingFree(0);
        mPileStubSearch.setServiceAllTime(0);
        mPileStubSearch.setGisType(1);

    }

    /**
     * The "" + concatenation turns a null name into the text "null" rather than throwing.
     */
    public void setCity(String cityName) {
        mCityTv.setText("" + cityName);
    }

    public LinearLayout getHeadView() {
        return mHeadview;
    }




    @Override
    protected boolean isEventBusUsed() {
        return true;
    }



    /**
     * Runs on the main thread. Events without a bundle are ignored, and only types 0 (picked city
     * under "picked_city") and 13 (history keyword under "histroy") are handled. The type-12 event
     * that startSearch posts also arrives here and falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(BusEvent busEvent) {
        if (busEvent.getBundle() != null) {

            if (busEvent.getType() == 0) {
                CityLatLngInfo cityLatLngInfo = busEvent.getBundle().getParcelable("picked_city");
                if (cityLatLngInfo != null) {
                    // The header shows the picked name even if the city-code lookup below finds
                    // nothing.
                    mCityTv.setText("" + cityLatLngInfo.getName());

                    // The city code changes only when system info, its city list and a matching
                    // name all exist; otherwise the filter keeps its previous city code.
                    if (mDataManager.getSystemInfoBean()!=null &&
                            mDataManager.getSystemInfoBean().getCityList()!=null) {
                        this.cityLatLngInfo = CityPickerActivity.getCityByName
                                (mDataManager.getSystemInfoBean().getCityList(), cityLatLngInfo.getName());
                        if (this.cityLatLngInfo != null) {
                            mPileStubSearch.setCity(this.cityLatLngInfo.getCode());
                        }
                    }

                    // Closes the map's popup and clears the filter-options count on the map or
                    // list, whichever is on top; a search page on top gets neither.
                    if (getCurrFrag() instanceof MapFragment) {
                        if (getCurrFrag()!=null) {
                            ((MapFragment) getCurrFrag()).closePopupIfShowing();
                            ((MapFragment) getCurrFrag()).setFilterOptionsCnt(null);
                        }
                    }else if (getCurrFrag() instanceof ListFragment) {
                    ((ListFragment) getCurrFrag()).setFilterOptionsCnt(null);
                }

                }
            }else if (busEvent.getType() == 13) {
                String key=busEvent.getBundle().getString("histroy");
                // This does the same as an Enter search: a non-empty key closes the search page
                // and is saved to history.
                startSearch(key);
            }

        }
    }

    public PileStubSearch getPileStubSearch() {
        return mPileStubSearch;
    }

    /**
     * One handler for three views; the view id picks the action.
     */
    @OnClick({R.id.city_l, R.id.cancel_search_tv, R.id.switch_img})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.city_l:
                switchCity();
                break;
            case R.id.cancel_search_tv:
                switchSearchCancel();
                break;
            case R.id.switch_img:
                switch_Map_List();
                break;
        }
    }

    /**
     * Acts only when the map or list is on top; with the search page on top a tap does nothing.
     */
    private void switch_Map_List() {
        if (getCurrFrag() instanceof MapFragment) {
            if (mMapFragment!=null) {
                mMapFragment.closePopupIfShowing();
            }
            mSwitchImg.setBackgroundResource(R.drawable.bt_nav_map);
            // Each switch to the list adds a new ListFragment on the back stack, so one pop
            // returns to the map.
            addFrag(ListFragment.getInstance());
        }else if (getCurrFrag() instanceof ListFragment) {
            mSwitchImg.setBackgroundResource(R.drawable.bt_nav_list);
            // popBackStack only queues the pop, so getCurrFrag would still return the list here;
            // mMapFragment is therefore used directly.
            popBackFrag();
            if (mMapFragment != null) {
                mMapFragment.setFilterOptionsCnt(null);
            }
        }
    }

    /**
     * Returns the last fragment added to the container. It can be null before the first map commit
     * has run.
     */
    private Fragment getCurrFrag() {
        return fragmentManager.findFragmentById(R.id.fl_container);
    }

    /**
     * Every add goes on the back stack without a tag, so each popBackFrag undoes exactly one add.
     */
    private void addFrag(Fragment fragment) {
        fragmentManager.beginTransaction().add(R.id.fl_container,fragment)
                .addToBackStack(null).commit();
    }

    private void popBackFrag() {
        fragmentManager.popBackStack();
    }

    /**
     * The picked city comes back as a type-0 bus event handled in city().
     */
    @Override
    public void switchCity() {
        ActivityUtils.getInstance().showActivity(this, CityPickerActivity.class);
    }

    @Override
    public void switchSearch() {
        mCityL.setVisibility(View.GONE);
        mSwichMapListRl.setVisibility(View.VISIBLE);
        mSwitchImg.setVisibility(View.GONE);
        mCancelSearchTv.setVisibility(View.VISIBLE);

        // The check keeps repeated taps from stacking several search pages.
        if (!(getCurrFrag() instanceof SearchFragment)) {
            addFrag(SearchFragment.getInstance());
        }
    }



    /**
     * Restores the header and puts the last searched keyword back with the cursor at its end. When
     * no keyword is stored, the typed text stays. Then one back-stack entry is popped.
     */
    @Override
    public void switchSearchCancel() {
        mCityL.setVisibility(View.VISIBLE);
        mSwichMapListRl.setVisibility(View.VISIBLE);
        mSwitchImg.setVisibility(View.VISIBLE);
        mCancelSearchTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mPileStubSearch.getKeywords())) {
            mSearchEt.setText(""+mPileStubSearch.getKeywords());
            mSearchEt.setSelection(mPileStubSearch.getKeywords().length());
        }

        popBackFrag();
    }


    /**
     * Shows the right-hand clear icon only while the field has text; onTouch treats a non-null
     * right drawable as a sign that the clear icon is present.
     */
    @OnTextChanged(R.id.search_et)
    void onTextChanged(Editable editable) {

        mSearchEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_search, 0,
                editable.length() > 0 ? R.drawable.bt_nav_search_empty : 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MLog.d("IndexActivity onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLog.d("IndexActivity onPause");

    }


    /**
     * An empty key still stores "" as the filter keyword and posts the event, which clears a
     * previous keyword search. For key "abc" the search page is popped if on top, "abc" is saved
     * to history, and the field shows "abc" with the cursor at 3.
     */
    private void startSearch(String key) {

        mPileStubSearch.setKeywords(key);
        mCityL.setVisibility(View.VISIBLE);
        mSwichMapListRl.setVisibility(View.VISIBLE);
        mSwitchImg.setVisibility(View.VISIBLE);
        mCancelSearchTv.setVisibility(View.GONE);

        //搜索词不为空时关闭搜索页
        if (!TextUtils.isEmpty(key) && getCurrFrag() instanceof SearchFragment) {
            popBackFrag();
        }
        if (!TextUtils.isEmpty(key)) {
            //设置历史记录
            mDataManager.addSearchHistory(key);
            mSearchEt.setText("" + key);
            mSearchEt.setSelection(key.length());
        }
        // Posted on every call through the default bus, after the filter already holds the new
        // keyword.
        EventBus.getDefault().post(new BusEvent(12, new Bundle()));
    }

    /**
     * Handles only Enter key-up, and the text is trimmed, so "  abc " searches "abc". It returns
     * true only when a search started; blank input shows a toast, keeps the keyboard up and leaves
     * the key unconsumed.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //回车键
            String s = mSearchEt.getText().toString().trim();
            if (s.length() > 0) {
                startSearch(s);
                mSearchEt.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0); //强制隐藏键盘

                return true;
            }else {
                ToastUtils.showLongToast(this,"请输入有效的关键词");
                InputMethodManager imm = (InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchEt, 0);
                mSearchEt.requestFocus();
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.setFocusable(true);
            }

        }
        return false;
    }


    /**
     * Always returns false, so the field still handles focus and cursor placement itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable[] arr=mSearchEt.getCompoundDrawables();
        // The clear-icon check needs text and a right drawable; otherwise any tap-up only opens
        // the search page.
        if (mSearchEt.getText().length() > 0 && arr!=null && arr[2]!=null) {
            if (event.getAction() == MotionEvent.ACTION_UP){

                MLog.d("event.getRawX()---> " + event.getRawX());
                MLog.d("mSearchEt.getLeft()---> " + mSearchEt.getLeft());
                MLog.d("mSearchEt.getRight()---> " + mSearchEt.getRight());
                MLog.d("arr[2].getBounds().width()---> " + arr[2].getBounds().width());
                //根据右侧图标宽度计算删除按钮点击区域
                if ((event.getRawX() - search_rl.getLeft()) >= (mSearchEt.getRight() - arr[2].getBounds().width() * 2)) {
                    //清空按钮
                    MLog.d("删除按钮区域");
                    // On the search page clearing only empties the field. Elsewhere it also resets
                    // the filter keyword through startSearch("") and posts the search event.
                    if (getCurrFrag() instanceof SearchFragment) {
                        mSearchEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_search, 0, 0, 0);
                        mSearchEt.setText(null);
                    }else {
                        mSearchEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_search, 0, 0, 0);
                        mSearchEt.setText(null);
                        mSearchEt.clearFocus();
                        startSearch("");
                    }
                } else {
                    //点击输入内容区域
                    MLog.d("内容区域");
                    if (!(getCurrFrag() instanceof SearchFragment)) {
                        switchSearch();
                    }
                    // Moves the cursor to the end of the text after the search page opens.
                    mSearchEt.setSelection(mSearchEt.getText().toString().length());
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP){
                //点击输入内容区域
                MLog.d("切换到搜索页面");
                if (!(getCurrFrag() instanceof SearchFragment)) {
                    switchSearch();
                }
            }
        }
        return false;
    }
}
