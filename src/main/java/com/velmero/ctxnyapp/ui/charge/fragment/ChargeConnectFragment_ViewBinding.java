/*
 * Connects ChargeConnectFragment's five view fields to the views in a given root and clears them
 * on unbind. There is only the constructor that takes a source view, so the caller must pass the
 * fragment's inflated root. Each lookup throws if the id is missing from that root or the view has
 * another type. unbind nulls the target reference before nulling the fields.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

public class ChargeConnectFragment_ViewBinding implements Unbinder {
    private ChargeConnectFragment target;

    @UiThread
    public ChargeConnectFragment_ViewBinding(ChargeConnectFragment target, View source) {
        this.target = target;

        // All five ids must exist under source; the first one missing stops the binding, and later
        // fields stay unset.
        target.mRefreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'mRefreshImg'", ImageView.class);
        target.mChargeIdTv = Utils.findRequiredViewAsType(source, R.id.charge_id_tv, "field 'mChargeIdTv'", TextView.class);
        target.mPileIdTv = Utils.findRequiredViewAsType(source, R.id.pile_id_tv, "field 'mPileIdTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollView, "field 'mScrollView'", MyNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeConnectFragment target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshImg = null;
        target.mChargeIdTv = null;
        target.mPileIdTv = null;
        target.mPriceTv = null;
        target.mScrollView = null;
    }
}
