/*
 * Part of the backend stand-in (see Backend): courses a teacher launches. Creating a live course (type 1) or a
 * class course (攒班课, type 3) with its sections, editing either, the preview (course notice: video and cover),
 * my launches (list, delete), and the teachers of a class course. Tables: "course" (as in the seed, plus
 * create_time, teacher_id = the accepted teacher, video_url and video_thumb = the preview), "section" (as in the
 * seed; is_free as the app sends it: "0" for the trial row), and "course_teacher": one row per teacher invited to
 * or claiming a class course {course_id, teacher_id, is_receive (the teacher's answer: 0 not yet, 1 agreed,
 * 2 refused, 3 cancelled), is_confirm (the initiator's: 0 not yet, 1 accepted, 2 refused, 4 another accepted)}; an
 * invited teacher is told with a system message (see HomeRoutes).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class LaunchRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f97c78abada9", req -> create(req, 1));
        Backend.on("v1/5f991773d45f4", req -> create(req, 3));
        Backend.on("v1/5fb76c079716b", this::edit);
        Backend.on("v1/5faa6f0b99d20", this::notice);
        Backend.on("v1/5f9fa40dde361", this::myLaunches);
        Backend.on("v1/5f9fde36a7089", this::delete);
        Backend.on("v1/5faa3cff4e032", this::teacherSigns);
        Backend.on("v1/5f9bbaddd809b", req -> decide(req, 1));
        Backend.on("v1/5faa808b3e6fc", req -> decide(req, 2));
    }

    /** creatLiveCourse / creatClassCourse: a teacher's new course with its sections; data: the course id. */
    private Object create(Req req, int type) {
        Map<String, Object> me = req.user();
        if (ProfileRoutes.authStatus(me) != 3) {
            throw Backend.fail(type == 1 ? "只有老师才能发布直播课" : "只有老师才能发布攒班课");
        }
        Map<String, Object> c = Store.row("type", type, "user_id", me.get("id"), "teacher_id", 0,
                "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        List<Map<String, Object>> sections = fill(c, req);
        List<Map<String, Object>> teachers = type == 3 ? invitees(req, me) : Collections.emptyList();
        if (type == 3 && teachers.isEmpty()) {
            throw Backend.fail("请邀请攒班老师");
        }
        Backend.db().insert("course", c);
        store(c, sections);
        for (Map<String, Object> t : teachers) {
            invite(c, t);
        }
        return String.valueOf(c.get("id"));
    }

    /** editLiveCourse (type "1" live, "3" class course): the owner's changes; sections replaced; data: the id. */
    private Object edit(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> c = own(me, req.str("id"));
        if (!Store.same(c.get("type"), req.str("type"))) {
            throw Backend.fail("课程类型不符");
        }
        Map<String, Object> changed = Store.row();
        List<Map<String, Object>> sections = fill(changed, req);
        List<Map<String, Object>> teachers = "3".equals(req.str("type")) ? invitees(req, me) : Collections.emptyList();
        c.putAll(changed);
        for (Map<String, Object> s : Backend.db().find("section", "course_id", c.get("id"))) {
            Backend.db().delete("section", s.get("id"));
        }
        store(c, sections);
        for (Map<String, Object> t : teachers) {
            if (teacherRow(c.get("id"), t.get("id")) == null) {
                invite(c, t);
            }
        }
        return String.valueOf(c.get("id"));
    }

    /** Checks and reads the course fields the create and edit forms share into c; returns the sections. */
    private static List<Map<String, Object>> fill(Map<String, Object> c, Req req) {
        if (req.str("title").trim().isEmpty()) {
            throw Backend.fail("请输入标题");
        }
        if (Backend.db().get("category", req.str("cate_id")) == null) {
            throw Backend.fail("请选择分类");
        }
        int up = req.num("sign_up", 0);
        int down = req.num("sign_down", 0);
        if (up <= 0 || down <= 0) {
            throw Backend.fail("人数要大于0");
        }
        if (down > up) {
            throw Backend.fail("下限人数不能超过上限人数");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(req.str("price").isEmpty() ? "0" : req.str("price").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw Backend.fail("请输入正确的学费");
        }
        if (price.signum() < 0) {
            throw Backend.fail("请输入正确的学费");
        }
        c.put("cate_id", req.num("cate_id", 0));
        c.put("title", req.str("title"));
        c.put("thumb_image", req.str("thumb_image"));
        c.put("sign_up", up);
        c.put("sign_down", down);
        c.put("sign_time", req.str("sign_time"));
        c.put("price", price.toPlainString());
        c.put("is_public", req.num("is_public", 0));
        c.put("short_detail", req.str("short_detail"));
        c.put("content", req.str("content"));
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray arr;
        try {
            arr = req.str("course_arr").isEmpty() ? new JsonArray() : JsonParser.parseString(req.str("course_arr")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw Backend.fail("课表格式错误");
        }
        if (arr.size() > 21) {
            throw Backend.fail("最多创建20讲");
        }
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            out.add(Store.row("section_sort", num(o, "section_sort"), "title", text(o, "title"), "live_date", text(o, "live_date"),
                    "start_time", text(o, "start_time"), "end_time", text(o, "end_time"), "is_free", num(o, "is_free"), "status", 0));
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void store(Map<String, Object> c, List<Map<String, Object>> sections) {
        for (Map<String, Object> s : sections) {
            s.put("course_id", c.get("id"));
            Backend.db().insert("section", s);
        }
    }

    /** The users whose ids the app joined in teacher_id (unknown ids and the initiator left out). */
    private static List<Map<String, Object>> invitees(Req req, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : req.str("teacher_id").split(",")) {
            Map<String, Object> u = Backend.db().get("user", id.trim());
            if (u != null && !Store.same(u.get("id"), me.get("id")) && !out.contains(u)) {
                out.add(u);
            }
        }
        return out;
    }

    /** Invites the teacher and tells them with a system message of type 17 (MyMessageActivity opens 邀请授课 on it). */
    private static void invite(Map<String, Object> c, Map<String, Object> teacher) {
        Backend.db().insert("course_teacher", Store.row("course_id", c.get("id"), "teacher_id", teacher.get("id"),
                "is_receive", 0, "is_confirm", 0));
        Map<String, Object> from = Backend.db().get("user", c.get("user_id"));
        Backend.db().insert("message", Store.row("user_id", teacher.get("id"), "kind", "system", "type", 17, "type_name", "邀请授课",
                "content", from.get("user_nickname") + "邀请你讲授攒班课：" + c.get("title"), "link", c.get("id"), "from_user_id",
                from.get("id"), "is_read", 0, "create_time", GiftRoutes.now()));
    }

    static Map<String, Object> teacherRow(Object courseId, Object teacherId) {
        for (Map<String, Object> r : Backend.db().find("course_teacher", "course_id", courseId)) {
            if (Store.same(r.get("teacher_id"), teacherId)) {
                return r;
            }
        }
        return null;
    }

    /** The course with that id if the user launched it, else refused. */
    private static Map<String, Object> own(Map<String, Object> me, String id) {
        Map<String, Object> c = Backend.db().get("course", id);
        if (c == null) {
            throw Backend.fail("课程不存在");
        }
        if (!Store.same(c.get("user_id"), me.get("id"))) {
            throw Backend.fail("这不是您发起的课程");
        }
        return c;
    }

    /** sendLiveCourseNotice(id, video_path, live_date, start_time, end_time, thumb_image): the course's preview. */
    private Object notice(Req req) {
        Map<String, Object> c = own(req.user(), req.str("id"));
        if (req.str("video_path").isEmpty()) {
            throw Backend.fail("请上传视频");
        }
        if (FileRoutes.url(req.str("thumb_image")).isEmpty()) {
            throw Backend.fail("请上传封面图");
        }
        c.put("video_url", req.str("video_path"));
        c.put("video_thumb", req.str("thumb_image"));
        return null;
    }

    /** getMyLaunchList(user_id, limit, page): the courses that user launched, newest first (MyLaunchBean); none when hidden from me. */
    private Object myLaunches(Req req) {
        List<Map<String, Object>> courses = Backend.db().find("course", "user_id", req.str("user_id"));
        Collections.reverse(courses);
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> user = Backend.db().get("user", req.str("user_id"));
        if (user != null && SettingRoutes.hidden(user, req.userOrNull(), "initiate")) {
            return Store.page(out, req);
        }
        for (Map<String, Object> c : courses) {
            Map<String, Object> u = Backend.db().get("user", c.get("user_id"));
            out.add(Store.row("id", c.get("id"), "type", c.get("type"), "cate_name", cateName(c), "title", c.get("title"),
                    "total_section", sections(c).size(), "total_time", minutes(c), "sign_time", c.get("sign_time"),
                    "head_img", FileRoutes.url(u.get("head_img")), "user_nickname", u.get("user_nickname"),
                    "label", u.get("label") == null ? "" : u.get("label"), "price", c.get("price"),
                    "residue_num", CourseDetailRoutes.residue(c), "teacher_id", c.get("teacher_id") == null ? 0 : c.get("teacher_id")));
        }
        return Store.page(out, req);
    }

    /** deleteMyLaunch / deleteMyWorks (ids joined with ","); type "3": the user's own courses, other types MineRoutes'. */
    private Object delete(Req req) {
        Map<String, Object> me = req.user();
        if (!"3".equals(req.str("type"))) {
            return MineRoutes.deleteWorks(req);
        }
        List<Map<String, Object>> doomed = new ArrayList<>();
        for (String id : req.str("ids").split(",")) {
            if (!id.trim().isEmpty()) {
                doomed.add(own(me, id.trim()));
            }
        }
        if (doomed.isEmpty()) {
            throw Backend.fail("请选择要删除的内容");
        }
        for (Map<String, Object> c : doomed) {
            for (String table : new String[]{"section", "course_teacher"}) {
                for (Map<String, Object> r : Backend.db().find(table, "course_id", c.get("id"))) {
                    Backend.db().delete(table, r.get("id"));
                }
            }
            Backend.db().delete("course", c.get("id"));
        }
        return null;
    }

    /** getTeacherSignList(id): the teachers who agreed to teach the class course, List of TeacherSignListBean. */
    private Object teacherSigns(Req req) {
        Map<String, Object> me = req.userOrNull();
        if (Backend.db().get("course", req.str("id")) == null) {
            throw Backend.fail("课程不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Backend.db().find("course_teacher", "course_id", req.str("id"))) {
            Map<String, Object> u = Backend.db().get("user", r.get("teacher_id"));
            if (u != null && Store.same(r.get("is_receive"), 1)) {
                out.add(Store.row("teacher_id", u.get("id"), "user_nickname", u.get("user_nickname"),
                        "head_img", FileRoutes.url(u.get("head_img")), "label", u.get("label") == null ? "" : u.get("label"),
                        "is_confirm", r.get("is_confirm"), "is_me", me != null && Store.same(me.get("id"), u.get("id")) ? 1 : 0));
            }
        }
        return out;
    }

    /** agreeTeacher (1) / refuseTeacher (2): the initiator's answer to a teacher who agreed to teach. */
    private Object decide(Req req, int answer) {
        Map<String, Object> c = own(req.user(), req.str("course_id"));
        Map<String, Object> row = teacherRow(c.get("id"), req.str("teacher_id"));
        if (row == null || !Store.same(row.get("is_receive"), 1)) {
            throw Backend.fail("该老师未报名");
        }
        if (!Store.same(row.get("is_confirm"), 0)) {
            throw Backend.fail("已处理过该老师");
        }
        row.put("is_confirm", answer);
        if (answer == 1) {
            for (Map<String, Object> r : Backend.db().find("course_teacher", "course_id", c.get("id"))) {
                if (r != row) {
                    r.put("is_confirm", 4);
                }
            }
            c.put("teacher_id", row.get("teacher_id"));
        }
        return null;
    }

    // ---- course figures other areas may show too ----

    static String cateName(Map<String, Object> c) {
        Map<String, Object> cate = Backend.db().get("category", c.get("cate_id"));
        return cate == null ? "" : (String) cate.get("name");
    }

    static List<Map<String, Object>> sections(Map<String, Object> c) {
        return Backend.db().find("section", "course_id", c.get("id"));
    }

    /** The minutes of all its sections (start to end). */
    static int minutes(Map<String, Object> c) {
        int sum = 0;
        for (Map<String, Object> s : sections(c)) {
            try {
                sum += (LocalTime.parse((String) s.get("end_time")).toSecondOfDay() - LocalTime.parse((String) s.get("start_time")).toSecondOfDay()) / 60;
            } catch (RuntimeException e) {
                // a section without times counts nothing
            }
        }
        return sum;
    }
}
