/*
 * Builds ChargePayPresenter instances for Dagger. get takes a fresh DataManager and RxUser from
 * their providers and calls the @Inject constructor. It then runs the members injector over the
 * new object, so injected fields are filled after construction. create is a static shortcut for
 * the constructor.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePayPresenter_Factory implements Factory<ChargePayPresenter> {
  private final MembersInjector<ChargePayPresenter> chargePayPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mRxUserProvider;

  public ChargePayPresenter_Factory(
      MembersInjector<ChargePayPresenter> chargePayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mRxUserProvider) {
    // These checks are Java assertions, which run only when assertions are enabled. Otherwise a
    // null argument is stored here and only surfaces when get dereferences it.
    assert chargePayPresenterMembersInjector != null;
    this.chargePayPresenterMembersInjector = chargePayPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  @Override
  public ChargePayPresenter get() {
    // Nothing is cached here, so every get returns a new presenter. Members injection follows the
    // constructor, so constructor code cannot see injected members.
    return MembersInjectors.injectMembers(
        chargePayPresenterMembersInjector,
        new ChargePayPresenter(dataManagerProvider.get(), mRxUserProvider.get()));
  }

  public static Factory<ChargePayPresenter> create(
      MembersInjector<ChargePayPresenter> chargePayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mRxUserProvider) {
    return new ChargePayPresenter_Factory(
        chargePayPresenterMembersInjector, dataManagerProvider, mRxUserProvider);
  }
}
