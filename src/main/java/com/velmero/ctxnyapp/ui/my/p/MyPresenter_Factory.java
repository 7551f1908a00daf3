/*
 * Supplies MyPresenter for dependency injection. Every get call builds a new instance from the
 * DataManager and RxUser providers, then applies the members injector before returning it.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These null checks are Java asserts and are skipped unless assertions are enabled at runtime.
    assert myPresenterMembersInjector != null;
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyPresenter get() {
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector,
        new MyPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  /**
   * Static wrapper around the constructor; it keeps no state beyond the three references it is
   * given.
   */
  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyPresenter_Factory(
        myPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
