/*
 * Exercises the screens behind the my tab under Robolectric against the server object mServer. For
 * the invoice and charge-record pages, the test calls the JavaScript bridge the WebView registered
 * by reflection, then reads the javascript: URL the app loads back as the callback. Address tests
 * go through the list and editor screens, checking both the adapter's live data and the server's
 * stored addresses. Profile and pay-password tests type into the forms, answer the dialogs and
 * popups, and compare the server's user record. Every test reaches its screen through fromMyTab,
 * which builds a fresh main screen and keeps it in mMain.
 */
package com.velmero.ctxnyapp.ui.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.ctxnyapp.AppTestCase;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.dialog.DialogLoading;
import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.server.ApiServer;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAccountActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAddressEditActivity;
import com.velmero.ctxnyapp.ui.my.v.MyBillAddressActivity;
import com.velmero.ctxnyapp.ui.my.v.MyInfoActivity;
import com.velmero.ctxnyapp.ui.my.v.MyPayPwdActivity;
import com.velmero.ctxnyapp.ui.web.v.MyBillActivity;
import com.velmero.ctxnyapp.ui.web.v.MyChargeRecordActivity;
import com.velmero.ctxnyapp.util.verify.Md5;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab: invoices and charge records (web pages with the bridge; the test plays
 * the page's script), addresses, profile and pay password.
 */
public class MyJobsTest extends AppTestCase {
    /**
     * The main screen built by the latest fromMyTab call, kept for checks on which tab ends up
     * selected.
     */
    private MainActivity mMain;

    @Test
    public void invoicePageGetsTheNewAndThePickedAddress() throws Exception {
        UserInfoBean user = logIn();
        // One address is saved before the screens open. The picker list therefore shows it at
        // position 0, and the address added later at 1.
        String kept = api().saveUserAddress(null, "北京市", "北京市", "东城区", "东四1号", "王五", PHONE, 0).blockingFirst();
        MyAccountActivity account = fromMyTab(R.id.use_account_rl, MyAccountActivity.class).get();
        click(account, R.id.user_fapiao_rl);
        MyBillActivity bill = next(account, MyBillActivity.class).get();
        WebView web = bill.findViewById(R.id.xwebview);
        // The page URL carries the logged-in user's id as accountId.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/invoiceHisList.do?accountId=" + user.getId()));

        // The callback name given to the bridge is the function the app calls back with the new
        // address id.
        bridge(web, "goToAddAddress", "{\"accountId\":\"" + user.getId() + "\"}", "addressAdded");
        MyAddressEditActivity editor = next(bill, MyAddressEditActivity.class).get();
        fillAddress(editor, "张三", "13900000001", "建国路1号", "北京市", "北京市", "朝阳区");
        click(editor, R.id.right_txt);
        confirm("提交成功");
        // The new address is the second one the server stores, after the one saved first.
        String added = mServer.addresses(PHONE).get(1).id;
        assertEquals("javascript:addressAdded(\"" + added + "\")", shadowOf(web).getLastLoadedUrl());
        assertTrue(editor.isFinishing());

        // This bridge call names a second callback. The pick reaches the page only after the
        // select screen is left.
        bridge(web, "goToSelectAddress", "{\"accountId\":\"" + user.getId() + "\"}", "addressPicked");
        ActivityController<MyBillAddressActivity> select = next(bill, MyBillAddressActivity.class);
        RecyclerView rows = rows(select.get());
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        assertTrue(select.get().isFinishing());
        // The system ends the closed screen; leaving it sends the pick.
        select.pause().stop().destroy();
        assertEquals("javascript:addressPicked(\"" + kept + "\")", shadowOf(web).getLastLoadedUrl());

        // An empty callback name is enough here, because the check is only that the bill screen
        // finishes.
        bridge(web, "goToInvoiceList", "{}", "");
        assertTrue(bill.isFinishing());
    }

    @Test
    public void chargeRecordPageOpensTheCommentAndTheChargeTab() throws Exception {
        UserInfoBean user = logIn();
        MyChargeRecordActivity record = fromMyTab(R.id.use_record_rl, MyChargeRecordActivity.class).get();
        WebView web = record.findViewById(R.id.xwebview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/toChargeLogList.do?accountId=" + user.getId()));

        // The id in the param becomes the order id of the ChargeInfoBean passed under the extra
        // "name", and the page extra is "charge_record".
        bridge(web, "goToCommentPage", "{\"id\":\"C1001\",\"stubId\":\"S1\",\"power\":\"12.5\"}", "");
        Intent comment = shadowOf(record).peekNextStartedActivity();
        assertEquals("C1001", ((ChargeInfoBean) comment.getParcelableExtra("name")).getOrderId());
        assertEquals("charge_record", comment.getStringExtra("page"));
        ChargeCommentActivity screen = next(record, ChargeCommentActivity.class).get();
        assertEquals("评论", text(screen, R.id.titleHead));

        bridge(web, "goToChargingList", "{}", "");
        // This call brings MainActivity back with CLEAR_TOP and SINGLE_TOP and finishes the record
        // screen. The charge tab of mMain ends up checked.
        Intent main = shadowOf(record).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        assertTrue(record.isFinishing());
        assertTrue(((RadioButton) mMain.findViewById(R.id.frame_rb_charge)).isChecked());
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() throws Exception {
        logIn();
        MyAddressActivity list = fromMyTab(R.id.user_address_rl, MyAddressActivity.class).get();
        RecyclerView rows = rows(list);
        addAddress(list, "张三", "13900000001", "建国路1号", true, "北京市", "北京市", "朝阳区");
        addAddress(list, "李四", "13900000002", "科技园2号", false, "广东省", "深圳市", "南山区");
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        List<ApiServer.Address> held = mServer.addresses(PHONE);
        assertEquals("广东省/深圳市/南山区/科技园2号/李四", held.get(1).province + "/" + held.get(1).city + "/"
                + held.get(1).area + "/" + held.get(1).address + "/" + held.get(1).name);
        // Added as default, the first address is stored with isDefault 1.
        assertEquals(1, held.get(0).isDefault);
        // The default mark shows through its background resource, not through an image drawable.
        ImageView mark = row(rows, 0).findViewById(R.id.default_img);
        assertEquals(null, mark.getDrawable());
        assertEquals(R.drawable.bt_screen_s, shadowOf(mark.getBackground()).getCreatedFromResId());

        // shown is the adapter's live data list, so the waits below see reloads replace its items.
        List<?> shown = ((BaseQuickAdapter) rows.getAdapter()).getData();
        row(rows, 1).findViewById(R.id.default_l).performClick();
        // The list reloads after the change: wait for that answer, so only the edit's reload is left for the delete below.
        waitUntil(() -> Integer.valueOf(1).equals(((AddressBean) shown.get(1)).getIsDefault()));
        // Making the second address default clears the flag on the first.
        assertEquals(0, mServer.addresses(PHONE).get(0).isDefault);
        // Once a row is the default, its default button no longer has a click listener.
        assertFalse(row(rows, 1).findViewById(R.id.default_l).hasOnClickListeners());

        Object edited = shown.get(0);
        row(rows, 0).findViewById(R.id.edit_l).performClick();
        MyAddressEditActivity editor = next(list, MyAddressEditActivity.class).get();
        // The editor joins province, city and area into one text, with no separators.
        assertEquals("北京市北京市朝阳区", text(editor, R.id.address_tv));
        type(editor, R.id.detail_address_et, "建国路8号");
        click(editor, R.id.right_txt);
        waitUntil(() -> "修改成功".equals(lastToast()));
        assertEquals("建国路8号", mServer.addresses(PHONE).get(0).address);
        assertTrue(editor.isFinishing());
        // The list reloads after the edit, with new rows; a delete before that answer would be undone by it.
        waitUntil(() -> shown.get(0) != edited);
        assertEquals("建国路8号", ((AddressBean) shown.get(0)).getAddress());

        // After confirmation, deleting the second row leaves only the first address, both in the
        // list and on the server.
        row(rows, 1).findViewById(R.id.delete_l).performClick();
        confirm("是否删除地址？");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("张三", mServer.addresses(PHONE).get(0).name);
        assertEquals(1, mServer.addresses(PHONE).size());
    }

    @Test
    public void addressNeedsNamePhoneRegionAndDetail() throws Exception {
        logIn();
        MyAddressActivity list = fromMyTab(R.id.user_address_rl, MyAddressActivity.class).get();
        click(list, R.id.rightHeadImg);
        MyAddressEditActivity editor = next(list, MyAddressEditActivity.class).get();
        // Each save reports the first empty field, in the fixed order name, phone, region, detail.
        click(editor, R.id.right_txt);
        assertEquals("收件人不能为空", lastToast());
        type(editor, R.id.name_address_et, "张三");
        click(editor, R.id.right_txt);
        assertEquals("联系电话不能为空", lastToast());
        type(editor, R.id.phone_et, "13900000001");
        click(editor, R.id.right_txt);
        assertEquals("所在地区不能为空", lastToast());
        pickRegion(editor, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(editor, R.id.address_tv));
        click(editor, R.id.right_txt);
        assertEquals("详细地址不能为空", lastToast());
        // None of the refused saves may reach the server.
        assertTrue(mServer.addresses(PHONE).isEmpty());
    }

    @Test
    public void editNicknameBirthdayAndAvatar() throws Exception {
        logIn();
        ActivityController<MyInfoActivity> controller = fromMyTab(R.id.user_info_rl, MyInfoActivity.class);
        MyInfoActivity info = controller.get();
        waitUntil(() -> text(info, R.id.username_tv).equals("138****8000"));

        type(info, R.id.nickname_et, "小明");
        click(info, R.id.head_img_rl);
        // Opens the photo dialog and picks the album option, which starts an activity for a
        // result.
        dialogWith(R.id.m2_takephoto_album).findViewById(R.id.m2_takephoto_album).performClick();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A 400×300 PNG is written into the app's cache so that the album answer points at a real
        // file.
        BufferedImage face = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(face, "png", image);
        Intent album = shadowOf(info).peekNextStartedActivityForResult().intent;
        // The screen is stopped and restarted before the result is delivered, then resumed, as
        // when the album screen covered it.
        controller.pause().stop().restart();
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        controller.resume();
        // The upload leaves exactly one file id on the server, and that id later becomes headImg.
        waitUntil(() -> mServer.fileIds().size() == 1);
        // Waits until no loading dialog still shows before the next tap.
        settle();

        click(info, R.id.birth_rl);
        // The chosen year is this year minus 30, with month and day shown as two digits in the
        // expected text.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        Dialog picker = dialogWith(R.id.pickerview_date);
        ((DatePicker) picker.findViewById(R.id.pickerview_date)).updateDate(year, Calendar.MAY, 20);
        picker.findViewById(R.id.pickerview_submit).performClick();
        String birthday = year + "-05-20";
        // The pick shows at once in the birthday view, before anything is saved.
        assertEquals(birthday, text(info, R.id.birthdaty_tv));

        click(info, R.id.save_tv);
        waitUntil(() -> "修改成功".equals(lastToast()));
        ApiServer.User held = mServer.user(PHONE);
        // Nickname, birthday and avatar id are all saved by the one save request.
        assertEquals("小明/" + birthday + "/" + mServer.fileIds().get(0), held.nickName + "/" + held.birthday + "/" + held.headImg);
        assertTrue(info.isFinishing());
    }

    @Test
    public void futureBirthdayIsRefused() throws Exception {
        logIn();
        MyInfoActivity info = fromMyTab(R.id.user_info_rl, MyInfoActivity.class).get();
        settle();
        click(info, R.id.birth_rl);
        Dialog picker = dialogWith(R.id.pickerview_date);
        // Tomorrow, always a day later than today, is the first day the picker should refuse.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The picker's years end with this one: on 31 December no later day can be chosen.
        assumeTrue(tomorrow.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR));
        ((DatePicker) picker.findViewById(R.id.pickerview_date)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.pickerview_submit).performClick();
        // A refused pick sets no birthday, so a save then asks for one.
        assertEquals("生日日期选择有误", lastToast());
        click(info, R.id.save_tv);
        assertEquals("请选择生日", lastToast());
    }

    @Test
    public void setPayPasswordThenSwitchTheCheckOffAndOn() throws Exception {
        logIn();
        MyPayPwdActivity pwd = fromMyTab(R.id.user_password_rl, MyPayPwdActivity.class).get();
        waitUntil(() -> text(pwd, R.id.phone_et).equals(PHONE));
        // With no password set yet, checking the box shows the area for verifying and entering
        // one.
        click(pwd, R.id.pwd_pay_ck);
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.vertify_pwd_l).getVisibility());
        fillPassword(pwd, smsCode(pwd), "135790", "135790");
        click(pwd, R.id.save_tv);
        waitUntil(() -> "操作成功".equals(lastToast()));
        // The server holds the value Md5.mD5 gives for the password, and the password check is
        // switched on.
        assertEquals(Md5.mD5("135790"), mServer.user(PHONE).payPassword);
        assertEquals(1, mServer.user(PHONE).usePayPassword);
        // The last modifyPayPassword query carries no payPassword key.
        assertFalse(mServer.lastQuery("modifyPayPassword").containsKey("payPassword"));

        // The reset row shows once a password exists. Waiting for it makes sure the next tap
        // toggles the state that was just saved.
        waitUntil(() -> pwd.findViewById(R.id.reset_pwd_rl).getVisibility() == View.VISIBLE);
        click(pwd, R.id.pwd_pay_ck);
        // Switching the check off asks for the password in a popup. Switching it back on below
        // needs no password.
        payPassword("135790");
        waitUntil(() -> "关闭成功".equals(lastToast()));
        assertEquals(0, mServer.user(PHONE).usePayPassword);

        waitUntil(() -> pwd.findViewById(R.id.reset_pwd_rl).getVisibility() == View.GONE);
        click(pwd, R.id.pwd_pay_ck);
        waitUntil(() -> "开启成功".equals(lastToast()));
        assertEquals(1, mServer.user(PHONE).usePayPassword);
    }

    @Test
    public void mismatchAndWrongPasswordAreRefused() throws Exception {
        logIn();
        MyPayPwdActivity pwd = fromMyTab(R.id.user_password_rl, MyPayPwdActivity.class).get();
        waitUntil(() -> text(pwd, R.id.phone_et).equals(PHONE));
        click(pwd, R.id.pwd_pay_ck);
        fillPassword(pwd, smsCode(pwd), "135790", "135791");
        click(pwd, R.id.save_tv);
        // A mismatch is refused at once, before any request, so the toast can be read without
        // waiting.
        assertEquals("输入的支付密码不相同，请重新输入", lastToast());
        type(pwd, R.id.confirm_pwd_et, "135790");
        click(pwd, R.id.save_tv);
        waitUntil(() -> "操作成功".equals(lastToast()));

        waitUntil(() -> pwd.findViewById(R.id.reset_pwd_rl).getVisibility() == View.VISIBLE);
        click(pwd, R.id.pwd_pay_ck);
        // A wrong password is refused, and the check stays on.
        payPassword("000000");
        waitUntil(() -> "密码错误".equals(lastToast()));
        assertEquals(1, mServer.user(PHONE).usePayPassword);
    }

    private static ApisApp api() {
        return App.getAppComponent().getDataManager().getAppService();
    }

    /** A fresh main screen on the my tab; a tap on the row, and the screen it starts. */
    private <T extends Activity> ActivityController<T> fromMyTab(int row, Class<T> screen) throws Exception {
        // Each call builds a new MainActivity and replaces mMain.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mMain, R.id.frame_rb_my);
        // Starts made while the main screen was set up are cleared, so the next started intent
        // read belongs to the row's tap.
        shadowOf(mMain).clearNextStartedActivities();
        click(mMain, row);
        return next(mMain, screen);
    }

    /** What the page's script does: window.JSBridge.AndroidMobileJSBridge(method, param, callback). */
    private static void bridge(WebView web, String method, String param, String callback) throws Exception {
        // Looks up the object registered under "JSBridge" and calls its three-string method by
        // reflection, since the test has no static type for it.
        Object bridge = shadowOf(web).getJavascriptInterface("JSBridge");
        bridge.getClass().getMethod("AndroidMobileJSBridge", String.class, String.class, String.class)
                .invoke(bridge, method, param, callback);
        // Idles the main looper so that work the bridge posts runs before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView rows(Activity list) {
        // The address screens wrap their RecyclerView in a PullLoadMoreRecyclerView, so the inner
        // list is unwrapped here.
        return ((PullLoadMoreRecyclerView) list.findViewById(R.id.address_list_recyclerview)).getRecyclerView();
    }

    private static View row(RecyclerView rows, int position) {
        // Pending adapter updates are laid out first. findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and the field access then fails.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until no request of the shown screens is loading any more. */
    private static void settle() throws Exception {
        waitUntil(() -> {
            // Any loading dialog still showing means a request is running.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof DialogLoading && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, so the latest showing dialog that holds the view wins over older
        // ones.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Waits for the alert with this message and presses its confirm button. */
    private static void confirm(String message) throws Exception {
        waitUntil(() -> {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a null message into "null", which never equals a wanted
            // message.
            return alert != null && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work that follows the confirm click run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Region row: the picker's three lists, each item chosen by its name, then confirm. */
    private static void pickRegion(Activity editor, String... names) {
        click(editor, R.id.address_rl);
        Dialog picker = dialogWith(R.id.pickerview_submit);
        int[] lists = {R.id.pickerview_options1, R.id.pickerview_options2, R.id.pickerview_options3};
        for (int i = 0; i < 3; i++) {
            ListView list = picker.findViewById(lists[i]);
            int p = 0;
            // The loop has no bound, so the name must be in the list.
            while (!list.getItemAtPosition(p).toString().equals(names[i])) {
                p++;
            }
            // Clicks with no view, using the position as both position and id, for each of the
            // three lists in turn.
            list.performItemClick(null, p, p);
        }
        // Each name reads on one line on the default 320 px wide screen: a character takes about the text size.
        View panel = picker.getWindow().getDecorView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        panel.layout(0, 0, 320, panel.getMeasuredHeight());
        for (int id : lists) {
            ListView list = picker.findViewById(id);
            for (int row = 0; row < list.getChildCount(); row++) {
                TextView name = (TextView) list.getChildAt(row);
                // Each row's width inside its padding must reach its character count times the
                // text size. For example, three characters at 16 px need at least 48 px.
                assertTrue(name.getText() + " wraps", name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight()
                        >= name.length() * name.getTextSize());
            }
        }
        picker.findViewById(R.id.pickerview_submit).performClick();
    }

    private static void fillAddress(Activity editor, String name, String phone, String detail, String... region) {
        type(editor, R.id.name_address_et, name);
        type(editor, R.id.phone_et, phone);
        // The region is picked before the detail is typed, matching the editor's order of checks.
        pickRegion(editor, region);
        type(editor, R.id.detail_address_et, detail);
    }

    /** Header "+" → the editor, filled and saved; the list reloads. */
    private static void addAddress(MyAddressActivity list, String name, String phone, String detail, boolean asDefault,
                                   String... region) throws Exception {
        click(list, R.id.rightHeadImg);
        MyAddressEditActivity editor = next(list, MyAddressEditActivity.class).get();
        fillAddress(editor, name, phone, detail, region);
        if (asDefault) {
            // The default mark is tapped only when asked, before the save.
            click(editor, R.id.set_default_img);
        }
        click(editor, R.id.right_txt);
        confirm("提交成功");
    }

    /** The code button; the code that reaches the phone's inbox. */
    private String smsCode(Activity pwd) throws Exception {
        click(pwd, R.id.getvertify_tv);
        // The button text starts with "已发送" once sending succeeds. The server's last code for
        // PHONE is then the one that was sent.
        waitUntil(() -> text(pwd, R.id.getvertify_tv).startsWith("已发送"));
        return mServer.lastCode(PHONE);
    }

    private static void fillPassword(Activity pwd, String code, String password, String again) {
        // Fills the code, the password and its repetition; the save compares the last two.
        type(pwd, R.id.phonevertify_et, code);
        type(pwd, R.id.pwd_et, password);
        type(pwd, R.id.confirm_pwd_et, again);
    }

    /** The "验证支付密码" popup: the password typed, then confirm. */
    private static void payPassword(String password) {
        // The latest popup on the application is taken to be the password popup the toggle opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.edt_recharge_num)).setText(password);
        pop.getContentView().findViewById(R.id.btn_commit).performClick();
        // Idles the looper so the check request the commit starts is under way before the caller
        // waits for its toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
