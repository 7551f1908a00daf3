/*
 * Shows an invoice web page in an XWebView and acts on calls the page makes through a JavaScript
 * bridge. initEventAndData reads the tag, title and URL from the launch bundle, wires the header
 * buttons, loads the page and registers MobileJSBridge under the name JSBridge. The bridge wraps
 * each call in a Message for mHandler, whose callback dispatches on the method name to open other
 * screens, call back into the page or hand off to XMobileJSBridge. The callback name of the latest
 * call is kept in a field, so bill, which receives event bus results, can answer the page later.
 * Several instances can be stacked, one per step of the invoice flow.
 */
package com.velmero.ctxnyapp.ui.web.v;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.my.v.MyAddressEditActivity;
import com.velmero.ctxnyapp.ui.my.v.MyBillAddressActivity;
import com.velmero.ctxnyapp.ui.web.p.WebContract;
import com.velmero.ctxnyapp.ui.web.p.WebPresenter;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.web.XMobileJSBridge;
import com.velmero.ctxnyapp.widget.web.XWebView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的发票的web交互页面
 */
public class MyBillActivity extends BaseActivity<WebPresenter> implements WebContract.View {

    /**
     * The four views are filled by MyBillActivity_ViewBinding from the layout and set back to null
     * on unbind.
     */
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.xwebview)
    XWebView mXwebview;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.ll_show_error)
    LinearLayout mLlShowError;


    /**
     * Injected by MyBillActivity_MembersInjector; its id becomes the accountId in the ask-invoice
     * URL built by the right header button.
     */
    @Inject
    RxUser mRxUser;

    public MyBillActivity() {
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain headview, xwebview, progressbar and ll_show_error, because the
        // view binding requires all four.
        return R.layout.activity_web;
    }

    @Override
    protected void initInject() {
        // Fills the presenter and mRxUser through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle bundle) {
        // Runs first so that mHandler exists before the bridge is registered further down, since
        // the bridge sends every page call to mHandler.
        initJsHandler();

        // The "" defaults keep tag and urlStr non-null even when a key is missing, so the equals
        // calls here and in bill never meet null.
        tag = bundle.getString("h5_tag", "");
        titleStr = bundle.getString("h5_title", "");
        urlStr = bundle.getString("h5_url", "");
        needUserId = bundle.getBoolean("h5_need_userid", false);
        // With no URL only a toast is shown; the header, page and bridge are never set up, so no
        // page calls or reloads follow.
        if (TextUtils.isEmpty(urlStr)) {
            Toast.makeText(this, "未获取有效网址", Toast.LENGTH_SHORT).show();
        } else {
            mHeadview.setTitle(titleStr);
            mHeadview.closeAct(this);

            // Only the invoice list screen gets the two header buttons.
            if (!TextUtils.isEmpty(tag) && tag.equals("invoiceHisList")) {
                //发票列表
                mHeadview.setRightImgClick(R.drawable.bt_edit_bill, new View.OnClickListener() { //申请发票
                    @Override
                    public void onClick(View view) {
                        // Opens another MyBillActivity on top for the ask step, with the current
                        // user's id as accountId; its tag toAskInvoice means it gets no header
                        // buttons and, on event 11, finishes instead of reloading.
                        Intent intent = new Intent(MyBillActivity.this, MyBillActivity.class);
                        intent.putExtra("h5_tag", "toAskInvoice");
                        intent.putExtra("h5_title", "申请发票");
                        intent.putExtra("h5_url", Constants.getCompleteUrlLink("/toAskInvoice.do?accountId=" + mRxUser.getId()));
                        intent.putExtra("h5_need_userid", false);
                        startActivity(intent);
                    }
                });

                mHeadview.setLeftRightImgClick(R.drawable.bt_nav_infor, new View.OnClickListener() { //开票说明
                    @Override
                    public void onClick(View view) {
                        // The intro page opens in WebActivity rather than this class, so it takes
                        // no part in the bill events.
                        Intent intent = new Intent(MyBillActivity.this, WebActivity.class);
                        intent.putExtra("h5_tag", "invoiceIntro");
                        intent.putExtra("h5_title", "开票说明");
                        intent.putExtra("h5_url", Constants.getCompleteUrlLink("/invoiceIntro.do"));
                        intent.putExtra("h5_need_userid", false);
                        startActivity(intent);
                    }
                });
            }


            MLog.d("MyBillActivity_h5_url:" + urlStr);

            mXwebview.loadUrl(urlStr);

            mXwebview.showProgressBar(mProgressbar);
            // Tapping the error view retries the same urlStr.
            mXwebview.setLl_show_error(mLlShowError, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mXwebview.loadUrl(urlStr);
                }
            });

            // The page reaches the bridge as JSBridge.AndroidMobileJSBridge(name, param, callback)
            // in its JavaScript context.
            mXwebview.addJavascriptInterface(new MobileJSBridge(this), "JSBridge");

        }
    }


    /**
     * Set once in initEventAndData; urlStr is reused for retries and for the reload on event 11.
     */
    String titleStr = null;
    String urlStr = null;
    String tag = null;

    /**
     * Created in initJsHandler without a Looper argument, so messages are handled on the looper of
     * the thread that created it.
     */
    Handler mHandler;
    private Boolean needUserId = false;

    //JS
    String methodName;
    /**
     * methodName and param hold the latest bridge call and are overwritten by each message.
     */
    String param;

    /**
     * Object the page calls through. WebView runs its methods on its own JavaScript thread rather
     * than the UI thread, so the call is passed to mHandler instead of touching views here.
     */
    @SuppressLint("JavascriptInterface")
    public class MobileJSBridge {
        private Context context;

        public MobileJSBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void AndroidMobileJSBridge(String methodName, String param, String resultCallbackName) {
            // arg1 200 marks a bridge call, the only case handleMessage acts on; the three strings
            // travel in the message's data bundle.
            Message message = new Message();
            message.arg1 = 200;
            Bundle bundle = new Bundle();
            bundle.putString("methodName", methodName);
            bundle.putString("param", param);
            bundle.putString("callbackName", resultCallbackName);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }

    }

    /**
     * Callback of the most recent bridge call; bill uses it to answer the page after another
     * screen reports back, so a newer call replaces the target.
     */
    String callbackName;

    private void initJsHandler() {

        // Dispatches bridge calls by method name on the handler's thread, where starting
        // activities and loading JavaScript into the web view are done.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Messages with any other arg1 fall through and are ignored.
                switch (msg.arg1) {
                    case 200:
                        if (msg.getData() != null) {
                            Bundle bundle = msg.getData();
                            // Missing keys become empty strings; an empty methodName drops the
                            // call entirely.
                            methodName = bundle.getString("methodName", "");
                            param = bundle.getString("param", "");
                            callbackName = bundle.getString("callbackName", "");
                            MLog.d("handleMessage callbackName:" + callbackName);

                            if (!TextUtils.isEmpty(methodName)) {
                                // toShowImgs is swallowed here so it never reaches
                                // XMobileJSBridge.
                                if (methodName.equals("toShowImgs")) {
                                    // 不处理
                                } else if (methodName.equals("f_test")) { //测试
                                    Toast.makeText(MyBillActivity.this, param, Toast.LENGTH_SHORT).show();
                                } else if (methodName.equals("replyInfo")) {
                                    // Calls the page function named by callbackName with no
                                    // arguments; for example, callback onInfo becomes
                                    // javascript:onInfo().
                                    mXwebview.loadUrl("javascript:" + callbackName + "()");
                                } else if (methodName.equals("goToInvoiceList")) { //二次开启发票页面和选择地址会回调该界面，并重新加载页面
                                    // Type 11 goes to every MyBillActivity registered on the bus,
                                    // including this one: the list screen reloads and other steps
                                    // close, and this instance then finishes.
                                    EventBus.getDefault().post(new BusEvent(11, new Bundle()));
                                    finish();
                                } else if (methodName.equals("goToAddAddress")) { //跳转到新增地址
                                    // An empty param opens nothing, and JSON that fails to parse
                                    // is logged and opens nothing as well.
                                    if (!TextUtils.isEmpty(param)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(param);
                                            String accountId = "";
                                            if (jsonObject.has("accountId")) {
                                                accountId = jsonObject.getString("accountId");
                                            }

                                            Bundle args = new Bundle();
                                            args.putString("page", "address_bill");
                                            // The address editor starts in address_bill mode with
                                            // a new, empty AddressBean.
                                            args.putParcelable("address", new AddressBean());
                                            ActivityUtils.getInstance().showActivity(MyBillActivity.this, MyAddressEditActivity.class, args);
                                        } catch (JSONException e) {
                                            MLog.e(e);
                                        }
                                    }
                                } else if (methodName.equals("goToSelectAddress")) { //跳转到地址列表
                                    if (!TextUtils.isEmpty(param)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(param);
                                            String accountId = "";
                                            if (jsonObject.has("accountId")) {
                                                accountId = jsonObject.getString("accountId");
                                            }

                                            Bundle args = new Bundle();
                                            // The address list starts in address_bill_select mode.
                                            args.putString("page", "address_bill_select");
                                            ActivityUtils.getInstance().showActivity(MyBillActivity.this, MyBillAddressActivity.class, args);
                                        } catch (JSONException e) {
                                            MLog.e(e);
                                        }
                                    }
                                } else if (methodName.equals("goToInvoiceConfirm")) { //跳转到发票信息确认
                                    // Same guards as the address branches: an empty param or bad
                                    // JSON opens nothing.
                                    if (!TextUtils.isEmpty(param)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(param);
                                            String accountId = "";
                                            if (jsonObject.has("accountId")) {
                                                accountId = jsonObject.getString("accountId");
                                            }

                                            String title = "";
                                            if (jsonObject.has("title")) {
                                                title = jsonObject.getString("title");
                                            }


                                            // A missing or empty title falls back to the default
                                            // heading.
                                            if (TextUtils.isEmpty(title)) {
                                                title = "确认发票信息";
                                            }

                                            // For example, param {"accountId":"42"} opens a new
                                            // MyBillActivity tagged fillInvoiceInfoConfirm on the
                                            // link built from
                                            // /fillInvoiceInfoConfirm.do?accountId=42; without an
                                            // accountId key the query ends in accountId= with no
                                            // value.
                                            Intent intent = new Intent(MyBillActivity.this, MyBillActivity.class);
                                            intent.putExtra("h5_tag", "fillInvoiceInfoConfirm");
                                            intent.putExtra("h5_title", title);
                                            intent.putExtra("h5_url", Constants.getCompleteUrlLink("/fillInvoiceInfoConfirm.do?accountId=" + accountId));
                                            intent.putExtra("h5_need_userid", false);
                                            startActivity(intent);
                                        } catch (JSONException e) {
                                            MLog.e(e);
                                        }
                                    }
                                } else if (methodName.equals("goToFillInvoice")) { //申请发票
                                    if (!TextUtils.isEmpty(param)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(param);
                                            String accountId = "";
                                            if (jsonObject.has("accountId")) {
                                                accountId = jsonObject.getString("accountId");
                                            }

                                            String title = "";
                                            if (jsonObject.has("title")) {
                                                title = jsonObject.getString("title");
                                            }

                                            if (TextUtils.isEmpty(title)) {
                                                title = "申请发票";
                                            }

                                            // Works like the confirm branch, but with tag
                                            // fillInvoiceInfo, its own path and its own default
                                            // title.
                                            Intent intent = new Intent(MyBillActivity.this, MyBillActivity.class);
                                            intent.putExtra("h5_tag", "fillInvoiceInfo");
                                            intent.putExtra("h5_title", title);
                                            intent.putExtra("h5_url", Constants.getCompleteUrlLink("/fillInvoiceInfo.do?accountId=" + accountId));
                                            intent.putExtra("h5_need_userid", false);
                                            startActivity(intent);
                                        } catch (JSONException e) {
                                            MLog.e(e);
                                        }
                                    }
                                } else {
                                    // Any other name goes to XMobileJSBridge together with the web
                                    // view, this activity and the callback name.
                                    XMobileJSBridge.frameMethod(mXwebview, MyBillActivity.this, methodName, param, callbackName);
                                }


                            }

                        }

                        break;
                }
                // Returning false lets the Handler also run its own handleMessage afterwards.
                return false;
            }
        });

    }

    @Override
    protected boolean isEventBusUsed() {
        // bill only receives events while this activity is registered on the event bus, and this
        // flag is what the base class is asked for.
        return true;
    }


    /**
     * Runs on the main thread, so loading JavaScript into the web view here is allowed. Events
     * without a bundle are ignored, as are all types other than 9, 10 and 11.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bill(BusEvent event) {
        if (event.getBundle() != null) {

            if (event.getType() == 9) { // webview里面选择地址过
                // Both address branches need a callback from an earlier bridge call. For example,
                // callbackName setAddr and address "7" loads javascript:setAddr("7"); a missing
                // key is concatenated as the text null.
                if (mXwebview != null && !TextUtils.isEmpty(callbackName)) {
                    String id = null;
                    if (event.getBundle() != null) {
                        id = event.getBundle().getString("address");
                    }

                    mXwebview.loadUrl("javascript:" + callbackName + "(\"" + id + "\")");
                    MLog.d("BusEvent callbackName:javascript:" + callbackName + "(\"" + id + "\")");
                }
            } else if (event.getType() == 10) { // 修改地址成功， 直接刷新
                if (mXwebview != null && !TextUtils.isEmpty(callbackName)) {
                    String id = null;
                    if (event.getBundle() != null) {
                        // Type 10 reads the address_id key rather than address.
                        id = event.getBundle().getString("address_id");
                    }

                    mXwebview.loadUrl("javascript:" + callbackName + "(\"" + id + "\")");
                    MLog.d("BusEvent callbackName:javascript:" + callbackName + "(\"" + id + "\")");
                }
            } else if (event.getType() == 11) { // 成功申请发票，直接刷新发票列表
                // Only the list screen reloads its page; every later step in the stack closes, so
                // the stack unwinds to the list.
                if (tag.equals("invoiceHisList")) {
                    if (mXwebview != null && !TextUtils.isEmpty(urlStr)) {
                        mXwebview.loadUrl(urlStr);
                    }
                } else { //否则直接跳转到发票记录
                    finish();
                }
            }


        }
    }

}
