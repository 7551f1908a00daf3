/*
 * Persists app settings and cached objects in one private SharedPreferences file. Flags and
 * numbers go in as primitives; beans and lists go in as Gson JSON through putObject and getObject,
 * which every object setter and getter shares. Writing null removes a key, so the matching getter
 * falls back to its default again. Getters that supply a default never store it. The recharge
 * order alone lives only in this object's field and is gone once the instance is.
 */
package com.velmero.ctxnyapp.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.bean.DefaultLoacationCity;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.ScrollLocation;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Settings kept in SharedPreferences; objects are stored as Gson JSON.
 */
public class ImplPreferencesHelper implements PreferencesHelper {

    /**
     * Renaming the file or any key below leaves the values already stored unreachable.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    private static final String KEY_DEFAULT_CITY = "default_city";
    private static final String KEY_LAST_CITY = "last_city";
    private static final String KEY_INTRO_OVER = "intro_over";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_FILTER_OPTIONS = "filter_options";
    private static final String KEY_MANAGER_POINT = "manager_point";
    private static final String KEY_VERSION_POINT = "version_point";
    private static final String KEY_SCROLL_LOCATION = "scroll_location";
    private static final String KEY_AUTO_CACHE = "auto_cache";
    private static final String KEY_NO_IMAGE = "no_image";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_FIRST_ADD_CAR = "first_add_car";
    private static final String KEY_CURRENT_ITEM = "current_item";
    private static final String KEY_REMAINING_MILEAGE = "remaining_mileage";
    private static final String KEY_NEED_GUIDE = "need_guide";

    private final SharedPreferences mSPrefs;
    /**
     * One Gson serves both directions, so a stored class must keep its field names to be read
     * back.
     */
    private final Gson mGson = new Gson();
    /**
     * Held in memory only; it is never written to SharedPreferences.
     */
    private MoneyRechargeBean mRechargeOrder;

    @Inject
    public ImplPreferencesHelper() {
        // App.getInstance() must already be set up when this is injected.
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private void putObject(String key, Object value) {
        if (value == null) {
            // Removing the key rather than storing "null" lets getObject return null, so the
            // getters apply their defaults.
            mSPrefs.edit().remove(key).apply();
        } else {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // read right after sees the new value.
            mSPrefs.edit().putString(key, mGson.toJson(value)).apply();
        }
    }

    private <T> T getObject(String key, Type type) {
        String json = mSPrefs.getString(key, null);
        // The caller's context infers T; a stored value that is not valid JSON for the type makes
        // Gson throw.
        return json == null ? null : mGson.<T>fromJson(json, type);
    }

    @Override
    public void setDefaultLocationCity(DefaultLoacationCity defaultLoacationCity) {
        putObject(KEY_DEFAULT_CITY, defaultLoacationCity);
    }

    /**
     * Beijing until another default is set.
     */
    @Override
    public DefaultLoacationCity getDefaultLocationCity() {
        DefaultLoacationCity city = getObject(KEY_DEFAULT_CITY, DefaultLoacationCity.class);
        // The fallback is built fresh on each call and not saved, so storage stays empty until
        // setDefaultLocationCity is called.
        if (city == null) {
            city = new DefaultLoacationCity();
            city.setCityCode("110100");
            city.setCity("北京");
            city.setLat(39.904989);
            city.setLng(116.405285);
        }
        return city;
    }

    @Override
    public void setLastLocationCity(DefaultLoacationCity defaultLoacationCity) {
        putObject(KEY_LAST_CITY, defaultLoacationCity);
    }

    @Override
    public DefaultLoacationCity getLastLocationCity() {
        // null until a last city has been saved.
        return getObject(KEY_LAST_CITY, DefaultLoacationCity.class);
    }

    @Override
    public boolean showIntro() {
        // Negated so that a fresh install, with no key yet, shows the intro.
        return !mSPrefs.getBoolean(KEY_INTRO_OVER, false);
    }

    @Override
    public void setIntroOver() {
        mSPrefs.edit().putBoolean(KEY_INTRO_OVER, true).apply();
    }

    /**
     * null before the first fix.
     */
    @Override
    public AMapLocation getAMapLocation() {
        // The location is stored as a string array whose positions follow setAmapLocation:
        // provider, latitude, longitude, error code, city, province, address.
        String[] v = getObject(KEY_LOCATION, String[].class);
        if (v == null) {
            return null;
        }
        // The provider goes to the constructor; the other values are set one by one.
        AMapLocation location = new AMapLocation(v[0]);
        // Example: a stored "39.9" parses back to 39.9. A changed array order would feed the wrong
        // fields or throw NumberFormatException.
        location.setLatitude(Double.parseDouble(v[1]));
        location.setLongitude(Double.parseDouble(v[2]));
        location.setErrorCode(Integer.parseInt(v[3]));
        location.setCity(v[4]);
        location.setProvince(v[5]);
        location.setAddress(v[6]);
        return location;
    }

    @Override
    public void setAmapLocation(AMapLocation aMapLocation) {
        // Numbers are written through String.valueOf so the array holds only strings; a null
        // location removes the key.
        putObject(KEY_LOCATION, aMapLocation == null ? null : new String[]{aMapLocation.getProvider(),
                String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()),
                String.valueOf(aMapLocation.getErrorCode()), aMapLocation.getCity(),
                aMapLocation.getProvince(), aMapLocation.getAddress()});
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // Passing null clears the stored user through putObject.
        putObject(KEY_USER_INFO, userInfoBean);
    }

