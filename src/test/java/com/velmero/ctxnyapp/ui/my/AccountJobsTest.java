/*
 * Drives the account screens from start-up to result under Robolectric, with the server object
 * mServer from the base class. Each test logs in, walks from the splash screen through the main
 * screen's my tab into the account screen, and from there into recharge, account detail or refund.
 * Payments are answered by building the pay screen the recharge screen started and replaying the
 * activity lifecycle around it. PaymentSwitch decides whether the next payment comes back paid.
 * Assertions compare what the views show with the users, orders and ledger entries the server
 * holds. The helpers at the end open screens, look up orders by id, and turn lists into plain text
 * rows.
 */
package com.velmero.ctxnyapp.ui.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.unionpay.uppay.PayActivity;
import com.velmero.ctxnyapp.AppTestCase;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.MyBalanceBeanSection;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.server.ApiServer;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.my.ada.AdaMyBalance;
import com.velmero.ctxnyapp.ui.my.v.ActRefund;
import com.velmero.ctxnyapp.ui.my.v.MyAccountActivity;
import com.velmero.ctxnyapp.ui.my.v.MyAccountDetailActivity;
import com.velmero.ctxnyapp.ui.my.v.MyRechargeActivity;
import com.velmero.ctxnyapp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.PaymentSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account with its balance, recharge, account detail and refund. */
public class AccountJobsTest extends AppTestCase {
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. Tests pass multiples of it to
     * mServer.advance so that later orders get later times.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * A balance of 12.34 is split into an integer view showing "12" and a fraction view showing
     * ".34". After the user gains an organisation id and the screen resumes, the recharge entry
     * and the invoice row both go from VISIBLE to GONE.
     */
    @Test
    public void accountShowsTheBalanceAndHidesRechargeForAnOrganisation() throws Exception {
        logIn();
        mServer.user(PHONE).balance = new BigDecimal("12.34");
        ActivityController<MyAccountActivity> controller = openAccount();
        MyAccountActivity account = controller.get();
        // The balance arrives from a request, so the test polls until the integer part shows
        // before it reads the fraction.
        waitUntil(() -> text(account, R.id.int_balance_tv).equals("12"));
        assertEquals(".34", text(account, R.id.point_balance_tv));
        assertEquals(View.VISIBLE, account.findViewById(R.id.recharge_tv).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.user_fapiao_rl).getVisibility());

