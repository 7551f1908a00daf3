/*
 * A loading indicator that pairs a plain dialog, inflated from its own layout, with a separately
 * created progress HUD; show and dismiss each drive both windows together so they appear and
 * disappear as one.
 */
package com.velmero.ctxnyapp.dialog;

import android.app.Dialog;
import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.m2.log.ILoading;
import com.velmero.ctxnyapp.R;

/**
 * 类描述：<p>加载进度窗口</p>
 */

public class DialogLoading extends Dialog implements ILoading {

    KProgressHUD hud;

    public DialogLoading(Context context) {
        super(context, R.style.RDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        hud = KProgressHUD.create(context);
    }

    @Override
    public void show() {
        // The HUD is restyled on every show, with a spinning indeterminate indicator and no
        // dimming, before the dialog itself appears.
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("数据加载中")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0f).show();
        super.show();
    }

    @Override
    public void dismiss() {
        hud.dismiss();
        super.dismiss();
    }
}
