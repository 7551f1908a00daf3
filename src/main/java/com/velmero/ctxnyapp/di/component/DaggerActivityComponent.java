/*
 * Implements ActivityComponent by wiring all provider and injector objects once, at construction,
 * then routing each inject call to the matching injector. Builder collects an ActivityModule and
 * an AppComponent. The constructor hands the Builder to initialize, which caches the module's
 * activity binding with DoubleCheck, adapts AppComponent's DataManager and RxUser accessors as
 * Providers, and builds one presenter factory per presenter type and one members injector per
 * activity from those providers. The DataManager and RxUser providers ask AppComponent on every
 * get, so this class keeps no copy of either; only the activity binding is cached here. Several
 * activities share one presenter provider when they use the same presenter type.
 */
package com.velmero.ctxnyapp.di.component;

import android.app.Activity;

import com.velmero.ctxnyapp.di.module.ActivityModule;
import com.velmero.ctxnyapp.di.module.ActivityModule_ProvideActivityFactory;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.account.p.LoginPresenter;
import com.velmero.ctxnyapp.ui.account.p.LoginPresenter_Factory;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.p.ChargePayPresenter;
import com.velmero.ctxnyapp.ui.charge.p.ChargePayPresenter_Factory;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter;
import com.velmero.ctxnyapp.ui.charge.p.ChargePresenter_Factory;
import com.velmero.ctxnyapp.ui.charge.p.CommentPresenter;
import com.velmero.ctxnyapp.ui.charge.p.CommentPresenter_Factory;
import com.velmero.ctxnyapp.ui.charge.p.ScanCodePresenter;
import com.velmero.ctxnyapp.ui.charge.p.ScanCodePresenter_Factory;
import com.velmero.ctxnyapp.ui.charge.v.ChargeActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.v.ChargePayActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargePayActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.charge.v.ChargeQrActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeQrActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.city.p.CityPickerPresenter;
import com.velmero.ctxnyapp.ui.city.p.CityPickerPresenter_Factory;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.common.p.SplashPresenter;
import com.velmero.ctxnyapp.ui.common.p.SplashPresenter_Factory;
import com.velmero.ctxnyapp.ui.common.v.GuideActivity;
import com.velmero.ctxnyapp.ui.common.v.GuideActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter_Factory;
import com.velmero.ctxnyapp.ui.index.v.IndexActivity;
import com.velmero.ctxnyapp.ui.index.v.IndexActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.p.BalancePresenter;
import com.velmero.ctxnyapp.ui.my.p.BalancePresenter_Factory;
import com.velmero.ctxnyapp.ui.my.p.MyAccountDetailPresenter;
import com.velmero.ctxnyapp.ui.my.p.MyAccountDetailPresenter_Factory;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter_Factory;
import com.velmero.ctxnyapp.ui.my.p.MyInfoPresenter;
import com.velmero.ctxnyapp.ui.my.p.MyInfoPresenter_Factory;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter_Factory;
import com.velmero.ctxnyapp.ui.my.p.MyPwdPresenter;
import com.velmero.ctxnyapp.ui.my.p.MyPwdPresenter_Factory;
import com.velmero.ctxnyapp.ui.my.p.RefundPresenter;
import com.velmero.ctxnyapp.ui.my.p.RefundPresenter_Factory;
import com.velmero.ctxnyapp.ui.my.v.ActRefund;
import com.velmero.ctxnyapp.ui.my.v.ActRefund_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyAccountActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAccountActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyAccountDetailActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAccountDetailActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyActivity;
import com.velmero.ctxnyapp.ui.my.v.MyActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyAddressEditActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressEditActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyBillAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyBillAddressActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyInfoActivity;
import com.velmero.ctxnyapp.ui.my.v.MyInfoActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyPayPwdActivity;
import com.velmero.ctxnyapp.ui.my.v.MyPayPwdActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.v.MyRechargeActivity;
import com.velmero.ctxnyapp.ui.my.v.MyRechargeActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.web.p.WebPresenter;
import com.velmero.ctxnyapp.ui.web.p.WebPresenter_Factory;
import com.velmero.ctxnyapp.ui.web.v.MyBillActivity;
import com.velmero.ctxnyapp.ui.web.v.MyBillActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Holds the first Activity obtained from ActivityModule; DoubleCheck keeps that one value for
   * this component's lifetime, even with concurrent callers.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reads DataManager from AppComponent on each get; every presenter factory in initialize takes
   * it.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Reads RxUser from AppComponent on each get; of the presenter factories, only those for
   * SplashPresenter, IndexPresenter, CityPickerPresenter, ScanCodePresenter, ChargePresenter and
   * CommentPresenter do not take it.
   */
  private Provider<RxUser> getUserInfoProvider;

  /**
   * Like every presenter provider here, not wrapped in DoubleCheck, so this class adds no caching
   * and each get goes straight to the factory.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * The Guide and Splash injectors both draw from splashPresenterProvider.
   */
  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<IndexActivity> indexActivityMembersInjector;

  private Provider<CityPickerPresenter> cityPickerPresenterProvider;

  private MembersInjector<CityPickerActivity> cityPickerActivityMembersInjector;

  /**
   * Shared by the MyActivity and MyAccountActivity injectors.
   */
  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MyActivity> myActivityMembersInjector;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private MembersInjector<MyInfoActivity> myInfoActivityMembersInjector;

  private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;

  private Provider<MyAccountDetailPresenter> myAccountDetailPresenterProvider;

  private MembersInjector<MyAccountDetailActivity> myAccountDetailActivityMembersInjector;

  private Provider<MyPwdPresenter> myPwdPresenterProvider;

  private MembersInjector<MyPayPwdActivity> myPayPwdActivityMembersInjector;

  /**
   * Shared by the MyAddressActivity, MyAddressEditActivity and MyBillAddressActivity injectors.
   */
  private Provider<MyAddressPresenter> myAddressPresenterProvider;

  private MembersInjector<MyAddressActivity> myAddressActivityMembersInjector;

  private MembersInjector<MyAddressEditActivity> myAddressEditActivityMembersInjector;

  private Provider<BalancePresenter> balancePresenterProvider;

  private MembersInjector<MyRechargeActivity> myRechargeActivityMembersInjector;

  private MembersInjector<MyBillAddressActivity> myBillAddressActivityMembersInjector;

  private Provider<WebPresenter> webPresenterProvider;

  private MembersInjector<MyBillActivity> myBillActivityMembersInjector;

  private Provider<ScanCodePresenter> scanCodePresenterProvider;

  private MembersInjector<ChargeQrActivity> chargeQrActivityMembersInjector;

  private Provider<ChargePayPresenter> chargePayPresenterProvider;

  private MembersInjector<ChargePayActivity> chargePayActivityMembersInjector;

  private Provider<ChargePresenter> chargePresenterProvider;

  private MembersInjector<ChargeActivity> chargeActivityMembersInjector;

  private Provider<CommentPresenter> commentPresenterProvider;

  private MembersInjector<ChargeCommentActivity> chargeCommentActivityMembersInjector;

  private Provider<RefundPresenter> refundPresenterProvider;

  private MembersInjector<ActRefund> actRefundMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing inputs;
   * the assert runs only when assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder; both activityModule and appComponent must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters here: each factory and injector receives the current value of the provider
   * fields passed to it, so a provider must be assigned above any line that hands it on. Moving
   * getDataManagerProvider below loginPresenterProvider, for example, would give the login factory
   * a null provider.
   */
  private void initialize(final Builder builder) {
    // The first get calls ActivityModule's factory and every later get returns that same object.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Adapters over AppComponent accessors, so AppComponent is asked afresh on each get rather
    // than its result being stored here.
    this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.getUserInfoProvider = new UserInfoProvider(builder.appComponent);
    // The noOp injector means no fields of LoginPresenter are injected after construction; its
    // inputs reach it only through the two providers.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            getDataManagerProvider,
            getUserInfoProvider);
    // Takes only the presenter provider, so LoginActivity gets a presenter but no DataManager or
    // RxUser from this component.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), getDataManagerProvider);
    // GuideActivity reuses the splash presenter binding instead of having a presenter of its own.
    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(splashPresenterProvider, getDataManagerProvider);
    // Arguments follow each injector's create signature: here presenter, user, then data manager.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            splashPresenterProvider, getUserInfoProvider, getDataManagerProvider);
    this.indexPresenterProvider =
        IndexPresenter_Factory.create(
            MembersInjectors.<IndexPresenter>noOp(), getDataManagerProvider);
    this.indexActivityMembersInjector =
        IndexActivity_MembersInjector.create(
            indexPresenterProvider, getUserInfoProvider, getDataManagerProvider);
    this.cityPickerPresenterProvider =
        CityPickerPresenter_Factory.create(
            MembersInjectors.<CityPickerPresenter>noOp(), getDataManagerProvider);
    this.cityPickerActivityMembersInjector =
        CityPickerActivity_MembersInjector.create(
            cityPickerPresenterProvider, getDataManagerProvider);
    this.myPresenterProvider =
        MyPresenter_Factory.create(
            MembersInjectors.<MyPresenter>noOp(), getDataManagerProvider, getUserInfoProvider);
    this.myActivityMembersInjector =
        MyActivity_MembersInjector.create(
            myPresenterProvider, getUserInfoProvider, getDataManagerProvider);
    this.myInfoPresenterProvider =
        MyInfoPresenter_Factory.create(
            MembersInjectors.<MyInfoPresenter>noOp(), getDataManagerProvider, getUserInfoProvider);
    this.myInfoActivityMembersInjector =
        MyInfoActivity_MembersInjector.create(
            myInfoPresenterProvider, getUserInfoProvider, getDataManagerProvider);
    // MyAccountActivity uses the same presenter type and provider as MyActivity, but receives no
    // DataManager.
    this.myAccountActivityMembersInjector =
        MyAccountActivity_MembersInjector.create(myPresenterProvider, getUserInfoProvider);
    this.myAccountDetailPresenterProvider =
        MyAccountDetailPresenter_Factory.create(
            MembersInjectors.<MyAccountDetailPresenter>noOp(),
            getDataManagerProvider,
            getUserInfoProvider);
    this.myAccountDetailActivityMembersInjector =
        MyAccountDetailActivity_MembersInjector.create(
            myAccountDetailPresenterProvider, getUserInfoProvider);
    this.myPwdPresenterProvider =
        MyPwdPresenter_Factory.create(
            MembersInjectors.<MyPwdPresenter>noOp(), getDataManagerProvider, getUserInfoProvider);
    this.myPayPwdActivityMembersInjector =
        MyPayPwdActivity_MembersInjector.create(myPwdPresenterProvider, getUserInfoProvider);
    this.myAddressPresenterProvider =
        MyAddressPresenter_Factory.create(
            MembersInjectors.<MyAddressPresenter>noOp(),
            getDataManagerProvider,
            getUserInfoProvider);
    this.myAddressActivityMembersInjector =
        MyAddressActivity_MembersInjector.create(myAddressPresenterProvider);
    // The address list, address edit and bill address injectors all take
    // myAddressPresenterProvider and nothing else.
    this.myAddressEditActivityMembersInjector =
        MyAddressEditActivity_MembersInjector.create(myAddressPresenterProvider);
    this.balancePresenterProvider =
        BalancePresenter_Factory.create(
            MembersInjectors.<BalancePresenter>noOp(),
            getDataManagerProvider,
            getUserInfoProvider);
    // Data manager comes before user here, the reverse of every other three-argument injector in
    // this method.
    this.myRechargeActivityMembersInjector =
        MyRechargeActivity_MembersInjector.create(
            balancePresenterProvider, getDataManagerProvider, getUserInfoProvider);
    this.myBillAddressActivityMembersInjector =
        MyBillAddressActivity_MembersInjector.create(myAddressPresenterProvider);
    this.webPresenterProvider =
        WebPresenter_Factory.create(
            MembersInjectors.<WebPresenter>noOp(), getDataManagerProvider, getUserInfoProvider);
    // MyBillActivity gets the web presenter and the user, but not DataManager.
    this.myBillActivityMembersInjector =
        MyBillActivity_MembersInjector.create(webPresenterProvider, getUserInfoProvider);
    this.scanCodePresenterProvider =
        ScanCodePresenter_Factory.create(
            MembersInjectors.<ScanCodePresenter>noOp(), getDataManagerProvider);
    this.chargeQrActivityMembersInjector =
        ChargeQrActivity_MembersInjector.create(
            scanCodePresenterProvider, getUserInfoProvider, getDataManagerProvider);
    this.chargePayPresenterProvider =
        ChargePayPresenter_Factory.create(
            MembersInjectors.<ChargePayPresenter>noOp(),
            getDataManagerProvider,
            getUserInfoProvider);
    this.chargePayActivityMembersInjector =
        ChargePayActivity_MembersInjector.create(chargePayPresenterProvider, getUserInfoProvider);
    this.chargePresenterProvider =
        ChargePresenter_Factory.create(
            MembersInjectors.<ChargePresenter>noOp(), getDataManagerProvider);
    // ChargeActivity, like ChargeCommentActivity below, receives only its presenter.
    this.chargeActivityMembersInjector =
        ChargeActivity_MembersInjector.create(chargePresenterProvider);
    this.commentPresenterProvider =
        CommentPresenter_Factory.create(
            MembersInjectors.<CommentPresenter>noOp(), getDataManagerProvider);
    this.chargeCommentActivityMembersInjector =
        ChargeCommentActivity_MembersInjector.create(commentPresenterProvider);
    this.refundPresenterProvider =
        RefundPresenter_Factory.create(
            MembersInjectors.<RefundPresenter>noOp(), getDataManagerProvider, getUserInfoProvider);
    this.actRefundMembersInjector =
        ActRefund_MembersInjector.create(
            refundPresenterProvider, getUserInfoProvider, getDataManagerProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the object ActivityModule provided on the first call, for that call and every later
    // one.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginActivity activity) {
    // Every inject delegates to the injector built in initialize; the injector sets the activity's
    // fields from its providers at call time.
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IndexActivity activity) {
    indexActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CityPickerActivity activity) {
    cityPickerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyActivity activity) {
    myActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyInfoActivity activity) {
    myInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyAccountActivity activity) {
    // For example, injecting a MyAccountActivity asks myPresenterProvider for a presenter and
    // getUserInfoProvider for an RxUser, the latter calling appComponent.getUserInfo, and sets
    // both on the activity.
    myAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyAccountDetailActivity activity) {
    myAccountDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyPayPwdActivity activity) {
    myPayPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyAddressActivity activity) {
    myAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyAddressEditActivity activity) {
    myAddressEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyRechargeActivity activity) {
    myRechargeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyBillAddressActivity activity) {
    myBillAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyBillActivity activity) {
    myBillActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChargeQrActivity activity) {
    chargeQrActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChargePayActivity activity) {
    chargePayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChargeActivity activity) {
    chargeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChargeCommentActivity activity) {
    chargeCommentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActRefund activity) {
    actRefundMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a
   * NullPointerException, while an input never set is caught only in build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Checked in build rather than in the setters, so the setters may be called in any order;
      // the message names the class that was not set.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own cached Activity, even when the same Builder
      // is reused.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Returns this so calls chain, as in
     * builder().appComponent(app).activityModule(module).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent accessor into a Provider; Preconditions turns a null DataManager into a
   * NullPointerException with the given message when get is called, not at build time.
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
   * The same bridge for RxUser; since get calls getUserInfo each time, whatever that accessor
   * returns at the moment of an injection is what the activity or presenter receives.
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
}
