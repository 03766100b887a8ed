/*
 * Part of the backend stand-in (see Backend): what is a user's own, for the Mine screens and the home pages of others.
 * Collections are the "collect" records of GiftRoutes and VideoRoutes (list type "1" videos, "2" answers (collect
 * type "5"), "3" courses ("6")); works are the user's videos and live notices ("1"), answers ("2") and launched
 * courses ("3"); questions are those the user asked. Messages others' acts leave (see QuestionRoutes) are listed
 * here by kind: "comment" (评论我的: a comment on my answer or a reply to my comment), "reply" (回答我的: an answer
 * to my question) and "like" (赞我的: a praise of my question or comment, or of my video comment (see VideoRoutes)),
 * each linking the question (a video comment's like none). Lists come newest first, in pages from 0, 20 a page
 * unless a limit is sent; user_id "" means the signed-in user. A list its owner hid (SettingRoutes.hidden) has no
 * rows for others.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MineRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f9f73849774e", this::collections);
        Backend.on("v1/5f9fb46933d97", this::deleteCollections);
        Backend.on("v1/5f9d3587a28cd", this::works);
        Backend.on("v1/5f9f7dea69cb8", this::questions);
        Backend.on("v1/5f9fdc826b6dd", this::deleteQuestions);
        Backend.on("v1/5f9d16857d6e6", req -> told(req, "comment"));
        Backend.on("v1/5f9d097c3d9b8", req -> told(req, "reply"));
        Backend.on("v1/5f9d26a5c1e4c", this::praises);
    }

    /** Leaves the user a message of that kind from me, linking the question if any (none to oneself). */
    static void tell(Object toUserId, Map<String, Object> me, String kind, Object link, String content) {
        if (toUserId != null && !Store.same(toUserId, me.get("id"))) {
            Backend.db().insert("message", Store.row("user_id", toUserId, "kind", kind, "content", content, "link", link,
                    "from_user_id", me.get("id"), "is_read", 0, "create_time", GiftRoutes.now()));
        }
    }

    /** The user named by user_id, or the signed-in user when it is empty. */
    private static Map<String, Object> owner(Req req) {
        Map<String, Object> u = req.str("user_id").isEmpty() ? req.user() : Backend.db().get("user", req.str("user_id"));
        if (u == null) {
            throw Backend.fail("用户不存在");
        }
        return u;
    }

    private static String collectType(String listType) {
        switch (listType) {
            case "1":
                return "video";
            case "2":
                return "5";
            case "3":
                return "6";
            default:
                throw Backend.fail("不支持该类型");
        }
    }

    /** getMyCollectList(user_id, limit, page, type): MyCollectListBean; a row's id (and aid) is the collected item's. */
    private Object collections(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> user = owner(req);
        String type = collectType(req.str("type"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (SettingRoutes.hidden(user, me, "collection")) {
            return HomeRoutes.page20(out, req);
        }
        for (Map<String, Object> c : newestFirst(Backend.db().where("collect",
                c -> Store.same(c.get("user_id"), user.get("id")) && Store.same(c.get("type"), type)))) {
            Object id = c.get("target_id");
            if (type.equals("video") && Backend.db().get("video", id) != null) {
                out.add(video(Backend.db().get("video", id), me));
            } else if (type.equals("5") && Backend.db().get("answer", id) != null) {
                out.add(answer(Backend.db().get("answer", id), me));
            } else if (type.equals("6") && Backend.db().get("course", id) != null) {
                out.add(HomeRoutes.courseRow(Backend.db().get("course", id), me));
            }
        }
        return HomeRoutes.page20(out, req);
    }

    /** deleteMyCollect(ids, type): drops the signed-in user's collect records of those items. */
    private Object deleteCollections(Req req) {
        Map<String, Object> me = req.user();
        String type = collectType(req.str("type"));
        List<Map<String, Object>> doomed = new ArrayList<>();
        for (String id : ids(req)) {
            Map<String, Object> c = GiftRoutes.collected(me, type, id);
            if (c == null) {
                throw Backend.fail("收藏不存在");
            }
            doomed.add(c);
        }
        for (Map<String, Object> c : doomed) {
            Backend.db().delete("collect", c.get("id"));
        }
        return null;
    }

    /** getMyWorksList(user_id, limit, page, type): MyWorksListBean. */
    private Object works(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> user = owner(req);
        Object uid = user.get("id");
        List<Map<String, Object>> out = new ArrayList<>();
        if (SettingRoutes.hidden(user, me, "works")) {
            return HomeRoutes.page20(out, req);
        }
        switch (req.str("type")) {
            case "1":
                for (Map<String, Object> v : newestFirst(Backend.db().where("video", v -> Store.same(v.get("user_id"), uid)
                        && (Store.same(v.get("type"), 1) || Store.same(v.get("type"), 3))))) {
                    out.add(video(v, me));
                }
                break;
            case "2":
                for (Map<String, Object> a : newestFirst(Backend.db().find("answer", "user_id", uid))) {
                    out.add(answer(a, me));
                }
                break;
            case "3":
                for (Map<String, Object> c : newestFirst(Backend.db().find("course", "user_id", uid))) {
                    out.add(course(c, me));
                }
                break;
            default:
                throw Backend.fail("不支持该类型");
        }
        return HomeRoutes.page20(out, req);
    }

    /**
     * deleteMyWorks (the path it shares with deleteMyLaunch, served by LaunchRoutes, hands types "1" and "2" here):
     * the signed-in user's videos ("1") or answers ("2") with their comments and collect records.
     */
    static Object deleteWorks(Req req) {
        Map<String, Object> me = req.user();
        String table = "1".equals(req.str("type")) ? "video" : "2".equals(req.str("type")) ? "answer" : null;
        if (table == null) {
            throw Backend.fail("不支持删除该类型");
        }
        List<Map<String, Object>> doomed = new ArrayList<>();
        for (String id : ids(req)) {
            doomed.add(own(me, table, id));
        }
        for (Map<String, Object> r : doomed) {
            if (table.equals("video")) {
                drop("video_comment", "video_id", r.get("id"));
                dropCollects("video", r.get("id"));
            } else {
                dropAnswer(r);
            }
            Backend.db().delete(table, r.get("id"));
        }
        return null;
    }

    /** getMyQuestionList(user_id, limit, page): MyQuestionBean rows {aid, cate_name, title, remark, images_arr}. */
    private Object questions(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> user = owner(req);
        List<Map<String, Object>> out = new ArrayList<>();
        if (SettingRoutes.hidden(user, me, "question")) {
            return HomeRoutes.page20(out, req);
        }
        for (Map<String, Object> q : newestFirst(Backend.db().find("question", "user_id", user.get("id")))) {
            Map<String, Object> r = QuestionRoutes.questionFields(q, me);
            r.put("images_arr", QuestionRoutes.first(q.get("images")));
            out.add(r);
        }
        return HomeRoutes.page20(out, req);
    }

    /** deleteMyQuestion(ids): the signed-in user's questions with their answers. */
    private Object deleteQuestions(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> doomed = new ArrayList<>();
        for (String id : ids(req)) {
            doomed.add(own(me, "question", id));
        }
        for (Map<String, Object> q : doomed) {
            for (Map<String, Object> a : QuestionRoutes.answers(q)) {
                dropAnswer(a);
                Backend.db().delete("answer", a.get("id"));
            }
            Backend.db().where("praise", p -> Store.same(p.get("type"), 1) && Store.same(p.get("target_id"), q.get("id")))
                    .forEach(p -> Backend.db().delete("praise", p.get("id")));
            Backend.db().delete("question", q.get("id"));
        }
        return null;
    }

    /**
     * getCommentUsList / getAnswerUsList(limit, page): my messages of that kind whose question still exists, as
     * CommentUsListBean / AnswerUsListBean rows: the question's fields and counts (aid its id), with the sender's
     * user fields and the text (reply).
     */
    private Object told(Req req, String kind) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : messages(me, kind)) {
            Map<String, Object> q = Backend.db().get("question", m.get("link"));
            if (q != null) {
                Map<String, Object> r = QuestionRoutes.questionFields(q, me);
                QuestionRoutes.userFields(r, Backend.db().get("user", m.get("from_user_id")), me);
                r.put("reply", m.get("content"));
                r.put("create_time", m.get("create_time"));
                r.put("images_arr", QuestionRoutes.first(q.get("images")));
                r.put("adopt_num", 0);
                out.add(r);
            }
        }
        return HomeRoutes.page20(out, req);
    }

    /** getPraiseUsList(limit, page): PraiseUsListBean rows {head_img, user_nickname, create_time}; the page listed is read. */
    private Object praises(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> all = messages(me, "like");
        Map<String, Object> page = HomeRoutes.page20(all, req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : (List<?>) page.get("data")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            m.put("is_read", 1);
            Map<String, Object> u = Backend.db().get("user", m.get("from_user_id"));
            rows.add(Store.row("head_img", u == null ? "" : FileRoutes.url(u.get("head_img")), "user_nickname",
                    u == null ? "" : u.get("user_nickname"), "create_time", m.get("create_time")));
        }
        page.put("data", rows);
        return page;
    }

    private static List<Map<String, Object>> messages(Map<String, Object> me, String kind) {
        return newestFirst(Backend.db().where("message", m -> Store.same(m.get("user_id"), me.get("id")) && kind.equals(m.get("kind"))));
    }

    // ---- rows ----

    /** A video as the collect and works rows read it: VideoRoutes' item with its id, the cover also as thumb_image. */
    private static Map<String, Object> video(Map<String, Object> v, Map<String, Object> me) {
        Map<String, Object> r = VideoRoutes.item(v, me);
        r.put("id", v.get("id"));
        r.put("thumb_image", r.get("thumb_image_url"));
        return r;
    }

    /** An answer: its question's fields with the answerer's, aid and id the answer's, answer_id the question's. */
    private static Map<String, Object> answer(Map<String, Object> a, Map<String, Object> me) {
        Map<String, Object> q = Backend.db().get("question", a.get("question_id"));
        Map<String, Object> r = QuestionRoutes.questionFields(q, me);
        QuestionRoutes.userFields(r, Backend.db().get("user", a.get("user_id")), me);
        String image = QuestionRoutes.first(a.get("reply_images"));
        r.putAll(Store.row("aid", a.get("id"), "id", a.get("id"), "answer_id", q.get("id"), "remark", a.get("reply"),
                "comment_num", Backend.db().find("comment", "answer_id", a.get("id")).size(), "collect_num", GiftRoutes.collects("5", a.get("id")),
                "thumb_image_url", image.isEmpty() ? QuestionRoutes.first(q.get("images")) : image));
        return r;
    }

    /** A launched course with what its edit screens read back (MyWorksListBean.DataBean). */
    private static Map<String, Object> course(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> r = HomeRoutes.courseRow(c, me);
        List<Map<String, Object>> sections = new ArrayList<>(LaunchRoutes.sections(c));
        sections.sort(Comparator.comparingInt(s -> CourseDetailRoutes.num(s.get("section_sort"))));
        List<Map<String, Object>> section = new ArrayList<>();
        for (Map<String, Object> s : sections) {
            section.add(Store.row("is_free", s.get("is_free"), "title", s.get("title"), "live_date", s.get("live_date"),
                    "start_time", s.get("start_time"), "end_time", s.get("end_time")));
        }
        String intro = c.get("short_detail") == null ? "" : String.valueOf(c.get("short_detail"));
        r.putAll(Store.row("cate_id", c.get("cate_id"), "thumb_image", c.get("thumb_image"), "thumb_image_url", FileRoutes.url(c.get("thumb_image")),
                "sign_up", c.get("sign_up"), "sign_down", c.get("sign_down"), "short_detail", intro, "introduction", intro,
                "content", c.get("content") == null ? "" : c.get("content"), "content_img_arr", FileRoutes.urls((String) c.get("content")),
                "section", section));
        return r;
    }

    // ---- deleting ----

    /** The ids joined with ","; refused when none is given. */
    private static List<String> ids(Req req) {
        List<String> out = new ArrayList<>();
        for (String id : req.str("ids").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        if (out.isEmpty()) {
            throw Backend.fail("请选择要删除的内容");
        }
        return out;
    }

    /** The record if the user made it, else refused. */
    private static Map<String, Object> own(Map<String, Object> me, String table, String id) {
        Map<String, Object> r = Backend.db().get(table, id);
        if (r == null || !Store.same(r.get("user_id"), me.get("id"))) {
            throw Backend.fail("只能删除自己的内容");
        }
        return r;
    }

    /** Drops what hangs on an answer: its comments with their praises, and its collect records. */
    private static void dropAnswer(Map<String, Object> a) {
        for (Map<String, Object> c : Backend.db().find("comment", "answer_id", a.get("id"))) {
            Backend.db().where("praise", p -> Store.same(p.get("type"), 2) && Store.same(p.get("target_id"), c.get("id")))
                    .forEach(p -> Backend.db().delete("praise", p.get("id")));
            Backend.db().delete("comment", c.get("id"));
        }
        dropCollects("5", a.get("id"));
    }

    private static void dropCollects(String type, Object targetId) {
        Backend.db().where("collect", c -> Store.same(c.get("type"), type) && Store.same(c.get("target_id"), targetId))
                .forEach(c -> Backend.db().delete("collect", c.get("id")));
    }

    private static void drop(String table, String field, Object value) {
        for (Map<String, Object> r : Backend.db().find(table, field, value)) {
            Backend.db().delete(table, r.get("id"));
        }
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("id")).reversed());
        return rows;
    }
}
