/*
 * Holds the fields of one signed WeChat request under the server's key names. Nothing in the class
 * assigns them, so they stay null unless filled from outside.
 */
package com.velmero.ctxnyapp.util.pay.impl.weixin;

/**
 * One element of the server's weixinParam JSON array: the signed WeChat pay request.
 */
public class WXInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, matching the type WeiXinPayConfig.setTimeStamp expects.
     */
    private String timestamp;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
