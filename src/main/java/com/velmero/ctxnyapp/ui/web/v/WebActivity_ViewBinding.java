/*
 * Fills WebActivity's four fields through required lookups, in order. If an id is missing, the
 * constructor throws and the fields after it stay unset. unbind drops the target first, so it
 * works only once.
 */
package com.velmero.ctxnyapp.ui.web.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.web.XWebView;

/**
 * Binds WebActivity's header, web view, progress bar and error view. The error view's click is
 * set by the activity itself.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view covers the whole window, so the layout must be in place before the binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mXwebview = Utils.findRequiredViewAsType(source, R.id.xwebview, "field 'mXwebview'", XWebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mLlShowError = Utils.findRequiredViewAsType(source, R.id.ll_show_error, "field 'mLlShowError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, the check above makes a repeat unbind throw instead of clearing the
    // fields a second time.
    this.target = null;

    target.mHeadview = null;
    target.mXwebview = null;
    target.mProgressbar = null;
    target.mLlShowError = null;
  }
}
