/*
 * Binds MySettingActivity's views with ButterKnife and wires the four clickable rows to the
 * activity's single click(View) handler, which tells them apart by id. Each row view is held in
 * its own field so unbind can later detach its listener. unbind nulls every bound activity field,
 * then removes the four listeners, and refuses to run twice. The layout must contain every id used
 * here, because each lookup is required and throws when the id is missing.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null is how a second unbind call is detected.
   */
  private MySettingActivity target;

  /**
   * One reference per clickable row; unbind needs these because it clears listeners after the
   * activity's own view fields are already null.
   */
  private View clearcacheRlView;

  private View updateRlView;

  private View xieyiRlView;

  private View aboutRlView;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Binds against the activity's decor view, which contains its content layout, so the layout
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Plain typed lookups for views with no click handler; each throws if the id is missing or the
    // view is of another type.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mClearcacheTv = Utils.findRequiredViewAsType(source, R.id.clearcache_tv, "field 'mClearcacheTv'", TextView.class);
    target.mArrowRightImg = Utils.findRequiredViewAsType(source, R.id.arrow_right_img, "field 'mArrowRightImg'", ImageView.class);
    // Clickable rows are found as plain Views first so the same instance can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.clearcache_rl, "field 'mClearcacheRl' and method 'click'");
    target.mClearcacheRl = Utils.castView(view, R.id.clearcache_rl, "field 'mClearcacheRl'", RelativeLayout.class);
    clearcacheRlView = view;
    // Every row forwards the clicked view to click(v), so the activity's switch on v.getId()
    // decides the action; debouncing suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mUpdateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'mUpdateTv'", TextView.class);
    target.mUpdateArrowRightImg = Utils.findRequiredViewAsType(source, R.id.update_arrow_right_img, "field 'mUpdateArrowRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_rl, "field 'mUpdateRl' and method 'click'");
    target.mUpdateRl = Utils.castView(view, R.id.update_rl, "field 'mUpdateRl'", RelativeLayout.class);
    updateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mXieyiArrowRightImg = Utils.findRequiredViewAsType(source, R.id.xieyi_arrow_right_img, "field 'mXieyiArrowRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_rl, "field 'mXieyiRl' and method 'click'");
    target.mXieyiRl = Utils.castView(view, R.id.xieyi_rl, "field 'mXieyiRl'", RelativeLayout.class);
    xieyiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mAboutArrowRightImg = Utils.findRequiredViewAsType(source, R.id.about_arrow_right_img, "field 'mAboutArrowRightImg'", ImageView.class);
    // Same pattern for the last row; adding a row means a field for its view, a listener here, and
    // matching clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'mAboutRl' and method 'click'");
    target.mAboutRl = Utils.castView(view, R.id.about_rl, "field 'mAboutRl'", RelativeLayout.class);
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // The guard makes unbind one-shot, and the target is detached before any of its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching views of a layout that is no longer
    // bound.
    target.mHeadview = null;
    target.mClearcacheTv = null;
    target.mArrowRightImg = null;
    target.mClearcacheRl = null;
    target.mUpdateTv = null;
    target.mUpdateArrowRightImg = null;
    target.mUpdateRl = null;
    target.mXieyiArrowRightImg = null;
    target.mXieyiRl = null;
    target.mAboutArrowRightImg = null;
    target.mAboutRl = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity held
    // by these views.
    clearcacheRlView.setOnClickListener(null);
    clearcacheRlView = null;
    updateRlView.setOnClickListener(null);
    updateRlView = null;
    xieyiRlView.setOnClickListener(null);
    xieyiRlView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
  }
}
