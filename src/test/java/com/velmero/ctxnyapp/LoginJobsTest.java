/*
 * Drives the login screen through the real app against ApiServer and checks what the app stores
 * afterwards. The countdown on the send-code button runs on RxJava's computation scheduler. The
 * Before method swaps that scheduler for a TestScheduler so the test moves time by hand with tick,
 * and After resets the plugins so no other test sees the fake clock. Each test reaches its screen
 * differently: from the My tab while logged out, by building it directly, or after logIn from the
 * base class.
 */
package com.velmero.ctxnyapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.server.ApiServer;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment;
import com.velmero.ctxnyapp.ui.main.my.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with the SMS code, and logging out from the My tab. */
public class LoginJobsTest extends AppTestCase {
    /** The clock of the resend countdown. */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void useTheClock() {
        // Set before any screen starts, so the countdown uses this clock from its first tick.
        RxJavaPlugins.setComputationSchedulerHandler(s -> mClock);
    }

    @After
    public void resetRxPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void logInWithTheSmsCode() throws Exception {
        // No session is stored yet, so touching the My tab starts LoginActivity, which is then
        // built from that Intent.
        final MainActivity main = StartApp.startToMain();
        click(main, R.id.frame_rb_my);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final LoginActivity login = screen.get();
        assertEquals("登录", text(login, R.id.titleHead));

        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        click(login, R.id.getvertify_tv);
        // The wait ends only when the server has issued a code and the label shows the start of
        // the 60-second countdown.
        waitUntil(() -> mServer.lastCode(PHONE) != null && text(login, R.id.getvertify_tv).equals("已发送（60）"));
        assertFalse(login.findViewById(R.id.getvertify_tv).isEnabled());
        waitUntil(() -> tick(1) && text(login, R.id.getvertify_tv).equals("已发送（59）"));
        // 60 more seconds from 59 run past the end of the countdown, which turns the button back
        // on.
        waitUntil(() -> tick(60) && login.findViewById(R.id.getvertify_tv).isEnabled());
        assertEquals("发送验证码", text(login, R.id.getvertify_tv));

        ((EditText) login.findViewById(R.id.phonevertify_et)).setText(mServer.lastCode(PHONE));
        click(login, R.id.login_tv);
        // The screen finishing is the sign that the login round trip succeeded.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", lastToast());
        // Taking the screen through pause, stop and destroy removes it from mResumed before the
        // main screen is used again.
        screen.pause().stop().destroy();
        ApiServer.User user = mServer.user(PHONE);
        assertEquals(user.id, App.getAppComponent().getUserInfo().getId());
        assertEquals(user.verify, App.getAppComponent().getDataManager().getUserInfo().getVerify());
        // Login also sets the JPush alias to the user id.
        assertEquals(user.id, JPushInterface.getAlias());

        click(main, R.id.frame_rb_charge);
        assertTrue(shown(main) instanceof ChargeFragment);
        click(main, R.id.frame_rb_my);
        assertTrue(shown(main) instanceof MyFragment);
        waitUntil(() -> text(main, R.id.user_account_tv).equals(user.nickName));
        // With a session stored, the My tab shows itself and starts no login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginChecksAndWrongCode() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.getvertify_tv);
        // With the phone field empty, the send is refused on the device, and the null check below
        // shows that no request reached the server.
        assertEquals("请输入手机号码", lastToast());
        assertNull(mServer.lastCode(PHONE));

        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        click(login, R.id.getvertify_tv);
        waitUntil(() -> mServer.lastCode(PHONE) != null);
        String code = mServer.lastCode(PHONE);
        ((EditText) login.findViewById(R.id.phonevertify_et)).setText(code.substring(0, 3));
        assertFalse(login.findViewById(R.id.login_tv).isEnabled());
        // Adds one and wraps at 10000, so any four-digit code gives a different code: 0420 gives
        // 0421, and 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        ((EditText) login.findViewById(R.id.phonevertify_et)).setText(wrong);
        assertTrue(login.findViewById(R.id.login_tv).isEnabled());
        // agree_l toggles the agreement: off turns login off even with a full code, and on again
        // turns it back on.
        click(login, R.id.agree_l);
        assertFalse(login.findViewById(R.id.login_tv).isEnabled());
        click(login, R.id.agree_l);
        assertTrue(login.findViewById(R.id.login_tv).isEnabled());

        click(login, R.id.login_tv);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // After a wrong code, the send button works again and the screen stays open with no
        // session.
        assertTrue(login.findViewById(R.id.getvertify_tv).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(App.getInstance().isLoggedIn());
    }

    @Test
    public void logOutFromMy() throws Exception {
        // logIn stores the session first, so the My tab shows the account instead of starting
        // login.
        logIn();
        final MainActivity main = StartApp.startToMain();
        click(main, R.id.frame_rb_my);
        waitUntil(() -> text(main, R.id.user_account_tv).equals(mServer.user(PHONE).nickName));

        assertEquals(mServer.user(PHONE).id, JPushInterface.getAlias());

        click(main, R.id.login_out_tv);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认退出？", shadowOf(confirm).getMessage().toString());
        // Confirming the dialog runs the logout, and idling then runs what it posted.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出成功", lastToast());
        assertFalse(App.getInstance().isLoggedIn());
        // Logout leaves an empty id stored, not a null user info.
        assertEquals("", App.getAppComponent().getDataManager().getUserInfo().getId());
        assertNull(JPushInterface.getAlias());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Moves the countdown clock on; true, to chain in a wait condition. */
    private boolean tick(long seconds) {
        // advanceTimeBy runs every task due within the span, in order, on the calling thread.
        mClock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        return true;
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first visible fragment in the manager's order, or null if none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
