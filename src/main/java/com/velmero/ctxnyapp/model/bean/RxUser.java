/*
 * Keeps the current user bean and a session token side by side, and never lets either one be null.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * The signed-in user and session token held in memory. One instance is shared by the whole app
 * (the request interceptor keeps it), so it is changed in place.
 */
public class RxUser {

    private UserInfoBean mUserInfoBean = new UserInfoBean();
    /**
     * The token is kept apart from the bean's own verify field; getVerify reads only this one.
     */
    private String mVerify = "";

    public void setUserInfoBean(UserInfoBean userInfoBean, String verify) {
        mUserInfoBean = userInfoBean == null ? new UserInfoBean() : userInfoBean;
        mVerify = verify == null ? "" : verify;
    }

    public UserInfoBean getUserInfoBean() {
        return mUserInfoBean;
    }

    public String getId() {
        return mUserInfoBean.getId();
    }

    public String getVerify() {
        return mVerify;
    }

    public String getAccount() {
        return mUserInfoBean.getAccount();
    }

    /**
     * Afterwards getId and getAccount return empty strings instead of failing, since an empty bean
     * takes the old one's place.
     */
    public void clearUserInfo() {
        setUserInfoBean(null, null);
    }
}
