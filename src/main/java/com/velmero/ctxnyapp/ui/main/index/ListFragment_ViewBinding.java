/*
 * Connects ListFragment's annotated fields to the views of its layout and routes the header rows'
 * clicks to its Click method. The constructor looks each view up by id in the given root, casting
 * where a specific type is declared. It keeps the three clickable rows in fields so unbind can
 * detach their listeners. unbind clears every bound field and listener, and may run only once per
 * binding.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  private View view2131755402;

  private View view2131755405;

  private View view2131755408;

  @UiThread
  public ListFragment_ViewBinding(final ListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the layout lacks the id. A renamed
    // view id therefore fails at bind time instead of leaving a null field.
    target.mDistanceSelectTv = Utils.findRequiredViewAsType(source, R.id.distance_select_tv, "field 'mDistanceSelectTv'", TextView.class);
    target.mDistanceSelectImg = Utils.findRequiredView(source, R.id.distance_select_img, "field 'mDistanceSelectImg'");
    // The row is looked up as a plain view first, so one reference can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.distance_select_rl, "field 'mDistanceSelectRl' and method 'Click'");
    target.mDistanceSelectRl = Utils.castView(view, R.id.distance_select_rl, "field 'mDistanceSelectRl'", RelativeLayout.class);
    // Kept so unbind can clear this row's listener.
    view2131755402 = view;
    // The debouncing listener drops clicks that follow too quickly on an accepted one. Each
    // accepted click passes the row itself to Click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mPriceSelectTv = Utils.findRequiredViewAsType(source, R.id.price_select_tv, "field 'mPriceSelectTv'", TextView.class);
    target.mPriceSelectImg = Utils.findRequiredView(source, R.id.price_select_img, "field 'mPriceSelectImg'");
    // Same lookup, cast and listener pattern for the price row.
    view = Utils.findRequiredView(source, R.id.price_select_rl, "field 'mPriceSelectRl' and method 'Click'");
    target.mPriceSelectRl = Utils.castView(view, R.id.price_select_rl, "field 'mPriceSelectRl'", RelativeLayout.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // This image is bound but gets no click handler.
    target.mIcScreenImg = Utils.findRequiredViewAsType(source, R.id.ic_screen_img, "field 'mIcScreenImg'", ImageView.class);
    target.mChooseSelectTv = Utils.findRequiredViewAsType(source, R.id.choose_select_tv, "field 'mChooseSelectTv'", TextView.class);
    target.mChooseSelectImg = Utils.findRequiredView(source, R.id.choose_select_img, "field 'mChooseSelectImg'");
    // Same pattern for the filter row, which also routes to Click.
    view = Utils.findRequiredView(source, R.id.choose_select_rl, "field 'mChooseSelectRl' and method 'Click'");
    target.mChooseSelectRl = Utils.castView(view, R.id.choose_select_rl, "field 'mChooseSelectRl'", RelativeLayout.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mSelectPileListL = Utils.findRequiredViewAsType(source, R.id.select_pile_list_l, "field 'mSelectPileListL'", LinearLayout.class);
    target.mViewSelectLineImg = Utils.findRequiredView(source, R.id.view_select_line_img, "field 'mViewSelectLineImg'");
    target.mPileListRecyclerview = Utils.findRequiredViewAsType(source, R.id.pile_list_recyclerview, "field 'mPileListRecyclerview'", RecyclerView.class);
    target.mIndexListRl = Utils.findRequiredViewAsType(source, R.id.index_list_rl, "field 'mIndexListRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the unbound layout.
    target.mDistanceSelectTv = null;
    target.mDistanceSelectImg = null;
    target.mDistanceSelectRl = null;
    target.mPriceSelectTv = null;
    target.mPriceSelectImg = null;
    target.mPriceSelectRl = null;
    target.mIcScreenImg = null;
    target.mChooseSelectTv = null;
    target.mChooseSelectImg = null;
    target.mChooseSelectRl = null;
    target.mSelectPileListL = null;
    target.mViewSelectLineImg = null;
    target.mPileListRecyclerview = null;
    target.mIndexListRl = null;

    // The listeners are detached so these rows no longer call back into the fragment.
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
  }
}
