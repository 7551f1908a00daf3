/*
 * Robolectric tests of the charging flow against AppTestCase's local ApiServer. They cover typing
 * or scanning a pile code on ChargeQrActivity, paying on ChargePayActivity, following the order
 * through the charge tab's connect, charging and finished pages, and rating a finished charge with
 * a photo and sharing it. Server state such as balance, pay password and orders is set directly on
 * mServer's user, or through the app's own service via api(), before the screens read it. page
 * waits until the charge tab's ViewPager shows a fragment of the wanted type with its view built,
 * because the tab fills in only after server replies.
 */
package com.velmero.ctxnyapp.ui.charge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velmero.ctxnyapp.AppTestCase;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.server.ApiServer;
import com.velmero.ctxnyapp.server.ChargeOrder;
import com.velmero.ctxnyapp.ui.charge.fragment.AdaChargeFrags;
import com.velmero.ctxnyapp.ui.charge.fragment.ChargeConnectFragment;
import com.velmero.ctxnyapp.ui.charge.fragment.ChargeFinishedFragment;
import com.velmero.ctxnyapp.ui.charge.fragment.ChargingFragment;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargePayActivity;
import com.velmero.ctxnyapp.ui.charge.v.ChargeQrActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.util.verify.Md5;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start charging from a typed or scanned pile code, watch and stop the charge on the
 * charge tab, rate it with a photo and share it.
 */
public class ChargeJobsTest extends AppTestCase {

    @Test
    public void typeAPileCodeAndStartCharging() throws Exception {
        // Balance 50.00 with pay password 123456, and the pay screen splits the balance into
        // integer 50 and fraction .00.
        ApiServer.User user = userWithPayPassword("50.00");
        MainActivity main = chargeTab();
        click(main, R.id.input_scan_code_l);
        ChargeQrActivity qr = next(main, ChargeQrActivity.class).get();
        ((EditText) qr.findViewById(R.id.edit_code)).setText("100104");
        click(qr, R.id.btn_submit);
        ChargePayActivity pay = next(qr, ChargePayActivity.class).get();
        waitUntil(() -> text(pay, R.id.int_balance_tv).equals("50"));
        assertEquals(".00", text(pay, R.id.point_balance_tv));

        // A wrong password gets the server's error toast, and the right one closes the pay screen
        // with the start toast.
        payWithPassword(pay, "654321");
        waitUntil(() -> "密码错误".equals(lastToast()));
        payWithPassword(pay, "123456");
        waitUntil(pay::isFinishing);
        assertEquals("充电已启动，请稍候", lastToast());
        ChargeOrder order = mServer.orders(PHONE).get(0);
        assertEquals("hlht://MA001/1001041", order.connector.hlhtUri);
        assertEquals(0, user.payFailures);
        assertEquals("订单号：" + order.orderId, text(page(main, ChargeConnectFragment.class), R.id.charge_id_tv));
    }

