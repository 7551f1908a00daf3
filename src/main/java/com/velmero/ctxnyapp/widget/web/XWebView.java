/*
 * Configures a WebView with script, DOM storage, caching and cookies on, and ties its page events
 * to views the host supplies: a progress bar, an error layout and a SwipeRefreshLayout. Web links
 * load in place, tel: links ask before dialling, and other schemes are handed to the system.
 * Certificate errors always stop the load and show a notice. The host must call setLl_show_error
 * before any page loads, since page start and host lookup errors use that layout directly. Touch
 * handling switches pull-to-refresh on only when the page is at its top and the finger moves
 * downward.
 */
package com.velmero.ctxnyapp.widget.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.velmero.ctxnyapp.util.MLog;

/**
 * <b>Description:</b> 自定义WebView<br>
 *
 */
public class XWebView extends WebView {


    /**
     * Stores the context before configuring, since the URL handling below starts activities and
     * dialogs with it.
     */
    public XWebView(Context context) {
        super(context);
        this.context = context;
        this.initWebViewConfig();
    }
    private Context context;

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initWebViewConfig();
    }


    private ProgressBar progressBar;
    private LinearLayout ll_show_error;

    private void initWebViewConfig() {

        // In a layout editor preview only the plain view is built, with no settings or clients.
        if(isInEditMode()){
            return;
		}
        WebSettings settings = this.getSettings();


        // Plugins, file access, network images and loads, DOM storage, overview mode and wide
        // viewport are all switched on.
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false); //不阻止从网络加载图片
        settings.setBlockNetworkLoads(false); //能从网络中读取文件
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true); //让网页自适应屏幕
        settings.setUseWideViewPort(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true); // 允许接受Cookie

        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);

        // Below KITKAT images are held back during loading and switched on in onPageFinished, so
        // text shows first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);  //设置从网络加载图片，分为false和true
        } else {
            settings.setLoadsImagesAutomatically(false); //设置从网络加载图片，分为false和true
        }

        settings.setJavaScriptEnabled(true); //设置是否允许执行JavaScript脚本


        // 禁止使用webview的长按操作
        this.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so no text selection or context menu
                // appears.
                return true;
            }
        });

        this.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


                // Each new load undoes a host lookup error: the page is shown again and the error
                // layout hidden, which throws if no error layout was set.
                view.setVisibility(VISIBLE);
                getLl_show_error().setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /**
                 * 返回false时由WebView自己加载该url（http/https链接）
                 */

                boolean result;

                // Returning false lets the WebView load null, http and https URLs itself.
                if (url == null) {
                    result = false;
                } else if (url.startsWith("http:")
                        || url.startsWith("https:")) {
                    result = false;
                } else {

                    /**
                     *  在这里处理特殊URL.如有tel:
                     */
                    try {
                        // Any URL starting with "tel" is handled here and never loaded by the
                        // WebView.
                        if (url.startsWith("tel")) {
                            result = true;
                            // Drops the first four characters, so "tel:10086" shows 10086 in the
                            // confirm dialog.
                            String phone = url.substring(4);
                            XMessage.confirm(context, "", "" + phone, "取消", null, "呼叫", new XCallbackListener() {
                                @Override
                                protected void callback(Object... obj) {
                                    // Runs only when XMessage calls back; the full tel URL is
                                    // opened with ACTION_VIEW.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    context.startActivity(intent);
                                }
                            });

                            return result;
                        }

                        // Other schemes, such as mailto:, go to whatever app handles them; the
                        // WebView does not load them.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                        result = true;

                    } catch (Exception e) {
                        // If starting the activity fails, for example when no app handles the
                        // scheme, false makes the WebView try the URL itself.
                        result = false;
                    }
                }

                return result;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Stops the refresh spinner once a page finishes, so a pull-to-refresh ends here
                // or in onReceivedError.
                if (mSwipeRefreshLayout != null) {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                // Enables image loading after the first page on devices that started with it off.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }

                // Every finished page, a reload included, is shown from its top.
                view.scrollTo(0, 0);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);


                // Only a failed host lookup swaps the page for the error layout; other errors
                // leave the page visible.
                if (errorCode == ERROR_HOST_LOOKUP) {
                    view.setVisibility(GONE);
                    getLl_show_error().setVisibility(VISIBLE);
                }

                if (mSwipeRefreshLayout != null) {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is always cancelled before the notice is built, so the user can never
                // continue to the page.
                handler.cancel();//还是取消访问。

                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                builder.setTitle("安全异常");
                StringBuilder msg = new StringBuilder();
                // Expired and not-yet-valid certificates share one message; untrusted and every
                // other error share the other.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        msg.append("证书不可信或者证书错误");
                        break;
                    case SslError.SSL_EXPIRED:
                    case SslError.SSL_DATE_INVALID:
                        msg.append("证书已失效或已过期");
                        break;
                    default:
                        msg.append("证书不可信或者证书错误");
                        break;
                }
                msg.append("，如有疑问联系客服");

                builder.setMessage(msg.toString());

                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Showing can throw when the view's context cannot host a window, and the error is
                // only printed.
                try {
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The cast holds because this client is set only on this XWebView.
                XWebView xWebView = (XWebView) view;
                super.onProgressChanged(xWebView, newProgress);

                if (xWebView.getProgressBar() != null) {
                    // At 100 the bar is hidden; any other value updates and shows it, so a new
                    // load shows it again.
                    if (newProgress == 100) {
                        xWebView.getProgressBar().setVisibility(GONE);
                    } else {
                        xWebView.getProgressBar().setProgress(newProgress);
                        xWebView.getProgressBar().setVisibility(VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * 显示进度条
     *
     * @param progressBar 进度条对象
     */
    public void showProgressBar(ProgressBar progressBar) {
        // Only stores the bar; progress updates from the chrome client show, fill and hide it.
        this.progressBar = progressBar;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public LinearLayout getLl_show_error() {
        return ll_show_error;
    }

    /**
     * The click listener is attached straight away, so ll_show_error must not be null.
     */
    public void setLl_show_error(LinearLayout ll_show_error, OnClickListener onClickListener) {
        this.ll_show_error = ll_show_error;
        this.ll_show_error.setOnClickListener(onClickListener);
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Receives scroll deltas rather than positions.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Passes the change since the last position, e.g. scrolling from top 100 to 140 gives
            // dx 0 and dy 40.
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }

    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }


    // Replaces the cookies for url with a fixed session cookie
    private void syncCookie(Context context, String url) {
        try {
            MLog.d("Nat: webView.syncCookie.url", url);
            // Clears every stored cookie, not only those for url, before one cookie is written.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除

            cookieManager.removeAllCookie();

            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                MLog.d("Nat: webView.syncCookieOutter.oldCookie", oldCookie);
            }
            String sessionViewState = String.format("JSESSIONID=%s", "INPUT YOUR JSESSIONID STRING");
            String domain = String.format(";domain=%s", "INPUT YOUR DOMAIN STRING");
            String path = String.format(";path=%s", "INPUT YOUR PATH STRING");
            // The parts join into one cookie string of the form
            // JSESSIONID=value;domain=value;path=value.
            String newValue = sessionViewState + domain + path;
            cookieManager.setCookie(url, newValue);
            // Flushes the new cookie so the WebView sees it, then reads it back only to log it.
            CookieSyncManager.getInstance().sync();
            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                MLog.d("Nat: webView.syncCookie.newCookie", newCookie);
            }
        } catch (Exception e) {
            MLog.e("Nat: webView.syncCookie failed", e.toString());
        }
    }


    private SwipeRefreshLayout mSwipeRefreshLayout;

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.mSwipeRefreshLayout = swipeRefreshLayout;
    }


    /**
     * Not read by the shown methods.
     */
    float mCurrContentHeight = 0f;


    float eventX = 0;
    float eventY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The press position is kept so later events can tell whether the finger moved
                // down.
                eventX = event.getX();
                eventY = event.getY();
                // A press on a page already scrolled down turns pull-to-refresh off, so the
                // gesture scrolls the page.
                if (mSwipeRefreshLayout != null && getScrollY() != 0) {
                    mSwipeRefreshLayout.setEnabled(false);
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // At the top, with the finger below where it first pressed, refresh is turned back
                // on; e.g. pressing at y 200 and moving to 260 with scrollY 0.
                if (mSwipeRefreshLayout != null && getScrollY() == 0 && eventY < event.getY()) {
                    mSwipeRefreshLayout.setEnabled(true);
                    // Reports the event as not handled by the WebView, leaving the gesture to the
                    // refresh layout.
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

}
