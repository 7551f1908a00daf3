/*
 * Holds one WeChat pay request, built through its Builder. PayFacade copies these values field by
 * field into a PayReq and uses the app id and activity to create the API. Because WeChat answers
 * in another activity, this config is not needed once the request is sent.
 */
package com.velmero.ctxnyapp.util.pay.impl.weixin;

import android.app.Activity;

/**
 * A WeChat payment: the fields of the signed pay request and the paying activity. WeChat answers
 * through wxapi.WXPayEntryActivity.
 */
public class WeiXinPayConfig {
    /**
     * Used twice: to create and register the API, and as the request's appId.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * A String, because PayReq.timeStamp takes the value as given.
     */
    private String timeStamp;
    /**
     * Copied into PayReq.sign unchanged; it must match the other fields exactly as the server
     * signed them.
     */
    private String sign;
    /**
     * Only the context for WXAPIFactory.createWXAPI; the answer does not return to this activity.
     */
    private Activity activity;

    /**
     * Copies every builder value, so one builder can be changed and reused for a new config.
     */
    private WeiXinPayConfig(Builder builder) {
        appId = builder.appId;
        partnerId = builder.partnerId;
        prepayId = builder.prepayId;
        nonceStr = builder.nonceStr;
        timeStamp = builder.timeStamp;
        sign = builder.sign;
        activity = builder.activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public Activity getActivity() {
        return activity;
    }

    public static class Builder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        private Activity activity;

        /**
         * Each setter returns the builder, so calls can be chained in any order before build.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Nothing is checked here, so unset fields reach PayReq as null.
         */
        public WeiXinPayConfig build() {
            return new WeiXinPayConfig(this);
        }
    }
}
