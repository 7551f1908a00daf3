/*
 * Looks up the header views by id under a root view and stores them in IndexActivity's fields. The
 * city row, cancel text and switch button are wired to Click, and the search field's text changes
 * go to onTextChanged. Each listened view, and the text watcher, is kept in a field so unbind can
 * detach it. unbind clears the activity's fields and listeners and throws if called a second time.
 */
package com.velmero.ctxnyapp.ui.index.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  private View view2131755495;

  private View view2131755498;

  private TextWatcher view2131755498TextWatcher;

  private View view2131755500;

  private View view2131755501;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_l, "field 'mCityL' and method 'Click'");
    target.mCityL = Utils.castView(view, R.id.city_l, "field 'mCityL'", LinearLayout.class);
    view2131755495 = view;
    // The debouncing listener drops further clicks until it resets on the main thread, so a quick
    // double tap calls Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'mSearchEt' and method 'onTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view2131755498 = view;
    // Only onTextChanged is forwarded, with its text cast to Editable, which an EditText supplies;
    // the before and after hooks do nothing.
    view2131755498TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755498TextWatcher);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'mCancelSearchTv' and method 'Click'");
    target.mCancelSearchTv = Utils.castView(view, R.id.cancel_search_tv, "field 'mCancelSearchTv'", TextView.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_img, "field 'mSwitchImg' and method 'Click'");
    target.mSwitchImg = Utils.castView(view, R.id.switch_img, "field 'mSwitchImg'", ImageButton.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mSwichMapListRl = Utils.findRequiredViewAsType(source, R.id.swich_map_list_rl, "field 'mSwichMapListRl'", RelativeLayout.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", LinearLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityTv = null;
    target.mCityL = null;
    target.mSearchEt = null;
    target.mCancelSearchTv = null;
    target.mSwitchImg = null;
    target.mSwichMapListRl = null;
    target.search_rl = null;
    target.mHeadview = null;
    target.mFlContainer = null;

    view2131755495.setOnClickListener(null);
    view2131755495 = null;
    ((TextView) view2131755498).removeTextChangedListener(view2131755498TextWatcher);
    view2131755498TextWatcher = null;
    view2131755498 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
  }
}
