/*
 * Shows a web page in a WebView and lets the page's script drive the screen through a bridge
 * object named JSBridge. The launch bundle supplies the URL, title and tag. initEventAndData
 * builds the main-thread handler first, then loads the page and registers the bridge, so the
 * handler exists before any script call arrives. Script calls land on a background thread in
 * MobileJSBridge and are packed into a Message. The main thread then opens the comment page,
 * returns to the main screen, shows a toast, runs a script callback, or passes the call on to
 * XMobileJSBridge. The page reloads on every resume.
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
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.web.XMobileJSBridge;
import com.velmero.ctxnyapp.widget.web.XWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyChargeRecordActivity extends BaseActivity {

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.xwebview)
    XWebView mXwebview;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.ll_show_error)
    LinearLayout mLlShowError;

    /**
     * 是否需要注入用户id
     */
    private Boolean needUserId = false;
    String titleStr = null;
    /**
     * The target page is read once from the launch bundle and reused by the error-view retry and
     * by onResume.
     */
    String urlStr = null;
    String tag = null;
    /**
     * Created by initJsHandler and bound to the thread that calls it; the bridge posts every
     * script call here.
     */
    Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData(Bundle data) {
        // This must run before the bridge is registered below, or a script call could reach a null
        // mHandler.
        initJsHandler();
        // Missing keys fall back to empty strings, so an absent URL takes the toast branch and
        // nothing is loaded.
        tag = data.getString("h5_tag", "");
        titleStr = data.getString("h5_title", "");
        urlStr = data.getString("h5_url", "");
        needUserId = data.getBoolean("h5_need_userid", false);
        if (TextUtils.isEmpty(urlStr)) {
            Toast.makeText(this, "未获取有效网址", Toast.LENGTH_SHORT).show();
        } else {
            mHeadview.setTitle(titleStr);
            mHeadview.closeAct(this);

                MLog.d("web_h5_url:" + urlStr);
                mXwebview.loadUrl(urlStr);
                mXwebview.showProgressBar(mProgressbar);
                // Tapping the error view retries the same URL.
                mXwebview.setLl_show_error(mLlShowError, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mXwebview.loadUrl(urlStr);
                    }
                });
                // Exposes MobileJSBridge to page script under the name JSBridge, so the page calls
                // JSBridge.AndroidMobileJSBridge(methodName, param, callbackName).
                mXwebview.addJavascriptInterface(new MobileJSBridge(this), "JSBridge");

            }
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads urlStr on every resume, so the page is fetched again after returning from an
        // activity opened through the bridge. The reload is skipped while the view is unbound or
        // when no URL was supplied.
        if (mXwebview != null) {
            if (!TextUtils.isEmpty(urlStr)) {
                mXwebview.loadUrl(urlStr);
            }
        }

    }

    /**
     * 异步初始化处理js后返回的数据，由于js调用是非 ui线程，必须使用handler来处理UI相关操作
     */
    private void initJsHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only messages tagged 200 by AndroidMobileJSBridge are handled, and a call with
                // an empty method name does nothing.
                if (msg.arg1 == 200) {
                    if (msg.getData() != null) {
                        Bundle data = msg.getData();
                        String methodName = data.getString("methodName", "");
                        String param = data.getString("param", "");
                        String callbackName = data.getString("callbackName", "");
                        if (!TextUtils.isEmpty(methodName)) {
                            // Image previews are ignored on this screen, unlike in WebActivity.
                            if (methodName.equals("toShowImgs")) {
                                //此页面不处理查看大图

                            } else if (methodName.equals("f_test")) {
                                Toast.makeText(MyChargeRecordActivity.this, param, Toast.LENGTH_SHORT).show();
                            }else if (methodName.equals("goToChargingList")){
                                // Returns to the existing MainActivity, closing the activities
                                // above it and reusing that instance. It then posts a BusEvent
                                // with code 8 and an empty bundle for listeners elsewhere.
                                ActivityUtils.getInstance().skipActivity(MyChargeRecordActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, MainActivity.class);
                                EventBus.getDefault().post(new BusEvent(8, new Bundle()));
                            }else if (methodName.equals("goToCommentPage")){
                                try {
                                    String orderId = "";
                                    // param must be a JSON object. Only its id becomes the order
                                    // id, which stays empty when absent. Malformed JSON is caught
                                    // below and nothing opens.
                                    JSONObject jsonObject = new JSONObject(param);
                                    if (jsonObject.has("id")) {
                                        orderId = jsonObject.getString("id");
                                    }
                                    if (jsonObject.has("stubId")) {
                                        jsonObject.getString("stubId");
                                    }
                                    if (jsonObject.has("timeCharge")) {
                                        jsonObject.getString("timeCharge");
                                    }
                                    if (jsonObject.has("power")) {
                                        jsonObject.getString("power");
                                    }
                                    if (jsonObject.has("feeTotal")) {
                                        jsonObject.getString("feeTotal");
                                    }

                                    // The comment screen receives a ChargeInfoBean carrying only
                                    // the order id under key name, with page set to charge_record.
                                    ChargeInfoBean comment = new ChargeInfoBean();
                                    comment.setOrderId(orderId);
                                    Bundle sendBundle  = new Bundle();
                                    sendBundle.putParcelable("name", comment);
                                    sendBundle.putString("page","charge_record");
                                    ActivityUtils.getInstance().showActivity(MyChargeRecordActivity.this, ChargeCommentActivity.class, sendBundle);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }else if(methodName.equals("replyInfo")){
                                // Calls the page's global function named callbackName with no
                                // arguments; for example, a callbackName of done runs
                                // javascript:done().
                                mXwebview.loadUrl("javascript:" + callbackName + "()");

                            } else {
                                // Any other method name is handed to XMobileJSBridge with the same
                                // three strings.
                                XMobileJSBridge.frameMethod(mXwebview, MyChargeRecordActivity.this, methodName, param, callbackName);
                            }
                        }
                    }
                }
                // Returning false leaves the message unconsumed, so Handler's own handleMessage
                // also runs.
                return false;
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public class MobileJSBridge {
        private Context context;

        public MobileJSBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void AndroidMobileJSBridge(String methodName, String param, String callbackName) {
            Message message = new Message();
            message.arg1 = 200;
            Bundle data = new Bundle();
            data.putString("methodName", methodName);
            data.putString("param", param);
            data.putString("callbackName", callbackName);
            message.setData(data);
            mHandler.sendMessage(message);
        }
    }

}
