/*
 * Drives the wallet screens end to end under Robolectric against the in-process backend. Each test
 * seeds rows through Backend, opens the app through AppFlow, clicks through the screens, and
 * checks both the text on screen and the rows the backend stored. setUp must run first: it
 * registers a fresh user, signs the app in as that user and keeps the token and id in fields.
 * balance() and the row queries read those fields. The helpers at the end find tabs, fragment
 * pages and list rows, and pull a list for its next page.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.WalletRoutes;

import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.mine.activity.BindAccountActivity;
import com.ixvera.MicroSchool.view.mine.activity.BindAliWeChatActivity;
import com.ixvera.MicroSchool.view.mine.activity.CashOutExamineActivity;
import com.ixvera.MicroSchool.view.mine.activity.CurrencyCashOutActivity;
import com.ixvera.MicroSchool.view.mine.activity.CurrencyDetailActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyCurrencyActivity;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;
import com.ixvera.MicroSchool.view.mine.fragment.CurrencyFragment;
import com.ixvera.MicroSchool.view.order.Fragment.OrderFragment;
import com.ixvera.MicroSchool.view.order.Fragment.OrderItemFragment;
import com.luck.picture.lib.PictureSelector;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Recharge, balance and records, cash out, payout accounts, orders (J36 to J40). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WalletJobsTest {
    /**
     * A fixed create_time for seeded records, so rows don't depend on the clock;
     * recordsPagesAndDates uses the current time instead where the date filter matters.
     */
    private static final String NOW = "2030-01-01 10:00:00";
    /**
     * Returned by Backend.addUser; balance() uses it to read the stored user record directly,
     * bypassing the app.
     */
    private String token;
    /**
     * The signed-in user's id: the user_id of every seeded row and the key of every Backend.rows
     * check.
     */
    private int me;

    @Before
    public void setUp() {
        // Comes before addUser, which writes into the backend's store.
        AppFlow.backend();
        // addUser skips the SMS code; the same phone and password are then given to signIn so the
        // app itself holds a session for this user.
        token = Backend.addUser("13900000013", "secret13", "小钱");
        me = AppFlow.signIn("13900000013", "secret13").getUserinfo().getId();
    }

    @After
    public void closeWindows() {
        AppFlow.closeWindows();
    }

    /** J36: Mine → 充值, a package paid with Alipay: unpaid, the balance stays; once the payment is notified it grows. */
    @Test
    public void rechargeWithAlipay() throws Exception {
        // Launches the app and switches to tab 4 of the main bar.
        MainActivity main = mine();
        AppFlow.click(main, R.id.tv_mine_recharge);
        // Keeps the controller rather than just the activity, because the payment step below needs
        // pause().resume() on it.
        ActivityController<PayActvity> c = open(main);
        PayActvity pay = c.get();
        RecyclerView grid = pay.findViewById(R.id.rlv_currency_recharge);
        // The grid fills asynchronously; six cells, of which index 5 is the custom-amount cell
        // (see the next test).
        AppFlow.runUntil(() -> grid.getChildCount() == 6);
        assertEquals("0.00", text(pay, R.id.tv_money));
        assertTrue(AppFlow.texts(grid).containsAll(List.of("30", "30元", "自定义金额")));
        // Paying before any cell is picked must be refused locally, with no order created.
        AppFlow.click(pay, R.id.btn_sure_pay);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        // Index 1 is the package whose texts are the 30 checked above.
        grid.getChildAt(1).findViewById(R.id.blrl_all).performClick();
        AppFlow.click(pay, R.id.btn_sure_pay);
        // The payment SDK logs under the tag "msp"; the test waits for that log and requires that
        // its first entry lacks the status 9000, so the order stays unpaid.
        AppFlow.runUntil(() -> !ShadowLog.getLogsForTag("msp").isEmpty());
        assertFalse("the Alipay SDK answers unpaid", ShadowLog.getLogsForTag("msp").get(0).msg.contains("resultStatus=9000"));
        // The user was created in setUp, so get(0) is the order just placed.
        Map<String, Object> order = Backend.rows("recharge_order", "user_id", me).get(0);
        // status 0 means unpaid; money comes back as two-decimal text.
        assertEquals(List.of("30.00", "alipay", 0), List.of(order.get("money"), order.get("pay_type"), order.get("status")));
        assertEquals("0.00", balance());
        assertEquals("0.00", text(pay, R.id.tv_money));

        // Paid, as only a test can make it: Alipay's notification reaches the backend and its paid result the app's handler.
        WalletRoutes.notifyPaid((String) order.get("order_sn"));
        // The handler is given a message shaped as the SDK result it reads: what 1 and a map whose
        // resultStatus is 9000.
        Map<String, String> paid = new LinkedHashMap<>();
        paid.put("resultStatus", "9000");
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = paid;
        // mHandler is private, so it is reached by reflection.
        java.lang.reflect.Field handler = PayActvity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(pay)).sendMessage(msg);
        // The screen is expected to show the new balance only after a resume, so the wait below
        // depends on this call.
        c.pause().resume();
        AppFlow.runUntil(() -> "30.00".equals(text(pay, R.id.tv_money)));
        assertEquals("30.00", balance());
    }

    /** J36: a custom amount (a leading 0 is wiped) paid with WeChat Pay: an unpaid order, the balance stays. */
    @Test
    public void rechargeCustomAmountWithWeChat() {
        // wallet() opens the 货币 screen from the 我的 tab.
        MyCurrencyActivity wallet = wallet(mine());
        AppFlow.click(wallet, R.id.tv_currency_recharge);
        PayActvity pay = AppFlow.follow(wallet);
        RecyclerView grid = pay.findViewById(R.id.rlv_currency_recharge);
        AppFlow.runUntil(() -> grid.getChildCount() == 6);
        EditText amount = pay.findViewById(R.id.edt_money);
        // The amount field stays hidden until the custom cell is picked.
        assertFalse(amount.isShown());
        grid.getChildAt(5).findViewById(R.id.llyt_custom).performClick();
        assertTrue(amount.isShown());
        // setText runs the field's watchers and filters as typing would, so "05" ends as an empty
        // field.
        amount.setText("05");
        assertEquals("", amount.getText().toString());
        // An empty custom amount is refused with the same toast as no choice at all.
        AppFlow.click(pay, R.id.btn_sure_pay);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        amount.setText("12");
        AppFlow.click(pay, R.id.ll_wechat);
        assertTrue(((android.widget.RadioButton) pay.findViewById(R.id.rbt_wechat)).isChecked());
        AppFlow.click(pay, R.id.btn_sure_pay);
        // The order is placed asynchronously, so the test waits for the row before reading it.
        AppFlow.runUntil(() -> !Backend.rows("recharge_order", "user_id", me).isEmpty());
        Map<String, Object> order = Backend.rows("recharge_order", "user_id", me).get(0);
        // money and virtual_money match, so 12 typed becomes 12.00 of each.
        assertEquals(List.of("12.00", "12.00", "wxpay", 0), List.of(order.get("money"), order.get("virtual_money"), order.get("pay_type"), order.get("status")));
        assertEquals("0.00", balance());
    }

    /** J37: Mine → 货币: balance and records, a gift's giver followed; 同币明细 splits 全部, 收入, 支出. */
    @Test
    public void balanceAndRecords() {
        // Set directly: the records below are history only and don't touch the balance, so the
        // screen must still show 100.00.
        Backend.setBalance(me, "100.00");
        Backend.insert("currency_log", row("user_id", me, "is_add", 1, "change_money", "30.00", "change_type", 1, "change_type_name", "充值", "remark", "支付宝充值", "create_time", NOW));
        Backend.insert("currency_log", row("user_id", me, "is_add", 0, "change_money", "99.00", "change_type_name", "购买课程", "remark", "Java 编程基础", "create_time", NOW));
        // A reward row from user 1 to this user appears in the record list as a third item,
        // alongside the two currency_log rows.
        Backend.insert("reward", row("user_id", 1, "to_user_id", me, "gift_id", 3, "price", "20.00", "kind", "answer", "target_id", 1, "create_time", NOW));
        MyCurrencyActivity wallet = wallet(mine());
        RecyclerView list = wallet.findViewById(R.id.rlv_my_currency);
        // 3 = two log rows plus the reward.
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("100.00", text(wallet, R.id.tv_my_currency_num));
        // allTexts scrolls each row into view, because rows off screen have no views to read.
        assertTrue(allTexts(list).containsAll(List.of("+30.00", "充值", "-99.00", "购买课程", "+20.00", "打赏了我20.00同币", "王老师")));
        // findFollow returns the first laid-out row with a follow icon, here the gift row.
        findFollow(list).performClick();
        // The follow is confirmed by the icon's source resource switching to icon_select_yes.
        AppFlow.runUntil(() -> icon(findFollow(list)) == R.mipmap.icon_select_yes);
        assertEquals(1, Backend.rows("follow", "user_id", me).size());

        AppFlow.click(wallet, R.id.llyt_currency_all);
        CurrencyDetailActivity detail = AppFlow.follow(wallet);
        List<RecyclerView> pages = pages(detail);
        // Page 0 holds all 3, page 1 the two incoming rows (charge and gift), page 2 the single
        // outgoing one.
        AppFlow.runUntil(() -> count(pages.get(0)) == 3 && count(pages.get(1)) == 2 && count(pages.get(2)) == 1);
        assertTrue(AppFlow.texts(pages.get(2)).contains("-99.00"));
        assertTrue(AppFlow.texts(detail.findViewById(R.id.tly_currency)).containsAll(List.of("全部", "收入记录", "支出记录")));
    }

    /** J37: the records load 20 at a time, and a date range (picked through the filter image) reloads the page on screen. */
    @Test
    public void recordsPagesAndDates() {
        // 21 incoming rows stamped now in the backend's text format: one more than a page of 20.
        for (int i = 0; i < 21; i++) {
            Backend.insert("currency_log", row("user_id", me, "is_add", 1, "change_money", "1.00", "change_type_name", "充值", "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        }
        // One outgoing row far in the past, so a date range near now leaves it out.
        Backend.insert("currency_log", row("user_id", me, "is_add", 0, "change_money", "5.00", "change_type_name", "购买课程", "create_time", "2020-01-01 09:00:00"));
        MyCurrencyActivity wallet = wallet(mine());
        AppFlow.click(wallet, R.id.llyt_currency_all);
        CurrencyDetailActivity detail = AppFlow.follow(wallet);
        List<RecyclerView> pages = pages(detail);
        // The first load stops at 20 rows.
        AppFlow.runUntil(() -> count(pages.get(0)) == 20);
        SmartRefreshLayout all = loadMore(pages.get(0));
        // 22 = 20 + the last incoming row + the old outgoing row, with nothing left after it.
        AppFlow.runUntil(() -> count(pages.get(0)) == 22);
        assertTrue(AppFlow.texts(all).contains("没有更多数据了"));

        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tly_currency)).getChildAt(0)).getChildAt(2).performClick();
        AppFlow.runUntil(() -> count(pages.get(2)) == 1);
        // The filter image opens the date pickers; accepting both dialogs as they open reloads
        // page 2 with a range that excludes the old row, so it empties.
        AppFlow.tap(detail.findViewById(R.id.iv_right));
        confirmDialog();
        confirmDialog();
        AppFlow.runUntil(() -> count(pages.get(2)) == 0);
    }

    /** J38: 货币 → 提现: an empty amount is refused; 50 同币 to the bound Alipay account go to review and leave the balance. */
    @Test
    public void cashOut() {
        Backend.setBalance(me, "100.00");
        // account_type "2" is the channel cashOut submits with when none is picked and the one
        // ll_alipay selects in cashOutRefusals.
        Backend.insert("payout_account", row("user_id", me, "account_type", "2", "true_name", "钱小", "account_id", "qian@example.com", "qrcode", ""));
        MyCurrencyActivity wallet = wallet(mine());
        AppFlow.runUntil(() -> "100.00".equals(text(wallet, R.id.tv_my_currency_num)));
        AppFlow.click(wallet, R.id.tv_currency_cash_out);
        CurrencyCashOutActivity cash = AppFlow.follow(wallet);
        // The cash-out screen shows the balance to four decimals and its money value to two.
        AppFlow.runUntil(() -> "100.0000".equals(text(cash, R.id.tv_cash_out_num)));
        assertEquals("100.00", text(cash, R.id.tv_cash_out_money));
        AppFlow.click(cash, R.id.btn_sure_pay);
        assertEquals("请输入提现同币数", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.edt_input_currency)).setText(".");
        assertEquals("0.00", text(cash, R.id.tv_discount_money));
        // Without the reset, the latest toast would still carry the same refusal text from the
        // first click and the check would pass trivially.
        ShadowToast.reset();
        AppFlow.click(cash, R.id.btn_sure_pay);
        assertEquals("请输入提现同币数", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.edt_input_currency)).setText("50");
        // 50 同币 convert to 50.00, one to one.
        assertEquals("50.00", text(cash, R.id.tv_discount_money));
        AppFlow.click(cash, R.id.btn_sure_pay);
        // On success the screen finishes and starts the review screen.
        AppFlow.runUntil(cash::isFinishing);
        Activity review = AppFlow.follow(cash);
        assertTrue(review instanceof CashOutExamineActivity);
        assertEquals("提现审核", text(review, R.id.center_title));
        // The amount leaves the balance at submission: 100 − 50.
        assertEquals("50.00", balance());
        Map<String, Object> out = Backend.rows("cash_out", "user_id", me).get(0);
        // status 0: the request waits for review.
        assertEquals(List.of("50.00", "2", "qian@example.com", 0), List.of(out.get("money"), out.get("type"), out.get("account_id"), out.get("status")));
    }

    /** J38: the backend refuses a cash out with no account bound for the channel, below the least amount, or beyond the balance. */
    @Test
    public void cashOutRefusals() {
        Backend.setBalance(me, "100.00");
        Backend.insert("payout_account", row("user_id", me, "account_type", "2", "true_name", "钱小", "account_id", "qian@example.com", "qrcode", ""));
        MyCurrencyActivity wallet = wallet(mine());
        AppFlow.runUntil(() -> "100.00".equals(text(wallet, R.id.tv_my_currency_num)));
        AppFlow.click(wallet, R.id.tv_currency_cash_out);
        CurrencyCashOutActivity cash = AppFlow.follow(wallet);
        AppFlow.runUntil(() -> "100.0000".equals(text(cash, R.id.tv_cash_out_num)));
        EditText amount = cash.findViewById(R.id.edt_input_currency);
        // Picks the channel with no bound account.
        AppFlow.click(cash, R.id.ll_wechat);
        amount.setText("50");
        // submit waits for the toast, because these refusals come back from the backend.
        submit(cash, "请先绑定微信提现账号");
        AppFlow.click(cash, R.id.ll_alipay);
        // 9.9 is below the least amount of 10.00.
        amount.setText("9.9");
        submit(cash, "单次提现不能少于10.00元");
        // 150 is over the balance of 100.
        amount.setText("150");
        submit(cash, "同币余额不足");
        // None of the three refusals closes the screen or touches the balance.
        assertFalse(cash.isFinishing());
        assertEquals("100.00", balance());
    }

    /** J39: 货币 → 绑定账号 → 支付宝: name, account and QR code checked, saved, then shown on both screens. */
    @Test
    public void bindPayoutAccount() throws Exception {
        MyCurrencyActivity wallet = wallet(mine());
        AppFlow.click(wallet, R.id.right_title);
        // The controller is kept for the pause().resume() at the end.
        ActivityController<BindAccountActivity> c = open(wallet);
        BindAccountActivity accounts = c.get();
        // A new user has neither channel bound, so "未绑定" appears twice.
        AppFlow.runUntil(() -> AppFlow.texts(accounts.getWindow().getDecorView()).stream().filter("未绑定"::equals).count() == 2);
        AppFlow.click(accounts, R.id.llyt_bind_alipay);
        BindAliWeChatActivity bind = AppFlow.follow(accounts);
        assertEquals("绑定支付宝", text(bind, R.id.center_title));
        // right_title acts as save; first with every field empty.
        AppFlow.click(bind, R.id.right_title);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edt_input_name)).setText("钱小");
        ((EditText) bind.findViewById(R.id.edt_input_account)).setText("qian@example.com");
        AppFlow.click(bind, R.id.right_title);
        // With name and account filled, the missing QR code is refused next.
        assertEquals("请上传收款码", ShadowToast.getTextOfLatestToast());
        AppFlow.click(bind, R.id.iv_bind_add_photo);
        AppFlow.pickPicture(bind, "qr.png");
        // Waits until the dialog shown while the picture is handled has closed, before saving.
        AppFlow.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        AppFlow.click(bind, R.id.right_title);
        AppFlow.runUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // This channel is stored with account_type "2".
        Map<String, Object> a = Backend.rows("payout_account", "user_id", me).get(0);
        assertEquals(List.of("2", "钱小", "qian@example.com"), List.of(a.get("account_type"), a.get("true_name"), a.get("account_id")));

        // Resuming the account list reloads it from the backend.
        c.pause().resume();
        AppFlow.runUntil(() -> "qian@example.com".equals(text(accounts, R.id.tv_alipay_account)));
        assertEquals("未绑定", text(accounts, R.id.tv_wechat_account));
        AppFlow.click(accounts, R.id.llyt_bind_alipay);
        BindAliWeChatActivity again = AppFlow.follow(accounts);
        // Reopening the bind screen fills the form from the saved account.
        AppFlow.runUntil(() -> "钱小".equals(text(again, R.id.edt_input_name)));
    }

    /** J40: the 订单 tab lists unpaid, running and finished course orders; a row opens the course. */
    @Test
    public void orders() {
        // One section from 10:00 to 11:30 gives the "共1讲" and "授课90分钟" texts checked below.
        int done = Backend.insert("course", row("type", 2, "user_id", 1, "cate_id", 12, "title", "会计基础速成", "price", "50.00", "sign_up", 10, "sign_down", 1, "sign_time", ""));
        Backend.insert("section", row("course_id", done, "section_sort", 1, "title", "总论", "start_time", "10:00", "end_time", "11:30", "status", 1));
        // status 0 on seed course 2: the unpaid page.
        Backend.insert("course_order", row("user_id", me, "course_id", 2, "price", "99.00", "status", 0, "create_time", NOW));
        // Both paid orders have status 1 yet land on different pages, so the course, not the order
        // row, picks running or finished.
        Backend.insert("course_order", row("user_id", me, "course_id", 1, "price", "0.00", "status", 1, "create_time", NOW));
        Backend.insert("course_order", row("user_id", me, "course_id", done, "price", "50.00", "status", 1, "create_time", NOW));
        MainActivity main = AppFlow.launch();
        // Tab 3 of the main bar holds OrderFragment.
        tab(main.findViewById(R.id.tl_main), 3);
        List<RecyclerView> pages = orderPages(main);
        AppFlow.runUntil(() -> pages.get(0).getChildCount() == 1);
        assertTrue(AppFlow.texts(pages.get(0)).containsAll(List.of("【Java】Java 编程基础", "99.00", "王老师")));
        tab(main.findViewById(R.id.tablayout_order), 1);
        AppFlow.runUntil(() -> pages.get(1).getChildCount() == 1);
        assertTrue(AppFlow.texts(pages.get(1)).contains("【一元二次方程】一元二次方程入门"));
        tab(main.findViewById(R.id.tablayout_order), 2);
        // count rather than getChildCount, since count reads the adapter even before rows are laid
        // out.
        AppFlow.runUntil(() -> count(pages.get(2)) == 1);
        List<String> row = AppFlow.texts(pages.get(2));
        assertTrue(row.containsAll(List.of("【会计】会计基础速成", "共1讲", "授课90分钟")));
        // The finished row must not show the 50.00 price.
        assertFalse("no price once the course is over", row.contains("50.00"));

        pages.get(2).getChildAt(0).performClick();
        // The click only starts an intent; the shadow reports it without opening the screen.
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), course.getComponent().getClassName());
        // Extras are strings: the course id and the course type 2 set above.
        assertEquals(String.valueOf(done), course.getStringExtra("courseId"));
        assertEquals("2", course.getStringExtra("type"));
    }

    /** J40: a keyword filters the page on screen (none is refused), pages load 20 at a time, the avatar follows the teacher. */
    @Test
    public void ordersSearchPagesAndFollow() {
        // 20 unpaid orders here plus one for seed course 2 below make 21: one more than a page.
        for (int i = 1; i <= 20; i++) {
            int c = Backend.insert("course", row("type", 2, "user_id", 1, "cate_id", 17, "title", "Python 第" + i + "课", "price", "9.00", "sign_up", 10));
            Backend.insert("course_order", row("user_id", me, "course_id", c, "price", "9.00", "status", 0, "create_time", NOW));
        }
        Backend.insert("course_order", row("user_id", me, "course_id", 2, "price", "99.00", "status", 0, "create_time", NOW));
        MainActivity main = AppFlow.launch();
        tab(main.findViewById(R.id.tl_main), 3);
        RecyclerView page = orderPages(main).get(0);
        AppFlow.runUntil(() -> count(page) == 20);
        loadMore(page);
        AppFlow.runUntil(() -> count(page) == 21);

        EditText search = main.findViewById(R.id.edt_search);
        // The search action with an empty field is refused before any request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // Waits for the list to rest so the search reload doesn't overlap an earlier refresh.
        settled(page);
        search.setText("Java");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the seed course order matches the keyword.
        AppFlow.runUntil(() -> count(page) == 1);
        // Tapping the avatar follows the teacher; the row's choose icon then switches to
        // icon_select_yes.
        page.getChildAt(0).findViewById(R.id.civ_collection_image).performClick();
        AppFlow.runUntil(() -> icon(page.getChildAt(0).findViewById(R.id.iv_collection_choose)) == R.mipmap.icon_select_yes);
        assertEquals(1, Backend.rows("follow", "user_id", me).size());
        settled(page);
        AppFlow.click(main, R.id.iv_clear);
        // Clearing reloads the first page only: 20, not 21.
        AppFlow.runUntil(() -> count(page) == 20);
    }

    // ---- helpers ----

    private String balance() {
        // The stored value may be a BigDecimal or another number; parsing its text and setScale(2)
        // gives e.g. 50 → "50.00". A value with more than two decimals makes setScale throw.
        return String.valueOf(new java.math.BigDecimal(String.valueOf(Backend.user(token).get("user_virtual_money"))).setScale(2));
    }

    /** From the app's start to the 我的 tab. */
    private static MainActivity mine() {
        MainActivity main = AppFlow.launch();
        tab(main.findViewById(R.id.tl_main), 4);
        return main;
    }

    /** Mine → 货币. */
    private static MyCurrencyActivity wallet(MainActivity main) {
        AppFlow.click(main, R.id.llyt_mine_currency);
        return AppFlow.follow(main);
    }

    /** The activity the given one started last, built and shown, with its controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Activity from) {
        // getNextStartedActivity removes the intent it returns, so call this once per click.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // setup() takes the activity through create, start, resume and visible, with the
            // started intent.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
            AppFlow.idle();
            return c;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Clicks the tab at that index of a CommonTabLayout. */
    private static void tab(View tabs, int index) {
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(index).performClick();
        AppFlow.idle();
    }

    /**
     * The pages follow the fragment manager's order; tests rely on 0 all, 1 income, 2 expense.
     */
    private static List<RecyclerView> pages(CurrencyDetailActivity detail) {
        List<RecyclerView> out = new ArrayList<>();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // getView is read directly, so each CurrencyFragment must already have its view.
            if (f instanceof CurrencyFragment) out.add(f.getView().findViewById(R.id.rlv_currency));
        }
        return out;
    }

    /**
     * The order pages are child fragments of OrderFragment, in its child manager's order.
     */
    private static List<RecyclerView> orderPages(MainActivity main) {
        List<RecyclerView> out = new ArrayList<>();
        for (Fragment order : main.getSupportFragmentManager().getFragments()) {
            if (!(order instanceof OrderFragment)) continue;
            for (Fragment f : order.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderItemFragment) out.add(f.getView().findViewById(R.id.rlv_my_works));
            }
        }
        return out;
    }

    /** Waits for the list's refresh layout to come to rest, as a user sees it before pulling again. */
    private static SmartRefreshLayout settled(RecyclerView list) {
        AppFlow.runUntil(() -> AppFlow.atRest(list));
        // Requires the list's direct parent to be the refresh layout; otherwise the cast throws.
        return (SmartRefreshLayout) list.getParent();
    }

    /** Pulls the list up past its footer once it rests, as a user asks for the next page. */
    private static SmartRefreshLayout loadMore(RecyclerView list) {
        SmartRefreshLayout refresh = settled(list);
        // autoLoadMore returns false when it can't start a load, which fails the test here.
        assertTrue(refresh.autoLoadMore());
        // 500 ms on the main looper lets the load animation and its request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return refresh;
    }

    /** The texts of every row of the list, scrolled into view one after another. */
    private static List<String> allTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // count is read again on each pass, so rows that arrive meanwhile are included.
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            AppFlow.idle();
            // findViewHolderForAdapterPosition gives null for a row not laid out, so the scroll
            // and idle come first.
            out.addAll(AppFlow.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    private static int count(RecyclerView list) {
        // -1 with no adapter, so a wait for 0 rows can't pass before the adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static int icon(View image) {
        // The resource the image's drawable was created from, compared with R.mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static View findFollow(RecyclerView list) {
        // Only rows currently laid out are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.iv_follow);
            if (v != null) return v;
        }
        throw new AssertionError("no gift row");
    }

    private static void confirmDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Accepts the newest dialog; recordsPagesAndDates calls this once per picker.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    private static void submit(CurrencyCashOutActivity cash, String refusal) {
        AppFlow.click(cash, R.id.btn_sure_pay);
        // Waits instead of asserting at once, because the refusal arrives after the backend
        // answers.
        AppFlow.runUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
    }


    private static String text(Activity a, int id) {
        // EditText extends TextView, so this reads input fields too.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Takes key, value pairs in order; an odd count throws on the missing value, and
        // LinkedHashMap keeps field order.
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
