/*
 * Connects IndexFragment's fields to views in the inflated layout by id and wires its listeners.
 * Clicks on the city row, the cancel text and the switch button all go to Click. Text changes in
 * the search box go to onTextChanged. The constructor needs a source view that already holds every
 * bound id. unbind clears the fields and detaches the listeners, and can run only once.
 */
package com.velmero.ctxnyapp.ui.main.index;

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

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Views that carry listeners are kept so unbind can detach those exact listeners later.
   */
  private View cityLView;

  private View searchEtView;
  private TextWatcher searchEtTextWatcher;

  private View cancelSearchTvView;

  private View switchImgView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when the id is missing from the source or the view has a
    // different type, so a layout change shows up at bind time.
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_l, "field 'mCityL' and method 'Click'");
    target.mCityL = Utils.castView(view, R.id.city_l, "field 'mCityL'", LinearLayout.class);
    cityLView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the current
    // one, which keeps a fast double tap from running Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'mSearchEt' and method 'onTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.search_et, "field 'mSearchEt'", EditText.class);
    searchEtView = view;
    searchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence an EditText reports here is its Editable, which the cast relies on.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'mCancelSearchTv' and method 'Click'");
    target.mCancelSearchTv = Utils.castView(view, R.id.cancel_search_tv, "field 'mCancelSearchTv'", TextView.class);
    cancelSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_img, "field 'mSwitchImg' and method 'Click'");
    target.mSwitchImg = Utils.castView(view, R.id.switch_img, "field 'mSwitchImg'", ImageButton.class);
    switchImgView = view;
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
    IndexFragment target = this.target;
    // Nulling target first makes a second unbind fail fast instead of touching cleared fields.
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

    // Removing the listeners stops the views from keeping the fragment reachable after its view is
    // destroyed.
    cityLView.setOnClickListener(null);
    cityLView = null;
    ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
    searchEtTextWatcher = null;
    searchEtView = null;
    cancelSearchTvView.setOnClickListener(null);
    cancelSearchTvView = null;
    switchImgView.setOnClickListener(null);
    switchImgView = null;
  }
}
