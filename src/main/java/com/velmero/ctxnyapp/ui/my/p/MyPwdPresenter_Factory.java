/*
 * Builds MyPwdPresenter for dependency injection. Each get creates a new presenter from freshly
 * provided DataManager and RxUser values and runs the members injector on it. Because the
 * countdown subscriber is an instance field, its state is not shared between presenters.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPwdPresenter_Factory implements Factory<MyPwdPresenter> {
  private final MembersInjector<MyPwdPresenter> myPwdPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyPwdPresenter_Factory(
      MembersInjector<MyPwdPresenter> myPwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These asserts reject null arguments only when assertions are enabled.
    assert myPwdPresenterMembersInjector != null;
    this.myPwdPresenterMembersInjector = myPwdPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyPwdPresenter get() {
    return MembersInjectors.injectMembers(
        myPwdPresenterMembersInjector,
        new MyPwdPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged.
   */
  public static Factory<MyPwdPresenter> create(
      MembersInjector<MyPwdPresenter> myPwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyPwdPresenter_Factory(
        myPwdPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
