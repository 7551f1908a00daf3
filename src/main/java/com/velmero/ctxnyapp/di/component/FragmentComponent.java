/*
 * Declares a fragment-scoped injector that depends on AppComponent for shared objects, adds
 * FragmentModule, and offers the Activity plus one inject method per supported fragment type.
 */
package com.velmero.ctxnyapp.di.component;

import android.app.Activity;

import com.velmero.ctxnyapp.di.module.FragmentModule;
import com.velmero.ctxnyapp.di.scope.FragmentScope;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment;
import com.velmero.ctxnyapp.ui.main.charge.TestChargeFragment;
import com.velmero.ctxnyapp.ui.main.index.IndexFragment;
import com.velmero.ctxnyapp.ui.main.index.ListFragment;
import com.velmero.ctxnyapp.ui.main.index.MapFragment;
import com.velmero.ctxnyapp.ui.main.index.SearchFragment;
import com.velmero.ctxnyapp.ui.main.my.MyFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    /**
     * Each fragment class needs its own overload; a fragment type not listed here has no inject
     * method on this component.
     */
    void inject(ListFragment f);

    void inject(MapFragment f);

    void inject(SearchFragment f);

    void inject(MyFragment f);

    void inject(ChargeFragment f);

    void inject(IndexFragment f);

    void inject(TestChargeFragment f);

}
