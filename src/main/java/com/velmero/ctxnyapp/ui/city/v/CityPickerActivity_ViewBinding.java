/*
 * Connects a CityPickerActivity to its layout. The constructor looks up each bound id in the
 * source view, checks its type and stores it in the matching activity field, then wires clicks on
 * the located-city row to onLocCityClick. unbind reverses this once, nulling every bound field and
 * removing the click listener. The row view is kept in a field only so that listener can later be
 * detached.
 */
package com.velmero.ctxnyapp.ui.city.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  private View rlCityLocView;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // The window's decor view is the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, and the field name given here appears in the
    // error message.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mTvLocLable = Utils.findRequiredViewAsType(source, R.id.tv_loc_lable, "field 'mTvLocLable'", TextView.class);
    target.mTvLocCity = Utils.findRequiredViewAsType(source, R.id.tv_loc_city, "field 'mTvLocCity'", TextView.class);
    target.mListviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListviewAllCity'", ListView.class);
    target.mTvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mTvLetterOverlay'", TextView.class);
    target.mSideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mSideLetterBar'", SideLetterBar.class);
    target.mActCityPicker = Utils.findRequiredViewAsType(source, R.id.act_city_picker, "field 'mActCityPicker'", RelativeLayout.class);

    View view = Utils.findRequiredView(source, R.id.rl_city_loc, "field 'mRlCityLoc' and method 'onLocCityClick'");
    target.mRlCityLoc = Utils.castView(view, R.id.rl_city_loc, "field 'mRlCityLoc'", RelativeLayout.class);
    rlCityLocView = view;
    // The debouncing listener drops taps that follow one another too quickly, so a rapid double
    // tap calls onLocCityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocCityClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mTvLocLable = null;
    target.mTvLocCity = null;
    target.mRlCityLoc = null;
    target.mListviewAllCity = null;
    target.mTvLetterOverlay = null;
    target.mSideLetterBar = null;
    target.mActCityPicker = null;

    // Detaching the listener removes the row's reference to the activity held through target.
    rlCityLocView.setOnClickListener(null);
    rlCityLocView = null;
  }
}
