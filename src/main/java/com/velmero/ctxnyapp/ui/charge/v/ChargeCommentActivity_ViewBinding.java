/*
 * Butter Knife binding for ChargeCommentActivity. The constructor finds five views by id under the
 * source view: header, rating bar, comment field, photo list and submit text. It assigns each to
 * the matching @BindView field, and a view that is missing or of another type makes the lookup
 * throw. unbind sets all five fields back to null and is allowed once.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.M2RatingBar;

public class ChargeCommentActivity_ViewBinding implements Unbinder {
  private ChargeCommentActivity target;

  @UiThread
  public ChargeCommentActivity_ViewBinding(ChargeCommentActivity target) {
    // Searching from the decor view needs setContentView to have run, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCommentActivity_ViewBinding(ChargeCommentActivity target, View source) {
    this.target = target;

    // Views are fetched in declaration order; the first missing one throws, so later fields stay
    // unassigned.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mAttitudeMRat = Utils.findRequiredViewAsType(source, R.id.attitudeMRat, "field 'mAttitudeMRat'", M2RatingBar.class);
    target.mChargedCommentEt = Utils.findRequiredViewAsType(source, R.id.charged_comment_et, "field 'mChargedCommentEt'", EditText.class);
    target.mRvAddphoto = Utils.findRequiredViewAsType(source, R.id.rv_addphoto, "field 'mRvAddphoto'", RecyclerView.class);
    target.mChargingStopTv = Utils.findRequiredViewAsType(source, R.id.charging_stop_tv, "field 'mChargingStopTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeCommentActivity target = this.target;
    // Clearing target before nulling fields makes repeated unbind calls fail fast and releases the
    // activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mAttitudeMRat = null;
    target.mChargedCommentEt = null;
    target.mRvAddphoto = null;
    target.mChargingStopTv = null;
  }
}
