/*
 * Supplies a TestChargeFragment with its presenter through Dagger: create wraps the provider, and
 * injectMembers hands that provider to the base fragment's injector, which sets the fragment's
 * presenter.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import com.velmero.ctxnyapp.base.BaseFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestChargeFragment_MembersInjector implements MembersInjector<TestChargeFragment> {
  private final Provider<ChargePresenter> mPresenterProvider;

  public TestChargeFragment_MembersInjector(Provider<ChargePresenter> mPresenterProvider) {  
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TestChargeFragment> create(Provider<ChargePresenter> mPresenterProvider) {  
      return new TestChargeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TestChargeFragment instance) {  
    // A null target is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
