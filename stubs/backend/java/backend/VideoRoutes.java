/*
 * Part of the backend stand-in (see Backend): short videos (微讲). Table "video" holds every item of the feed:
 * {user_id, cate_id, title, remark, video_path, thumb_image (an uploaded image id), type (1 a video, 3 a live
 * notice with live_date, start_time, end_time, 4 an open live room, see LiveRoutes), create_time}; "video_comment"
 * {video_id, pid (0 on the video itself, else the comment answered), user_id, content, create_time} with
 * "video_comment_like" {user_id, comment_id}. Collecting a video is a record of GiftRoutes' table "collect" with
 * type "video"; a gift on a video is paid for through GiftRoutes.reward (kind "video"). An item's course_id, the id
 * that VideoListFragment shares to a friend, is its own id.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class VideoRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f92a0dba30b5", this::list);
        Backend.on("v1/5f927a5451da8", this::send);
        Backend.on("v1/5f93f6d5124fd", this::collect);
        Backend.on("v1/5f93f9af86ba3", this::reward);
        Backend.on("v1/5f93e007c4cbf", this::reply);
        Backend.on("v1/5f93e9567d1d7", this::replies);
        Backend.on("v1/5f93f3b3ec7af", this::praise);
    }

    /**
     * getSpeakList, getVideoList, getVideoSingleList: type "1" and "2" every item (open live rooms while they
     * are live), "3" those of the users the signed-in user follows; narrowed by cate_id (with its sub-categories; none or 0: all)
     * and title; with video_id the list starts at that video. Newest first, pages counted from 0, as the
     * first loads (SpeakPresenter.getData, VideoListPresenter.getDatas) and the speak lists ask. Each item carries the fields of SpeakListBean and VideoBean.
     */
    private Object list(Req req) {
        Map<String, Object> me = req.userOrNull();
        List<Map<String, Object>> items = Backend.db().where("video", v -> !LiveRoutes.ended(v)
                && (!"3".equals(req.str("type")) || me != null && FollowRoutes.isFollow(me, v.get("user_id")) == 1)
                && (req.num("cate_id", 0) == 0 || under(v.get("cate_id"), req.str("cate_id")))
                && String.valueOf(v.get("title")).contains(req.str("title")));
        items.sort(Comparator.comparing((Map<String, Object> v) -> (Integer) v.get("id")).reversed());
        Map<String, Object> first = Backend.db().get("video", req.str("video_id"));
        if (first != null) {
            items.remove(first);
            items.add(0, first);
        }
        int limit = Math.max(1, req.num("limit", 20));
        int from = Math.min(items.size(), Math.max(0, req.num("page", 0)) * limit);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : items.subList(from, Math.min(items.size(), from + limit))) {
            out.add(item(v, me));
        }
        return Store.row("total", items.size(), "per_page", limit, "last_page", Math.max(1, (items.size() + limit - 1) / limit),
                "data", out);
    }

    /** True when the category is the one with that id or lies below it. */
    private static boolean under(Object cateId, String id) {
        for (Map<String, Object> c = Backend.db().get("category", cateId); c != null; c = Backend.db().get("category", c.get("pid"))) {
            if (Store.same(c.get("id"), id)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> item(Map<String, Object> v, Map<String, Object> me) {
        Map<String, Object> user = Backend.db().get("user", v.get("user_id"));
        Map<String, Object> cate = Backend.db().get("category", v.get("cate_id"));
        Object uid = v.get("user_id");
        boolean mine = me != null && Store.same(me.get("id"), uid);
        boolean friends = me != null && FollowRoutes.isFollow(me, uid) == 1 && FollowRoutes.isFollow(user, me.get("id")) == 1;
        Map<String, Object> out = Store.row("aid", v.get("id"), "live_id", v.get("id"), "type", v.get("type"), "user_id", uid,
                "user_nickname", user.get("user_nickname"), "head_img", FileRoutes.url(user.get("head_img")),
                "label", user.getOrDefault("label", ""), "cate_name", cate == null ? "" : cate.get("name"),
                "title", v.get("title"), "remark", v.get("remark"), "video_path", v.getOrDefault("video_path", ""),
                "thumb_image_url", FileRoutes.url(v.get("thumb_image")), "is_me", mine ? 1 : 0,
                "is_follow", FollowRoutes.isFollow(me, uid), "is_collection", GiftRoutes.collected(me, "video", v.get("id")) == null ? 0 : 1,
                "friend_label", friends ? "好友" : "", "comment_num", Backend.db().find("video_comment", "video_id", v.get("id")).size(),
                "collection_num", GiftRoutes.collects("video", v.get("id")),
                "live_date", v.getOrDefault("live_date", ""), "start_time", v.getOrDefault("start_time", ""),
                "end_time", v.getOrDefault("end_time", ""), "course_id", v.get("id"), "share_url", Backend.BASE + "share/video/" + v.get("id"));
        return out;
    }

    private static Map<String, Object> video(String id) {
        Map<String, Object> v = Backend.db().get("video", id);
        if (v == null) {
            throw Backend.fail("视频不存在");
        }
        return v;
    }

    /** sendVideo(title, cate_id, remark, video_path, type, thumb_image): a new video of the signed-in user. */
    private Object send(Req req) {
        Map<String, Object> me = req.user();
        check(req);
        Backend.db().insert("video", Store.row("user_id", me.get("id"), "cate_id", req.num("cate_id", 0), "title", req.str("title"),
                "remark", req.str("remark"), "video_path", req.str("video_path"), "thumb_image", req.str("thumb_image"),
                "type", 1, "create_time", GiftRoutes.now()));
        return null;
    }

    /** The checks of a new video or live notice: title, category and the uploaded video. */
    static void check(Req req) {
        if (req.str("title").trim().isEmpty()) {
            throw Backend.fail("请输入标题");
        }
        if (Backend.db().get("category", req.str("cate_id")) == null) {
            throw Backend.fail("请选择分类");
        }
        if (req.str("video_path").isEmpty()) {
            throw Backend.fail("请上传视频");
        }
    }

    /** onCollectVideo(id): collects the video, or drops it when already collected; data {"is_collection": 1 or 0}. */
    private Object collect(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> v = video(req.str("id"));
        Map<String, Object> c = GiftRoutes.collected(me, "video", v.get("id"));
        if (c != null) {
            Backend.db().delete("collect", c.get("id"));
            return Store.row("is_collection", 0);
        }
        Backend.db().insert("collect", Store.row("user_id", me.get("id"), "type", "video", "target_id", v.get("id"), "create_time", GiftRoutes.now()));
        return Store.row("is_collection", 1);
    }

    /** onRewardVideo(id, gift_id): the gift's price goes from the signed-in user's balance to the video's author. */
    private Object reward(Req req) {
        Map<String, Object> v = video(req.str("id"));
        GiftRoutes.reward(req.user(), req.str("gift_id"), v.get("user_id"), "video", v.get("id"));
        return null;
    }

    /** onVideoReply(id, pid, type, content): type "1" comments on video id, "2" answers comment pid. */
    private Object reply(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> v = video(req.str("id"));
        Object pid = 0;
        if ("2".equals(req.str("type"))) {
            Map<String, Object> c = Backend.db().get("video_comment", req.str("pid"));
            if (c == null || !Store.same(c.get("video_id"), v.get("id"))) {
                throw Backend.fail("评论不存在");
            }
            pid = c.get("id");
        }
        if (req.str("content").trim().isEmpty()) {
            throw Backend.fail("请输入回复内容");
        }
        Backend.db().insert("video_comment", Store.row("video_id", v.get("id"), "pid", pid, "user_id", me.get("id"),
                "content", req.str("content"), "create_time", GiftRoutes.now()));
        return null;
    }

    /**
     * getVideoReplyList(id, pid, type, page, limit, sort): type "1" the comments on video id, "2" the answers to
     * comment pid; newest first, or with sort "1" the most liked first; VideoCommentListBean.
     */
    private Object replies(Req req) {
        Map<String, Object> me = req.userOrNull();
        Object pid = "2".equals(req.str("type")) ? req.str("pid") : 0;
        List<Map<String, Object>> all = Backend.db().where("video_comment",
                c -> Store.same(c.get("video_id"), req.str("id")) && Store.same(c.get("pid"), pid));
        Comparator<Map<String, Object>> order = Comparator.comparing((Map<String, Object> c) -> (Integer) c.get("id")).reversed();
        if ("1".equals(req.str("sort"))) {
            order = Comparator.comparing((Map<String, Object> c) -> likes(c).size()).reversed().thenComparing(order);
        }
        all.sort(order);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : all) {
            Map<String, Object> u = Backend.db().get("user", c.get("user_id"));
            boolean liked = me != null && likes(c).stream().anyMatch(l -> Store.same(l.get("user_id"), me.get("id")));
            out.add(Store.row("id", c.get("id"), "user_id", u.get("id"), "user_nickname", u.get("user_nickname"),
                    "head_img", FileRoutes.url(u.get("head_img")), "content", c.get("content"), "create_time", c.get("create_time"),
                    "like_num", likes(c).size(), "is_like", liked ? 1 : 0, "is_follow", FollowRoutes.isFollow(me, u.get("id")),
                    "is_me", me != null && Store.same(me.get("id"), u.get("id")) ? 1 : 0));
        }
        return Store.page(out, req);
    }

    private static List<Map<String, Object>> likes(Map<String, Object> comment) {
        return Backend.db().find("video_comment_like", "comment_id", comment.get("id"));
    }

    /** onVideoPraise(id): likes the comment (its author is told, see MineRoutes), or takes the like back; data {"is_like": 1 or 0}. */
    private Object praise(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = Backend.db().get("video_comment", req.str("id"));
        if (c == null) {
            throw Backend.fail("评论不存在");
        }
        for (Map<String, Object> l : likes(c)) {
            if (Store.same(l.get("user_id"), me.get("id"))) {
                Backend.db().delete("video_comment_like", l.get("id"));
                return Store.row("is_like", 0);
            }
        }
        Backend.db().insert("video_comment_like", Store.row("user_id", me.get("id"), "comment_id", c.get("id")));
        MineRoutes.tell(c.get("user_id"), me, "like", null, "");
        return Store.row("is_like", 1);
    }
}
