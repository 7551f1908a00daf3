// Stand-in for the UnionPay control's pay screen: answers "cancel" at once, or "success" when a test set the next payment paid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import standin.PaymentSwitch;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = !TextUtils.isEmpty(getIntent().getStringExtra("tn")) && PaymentSwitch.takeNextPaymentPaid();
        // Never answers "fail", which UnionPay's pay screen can return.
        setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "cancel"));
        finish();
    }
}
