/*
 * Creates LoginPresenter instances for dependency injection. Each get call builds a new presenter
 * from the current DataManager and RxUser providers, then passes it through the members injector
 * before returning it. The static create method only wraps the constructor.
 */
package com.velmero.ctxnyapp.ui.account.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> rxUserProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> rxUserProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null is stored without a check.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection happens first, and member injection then runs on the finished object.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(dataManagerProvider.get(), rxUserProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> rxUserProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, dataManagerProvider, rxUserProvider);
  }
}
