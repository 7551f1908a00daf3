/*
 * Robolectric tests that drive the app's screens against the local ApiServer, which AppTestCase
 * holds as mServer. They cover the my tab's message, help, settings and customer service entries,
 * the web page's JavaScript bridge, the update check, opened notifications, and the push alias
 * across log in and out. Each step acts through the inherited helpers (click, next, text,
 * lastToast, waitUntil) and then idles the main looper, so posted work and dialogs settle before
 * anything is asserted. loaded reads the last URL the shadow WebView received, and bridge calls
 * the page's bridge object from its own thread, as page script would. All tests share the server
 * user PHONE, which logIn sets up.
 */
package com.velmero.ctxnyapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.bumptech.glide.Glide;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.dialog.DialogUpdate;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.my.v.MySettingActivity;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.widget.photoview.ActPhotoViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and the bridge, settings, customer service, push. */
public class WebAndSettingsJobsTest extends AppTestCase {

    /**
     * Both entries open WebActivity with a title and a URL built on ApisApp.HOST, and the message
     * list URL carries the logged-in user's server id as accountId.
     */
    @Test
    public void messagesAndHelpShowTheirPages() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.user_message_rl);
        WebActivity messages = next(main, WebActivity.class).get();
        assertEquals("消息中心", text(messages, R.id.titleHead));
        assertEquals(ApisApp.HOST + "toMyMessageList.do?accountId=" + mServer.user(PHONE).id, loaded(messages));
        click(main, R.id.user_help_rl);
        WebActivity help = next(main, WebActivity.class).get();
        assertEquals("使用帮助", text(help, R.id.titleHead));
        assertEquals(ApisApp.HOST + "toUseHelp.do?actionType=HelpList", loaded(help));
    }

    @Test
    public void thePageOpensPagesAsksShowsImagesNavigatesAndCloses() throws Exception {
        // WebActivity is built directly from the three h5_ extras for tag, title and URL, so the
        // bridge can be exercised without going through the my tab.
        Intent intent = new Intent().putExtra("h5_tag", "help_center").putExtra("h5_title", "使用帮助")
                .putExtra("h5_url", ApisApp.HOST + "toUseHelp.do?actionType=HelpList");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        // frameShowPage takes JSON holding title and url and starts a second WebActivity with
        // them, which next then picks up.
        bridge(web, "frameShowPage", "{\"title\":\"常见问题\",\"url\":\"" + ApisApp.HOST + "faq.do\"}", "");
        WebActivity page = next(web, WebActivity.class).get();
        assertEquals("常见问题", text(page, R.id.titleHead));
        assertEquals(ApisApp.HOST + "faq.do", loaded(page));

        // Runs twice, with answer 1 and then 0, so both buttons are covered: positive calls the
        // named callback with 1 and negative with 0, each time by loading a javascript: URL into
        // the same WebView.
        for (int answer = 1; answer >= 0; answer--) {
            bridge(web, "frameShowConfirm", "{\"message\":\"确认删除？\"}", "page.onConfirm");
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("确认删除？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
            ((android.support.v7.app.AlertDialog) confirm).getButton(answer == 1 ? DialogInterface.BUTTON_POSITIVE
                    : DialogInterface.BUTTON_NEGATIVE).performClick();
            // The button handler's result reaches the WebView through posted work, so the looper
            // must idle before the loaded URL is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("javascript:page.onConfirm(" + answer + ")", loaded(web));
        }

        // toShowImgs opens the photo pager on the first of the two image URLs, so its index reads
        // 1/2.
        bridge(web, "toShowImgs", "{\"imgUrls\":[\"" + mServer.url() + "a.jpg\",\"" + mServer.url() + "b.jpg\"]}", "");
        assertEquals("1/2", text(next(web, ActPhotoViewPager.class).get(), R.id.photo_index_tv));

        // Registers an activity in the map app's package with a VIEW filter for the androidamap
        // scheme, so an app that can handle the navigation intent appears to be installed.
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.map.NewMapActivity");
        ShadowPackageManager pm = shadowOf(web.getPackageManager());
        pm.addActivityIfNotPresent(amap);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("androidamap");
        pm.addIntentFilterForActivity(amap, filter);
        // The started intent must be aimed at that package and carry the destination latitude and
        // longitude as dlat and dlon in its data.
        bridge(web, "gotoMap", "{\"mapGcj02Lat\":39.90882,\"mapGcj02Lng\":116.45979,\"stubGroupName\":\"国贸\"}", "");
        Intent navi = shadowOf(web).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getDataString().contains("dlat=39.90882&dlon=116.45979"));

        // frameGoBack, called with empty param and callback, finishes this activity.
        bridge(web, "frameGoBack", "", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void settingsClearTheCacheShowTheVersionAndOpenTheirPages() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.user_setting_rl);
        MySettingActivity settings = next(main, MySettingActivity.class).get();
        assertEquals("4.0.0.1", text(settings, R.id.update_tv));

        // Glide keeps its first instance, and that test's cache folder, for the whole JVM.
        Glide.tearDown();
        // A 4096-byte file in Glide's photo cache folder gives clear-cache something to delete,
        // and the check after confirming proves it is gone.
        File cache = Glide.getPhotoCacheDir(settings);
        FileOutputStream image = new FileOutputStream(new File(cache, "cached.0"));
        image.write(new byte[4096]);
        image.close();
        click(settings, R.id.clearcache_rl);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清除缓存吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm button's work completes on the main looper, and only then does the success
        // toast exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除成功", lastToast());
        assertFalse(new File(cache, "cached.0").exists());

        // The agreement and about rows each open WebActivity on a fixed page under ApisApp.HOST.
        click(settings, R.id.xieyi_rl);
        WebActivity agreement = next(settings, WebActivity.class).get();
        assertEquals("使用协议", text(agreement, R.id.titleHead));
        assertEquals(ApisApp.HOST + "toChargeAgreement.do", loaded(agreement));
        click(settings, R.id.about_rl);
        WebActivity about = next(settings, WebActivity.class).get();
        assertEquals("关于我们", text(about, R.id.titleHead));
        assertEquals(ApisApp.HOST + "toaboutUs.do", loaded(about));
    }

    @Test
    public void theUpdateCheckSaysUpToDateOrOffersTheUpdate() throws Exception {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // With no update offered, the first click gives the up-to-date toast. offeredUpdate then
        // makes the same click show DialogUpdate for 4.1.0.
        click(settings, R.id.update_rl);
        assertEquals("已是最新版本", lastToast());

        Dialog update = offeredUpdate(settings);
        // Ignore closes only the dialog and leaves settings running, while cancel on a second
        // offer finishes the settings activity.
        update.findViewById(R.id.umeng_update_id_ignore).performClick();
        assertFalse(update.isShowing());
        assertFalse(settings.isFinishing());

        offeredUpdate(settings).findViewById(R.id.umeng_update_id_cancel).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void customerServiceDialsTheServersTelephone() throws Exception {
        MainActivity main = myTab();
        // The expected number comes from the server's systemInfo, read through the app's own
        // service, so the test follows whatever telephone the server returns.
        String phone = App.getAppComponent().getDataManager().getAppService().systemInfo().blockingFirst().getTelephone();
        click(main, R.id.service_img);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(phone, shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer with the number
        // filled in and needs no call permission.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void anOpenedNotificationStartsTheAppUnlessItRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name, so the broadcast reaches the app's receiver for
        // opened notifications.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "充电已完成");
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        // With no running tasks reported, the receiver starts SplashActivity with
        // FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context requires.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A task whose base is SplashActivity and whose top is MainActivity makes the app look
        // already open, so the same broadcast then starts nothing.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SplashActivity.class);
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePushAliasFollowsLogInAndOut() throws Exception {
        // Clearing the alias first removes any left by an earlier test, so the later assertion
        // proves that logging in set it.
        JPushInterface.deleteAlias(RuntimeEnvironment.getApplication(), 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        click(login, R.id.getvertify_tv);
        // The code exists only after the server has handled the request sent by the click, so it
        // is polled for.
        waitUntil(() -> mServer.lastCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.phonevertify_et)).setText(mServer.lastCode(PHONE));
        click(login, R.id.login_tv);
        waitUntil(() -> "登录成功".equals(lastToast()));
        // After login the alias is the server's user id, and after logging out and confirming it
        // is null again.
        assertEquals(mServer.user(PHONE).id, JPushInterface.getAlias());

        MainActivity main = StartApp.startToMain();
        click(main, R.id.frame_rb_my);
        // The nickname appears only once user info has loaded, which shows the session is live
        // before logging out.
        waitUntil(() -> text(main, R.id.user_account_tv).equals(mServer.user(PHONE).nickName));
        click(main, R.id.login_out_tv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出成功", lastToast());
        assertNull(JPushInterface.getAlias());
    }

    /** Logs in, starts the app and opens the my tab. */
    private MainActivity myTab() throws Exception {
        logIn();
        MainActivity main = StartApp.startToMain();
        click(main, R.id.frame_rb_my);
        return main;
    }

    /**
     * The shadow WebView records every loadUrl, so this returns the latest one, including
     * javascript: callbacks.
     */
    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.xwebview)).getLastLoadedUrl();
    }

    /** Calls the page's bridge as a page script does: on WebView's own thread, @JavascriptInterface methods only. */
    private static void bridge(Activity web, String method, String param, String callback) throws Exception {
        // The object registered as JSBridge is looked up through reflection, and its single entry
        // point takes method, param and callback.
        final Object bridge = shadowOf((WebView) web.findViewById(R.id.xwebview)).getJavascriptInterface("JSBridge");
        final Method call = bridge.getClass().getMethod("AndroidMobileJSBridge", String.class, String.class, String.class);
        // Page script can only reach methods marked @JavascriptInterface, so the test fails if the
        // annotation is missing.
        assertTrue(call.isAnnotationPresent(JavascriptInterface.class));
        // The one-slot array carries an exception out of the thread's lambda, and after join it is
        // rethrown on the test thread.
        final Exception[] failure = new Exception[1];
        Thread js = new Thread(() -> {
            try {
                call.invoke(bridge, method, param, callback);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        js.start();
        js.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        // Work the bridge posted back to the main thread runs here, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog offeredUpdate(MySettingActivity settings) {
        // Has BDAutoUpdateSDK offer version 4.1.0 with a download URL on port 1 of 127.0.0.1. The
        // update row click then has to show DialogUpdate, which is returned still showing.
        BDAutoUpdateSDK.offerUpdate(new AppUpdateInfo("4.1.0", "修复问题", "http://127.0.0.1:1/app.apk"), null);
        click(settings, R.id.update_rl);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof DialogUpdate && update.isShowing());
        return update;
    }
}
