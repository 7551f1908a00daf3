/*
 * Covers the path from the splash to the main screen: the default tab and city, the update prompt
 * on the splash, back-key handling on the main screen, and a recreate that keeps its fragments.
 * The After method clears the exit flag in MainActivity.ExitHelp, so a test that pressed back once
 * cannot leave it set.
 */
package com.velmero.ctxnyapp;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.dialog.DialogUpdate;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting to the main screen, and leaving it. */
public class StartJobsTest extends AppTestCase {

    @After
    public void disarmExit() {
        // A second back press within the window would end the JVM.
        MainActivity.ExitHelp.setExit(false);
    }

    @Test
    public void startToTheMainScreen() throws Exception {
        MainActivity main = StartApp.startToMain();
        assertEquals(R.id.frame_rb_index, ((RadioGroup) main.findViewById(R.id.frame_rg_menu)).getCheckedRadioButtonId());
        // The label reads 北京 although the geocoder in setUp answered 北京市.
        assertEquals("北京", text(main, R.id.city_tv));
        // A non-null telephone shows that system info was fetched and stored during the start.
        assertNotNull(App.getAppComponent().getDataManager().getSystemInfoBean().getTelephone());
    }

    @Test
    public void anOfferedUpdateAsksFirst_cancelFinishes_nextGoesOn() throws Exception {
        SplashActivity cancelled = splashWithUpdate();
        // The cancel button finishes the splash itself, not just the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.umeng_update_id_cancel).performClick();
        assertTrue(cancelled.isFinishing());

        final SplashActivity splash = splashWithUpdate();
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog's text begins with the version offered to the SDK, which shows the offer
        // reached the dialog.
        assertTrue(((TextView) update.findViewById(R.id.umeng_update_content)).getText().toString().startsWith("最新版本：4.1.0"));
        // Ignore lets the splash go on to the main screen.
        update.findViewById(R.id.umeng_update_id_ignore).performClick();
        waitUntil(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The cancelled splash started nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backGoesToTheIndexTabThenAsksForASecondPress() throws Exception {
        // A session is stored first, so the My tab stays open instead of starting login.
        logIn();
        MainActivity main = StartApp.startToMain();
        RadioGroup tabs = main.findViewById(R.id.frame_rg_menu);
        click(main, R.id.frame_rb_my);
        assertEquals(R.id.frame_rb_my, tabs.getCheckedRadioButtonId());
        // The first back press from another tab only returns to the index tab, with no toast.
        back(main);
        assertEquals(R.id.frame_rb_index, tabs.getCheckedRadioButtonId());
        assertNull(lastToast());
        back(main);
        // The second back press, on the index tab, only warns; the screen stays open.
        assertEquals("再按一次退出应用", lastToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneOfEachTabAndMap() throws Exception {
        logIn();
        // Built directly rather than through the splash, since only fragment state is checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.frame_rb_charge);
        // After recreate the fragments are restored: the sizes below expect two tabs, and one
        // child fragment under the index tab.
        controller.recreate();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        // Index comes first, then charge; the charge tab chosen before recreate is still the
        // visible one.
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        assertEquals(1, tabs.get(0).getChildFragmentManager().getFragments().size());
    }

    /** A splash whose update check finds the offered update: it waits on DialogUpdate. */
    private static SplashActivity splashWithUpdate() throws Exception {
        // The offer is set before the splash is built, so the splash's update check finds it.
        BDAutoUpdateSDK.offerUpdate(new AppUpdateInfo("4.1.0", "修复问题", "http://127.0.0.1:1/app.apk"), null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the dialog to be both the newest one and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdate && ShadowDialog.getLatestDialog().isShowing());
        // The splash waits for the user's choice instead of moving on.
        assertFalse(splash.isFinishing());
        return splash;
    }

    private static void back(MainActivity main) {
        // Only a key-down event is sent; the checks after each back press rely on the screen
        // reacting to it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
