/*
 * Adapts an RxJava Flowable subscription to a BaseView. It shows progress when the subscription
 * starts and keeps the latest emitted item. On completion it hides progress and passes that item
 * to the subclass's onSuccess. On error it clears the view's progress and dialogs, walks the cause
 * chain, and turns the failure into an ApiServerException or a coded ApiException. That exception
 * reaches the view's showError through onApiServerException or onApiError, which subclasses may
 * override to handle errors themselves.
 */
package com.velmero.ctxnyapp.model.http;

import com.google.gson.JsonParseException;
import com.m2.exc.BaseException;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.http.exception.ApiException;
import com.velmero.ctxnyapp.model.http.exception.ApiServerException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final String networkMsg = "网络异常，加载失败";
    private final String netconnect = "网络不给力……,请检查手机网络";
    private final String parseMsg = "数据解析异常";
    private final String unknownMsg = "程序异常，请稍后重试";
    /**
     * Codes attached to the ApiException built in onError: 1000 for unclassified failures, 1001
     * for parse failures, 1002 for connection failures and 1003 for HTTP errors.
     */
    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETCONNECT = "1002";
    public static final String NETSERVER = "1003";
    private BaseView mView;// 网络状态UI显示及处理回调
    private boolean isShowErrorState = true;// 是否显示错误信息
    private String mErrorMsg;
    /**
     * Only the last item passed to onNext survives; if the Flowable completes without emitting,
     * onSuccess receives null.
     */
    T info = null;

    protected CommonSubscriber(BaseView view) {
        mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        mView = view;
        this.mErrorMsg = errorMsg;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        mView = view;
        this.mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every view call is null-guarded, so the subscriber still works without a view, just with
        // no progress or error UI.
        if (mView != null) {
            mView.showProgress();
        }
    }

    @Override
    public void onNext(T o) {
        info = o;
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.hideProgress();// 隐藏进度tips
        }
        try {
            // Runs after progress is hidden, so an exception thrown inside onSuccess propagates
            // out of onComplete with the view already idle.
            onSuccess(info);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 访问失败
     *
     * @param e 异常
     */
    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.hideProgressAll();
            mView.clearDialog();
        }
        // After the loop, throwable is the root cause and e is the exception directly
        // wrapping it. With no cause, both are the original. For a chain A -> B -> C, throwable is
        // C and e is B.
        Throwable throwable = e;// 最原始的Throwable
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();// 剥丝抽茧找到最原始的异常
        }
        // e即非原始的Throwable
        if (mView != null) {
            if (throwable instanceof ApiServerException) { // 自定义的ApiServerException处理
                onApiServerException((ApiServerException) throwable);
            } else if (e instanceof HttpException) { // 由于网络问题引起的异常
                onApiError(new ApiException(NETSERVER, networkMsg, e));
            } else if ((e instanceof JsonParseException // JSON解析问题
                    || e instanceof JSONException || e instanceof ParseException)) {
                onApiError(new ApiException(PARSE_ERROR, parseMsg, e));
            } else if ((e instanceof ConnectException //网络出现的异常
                    || e instanceof SocketTimeoutException
                    || e instanceof SocketException
                    || e instanceof UnknownHostException
                    || e instanceof UnknownServiceException)) {
                onApiError(new ApiException(NETCONNECT, netconnect, e));
            } else {
                onApiError(new ApiException(UNKNOWN, unknownMsg, e)); // 未知的异常
            }
        }
    }

    public void onApiServerException(ApiServerException apiExc) {
        onErrorViewHandle(apiExc);
    }

    // 异常处理
    public void onApiError(ApiException apiExc) {
        onErrorViewHandle(apiExc);
    }

    /**
     * Both error hooks end here by default, passing their exception to the view's showError as a
     * BaseException.
     */
    private void onErrorViewHandle(BaseException apiExcp) {
        if (mView != null) {
            mView.showError(apiExcp);
        }
    }
    /**
     * 访问成功
     */
    protected abstract void onSuccess(T t);
}
