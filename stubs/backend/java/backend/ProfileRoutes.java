/*
 * Part of the backend stand-in (see Backend): a user's profile page (getHomePage), as the Mine tab reads
 * it for the signed-in user (user_id "") and PersonHomeActivity for a given user. Follows are FollowRoutes'
 * records; friends follow each other; found_num counts the users find friends offers (SocialRoutes).
 */
package backend;

import java.util.Map;

final class ProfileRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f92c867d264b", this::homePage);
    }

    /** getHomePage: HomePageBean; for user_id "" the signed-in user's, and null data when nobody is signed in. */
    private Object homePage(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> user = req.str("user_id").isEmpty() ? me : Backend.db().get("user", req.str("user_id"));
        if (user == null) {
            if (req.str("user_id").isEmpty()) {
                return null;
            }
            throw Backend.fail("用户不存在");
        }
        Object id = user.get("id");
        int follows = Backend.db().find("follow", "user_id", id).size();
        int friends = Backend.db().where("follow", f -> Store.same(f.get("user_id"), id)
                && FollowRoutes.isFollow(Backend.db().get("user", f.get("follow_id")), id) == 1).size();
        return Store.row("head_img", FileRoutes.url(user.get("head_img")), "user_nickname", user.get("user_nickname"),
                "auth_status", authStatus(user), "vip_name", "V" + (user.get("vip") == null ? 1 : user.get("vip")),
                "follow_num", follows, "fans_num", FollowRoutes.fans(id), "friend_num", friends, "found_num", SocialRoutes.others(user, "").size(),
                "is_follow", FollowRoutes.isFollow(me, id),
                "sex", user.get("sex"), "birth_year", user.get("birth_year"), "province", user.get("province"),
                "introduction_img_url", FileRoutes.urls((String) user.get("introduction_img")),
                "user_virtual_money", String.valueOf(user.get("user_virtual_money")));
    }

    /** 1 not verified, 2 real name verified, 3 teacher (the seed's is_teacher users unless set otherwise). */
    static int authStatus(Map<String, Object> user) {
        Object s = user.get("auth_status");
        if (s != null) {
            return Integer.parseInt(String.valueOf(s));
        }
        return Store.same(user.get("is_teacher"), 1) ? 3 : 1;
    }
}