        mServer.user(PHONE).organizationId = "ORG1";
        // A pause and resume makes the screen load the user again. The test relies on this to see
        // the new organizationId, since nothing else restarts the screen.
        controller.pause().resume();
        waitUntil(() -> account.findViewById(R.id.recharge_tv).getVisibility() == View.GONE);
        assertEquals(View.GONE, account.findViewById(R.id.user_fapiao_rl).getVisibility());
    }

    /**
     * No method row is clicked here, yet the order is checked for payType 0, so the screen must
     * start with that method already chosen.
     */
    @Test
    public void rechargeWithAlipay() throws Exception {
        logIn();
        ActivityController<MyAccountActivity> controller = openAccount();
        MyRechargeActivity recharge = openRecharge(controller.get()).get();
        assertEquals("单次充值上限5000元", text(recharge, R.id.balance_limit));
        ((EditText) recharge.findViewById(R.id.edt_price)).setText("100");

        // The switch is set before the click, so the first attempt succeeds. This path has no pay
        // screen for the test to answer.
        PaymentSwitch.setNextPaymentPaid(true);
        click(recharge, R.id.recharge_btn);
        confirmRecharged(recharge, 0, "100.00");
        // Resuming the account screen reloads the balance, which now reads the credited 100.
        controller.pause().resume();
        waitUntil(() -> text(controller.get(), R.id.int_balance_tv).equals("100"));
    }

    @Test
    public void rechargeWithUnionPay() throws Exception {
        logIn();
        ActivityController<MyRechargeActivity> controller = openRecharge(openAccount().get());
        MyRechargeActivity recharge = controller.get();
        GridView presets = recharge.findViewById(R.id.gv_option);
        // The first preset in the option grid fills the amount field with 50.
        presets.performItemClick(presets.getChildAt(0), 0, 0);
        assertEquals("50", text(recharge, R.id.edt_price));
        // Method rows use their pay type as view id, so row 1 is the one whose order ends with
        // payType 1.
        payRow(recharge, 1).performClick();

        click(recharge, R.id.recharge_btn);
        // This method starts its pay screen for a result, so the wait peeks the for-result queue.
        // A peek leaves the entry in place for answerUnionPay to take.
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        answerUnionPay(controller);
        // With the switch not set, the pay screen's answer leaves the single order at status "0"
        // and the balance at 0.00.
        assertUnpaid();

        PaymentSwitch.setNextPaymentPaid(true);
        click(recharge, R.id.recharge_btn);
        // confirmRecharged later finds only one order on the server. That shows the second click
        // paid the same order and did not create another one.
        answerUnionPay(controller);
        confirmRecharged(recharge, 1, "50.00");
    }

    @Test
    public void rechargeWithWeChatThenRetryOnlyTheRefusedUpdate() throws Exception {
        logIn();
        ActivityController<MyRechargeActivity> controller = openRecharge(openAccount().get());
        MyRechargeActivity recharge = controller.get();
        ((EditText) recharge.findViewById(R.id.edt_price)).setText("200");
        payRow(recharge, 3).performClick();

        click(recharge, R.id.recharge_btn);
        // This method starts a plain activity rather than one for a result, so the wait reads the
        // ordinary started queue.
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        answerWeChat(controller);
        assertUnpaid();

        PaymentSwitch.setNextPaymentPaid(true);
        click(recharge, R.id.recharge_btn);
        // The order's tradeNo is swapped for "refused" before the answer arrives. The test then
        // expects the app's order update to be turned down: a toast asks to resubmit and the order
        // stays unpaid.
        ApiServer.Recharge order = mServer.recharges(PHONE).get(0);
        String tradeNo = order.tradeNo;
        order.tradeNo = "refused";
        answerWeChat(controller);
        waitUntil(() -> "更新订单失败，请重新提交刷新订单".equals(lastToast()));
        assertUnpaid();

        // With the real tradeNo back, the next click must only resend the update. No pay screen
        // starts (the null check below), and the same order becomes paid with payType 3 and a
        // balance of 200.00.
        order.tradeNo = tradeNo;
        click(recharge, R.id.recharge_btn);
        assertNull(shadowOf(recharge).getNextStartedActivity());
        confirmRecharged(recharge, 3, "200.00");
    }

    @Test
    public void rechargeChecksTheAmountAndTheMethod() throws Exception {
        logIn();
        // An empty pay-type list hides the whole method area, so no method can be chosen.
        mServer.payTypes("");
        MyRechargeActivity recharge = openRecharge(openAccount().get()).get();
        assertEquals(View.GONE, recharge.findViewById(R.id.paymentMethodL).getVisibility());
        EditText amount = recharge.findViewById(R.id.edt_price);
        // Each pair is an amount typed and the toast expected. The amounts are empty, fractional,
        // above the 5000 limit, then valid with no method chosen. Since each check runs only after
        // the earlier ones pass, this order reaches every message in turn.
        for (String[] typedAndShown : new String[][]{{"", "请输入充值金额"}, {"12.5", "请输入整数"},
                {"5001", "充值金额必须在1到5000之间"}, {"100", "请选择充值方式"}}) {
            amount.setText(typedAndShown[0]);
            click(recharge, R.id.recharge_btn);
            assertEquals(typedAndShown[1], lastToast());
        }
        // None of the refused attempts may create an order on the server.
        assertTrue(mServer.recharges(PHONE).isEmpty());
    }

    @Test
    public void rechargeWithoutPayTypesOrSystemInfo() throws Exception {
        logIn();
        // Null, unlike the empty string in the previous test, names no pay types, and the screen
        // then lists all three methods.
        mServer.payTypes(null);
        MyAccountActivity account = openAccount().get();
        MyRechargeActivity recharge = openRecharge(account).get();
        // No pay types named: every method is offered.
        assertEquals(3, ((ViewGroup) recharge.findViewById(R.id.paymentMethodL)).getChildCount());

        // Without system info (its request failed at the start) the checks end at the method.
        App.getAppComponent().getDataManager().setSystemInfo(null);
        // System info is cleared before this second screen opens, so this screen is the one that
        // reads none. It still stops at the missing method, with the same message as when the
        // method area is hidden.
        MyRechargeActivity bare = openRecharge(account).get();
        ((EditText) bare.findViewById(R.id.edt_price)).setText("100");
        click(bare, R.id.recharge_btn);
        assertEquals("请选择充值方式", lastToast());
    }

    @Test
    public void accountDetailListsMonthsWithTheirEntries() throws Exception {
        logIn();
        MyAccountActivity account = openAccount().get();
        click(account, R.id.user_account_detail_rl);
        ActivityController<MyAccountDetailActivity> controller = Robolectric.buildActivity(
                MyAccountDetailActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        MyAccountDetailActivity detail = controller.get();
        // With no ledger entries yet, the empty-state view shows and the list stays hidden.
        waitUntil(() -> detail.findViewById(R.id.ndata_l).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.balanceDetailRcy).getVisibility());

        // An Alipay recharge of 100 comes first. Forty days later comes a WeChat recharge of 50,
        // which is then refunded through the API. Forty days is more than any month's 31, so the
        // two recharges always fall under different month headers.
        paidRecharge("100", 0);
        mServer.advance(40 * DAY);
        String refunded = paidRecharge("50", 3);
        App.getAppComponent().getDataManager().getAppService()
                .refund(mServer.user(PHONE).id, refunded, 0, null, null).blockingFirst();
        // Resuming reloads the detail list with the three new entries.
        controller.pause().resume();
        RecyclerView list = detail.findViewById(R.id.balanceDetailRcy);
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // The server keeps entries oldest first: index 0 is the first recharge, 1 the second, 2
        // the refund. The list shows newest first, so the expected rows run 2, 1, 0, with a month
        // header before the first row of each month.
        List<ApiServer.Entry> entries = mServer.entries(PHONE);
        assertEquals(Arrays.asList(
                header(entries.get(2).timeMs),
                "退款-微信原路退回 " + time(entries.get(2).timeMs) + " -50.00 退款中",
                "微信充值 " + time(entries.get(1).timeMs) + " +50.00",
                header(entries.get(0).timeMs),
                "支付宝充值 " + time(entries.get(0).timeMs) + " +100.00"), rows(list));
        // The later month has +50.00 in and −50.00 out, so both its income and its cost read
        // 50.00.
        MyBalanceBeanSection laterMonth = ((AdaMyBalance) list.getAdapter()).getItem(0);
        assertEquals("50.00", laterMonth.getMonthlyIncome());
        assertEquals("50.00", laterMonth.getMonthlyCost());
    }

    @Test
    public void refundARecharge() throws Exception {
        logIn();
        // The first recharge is made 100 days before the second, which places them in different
        // months.
        String old = paidRecharge("100", 0);
        mServer.advance(100 * DAY);
        String recent = paidRecharge("100", 1);
        MyAccountActivity account = openAccount().get();
        click(account, R.id.right_txt);
        ActRefund refund = Robolectric.buildActivity(ActRefund.class, shadowOf(account).getNextStartedActivity()).setup().get();
        RecyclerView list = refund.findViewById(R.id.balanceDetailRcy);
        // Four rows are two month headers and two recharges, with the newest month first.
        waitUntil(() -> rows(list).size() == 4);
        long oldPaid = recharge(old).paidMs, recentPaid = recharge(recent).paidMs;
        // Only the recent recharge's row shows the refund text "退款". refundButton therefore finds
        // exactly that one.
        assertEquals(Arrays.asList(header(recentPaid), "银联充值100.00元 " + time(recentPaid) + " 100.00 退款",
                header(oldPaid), "支付宝充值100.00元 " + time(oldPaid) + " 100.00"), rows(list));

        // After the refund the recent recharge and its month header leave the list. The balance
        // falls from 200.00 to 100.00, and only the recent order carries refundAmount 100.00.
        refundButton(list).performClick();
        waitUntil(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList(header(oldPaid), "支付宝充值100.00元 " + time(oldPaid) + " 100.00"), rows(list));
        assertEquals(new BigDecimal("100.00"), mServer.user(PHONE).balance);
        assertEquals(new BigDecimal("100.00"), recharge(recent).refundAmount);
        assertNull(recharge(old).refundAmount);
        // The latest popup on the application is the tip shown after the refund request.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("退款申请已提交", ((TextView) tip.getContentView().findViewById(R.id.pay_title)).getText().toString());
    }

    /** Starts the app to the main screen, opens the my tab and its account row. */
    private ActivityController<MyAccountActivity> openAccount() throws Exception {
        // The splash screen finishes by itself once start-up completes. Its next started intent is
        // the one that opens the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        click(main, R.id.frame_rb_my);
        click(main, R.id.use_account_rl);
        // setup() takes the account screen through create, start and resume, so the returned
        // controller's screen is already showing.
        return Robolectric.buildActivity(MyAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private ActivityController<MyRechargeActivity> openRecharge(MyAccountActivity account) throws Exception {
        click(account, R.id.recharge_tv);
        ActivityController<MyRechargeActivity> controller = Robolectric.buildActivity(
                MyRechargeActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        MyRechargeActivity recharge = controller.get();
        // The loop drains the for-result queue, so the later peeks in the payment tests see only
        // the payment's own start.
        while (shadowOf(recharge).getNextStartedActivityForResult() != null) {
            // Robolectric lists every start among those for a result; none of these is a payment's.
        }
        // Waits for the limit text and the balance before returning, so every test starts on a
        // loaded screen.
        waitUntil(() -> text(recharge, R.id.balance_limit).equals("单次充值上限5000元") && !text(recharge, R.id.balance_tv).isEmpty());
        return controller;
    }

    private static View payRow(Activity recharge, int payType) {
        // The lookup searches only inside the method area, for the row whose view id equals the
        // pay-type number.
        return recharge.findViewById(R.id.paymentMethodL).findViewById(payType);
    }

    /**
     * Builds the UnionPay pay screen the recharge screen started, which stops the recharge screen,
     * and hands its answer back as the recharge screen restarts.
     */
    private static void answerUnionPay(ActivityController<MyRechargeActivity> recharge) {
        // Taking the entry removes it from the queue, so each call answers exactly one start.
        ShadowActivity.IntentForResult started = shadowOf(recharge.get()).getNextStartedActivityForResult();
        // The recharge screen is stopped before the pay screen is built. It then restarts, gets
        // the result and resumes, in the order a device delivers results.
        recharge.pause().stop();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        recharge.restart();
        // The result code and data are whatever PayActivity set during its own setup.
        shadowOf(recharge.get()).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        recharge.resume();
    }

    /** Builds the WeChat answer screen the stand-in started over the stopped recharge screen; it posts BusEvent 6. */
    private static void answerWeChat(ActivityController<MyRechargeActivity> recharge) {
        // No result is handed back here. The answer travels through the event the entry screen
        // posts, so only the lifecycle around it is replayed.
        Intent started = shadowOf(recharge.get()).getNextStartedActivity();
        recharge.pause().stop();
        Robolectric.buildActivity(WXPayEntryActivity.class, started).setup();
        recharge.restart().resume();
    }

    /** One order on the server, still unpaid, and the balance untouched. */
    private void assertUnpaid() {
        assertEquals(1, mServer.recharges(PHONE).size());
        // Trade status "0" marks the order unpaid; paid orders carry "9", as confirmRecharged and
        // paidRecharge show.
        assertEquals("0", mServer.recharges(PHONE).get(0).tradeStatus);
        assertEquals(new BigDecimal("0.00"), mServer.user(PHONE).balance);
    }

    /** "充值成功" shows; the one order is paid by that channel and credited once; "确定" closes. */
    private void confirmRecharged(MyRechargeActivity recharge, int payType, String balance) throws Exception {
        // The success dialog comes after asynchronous requests, so the test polls for a showing
        // alert.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("充值成功", shadowOf(dialog).getMessage().toString());
        List<ApiServer.Recharge> recharges = mServer.recharges(PHONE);
        assertEquals(1, recharges.size());
        assertEquals("9", recharges.get(0).tradeStatus);
        assertEquals(payType, recharges.get(0).payType);
        assertEquals(PHONE, recharges.get(0).buyAccount);
        assertEquals(new BigDecimal(balance), mServer.user(PHONE).balance);
        // A single ledger entry proves the balance was credited once, even after retries.
        assertEquals(1, mServer.entries(PHONE).size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button is expected to close the recharge screen.
        waitUntil(recharge::isFinishing);
    }

    /** A recharge paid through the app's API, as the recharge screen makes it; its id. */
    private String paidRecharge(String price, int payType) {
        ApisApp api = App.getAppComponent().getDataManager().getAppService();
        MoneyRechargeBean order = api.moneyRecharge(price, payType, PHONE, 0, 1).blockingFirst();
        // Updating the order to status "9" with its own tradeNo makes it paid. The later checks on
        // balance and entries rely on this update crediting the user and recording an entry.
        api.payOrderUpdate(order.getId(), PHONE, order.getTradeNo(), "9").blockingFirst();
        return order.getId();
    }

    /**
     * Searches the user's orders by id and returns null when none matches.
     */
    private ApiServer.Recharge recharge(String id) {
        for (ApiServer.Recharge r : mServer.recharges(PHONE)) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** A month header as the lists show it: "MM 月 YYYY". */
    private static String header(long ms) {
        // Uses the default locale and time zone: a two-digit month, the character 月, then a
        // four-digit year.
        return new SimpleDateFormat("MM 月 yyyy").format(new Date(ms));
    }

    private static String time(long ms) {
        // Formats the row time down to the minute, with the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** The shown texts of each list row, joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        // Lays the list out at 1080 × 5000 px so that RecyclerView attaches a child for every row
        // a test expects. Only attached children are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The trim removes the space that texts() puts before the first text.
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        // A hidden view contributes nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each shown TextView adds a space and then its text, so a row holding "A" and "B"
            // reads " A B" before the trim.
            return " " + ((TextView) view).getText();
        }
        StringBuilder joined = new StringBuilder();
        // The type is tested in the loop condition, so a view that is neither a TextView nor a
        // ViewGroup adds an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            joined.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return joined.toString();
    }

    /** The one shown refund button in the list. */
    private static View refundButton(RecyclerView list) {
        // Only attached rows are searched. The first visible refund view found is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.refundTxt);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no refund button");
    }
}
