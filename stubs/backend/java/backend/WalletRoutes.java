/*
 * Part of the backend stand-in (see Backend): the 同币 wallet. Recharge packages (table pay_package {virtual_money,
 * android_price}), recharge orders paid through Alipay or WeChat Pay (table recharge_order {order_sn, user_id,
 * product_id, money, virtual_money, pay_type, status 0 unpaid / 1 paid, create_time}; the balance grows only when
 * the payment's notification arrives, see notifyPaid), the balance with its records (currency_log {user_id, is_add,
 * change_money, change_type, change_type_name, remark, create_time}, and the gifts of table reward), cash out
 * (table cash_out {user_id, money, virtual_money, type, status 0 under review}, lowering the balance at once) and
 * the payout accounts (table payout_account {user_id, account_type "1" WeChat / "2" Alipay, true_name, account_id,
 * qrcode (an uploaded image's id)}).
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class WalletRoutes implements Backend.Routes {
    /** Cash out: 元 paid out per 同币, and the least and most 元 one application may ask for. */
    static final BigDecimal RATE = new BigDecimal("1.0000");
    static final BigDecimal MIN_CASH = new BigDecimal("10.0000");
    static final BigDecimal MAX_CASH = new BigDecimal("5000.0000");
    private static final int RECHARGE = 1;
    private static final int CASH_OUT = 2;
    private static final int GIFT = 5;

    @Override
    public void register() {
        Backend.on("v1/5f9cbeeb0a808", this::payLists);
        Backend.on("v1/5d784b976769e", this::toOrder);
        Backend.on("v1/5d7a088403825", this::alipayOrder);
        Backend.on("v1/5d7868c138418", this::weChatOrder);
        Backend.on("v1/5f8e990c03f79", this::currency);
        Backend.on("v1/5fa1186871133", this::takeCash);
        Backend.on("v1/5f9be0879cc78", this::applyTakeCash);
        Backend.on("v1/5f9bd47f4c290", this::account);
    }

    // ---- for tests ----

    /**
     * The payment provider's notification that the recharge order was paid: the order turns paid and its 同币 join
     * the buyer's balance (once; a second notification changes nothing).
     */
    public static void notifyPaid(String orderSn) {
        if (Backend.away()) {
            Backend.forward(WalletRoutes.class, "notifyPaid", orderSn);
            return;
        }
        synchronized (Backend.LOCK) {
            Map<String, Object> o = Backend.db().one("recharge_order", "order_sn", orderSn);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderSn);
            }
            if (Store.same(o.get("status"), 1)) {
                return;
            }
            o.put("status", 1);
            Map<String, Object> u = Backend.db().get("user", o.get("user_id"));
            BigDecimal amount = money(o.get("virtual_money"));
            u.put("user_virtual_money", money(u.get("user_virtual_money")).add(amount));
            log(u, 1, amount, RECHARGE, "充值", "alipay".equals(o.get("pay_type")) ? "支付宝充值" : "微信充值");
        }
    }

    // ---- recharge ----

    /** getPayLists: List of PayBean {id, virtual_money, android_price}. */
    private Object payLists(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Backend.db().list("pay_package")) {
            out.add(Store.row("id", p.get("id"), "virtual_money", p.get("virtual_money"), "android_price", p.get("android_price")));
        }
        return out;
    }

    /**
     * toOrder(order_type "2" recharge, order_money, product_id, payable_money, pay_type alipay|wxpay, pay_models_type):
     * an unpaid order, OrderBean {order_sn}. A package is sold at its own price; a custom amount (no product_id) buys
     * one 同币 per 元.
     */
    private Object toOrder(Req req) {
        Map<String, Object> me = req.user();
        String payType = req.str("pay_type");
        if (!"alipay".equals(payType) && !"wxpay".equals(payType)) {
            throw Backend.fail("请选择支付方式");
        }
        BigDecimal price;
        BigDecimal coins;
        if (req.str("product_id").isEmpty()) {
            try {
                price = new BigDecimal(req.str("payable_money").trim());
            } catch (NumberFormatException e) {
                price = BigDecimal.ZERO;
            }
            if (price.signum() <= 0) {
                throw Backend.fail("请输入正确的充值金额");
            }
            coins = price;
        } else {
            Map<String, Object> p = Backend.db().get("pay_package", req.str("product_id"));
            if (p == null) {
                throw Backend.fail("充值套餐不存在");
            }
            price = money(p.get("android_price"));
            coins = money(p.get("virtual_money"));
        }
        Map<String, Object> o = Backend.db().insert("recharge_order", Store.row("user_id", me.get("id"),
                "order_type", req.str("order_type"), "product_id", req.str("product_id"), "money", text(price),
                "virtual_money", text(coins), "pay_type", payType, "status", 0, "create_time", GiftRoutes.now()));
        o.put("order_sn", "CZ" + System.currentTimeMillis() + o.get("id"));
        return Store.row("order_sn", o.get("order_sn"));
    }

    /** The signed-in user's unpaid order of that number, or a refusal. */
    private static Map<String, Object> unpaid(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> o = Backend.db().one("recharge_order", "order_sn", req.str("order_sn"));
        if (o == null || !Store.same(o.get("user_id"), me.get("id"))) {
            throw Backend.fail("订单不存在");
        }
        if (Store.same(o.get("status"), 1)) {
            throw Backend.fail("订单已支付");
        }
        return o;
    }

    /** getAlipayOrder(order_sn): the order string the Alipay SDK's payV2 takes (this stand-in holds no merchant key to sign it). */
    private Object alipayOrder(Req req) {
        Map<String, Object> o = unpaid(req);
        String biz = Backend.GSON.toJson(Store.row("out_trade_no", o.get("order_sn"), "total_amount", o.get("money"),
                "subject", "同币充值", "product_code", "QUICK_MSECURITY_PAY"));
        return "app_id=&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                + enc(Backend.BASE + "pay/notify") + "&timestamp=" + enc(GiftRoutes.now()) + "&version=1.0";
    }

    /** getWeChatOrder(order_sn): the fields of WeChat's PayReq (WxPayBean). */
    private Object weChatOrder(Req req) {
        Map<String, Object> o = unpaid(req);
        return Store.row("appid", "", "partnerid", "", "prepayid", "wx" + o.get("order_sn"), "package", "Sign=WXPay",
                "noncestr", Backend.random6(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    // ---- balance and records ----

    /**
     * getCurrency(type "" all / "1" income / "2" expense, start_time, end_time, limit, page): CurrencyBean {user_money,
     * log: a page of records (20 when the app sends no limit), newest first, within the days from start_time to end_time
     * when given}.
     */
    private Object currency(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> l : Backend.db().find("currency_log", "user_id", me.get("id"))) {
            int add = Store.same(l.get("is_add"), 1) ? 1 : 0;
            all.add(Store.row("is_add", add, "change_money", signed(add, l.get("change_money")),
                    "change_type_name", str(l.get("change_type_name")), "remark", str(l.get("remark")),
                    "create_time", str(l.get("create_time")), "is_me", 1, "is_follow", 0, "gift_head_img", "",
                    "gift_user_name", "", "user_id", me.get("id"), "change_type", l.get("change_type") == null ? 0 : l.get("change_type")));
        }
        for (Map<String, Object> r : Backend.db().list("reward")) {
            boolean given = Store.same(r.get("user_id"), me.get("id"));
            if (!given && !Store.same(r.get("to_user_id"), me.get("id"))) {
                continue;
            }
            Map<String, Object> other = Backend.db().get("user", given ? r.get("to_user_id") : r.get("user_id"));
            Object otherId = other == null ? 0 : other.get("id");
            all.add(Store.row("is_add", given ? 0 : 1, "change_money", signed(given ? 0 : 1, r.get("price")),
                    "change_type_name", "打赏", "remark", "", "create_time", str(r.get("create_time")),
                    "is_me", Store.same(otherId, me.get("id")) ? 1 : 0, "is_follow", FollowRoutes.isFollow(me, otherId),
                    "gift_head_img", other == null ? "" : FileRoutes.url(other.get("head_img")),
                    "gift_user_name", other == null ? "" : str(other.get("user_nickname")), "user_id", otherId, "change_type", GIFT));
        }
        String type = req.str("type");
        String from = day(req.str("start_time"));
        String to = day(req.str("end_time"));
        all.removeIf(r -> ("1".equals(type) && !Store.same(r.get("is_add"), 1)) || ("2".equals(type) && !Store.same(r.get("is_add"), 0))
                || (!from.isEmpty() && day((String) r.get("create_time")).compareTo(from) < 0)
                || (!to.isEmpty() && day((String) r.get("create_time")).compareTo(to) > 0));
        all.sort(Comparator.comparing(r -> (String) r.get("create_time")));
        Collections.reverse(all);
        req.fields.putIfAbsent("limit", "20");
        req.fields.replace("limit", "", "20");
        return Store.row("user_money", text(money(me.get("user_virtual_money"))), "log", Store.page(all, req));
    }

    /** Records a change of the user's balance (amount without sign; is_add 1 income, 0 expense). */
    static void log(Map<String, Object> user, int isAdd, BigDecimal amount, int changeType, String name, String remark) {
        Backend.db().insert("currency_log", Store.row("user_id", user.get("id"), "is_add", isAdd, "change_money", text(amount),
                "change_type", changeType, "change_type_name", name, "remark", remark, "create_time", GiftRoutes.now()));
    }

    // ---- cash out ----

    /** takeCash: TakeCashBean {max_withdraw_money, min_withdraw_money, user_max_withdraw_money, virtual_money (the rate)}. */
    private Object takeCash(Req req) {
        Map<String, Object> me = req.user();
        BigDecimal mine = money(me.get("user_virtual_money")).multiply(RATE).min(MAX_CASH).setScale(4, RoundingMode.DOWN);
        return Store.row("max_withdraw_money", MAX_CASH.toPlainString(), "min_withdraw_money", MIN_CASH.toPlainString(),
                "user_max_withdraw_money", mine.toPlainString(), "virtual_money", RATE.toPlainString());
    }

    /**
     * applyTakeCash(money: 元, type "1" WeChat / "2" Alipay): an application under review to the account bound for that
     * type; the 同币 it costs (money / rate) leave the balance at once.
     */
    private Object applyTakeCash(Req req) {
        Map<String, Object> me = req.user();
        BigDecimal cash = new BigDecimal(req.num("money", 0));
        if (cash.compareTo(MIN_CASH) < 0) {
            throw Backend.fail("单次提现不能少于" + text(MIN_CASH) + "元");
        }
        if (cash.compareTo(MAX_CASH) > 0) {
            throw Backend.fail("单次提现不能超过" + text(MAX_CASH) + "元");
        }
        Map<String, Object> account = payout(me, req.str("type"));
        if (account == null) {
            throw Backend.fail("请先绑定" + ("1".equals(req.str("type")) ? "微信" : "支付宝") + "提现账号");
        }
        BigDecimal coins = cash.divide(RATE, 2, RoundingMode.UP);
        BigDecimal balance = money(me.get("user_virtual_money"));
        if (balance.compareTo(coins) < 0) {
            throw Backend.fail("同币余额不足");
        }
        me.put("user_virtual_money", balance.subtract(coins));
        Backend.db().insert("cash_out", Store.row("user_id", me.get("id"), "money", text(cash), "virtual_money", text(coins),
                "type", req.str("type"), "account_id", account.get("account_id"), "status", 0, "create_time", GiftRoutes.now()));
        log(me, 0, coins, CASH_OUT, "提现", "提现到" + ("1".equals(req.str("type")) ? "微信" : "支付宝") + " " + account.get("account_id"));
        return null;
    }

    // ---- payout accounts ----

    /**
     * getBindAccount and bindAccount share this path: type "1" binds (true_name, account_id, qrcode, account_type), any
     * other type reads the account of account_type, BindAccountBean {true_name, account_id, qrcode, qrcode_url} or null.
     */
    private Object account(Req req) {
        Map<String, Object> me = req.user();
        String kind = req.str("account_type");
        if (!"1".equals(kind) && !"2".equals(kind)) {
            throw Backend.fail("账号类型错误");
        }
        Map<String, Object> a = payout(me, kind);
        if (!"1".equals(req.str("type"))) {
            return a == null ? null : Store.row("true_name", a.get("true_name"), "account_id", a.get("account_id"),
                    "qrcode", a.get("qrcode"), "qrcode_url", FileRoutes.url(a.get("qrcode")));
        }
        if (req.str("true_name").trim().isEmpty()) {
            throw Backend.fail("请输入真实姓名");
        }
        if (req.str("account_id").trim().isEmpty()) {
            throw Backend.fail("请输入账号");
        }
        if (FileRoutes.url(req.str("qrcode")).isEmpty()) {
            throw Backend.fail("请上传收款码");
        }
        if (a == null) {
            a = Backend.db().insert("payout_account", Store.row("user_id", me.get("id"), "account_type", kind));
        }
        a.put("true_name", req.str("true_name").trim());
        a.put("account_id", req.str("account_id").trim());
        a.put("qrcode", req.str("qrcode"));
        return null;
    }

    private static Map<String, Object> payout(Map<String, Object> me, String kind) {
        for (Map<String, Object> a : Backend.db().find("payout_account", "user_id", me.get("id"))) {
            if (Store.same(a.get("account_type"), kind)) {
                return a;
            }
        }
        return null;
    }

    // ---- small helpers ----

    static BigDecimal money(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    /** An amount with two decimals, e.g. "6.00". */
    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount as the records show it: income plain, expense with a leading "-". */
    private static String signed(int isAdd, Object amount) {
        String t = text(money(amount).abs());
        return isAdd == 1 ? t : "-" + t;
    }

    /** The day part (yyyy-MM-dd) of a time, "" for none. */
    private static String day(String time) {
        return time == null ? "" : time.trim().length() > 10 ? time.trim().substring(0, 10) : time.trim();
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
