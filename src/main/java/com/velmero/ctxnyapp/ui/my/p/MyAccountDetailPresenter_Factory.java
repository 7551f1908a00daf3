/*
 * Supplies MyAccountDetailPresenter instances. get() reads a DataManager and an RxUser from the
 * providers, passes them to the constructor and then runs the members injector on the new object,
 * so every call builds a new presenter.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAccountDetailPresenter_Factory implements
        Factory<MyAccountDetailPresenter> {
  private final MembersInjector<MyAccountDetailPresenter>
      myAccountDetailPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<RxUser> mrxuserProvider;

  public MyAccountDetailPresenter_Factory(
      MembersInjector<MyAccountDetailPresenter> myAccountDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These null checks hold only with assertions enabled; without them a null provider shows up
    // as a failure inside get().
    assert myAccountDetailPresenterMembersInjector != null;
    this.myAccountDetailPresenterMembersInjector =
        myAccountDetailPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyAccountDetailPresenter get() {
    // injectMembers applies field and method injection after construction, so the constructor
    // values are already set when it runs.
    return MembersInjectors.injectMembers(
        myAccountDetailPresenterMembersInjector,
        new MyAccountDetailPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<MyAccountDetailPresenter> create(
      MembersInjector<MyAccountDetailPresenter> myAccountDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // Static helper taking the same arguments as the constructor.
    return new MyAccountDetailPresenter_Factory(
        myAccountDetailPresenterMembersInjector,
        dataManagerProvider,
        mrxuserProvider);
  }
}
