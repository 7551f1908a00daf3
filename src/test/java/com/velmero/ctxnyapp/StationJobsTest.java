/*
 * Checks the station features of the main screen against the stations ApiServer serves: map
 * markers and their popup, the list with its two sort orders, the filter popup and its saved
 * badge, keyword search with history chips, and picking a city or failing to locate one. onMap and
 * marker match markers to server stations by exact coordinates, so a marker counts only where the
 * app kept the server's GCJ-02 values unchanged. rows and pickCity have the adapters build each
 * row themselves, so rows that are off screen are read too.
 */
package com.velmero.ctxnyapp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.server.Stations;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.main.index.IndexFragment;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stations on the map and in the list, the filter, the keyword search and the city. */
public class StationJobsTest extends AppTestCase {

    @Test
    public void stationsOnTheMap() throws Exception {
        MainActivity main = StartApp.startToMain();
        // The expected names are the stations whose city is 110100. They are sorted, like the
        // map's names, because marker order is not fixed.
        List<String> beijing = stations().stream().filter(s -> s.city.equals("110100")).map(s -> s.name).sorted().collect(Collectors.toList());
        assertEquals(beijing, sorted(onMap(main)));

        map(main).tapMarker(marker(main, "国贸中心充电站"));
        // The popup is read from the application shadow, which records the latest PopupWindow
        // shown by any screen.
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("国贸中心充电站", ((TextView) pop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.85", ((TextView) pop.findViewById(R.id.fee_tv)).getText().toString());
        assertEquals("直流 空闲3/共6 交流 空闲2/共4", ((TextView) pop.findViewById(R.id.tv_stub_cnt)).getText().toString());
        // The distance is counted from the fix set in setUp.
        assertEquals("5.3", ((TextView) pop.findViewById(R.id.distance_tv)).getText().toString());

        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.Map");
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("androidamap");
        // Registers an activity that handles VIEW intents with the androidamap scheme, so the
        // navigation button finds a target to start.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(amap, route);
        pop.findViewById(R.id.navi_l).performClick();
        String navi = shadowOf(main).getNextStartedActivity().getDataString();
        // The route's destination is the station's position; the Intent string is the assert
        // message, so a failure shows it.
        assertTrue(navi, navi.contains("dlat=39.90882&dlon=116.45979"));

        pop.findViewById(R.id.pile_detail_rl).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL carries the station id and the device's fix from setUp, not the station's
        // own position.
        assertTrue(detail.getStringExtra("h5_url").endsWith("/chargeStationDetails.do?stationId=1001&lat=39.9087&lng=116.3975"));

        // Tapping the map at the marker's spot, rather than the marker itself, closes the popup.
        map(main).tapMap(marker(main, "国贸中心充电站").getPosition());
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aFixThatComesAfterTheMapClosedIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // location_img asks for a fresh fix, and the screen is destroyed before the looper runs.
        controller.get().findViewById(R.id.location_img).performClick();
        controller.pause().stop().destroy();
        // The fix was on its way: it must not reach the closed map.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stationListSortedByDistanceThenPrice() throws Exception {
        MainActivity main = StartApp.startToMain();
        final IndexFragment index = index(main);
        // Each switch or sort sets a new list, so an identity comparison shows when fresh data has
        // arrived.
        final List<PileStub> mapList = index.getPileStubList();
        click(main, R.id.switch_img);
        waitUntil(() -> index.getPileStubList() != mapList);
        // The default list order is by distance from the fix set in setUp.
        assertEquals(Arrays.asList("国贸中心充电站", "南苑社区充电点", "中关村科技园充电站", "望京公交场站", "亦庄开发区快充站"), rows(main));

        final List<PileStub> byDistance = index.getPileStubList();
        click(main, R.id.price_select_rl);
        waitUntil(() -> index.getPileStubList() != byDistance);
        assertEquals(Arrays.asList("望京公交场站", "南苑社区充电点", "中关村科技园充电站", "亦庄开发区快充站", "国贸中心充电站"), rows(main));

        RecyclerView list = main.findViewById(R.id.pile_list_recyclerview);
        // Position 0 is the cheapest station, so the detail screen opened is for that station.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("电站详情,望京公交场站", detail.getStringExtra("h5_title"));
        assertTrue(detail.getStringExtra("h5_url").contains("/chargeStationDetails.do?stationId=1003&lat="));
    }

    @Test
    public void filterNarrowsTheStationsAndIsKept() throws Exception {
        final MainActivity main = StartApp.startToMain();
        click(main, R.id.filter_img);
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.cb_free_parking).performClick();
        ((ViewGroup) pop.findViewById(R.id.flt_equipmentType)).getChildAt(2).performClick();
        // Saving the options is what lets the filter carry over to the next main screen, checked
        // below.
        pop.findViewById(R.id.cb_save_options).performClick();
        pop.findViewById(R.id.btn_filter_ok).performClick();
        final List<String> parkFreeWithAc = Arrays.asList("中关村科技园充电站", "亦庄开发区快充站");
        waitUntil(() -> sorted(onMap(main)).equals(parkFreeWithAc));
        assertEquals(View.VISIBLE, main.findViewById(R.id.itv_filter).getVisibility());
        assertEquals("2", text(main, R.id.itv_filter));
        View root = main.getWindow().getDecorView();
        // Widths stay zero until a layout pass, so the whole window is measured and laid out at
        // 1080 by 1920 px before they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The badge sits on the button, which stays at the top right.
        assertEquals(main.findViewById(R.id.filter_img).getWidth(), main.findViewById(R.id.ll_filter).getWidth());

        // A new start reads the saved filter, so its map and badge match without the popup being
        // opened.
        final MainActivity next = StartApp.startToMain();
        assertEquals(parkFreeWithAc, sorted(onMap(next)));
        assertEquals("2", text(next, R.id.itv_filter));
    }

    @Test
    public void keywordSearchWithHistory() throws Exception {
        final MainActivity main = StartApp.startToMain();
        search(main, "国贸");
        // Each search replaces the markers with only the matches.
        waitUntil(() -> onMap(main).equals(Collections.singletonList("国贸中心充电站")));
        search(main, "中关村");
        waitUntil(() -> onMap(main).equals(Collections.singletonList("中关村科技园充电站")));

        // Touching the field opens the history, with the newest keyword first.
        touch(main, R.id.search_et);
        ViewGroup chips = main.findViewById(R.id.flt_history);
        assertEquals(Arrays.asList("中关村", "国贸"), chipTexts(chips));
        // Choosing a chip runs that search again and puts its keyword in the field.
        chips.getChildAt(1).performClick();
        waitUntil(() -> onMap(main).equals(Collections.singletonList("国贸中心充电站")));
        assertEquals("国贸", text(main, R.id.search_et));

        touch(main, R.id.search_et);
        // Searching 国贸 again moved it to the front, and the list still has two entries, so no
        // keyword appears twice.
        assertEquals(Arrays.asList("国贸", "中关村"), chipTexts(main.findViewById(R.id.flt_history)));
        click(main, R.id.tv_clear);
        // Clearing hides the chip row instead of leaving it empty.
        assertEquals(View.GONE, main.findViewById(R.id.flt_history).getVisibility());
    }

    @Test
    public void pickACity() throws Exception {
        final MainActivity main = StartApp.startToMain();
        click(main, R.id.city_l);
        final CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The picker shows the located city once the fix has been geocoded.
        waitUntil(() -> text(picker, R.id.tv_loc_city).equals("北京"));
        pickCity(picker, "上海");
        assertTrue(picker.isFinishing());
        // Once the picker finishes, the map reloads with the stations of the chosen city.
        waitUntil(() -> sorted(onMap(main)).equals(Arrays.asList("徐汇公交停车场", "虹桥枢纽充电站", "陆家嘴滨江充电站")));
        assertEquals("上海", text(main, R.id.city_tv));
    }

    @Test
    public void aLocatedCityOffTheListKeepsTheLastCity() throws Exception {
        MainActivity main = StartApp.startToMain();
        // Moves the device, so the picker locates this city when it opens.
        giveLocation(30.27415, 120.15515, "杭州市", "浙江省");
        click(main, R.id.city_l);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(picker, R.id.tv_loc_city).equals("杭州"));
        click(picker, R.id.rl_city_loc);
        // The label changes, but the later empty search leaves the camera at the previous city's
        // latitude.
        assertEquals("杭州", text(main, R.id.city_tv));
        search(main, "无此站");
        waitUntil(() -> "未查询到符合条件的数据".equals(lastToast()));
        // A delta of 1e-6 allows for floating-point error while still telling the two cities
        // apart.
        assertEquals(39.90469, map(main).getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void noStationsAndNoLocationShowTheirMessages() throws Exception {
        final MainActivity main = StartApp.startToMain();
        click(main, R.id.city_l);
        final CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        pickCity(picker, "广州");
        waitUntil(() -> "未查询到符合条件的数据".equals(lastToast()));
        assertTrue(onMap(main).isEmpty());
        // The camera still moves to the picked city when there are no stations to show.
        assertEquals(23.12911, map(main).getCameraPosition().target.latitude, 1e-6);

        // With the last known fix cleared, the next picker cannot locate the device.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        click(main, R.id.city_l);
        final CityPickerActivity noFix = Robolectric.buildActivity(CityPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(noFix, R.id.tv_loc_city).equals("定位失败"));
        click(noFix, R.id.rl_city_loc);
        assertEquals("未获取到当前定位，请手动打开GPS功能，或选择城市", lastToast());
        // With no fix, choosing the location row shows a hint and keeps the picker open.
        assertFalse(noFix.isFinishing());

        // A blank keyword is refused with a toast.
        search(main, " ");
        assertEquals("请输入有效的关键词", lastToast());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static IndexFragment index(MainActivity main) {
        return (IndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static AMap map(MainActivity main) {
        return ((TextureMapView) main.findViewById(R.id.map)).getMap();
    }

    /** The server's stations that the map shows a marker at. */
    private List<String> onMap(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map(main).getMapScreenMarkers()) {
            for (Stations.Station s : stations()) {
                // Exact double comparison: a marker with no station at its position, such as the
                // own-position marker, adds no name.
                if (s.gisGcj02Lat == marker.getPosition().latitude && s.gisGcj02Lng == marker.getPosition().longitude) {
                    names.add(s.name);
                }
            }
        }
        return names;
    }

    private Marker marker(MainActivity main, String name) {
        Stations.Station s = stations().stream().filter(st -> st.name.equals(name)).findFirst().get();
        // get() throws when no marker matches, which fails the test at this lookup.
        return map(main).getMapScreenMarkers().stream().filter(m -> m.getPosition().latitude == s.gisGcj02Lat
                && m.getPosition().longitude == s.gisGcj02Lng).findFirst().get();
    }

    private List<Stations.Station> stations() {
        // Several connectors can point to one station; distinct() uses Station.equals, so
        // connectors that share a station count it once.
        return mServer.connectors().stream().map(c -> c.station).distinct().collect(Collectors.toList());
    }

    private static List<String> sorted(List<String> names) {
        // Sorts in place and returns the same list, so callers pass lists they own.
        Collections.sort(names);
        return names;
    }

    /** The station name on each row of the list, as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.pile_list_recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Builds and binds a new holder for each position instead of reading the holders the
            // RecyclerView has laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static List<String> chipTexts(ViewGroup chips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** A finger lifted on the field, left of its clear icon. */
    private static void touch(MainActivity main, int id) {
        View view = main.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // The 1,1 position puts the touch at the field's left edge, away from the clear icon.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the search field, types the keyword and presses Enter. */
    private static void search(MainActivity main, String keyword) {
        touch(main, R.id.search_et);
        EditText field = main.findViewById(R.id.search_et);
        field.setText(keyword);
        // Sends a full Enter press, key down then key up, to the field.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickCity(CityPickerActivity picker, String name) {
        ListView list = picker.findViewById(R.id.listview_all_city);
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((CityLatLngInfo) list.getAdapter().getItem(i)).getName())) {
                // The adapter builds the row view and it is clicked directly, so the city does not
                // need to be on screen.
                list.getAdapter().getView(i, null, list).findViewById(R.id.tv_item_city_listview_name).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test with the city's name when no row matches.
        throw new AssertionError("no city " + name);
    }
}
