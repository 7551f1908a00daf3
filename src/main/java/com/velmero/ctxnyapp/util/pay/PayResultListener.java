/*
 * The callbacks PayFacade uses to report each channel's answer.
 */
package com.velmero.ctxnyapp.util.pay;

/**
 * The outcome of one payment, reported on the main thread.
 */
public interface PayResultListener {
    void onPaySuccess();

    /**
     * Covers errors, cancellations and unknown statuses alike.
     */
    void onPayFailure();

    /**
     * Paid, but the channel has not confirmed it yet (Alipay "8000").
     */
    void onPayConfirming();
}
