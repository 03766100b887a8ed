/*
 * Part of the backend stand-in (see Backend): the home feed and the lists reached from it. Banners (table banner,
 * with a page each under banner/<id>), the message summary behind the unread badge, the course lists (发现 by
 * category and title, 推荐 by the user's interests, 关注 by followed teachers), 名师公开课, the teacher ranking and
 * the hot search words (table search: a word and how often it was searched).
 *
 * Table message holds what a user is told: {user_id, kind, type, type_name, content, link, is_read, create_time};
 * kind "system" (or none) is listed as a system message, kinds "invite", "comment", "reply" and "like" are only
 * counted while unread.
 *
 * A list path that is sent no limit answers pages of 20, the size that the screens sending one ask for.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5c94aa1a043e7", this::banners);
        Backend.on("banner/", this::bannerPage);
        Backend.on("v1/5f8eb1afc4a35", this::messagesHome);
        Backend.on("v1/5f97c4cb84871", this::courseLists);
        Backend.on("v1/5f99531396993", this::teacherCourseList);
        Backend.on("v1/5f991f95b9343", this::teacherList);
        Backend.on("v1/5f8a4067945fe", this::hotSearch);
    }

    /** getBannerList(typeid): List of BannerDataBean {thumb, href, name}. */
    private Object banners(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : Backend.db().find("banner", "typeid", req.str("typeid"))) {
            out.add(Store.row("thumb", FileRoutes.url(b.get("thumb")), "href", Backend.BASE + "banner/" + b.get("id"), "name", b.get("name")));
        }
        return out;
    }

    /** GET banner/<id>: the banner's page. */
    private Object bannerPage(Req req) {
        Map<String, Object> b = Backend.db().get("banner", req.path.substring("banner/".length()));
        String html = b == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + b.get("name") + "</title></head><body><h1>"
                + b.get("name") + "</h1><p>" + b.get("content") + "</p></body></html>";
        return Backend.bytes(html == null ? null : html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /**
     * getMyMessagesHome(limit, page): MyMessageHomeBean, the signed-in user's system messages newest first in pages
     * (system_new), the unread invite, comment, reply and like counts, and total_no_read_num over all of them.
     */
    private Object messagesHome(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> system = new ArrayList<>();
        Map<String, Integer> unread = new HashMap<>();
        int total = 0;
        for (Map<String, Object> m : Backend.db().find("message", "user_id", me.get("id"))) {
            String kind = m.get("kind") == null ? "system" : String.valueOf(m.get("kind"));
            boolean isRead = Store.same(m.get("is_read"), 1);
            if (!isRead) {
                unread.merge(kind, 1, Integer::sum);
                total++;
            }
            if (kind.equals("system")) {
                system.add(0, Store.row("aid", m.get("id"), "type", m.get("type"), "type_name", m.get("type_name"), "content", m.get("content"),
                        "link", String.valueOf(m.get("link") == null ? "" : m.get("link")), "create_time", m.get("create_time"), "is_read", isRead ? 1 : 0));
            }
        }
        return Store.row("total_no_read_num", String.valueOf(total), "system_new", page20(system, req),
                "invite_num", String.valueOf(unread.getOrDefault("invite", 0)), "comment_num", String.valueOf(unread.getOrDefault("comment", 0)),
                "reply_num", String.valueOf(unread.getOrDefault("reply", 0)), "like_num", String.valueOf(unread.getOrDefault("like", 0)));
    }

    /**
     * getCourseLists(type, cate_id, page, limit, title): CourseListBean, newest first. Type "1" every course (发现 and
     * search), "2" those in the user's interest categories (推荐; all when none are set), "3" those by teachers the
     * user follows (关注). cate_id (0 or none: all) takes the category and those below it; title what it contains.
     */
    private Object courseLists(Req req) {
        Map<String, Object> me = req.userOrNull();
        String type = req.str("type");
        String title = req.str("title").trim();
        List<String> interests = me == null ? List.of() : ids(me.get("interest"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : newestFirst("course")) {
            if (!inCategory(c.get("cate_id"), req.str("cate_id")) || !String.valueOf(c.get("title")).contains(title)) {
                continue;
            }
            if (type.equals("2") && !interests.isEmpty() && interests.stream().noneMatch(i -> inCategory(c.get("cate_id"), i))) {
                continue;
            }
            if (type.equals("3") && FollowRoutes.isFollow(me, c.get("user_id")) == 0) {
                continue;
            }
            out.add(courseRow(c, me));
        }
        if (!title.isEmpty() && req.num("page", 0) == 0) {
            Map<String, Object> word = Backend.db().one("search", "word", title);
            if (word == null) {
                Backend.db().insert("search", Store.row("word", title, "count", 1));
            } else {
                word.put("count", ((Number) word.get("count")).intValue() + 1);
            }
        }
        return page20(out, req);
    }

    /** getTeacherCourseList(cate_id, page, limit): TeacherCourseListBean, the free (public) courses, newest first. */
    private Object teacherCourseList(Req req) {
        Map<String, Object> me = req.userOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : newestFirst("course")) {
            if (Store.same(c.get("is_public"), 1) && inCategory(c.get("cate_id"), req.str("cate_id"))) {
                out.add(courseRow(c, me));
            }
        }
        return page20(out, req);
    }

    /** getTeacherList(user_nickname, limit, page): TeacherListBean, the teachers whose nickname contains it, most followed first. */
    private Object teacherList(Req req) {
        Map<String, Object> me = req.userOrNull();
        String name = req.str("user_nickname").trim();
        List<Map<String, Object>> teachers = Backend.db().where("user", u -> isTeacher(u) && String.valueOf(u.get("user_nickname")).contains(name));
        teachers.sort(Comparator.comparingInt((Map<String, Object> u) -> FollowRoutes.fans(u.get("id"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : teachers) {
            out.add(Store.row("id", u.get("id"), "user_nickname", u.get("user_nickname"), "head_img", FileRoutes.url(u.get("head_img")),
                    "label", label(u), "is_follow", FollowRoutes.isFollow(me, u.get("id"))));
        }
        return page20(out, req);
    }

    /** hotSearch: the ten words searched most. */
    private Object hotSearch(Req req) {
        List<Map<String, Object>> words = Backend.db().list("search");
        words.sort(Comparator.comparingInt((Map<String, Object> w) -> ((Number) w.get("count")).intValue()).reversed());
        List<String> out = new ArrayList<>();
        for (Map<String, Object> w : words.subList(0, Math.min(10, words.size()))) {
            out.add(String.valueOf(w.get("word")));
        }
        return out;
    }

    /** A course as the course list beans read it (CourseListBean.DataBean, TeacherCourseListBean.DataBean). */
    static Map<String, Object> courseRow(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> teacher = Backend.db().get("user", c.get("user_id"));
        Map<String, Object> cate = Backend.db().get("category", c.get("cate_id"));
        List<Map<String, Object>> sections = Backend.db().find("section", "course_id", c.get("id"));
        int minutes = 0;
        for (Map<String, Object> s : sections) {
            minutes += Math.max(0, minutes(s.get("end_time")) - minutes(s.get("start_time")));
        }
        return Store.row("id", c.get("id"), "type", c.get("type"), "title", c.get("title"), "cate_name", cate == null ? "" : cate.get("name"),
                "total_section", sections.size(), "total_time", minutes, "sign_time", c.get("sign_time"), "price", String.valueOf(c.get("price")),
                "residue_num", CourseDetailRoutes.residue(c), "teacher_id", c.get("user_id"),
                "user_nickname", teacher == null ? "" : teacher.get("user_nickname"), "head_img", teacher == null ? "" : FileRoutes.url(teacher.get("head_img")),
                "label", teacher == null ? "" : label(teacher), "is_me", me != null && Store.same(me.get("id"), c.get("user_id")) ? 1 : 0,
                "is_follow", FollowRoutes.isFollow(me, c.get("user_id")));
    }

    static boolean isTeacher(Map<String, Object> u) {
        return ProfileRoutes.authStatus(u) == 3;
    }

    private static String label(Map<String, Object> u) {
        return u.get("label") == null ? "" : String.valueOf(u.get("label"));
    }

    /** True when the category is the wanted one (none or 0: any) or lies below it. */
    static boolean inCategory(Object cateId, String wanted) {
        if (wanted.isEmpty() || wanted.equals("0")) {
            return true;
        }
        for (Map<String, Object> c = Backend.db().get("category", cateId); c != null; c = Backend.db().get("category", c.get("pid"))) {
            if (Store.same(c.get("id"), wanted)) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> newestFirst(String table) {
        List<Map<String, Object>> all = Backend.db().list(table);
        Collections.reverse(all);
        return all;
    }

    private static List<String> ids(Object joined) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(String.valueOf(joined == null ? "" : joined).split(","))) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static int minutes(Object hhmm) {
        String[] p = String.valueOf(hhmm).split(":");
        try {
            return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Store.page, with pages of 20 when the app sends no limit. */
    static Map<String, Object> page20(List<?> all, Req req) {
        if (req.num("limit", 0) <= 0) {
            req.fields.put("limit", "20");
        }
        return Store.page(all, req);
    }
}
