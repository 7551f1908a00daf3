/*
 * Joins the HTTP helper and the preferences helper behind one object by implementing both
 * interfaces and forwarding every call to the matching delegate. It adds only two things of its
 * own: the system info held in a field, and a static method binding the push alias to a user.
 * Callers reach services and stored settings through this single type, while the two helpers
 * passed to the constructor do the work.
 */
package com.velmero.ctxnyapp.model;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.velmero.ctxnyapp.model.bean.DefaultLoacationCity;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.ScrollLocation;
import com.velmero.ctxnyapp.model.bean.SystemInfoBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.HttpHelper;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.api.ApisPile;
import com.velmero.ctxnyapp.model.prefs.PreferencesHelper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 数据中心: the services and the stored settings behind one object. The system info lives in
 * memory only; the splash loads it on every start.
 */
public class DataManager implements HttpHelper, PreferencesHelper {

    /**
     * The same sequence goes to both setAlias and deleteAlias, so their results carry one number.
     */
    private static final int PUSH_SEQUENCE = 1;

    /**
     * Both delegates are set once in the constructor and never replaced.
     */
    HttpHelper mHttpHelper;
    PreferencesHelper mPreferencesHelper;
    /**
     * Stays null until setSystemInfo is called.
     */
    SystemInfoBean mSystemInfoBean;

    /**
     * No null checks; a null helper fails only when the first call is forwarded to it.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * Binds the push alias to the user id; an empty id unbinds it.
     */
    public static void switchPush(Context context, String userId) {
        // TextUtils.isEmpty treats null and "" alike, so both unbind the alias.
        if (TextUtils.isEmpty(userId)) {
            JPushInterface.deleteAlias(context, PUSH_SEQUENCE);
        } else {
            JPushInterface.setAlias(context, PUSH_SEQUENCE, userId);
        }
    }

    /**
     * Returns null before setSystemInfo has run, so callers must check.
     */
    public SystemInfoBean getSystemInfoBean() {
        return mSystemInfoBean;
    }

    /**
     * Overwrites any earlier value; passing null clears it.
     */
    public void setSystemInfo(SystemInfoBean systemInfoBean) {
        mSystemInfoBean = systemInfoBean;
    }

    /**
     * Asked of the HTTP helper on every call; nothing is cached here.
     */
    @Override
    public ApisPile getPileService() {
        return mHttpHelper.getPileService();
    }

    @Override
    public ApisApp getAppService() {
        return mHttpHelper.getAppService();
    }

    /**
     * The default and last location cities are kept apart; each pair goes to its own preferences
     * call.
     */
    @Override
    public void setDefaultLocationCity(DefaultLoacationCity defaultLoacationCity) {
        mPreferencesHelper.setDefaultLocationCity(defaultLoacationCity);
    }

    @Override
    public DefaultLoacationCity getDefaultLocationCity() {
        return mPreferencesHelper.getDefaultLocationCity();
    }

    @Override
    public void setLastLocationCity(DefaultLoacationCity defaultLoacationCity) {
        mPreferencesHelper.setLastLocationCity(defaultLoacationCity);
    }

    @Override
    public DefaultLoacationCity getLastLocationCity() {
        return mPreferencesHelper.getLastLocationCity();
    }

    /**
     * Forwards directly; the stored flag is changed only through setIntroOver.
     */
    @Override
    public boolean showIntro() {
        return mPreferencesHelper.showIntro();
    }

    @Override
    public void setIntroOver() {
        mPreferencesHelper.setIntroOver();
    }

    /**
     * Returns whatever the preferences helper stored last through setAmapLocation.
     */
    @Override
    public AMapLocation getAMapLocation() {
        return mPreferencesHelper.getAMapLocation();
    }

    @Override
    public void setAmapLocation(AMapLocation aMapLocation) {
        mPreferencesHelper.setAmapLocation(aMapLocation);
    }

