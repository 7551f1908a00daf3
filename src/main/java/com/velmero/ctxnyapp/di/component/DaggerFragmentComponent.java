/*
 * Builds a per-fragment graph on top of an AppComponent: DataManager and RxUser come from that
 * parent through two small adapter providers, the Activity comes from FragmentModule, and
 * presenters are created by factories fed with those providers. For each fragment type a members
 * injector bundles the matching presenter provider with DataManager and, for some, RxUser, and
 * each inject method runs that injector on the fragment passed in. Only the Activity provider is
 * cached, so each injection gets a freshly built presenter. The component can be built only once
 * both a FragmentModule and an AppComponent are set.
 */
package com.velmero.ctxnyapp.di.component;

import android.app.Activity;

import com.velmero.ctxnyapp.di.module.FragmentModule;
import com.velmero.ctxnyapp.di.module.FragmentModule_ProvideActivityFactory;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter_Factory;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter_Factory;
import com.velmero.ctxnyapp.ui.index.p.ListFragmentPresenter;
import com.velmero.ctxnyapp.ui.index.p.ListFragmentPresenter_Factory;
import com.velmero.ctxnyapp.ui.index.p.MapFragmentPresenter;
import com.velmero.ctxnyapp.ui.index.p.MapFragmentPresenter_Factory;
import com.velmero.ctxnyapp.ui.index.p.SearchPresenter;
import com.velmero.ctxnyapp.ui.index.p.SearchPresenter_Factory;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.main.charge.TestChargeFragment;
import com.velmero.ctxnyapp.ui.main.charge.TestChargeFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.main.index.IndexFragment;
import com.velmero.ctxnyapp.ui.main.index.IndexFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.main.index.ListFragment;
import com.velmero.ctxnyapp.ui.main.index.ListFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.main.index.MapFragment;
import com.velmero.ctxnyapp.ui.main.index.MapFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.main.index.SearchFragment;
import com.velmero.ctxnyapp.ui.main.index.SearchFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.main.my.MyFragment;
import com.velmero.ctxnyapp.ui.main.my.MyFragment_MembersInjector;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so getActivity returns the same Activity object for this component's
   * lifetime.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<ListFragmentPresenter> listFragmentPresenterProvider;

  private Provider<RxUser> getUserInfoProvider;

  private MembersInjector<ListFragment> listFragmentMembersInjector;

  private Provider<MapFragmentPresenter> mapFragmentPresenterProvider;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private Provider<ChargePresenter> chargePresenterProvider;

  private MembersInjector<ChargeFragment> chargeFragmentMembersInjector;

  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  private MembersInjector<TestChargeFragment> testChargeFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Not cached here: each get asks the AppComponent again, and any reuse of the DataManager
    // depends on how that component provides it.
    this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);

    // noOp gives the presenter no member injection, so only its factory arguments, here the
    // DataManager, come from the graph.
    this.listFragmentPresenterProvider =
        ListFragmentPresenter_Factory.create(MembersInjectors.<ListFragmentPresenter>noOp(),
            getDataManagerProvider);

    this.getUserInfoProvider = new UserInfoProvider(builder.appComponent);

    // ListFragment receives its presenter, the user info and the DataManager; MapFragment below is
    // wired the same way.
    this.listFragmentMembersInjector =
        ListFragment_MembersInjector.create(
            listFragmentPresenterProvider, getUserInfoProvider, getDataManagerProvider);

    this.mapFragmentPresenterProvider =
        MapFragmentPresenter_Factory.create(MembersInjectors.<MapFragmentPresenter>noOp(),
            getDataManagerProvider);

    this.mapFragmentMembersInjector =
        MapFragment_MembersInjector.create(
            mapFragmentPresenterProvider, getUserInfoProvider, getDataManagerProvider);

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(MembersInjectors.<SearchPresenter>noOp(),
            getDataManagerProvider);

    // SearchFragment, unlike the list and map fragments, gets no RxUser, only its presenter and
    // DataManager.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(searchPresenterProvider, getDataManagerProvider);

    // MyPresenter is the only presenter here whose factory also takes the RxUser provider.
    this.myPresenterProvider =
        MyPresenter_Factory.create(MembersInjectors.<MyPresenter>noOp(), getDataManagerProvider, getUserInfoProvider);

    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(myPresenterProvider, getUserInfoProvider, getDataManagerProvider);

    this.chargePresenterProvider =
        ChargePresenter_Factory.create(MembersInjectors.<ChargePresenter>noOp(), getDataManagerProvider);

    // ChargeFragment likewise gets no RxUser, only its presenter and DataManager.
    this.chargeFragmentMembersInjector =
        ChargeFragment_MembersInjector.create(chargePresenterProvider, getDataManagerProvider);

    this.indexPresenterProvider =
        IndexPresenter_Factory.create(MembersInjectors.<IndexPresenter>noOp(), getDataManagerProvider);

    this.indexFragmentMembersInjector =
        IndexFragment_MembersInjector.create(indexPresenterProvider, getUserInfoProvider, getDataManagerProvider);

    // TestChargeFragment reuses the ChargePresenter factory, so each injection gives it a new
    // ChargePresenter separate from ChargeFragment's, and nothing else is injected.
    this.testChargeFragmentMembersInjector =
        TestChargeFragment_MembersInjector.create(chargePresenterProvider);
  }

  /**
   * Backed by the cached Activity provider, so repeated calls give the same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Fills the fragment's injected fields from the providers wired above; it has to run before the
   * fragment reads its presenter or other injected fields.
   */
  @Override
  public void inject(ListFragment f) {
    listFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(MapFragment f) {
    mapFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(SearchFragment f) {
    searchFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(MyFragment f) {
    myFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(ChargeFragment f) {
    chargeFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(IndexFragment f) {
    indexFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(TestChargeFragment f) {
    testChargeFragmentMembersInjector.injectMembers(f);
  }

  /**
   * Adapts the parent component's getDataManager into a Provider, throwing a NullPointerException
   * with the given message if the parent returns null instead of passing null into presenters.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the parent's getUserInfo, with the same null rejection on every get.
   */
  private static class UserInfoProvider implements Provider<RxUser> {
    private final AppComponent appComponent;

    UserInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxUser get() {
      return Preconditions.checkNotNull(
          appComponent.getUserInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the FragmentModule and the AppComponent are required, and unlike the app component's
     * HttpModule neither gets a default, so a missing one throws IllegalStateException here.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
