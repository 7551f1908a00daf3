/*
 * Sends a payment to one of three channels and turns each channel's answer into a single listener
 * call. The caller must route the asynchronous answers back itself. For UnionPay, that is the
 * activity result passed to unionPayProcessResult. For WeChat, it is the errCode passed to
 * weiXinProcessResult. Alipay needs no routing, because its worker thread posts the outcome
 * through the main-thread handler.
 */
package com.velmero.ctxnyapp.util.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.velmero.ctxnyapp.util.pay.impl.alipay.AliPayConfig;
import com.velmero.ctxnyapp.util.pay.impl.unionbank.UnionBankPayConfig;
import com.velmero.ctxnyapp.util.pay.impl.weixin.WeiXinPayConfig;

import java.util.Map;

/**
 * Hands a payment to its channel's SDK and reports the answer to the listener on the main thread.
 * Alipay answers directly; UnionPay through the paying activity's onActivityResult
 * (unionPayProcessResult); WeChat through WXPayEntryActivity and BusEvent 6 (weiXinProcessResult).
 */
public class PayFacade {
    /**
     * Every channel reports to this one listener, so a facade serves one payment flow at a time.
     */
    private PayResultListener mListener;
    /**
     * Bound to the main looper, so Alipay's worker thread can post its outcome to the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PayFacade(PayResultListener listener) {
        mListener = listener;
    }

    public void pay(final AliPayConfig config) {
        // PayTask blocks until the user leaves the pay screen, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(config.getActivity()).payV2(config.getOrderInfo(), true);
                // If the status key is missing, this is null and the payment falls through to
                // failure.
                final String status = result.get("resultStatus");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // "9000" counts as success and "8000" as confirming. Any other value,
                        // including null, is reported as failure.
                        if ("9000".equals(status)) {
                            mListener.onPaySuccess();
                        } else if ("8000".equals(status)) {
                            mListener.onPayConfirming();
                        } else {
                            mListener.onPayFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Nothing is reported here. The outcome arrives later in the paying activity's
     * onActivityResult.
     */
    public void pay(UnionBankPayConfig config) {
        UPPayAssistEx.startPay(config.getActivity(), null, null, config.getTradeCode(), config.getServerModel());
    }

    public void pay(WeiXinPayConfig config) {
        // The app id is used both to create the API and inside the request itself.
        IWXAPI api = WXAPIFactory.createWXAPI(config.getActivity(), config.getAppId());
        // Registration happens before sendReq, on every payment.
        api.registerApp(config.getAppId());
        PayReq req = new PayReq();
        req.appId = config.getAppId();
        req.partnerId = config.getPartnerId();
        req.prepayId = config.getPrepayId();
        req.nonceStr = config.getNonceStr();
        req.timeStamp = config.getTimeStamp();
        // A fixed literal, not taken from the config.
        req.packageValue = "Sign=WXPay";
        req.sign = config.getSign();
        // false means the request was not handed to WeChat, so failure is reported at once. When
        // it returns true, the answer arrives only through weiXinProcessResult.
        if (!api.sendReq(req)) {
            mListener.onPayFailure();
        }
    }

    /**
     * UnionPay's answer: extra "pay_result" "success", "fail" or "cancel". Results without it are
     * not UnionPay's and are ignored.
     */
    public void unionPayProcessResult(Intent data) {
        // A null intent and a missing extra both give null here and are ignored.
        String result = data == null ? null : data.getStringExtra("pay_result");
        if (result == null) {
            return;
        }
        // Matched case-insensitively. "fail", "cancel" and any unknown value all report failure.
        if ("success".equalsIgnoreCase(result)) {
            mListener.onPaySuccess();
        } else {
            mListener.onPayFailure();
        }
    }

    /**
     * WeChat's errCode: 0 paid, -1 error, -2 cancelled.
     */
    public void weiXinProcessResult(int errCode) {
        // Cancelled (-2) and error (-1) are not told apart; both report failure.
        if (errCode == 0) {
            mListener.onPaySuccess();
        } else {
            mListener.onPayFailure();
        }
    }
}
