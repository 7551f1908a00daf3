/*
 * Builds WebPresenter instances for injection: get creates a presenter from the current provider
 * values, then runs the members injector on it before returning it. create is the static entry
 * point that makes the factory from its three providers.
 */
package com.velmero.ctxnyapp.ui.web.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> rxUserProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> rxUserProvider) {
    // These null checks run only when assertions are enabled; without them a null provider fails
    // later, in get.
    assert webPresenterMembersInjector != null;
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
  }

  @Override
  public WebPresenter get() {
    // Every call makes a new presenter; the providers alone decide whether the DataManager and
    // RxUser it receives are shared with other objects.
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector,
        new WebPresenter(dataManagerProvider.get(), rxUserProvider.get()));
  }

  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> rxUserProvider) {
    return new WebPresenter_Factory(
        webPresenterMembersInjector, dataManagerProvider, rxUserProvider);
  }
}
