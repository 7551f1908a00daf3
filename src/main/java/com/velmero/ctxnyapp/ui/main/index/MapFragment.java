/*
 * Shows charging piles as markers on an AMap map hosted in a parent IndexFragment, whose shared
 * search object, current city and pile list this fragment reads and writes. Setup either reuses a
 * location that is already known or starts a one-shot location request. Either way it resolves the
 * city against the system city list, applies the filter options to the search and asks the
 * presenter for piles. The result replaces the parent's list and is drawn as markers whose z-index
 * is the list position, which the marker click handler uses to fill a bottom popup.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.m2.utils.FormatUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;
import com.velmero.ctxnyapp.model.bean.DefaultLoacationCity;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;
import com.velmero.ctxnyapp.model.bean.IFilterOptions;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.pop.PopFilterPub;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity;
import com.velmero.ctxnyapp.ui.index.p.MapFragmentContract;
import com.velmero.ctxnyapp.ui.index.p.MapFragmentPresenter;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.util.NaviUtils;
import com.velmero.ctxnyapp.util.ScreenUtils;
import com.velmero.ctxnyapp.util.URLUtils;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the map's click and marker-click listener at the end of initMap; the presenter
 * reaches it through pileListSuccessCallback and drawMapMarker.
 */
public class MapFragment extends BaseFragment<MapFragmentPresenter> implements MapFragmentContract.View, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {

    /**
     * The fragment forwards onCreate, onResume, onPause, onDestroy and onSaveInstanceState to this
     * view, and the map is only usable after that onCreate.
     */
    @BindView(R.id.map)
    TextureMapView mMapView;
    /**
     * Source of system info, the saved filter options, the last and default location cities and
     * the last AMap fix; injected by initInject.
     */
    @Inject
    DataManager mDataManager;
    @Inject
    RxUser rxUser;
    /**
     * Badge showing how many filter options are active; hidden when there are none or the count is
     * zero.
     */
    @BindView(R.id.itv_filter)
    TextView mFilterTv;
    @BindView(R.id.filter_img)
    ImageView mFilterImg;
    @BindView(R.id.ll_filter)
    RelativeLayout mLlFilter;
    @BindView(R.id.location_img)
    ImageView mLocationImg;
    @BindView(R.id.map_zoom_in_img)
    ImageView mMapZoomInImg;
    @BindView(R.id.map_zoom_out_img)
    ImageView mMapZoomOutImg;
    /**
     * Taken from mMapView in initMap; every other method assumes initMap has already run.
     */
    private AMap mGaodeMap;
    /**
     * Built on the first marker click and reused for every later one.
     */
    private PopupWindow popupWindow;
    /**
     * Last marker whose popup was shown; it keeps the highlighted icon until closePopupIfShowing
     * or a click on another marker restores the normal one.
     */
    private Marker markerClick = null;
    /**
     * The user's own position marker, replaced on every successful fix; its z-index of -1 keeps it
     * apart from pile markers, whose z-index is a list position.
     */
    private Marker markerPosition = null;

