/*
 * Supplies ScanCodePresenter instances for Dagger, with two steps on each get() call. The
 * presenter is constructed with a DataManager taken from its provider, then passed through the
 * members injector so field injection runs after the constructor. create only wraps the
 * constructor. The asserts reject null arguments only when assertions are enabled.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private final MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ScanCodePresenter_Factory(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert scanCodePresenterMembersInjector != null;
    this.scanCodePresenterMembersInjector = scanCodePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanCodePresenter get() {
    // The provider is asked on every call and a new presenter is built each time; whether the
    // DataManager is shared depends on how that provider is scoped.
    return MembersInjectors.injectMembers(
        scanCodePresenterMembersInjector, new ScanCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<ScanCodePresenter> create(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ScanCodePresenter_Factory(scanCodePresenterMembersInjector, dataManagerProvider);
  }
}
