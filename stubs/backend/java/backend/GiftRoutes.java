/*
 * Part of the backend stand-in (see Backend): gifts paid for with the 同币 balance (user_virtual_money), and
 * collecting. getGiftList lists table "gift" {id, title, image (a path of the backend's files), image_url (its URL),
 * price}; onReward gives one to the author of an answer; reward() moves the price from the giver's balance to the
 * receiver's and records the gift in table "reward" {user_id, to_user_id, gift_id, price, kind, target_id,
 * create_time}, for any kind of thing rewarded. onCollect toggles table "collect" {user_id, type, target_id,
 * create_time} (type "5" answer, "6" course, ...).
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GiftRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f8e3b45cd15a", this::giftList);
        Backend.on("v1/5f8e4a016c22a", this::rewardAnswer);
        Backend.on("v1/5f8d60a3cadcc", this::collect);
        Backend.on("v1/5fdc1dd631e74", req -> Backend.BASE + "share");
    }

    /** getGiftList: List of GiftBean {id, title, image, image_url}. */
    private Object giftList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Backend.db().list("gift")) {
            out.add(Store.row("id", g.get("id"), "title", g.get("title"), "image", g.get("image"), "image_url", g.get("image_url")));
        }
        return out;
    }

    /** onReward(id: answer, gift_id): the answer's author gets the gift. */
    private Object rewardAnswer(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> answer = Backend.db().get("answer", req.str("id"));
        if (answer == null) {
            throw Backend.fail("回答不存在");
        }
        reward(me, req.str("gift_id"), answer.get("user_id"), "answer", answer.get("id"));
        return null;
    }

    /** The giver pays the gift's price from the 同币 balance, refused when it is short; the receiver gets it. */
    static Map<String, Object> reward(Map<String, Object> me, String giftId, Object toUserId, String kind, Object targetId) {
        Map<String, Object> gift = Backend.db().get("gift", giftId);
        if (gift == null) {
            throw Backend.fail("礼物不存在");
        }
        BigDecimal price = new BigDecimal(String.valueOf(gift.get("price")));
        BigDecimal balance = money(me);
        if (balance.compareTo(price) < 0) {
            throw Backend.fail("同币余额不足");
        }
        me.put("user_virtual_money", balance.subtract(price));
        Map<String, Object> to = Backend.db().get("user", toUserId);
        if (to != null) {
            to.put("user_virtual_money", money(to).add(price));
        }
        return Backend.db().insert("reward", Store.row("user_id", me.get("id"), "to_user_id", toUserId, "gift_id", gift.get("id"),
                "price", price, "kind", kind, "target_id", targetId, "create_time", now()));
    }

    private static BigDecimal money(Map<String, Object> user) {
        Object m = user.get("user_virtual_money");
        return m == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(m));
    }

    /** onCollect(id, type): collects, or uncollects what is already collected. */
    private Object collect(Req req) {
        Map<String, Object> me = req.user();
        String type = req.str("type");
        String table = "5".equals(type) ? "answer" : "6".equals(type) ? "course" : null;
        if (table != null && Backend.db().get(table, req.str("id")) == null) {
            throw Backend.fail("收藏的内容不存在");
        }
        Map<String, Object> c = collected(me, type, req.str("id"));
        if (c != null) {
            Backend.db().delete("collect", c.get("id"));
            return Store.row("is_collect", 0);
        }
        Backend.db().insert("collect", Store.row("user_id", me.get("id"), "type", type, "target_id", req.str("id"), "create_time", now()));
        return Store.row("is_collect", 1);
    }

    /** The user's collect record of that type and target, or null (none for nobody). */
    static Map<String, Object> collected(Map<String, Object> me, String type, Object targetId) {
        if (me == null) {
            return null;
        }
        for (Map<String, Object> c : Backend.db().find("collect", "user_id", me.get("id"))) {
            if (Store.same(c.get("type"), type) && Store.same(c.get("target_id"), targetId)) {
                return c;
            }
        }
        return null;
    }

    /** How many users collected that target. */
    static int collects(String type, Object targetId) {
        return Backend.db().where("collect", c -> Store.same(c.get("type"), type) && Store.same(c.get("target_id"), targetId)).size();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
