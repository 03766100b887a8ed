/*
 * Part of the backend stand-in (see Backend): level tests (微记 question_type 1, 微测 question_type 2), their
 * grading against the right answers the seed's "test_question" table holds, points and the ten levels, the
 * wrong-answer book (records listed, deleted, corrected).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class TestRoutes implements Backend.Routes {
    /** The ten levels, from 1; each takes LEVEL_POINTS more points than the one before. */
    static final String[] LEVELS = {"童生", "秀才", "举人", "解元", "贡生", "会元", "进士", "探花", "榜眼", "状元"};
    static final int POINTS = 10;
    static final int LEVEL_POINTS = 100;
    static final int MAX_QUESTIONS = 10;

    @Override
    public void register() {
        Backend.on("v1/5f9009994e551", this::testData);
        Backend.on("v1/5f912b736f08b", this::answerEnd);
        Backend.on("v1/5f91493b57a96", this::wrongListsOrReason);
        Backend.on("v1/5f915094abc1b", this::deleteWrong);
        Backend.on("v1/5f913d1680c86", this::myGrade);
        Backend.on("v1/5f91434c03afb", req -> "<p>每答对一道测试题奖励" + POINTS + "积分，答错或超时不扣分。</p>"
                + "<p>每累计" + LEVEL_POINTS + "积分晋升一级。</p>");
        Backend.on("v1/5f9141995444f", this::levelRules);
    }

    /** getTestData: up to ten questions of the category (or below it), question_type and test_type, without their answers; null when none. */
    private Object testData(Req req) {
        List<Map<String, Object>> found = Backend.db().where("test_question", q ->
                under(q.get("cate_id"), req.str("cate_id")) && Store.same(q.get("question_type"), req.str("question_type"))
                        && (req.str("test_type").isEmpty() || Store.same(q.get("test_type"), req.str("test_type"))));
        if (found.isEmpty()) {
            return null;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : found.subList(0, Math.min(MAX_QUESTIONS, found.size()))) {
            out.add(Store.row("aid", q.get("id"), "cate_id", q.get("cate_id"), "type", q.get("type"), "problem", q.get("problem"),
                    "content", q.get("content"), "image", q.get("image"), "image_url", q.get("image_url"),
                    "answer_arr", q.get("answer_arr"), "answer_time", q.get("answer_time")));
        }
        return out;
    }

    /** True when the category is the wanted one or lies below it ("" wants any). */
    private static boolean under(Object cate, String wanted) {
        for (Object c = cate; c != null && !Store.same(c, 0); ) {
            if (wanted.isEmpty() || Store.same(c, wanted)) {
                return true;
            }
            Map<String, Object> row = Backend.db().get("category", c);
            c = row == null ? null : row.get("pid");
        }
        return false;
    }

    /**
     * getAnswerEnd: grades answer_arr ([{question_id, answer:[option indexes, -1 for none], ...}]) for the
     * signed-in user, keeps each answer, files each wrong one in the wrong-answer book (one record per
     * question, its answer replaced); AnswerEndBean.
     */
    private Object answerEnd(Req req) {
        Map<String, Object> user = req.user();
        JsonArray answers;
        try {
            answers = JsonParser.parseString(req.str("answer_arr")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw Backend.fail("答题数据有误");
        }
        List<String> badIds = new ArrayList<>();
        int right = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> q = a.has("question_id") ? Backend.db().get("test_question", a.get("question_id").getAsString()) : null;
            if (q == null) {
                throw Backend.fail("试题不存在");
            }
            TreeSet<Integer> chosen = new TreeSet<>();
            if (a.has("answer") && a.get("answer").isJsonArray()) {
                a.get("answer").getAsJsonArray().forEach(x -> chosen.add(x.getAsInt()));
            }
            chosen.remove(-1);
            boolean ok = chosen.equals(options(q.get("right_answer")));
            Backend.db().insert("test_answer", Store.row("user_id", user.get("id"), "question_id", q.get("id"), "right", ok));
            if (ok) {
                right++;
                continue;
            }
            String given = chosen.isEmpty() ? "-1" : String.join(",", chosen.stream().map(String::valueOf).toList());
            Map<String, Object> wrong = null;
            for (Map<String, Object> w : Backend.db().find("test_wrong", "user_id", user.get("id"))) {
                if (Store.same(w.get("question_id"), q.get("id"))) {
                    wrong = w;
                }
            }
            if (wrong == null) {
                wrong = Backend.db().insert("test_wrong", Store.row("user_id", user.get("id"), "question_id", q.get("id"),
                        "cate_id", q.get("cate_id"), "question_type", q.get("question_type"), "test_type", q.get("test_type")));
            }
            wrong.put("answer", given);
            badIds.add(String.valueOf(wrong.get("id")));
        }
        Map<String, Object> grade = grade(user.get("id"));
        return Store.row("bad_num", badIds.size(), "score", right * POINTS, "user_total_score", grade.get("score"),
                "bad_id", badIds, "user", Store.row("id", user.get("id"), "score", String.valueOf(grade.get("score")),
                        "vip", grade.get("vip"), "vip_name", grade.get("vip_name"), "answer_num", grade.get("answer_num"),
                        "bad_num", grade.get("bad_num"), "correct", grade.get("correct"), "next_vip_score", grade.get("next_vip_score")));
    }

    private static TreeSet<Integer> options(Object list) {
        TreeSet<Integer> out = new TreeSet<>();
        for (String s : String.valueOf(list).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(Integer.parseInt(s.trim()));
            }
        }
        return out;
    }

    /**
     * The user's standing from every answer kept: answer_num, bad_num, score (POINTS a right answer),
     * correct ("80%"), vip (level 1..10), vip_name, next_vip_score (points still needed for the next level, 0 at the top).
     */
    static Map<String, Object> grade(Object userId) {
        int all = 0;
        int right = 0;
        for (Map<String, Object> a : Backend.db().find("test_answer", "user_id", userId)) {
            all++;
            right += Boolean.TRUE.equals(a.get("right")) ? 1 : 0;
        }
        int score = right * POINTS;
        int vip = Math.min(LEVELS.length, score / LEVEL_POINTS + 1);
        return Store.row("answer_num", all, "bad_num", all - right, "score", score,
                "correct", (all == 0 ? 0 : Math.round(right * 100f / all)) + "%", "vip", vip, "vip_name", LEVELS[vip - 1],
                "next_vip_score", vip < LEVELS.length ? vip * LEVEL_POINTS - score : 0);
    }

    /** myGrade: the grade of user_id, or of the signed-in user when it is empty; MyGradeBean (null data when hidden from me). */
    private Object myGrade(Req req) {
        Object id = req.str("user_id").isEmpty() ? req.user().get("id") : req.str("user_id");
        if (Backend.db().get("user", id) == null) {
            throw Backend.fail("用户不存在");
        }
        if (SettingRoutes.hidden(Backend.db().get("user", id), req.userOrNull(), "level")) {
            return null;
        }
        return grade(Backend.db().get("user", id).get("id"));
    }

    /** getAddLevel: the promotion rules, HTML. */
    private Object levelRules(Req req) {
        StringBuilder s = new StringBuilder("<p>答对测试题获得积分，积分达到下列数值即晋级：</p><ul>");
        for (int i = 0; i < LEVELS.length; i++) {
            s.append("<li>").append(LEVELS[i]).append("：").append(i * LEVEL_POINTS).append("积分</li>");
        }
        return s.append("</ul>").toString();
    }

    /**
     * One path serves both: with a "reason" field submitReason(id, reason), else getWrongLists: the records
     * named by ids (a finished test's, whatever their category), or those of the category, type and test_type.
     */
    private Object wrongListsOrReason(Req req) {
        Map<String, Object> user = req.user();
        if (req.fields.containsKey("reason")) {
            Map<String, Object> wrong = ownWrong(user, req.str("id"));
            if (req.str("reason").trim().isEmpty()) {
                throw Backend.fail("请输入纠错原因");
            }
            Backend.db().insert("test_wrong_reason", Store.row("wrong_id", wrong.get("id"), "question_id", wrong.get("question_id"),
                    "user_id", user.get("id"), "reason", req.str("reason").trim()));
            return null;
        }
        List<String> ids = req.str("ids").isEmpty() ? null : Arrays.asList(req.str("ids").split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : Backend.db().find("test_wrong", "user_id", user.get("id"))) {
            if (ids != null ? ids.contains(String.valueOf(w.get("id"))) : under(w.get("cate_id"), req.str("cate_id"))
                    && (req.str("type").isEmpty() || Store.same(w.get("question_type"), req.str("type")))
                    && (req.str("test_type").isEmpty() || Store.same(w.get("test_type"), req.str("test_type")))) {
                Map<String, Object> q = Backend.db().get("test_question", w.get("question_id"));
                out.add(Store.row("id", w.get("id"), "answer", w.get("answer"), "question", Store.row("content", q.get("content"),
                        "right_answer", q.get("right_answer"), "image", q.get("image"), "image_url", q.get("image_url"),
                        "type", q.get("type"), "problem", q.get("problem"), "answer_arr", q.get("answer_arr"))));
            }
        }
        Collections.reverse(out);
        return Store.page(out, req);
    }

    /** deleteWrong: removes one of the signed-in user's wrong-answer records. */
    private Object deleteWrong(Req req) {
        Backend.db().delete("test_wrong", ownWrong(req.user(), req.str("id")).get("id"));
        return null;
    }

    private static Map<String, Object> ownWrong(Map<String, Object> user, String id) {
        Map<String, Object> w = Backend.db().get("test_wrong", id);
        if (w == null || !Store.same(w.get("user_id"), user.get("id"))) {
            throw Backend.fail("错题不存在");
        }
        return w;
    }
}
