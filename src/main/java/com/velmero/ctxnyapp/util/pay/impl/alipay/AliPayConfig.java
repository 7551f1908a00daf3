/*
 * Holds one Alipay request, filled through its Builder. PayFacade reads both values when it starts
 * PayTask.
 */
package com.velmero.ctxnyapp.util.pay.impl.alipay;

import android.app.Activity;

/**
 * An Alipay payment: the signed order string made by the server and the paying activity.
 */
public class AliPayConfig {
    private String orderInfo;
    private Activity activity;

    /**
     * Copies the builder's values, so later builder calls do not change a built config.
     */
    private AliPayConfig(Builder builder) {
        orderInfo = builder.orderInfo;
        activity = builder.activity;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    public static class Builder {
        private String orderInfo;
        private Activity activity;

        public Builder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        /**
         * The activity PayTask is created with.
         */
        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Nothing is checked here, so unset values stay null.
         */
        public AliPayConfig build() {
            return new AliPayConfig(this);
        }
    }
}
