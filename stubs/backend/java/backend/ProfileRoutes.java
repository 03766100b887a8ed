/*
 * Part of the backend stand-in (see Backend): a user's profile page (getHomePage), as the Mine tab reads
 * it for the signed-in user (user_id "") and PersonHomeActivity for a given user; editing the profile and
 * the interests (changeUserInfo), the bound phone (changePhone, with an SMS code of type 4), the password
 * (changePwd), and the real-name and teacher certifications (tables "certification" and "teacher_auth", one
 * record per user_id, status 0 under review, 1 passed, 2 rejected: the review itself is the operators'
 * and happens outside the app). Follows are FollowRoutes' records; friends follow each other; found_num counts
 * the users find friends offers (SocialRoutes).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProfileRoutes implements Backend.Routes {
    private static final String[] PROFILE = {"user_nickname", "sex", "birth_year", "province", "introduction",
            "interest", "head_img", "introduction_img"};

    @Override
    public void register() {
        Backend.on("v1/5f92c867d264b", this::homePage);
        Backend.on("v1/5f8932e3cc558", this::changeUserInfo);
        Backend.on("v1/5d5f4c28b8636", this::changePhone);
        Backend.on("v1/5da9ab4c4c7af", this::changePwd);
        Backend.on("v1/5f896a1f5d567", this::certification);
        Backend.on("v1/5f8976d82def7", this::teacherAuth);
    }

    /**
     * getHomePage: HomePageBean; for user_id "" the signed-in user's, and null data when nobody is signed in. A section
     * the user hid from me (SettingRoutes.hidden) comes empty: no counts, level or introduction (sex, birth year, province, pictures).
     */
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
        Map<String, Object> page = Store.row("head_img", FileRoutes.url(user.get("head_img")), "user_nickname", user.get("user_nickname"),
                "auth_status", authStatus(user), "vip_name", TestRoutes.grade(id).get("vip_name"),
                "follow_num", follows, "fans_num", FollowRoutes.fans(id), "friend_num", friends, "found_num", SocialRoutes.others(user, "").size(),
                "is_follow", FollowRoutes.isFollow(me, id),
                "sex", Store.same(user.get("sex"), 1) ? "男" : Store.same(user.get("sex"), 2) ? "女" : null,
                "birth_year", user.get("birth_year"), "province", user.get("province"),
                "introduction_img_url", FileRoutes.urls((String) user.get("introduction_img")),
                "user_virtual_money", String.valueOf(user.get("user_virtual_money")));
        Object[][] sections = {{"attention", "follow_num", 0}, {"fans", "fans_num", 0}, {"friend", "friend_num", 0}, {"level", "vip_name", ""},
                {"introduction", "sex", ""}, {"introduction", "birth_year", ""}, {"introduction", "province", ""},
                {"introduction", "introduction_img_url", new ArrayList<>()}};
        for (Object[] s : sections) {
            if (SettingRoutes.hidden(user, me, (String) s[0])) {
                page.put((String) s[1], s[2]);
            }
        }
        return page;
    }

    /**
     * 1 not verified, 2 real name verified, 3 teacher: the user's auth_status when set, else 3 for the seed's
     * is_teacher users and a passed teacher certification, 2 for a passed real-name certification.
     */
    static int authStatus(Map<String, Object> user) {
        Object s = user.get("auth_status");
        if (s != null) {
            return Integer.parseInt(String.valueOf(s));
        }
        if (Store.same(user.get("is_teacher"), 1) || passed("teacher_auth", user)) {
            return 3;
        }
        return passed("certification", user) ? 2 : 1;
    }

    private static boolean passed(String table, Map<String, Object> user) {
        Map<String, Object> r = Backend.db().one(table, "user_id", user.get("id"));
        return r != null && Store.same(r.get("status"), 1);
    }

    /**
     * changeUserInfo: type "" reads, type "1" saves the fields sent non-empty (so the interests screen sends the
     * interest alone; introduction_img "99" stands for no pictures). Answers EditUserBean, "" for a field never set.
     */
    private Object changeUserInfo(Req req) {
        Map<String, Object> user = req.user();
        if ("1".equals(req.str("type"))) {
            for (String f : PROFILE) {
                String v = req.str(f);
                if (f.equals("interest")) {
                    v = v.replaceAll("^,+|,+$", "");
                }
                if (!v.isEmpty()) {
                    user.put(f, f.equals("introduction_img") && v.equals("99") ? "" : v);
                }
            }
        }
        Map<String, Object> out = Store.row();
        for (String f : PROFILE) {
            out.put(f, user.get(f) == null ? "" : String.valueOf(user.get(f)));
        }
        out.remove("interest");
        out.put("sex", ((String) out.get("sex")).matches("\\d+") ? Integer.parseInt((String) out.get("sex")) : 0);
        out.put("introduction_img_url", FileRoutes.urls((String) out.get("introduction_img")));
        out.put("head_img_url", FileRoutes.url(out.get("head_img")));
        return out;
    }

    /** changePhone (step 2): binds the new mobile with the code issued to it (type 4); no other user may hold it. */
    private Object changePhone(Req req) {
        Map<String, Object> user = req.user();
        String mobile = req.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw Backend.fail("请输入正确的手机号");
        }
        if (Backend.db().one("user", "mobile", mobile) != null) {
            throw Backend.fail("该手机号已注册");
        }
        AccountRoutes.useCode(mobile, "4", req.str("code"));
        user.put("mobile", mobile);
        return null;
    }

    /** changePwd: security_code the old password, password_code the new one, password its confirmation. */
    private Object changePwd(Req req) {
        Map<String, Object> user = req.user();
        if (!Backend.checkPassword(user, req.str("security_code"))) {
            throw Backend.fail("原密码错误");
        }
        if (req.str("password_code").isEmpty() || !req.str("password_code").equals(req.str("password"))) {
            throw Backend.fail("两次新密码不相同");
        }
        Backend.setPassword(user, req.str("password_code"));
        return null;
    }

    /**
     * onUserCertification: type "" reads the user's record (null data when none), type "1" submits name, ID number
     * and the three photos for review (refused while one is under review or has passed). UserCertificationBean.
     */
    private Object certification(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> c = Backend.db().one("certification", "user_id", user.get("id"));
        if ("1".equals(req.str("type"))) {
            if (c != null && (Store.same(c.get("status"), 0) || Store.same(c.get("status"), 1))) {
                throw Backend.fail(Store.same(c.get("status"), 0) ? "实名认证审核中" : "已通过实名认证");
            }
            String[][] need = {{"user_name", "请输入姓名"}, {"id_card", "请输入身份证号"}, {"front_image", "请选择身份证正面照片"},
                    {"reverse_image", "请选择身份证反面照片"}, {"hand_image", "请选择手持身份证照片"}};
            for (String[] n : need) {
                if (req.str(n[0]).isEmpty() || (n[0].endsWith("_image") && FileRoutes.url(req.str(n[0])).isEmpty())) {
                    throw Backend.fail(n[1]);
                }
            }
            if (c == null) {
                c = Backend.db().insert("certification", Store.row("user_id", user.get("id")));
            }
            for (String[] n : need) {
                c.put(n[0], n[0].endsWith("_image") ? (Object) Integer.valueOf(req.str(n[0])) : req.str(n[0]));
            }
            c.put("status", 0);
        }
        if (c == null) {
            return null;
        }
        Map<String, Object> out = Store.row("user_name", c.get("user_name"), "id_card", c.get("id_card"), "status", c.get("status"));
        for (String f : new String[]{"front_image", "reverse_image", "hand_image"}) {
            out.put(f, c.get(f));
            out.put(f + "_url", FileRoutes.url(c.get(f)));
        }
        return out;
    }

    /**
     * onTeacherAuth: type "" reads, type "1" submits the certificate (title, code, thumb: photo ids joined with ",")
     * for review, once the real name is verified. TeacherAuthBean {teacher_auth: null or the record}.
     */
    private Object teacherAuth(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> t = Backend.db().one("teacher_auth", "user_id", user.get("id"));
        if ("1".equals(req.str("type"))) {
            if (authStatus(user) < 2) {
                throw Backend.fail("请先完成实名认证");
            }
            if (t != null && (Store.same(t.get("status"), 0) || Store.same(t.get("status"), 1))) {
                throw Backend.fail(Store.same(t.get("status"), 0) ? "教师认证审核中" : "已通过教师认证");
            }
            if (req.str("title").isEmpty()) {
                throw Backend.fail("请输入证书名称");
            }
            if (req.str("code").isEmpty()) {
                throw Backend.fail("请输入证书编号");
            }
            if (FileRoutes.urls(req.str("thumb")).isEmpty()) {
                throw Backend.fail("请选择图片");
            }
            if (t == null) {
                t = Backend.db().insert("teacher_auth", Store.row("user_id", user.get("id")));
            }
            t.put("title", req.str("title"));
            t.put("code", req.str("code"));
            t.put("thumb", req.str("thumb"));
            t.put("status", 0);
        }
        if (t == null) {
            return Store.row("teacher_auth", null);
        }
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(t.get("thumb")).split(",")) {
            if (!FileRoutes.url(id.trim()).isEmpty()) {
                ids.add(id.trim());
            }
        }
        return Store.row("teacher_auth", Store.row("title", t.get("title"), "code", t.get("code"), "status", t.get("status"),
                "thumb_id_arr", ids, "thumb_arr", FileRoutes.urls((String) t.get("thumb"))));
    }
}
