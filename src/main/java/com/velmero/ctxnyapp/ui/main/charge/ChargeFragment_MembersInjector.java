/*
 * Fills ChargeFragment's injected fields: injectMembers sets the presenter through the base
 * fragment's injector, then assigns mDataManager from its Provider. Each call asks the providers
 * again, so whether instances are shared depends on how the providers are scoped.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import com.velmero.ctxnyapp.base.BaseFragment_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeFragment_MembersInjector implements MembersInjector<ChargeFragment> {
  private final Provider<ChargePresenter> mPresenterProvider;
  private final Provider<DataManager> mDataManagerProvider;

  public ChargeFragment_MembersInjector(
      Provider<ChargePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts are checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ChargeFragment> create(
      Provider<ChargePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ChargeFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ChargeFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mDataManager and leaves the presenter as it is.
   */
  public static void injectMDataManager(
      ChargeFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
