/*
 * Dagger component that injects dependencies into individual activities. It draws on the bindings
 * AppComponent exposes plus those from ActivityModule, and each inject overload fills the
 * injectable fields of one concrete activity class. Because the overload is chosen by the
 * argument's static type, a new activity needs its own inject method declared with its exact
 * class.
 */
package com.velmero.ctxnyapp.di.component;

import android.app.Activity;

import com.velmero.ctxnyapp.di.module.ActivityModule;
import com.velmero.ctxnyapp.di.scope.ActivityScope;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargePayActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeQrActivity;
import com.velmero.ctxnyapp.ui.city.v.CityPickerActivity;
import com.velmero.ctxnyapp.ui.common.v.GuideActivity;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity;
import com.velmero.ctxnyapp.ui.index.v.IndexActivity;
import com.velmero.ctxnyapp.ui.my.v.ActRefund;
import com.velmero.ctxnyapp.ui.my.v.MyAccountActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAccountDetailActivity;
import com.velmero.ctxnyapp.ui.my.v.MyActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressEditActivity;
import com.velmero.ctxnyapp.ui.my.v.MyBillAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyInfoActivity;
import com.velmero.ctxnyapp.ui.my.v.MyPayPwdActivity;
import com.velmero.ctxnyapp.ui.my.v.MyRechargeActivity;
import com.velmero.ctxnyapp.ui.web.v.MyBillActivity;

import dagger.Component;

/**
 * The scope ties scoped bindings to one component instance, so the Activity from ActivityModule is
 * created once per built component; an AppComponent must also be supplied when building.
 */
@ActivityScope // 自定义注解
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class})
public interface ActivityComponent {
    // Returns the activity supplied through ActivityModule, the same object on every call to one
    // component.
    Activity getActivity();

    // Each overload here has a matching injector that the component builds once, at construction.
    void inject(LoginActivity activity);
    void inject(GuideActivity activity);
    void inject(SplashActivity activity);
    void inject(IndexActivity activity);
    void inject(CityPickerActivity activity);
    void inject(MyActivity activity);
    void inject(MyInfoActivity activity);
    void inject(MyAccountActivity activity);
    void inject(MyAccountDetailActivity activity);
    void inject(MyPayPwdActivity activity);
    void inject(MyAddressActivity activity);
    void inject(MyAddressEditActivity activity);
    void inject(MyRechargeActivity activity);
    void inject(MyBillAddressActivity activity);
    void inject(MyBillActivity activity);
    void inject(ChargeQrActivity activity);
    void inject(ChargePayActivity activity);
    void inject(ChargeActivity activity);
    void inject(ChargeCommentActivity activity);
    void inject(ActRefund activity);
}