    /**
     * The argument bundle is empty; the fragment takes nothing from its arguments.
     */
    public static MapFragment getInstance() {
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    /**
     * The loading flag is set before initMap because initMap may already send the first pile
     * request.
     */
    @Override
    public void initEventAndData(final Bundle savedInstanceState) {
        isShowLoading = true;
        initMap(savedInstanceState);
    }

    /**
     * Must run before any use of mDataManager, since setup reads system info and saved cities from
     * it.
     */
    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Sets up the map, then loads piles from a known location or starts a location request whose
     * listener finishes the job.
     */
    private void initMap(@Nullable Bundle savedInstanceState) {
        // The saved state must reach the map view before getMap and any camera call.
        mMapView.onCreate(savedInstanceState);
        if (null == mGaodeMap) {
            mGaodeMap = mMapView.getMap();
        }
        UiSettings uiSettings = mGaodeMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-200);
        // A location is already known, so no location request is made: the city label, search
        // coordinates and camera come from it directly.
        if (getLocation() != null) {
            ((IndexFragment) getParentFragment()).setCity(CityPickerActivity.getCity(getLocation().getCity()) + "");

            ((IndexFragment) getParentFragment()).getPileStubSearch().setLat(getLocation().getLatitude());
            ((IndexFragment) getParentFragment()).getPileStubSearch().setLng(getLocation().getLongitude());

            mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(getLocation().getLatitude(), getLocation().getLongitude())));
            mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            // Piles are only requested when the city is found in the system city list; if the list
            // is missing or there is no match, isFirstLocation stays true, so the first fix from
            // the location button will still load piles.
            if (mDataManager.getSystemInfoBean() != null && !mDataManager.getSystemInfoBean().getCityList().isEmpty()) {
                currentCity = CityPickerActivity.getCityByName(mDataManager.getSystemInfoBean().getCityList(), getLocation().getCity());
                if (currentCity != null) {
                    ((IndexFragment) getParentFragment()).setCurrentCity(currentCity);
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setCity(currentCity.getCode());
                    MLog.d("使用Application定位结果" + currentCity.getName() + " " + currentCity.getCode() + " " + currentCity.getGisGcj02Lat() + " " + currentCity.getGisGcj02Lng());
                    setFilterOptionsCnt(null);//根据定位加载电桩
                    // Clearing the flag means later fixes from the location button will not reload
                    // piles.
                    isFirstLocation = false;
                    //保存一次可用城市
                    saveLastLocation(currentCity.getName(), currentCity.getCode(), currentCity.getGisGcj02Lat(), currentCity.getGisGcj02Lng());

                }
            }
        } else {
            // No known location: start a one-shot request, and LAMapLocationListener continues
            // setup when the result arrives.
            setLocation();
        }
        // Both listeners are registered on either path, after the first camera moves.
        mGaodeMap.setOnMapClickListener(this);
        mGaodeMap.setOnMarkerClickListener(this);
    }

    /**
     * The stored city is what the listener's failure branch falls back to the next time locating
     * fails.
     */
    private void saveLastLocation(String name, String code, Double lat, Double lng) {
        DefaultLoacationCity city = new DefaultLoacationCity();
        city.setCityCode(code);
        city.setCity(name);
        city.setLng(lng);
        city.setLat(lat);
        mDataManager.setLastLocationCity(city);
    }

    /**
     * A null argument means use the stored options: the copy held by App wins, and the one
     * persisted in DataManager is used only when App has none.
     */
    public void setFilterOptionsCnt(IFilterOptions iFilterOptions) {
        //相应过滤弹窗回调数据
        FilterOptionsPub options = (FilterOptionsPub) iFilterOptions;
        if (options == null) {
            FilterOptionsPub appOptions = ((App) getActivity().getApplication()).getFilterOptionsPub();
            options = appOptions == null ? mDataManager.getFilterOptionsPub() : appOptions;
        }
        // With no options at all the badge is hidden and the search is sent as it stands, so
        // filter fields set by an earlier call stay in effect.
        if (options == null) {
            mFilterTv.setVisibility(View.GONE);
            mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
        } else {
            // Below, every filter field of the parent's search is rewritten. Power bounds are
            // reset to null and then set from kw: 1 gives high 10, 2 gives low 10 and high 40, 3
            // gives low 40. Any other value, 0 included, gives power type 0 with no bounds; for
            // example kw 2 sends type 2, low 10, high 40.
            if (options.getCnt() > 0) {
                mFilterTv.setVisibility(View.VISIBLE);
                mFilterTv.setText(options.getCnt() + "");
            } else {
                mFilterTv.setVisibility(View.GONE);
            }

            ((IndexFragment) getParentFragment()).getPileStubSearch().setHasGun(options.isHasGun() ? 1 : 0);//有枪
            ((IndexFragment) getParentFragment()).getPileStubSearch().setParkingFree(options.isFreeParking() ? 1 : 0);//免费停车
            ((IndexFragment) getParentFragment()).getPileStubSearch().setServiceAllTime(options.isServiceAllTime() ? 1 : 0);//全天服务
            ((IndexFragment) getParentFragment()).getPileStubSearch().setEquipmentType(options.getEquipmentType());//设备类型
            ((IndexFragment) getParentFragment()).getPileStubSearch().setOpenType(options.getOpenType());//公开类型

            ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(null);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(null);

            //"0": 模糊查询，"1"：小于10，"2":大于等于10小于40,"3":大于40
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
            // Operator ids are joined with commas, so {"a","b"} becomes "a,b"; when there are none
            // the empty string is set, which clears an earlier choice.
            if (options.getCpsIds() != null && options.getCpsIds().length > 0) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId(TextUtils.join(",", options.getCpsIds()));
            } else {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId("");
            }
            // The request goes out only after all fields are set, so it carries the whole filter.
            mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
        }
    }

    /**
     * Options and client are rebuilt on every setLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * One listener instance serves every client that setLocation creates.
     */
    public LAMapLocationListener mLocationListener = new LAMapLocationListener();
    /**
     * True until the first location that sets the city and loads piles; later fixes only move the
     * position marker and the camera.
     */
    private boolean isFirstLocation = true;

    /**
     * Starts a fresh high-accuracy, one-shot request; it runs at setup when no location is known
     * and on every tap of the location button.
     */
    private void setLocation() {
        MLog.d("开启定位");
        // The previous client is destroyed first, so repeated taps leave only one client running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回逆地理地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are not accepted.
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(500);
        // One-shot mode: the client delivers a single result to the listener.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);

        // The result comes back asynchronously in LAMapLocationListener.onLocationChanged.
        mLocationClient.startLocation();
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Runs on the main thread. Events without a bundle are ignored whatever their type; type 12
     * reloads piles with the stored filter options and type 20 closes the pile popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getBundle() != null) {
            if (event.getType() == 12) {
                //相应过滤弹窗回调数据
                setFilterOptionsCnt(null);
            } else if (event.getType() == 20) {
                closePopupIfShowing();
            }
        }
    }

    /**
     * Replaces the parent's list with the result and draws it, so list indexes match the marker
     * z-indexes that onMarkerClick reads.
     */
    @Override
    public void pileListSuccessCallback(List<PileStub> result) {
        if (((IndexFragment) getParentFragment()).getPileStubList() != null && ((IndexFragment) getParentFragment()).getPileStubList().size() > 0) {
            ((IndexFragment) getParentFragment()).getPileStubList().clear();
        }
        ((IndexFragment) getParentFragment()).setPileStubList(result);
        drawMapMarker(((IndexFragment) getParentFragment()).getPileStubList());
    }

    /**
     * 地图画标注
     */
    @Override
    public void drawMapMarker(List<PileStub> result) {
        // clear removes every overlay, the user's position marker included, before the new pile
        // markers are added.
        mGaodeMap.clear();
        if (result != null && !result.isEmpty()) {
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
            // Each marker's z-index is its index i in the list. A skipped pile still uses up its
            // index, so later markers keep pointing at the right list entry.
            for (int i = 0; i < result.size(); i++) {
                PileStub pileStub = result.get(i);

                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_n);

                // Only latitude is range-checked; a pile at latitude 95.0 is logged and drawn
                // without a marker, and longitude is not checked.
                if (pileStub.getGisGcj02Lat() < -90.0 || pileStub.getGisGcj02Lat() > 90.0) {
                    MLog.e("非法坐标值 PileStub id{" + pileStub.getId() + "}\nlat[（" + pileStub.getGisGcj02Lat() + ")Lng(" + pileStub.getGisGcj02Lng() + ")]");

                } else {
                    LatLng ll = new LatLng(pileStub.getGisGcj02Lat(), pileStub.getGisGcj02Lng());
                    markerOptionsList.add(new MarkerOptions().position(ll).icon(bd).zIndex(i));
                    b.include(ll);

                }
            }
            mGaodeMap.addMarkers(markerOptionsList, true);

            // The camera is animated to fit every marker drawn, with 10 pixels of padding.
            mGaodeMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 10));
        } else {
            // No piles: the camera centres on the parent's current city at zoomLevel instead of
            // fitting markers.
            ToastUtils.showLongToast(getActivity(), "未查询到符合条件的数据");
            mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(((IndexFragment) getParentFragment()).getCurrentCity().getGisGcj02Lat(), ((IndexFragment) getParentFragment()).getCurrentCity().getGisGcj02Lng())));
            mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }

    }

    /**
     * Hides the popup and puts the normal icon back on the last clicked marker; markerClick itself
     * keeps its value.
     */
    public void closePopupIfShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (markerClick != null) {
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_n);
                markerClick.setIcon(bd);
            }
        }
    }

    /**
     * The popup is anchored to the bottom of the window and lifted by the height of v plus the
     * navigation bar, so it sits above them; a 56 px view and a 48 px bar lift it 104 px.
     */
    private void showPopupInfo(View v) {
        int modeHeight = ScreenUtils.getNaviBarHeight(getActivity());
        int offY = v.getHeight() + modeHeight;
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, offY);
    }

    /**
     * Inflates the pile card once into a full-width popup whose height wraps its content.
     */
    private void initPopup() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.item_pub_stub_group, null);
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // setAttachedInDecor only exists from API 22 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(true);
        }
        // The empty listener makes the card clickable, so a tap on a blank part of it does
        // nothing.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 地图点击popup数据
     */
    private void setClickMarkerData(final PileStub group, Marker marker) {
        // Fills the shared popup view with one pile's data and highlights its marker; nothing
        // happens if either argument is null.
        if (group != null && marker != null) {
            View popView = popupWindow.getContentView();
            // The view's tag is set to the pile now shown, and the two click listeners below are
            // replaced on every call.
            popView.setTag(group);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_h);
            marker.setIcon(bd);
            // Uses the pile's thumbnail URL when there is one, otherwise a bundled default image;
            // the stub line below formats idle and total DC and AC counts into an HTML string
            // resource.
            if (!TextUtils.isEmpty(group.getMiniImgUrl())) {
                ImageLoader.load(getActivity(), URLUtils.getURL(group.getMiniImgUrl()), ((ImageView) popView.findViewById(R.id.pile_img)));
            } else {
                ImageLoader.load(mContext, R.drawable.bg_img_default1, ((ImageView) popView.findViewById(R.id.pile_img)));
            }

            ((TextView) popView.findViewById(R.id.tv_name)).setText(group.getName());
            ((TextView) popView.findViewById(R.id.tv_addr)).setText(group.getAddress());
            ((TextView) popView.findViewById(R.id.fee_tv)).setText(group.getTotalFee());
            ((TextView) popView.findViewById(R.id.tv_stub_cnt)).setText(Html.fromHtml(getActivity().getString(R.string.stub_group_item_pub, group.getDcIdleCnt(), group.getDcTotalCnt(), group.getAcIdleCnt(), group.getAcTotalCnt())));
            ((TextView) popView.findViewById(R.id.distance_tv)).setText(FormatUtils.getBigDecimaFormat(group.getDistance(), 1));
            ((TextView) popView.findViewById(R.id.pile_parking_time_tv)).setText(group.getServiceTime());
            // The free-parking tag is shown only when parkingFree is 1; any other value hides it.
            if (group.getParkingFree() == 1) {
                popView.findViewById(R.id.pile_noparking_tv).setVisibility(View.VISIBLE);
            } else {
                popView.findViewById(R.id.pile_noparking_tv).setVisibility(View.GONE);
            }
            // The operator label is hidden rather than left empty when the pile has no operator
            // name.
            if (!TextUtils.isEmpty(group.getOperatorName())) {
                popView.findViewById(R.id.pile_operator_tv).setVisibility(View.VISIBLE);
                ((TextView) popView.findViewById(R.id.pile_operator_tv)).setText(group.getOperatorName());
            } else {
                popView.findViewById(R.id.pile_operator_tv).setVisibility(View.GONE);
            }
            ((TextView) popView.findViewById(R.id.pile_open_type_tv)).setText(group.getOpenType() == 1 ? "公交专用" : "公共开放");
            // Navigation gets both the GCJ-02 and the BD-09 coordinates of the pile.
            popView.findViewById(R.id.navi_l).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviUtils.navi(getActivity(), group.getGisGcj02Lat(), group.getGisGcj02Lng(), group.getGisBd09Lat(), group.getGisBd09Lng(), group.getName());
                }
            });
            // The detail page URL carries the station id plus the search's latitude and longitude,
            // read at the moment of the tap rather than when the popup was filled.
            popView.findViewById(R.id.pile_detail_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent openPile = new Intent();
                    openPile.setClass(getActivity(), WebActivity.class);
                    openPile.putExtra("h5_tag", "pile_detail");
                    openPile.putExtra("h5_title", "电站详情," + group.getName());
                    openPile.putExtra("h5_url", Constants.getCompleteUrlLink("/chargeStationDetails.do?stationId=" + group.getId()) + "&lat=" + ((IndexFragment) getParentFragment()).getPileStubSearch().getLat() + "&lng=" + ((IndexFragment) getParentFragment()).getPileStubSearch().getLng());
                    openPile.putExtra("h5_need_userid", false);
                    getActivity().startActivity(openPile);
                }
            });
        }

    }

    /**
     * Empty; position updates come from the location client's listener instead.
     */
    @Override
    public void onMyLocationChange(Location location) {
    }

    /**
     * 定位成功后回调函数
     */
    private class LAMapLocationListener implements AMapLocationListener {
        /**
         * A successful fix stores the location, redraws the position marker, recentres the map and
         * updates the search coordinates; only the first one also sets the city and loads piles.
         */
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored, so the map stays as it was.
            if (aMapLocation != null) {
                if (aMapLocation != null
                        && aMapLocation.getErrorCode() == 0) {
                    MLog.d("index定位成功：" + aMapLocation.getAddress() + "   -> " + aMapLocation.getLongitude() + " " + aMapLocation.getLatitude());
                    // Kept in DataManager so other screens can read the last fix.
                    mDataManager.setAmapLocation(aMapLocation);
                    //初始化定位成功
                    LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    // z-index -1 lets onMarkerClick tell this marker from the pile markers.
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_position));
                    MarkerOptions marker = new MarkerOptions().position(latlng)
                            .icon(bd).zIndex(-1);
                    // The old position marker is removed first, so only one is ever on the map.
                    if (markerPosition != null) {
                        markerPosition.remove();
                    }
                    markerPosition = mGaodeMap.addMarker(marker);
                    mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));

                    ((IndexFragment) getParentFragment()).getPileStubSearch().setLat(aMapLocation.getLatitude());//根据当前城市定位数据查询所有电桩
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setLng(aMapLocation.getLongitude());
                    // Only the first successful fix sets the city name and current city and loads
                    // piles. Later fixes from the location button only move the position marker,
                    // recenter, and update the search coordinates.
                    if (isFirstLocation) {
                        // An empty city name leaves the label at a fixed failure text.
                        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                            ((IndexFragment) getParentFragment()).setCity(CityPickerActivity.getCity(aMapLocation.getCity()) + "");
                        } else {
                            ((IndexFragment) getParentFragment()).setCity("定位失败");
                        }
                        // As in initMap, piles load only if the city is found in the system city
                        // list.
                        if (mDataManager.getSystemInfoBean() != null && !mDataManager.getSystemInfoBean().getCityList().isEmpty()) {

                            currentCity = CityPickerActivity.getCityByName(mDataManager.getSystemInfoBean().getCityList(), aMapLocation.getCity());
                            if (currentCity != null) {
                                ((IndexFragment) getParentFragment()).setCurrentCity(currentCity);
                                ((IndexFragment) getParentFragment()).getPileStubSearch().setCity(currentCity.getCode());
                                MLog.d("使用map定位结果" + currentCity.getName() + " " + currentCity.getCode() + " " + currentCity.getGisGcj02Lat() + " " + currentCity.getGisGcj02Lng());
                                setFilterOptionsCnt(null);//根据定位加载电桩
                                //保存一次可用城市
                                saveLastLocation(currentCity.getName(), currentCity.getCode(), currentCity.getGisGcj02Lat(), currentCity.getGisGcj02Lng());

                            }
                        }
                    }
                    // Cleared after any successful fix, even when no city matched, so from then on
                    // fixes never load piles.
                    isFirstLocation = false;

                } else {
                    // Failure only sets the city label and the camera, using the saved last city
                    // or else DataManager's default city; it sends no pile request and leaves
                    // isFirstLocation as it is.
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    MLog.d(errText + "");
                    if (mDataManager.getLastLocationCity() != null) {
                        ((IndexFragment) getParentFragment()).setCity(mDataManager.getLastLocationCity().getCity() + "");
                        mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mDataManager.getLastLocationCity().getLat(), mDataManager.getLastLocationCity().getLng())));
                        mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                        MLog.d("设置上次定位结果");

                    } else {
                        ((IndexFragment) getParentFragment()).setCity(mDataManager.getDefaultLocationCity().getCity() + "");
                        mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mDataManager.getDefaultLocationCity().getLat(), mDataManager.getDefaultLocationCity().getLng())));
                        mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                        MLog.d("设置默认城市：北京");

                    }
                }

            }
        }
    }

    /**
     * Starts as an empty instance and is replaced when a location's city matches the system city
     * list.
     */
    CityLatLngInfo currentCity = new CityLatLngInfo();
    /**
     * Zoom used for every recentre: known location, each fix, failure fallbacks and empty results.
     */
    private float zoomLevel = 14;

    /**
     * Restarts locating; after the first success this only moves the position marker and the
     * camera.
     */
    @OnClick(R.id.location_img)
    void onLocationClick(View v) {
        ToastUtils.showLongToast(getActivity(), "正在定位...");
        setLocation();

    }

    @OnClick(R.id.filter_img)
    void onFilterClick(View v) {
        // The popup is offered only once system info is loaded, since its operator list comes from
        // there.
        if (mDataManager.getSystemInfoBean() != null) {
            // The popup is prefilled only from the persisted options, not from the copy held by
            // App.
            new PopFilterPub(((IndexFragment) getParentFragment()).getHeadView(), getActivity(), new PopFilterPub.IFiletrPubPop() {
                // A saved choice is persisted and App's copy cleared; an unsaved one is held in
                // App and the persisted copy cleared, so setFilterOptionsCnt(null) later finds
                // whichever was chosen.
                @Override
                public void onFilterPubOkClick(FilterOptionsPub options) {
                    ((App) getActivity().getApplication()).setFilterOptionsPub(options.isSaveOptions() ? null : options);
                    mDataManager.saveFilterOptionsPub(options.isSaveOptions() ? options : null);
                    setFilterOptionsCnt(options);

                }

                @Override
                public void onFilterPubCancelClick() {

                }
            }, mDataManager.getFilterOptionsPub(), mDataManager.getSystemInfoBean().getCspList()).show();
        }
    }

    @OnClick(R.id.map_zoom_in_img)
    void onZoomInClick(View v) {
        mGaodeMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.map_zoom_out_img)
    void onZoomOutClick(View v) {
        mGaodeMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * The map is made visible and resumed before the base class resumes.
     */
    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.setVisibility(View.VISIBLE);
            mMapView.onResume();
            MLog.d("onResume");
        }
        super.onResume();
    }

    /**
     * The map is paused after the base class pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
            MLog.d("onPause");
        }
    }

    /**
     * Stops any location client still running and releases the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            MLog.d("onDestroy");

        }
    }

    /**
     * The map state saved here is what initMap passes back to mMapView.onCreate on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * A tap on empty map closes the pile popup.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        closePopupIfShowing();
        MLog.d("onMapClick");
    }

    /**
     * Shows the popup for a pile marker; taps on the position marker, or taps while the parent's
     * list is null or empty, only reset the previous highlight.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        MLog.d("onMarkerClick");
        if (popupWindow == null) {
            initPopup();
        }
        // The previous marker gets its normal icon back before a different one is highlighted.
        if (markerClick != null && markerClick != marker) {
            markerClick.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_n));
        }
        // The z-index holds the list index set in drawMapMarker, for example 3 for the fourth
        // pile; -1 is the position marker.
        final int position = (int) marker.getZIndex();
        if (position != -1 && ((IndexFragment) getParentFragment()).getPileStubList() != null && !((IndexFragment) getParentFragment()).getPileStubList().isEmpty()) {
            final PileStub markPile = ((IndexFragment) getParentFragment()).getPileStubList().get(position);
            setClickMarkerData(markPile, marker);
            showPopupInfo(getActivity().findViewById(R.id.frame_rg_menu));
            markerClick = marker;
        }

        // Returning true marks every marker click as handled by this listener.
        return true;
    }
}
