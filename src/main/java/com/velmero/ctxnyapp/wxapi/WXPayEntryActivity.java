/*
 * Relays one result to EventBus subscribers and closes without showing anything.
 */
package com.velmero.ctxnyapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.velmero.ctxnyapp.model.event.BusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with the pay answer ("errCode": 0 paid, -1 error, -2 cancelled). It is
 * passed on as BusEvent 6 to the recharge screen, and the screen closes.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // When the errCode extra is missing it reads as -2, so an intent that carries no result is
        // reported like a cancel.
        bundle.putInt("errCode", getIntent().getIntExtra("errCode", -2));
        EventBus.getDefault().post(new BusEvent(6, bundle));
        // Finishing in onCreate means the screen never stays on the back stack.
        finish();
    }
}
