/*
 * Creates MyAddressPresenter instances for injection. Each get() takes values from the DataManager
 * and RxUser providers, constructs the presenter and then runs the members injector on it.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {
  private final MembersInjector<MyAddressPresenter> myAddressPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<RxUser> mrxuserProvider;

  public MyAddressPresenter_Factory(
      MembersInjector<MyAddressPresenter> myAddressPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These asserts guard against null constructor arguments only when assertions are enabled.
    assert myAddressPresenterMembersInjector != null;
    this.myAddressPresenterMembersInjector = myAddressPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyAddressPresenter get() {
    // Whether the two providers return the same objects on each call depends on how they are
    // bound, not on this factory.
    return MembersInjectors.injectMembers(
        myAddressPresenterMembersInjector, new MyAddressPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<MyAddressPresenter> create(
      MembersInjector<MyAddressPresenter> myAddressPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // Static creation helper taking the same three arguments.
    return new MyAddressPresenter_Factory(myAddressPresenterMembersInjector, dataManagerProvider,mrxuserProvider);
  }
}
