/*
 * Wires GuideActivity's views when constructed and undoes it on unbind. The constructor looks up
 * four required views under the source root, stores them in the activity's fields and puts a click
 * listener on both buttons. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.velmero.ctxnyapp.ui.common.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.CustomViewPager;

/**
 * Binds GuideActivity's pager and buttons; both buttons go to onClick(View).
 */
public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private GuideActivity target;

  /**
   * Kept apart from target.btnGo so that unbind can still reach the view after it has cleared the
   * activity's fields.
   */
  private View btnGoView;

  private View btnSkipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // string only names the field in that message.
    target.mLlayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLlayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onClick'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", ImageButton.class);
    btnGoView = view;
    // The debouncing listener drops clicks that come before its posted re-enable runs, so rapid
    // taps reach onClick once; both buttons share onClick, which gets the clicked view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", ImageButton.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlayout = null;
    target.viewPager = null;
    target.btnGo = null;
    target.btnSkip = null;

    btnGoView.setOnClickListener(null);
    btnGoView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
