// Stand-in for the WeChat open SDK's factory: a pay request is answered, as WeChat does, by starting the app's wxapi.WXPayEntryActivity with "errCode" -2 (cancelled), or 0 when a test set the next payment paid.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import standin.PaymentSwitch;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String mRegisteredAppId;

            @Override
            public boolean registerApp(String id) {
                mRegisteredAppId = id;
                return id != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Every request passing checkArgs is answered as a payment, without WeChat; the
                // real SDK hands each request to the installed WeChat app.
                if (mRegisteredAppId == null || req == null || !req.checkArgs()) {
                    return false;
                }
                Intent intent = new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra("errCode", PaymentSwitch.takeNextPaymentPaid() ? 0 : -2);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
        };
    }
}
