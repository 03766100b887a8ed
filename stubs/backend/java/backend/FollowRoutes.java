/*
 * Part of the backend stand-in (see Backend): following users. onFollow follows a user, or unfollows one already
 * followed; table "follow" holds {user_id (the follower), follow_id (the user followed), create_time}.
 */
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class FollowRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f9285e767282", this::onFollow);
    }

    /** onFollow(user_id): follows, or unfollows when already following; data {"is_follow": 1 or 0}. */
    private Object onFollow(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> other = Backend.db().get("user", req.str("user_id"));
        if (other == null) {
            throw Backend.fail("用户不存在");
        }
        if (Store.same(other.get("id"), me.get("id"))) {
            throw Backend.fail("不能关注自己");
        }
        Map<String, Object> f = find(me.get("id"), other.get("id"));
        if (f != null) {
            Backend.db().delete("follow", f.get("id"));
            return Store.row("is_follow", 0);
        }
        Backend.db().insert("follow", Store.row("user_id", me.get("id"), "follow_id", other.get("id"),
                "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return Store.row("is_follow", 1);
    }

    private static Map<String, Object> find(Object userId, Object followId) {
        for (Map<String, Object> f : Backend.db().find("follow", "user_id", userId)) {
            if (Store.same(f.get("follow_id"), followId)) {
                return f;
            }
        }
        return null;
    }

    /** 1 when the signed-in user (null: nobody) follows the user with that id, else 0. */
    static int isFollow(Map<String, Object> me, Object userId) {
        return me != null && find(me.get("id"), userId) != null ? 1 : 0;
    }

    /** How many users follow the user with that id. */
    static int fans(Object userId) {
        return Backend.db().find("follow", "follow_id", userId).size();
    }
}
