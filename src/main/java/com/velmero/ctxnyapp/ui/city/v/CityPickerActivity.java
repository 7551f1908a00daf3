/*
 * Shows a city picker: a header, an indexed list of all and hot cities taken from the
 * DataManager's system info, and a row showing the city found by a single AMap location fix.
 * Tapping a list city or the located row puts that CityLatLngInfo under "picked_city" in a Bundle,
 * posts it as a BusEvent with code 0 on the default EventBus and closes the screen.
 * initEventAndData starts location before building the list, and the location callback later fills
 * locCity, which the located row reads. The side letter bar scrolls the list through the adapter's
 * letter positions, and onDestroy releases the location client.
 */
package com.velmero.ctxnyapp.ui.city.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.city.p.CityPickerContract;
import com.velmero.ctxnyapp.ui.city.p.CityPickerPresenter;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CityPickerActivity extends BaseActivity<CityPickerPresenter> implements CityPickerContract.View  {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.tv_loc_lable)
    TextView mTvLocLable;
    @BindView(R.id.tv_loc_city)
    TextView mTvLocCity;
    @BindView(R.id.rl_city_loc)
    RelativeLayout mRlCityLoc;
    @BindView(R.id.listview_all_city)
    ListView mListviewAllCity;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.tv_letter_overlay)
    TextView mTvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mSideLetterBar;
    @BindView(R.id.act_city_picker)
    RelativeLayout mActCityPicker;

    /**
     * Stays null when the system info lacks city or hot city entries, which is why the letter
     * listener checks it before use.
     */
    private AdaCityList mCityAdapter;

    //数据智能层
    @Inject
    DataManager mDataManager;

    //定位客户端
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public LAMapLocationListener mLocationListener = new LAMapLocationListener();
    /**
     * Set only by the location callback after a successful fix while a city list is loaded; until
     * then it is null and tapping the located row shows a toast instead of closing.
     */
    CityLatLngInfo locCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("切换城市");
        mHeadview.closeAct(this);
        startLocation();
        mSideLetterBar = findViewById(R.id.side_letter_bar);
        mSideLetterBar.setOverlay(mTvLetterOverlay);
        mSideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // 城市数据为空时未创建适配器
                if (mCityAdapter == null) {
                    return;
                }
                int position = mCityAdapter.getLetterPosition(letter);
                // Jumps the list to the row the adapter reports for the touched letter.
                mListviewAllCity.setSelection(position);
            }
        });
        initCityData();
    }


    /**
     * 选择城市
     * open city
     */
    public static final String PICK_TYPE = "PICK_TYPE";

    /**
     * 按城市选择
     * according to city
     */
    public static final int pick_type_city = 0;
    /**
     * 按地区选择
     * according to region
     */
    public static final int pick_type_country = 1;


    private void initCityData() {
        // The adapter is built only when the system info, its city list and its hot city list are
        // all present and non-empty; otherwise the list is left without an adapter.
        if (mDataManager.getSystemInfoBean() != null && mDataManager.getSystemInfoBean().getCityList() != null && !mDataManager.getSystemInfoBean().getCityList().isEmpty() && mDataManager.getSystemInfoBean().getHotCityList() != null && !mDataManager.getSystemInfoBean().getHotCityList().isEmpty()) {
            mCityAdapter = new AdaCityList(this, mDataManager.getSystemInfoBean().getCityList(), mDataManager.getSystemInfoBean().getHotCityList());
            mCityAdapter.setOnCityClickListener(new AdaCityList.OnCityClickListener() {
                @Override
                public void onCityClick(CityLatLngInfo city) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("picked_city", city);
                    // Receivers read event code 0 and the "picked_city" Parcelable, and finish
                    // closes the picker right after posting.
                    EventBus.getDefault().post(new BusEvent(0, bundle));
                    finish();
                }

                @Override
                public void onLocateClick() {
                }
            });
        mListviewAllCity.setAdapter(mCityAdapter);
        }
    }

    @OnClick(R.id.rl_city_loc)
    public void onLocCityClick()
    {
        if (locCity!=null)
        {
            Bundle bundle = new Bundle();
            bundle.putParcelable("picked_city", locCity);
            EventBus.getDefault().post(new BusEvent(0, bundle));
            finish();
        }else{
            toast("未获取到当前定位，请手动打开GPS功能，或选择城市");
        }
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy before startLocation ran; onDestroy releases the AMap
        // client's resources.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    //***************************************位置定位**************************************
    /**
     * 定位处理
     */
    private void startLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are rejected.
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(500);
        // One-shot mode, so the listener gets a single fix rather than repeated updates.
        mLocationOption.setOnceLocation(true);

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    private class LAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Any exception in the callback is logged instead of being thrown back into the
            // location client.
            try {
                if (amapLocation == null) {
                    mTvLocCity.setText("定位失败");
                } else {
                    //可在其中解析amapLocation获取相应内容。
                    if (amapLocation.getErrorCode() == 0) {
                        String city = amapLocation.getCity();
                        if(TextUtils.isEmpty(city))
                        {
                            // Falls back to the province name when the fix carries no city name.
                            city = amapLocation.getProvince();
                        }
                        city = getCity(city);
                        mTvLocCity.setText(""+city);
                        // Matching needs the loaded city list; without it locCity keeps its
                        // previous value while the label still shows the located name.
                        if (mDataManager.getSystemInfoBean() != null && !mDataManager.getSystemInfoBean().getCityList().isEmpty()) {
                            locCity = getCityByName(mDataManager.getSystemInfoBean().getCityList(),city);
                            if (locCity ==null)
                            {
                                // A located city that is not in the list can still be picked: a
                                // new entry is built from the located name and the fix's latitude
                                // and longitude.
                                locCity = new CityLatLngInfo();
                                locCity.setName(city);
                                locCity.setGisGcj02Lat(amapLocation.getLatitude());
                                locCity.setGisGcj02Lng(amapLocation.getLongitude());
                            }
                            mTvLocCity.setText(""+city);
                        }

                        MLog.d("定位成功，加载定位城市桩群数据");
                    } else {
                        mTvLocCity.setText("定位失败");
                    }
                }
            } catch (Exception ex) {
                MLog.e(ex);
            }
        }
    }

    /**
     * Returns "" for an empty name; otherwise every 市 character is removed, so "杭州市" becomes "杭州".
     */
    public static String getCity(@NonNull String city) {
        return TextUtils.isEmpty(city)?"":(city.replace("市",""));
    }

    public static CityLatLngInfo getCityByName(List<CityLatLngInfo> cityListInfoList, String city)
    {
        if(cityListInfoList ==null)
            return null;
        if(TextUtils.isEmpty(city))
            return null;
        // The same stripping is applied to the searched name while list names are compared
        // unchanged, so a list entry that still contains 市 never matches.
        city = city.replace("市","");
        if(!cityListInfoList.isEmpty())
        {
            // Linear scan in which the first entry whose name equals the stripped name wins, and
            // any later duplicates are ignored.
            for (CityLatLngInfo item:cityListInfoList) {
                if(city.equals(item.getName()))
                    return item;
            }
        }
        return null;
    }

}