    @Test
    public void scanAPileQrWithTwoGuns() throws Exception {
        logIn();
        MainActivity main = chargeTab();
        click(main, R.id.scan_code_l);
        ChargeQrActivity qr = next(main, ChargeQrActivity.class).get();
        // Robolectric never creates the surface: the camera opens when the app hears it did.
        SurfaceView preview = qr.findViewById(R.id.capture_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // mCamera is the activity's private camera field, read through reflection so the shadow
        // camera can deliver a preview frame.
        Camera camera = ReflectionHelpers.getField(qr, "mCamera");
        shadowOf(camera).invokePreviewCallback(qrFrame("100101"));
        // Decoding and the pile lookup finish after the callback, so the popup is polled for. Pile
        // 100101 has two guns, giving two rows.
        waitUntil(() -> popup() != null && popup().isShowing());
        RecyclerView rows = popup().getContentView().findViewById(R.id.pile_list_recyclerview);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("01号直流桩B枪", ((TextView) rows.getChildAt(1).findViewById(R.id.pile_id_tv)).getText().toString());
        rows.getChildAt(1).performClick();
        ChargePayActivity pay = next(qr, ChargePayActivity.class).get();
        // The second row's connector URI reaches the pay screen URL-encoded in the name extra.
        assertEquals("hlht://MA001/1001012", URLDecoder.decode(pay.getIntent().getStringExtra("name"), "UTF-8"));
    }

    @Test
    public void checksBeforeCharging() throws Exception {
        userWithPayPassword("20.00");
        MainActivity main = chargeTab();
        click(main, R.id.input_scan_code_l);
        ChargeQrActivity qr = next(main, ChargeQrActivity.class).get();
        // An empty code is refused at once with a toast, with no wait needed.
        click(qr, R.id.btn_submit);
        assertEquals("请扫码或输入二维码", lastToast());

        // Pile 06 is an AC pile another driver is using.
        ((EditText) qr.findViewById(R.id.edit_code)).setText("100106");
        click(qr, R.id.btn_submit);
        waitUntil(() -> "该充电枪正在使用中".equals(lastToast()));
        // A gun in use keeps the user on this screen, with no activity started.
        assertNull(shadowOf(qr).getNextStartedActivity());

        ((EditText) qr.findViewById(R.id.edit_code)).setText("100104");
        click(qr, R.id.btn_submit);
        ChargePayActivity pay = next(qr, ChargePayActivity.class).get();
        waitUntil(() -> text(pay, R.id.int_balance_tv).equals("20"));
        // With balance 20.00 the pay screen offers recharge and leaves the pay button unclickable.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.recharge_tv).getVisibility());
        assertFalse(pay.findViewById(R.id.pay_charge_tv).isClickable());
        // A recharge elsewhere tells the pay screen to read the balance again.
        mServer.user(PHONE).balance = new BigDecimal("50.00");
        EventBus.getDefault().post(new BusEvent(15, new Bundle()));
        waitUntil(() -> text(pay, R.id.int_balance_tv).equals("50"));
        assertEquals(View.GONE, pay.findViewById(R.id.recharge_tv).getVisibility());
        // A five-digit password is refused by the app itself: the toast is checked at once, the
        // server's failure count stays 0 and no order exists.
        payWithPassword(pay, "12345");
        assertEquals("支付密码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mServer.user(PHONE).payFailures);
        assertTrue(mServer.orders(PHONE).isEmpty());
    }

    @Test
    public void watchTheChargeAndStopIt() throws Exception {
        logIn();
        mServer.user(PHONE).balance = new BigDecimal("100.00");
        // The order is started through the service rather than the UI, so the tab opens straight
        // onto its connect page.
        api().startCharge("hlht://MA001/1001011", null, null, "").blockingFirst();
        String orderId = mServer.orders(PHONE).get(0).orderId;
        MainActivity main = chargeTab();
        ChargeConnectFragment connect = page(main, ChargeConnectFragment.class);
        assertEquals("订单号：" + orderId, text(connect, R.id.charge_id_tv));
        assertEquals("国贸中心充电站 01号直流桩A枪", text(connect, R.id.pile_id_tv));
        assertEquals("单价：¥1.8500", text(connect, R.id.price_tv));

        // Ten minutes of 120 kW at 1.85 a kWh, from 20% of a 60 kWh battery; the server's clock
        // also runs on with real time, a few seconds at most while the test runs.
        mServer.advance(ChargeOrder.CONNECT_MS + 600 * 1000);
        click(connect.getView().findViewById(R.id.refresh_img));
        ChargingFragment charging = page(main, ChargingFragment.class);
        // Ten minutes is 0:10:00, and the pattern allows up to nine more seconds of real time.
        assertTrue(text(charging, R.id.charging_times_tv).matches("0:10:0\\d"));
        // Energy is 120 kW × 1/6 h = 20 kWh, and 0.34 allows for about ten extra seconds at 120
        // kW. The fee is 20 × 1.85 = 37.00, with 0.62 of slack.
        assertEquals(20.0, Double.parseDouble(text(charging, R.id.charging_degree_tv)), 0.34);
        assertEquals(37.0, Double.parseDouble(text(charging, R.id.charging_fee_tv)), 0.62);
        assertEquals("120.00千瓦", text(charging, R.id.charging_gonglv_tv));
        // Voltage and current match the power: 500 V × 240 A = 120 kW.
        assertEquals("500.00伏特", text(charging, R.id.charging_dianya_tv));
        assertEquals("240.00安培", text(charging, R.id.charging_dianliu_tv));
        // 20 kWh of a 60 kWh battery is 33.3 points, and added to 20% that gives 53%.
        assertEquals("53%", text(charging, R.id.charging_soc_tv));

        // Stopping from the charging page ends the order. The server then holds status 9, and the
        // balance is 100.00 minus the order amount shown as the fee.
        click(charging.getView().findViewById(R.id.charging_stop_tv));
        ChargeFinishedFragment finished = page(main, ChargeFinishedFragment.class);
        assertEquals("充电已停止", lastToast());
        assertEquals("(用户手动停止)", text(finished, R.id.charge_finished_reason_tv));
        assertTrue(text(finished, R.id.charging_times_tv).matches("0:10:0\\d"));
        ChargeOrder order = mServer.orders(PHONE).get(0);
        assertEquals(9, order.status);
        assertEquals(order.amount.toPlainString(), text(finished, R.id.charging_fee_tv));
        assertEquals(new BigDecimal("100.00").subtract(order.amount), mServer.user(PHONE).balance);
    }

    @Test
    public void aRefreshKeepsTheShownOrder() throws Exception {
        logIn();
        mServer.user(PHONE).balance = new BigDecimal("100.00");
        // One order is stopped and another is running, so the tab has two pages. After moving to
        // the second and refreshing, the pager must stay on index 1.
        api().startCharge("hlht://MA001/1001011", null, null, "").blockingFirst();
        api().stopCharge(mServer.orders(PHONE).get(0).orderId).blockingFirst();
        api().startCharge("hlht://MA001/1001041", null, null, "").blockingFirst();
        MainActivity main = chargeTab();
        ViewPager pager = main.findViewById(R.id.charge_viewpager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        ChargeConnectFragment connect = page(main, ChargeConnectFragment.class);
        PagerAdapter shown = pager.getAdapter();
        click(connect.getView().findViewById(R.id.refresh_img));
        // A new adapter instance shows that the refresh reply has been applied.
        waitUntil(() -> pager.getAdapter() != shown);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void rateTheChargeWithAPhotoAndShare() throws Exception {
        logIn();
        mServer.user(PHONE).balance = new BigDecimal("100.00");
        api().startCharge("hlht://MA001/1001041", null, null, "").blockingFirst();
        String orderId = mServer.orders(PHONE).get(0).orderId;
        mServer.advance(ChargeOrder.CONNECT_MS + 600 * 1000);
        api().stopCharge(orderId).blockingFirst();
        MainActivity main = chargeTab();
        // On the finished page the same charging_stop_tv id is the button that opens the rating
        // screen.
        click(page(main, ChargeFinishedFragment.class).getView().findViewById(R.id.charging_stop_tv));
        ChargeCommentActivity comment = next(main, ChargeCommentActivity.class).get();

        // The fourth child of the attitude rating gives score 4, as the saved comment confirms.
        click(((ViewGroup) comment.findViewById(R.id.attitudeMRat)).getChildAt(3));
        ((EditText) comment.findViewById(R.id.charged_comment_et)).setText("充电很快");
        RecyclerView photos = comment.findViewById(R.id.rv_addphoto);
        // The photo list starts with only its add cell, and one camera photo makes two items.
        click(photos.getChildAt(0).findViewById(R.id.make_pic_img));
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(R.id.m2_takephoto_camera));
        Intent camera = shadowOf(comment).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The result carries a small thumbnail Bitmap under data, as ACTION_IMAGE_CAPTURE returns
        // when given no output URI.
        shadowOf(comment).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);

        // Submitting saves the comment with the uploaded photo and then shows a share popup.
        // Picking the ll_wechat row shares and finishes the screen.
        click(comment, R.id.charging_stop_tv);
        waitUntil(() -> "评论成功".equals(lastToast()));
        click(popup().getContentView().findViewById(R.id.ll_wechat));
        waitUntil(comment::isFinishing);
        assertEquals("分享成功", lastToast());
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals("示例充电", share.getMedia().getTitle());
        assertTrue(share.getMedia().getUrl().endsWith("/downloadApp.do"));

        ApiServer.Comment saved = mServer.comments().get(0);
        assertEquals(orderId, saved.orderId);
        assertEquals(4, saved.score);
        assertEquals("充电很快", saved.info);
        // The comment's image ids are the single id the server issued for the upload.
        assertEquals(mServer.fileIds(), saved.imgIds);
        assertEquals(1, saved.imgIds.size());
    }

    @Test
    public void noOrderToRate() throws Exception {
        logIn();
        ChargeCommentActivity comment = Robolectric.buildActivity(ChargeCommentActivity.class).setup().get();
        // With no order to rate, submitting shows the failure toast and nothing is saved.
        click(comment, R.id.charging_stop_tv);
        assertEquals("获取订单失败", lastToast());
        assertEquals(Collections.emptyList(), mServer.comments());
    }

    /** PHONE logged in, with this balance and the pay password 123456 switched on. */
    private ApiServer.User userWithPayPassword(String balance) {
        logIn();
        ApiServer.User user = mServer.user(PHONE);
        user.balance = new BigDecimal(balance);
        // The server holds the pay password as Md5.mD5 of the plain text, and usePayPassword 1
        // turns the check on.
        user.payPassword = Md5.mD5("123456");
        user.usePayPassword = 1;
        return user;
    }

    private static ApisApp api() {
        return App.getAppComponent().getDataManager().getAppService();
    }

    private static MainActivity chargeTab() {
        // A fresh MainActivity each time, switched to the charge tab; its pages arrive later, so
        // callers reach them through page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.frame_rb_charge);
        return main;
    }

    /** The charge tab's page, once it is of this type and shown. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) throws Exception {
        ViewPager pager = main.findViewById(R.id.charge_viewpager);
        waitUntil(() -> {
            AdaChargeFrags adapter = (AdaChargeFrags) pager.getAdapter();
            // The adapter is replaced when data arrives, so it is read again on every poll.
            // Requiring the fragment's view keeps text lookups from hitting null.
            return adapter != null && adapter.getCount() > 0 && type.isInstance(adapter.getItem(pager.getCurrentItem()))
                    && adapter.getItem(pager.getCurrentItem()).getView() != null;
        });
        return type.cast(((AdaChargeFrags) pager.getAdapter()).getItem(pager.getCurrentItem()));
    }

    private static PopupWindow popup() {
        // The latest popup shown in the app, read from the application shadow; it is null until
        // one is shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Opens the password popup from the pay button, checks its title, types the password and
     * commits. Callers wait for the outcome themselves.
     */
    private static void payWithPassword(ChargePayActivity pay, String password) {
        click(pay, R.id.pay_charge_tv);
        View pop = popup().getContentView();
        assertEquals("输入支付密码", ((TextView) pop.findViewById(R.id.pay_title)).getText().toString());
        ((EditText) pop.findViewById(R.id.edt_recharge_num)).setText(password);
        click(pop.findViewById(R.id.btn_commit));
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view found inside a fragment or popup, then runs the main-thread work the click
     * posted.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 640x480 NV21 preview frame with the code's QR image in the middle. */
    private static byte[] qrFrame(String code) throws Exception {
        int width = 640, height = 480;
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 180, 180);
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane: 640
        // × 480 × 3/2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 255 is white and chroma 128 is neutral, so the frame starts as a plain white image.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // The matrix is centred. For a 180 × 180 matrix, left = (640 − 180)/2 = 230 and top = (480
        // − 180)/2 = 150.
        int left = (width - qr.getWidth()) / 2, top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Only luma is written: each dark module becomes 0, black, at row top+y and
                    // column left+x.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
