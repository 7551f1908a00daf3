/*
 * Binds MyRechargeActivity's views with ButterKnife. The constructor looks up each required view
 * by id under the source view and casts it into the activity's field. It also attaches debounced
 * click listeners that forward taps on the price field and the recharge button to the activity's
 * edtPrice and startRecharge handlers. unbind reverses this by nulling the activity's fields and
 * detaching those two listeners, and it may run only once.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is how unbind detects that bindings were already cleared.
   */
  private MyRechargeActivity target;

  /**
   * The two clickable views are kept in their own fields so unbind can still detach their
   * listeners after the activity's fields have been nulled.
   */
  private View edtPriceView;

  private View rechargeBtnView;

  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.balanceLimit = Utils.findRequiredViewAsType(source, R.id.balance_limit, "field 'balanceLimit'", TextView.class);
    // Found untyped first because the same view is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.edt_price, "field 'edtPrice' and method 'edtPrice'");
    target.edtPrice = Utils.castView(view, R.id.edt_price, "field 'edtPrice'", EditText.class);
    edtPriceView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // activity's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edtPrice(v);
      }
    });
    target.edtPriceButtom = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'edtPriceButtom'", TextView.class);
    target.gvOption = Utils.findRequiredViewAsType(source, R.id.gv_option, "field 'gvOption'", GridView.class);
    target.mPaymentMethodL = Utils.findRequiredViewAsType(source, R.id.paymentMethodL, "field 'mPaymentMethodL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn' and method 'startRecharge'");
    target.mRechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'", TextView.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRecharge(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargeActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mBalanceTv = null;
    target.balanceLimit = null;
    target.edtPrice = null;
    target.edtPriceButtom = null;
    target.gvOption = null;
    target.mPaymentMethodL = null;
    target.mRechargeBtn = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    edtPriceView.setOnClickListener(null);
    edtPriceView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
