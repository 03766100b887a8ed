/*
 * Part of the backend stand-in (see Backend): one course and what a user does with it. Details, collect, trial,
 * sign-up and paying from the stored 同币 balance, the lessons (replay, live class, quiz answers, materials), a
 * teacher claiming a class course and the invited teachers' answers (collecting a course is GiftRoutes' onCollect).
 * Tables: course {type 1 live / 2 recorded / 3 class, user_id (the creator), cate_id, title, thumb_image (file id),
 * sign_up (most places), sign_down (fewest to open), sign_time, price, short_detail, content (image ids)}; section
 * {course_id, section_sort, title, start_time, end_time, is_free ("0": the trial lesson, as the launch screens send
 * it), status 0 not started / 1 replay / 2 live, video_url, group_id (the live room; none: the section's id), answer
 * (the running quiz's right answer), is_show}; section_file {section_id, title, thumb, url, is_datum}; course_order
 * {user_id, course_id, price, status 0 unpaid / 1 paid}; currency_log {user_id, is_add, change_money,
 * change_type_name, remark}; live_watch and live_answer {section_id, user_id, ...}; course_teacher, one row per
 * teacher invited to or claiming a class course {course_id, teacher_id, is_receive (0 not yet, 1 agreed, 2 refused,
 * 3 cancelled), is_confirm (the initiator's: 0 not yet, 1 accepted, 2 refused, 4 another accepted), claim (1: the
 * teacher claimed it uninvited)}.
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CourseDetailRoutes implements Backend.Routes {
    private static final String[] TYPE_NAMES = {"", "直播课", "录播课", "攒班课"};

    @Override
    public void register() {
        Backend.on("v1/5f9a26067c8c2", this::details);
        Backend.on("v1/5f9a6c62ea2d0", this::audition);
        Backend.on("v1/5f9a7b2fdbdd6", this::signUp);
        Backend.on("v1/5faa294169093", this::signUpDetails);
        Backend.on("v1/5f9a8aac1aee7", this::surePay);
        Backend.on("v1/5f9b6db454eeb", this::timeTable);
        Backend.on("v1/5fb5dd6ae609b", this::intoLive);
        Backend.on("v1/5fb4ffaacf08c", this::answer);
        Backend.on("v1/5fb51c9c64284", this::files);
        Backend.on("v1/5f9b8f15b7919", this::teacherSign);
        Backend.on("v1/5fab4f4cd022b", this::invitations);
        Backend.on("v1/5faa8c5f59b4d", this::agreeCourse);
        Backend.on("v1/5faa8ca28c9d5", this::cancelCourse);
    }

    /** getCourseDetails(id): CourseDetailsBean as the signed-in user (or nobody) sees it. */
    private Object details(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> c = course(req.str("id"));
        List<Map<String, Object>> secs = sections(c.get("id"));
        List<Map<String, Object>> sectionOut = new ArrayList<>();
        int minutes = 0;
        int audition = 0;
        for (Map<String, Object> s : secs) {
            sectionOut.add(Store.row("id", s.get("id"), "title", s.get("title"), "status", num(s.get("status")),
                    "group_id", room(s), "live_id", num(s.get("live_id"))));
            minutes += minutes(str(s.get("start_time")), str(s.get("end_time")));
            audition |= trial(s) ? 1 : 0;
        }
        List<Map<String, Object>> teachers = new ArrayList<>();
        if (num(c.get("type")) == 3) {
            for (Map<String, Object> t : Backend.db().find("course_teacher", "course_id", c.get("id"))) {
                if (num(t.get("is_receive")) == 1) {
                    teachers.add(teacher(t.get("teacher_id"), me));
                }
            }
        } else {
            teachers.add(teacher(c.get("user_id"), me));
        }
        int paid = paid(c);
        Map<String, Object> order = order(me, c);
        return Store.row("id", c.get("id"), "type", num(c.get("type")), "title", c.get("title"),
                "cate_name", cateName(c), "type_name", TYPE_NAMES[num(c.get("type")) % 4],
                "thumb_image_url", FileRoutes.url(c.get("thumb_image")), "short_detail", str(c.get("short_detail")),
                "content_img_url", FileRoutes.urls(str(c.get("content"))), "price", str(c.get("price")),
                "sign_up", num(c.get("sign_up")), "sign_down", num(c.get("sign_down")), "sign_time", str(c.get("sign_time")),
                "residue_num", String.valueOf(residue(c)),
                "insufficient", String.valueOf(Math.max(0, num(c.get("sign_down")) - paid)),
                "total_section", secs.size(), "total_time", minutes,
                "is_collection", GiftRoutes.collected(me, "6", c.get("id")) != null ? 1 : 0,
                "is_sign_order", order == null ? 0 : num(order.get("status")) == 1 ? 2 : 1,
                "is_audition", audition, "user_id", c.get("user_id"), "is_me", isMe(me, c.get("user_id")),
                "is_me_sign", me != null && row(c, me) != null && num(row(c, me).get("is_receive")) == 1 ? 1 : 0,
                "share_url", Backend.BASE + "share/course/" + c.get("id"), "teacher_arr", teachers, "section", sectionOut);
    }

    /** audition(id): the course's trial lesson, AuditionBean; status 0 means it can't be watched yet. */
    private Object audition(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = course(req.str("id"));
        List<Map<String, Object>> secs = sections(c.get("id"));
        for (Map<String, Object> s : secs) {
            if (trial(s)) {
                Map<String, Object> t = Backend.db().get("user", c.get("user_id"));
                return Store.row("status", num(s.get("status")), "is_show", s.get("is_show") == null ? 1 : num(s.get("is_show")),
                        "user_nickname", t.get("user_nickname"), "head_img", FileRoutes.url(t.get("head_img")),
                        "teacher_id", t.get("id"), "is_follow", isFollow(me, t.get("id")), "group_id", room(s),
                        "course_id", c.get("id"), "is_me", isMe(me, t.get("id")), "user_id", t.get("id"),
                        "video_url", str(s.get("video_url")), "id", s.get("id"),
                        "title", "第" + (secs.indexOf(s) + 1) + "讲", "introduction", s.get("title"));
            }
        }
        throw Backend.fail("该课程暂无试听");
    }

    /** signUp(id): an unpaid order for the course (the one there is, if any); {"order_id"}. */
    private Object signUp(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = course(req.str("id"));
        Map<String, Object> order = order(me, c);
        if (order == null) {
            if (residue(c) == 0) {
                throw Backend.fail("名额已满");
            }
            order = Backend.db().insert("course_order", Store.row("user_id", me.get("id"), "course_id", c.get("id"),
                    "price", money(c.get("price")).toPlainString(), "status", 0, "create_time", now()));
        }
        return Store.row("order_id", order.get("id"));
    }

    /** getSignUpDetails(id): SignDetailsBean of the user's order for the course; refused without one. */
    private Object signUpDetails(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = course(req.str("id"));
        Map<String, Object> order = order(me, c);
        if (order == null) {
            throw Backend.fail("请先报名");
        }
        Map<String, Object> t = Backend.db().get("user", c.get("user_id"));
        BigDecimal balance = money(me.get("user_virtual_money"));
        List<Map<String, Object>> secs = sections(c.get("id"));
        int minutes = 0;
        for (Map<String, Object> s : secs) {
            minutes += minutes(str(s.get("start_time")), str(s.get("end_time")));
        }
        return Store.row("cate_name", cateName(c), "title", c.get("title"), "type", num(c.get("type")),
                "total_section", secs.size(), "total_time", minutes, "sign_time", str(c.get("sign_time")),
                "head_img", FileRoutes.url(t.get("head_img")), "is_me", isMe(me, t.get("id")), "is_follow", isFollow(me, t.get("id")),
                "user_id", t.get("id"), "user_nickname", t.get("user_nickname"), "label", str(t.get("label")),
                "price", str(c.get("price")), "residue_num", residue(c),
                "user", Store.row("user_virtual_money", balance.toPlainString()),
                "is_buy", balance.compareTo(money(order.get("price"))) >= 0 ? 1 : 0, "order_id", order.get("id"));
    }

    /** surePay(id): pays the user's order from the 同币 balance, which must cover the price, while places are left. */
    private Object surePay(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> order = Backend.db().get("course_order", req.str("id"));
        if (order == null || !Store.same(order.get("user_id"), me.get("id"))) {
            throw Backend.fail("订单不存在");
        }
        if (num(order.get("status")) == 1) {
            throw Backend.fail("订单已支付");
        }
        Map<String, Object> c = course(String.valueOf(order.get("course_id")));
        if (residue(c) == 0) {
            throw Backend.fail("名额已满");
        }
        BigDecimal price = money(order.get("price"));
        BigDecimal balance = money(me.get("user_virtual_money"));
        if (balance.compareTo(price) < 0) {
            throw Backend.fail("同币余额不足，请先充值");
        }
        me.put("user_virtual_money", balance.subtract(price));
        order.put("status", 1);
        order.put("pay_time", now());
        Backend.db().insert("currency_log", Store.row("user_id", me.get("id"), "is_add", 0, "change_money", price.toPlainString(),
                "change_type_name", "购买课程", "remark", c.get("title"), "create_time", now()));
        return null;
    }

    /** getTimeTableDetails(course_id, section_id): TimeTableBean of a lesson the user may watch back. */
    private Object timeTable(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = course(req.str("course_id"));
        Map<String, Object> s = Backend.db().get("section", req.str("section_id"));
        if (s == null || !Store.same(s.get("course_id"), c.get("id"))) {
            throw Backend.fail("课时不存在");
        }
        mayWatch(me, c, s);
        return Store.row("id", s.get("id"), "user_id", c.get("user_id"), "is_me", isMe(me, c.get("user_id")),
                "is_follow", isFollow(me, c.get("user_id")), "video_url", str(s.get("video_url")));
    }

    /** intoLiveCourse(section_id): enters a lesson that is live now; IntoLiveCourseBean. */
    private Object intoLive(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> s = Backend.db().get("section", req.str("section_id"));
        if (s == null) {
            throw Backend.fail("课时不存在");
        }
        Map<String, Object> c = course(String.valueOf(s.get("course_id")));
        mayWatch(me, c, s);
        if (num(s.get("status")) != 2) {
            throw Backend.fail(num(s.get("status")) == 1 ? "直播已结束" : "直播未开始");
        }
        if (watcher(s.get("id"), me.get("id")) == null) {
            Backend.db().insert("live_watch", Store.row("section_id", s.get("id"), "user_id", me.get("id")));
        }
        Map<String, Object> t = Backend.db().get("user", c.get("user_id"));
        return Store.row("is_follow", isFollow(me, t.get("id")), "watch_user_num", Backend.db().find("live_watch", "section_id", s.get("id")).size(),
                "teacher_user_info", Store.row("user_nickname", t.get("user_nickname"), "head_img", FileRoutes.url(t.get("head_img")), "id", t.get("id")));
    }

    /** answerQuestion(group_id, answer): checks the answer to the quiz running in that live room; {"is_correct"}. */
    private Object answer(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> s = null;
        for (Map<String, Object> x : Backend.db().list("section")) {
            if (num(x.get("status")) == 2 && room(x).equals(req.str("group_id"))) {
                s = x;
            }
        }
        if (s == null) {
            throw Backend.fail("直播未开始");
        }
        if (str(s.get("answer")).isEmpty()) {
            throw Backend.fail("当前没有答题");
        }
        int right = letters(str(s.get("answer"))).equals(letters(req.str("answer"))) ? 1 : 0;
        Backend.db().insert("live_answer", Store.row("section_id", s.get("id"), "user_id", me.get("id"),
                "answer", req.str("answer"), "is_correct", right, "create_time", now()));
        return Store.row("is_correct", right);
    }

    /** getFileLists(section_id): the lesson's materials, DownLoadFileBean {url, thumb, title, is_datum}. */
    private Object files(Req req) {
        req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : Backend.db().find("section_file", "section_id", req.str("section_id"))) {
            out.add(Store.row("url", str(f.get("url")), "thumb", str(f.get("thumb")), "title", f.get("title"),
                    "is_datum", num(f.get("is_datum"))));
        }
        return out;
    }

    /** teacherSign(course_id): a teacher claims a class course, to teach it once the initiator accepts. */
    private Object teacherSign(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = course(req.str("course_id"));
        if (num(c.get("type")) != 3) {
            throw Backend.fail("只有攒班课可以领取");
        }
        if (!HomeRoutes.isTeacher(me)) {
            throw Backend.fail("只有认证老师才能领取课程");
        }
        if (Store.same(c.get("user_id"), me.get("id"))) {
            throw Backend.fail("不能领取自己发起的课程");
        }
        Map<String, Object> row = row(c, me);
        if (row != null && num(row.get("is_receive")) == 1) {
            throw Backend.fail("您已领取过该课程");
        }
        if (row == null) {
            Backend.db().insert("course_teacher", Store.row("course_id", c.get("id"), "teacher_id", me.get("id"),
                    "is_receive", 1, "is_confirm", 0, "claim", 1));
        } else {
            row.put("is_receive", 1);
        }
        return null;
    }

    /** getInvitaAnswerList(limit, page): the class courses the user was invited to teach, newest first; aid is the invitation's message. */
    private Object invitations(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Backend.db().find("course_teacher", "teacher_id", me.get("id"))) {
            Map<String, Object> c = Backend.db().get("course", r.get("course_id"));
            if (c == null || num(r.get("claim")) == 1) {
                continue;
            }
            Map<String, Object> from = Backend.db().get("user", c.get("user_id"));
            int minutes = 0;
            List<Map<String, Object>> secs = sections(c.get("id"));
            for (Map<String, Object> s : secs) {
                minutes += minutes(str(s.get("start_time")), str(s.get("end_time")));
            }
            out.add(0, Store.row("course_id", c.get("id"), "cate_name", cateName(c), "title", c.get("title"), "type", 3,
                    "total_section", secs.size(), "total_time", minutes, "sign_time", str(c.get("sign_time")),
                    "head_img", FileRoutes.url(from.get("head_img")), "is_me", isMe(me, from.get("id")),
                    "is_follow", isFollow(me, from.get("id")), "user_nickname", from.get("user_nickname"),
                    "label", str(from.get("label")), "user_id", from.get("id"), "price", str(c.get("price")),
                    "residue_num", residue(c), "is_receive", num(r.get("is_receive")), "aid", invitationMessage(me, c.get("id"))));
        }
        return Store.page(out, req);
    }

    /** The id of the system message (type 17, 邀请授课) that told me of the invitation to the course, or null. */
    private static Object invitationMessage(Map<String, Object> me, Object courseId) {
        for (Map<String, Object> m : Backend.db().find("message", "user_id", me.get("id"))) {
            if (Store.same(m.get("type"), 17) && Store.same(m.get("link"), courseId)) {
                return m.get("id");
            }
        }
        return null;
    }

    /** agreeCourse(course_id, type: "" agree, "1" refuse): answers an invitation not yet answered. */
    private Object agreeCourse(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> row = row(course(req.str("course_id")), me);
        if (row == null || num(row.get("claim")) == 1) {
            throw Backend.fail("您未被邀请讲授该课程");
        }
        if (num(row.get("is_receive")) != 0) {
            throw Backend.fail("该邀请已处理");
        }
        row.put("is_receive", "1".equals(req.str("type")) ? 2 : 1);
        return null;
    }

    /** cannelCourse(course_id): withdraws an agreed invitation, unless the initiator has accepted the teacher. */
    private Object cancelCourse(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> row = row(course(req.str("course_id")), me);
        if (row == null || num(row.get("is_receive")) != 1) {
            throw Backend.fail("您还未同意该邀请");
        }
        if (num(row.get("is_confirm")) == 1) {
            throw Backend.fail("发起人已同意，不能取消讲课");
        }
        row.put("is_receive", 3);
        return null;
    }

    // ---- shared lookups ----

    private static Map<String, Object> course(String id) {
        Map<String, Object> c = Backend.db().get("course", id);
        if (c == null) {
            throw Backend.fail("课程不存在");
        }
        return c;
    }

    private static List<Map<String, Object>> sections(Object courseId) {
        List<Map<String, Object>> l = Backend.db().find("section", "course_id", courseId);
        l.sort(Comparator.comparingInt(s -> num(s.get("section_sort"))));
        return l;
    }

    /** A creator may watch every lesson, a buyer too, anybody the trial; otherwise refused. */
    private static void mayWatch(Map<String, Object> me, Map<String, Object> c, Map<String, Object> s) {
        Map<String, Object> order = order(me, c);
        if (isMe(me, c.get("user_id")) == 0 && !trial(s) && (order == null || num(order.get("status")) != 1)) {
            throw Backend.fail(order == null ? "您还未报名" : "您还未购买");
        }
    }

    /** Places left: the most places less the paid sign-ups. */
    static int residue(Map<String, Object> c) {
        return Math.max(0, num(c.get("sign_up")) - paid(c));
    }

    private static boolean trial(Map<String, Object> s) {
        return "0".equals(str(s.get("is_free")));
    }

    /** The lesson's live room (IM group, TRTC room): its group_id, else its own id. */
    private static String room(Map<String, Object> s) {
        return s.get("group_id") == null || str(s.get("group_id")).isEmpty() ? str(s.get("id")) : str(s.get("group_id"));
    }

    private static int paid(Map<String, Object> c) {
        return Backend.db().where("course_order", o -> Store.same(o.get("course_id"), c.get("id")) && num(o.get("status")) == 1).size();
    }

    private static Map<String, Object> order(Map<String, Object> me, Map<String, Object> c) {
        for (Map<String, Object> o : me == null ? List.<Map<String, Object>>of() : Backend.db().find("course_order", "user_id", me.get("id"))) {
            if (Store.same(o.get("course_id"), c.get("id"))) {
                return o;
            }
        }
        return null;
    }

    /** The user's course_teacher row for the course, or null. */
    private static Map<String, Object> row(Map<String, Object> c, Map<String, Object> me) {
        for (Map<String, Object> r : Backend.db().find("course_teacher", "course_id", c.get("id"))) {
            if (Store.same(r.get("teacher_id"), me.get("id"))) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, Object> watcher(Object sectionId, Object userId) {
        for (Map<String, Object> r : Backend.db().find("live_watch", "section_id", sectionId)) {
            if (Store.same(r.get("user_id"), userId)) {
                return r;
            }
        }
        return null;
    }

    /** TeacherArrBean {teacher_id, user_nickname, head_img, is_follow}. */
    private static Map<String, Object> teacher(Object id, Map<String, Object> me) {
        Map<String, Object> t = Backend.db().get("user", id);
        return Store.row("teacher_id", t.get("id"), "user_nickname", t.get("user_nickname"),
                "head_img", FileRoutes.url(t.get("head_img")), "is_follow", isFollow(me, t.get("id")));
    }

    /** 1 when the user follows the other (table follow {user_id, follow_id}). */
    private static int isFollow(Map<String, Object> me, Object other) {
        return me != null && !Backend.db().where("follow", f -> Store.same(f.get("user_id"), me.get("id"))
                && Store.same(f.get("follow_id"), other)).isEmpty() ? 1 : 0;
    }

    private static int isMe(Map<String, Object> me, Object userId) {
        return me != null && Store.same(me.get("id"), userId) ? 1 : 0;
    }

    private static String cateName(Map<String, Object> c) {
        Map<String, Object> cate = Backend.db().get("category", c.get("cate_id"));
        return cate == null ? "" : str(cate.get("name"));
    }

    /** The letters of an answer in order, e.g. "C,A" and "A,C" both give "AC". */
    private static String letters(String answer) {
        char[] l = answer.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(l);
        return new String(l);
    }

    private static int minutes(String start, String end) {
        try {
            String[] a = start.split(":");
            String[] b = end.split(":");
            return Math.max(0, Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1]) - Integer.parseInt(a[0]) * 60 - Integer.parseInt(a[1]));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal money(Object v) {
        try {
            return new BigDecimal(str(v).trim()).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return new BigDecimal("0.00");
        }
    }

    static int num(Object v) {
        try {
            return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
