/*
 * Part of the backend stand-in (see Backend): open live broadcasts and live notices. An open live room is an item
 * of the video table (see VideoRoutes) of type 4, whose id is the room's id (live_id, the chat group of
 * LiveSocket), with {status (1 live, 2 ended), start_ms, end_ms, viewers (the ids of the users who watched),
 * comment_count}; a live notice is an item of type 3. Gifts in a room are GiftRoutes rewards of kind "live".
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f977c2f2fd5b", this::open);
        Backend.on("v1/5faf422a26855", this::details);
        Backend.on("v1/5faf4da40a9ef", req -> figures(mine(req)));
        Backend.on("v1/5fd722de4fbee", this::close);
        Backend.on("v1/5faf77b4a7237", this::gift);
        Backend.on("v1/5fac860176fc9", this::notice);
    }

    /** True for an open live room that has ended. */
    static boolean ended(Map<String, Object> v) {
        return Store.same(v.get("type"), 4) && !Store.same(v.get("status"), 1);
    }

    /** The live room with that id, or a refusal when there is none or it has ended. */
    static Map<String, Object> room(String id) {
        Map<String, Object> v = Backend.db().get("video", id);
        if (v == null || !Store.same(v.get("type"), 4)) {
            throw Backend.fail("直播间不存在");
        }
        if (ended(v)) {
            throw Backend.fail("直播已结束");
        }
        return v;
    }

    /** openLive(title, cate_id, remark): a new room of the signed-in user; OpenLiveCreateBean. */
    private Object open(Req req) {
        Map<String, Object> me = req.user();
        if (req.str("title").trim().isEmpty()) {
            throw Backend.fail("请输入标题");
        }
        if (Backend.db().get("category", req.str("cate_id")) == null) {
            throw Backend.fail("请选择类型");
        }
        Map<String, Object> v = Backend.db().insert("video", Store.row("user_id", me.get("id"), "cate_id", req.num("cate_id", 0),
                "title", req.str("title"), "remark", req.str("remark"), "type", 4, "status", 1, "start_ms", System.currentTimeMillis(),
                "viewers", new ArrayList<Object>(), "comment_count", 0, "create_time", GiftRoutes.now()));
        String code = "room" + v.get("id");
        return Store.row("live_id", String.valueOf(v.get("id")), "watch_user_num", "0", "push_url", Store.row("cdn", "local",
                "app_name", "live", "push_server", "rtmp://127.0.0.1:1935/live/", "push_code", code, "rtmp", "rtmp://127.0.0.1:1935/live/" + code));
    }

    /** getLiveDetails / getLiveDetails2 (id): the room as LookLiveBean; a viewer other than the anchor is counted. */
    private Object details(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> v = room(req.str("id"));
        @SuppressWarnings("unchecked")
        List<Object> viewers = (List<Object>) v.get("viewers");
        if (!Store.same(me.get("id"), v.get("user_id")) && !viewers.contains(me.get("id"))) {
            viewers.add(me.get("id"));
        }
        Map<String, Object> out = VideoRoutes.item(v, me);
        out.put("pull_url", Store.row("rtmp", "rtmp://127.0.0.1:1935/live/room" + v.get("id")));
        return out;
    }

    /** The signed-in user's own room named by group_id. */
    private static Map<String, Object> mine(Req req) {
        Map<String, Object> v = room(req.str("group_id"));
        if (!Store.same(v.get("user_id"), req.user().get("id"))) {
            throw Backend.fail("只有主播可以关闭直播");
        }
        return v;
    }

    /**
     * getCloseInformation(group_id): CloseLiveBean, the room's figures so far: viewers, 同币 received in gifts, new
     * followers of the anchor since the start, chat lines, shares, and the time on air (HH:mm:ss).
     */
    private static Object figures(Map<String, Object> v) {
        long start = (Long) v.get("start_ms");
        long end = v.get("end_ms") == null ? System.currentTimeMillis() : (Long) v.get("end_ms");
        BigDecimal gifts = BigDecimal.ZERO;
        for (Map<String, Object> r : Backend.db().where("reward", x -> "live".equals(x.get("kind")) && Store.same(x.get("target_id"), v.get("id")))) {
            gifts = gifts.add((BigDecimal) r.get("price"));
        }
        String since = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(start), java.time.ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        long fans = Backend.db().find("follow", "follow_id", v.get("user_id")).stream()
                .filter(f -> String.valueOf(f.get("create_time")).compareTo(since) >= 0).count();
        long s = (end - start) / 1000;
        return Store.row("watch_user_num", String.valueOf(((List<?>) v.get("viewers")).size()), "gift_price", gifts.toPlainString(),
                "user_follow_count", String.valueOf(fans), "comment_count", String.valueOf(v.get("comment_count")), "share_count", "0",
                "se_time", String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    /** closeOpenLive(group_id): ends the anchor's room; its figures. */
    private Object close(Req req) {
        Map<String, Object> v = mine(req);
        v.put("status", 2);
        v.put("end_ms", System.currentTimeMillis());
        return figures(v);
    }

    /** liveSendGift(id, gift_id): the gift's price goes from the viewer's balance to the anchor. */
    private Object gift(Req req) {
        Map<String, Object> v = room(req.str("id"));
        GiftRoutes.reward(req.user(), req.str("gift_id"), v.get("user_id"), "live", v.get("id"));
        return null;
    }

    /** sendLiveNotice(title, cate_id, remark, video_path, live_date, start_time, end_time, thumb_image): a type 3 item. */
    private Object notice(Req req) {
        Map<String, Object> me = req.user();
        VideoRoutes.check(req);
        if (req.str("live_date").isEmpty() || req.str("start_time").isEmpty() || req.str("end_time").isEmpty()) {
            throw Backend.fail("请选择开播时间");
        }
        Backend.db().insert("video", Store.row("user_id", me.get("id"), "cate_id", req.num("cate_id", 0), "title", req.str("title"),
                "remark", req.str("remark"), "video_path", req.str("video_path"), "thumb_image", req.str("thumb_image"), "type", 3,
                "live_date", req.str("live_date"), "start_time", req.str("start_time"), "end_time", req.str("end_time"),
                "create_time", GiftRoutes.now()));
        return null;
    }
}
