/*
 * Base class for MVP pages hosted in an activity. onCreateView inflates getLayoutId(), and
 * onViewCreated binds views, runs initInject, attaches the presenter, joins EventBus if asked and
 * hands the arguments to initEventAndData. Teardown is split: dialogs and view bindings go in
 * onDestroyView, while the presenter and the EventBus registration last until onDestroy. The
 * BaseView calls go to a ViewDialogs tied to the host activity.
 */
package com.velmero.ctxnyapp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.m2.exc.BaseException;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.di.component.DaggerFragmentComponent;
import com.velmero.ctxnyapp.di.component.FragmentComponent;
import com.velmero.ctxnyapp.di.module.FragmentModule;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base page: inflates the layout, binds it, injects and attaches the presenter, then hands the
 * fragment arguments to initEventAndData.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected Context mContext;
    /**
     * Whether requests show the loading dialog.
     */
    protected boolean isShowLoading = true;
    private Unbinder mUnBinder;
    private ViewDialogs mDialogs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound against the inflated root; this runs again with a fresh Unbinder each time the
        // view is recreated, for example when the page returns from the back stack.
        mUnBinder = ButterKnife.bind(this, view);
        // mContext and getTContext() are the host activity, which is null while the fragment is
        // detached.
        mContext = getActivity();
        mDialogs = new ViewDialogs(getActivity());
        // Injection and attachView run on every view creation, not once per fragment.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // isRegistered guards against a second register when the view is recreated while the
        // fragment and its registration still exist; EventBus throws on a duplicate registration.
        if (isEventBusUsed() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are null if none were set.
        initEventAndData(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialogs belong to this view's lifetime; a new ViewDialogs is made in the next
        // onViewCreated.
        mDialogs.dismissAll();
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unregisters whenever registered, whatever isEventBusUsed now returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean isEventBusUsed() {
        return false;
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * The last location fix stored by the map page, null before the first fix.
     */
    protected AMapLocation getLocation() {
        // Read through the app-wide DataManager, so every page sees the same value.
        return App.getAppComponent().getDataManager().getAMapLocation();
    }

    @Override
    public void showProgress() {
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
        ToastUtils.showLongToast(getActivity(), msg);
    }

    @Override
    public Context getTContext() {
        return getActivity();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData(Bundle arguments);
}
