/*
 * User profile parsed from JSON. Deserialisation fills the fields, and the getters map null text
 * to an empty string, so screens can show values without null checks.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * 用户信息 实体类, returned by login, getUserInfo and modify, and kept in the preferences.
 */
public class UserInfoBean {

    String id;
    /**
     * Session token sent with every request.
     */
    String verify;
    String account;
    String maskAccount;
    String nickName;
    /**
     * File id of the avatar; headImgUrl is its address.
     */
    String headImg;
    String headImgUrl;
    /**
     * yyyy-MM-dd
     */
    String birthday;
    /**
     * 0/1
     */
    int hasPayPassword;
    /**
     * Like hasPayPassword, an int that reads 0 when it is absent from the JSON.
     */
    int usePayPassword;
    /**
     * Non-empty for an organisation account.
     */
    String organizationId;
    /**
     * Balance such as "12.34".
     */
    String totalAmount;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getVerify() {
        return verify == null ? "" : verify;
    }

    /**
     * The only setter: the preferences helper writes the session token into the bean before
     * storing it.
     */
    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getMaskAccount() {
        return maskAccount == null ? "" : maskAccount;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public int getHasPayPassword() {
        return hasPayPassword;
    }

    public int getUsePayPassword() {
        return usePayPassword;
    }

    /**
     * An empty string here means no organisation, whether the field was missing or blank.
     */
    public String getOrganizationId() {
        return organizationId == null ? "" : organizationId;
    }

    /**
     * Kept as text; parse it only after checking that it is not empty.
     */
    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }
}
