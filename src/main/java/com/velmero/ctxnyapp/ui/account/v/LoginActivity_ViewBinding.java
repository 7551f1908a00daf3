/*
 * Connects LoginActivity's eight view fields to the views with the matching resource ids and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up each id and casts the view to the field's
 * type. Utils.findRequiredViewAsType throws if a view is missing or of the wrong type, naming the
 * field in its message.
 */
package com.velmero.ctxnyapp.ui.account.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view holds the whole content hierarchy, so every id can be found from it once
        // the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ClearEditText.class);
        target.mPhonevertifyEt = Utils.findRequiredViewAsType(source, R.id.phonevertify_et, "field 'mPhonevertifyEt'", ClearEditText.class);
        target.mVertifyGetTv = Utils.findRequiredViewAsType(source, R.id.getvertify_tv, "field 'mVertifyGetTv'", TextView.class);
        target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'mLoginTv'", TextView.class);
        target.mAgreeImg = Utils.findRequiredViewAsType(source, R.id.agree_img, "field 'mAgreeImg'", ImageView.class);
        target.mAgreeL = Utils.findRequiredViewAsType(source, R.id.agree_l, "field 'mAgreeL'", LinearLayout.class);
        target.mLoginCahrgeXyTv = Utils.findRequiredViewAsType(source, R.id.login_cahrge_xy_tv, "field 'mLoginCahrgeXyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is detached before the fields are nulled, so a failure partway through still
        // counts as unbound.
        this.target = null;

        target.mHeadview = null;
        target.mPhoneEt = null;
        target.mPhonevertifyEt = null;
        target.mVertifyGetTv = null;
        target.mLoginTv = null;
        target.mAgreeImg = null;
        target.mAgreeL = null;
        target.mLoginCahrgeXyTv = null;
    }
}
