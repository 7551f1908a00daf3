/*
 * Base class for MVP screens. onCreate sets the layout, binds views, then runs the subclass hooks
 * onViewCreated, initInject and initEventAndData in that order, attaching the injected presenter
 * between the last two. Presenters call the BaseView methods, which are served by a ViewDialogs
 * holding the loading and error dialogs. onDestroy undoes each step: it detaches the presenter,
 * dismisses dialogs, unbinds views and leaves EventBus.
 */
package com.velmero.ctxnyapp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.m2.exc.BaseException;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.di.component.ActivityComponent;
import com.velmero.ctxnyapp.di.component.DaggerActivityComponent;
import com.velmero.ctxnyapp.di.module.ActivityModule;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base screen: binds the layout, injects and attaches the presenter, then hands the launch extras
 * to initEventAndData.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Filled by the subclass's initInject, normally through getActivityComponent(); stays null if
     * the subclass injects nothing, and every use is null-checked.
     */
    @Inject
    protected T mPresenter;
    protected Context mContext;
    /**
     * Whether requests show the loading dialog.
     */
    protected boolean isShowLoading = true;
    private Unbinder mUnBinder;
    private ViewDialogs mDialogs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView; subclasses opt in by overriding
        // isNeedFullScreen.
        if (isNeedFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView; the Unbinder is
        // kept for onDestroy.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        mDialogs = new ViewDialogs(this);
        // onViewCreated runs after binding but before injection, so views are ready while
        // mPresenter is still null.
        onViewCreated();
        initInject();
        // attachView must follow initInject, because mPresenter is only set there.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The same isEventBusUsed flag decides unregistering in onDestroy, so an override must
        // return the same value both times.
        if (isEventBusUsed()) {
            EventBus.getDefault().register(this);
        }
        // Extras are null when the screen was started without any.
        initEventAndData(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Open dialogs are dismissed so no dialog window outlives the activity.
        mDialogs.dismissAll();
        mUnBinder.unbind();
        if (isEventBusUsed()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void onViewCreated() {
    }

    protected boolean isEventBusUsed() {
        return false;
    }

    public boolean isNeedFullScreen() {
        return false;
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    protected void hideBottomUIMenu() {
        // Hides the navigation and status bars; with IMMERSIVE_STICKY a swipe shows them briefly
        // before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    protected ActivityComponent getActivityComponent() {
        // Each call builds a new component, so ActivityScope objects are shared only among
        // injections made from the same returned component.
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void showProgress() {
        // When false, ViewDialogs is skipped entirely and its request count is not raised; a later
        // hideProgress leaves a zero count at zero.
        if (isShowLoading) {
            mDialogs.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        mDialogs.hideProgress();
    }

    @Override
    public void hideProgressAll() {
        mDialogs.hideProgressAll();
    }

    @Override
    public void clearDialog() {
        mDialogs.clearDialog();
    }

    @Override
    public void showError(BaseException e) {
        mDialogs.showError(e);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showLongToast(this, msg);
    }

    @Override
    public Context getTContext() {
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData(Bundle extras);
}
