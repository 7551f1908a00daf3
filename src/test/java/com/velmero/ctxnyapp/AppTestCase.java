/*
 * Base class for Robolectric tests that drive the real screens against an ApiServer running in the
 * same JVM. setUp gives each test a fresh server and a granted location fix. tearDown pauses any
 * screens left resumed, resets the EventBus default instance and the Rx schedulers, then stops the
 * server. Subclasses use logIn to get a session without the login screen, waitUntil to pump the
 * main looper while Rx threads answer, next to follow a started Intent, and lastToast, text and
 * click to read and drive views.
 */
package com.velmero.ctxnyapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.server.ApiServer;
import com.velmero.ctxnyapp.util.verify.Md5;
import com.velmero.ctxnyapp.widget.toast.AlarmDailog;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in API server: the server starts on a free port, ctxny.server
 * points the app at it, and the device stands in Beijing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.CityGeocoder.class)
public abstract class AppTestCase {
    /**
     * Both logIn and the login tests use this number, and the server's lastCode is looked up by
     * it.
     */
    protected static final String PHONE = "13800138000";

    protected ApiServer mServer;
    /**
     * Filled by the lifecycle callbacks registered in setUp: an activity is added on resume and
     * removed on pause, so the list holds only the screens that are resumed now.
     */
    private final List<Activity> mResumed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start(0) returns the server, and url() carries whatever port it bound, so the tests
        // never depend on a fixed port.
        mServer = new ApiServer().start(0);
        System.setProperty("ctxny.server", mServer.url());
        Application app = RuntimeEnvironment.getApplication();
        // Only resume and pause are tracked; the other callbacks are left empty.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                mResumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mResumed.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Granting both location permissions lets the app read the fix without a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Every test starts from this fix; a test can call giveLocation again to move the device.
        giveLocation(39.9087, 116.3975, "北京市", "北京市");
    }

    @After
    public void tearDown() {
        // Robolectric leaves the screens of a test resumed: pausing them stops their own timers
        // (the charge list's 30 s refresh), which would otherwise ask the next test's server.
        for (Activity activity : new ArrayList<>(mResumed)) {
            // performPause is reached by reflection because it is not public. It fires
            // onActivityPaused, which removes the activity from mResumed, so the loop has to walk
            // a copy to avoid a ConcurrentModificationException.
            ReflectionHelpers.callInstanceMethod(activity, "performPause");
        }
        // Robolectric leaves the screens of a test open: a new bus keeps them from the next test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ... and new Rx threads keep their timers (the SMS code countdowns) quiet.
        Schedulers.shutdown();
        // shutdown followed by start gives the next test fresh scheduler threads; without start,
        // later Rx work would have no threads to run on.
        Schedulers.start();
        System.clearProperty("ctxny.server");
        // The server is stopped last, after everything that could still send to it has been paused
        // or reset.
        mServer.stop();
    }

    /** The device's last known fix and what the geocoder names there. */
    protected static void giveLocation(double lat, double lng, String city, String province) {
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current time, so the fix carries a current timestamp rather than 0.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setAdminArea(province);
        address.setAddressLine(0, province + city);
        // Stored statically, so the newest call decides the answer for every Geocoder, including
        // ones created before it.
        CityGeocoder.sAddresses = Collections.singletonList(address);
    }

    /** Robolectric's geocoder answers per instance; the device's answers for every instance. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Shared by all Geocoder instances; it is null until giveLocation runs, and setUp always
         * runs it.
         */
        static List<Address> sAddresses;

        @Implementation
        protected static boolean isPresent() {
            // Reporting present makes Geocoder usable even where the platform would report no
            // backend.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, so every lookup gets the same single
            // address.
            return sAddresses;
        }
    }

    /** Logs PHONE in with the code from its inbox and stores the user as the login screen does. */
    protected UserInfoBean logIn() {
        ApisApp api = App.getAppComponent().getDataManager().getAppService();
        // Blocking until the send answers makes sure the server holds a code before lastCode is
        // read on the next line.
        api.sendSmsCode(PHONE).blockingFirst();
        // login takes the code after Md5.mD5, not the plain code the server issued.
        UserInfoBean user = api.login(PHONE, Md5.mD5(mServer.lastCode(PHONE))).blockingFirst();
        // Both stores are filled, the data manager's and the component's user info, with the same
        // verify value.
        App.getAppComponent().getDataManager().setUserInfo(user, user.getVerify());
        App.getAppComponent().getUserInfo().setUserInfoBean(user, user.getVerify());
        return user;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on Rx threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The limit is 30 s of wall time. The loop polls every 5 ms, so a condition that already
        // holds after the first idle returns without sleeping.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling first runs whatever the Rx threads have posted to the main looper, and only
            // then is the condition checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            Thread.sleep(5);
        }
    }

    /** Waits for the screen that this one starts, checks its class and brings it up. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        // The one-element array carries the Intent out of the lambda, because a lambda can capture
        // only effectively final locals. getNextStartedActivity also removes the Intent it
        // returns.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // resumed and tracked in mResumed.
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The text of the newest toast, which ToastUtils shows through AlarmDailog. */
    protected static String lastToast() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so a later toast wins over earlier ones;
        // returns null when no AlarmDailog has been shown.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlarmDailog) {
                return ((TextView) dialogs.get(i).findViewById(R.id.tv_alarm_text)).getText().toString();
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
