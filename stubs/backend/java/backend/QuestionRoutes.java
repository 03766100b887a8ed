/*
 * Part of the backend stand-in (see Backend): questions and answers. Tables: "question" {user_id, cate_pid, title,
 * remark, images (uploaded image ids joined by ","), create_time}; "answer" {question_id, user_id, reply,
 * reply_images, create_time}; "comment" {answer_id, pid (0 on the answer, else the comment replied to), user_id,
 * content, create_time}; "praise" {user_id, type ("1" question, "2" comment), target_id, fans_user_id};
 * an invitation to answer is a message (see HomeRoutes) of kind "invite" linking the question, and an answer, a comment
 * or a praise tells the owner of what it is on with one of kind "reply", "comment" or "like" (see MineRoutes); "report" and
 * "bad_post" keep what the app sends. Lists come newest first, but answers, comments and replies oldest first unless sorted "1".
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class QuestionRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f8d383150ddf", this::questionList);
        Backend.on("v1/5f8d3425f21f3", this::sendQuestion);
        Backend.on("v1/5f8d40e3eb504", this::questionDetail);
        Backend.on("v1/5f8d4607ebe03", this::answerList);
        Backend.on("v1/5f8d4892c9125", this::sendAnswer);
        Backend.on("v1/5f8d4ce910a22", this::answerDetail);
        Backend.on("v1/5f8d4ffab913c", this::reply);
        Backend.on("v1/5f8d52a63c100", this::replyList);
        Backend.on("v1/5f8d5a538b905", this::praise);
        Backend.on("v1/5f8fd10137269", this::report);
        Backend.on("v1/5f8fd4cbcafe1", this::badPost);
        Backend.on("v1/5f9fc93fe39fe", this::invite);
        Backend.on("v1/5f9d1b8eb1922", this::invitedList);
        Backend.on("v1/5fa897a4a6a53", this::messageRead);
        Backend.on("v1/5f97fa26d4c79", this::friendList);
    }

    // ---- questions ----

    /** getQuestionLists(type "1" all, "2" most answered first, "3" of users I follow; cate_pid; title): QuestionListBean. */
    private Object questionList(Req req) {
        Map<String, Object> me = req.userOrNull();
        String type = req.str("type");
        String cate = req.str("cate_pid");
        String title = req.str("title");
        List<Map<String, Object>> all = Backend.db().where("question", q -> HomeRoutes.inCategory(q.get("cate_pid"), cate)
                && String.valueOf(q.get("title")).contains(title)
                && (!"3".equals(type) || (me != null && FollowRoutes.isFollow(me, q.get("user_id")) == 1)));
        all.sort(Comparator.comparing((Map<String, Object> q) -> "2".equals(type) ? answers(q).size() : 0)
                .thenComparing(q -> (Integer) q.get("id")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> q : all) {
            Map<String, Object> r = questionFields(q, me);
            r.put("images_arr", first(q.get("images")));
            r.put("is_reply", answers(q).isEmpty() ? 0 : 1);
            rows.add(r);
        }
        return Store.page(rows, req);
    }

    /** sendQuestion(title, cate_pid, remark, images, notice_ids): stores the question and invites the noticed users. */
    private Object sendQuestion(Req req) {
        Map<String, Object> me = req.user();
        if (req.str("title").trim().isEmpty()) {
            throw Backend.fail("请输入标题");
        }
        if (Backend.db().get("category", req.str("cate_pid")) == null) {
            throw Backend.fail("请选择分类");
        }
        Map<String, Object> q = Backend.db().insert("question", Store.row("user_id", me.get("id"), "cate_pid", Integer.valueOf(req.str("cate_pid")),
                "title", req.str("title"), "remark", req.str("remark"), "images", req.str("images"), "create_time", GiftRoutes.now()));
        invite(me, q, req.str("notice_ids"));
        return null;
    }

    /** getQuestionDetail(id): QuestionDetailBean. */
    private Object questionDetail(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> q = question(req.str("id"));
        Map<String, Object> r = questionFields(q, me);
        r.put("images_arr", FileRoutes.urls((String) q.get("images")));
        r.put("share_url", Backend.BASE + "share?question=" + q.get("id"));
        return r;
    }

    private static Map<String, Object> question(Object id) {
        Map<String, Object> q = Backend.db().get("question", id);
        if (q == null) {
            throw Backend.fail("问题不存在");
        }
        return q;
    }

    /** The question's text, category, counts and praise state with its asker's fields. */
    static Map<String, Object> questionFields(Map<String, Object> q, Map<String, Object> me) {
        Map<String, Object> cate = Backend.db().get("category", q.get("cate_pid"));
        Map<String, Object> r = Store.row("aid", q.get("id"), "cate_name", cate == null ? "" : cate.get("name"), "title", q.get("title"),
                "remark", q.get("remark"));
        userFields(r, Backend.db().get("user", q.get("user_id")), me);
        int comments = 0;
        int collects = 0;
        for (Map<String, Object> a : answers(q)) {
            comments += Backend.db().find("comment", "answer_id", a.get("id")).size();
            collects += GiftRoutes.collects("5", a.get("id"));
        }
        r.put("reply_num", answers(q).size());
        r.put("comment_num", comments);
        r.put("collect_num", collects);
        r.put("like_num", praises("1", q.get("id")).size());
        r.put("is_like", praised(me, "1", q.get("id")) == null ? 0 : 1);
        return r;
    }

    /** user_id, head_img, user_nickname, label, is_me, is_follow of the user, as me sees them. */
    static void userFields(Map<String, Object> r, Map<String, Object> user, Map<String, Object> me) {
        Object id = user == null ? 0 : user.get("id");
        r.put("user_id", id);
        r.put("head_img", user == null ? "" : FileRoutes.url(user.get("head_img")));
        r.put("user_nickname", user == null ? "" : user.get("user_nickname"));
        r.put("label", user == null || user.get("label") == null ? "" : user.get("label"));
        r.put("is_me", me != null && Store.same(me.get("id"), id) ? 1 : 0);
        r.put("is_follow", FollowRoutes.isFollow(me, id));
    }

    /** The URL of the first of the image ids, "" for none. */
    static String first(Object ids) {
        List<String> urls = FileRoutes.urls((String) ids);
        return urls.isEmpty() ? "" : urls.get(0);
    }

    // ---- answers ----

    static List<Map<String, Object>> answers(Map<String, Object> q) {
        return Backend.db().find("answer", "question_id", q.get("id"));
    }

    /** getAnswerLists(id: question, type "" oldest first / "1" newest first): AnswerListBean. */
    private Object answerList(Req req) {
        Map<String, Object> me = req.userOrNull();
        List<Map<String, Object>> all = answers(question(req.str("id")));
        if ("1".equals(req.str("type"))) {
            all.sort(Comparator.comparing((Map<String, Object> a) -> (Integer) a.get("id")).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : all) {
            Map<String, Object> r = Store.row("aid", a.get("id"), "reply", a.get("reply"), "reply_images", a.get("reply_images"),
                    "reply_images_arr", first(a.get("reply_images")), "comment_num", Backend.db().find("comment", "answer_id", a.get("id")).size(),
                    "collection_num", GiftRoutes.collects("5", a.get("id")), "create_time", a.get("create_time"));
            userFields(r, Backend.db().get("user", a.get("user_id")), me);
            rows.add(r);
        }
        return Store.page(rows, req);
    }

    /** sendAnswer(reply, reply_images, answer_id: the question). */
    private Object sendAnswer(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> q = question(req.str("answer_id"));
        if (req.str("reply").trim().isEmpty()) {
            throw Backend.fail("请输入回答内容");
        }
        Backend.db().insert("answer", Store.row("question_id", q.get("id"), "user_id", me.get("id"), "reply", req.str("reply"),
                "reply_images", req.str("reply_images"), "create_time", GiftRoutes.now()));
        MineRoutes.tell(q.get("user_id"), me, "reply", q.get("id"), req.str("reply"));
        return null;
    }

    /**
     * getAnswerDetail(id): AnswerDetailBean. "answer" holds the question (aid, text, counts, praise) with the
     * answerer's fields, "reply" the answer itself, "comment" its first three comments.
     */
    private Object answerDetail(Req req) {
        Map<String, Object> me = req.userOrNull();
        Map<String, Object> a = answer(req.str("id"));
        Map<String, Object> q = question(a.get("question_id"));
        Map<String, Object> head = questionFields(q, me);
        head.put("images_arr", FileRoutes.urls((String) q.get("images")));
        Map<String, Object> author = Backend.db().get("user", a.get("user_id"));
        userFields(head, author, me);
        List<Map<String, Object>> comments = comments(a, 0, me);
        Map<String, Object> reply = Store.row("is_collect", GiftRoutes.collected(me, "5", a.get("id")) == null ? 0 : 1,
                "user_nickname", author == null ? "" : author.get("user_nickname"), "reply", a.get("reply"),
                "reply_images_arr", FileRoutes.urls((String) a.get("reply_images")), "comment_num", comments.size());
        return Store.row("answer", head, "reply", reply, "comment", new ArrayList<>(comments.subList(0, Math.min(3, comments.size()))));
    }

    private static Map<String, Object> answer(Object id) {
        Map<String, Object> a = Backend.db().get("answer", id);
        if (a == null) {
            throw Backend.fail("回答不存在");
        }
        return a;
    }

    // ---- comments and replies ----

    /** The answer's comments under pid (0: on the answer itself), oldest first, as CommentListBean rows. */
    private static List<Map<String, Object>> comments(Map<String, Object> a, int pid, Map<String, Object> me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Backend.db().find("comment", "answer_id", a.get("id"))) {
            if (Store.same(c.get("pid"), pid)) {
                Map<String, Object> r = Store.row("aid", c.get("id"), "content", c.get("content"), "create_time", c.get("create_time"),
                        "like_num", praises("2", c.get("id")).size(), "is_like", praised(me, "2", c.get("id")) == null ? 0 : 1);
                userFields(r, Backend.db().get("user", c.get("user_id")), me);
                rows.add(r);
            }
        }
        return rows;
    }

    /** onReply(id: answer, pid, type "1" on the answer / "2" to the comment pid, content). */
    private Object reply(Req req) {
        Map<String, Object> me = req.user();
        Map<String, Object> a = answer(req.str("id"));
        int pid = 0;
        Object to = a.get("user_id");
        if ("2".equals(req.str("type"))) {
            Map<String, Object> c = Backend.db().get("comment", req.str("pid"));
            if (c == null || !Store.same(c.get("answer_id"), a.get("id"))) {
                throw Backend.fail("评论不存在");
            }
            pid = (Integer) c.get("id");
            to = c.get("user_id");
        }
        if (req.str("content").trim().isEmpty()) {
            throw Backend.fail("请输入回复内容");
        }
        Backend.db().insert("comment", Store.row("answer_id", a.get("id"), "pid", pid, "user_id", me.get("id"), "content", req.str("content"),
                "create_time", GiftRoutes.now()));
        MineRoutes.tell(to, me, "comment", a.get("question_id"), req.str("content"));
        return null;
    }

    /** getReplyList(id: answer, pid, type "1" comments / "2" replies to pid, page, limit, sort "1" newest first): CommentListBean. */
    private Object replyList(Req req) {
        List<Map<String, Object>> rows = comments(answer(req.str("id")), "2".equals(req.str("type")) ? req.num("pid", -1) : 0, req.userOrNull());
        if ("1".equals(req.str("sort"))) {
            rows.sort(Comparator.comparing((Map<String, Object> r) -> (Integer) r.get("aid")).reversed());
        }
        return Store.page(rows, req);
    }

    // ---- praise ----

    private static List<Map<String, Object>> praises(String type, Object targetId) {
        return Backend.db().where("praise", p -> Store.same(p.get("type"), type) && Store.same(p.get("target_id"), targetId));
    }

    private static Map<String, Object> praised(Map<String, Object> me, String type, Object targetId) {
        for (Map<String, Object> p : praises(type, targetId)) {
            if (me != null && Store.same(p.get("user_id"), me.get("id"))) {
                return p;
            }
        }
        return null;
    }

    /** onPraise(id, type "1" question / "2" comment, fans_user_id): praises, or withdraws a praise. */
    private Object praise(Req req) {
        Map<String, Object> me = req.user();
        String type = req.str("type");
        String table = "1".equals(type) ? "question" : "2".equals(type) ? "comment" : null;
        if (table == null || Backend.db().get(table, req.str("id")) == null) {
            throw Backend.fail("点赞的内容不存在");
        }
        Map<String, Object> p = praised(me, type, req.str("id"));
        if (p != null) {
            Backend.db().delete("praise", p.get("id"));
            return Store.row("is_like", 0);
        }
        Backend.db().insert("praise", Store.row("user_id", me.get("id"), "type", type, "target_id", req.str("id"),
                "fans_user_id", req.str("fans_user_id"), "create_time", GiftRoutes.now()));
        Map<String, Object> target = Backend.db().get(table, req.str("id"));
        MineRoutes.tell(target.get("user_id"), me, "like", table.equals("question") ? target.get("id") : answer(target.get("answer_id")).get("question_id"), "");
        return Store.row("is_like", 1);
    }

    // ---- reports and bad reviews ----

    /** sendReport(report_id, report_user_id, type ("4" a comment on an answer or a video), reason). */
    private Object report(Req req) {
        Map<String, Object> me = req.user();
        if (req.str("reason").trim().isEmpty()) {
            throw Backend.fail("请输入举报原因");
        }
        Backend.db().insert("report", Store.row("user_id", me.get("id"), "report_id", req.str("report_id"), "report_user_id",
                req.str("report_user_id"), "type", req.str("type"), "reason", req.str("reason"), "create_time", GiftRoutes.now()));
        return null;
    }

    /** sendBadPost(bad_id, bad_user_id, reason, type). */
    private Object badPost(Req req) {
        Map<String, Object> me = req.user();
        if (req.str("reason").isEmpty()) {
            throw Backend.fail("请输入差评内容");
        }
        Backend.db().insert("bad_post", Store.row("user_id", me.get("id"), "bad_id", req.str("bad_id"), "bad_user_id", req.str("bad_user_id"),
                "reason", req.str("reason"), "type", req.str("type"), "create_time", GiftRoutes.now()));
        return null;
    }

    // ---- invitations to answer ----

    /** questionInvitation(id: question, ids): invites each user once. */
    private Object invite(Req req) {
        Map<String, Object> me = req.user();
        if (req.str("ids").isEmpty()) {
            throw Backend.fail("请选择邀请的人");
        }
        invite(me, question(req.str("id")), req.str("ids"));
        return null;
    }

    private static void invite(Map<String, Object> me, Map<String, Object> q, String ids) {
        for (String id : ids.split(",")) {
            Map<String, Object> user = Backend.db().get("user", id.trim());
            if (user == null || Store.same(user.get("id"), me.get("id"))) {
                continue;
            }
            if (invitations(user).stream().noneMatch(m -> Store.same(m.get("link"), q.get("id")))) {
                Backend.db().insert("message", Store.row("user_id", user.get("id"), "kind", "invite", "type_name", "邀请回答",
                        "content", me.get("user_nickname") + "邀请你回答：" + q.get("title"), "link", q.get("id"), "from_user_id", me.get("id"),
                        "is_read", 0, "create_time", GiftRoutes.now()));
            }
        }
    }

    /** The user's messages of kind "invite" that link a question. */
    private static List<Map<String, Object>> invitations(Map<String, Object> user) {
        return Backend.db().where("message", m -> Store.same(m.get("user_id"), user.get("id")) && "invite".equals(m.get("kind"))
                && Backend.db().get("question", m.get("link")) != null);
    }

    /**
     * getInvitaUsList(limit, page): the questions I am invited to answer, newest first, InvitationUsListBean; aid and
     * answer_id are the question's id, user_* its asker's.
     */
    private Object invitedList(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> mine = invitations(me);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Map<String, Object> q = Backend.db().get("question", mine.get(i).get("link"));
            if (q != null) {
                Map<String, Object> r = questionFields(q, me);
                r.put("answer_id", q.get("id"));
                r.put("images_arr", first(q.get("images")));
                r.put("create_time", mine.get(i).get("create_time"));
                r.put("adopt_num", 0);
                r.put("is_me_reply", answers(q).stream().anyMatch(a -> Store.same(a.get("user_id"), me.get("id"))) ? 1 : 0);
                rows.add(r);
            }
        }
        return Store.page(rows, req);
    }

    /**
     * onMessageRead(id): the signed-in user's system message with that id is read, and so are the messages of other
     * kinds that link that id (the rows of those lists carry the linked item's id).
     */
    private Object messageRead(Req req) {
        Map<String, Object> me = req.user();
        for (Map<String, Object> m : Backend.db().find("message", "user_id", me.get("id"))) {
            boolean system = m.get("kind") == null || "system".equals(m.get("kind"));
            if (Store.same(system ? m.get("id") : m.get("link"), req.str("id"))) {
                m.put("is_read", 1);
            }
        }
        return null;
    }

    /** getFriendList(user_nickname, page, limit): users I follow who follow me, FriendListBean. */
    private Object friendList(Req req) {
        Map<String, Object> me = req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : Backend.db().list("user")) {
            if (FollowRoutes.isFollow(me, u.get("id")) == 1 && FollowRoutes.isFollow(u, me.get("id")) == 1
                    && String.valueOf(u.get("user_nickname")).contains(req.str("user_nickname"))) {
                rows.add(Store.row("id", u.get("id"), "user_nickname", u.get("user_nickname"), "head_img", FileRoutes.url(u.get("head_img")),
                        "label", u.get("label") == null ? "" : u.get("label"), "isFollow", true));
            }
        }
        return Store.page(rows, req);
    }
}
