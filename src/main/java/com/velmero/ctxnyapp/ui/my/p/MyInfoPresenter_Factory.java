/*
 * Creates MyInfoPresenter for dependency injection. Each get call pulls a fresh DataManager and
 * RxUser from the providers, constructs a new presenter, and runs the members injector on it
 * before returning it.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyInfoPresenter_Factory(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These null checks are Java asserts and run only when assertions are enabled; otherwise a
    // null is stored and fails later, in get.
    assert myInfoPresenterMembersInjector != null;
    this.myInfoPresenterMembersInjector = myInfoPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyInfoPresenter get() {
    return MembersInjectors.injectMembers(
        myInfoPresenterMembersInjector,
        new MyInfoPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments; nothing is cached, so every get builds
   * a new presenter.
   */
  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyInfoPresenter_Factory(
        myInfoPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
