// Stand-in for the UnionPay control's entry point: opens the stand-in pay screen, whose answer comes back as the activity result.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    /**
     * The starting context must be an Activity: the answer ("pay_result") arrives in its
     * onActivityResult. Returns 0 when the pay screen was opened, -1 otherwise.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        Intent intent = new Intent(context, PayActivity.class)
                .putExtra("tn", tn)
                .putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
