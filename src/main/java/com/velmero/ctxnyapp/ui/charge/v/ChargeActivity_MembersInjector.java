/*
 * Dagger members injector for ChargeActivity. injectMembers throws on a null instance, then fills
 * only the inherited mPresenter field through BaseActivity_MembersInjector.injectMPresenter. It
 * uses the ChargePresenter provider that was stored at construction.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<ChargePresenter> mPresenterProvider;

  public ChargeActivity_MembersInjector(Provider<ChargePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<ChargePresenter> mPresenterProvider) {
    return new ChargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so the ChargePresenter is resolved inside the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
