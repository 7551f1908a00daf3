/*
 * A recharge order parsed from JSON, carrying one payment payload per channel plus a local paid
 * flag.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * 充值订单 实体类. payed is kept on the client only.
 */
public class MoneyRechargeBean {

    String id;
    /**
     * UnionPay tn.
     */
    String tradeNo;
    /**
     * Alipay order string.
     */
    String ali;
    /**
     * JSON array of WXInfo.
     */
    String weixinParam;
    /**
     * Defaults to false; setPayed is the only method here that changes it.
     */
    boolean payed;

    /**
     * These getters map a missing value to an empty string, so callers need no null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getTradeNo() {
        return tradeNo == null ? "" : tradeNo;
    }

    public String getAli() {
        return ali == null ? "" : ali;
    }

    public String getWeixinParam() {
        return weixinParam == null ? "" : weixinParam;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }
}
