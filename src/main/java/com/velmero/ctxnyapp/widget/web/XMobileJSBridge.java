/*
 * Carries out named commands sent from page script to the app: showing toasts, opening a confirm
 * dialog whose answer goes back to a script function, starting WebActivity for a URL, or closing
 * the hosting screen. frameMethod compares the method name against each command and reads its
 * arguments from the params JSON string. A null or unknown name does nothing. Confirm answers
 * reach the page through invokeCallback, which loads a javascript: URL into the same WebView once
 * the user taps a button.
 */
package com.velmero.ctxnyapp.widget.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.WebView;

import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生和html交互
 */
public class XMobileJSBridge {
    /**
     * params must be a JSON object text for the commands that read it; empty params skip those
     * commands, and malformed JSON is caught and only logged, so the page gets no reply. callback
     * is used only by frameShowConfirm.
     */
    public static void frameMethod(final WebView webview, final Context context, String methed, String params, final String callback) {
        // These two checks stand apart from the else-if chain below, but as the names differ only
        // one branch ever matches a given method.
        if (methed != null && methed.equals("frameShowLoading")) {
            //1.显示等待
            ToastUtils.showLongToast(context, "加载中……");
        }
        if (methed != null && methed.equals("frameDismissLoading")) {
            //2.隐藏等待
        }
        if (methed != null && methed.equals("frameShowAlert")) {
            //3.alert提示
            if (!TextUtils.isEmpty(params)) {
                try {
                    // A missing key is skipped rather than failing, so {"type":"warn"} logs the
                    // type and shows no toast.
                    JSONObject jsonObject = new JSONObject(params);
                    String type = null;
                    String message = null;
                    if (jsonObject.has("type")) {
                        type = jsonObject.getString("type");
                        MLog.e(type);
                    }
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                        // Shown with the long duration through ToastUtils, which replaces whatever
                        // dialog it was showing before.
                        ToastUtils.showLongToast(context, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (methed != null && methed.equals("showMessage")) {
            //4.显示公告提示窗口
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String title = null;
                    String url = null;
                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title");
                    }
                    if (jsonObject.has("url")) {
                        url = jsonObject.getString("url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (methed != null && methed.equals("toShowImgs")) {
            //5.显示公告弹窗
            if (!TextUtils.isEmpty(params)) {
            }
        } else if (methed != null && methed.equals("frameShowMsg")) {
            //6.显示消息提示窗口
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String type = null;
                    String message = null;
                    if (jsonObject.has("type")) {
                        type = jsonObject.getString("type");
                        MLog.e(type);
                    }
                    if (jsonObject.has("message")) {
                        // Same handling as frameShowAlert: type is only logged and message becomes
                        // a long toast.
                        message = jsonObject.getString("message");
                        ToastUtils.showLongToast(context, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (methed != null && methed.equals("frameShowConfirm")) {
            //7.显示一个确认窗口
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // Without a message key no dialog is shown and the callback is never invoked.
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");

                        // Needs a context that can host a dialog, usually the activity owning the
                        // WebView; the tapped button decides the result, 1 for confirm and 0 for
                        // cancel, and closing the dialog any other way calls nothing.
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        invokeCallback(webview, callback, 1);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        invokeCallback(webview, callback, 0);
                                    }
                                }).create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (methed != null && methed.equals("frameShowPage")) {
            //8.显示页面
            if (!TextUtils.isEmpty(params)) {
                try {
                    // Start as empty strings rather than null, so a missing key still sends an
                    // empty extra.
                    String title = "";
                    String url = "";
                    JSONObject jsonObject = new JSONObject(params);
                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title");
                    }
                    if (jsonObject.has("url")) {
                        url = jsonObject.getString("url");
                    }
                    Intent i_web = new Intent(context, WebActivity.class);
                    i_web.putExtra("h5_tag", "showpage");
                    i_web.putExtra("h5_title", title);
                    i_web.putExtra("h5_url", url);
                    i_web.putExtra("h5_need_userid", false);
                    context.startActivity(i_web);
                } catch (JSONException e) {
                    MLog.e(e);
                }
            }
        } else if (methed != null && methed.equals("frameGoBack")) {
            //9.返回本地界面
            ((Activity) context).finish();
        } else if (methed != null && methed.equals("frameShowDeepPage") && !TextUtils.isEmpty(params)) {
            //10.显示页面 显示原生的页面
            try {
                // This branch requires non-empty params in its own condition, unlike the others
                // that check inside the branch.
                JSONObject jsonObject = new JSONObject(params);
                String url = null;
                if (jsonObject.has("url")) {
                    url = jsonObject.getString("url");
                }
                String title = null;
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls a named page function with one integer, e.g. callback "app.onConfirm" and result 1
     * loads javascript:app.onConfirm(1).
     */
    private static void invokeCallback(WebView webview, String callback, int result) {
        // Only plain names or dotted names made of letters, digits, underscore and dollar, not
        // starting with a digit, pass; "alert(1)" or "a b" are rejected and only logged.
        if (callback != null && callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            webview.loadUrl("javascript:" + callback + "(" + result + ")");
        } else {
            MLog.e("invalid callback name");
        }
    }
}