    /**
     * Two overloads exist; this one sends no verify value, the other passes it along.
     */
    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        mPreferencesHelper.setUserInfo(userInfoBean);
    }

    @Override
    public UserInfoBean getUserInfo() {
        return mPreferencesHelper.getUserInfo();
    }

    /**
     * Clears only stored user data; the push alias is changed separately through switchPush.
     */
    @Override
    public void clearUserInfo() {
        mPreferencesHelper.clearUserInfo();
    }

    /**
     * Any duplicate handling or size limit on the history lies with the preferences helper.
     */
    @Override
    public void addSearchHistory(String history) {
        mPreferencesHelper.addSearchHistory(history);
    }

    @Override
    public List<String> getSearchHistory() {
        return mPreferencesHelper.getSearchHistory();
    }

    @Override
    public void clearSearchHistory() {
        mPreferencesHelper.clearSearchHistory();
    }

    @Override
    public FilterOptionsPub getFilterOptionsPub() {
        return mPreferencesHelper.getFilterOptionsPub();
    }

    @Override
    public void saveFilterOptionsPub(FilterOptionsPub filterOptionsPub) {
        mPreferencesHelper.saveFilterOptionsPub(filterOptionsPub);
    }

    /**
     * Passes verify through unchanged alongside the user info.
     */
    @Override
    public void setUserInfo(UserInfoBean userInfoBean, String verify) {
        mPreferencesHelper.setUserInfo(userInfoBean, verify);
    }

    /**
     * The manager and version points are separate flags, each with its own setter.
     */
    @Override
    public boolean getManagerPoint() {
        return mPreferencesHelper.getManagerPoint();
    }

    @Override
    public boolean getVersionPoint() {
        return mPreferencesHelper.getVersionPoint();
    }

    @Override
    public void setVersionPoint(boolean state) {
        mPreferencesHelper.setVersionPoint(state);
    }

    @Override
    public void setManagerPoint(boolean managerPoint) {
        mPreferencesHelper.setManagerPoint(managerPoint);
    }

    @Override
    public void setScrollLocation(ScrollLocation scrollLocation) {
        mPreferencesHelper.setScrollLocation(scrollLocation);
    }

    @Override
    public ScrollLocation getScrollLocation() {
        return mPreferencesHelper.getScrollLocation();
    }

    /**
     * The auto cache, no image and night mode states are plain booleans passed through without
     * change.
     */
    @Override
    public boolean getAutoCacheState() {
        return mPreferencesHelper.getAutoCacheState();
    }

    @Override
    public void setAutoCacheState(boolean state) {
        mPreferencesHelper.setAutoCacheState(state);
    }

    @Override
    public boolean getNoImageState() {
        return mPreferencesHelper.getNoImageState();
    }

    @Override
    public void setNoImageState(boolean state) {
        mPreferencesHelper.setNoImageState(state);
    }

    @Override
    public boolean getNightModeState() {
        return mPreferencesHelper.getNightModeState();
    }

    @Override
    public void setNightModeState(boolean state) {
        mPreferencesHelper.setNightModeState(state);
    }

    /**
     * Takes no argument; it only marks the state, and the getter reads it.
     */
    @Override
    public void setAppFirstAddCarState() {
        mPreferencesHelper.setAppFirstAddCarState();
    }

    @Override
    public boolean getAppFirstAddCarState() {
        return mPreferencesHelper.getAppFirstAddCarState();
    }

    /**
     * Stores the recharge order through the preferences helper; the getter returns what was
     * stored.
     */
    @Override
    public void setRechargeOrder(MoneyRechargeBean moneyRechargeBean) {
        mPreferencesHelper.setRechargeOrder(moneyRechargeBean);
    }

    @Override
    public MoneyRechargeBean getRechargeOrder() {
        return mPreferencesHelper.getRechargeOrder();
    }

    /**
     * The tag is passed through as an int without any range check here.
     */
    @Override
    public int getCurrentItem() {
        return mPreferencesHelper.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int tag) {
        mPreferencesHelper.setCurrentItem(tag);
    }

    @Override
    public void saveRemainingMileage(int mileage) {
        mPreferencesHelper.saveRemainingMileage(mileage);
    }

    /**
     * Both arguments pass through unchanged; how date and the given mileage choose the result is
     * decided by the preferences helper.
     */
    @Override
    public int getRemainingMileage(String date, int remainingMileage) {
        return mPreferencesHelper.getRemainingMileage(date, remainingMileage);
    }

    @Override
    public boolean getNeedGuide() {
        return mPreferencesHelper.getNeedGuide();
    }

    /**
     * Forwards the flag; getNeedGuide reads it back.
     */
    @Override
    public void setNeedGuide(boolean isNeed) {
        mPreferencesHelper.setNeedGuide(isNeed);
    }
}
