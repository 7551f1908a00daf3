/*
 * Shows a web page in a WebView with a title bar and lets page script call back into the app
 * through a bridge named JSBridge. The launch bundle gives the URL, title and tag. For the
 * pile_detail tag, the title also carries a pile name used for navigation. Script calls arrive on
 * a background thread and are queued as Messages for the main thread. There they open an image
 * viewer, start map navigation, show a toast, run a script callback, or are passed to
 * XMobileJSBridge.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.MapLocation;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.util.NaviUtils;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.photoview.ActPhotoViewPager;
import com.velmero.ctxnyapp.widget.web.XMobileJSBridge;
import com.velmero.ctxnyapp.widget.web.XWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity {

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
    String urlStr = null;
    String tag = null;
    Handler mHandler;
    /**
     * The pile name is split off the title for pile_detail pages and passed to navigation; it
     * stays empty otherwise.
     */
    private String mPileName = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData(Bundle data) {
        // The handler is built before the bridge is registered, so script calls never find
        // mHandler null.
        initJsHandler();
        tag = data.getString("h5_tag", "");
        titleStr = data.getString("h5_title", "");
        urlStr = data.getString("h5_url", "");
        needUserId = data.getBoolean("h5_need_userid", false);
        if (TextUtils.isEmpty(urlStr)) {
            Toast.makeText(this, "未获取有效网址", Toast.LENGTH_SHORT).show();
        } else {
            // For pile_detail the title is expected as two comma-separated parts, so "Station
            // A,Pile 3" gives the title Station A and the pile name Pile 3. Any other count, such
            // as one or three parts, leaves the title whole and the pile name empty.
            if(tag.equals("pile_detail")){
                String[] value = titleStr.split(",");
                if(value!=null&&value.length==2){
                    titleStr = value[0];
                    mPileName = value[1];
                }
            }
            mHeadview.setTitle(titleStr);
            mHeadview.closeAct(this);
                MLog.d("web_h5_url:" + urlStr);
                mXwebview.loadUrl(urlStr);

            mXwebview.showProgressBar(mProgressbar);
            // Tapping the error view reloads the same URL.
            mXwebview.setLl_show_error(mLlShowError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXwebview.loadUrl(urlStr);
                }
            });
            // Exposes MobileJSBridge to page script as JSBridge, whose AndroidMobileJSBridge
            // method takes methodName, param and callbackName.
            mXwebview.addJavascriptInterface(new MobileJSBridge(this), "JSBridge");

        }
    }

    @Override
    protected void initInject() {

    }

    /**
     * 异步初始化处理js后返回的数据，由于js调用是非 ui线程，必须使用handler来处理UI相关操作
     */
    private void initJsHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only messages tagged 200 by AndroidMobileJSBridge are handled, and only when a
                // method name is present.
                if (msg.arg1 == 200) {
                    if (msg.getData() != null) {
                        Bundle data = msg.getData();
                        String methodName = data.getString("methodName", "");
                        String param = data.getString("param", "");
                        String callbackName = data.getString("callbackName", "");
                        if (!TextUtils.isEmpty(methodName)) {
                            // toShowImgs expects a JSON object whose imgUrls key holds a list of
                            // image URLs; the viewer opens at the first image.
                            if (methodName.equals("toShowImgs")) {
                                //查看大图
                                Map<String, List<String>> list = new Gson().fromJson(param, new TypeToken<Map<String, List<String>>>() {
                                }.getType());
                                Intent intent = new Intent(WebActivity.this, ActPhotoViewPager.class);
                                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) list.get("imgUrls"));
                                intent.putExtra("photo_index", 0);
                                startActivity(intent);
                            }else if(methodName.equals("gotoMap")){
                                // gotoMap parses param into a MapLocation. It starts navigation
                                // with the location's GCJ-02 latitude and longitude, the two
                                // values from getBd09, and mPileName as the destination name.
                                MapLocation mapLocation = new Gson().fromJson(param, new TypeToken<MapLocation>() {
                                }.getType());
                                double[] bd09LL = mapLocation.getBd09();
                                NaviUtils.navi(WebActivity.this,mapLocation.getMapGcj02Lat(),
                                        mapLocation.getMapGcj02Lng(),
                                        bd09LL[0], bd09LL[1], mPileName);
                            } else if (methodName.equals("f_test")) {
                                Toast.makeText(WebActivity.this, param, Toast.LENGTH_SHORT).show();
                            }else if(methodName.equals("replyInfo")){
                                // Invokes the page's global function named callbackName with no
                                // arguments.
                                mXwebview.loadUrl("javascript:" + callbackName + "()");

                            } else {
                                // Other method names go to XMobileJSBridge unchanged.
                                XMobileJSBridge.frameMethod(mXwebview, WebActivity.this, methodName, param, callbackName);
                            }
                        }
                    }
                }
                // Not consuming the message lets Handler's own handleMessage run afterwards.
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
