/*
 * Builds ChargePresenter objects for Dagger: each get() takes a fresh DataManager from the
 * provider, passes it to the constructor, then runs the members injector on the new object and
 * returns it.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
  private final MembersInjector<ChargePresenter> chargePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChargePresenter_Factory(
      MembersInjector<ChargePresenter> chargePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null is stored and fails later in get().
    assert chargePresenterMembersInjector != null;
    this.chargePresenterMembersInjector = chargePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChargePresenter get() {
    return MembersInjectors.injectMembers(
        chargePresenterMembersInjector, new ChargePresenter(dataManagerProvider.get()));
  }

  /**
   * A static alternative to the constructor, taking the same arguments and making the same checks.
   */
  public static Factory<ChargePresenter> create(
      MembersInjector<ChargePresenter> chargePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChargePresenter_Factory(chargePresenterMembersInjector, dataManagerProvider);
  }
}
