/*
 * Dagger members injector for ChargeCommentActivity. injectMembers throws NullPointerException on
 * a null instance. Otherwise it delegates to BaseActivity_MembersInjector.injectMPresenter with
 * the CommentPresenter provider kept since construction. That inherited presenter field is the
 * only thing it fills.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.p.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeCommentActivity_MembersInjector implements MembersInjector<ChargeCommentActivity> {
  private final Provider<CommentPresenter> mPresenterProvider;

  public ChargeCommentActivity_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeCommentActivity> create(
      Provider<CommentPresenter> mPresenterProvider) {
    return new ChargeCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on unresolved, so obtaining the CommentPresenter happens inside the
    // base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
