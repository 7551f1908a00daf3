/*
 * Declares the operations for stored app state: default and last location city, the last
 * AMapLocation, user info, search history, filter options, several boolean flags, a recharge
 * order, a current item index and remaining mileage. Most values come in get and set or save
 * pairs.
 */
package com.velmero.ctxnyapp.model.prefs;

import com.amap.api.location.AMapLocation;
import com.velmero.ctxnyapp.model.bean.DefaultLoacationCity;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.ScrollLocation;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

import java.util.List;

public interface PreferencesHelper {
    void setDefaultLocationCity(DefaultLoacationCity defaultLoacationCity);

    DefaultLoacationCity getDefaultLocationCity();

    void setLastLocationCity(DefaultLoacationCity defaultLoacationCity);

    DefaultLoacationCity getLastLocationCity();

    boolean showIntro();

    /**
     * Takes no value, unlike most setters here, and no method in this interface resets the intro
     * state.
     */
    void setIntroOver();

    AMapLocation getAMapLocation();

    void setAmapLocation(AMapLocation aMapLocation);

    /**
     * Single-argument overload; the two-argument form further down also passes a verify string.
     */
    void setUserInfo(UserInfoBean userInfoBean);

    UserInfoBean getUserInfo();

    void clearUserInfo();

    void addSearchHistory(String history);

    List<String> getSearchHistory();

    void clearSearchHistory();

    FilterOptionsPub getFilterOptionsPub();

    void saveFilterOptionsPub(FilterOptionsPub filterOptionsPub);

    /**
     * Overload that also takes the session token along with the user info.
     */
    void setUserInfo(UserInfoBean userInfoBean, String verify);

    boolean getManagerPoint();

    boolean getVersionPoint();

    void setVersionPoint(boolean state);

    void setManagerPoint(boolean managerPoint);

    void setScrollLocation(ScrollLocation scrollLocation);

    ScrollLocation getScrollLocation();

    boolean getAutoCacheState();

    void setAutoCacheState(boolean state);

    boolean getNoImageState();

    void setNoImageState(boolean state);

    boolean getNightModeState();

    void setNightModeState(boolean state);

    /**
     * Like setIntroOver it takes no value, and no method here resets it.
     */
    void setAppFirstAddCarState();

    boolean getAppFirstAddCarState();

    void setRechargeOrder(MoneyRechargeBean moneyRechargeBean);

    MoneyRechargeBean getRechargeOrder();

    int getCurrentItem();

    void setCurrentItem(int tag);

    void saveRemainingMileage(int mileage);

    /**
     * Unlike saveRemainingMileage, which takes only an int, this read needs a date string and an
     * int from the caller.
     */
    int getRemainingMileage(String date, int remainingMileage);

    boolean getNeedGuide();

    void setNeedGuide(boolean isNeed);
}
