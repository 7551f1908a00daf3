/*
 * Holds one UnionPay request, filled through its Builder. PayFacade passes all three values
 * straight to UPPayAssistEx.startPay.
 */
package com.velmero.ctxnyapp.util.pay.impl.unionbank;

import android.app.Activity;

/**
 * A UnionPay payment: the trade number (tn), the server mode ("00" production) and the activity
 * that receives the answer in onActivityResult.
 */
public class UnionBankPayConfig {
    /**
     * Passed as the last argument of startPay.
     */
    private String serverModel;
    /**
     * Passed to startPay as the trade number.
     */
    private String tradeCode;
    /**
     * Starts the pay screen and later receives its answer, so it must forward onActivityResult to
     * unionPayProcessResult.
     */
    private Activity activity;

    /**
     * Copies the builder's values, so the built config does not change if the builder is reused.
     */
    private UnionBankPayConfig(Builder builder) {
        serverModel = builder.serverModel;
        tradeCode = builder.tradeCode;
        activity = builder.activity;
    }

    public String getServerModel() {
        return serverModel;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public static class Builder {
        private String serverModel;
        private String tradeCode;
        private Activity activity;

        public Builder setServerModel(String serverModel) {
            this.serverModel = serverModel;
            return this;
        }

        public Builder setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
            return this;
        }

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * No value is checked, so a missing trade code reaches the SDK as null.
         */
        public UnionBankPayConfig build() {
            return new UnionBankPayConfig(this);
        }
    }
}
