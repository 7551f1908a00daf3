// Stand-in for the Alipay SDK's PayTask: a payment is cancelled ("6001") unless a test set the next one paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import standin.PaymentSwitch;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking; call off the main thread. An empty order string is refused ("4000").
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status;
        if (TextUtils.isEmpty(orderInfo)) {
            status = "4000";
        } else {
            // No pay page is shown and showPayLoading is ignored, unlike the Alipay SDK.
            status = PaymentSwitch.takeNextPaymentPaid() ? "9000" : "6001";
        }
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "");
        return result;
    }
}
