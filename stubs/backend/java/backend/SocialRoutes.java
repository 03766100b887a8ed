/*
 * Part of the backend stand-in (see Backend): the signed-in user's follows, fans and friends (users followed who
 * follow back), all from FollowRoutes' records, newest first; find friends lists every other user. Each list is
 * narrowed to nicknames containing user_nickname and paged (page from 0, 20 a page unless a limit is sent).
 * shareFriends keeps a share in table "share" {user_id, share_id, share_user_id, type, create_time} and tells the
 * friend with a system message of type 17 + the share type (18 a video, 19 a question, 20, 21 and 22 a live, class
 * and recorded course), linking the shared item, as MyMessageActivity routes those types.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SocialRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f928f046d700", this::follows);
        Backend.on("v1/5f928c0758fd9", this::fans);
        Backend.on("v1/5f9d2a987ed35", this::friends);
        Backend.on("v1/5f938578470e1", this::find);
        Backend.on("v1/5fa3a61b55b44", this::share);
    }

    /** myFollow(user_nickname, limit, page): MyFollowBean rows {user_id, head_img_url, user_nickname, isFollow}. */
    private Object follows(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : linked(me, "user_id", "follow_id", req)) {
            Map<String, Object> r = person(u, "user_id");
            r.put("isFollow", true);
            out.add(r);
        }
        return HomeRoutes.page20(out, req);
    }

    /** myFansList: MyFansBean rows {fans_id, head_img_url, user_nickname, is_follow (whether I follow back)}. */
    private Object fans(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : linked(me, "follow_id", "user_id", req)) {
            Map<String, Object> r = person(u, "fans_id");
            r.put("is_follow", FollowRoutes.isFollow(me, u.get("id")));
            out.add(r);
        }
        return HomeRoutes.page20(out, req);
    }

    /** getMyFriendList: MyFriendBean rows {friend_id, head_img_url, user_nickname, isFollow}. */
    private Object friends(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : linked(me, "user_id", "follow_id", req)) {
            if (FollowRoutes.isFollow(u, me.get("id")) == 1) {
                Map<String, Object> r = person(u, "friend_id");
                r.put("isFollow", true);
                out.add(r);
            }
        }
        return HomeRoutes.page20(out, req);
    }

    /** findFriend: FindFriendBean rows {friend_id, head_img_url, user_nickname, is_follow}, every other user. */
    private Object find(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : others(me, req.str("user_nickname").trim())) {
            Map<String, Object> r = person(u, "friend_id");
            r.put("is_follow", FollowRoutes.isFollow(me, u.get("id")));
            out.add(r);
        }
        return HomeRoutes.page20(out, req);
    }

    /** The users other than me whose nickname contains the text. */
    static List<Map<String, Object>> others(Map<String, Object> me, String nickname) {
        return Backend.db().where("user", u -> !Store.same(u.get("id"), me.get("id"))
                && String.valueOf(u.get("user_nickname")).contains(nickname));
    }

    /** The users at the other end (theirs) of my follow records (mine names me), newest first, by nickname. */
    private static List<Map<String, Object>> linked(Map<String, Object> me, String mine, String theirs, Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : Backend.db().find("follow", mine, me.get("id"))) {
            Map<String, Object> u = Backend.db().get("user", f.get(theirs));
            if (u != null && String.valueOf(u.get("user_nickname")).contains(req.str("user_nickname").trim())) {
                out.add(0, u);
            }
        }
        return out;
    }

    private static Map<String, Object> person(Map<String, Object> u, String idKey) {
        return Store.row(idKey, u.get("id"), "head_img_url", FileRoutes.url(u.get("head_img")), "user_nickname", u.get("user_nickname"));
    }

    /** shareFriends(share_id, share_user_id, type "1" video, "2" question, "3" live, "4" class, "5" recorded course). */
    private Object share(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> friend = Backend.db().get("user", req.str("share_user_id"));
        if (friend == null || Store.same(friend.get("id"), me.get("id"))) {
            throw Backend.fail("请选择分享的好友");
        }
        int type = req.num("type", 0);
        if (type < 1 || type > 5) {
            throw Backend.fail("不支持分享该内容");
        }
        Map<String, Object> item = Backend.db().get(type == 1 ? "video" : type == 2 ? "question" : "course", req.str("share_id"));
        Backend.db().insert("share", Store.row("user_id", me.get("id"), "share_id", req.str("share_id"), "share_user_id", friend.get("id"),
                "type", type, "create_time", GiftRoutes.now()));
        Backend.db().insert("message", Store.row("user_id", friend.get("id"), "kind", "system", "type", 17 + type, "type_name", "好友分享",
                "content", me.get("user_nickname") + "分享给你" + (item == null ? "" : "：" + item.get("title")), "link", req.str("share_id"),
                "from_user_id", me.get("id"), "is_read", 0, "create_time", GiftRoutes.now()));
        return null;
    }
}