    /**
     * Never null: an empty bean (id "") when nobody is signed in.
     */
    @Override
    public UserInfoBean getUserInfo() {
        UserInfoBean userInfoBean = getObject(KEY_USER_INFO, UserInfoBean.class);
        return userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    @Override
    public void clearUserInfo() {
        putObject(KEY_USER_INFO, null);
    }

    /**
     * Most recent first, without duplicates.
     */
    @Override
    public void addSearchHistory(String history) {
        // Example: with ["b", "a"] stored, adding "a" gives ["a", "b"]; with no history, adding
        // "a" gives ["a"].
        List<String> list = getSearchHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        // remove(Object) drops the earlier copy first, so the entry moves to the front instead of
        // appearing twice.
        list.remove(history);
        list.add(0, history);
        putObject(KEY_SEARCH_HISTORY, list);
    }

    /**
     * null when there is no history.
     */
    @Override
    public List<String> getSearchHistory() {
        // A TypeToken keeps the element type, which a plain class literal would lose to erasure.
        return getObject(KEY_SEARCH_HISTORY, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @Override
    public void clearSearchHistory() {
        putObject(KEY_SEARCH_HISTORY, null);
    }

    @Override
    public FilterOptionsPub getFilterOptionsPub() {
        // null until filter options have been saved.
        return getObject(KEY_FILTER_OPTIONS, FilterOptionsPub.class);
    }

    @Override
    public void saveFilterOptionsPub(FilterOptionsPub filterOptionsPub) {
        putObject(KEY_FILTER_OPTIONS, filterOptionsPub);
    }

    /**
     * Every caller passes the session token as the second argument.
     */
    @Override
    public void setUserInfo(UserInfoBean userInfoBean, String verify) {
        // userInfoBean must be non-null. It is changed in place, so the caller's bean carries the
        // token afterwards.
        userInfoBean.setVerify(verify);
        setUserInfo(userInfoBean);
    }

    @Override
    public boolean getManagerPoint() {
        // Defaults to false when never set.
        return mSPrefs.getBoolean(KEY_MANAGER_POINT, false);
    }

    @Override
    public boolean getVersionPoint() {
        return mSPrefs.getBoolean(KEY_VERSION_POINT, false);
    }

    @Override
    public void setVersionPoint(boolean state) {
        mSPrefs.edit().putBoolean(KEY_VERSION_POINT, state).apply();
    }

    @Override
    public void setManagerPoint(boolean managerPoint) {
        mSPrefs.edit().putBoolean(KEY_MANAGER_POINT, managerPoint).apply();
    }

    @Override
    public void setScrollLocation(ScrollLocation scrollLocation) {
        putObject(KEY_SCROLL_LOCATION, scrollLocation);
    }

    /**
     * Never null; orderId "" until a position is stored.
     */
    @Override
    public ScrollLocation getScrollLocation() {
        ScrollLocation scrollLocation = getObject(KEY_SCROLL_LOCATION, ScrollLocation.class);
        return scrollLocation == null ? new ScrollLocation() : scrollLocation;
    }

    @Override
    public boolean getAutoCacheState() {
        // Unlike the other toggles, auto cache defaults to on.
        return mSPrefs.getBoolean(KEY_AUTO_CACHE, true);
    }

    @Override
    public void setAutoCacheState(boolean state) {
        mSPrefs.edit().putBoolean(KEY_AUTO_CACHE, state).apply();
    }

    @Override
    public boolean getNoImageState() {
        return mSPrefs.getBoolean(KEY_NO_IMAGE, false);
    }

    @Override
    public void setNoImageState(boolean state) {
        mSPrefs.edit().putBoolean(KEY_NO_IMAGE, state).apply();
    }

    @Override
    public boolean getNightModeState() {
        return mSPrefs.getBoolean(KEY_NIGHT_MODE, false);
    }

    @Override
    public void setNightModeState(boolean state) {
        mSPrefs.edit().putBoolean(KEY_NIGHT_MODE, state).apply();
    }

    @Override
    public void setAppFirstAddCarState() {
        // Stores false, the opposite of the default true, so getAppFirstAddCarState reports true
        // only until this is first called.
        mSPrefs.edit().putBoolean(KEY_FIRST_ADD_CAR, false).apply();
    }

    @Override
    public boolean getAppFirstAddCarState() {
        return mSPrefs.getBoolean(KEY_FIRST_ADD_CAR, true);
    }

    /**
     * Kept as the order itself, so a paid mark set on the screen's order holds in what onRestart reads back.
     */
    @Override
    public void setRechargeOrder(MoneyRechargeBean moneyRechargeBean) {
        mRechargeOrder = moneyRechargeBean;
    }

    @Override
    public MoneyRechargeBean getRechargeOrder() {
        // null until setRechargeOrder has run on this same instance.
        return mRechargeOrder;
    }

    @Override
    public int getCurrentItem() {
        // 0 when no item has been saved.
        return mSPrefs.getInt(KEY_CURRENT_ITEM, 0);
    }

    @Override
    public void setCurrentItem(int tag) {
        mSPrefs.edit().putInt(KEY_CURRENT_ITEM, tag).apply();
    }

    @Override
    public void saveRemainingMileage(int mileage) {
        mSPrefs.edit().putInt(KEY_REMAINING_MILEAGE, mileage).apply();
    }

    /**
     * The stored mileage, else the given one.
     */
    @Override
    public int getRemainingMileage(String date, int remainingMileage) {
        // Example: with nothing saved, getRemainingMileage(d, 120) returns 120; after
        // saveRemainingMileage(80), it returns 80.
        return mSPrefs.getInt(KEY_REMAINING_MILEAGE, remainingMileage);
    }

    @Override
    public boolean getNeedGuide() {
        // Defaults to true, so the guide shows until setNeedGuide(false) is stored.
        return mSPrefs.getBoolean(KEY_NEED_GUIDE, true);
    }

    @Override
    public void setNeedGuide(boolean isNeed) {
        mSPrefs.edit().putBoolean(KEY_NEED_GUIDE, isNeed).apply();
    }
}
