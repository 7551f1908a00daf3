/*
 * Finds MyInfoActivity's nine bound views in its view tree and assigns them to its fields, and
 * wires a click on the birthday row to birthDay. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the layout is set. A missing id or a wrong view
 * type fails with an error that names the field. unbind clears every field, then removes the click
 * listener through the view kept in birthRlView.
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
import com.velmero.ctxnyapp.widget.CircleImageView;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View birthRlView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mHeadImgRl = Utils.findRequiredViewAsType(source, R.id.head_img_rl, "field 'mHeadImgRl'", RelativeLayout.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'mUsernameTv'", TextView.class);
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'mNicknameEt'", ClearEditText.class);
    target.mBirthdatyTv = Utils.findRequiredViewAsType(source, R.id.birthdaty_tv, "field 'mBirthdatyTv'", TextView.class);
    target.mArrowRightImg = Utils.findRequiredViewAsType(source, R.id.arrow_right_img, "field 'mArrowRightImg'", ImageView.class);
    View view;
    // The birthday row is looked up once and used both for the field and for the click handler,
    // which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.birth_rl, "field 'mBirthRl' and method 'birthDay'");
    target.mBirthRl = Utils.castView(view, R.id.birth_rl, "field 'mBirthRl'", RelativeLayout.class);
    birthRlView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDay();
      }
    });
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mHeadImg = null;
    target.mHeadImgRl = null;
    target.mUsernameTv = null;
    target.mNicknameEt = null;
    target.mBirthdatyTv = null;
    target.mArrowRightImg = null;
    target.mBirthRl = null;
    target.mSaveTv = null;

    // The listener is detached through birthRlView because mBirthRl has just been set to null.
    birthRlView.setOnClickListener(null);
    birthRlView = null;
  }
}
