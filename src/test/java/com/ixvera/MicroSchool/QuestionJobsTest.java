/*
 * Robolectric tests that drive the question-and-answer screens end to end, from browsing and
 * asking to answering, gifting, commenting, reporting and following invitations. Each test first
 * calls AppFlow.backend(), then adds its own rows through backend.Backend. It usually signs in a
 * fresh user and moves through the real activities, fragments and popups. Because the app loads
 * its data asynchronously, every step waits with AppFlow.runUntil on a visible condition. The test
 * then checks toasts, started intents and the rows the backend holds. The private helpers build on
 * each other: openQuestions leads to openQuestion, which leads to openAnswer, and view, item, page
 * and list locate the widgets along the way.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.pop.QuestionTypPop;
import com.ixvera.MicroSchool.pop.RewardFailPop;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.pop.SurePublishPop;
import com.ixvera.MicroSchool.view.mine.activity.InvitationUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;
import com.ixvera.MicroSchool.view.mine.fragment.InvitationAnswerFragment;
import com.ixvera.MicroSchool.view.question.Activity.AllCommentActivity;
import com.ixvera.MicroSchool.view.question.Activity.AllReplyActivity;
import com.ixvera.MicroSchool.view.question.Activity.AnswerActivity;
import com.ixvera.MicroSchool.view.question.Activity.AnswerDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.BadPostActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.ReportActivity;
import com.ixvera.MicroSchool.view.question.Fragment.QuestionAttentionFragment;
import com.ixvera.MicroSchool.view.question.Fragment.PutQuestionFragment;
import com.ixvera.MicroSchool.view.question.Fragment.QuestionFindFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Questions and answers (J20 to J27). */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {

    @After
    public void closeWindows() {
        AppFlow.closeWindows();
    }

    /** J20: 推荐 lists the most answered first, 发现 filters by category, following an asker fills 关注, a row opens the question. */
    @Test
    public void browseQuestions() {
        // Comes before any sign-in or insert in every test; all backend.Backend calls below depend
        // on it.
        AppFlow.backend();
        // signIn registers this mobile as a new user, so me is a fresh id that later identifies
        // this user's follow rows.
        int me = signIn("13900000010");
        // The new question is by user 1 in category 2 and has no answers. The assertion below
        // expects the other listed question, which shows one answer, to be placed above it.
        int english = backend.Backend.insert("question", row("user_id", 1, "cate_pid", 2, "title", "英语时态怎么记", "remark", "", "images", ""));
        QuestionActivity questions = openQuestions();
        View recommended = page(questions, QuestionAttentionFragment.class, 0);
        // list() resolves to whichever list id this page uses; two child rows means the new
        // question plus one question already in the backend.
        AppFlow.runUntil(() -> list(recommended).getChildCount() == 2);
        List<String> shown = AppFlow.texts(recommended);
        // The row order is compared through index positions in the flattened text list: the
        // question showing one answer must come before the one showing none.
        assertTrue(shown.indexOf("【数学】一元二次方程的判别式怎么用？") < shown.indexOf("【英语】英语时态怎么记"));
        assertTrue(shown.containsAll(List.of("小林", "1回答", "王老师", "数学名师", "暂无回答")));

        // Tab 0 of the title bar leads to the find page; tab 2, used further down, leads to the
        // followed page.
        tab(questions.findViewById(R.id.tablayout_title), 0);
        View find = page(questions, QuestionFindFragment.class, 0);
        SmartRefreshLayout refresh = find.findViewById(R.id.srf_list);
        // Also waits for the refresh layout to settle, so the next click does not land while a
        // load is still running.
        AppFlow.runUntil(() -> list(find).getChildCount() == 2 && AppFlow.atRest(refresh));
        // Tapping the title bar opens the category popup; choosing a category reloads the list
        // with just that category and shows the name in tv_all.
        AppFlow.click(find, R.id.rlyt_title);
        AppFlow.runUntil(() -> AppFlow.popup() != null);
        view(AppFlow.popup().getContentView(), "英语").performClick();
        AppFlow.runUntil(() -> list(find).getChildCount() == 1 && AppFlow.texts(find).contains("【英语】英语时态怎么记"));
        assertEquals("英语", ((TextView) find.findViewById(R.id.tv_all)).getText().toString());

        // The row's avatar follows the asker; the test waits for the badge icon to change before
        // checking the toast and the follow row.
        list(find).getChildAt(0).findViewById(R.id.civ_collection_image).performClick();
        AppFlow.runUntil(() -> icon(list(find).getChildAt(0).findViewById(R.id.iv_collection_choose)) == R.mipmap.icon_select_yes);
        assertEquals("关注成功", toast());
        // Exactly one follow row from me to user 1, so a single tap adds no duplicate.
        assertEquals(1, backend.Backend.rows("follow").stream().filter(f -> f.get("user_id").equals(me) && f.get("follow_id").equals(1)).count());

        tab(questions.findViewById(R.id.tablayout_title), 2);
        // The recommended and followed pages share a fragment class; index 1 picks the second
        // instance of it.
        View followed = page(questions, QuestionAttentionFragment.class, 1);
        AppFlow.runUntil(() -> list(followed).getChildCount() == 1 && AppFlow.texts(followed).contains("【英语】英语时态怎么记"));
        list(followed).getChildAt(0).performClick();
        // getNextStartedActivity hands back the intent the row click started; the id extra is a
        // String, hence String.valueOf on the inserted int id.
        Intent detail = shadowOf(questions).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(english), detail.getStringExtra("id"));
    }

    /** J21: the 提问 tab checks title and category, takes a picked image and an invited friend, publishes and clears. */
    @Test
    public void askQuestion() throws Exception {
        AppFlow.backend();
        // Mutual follows make user 1 a friend, so he appears in the invitation popup's first list.
        int me = signIn("13900000011");
        befriend(me, 1);
        MainActivity main = AppFlow.launch();
        // Tab 1 of the main bar holds the ask page.
        tab(main.findViewById(R.id.tl_main), 1);
        View ask = page(main, PutQuestionFragment.class, 0);
        // Validation runs in order: with both fields empty only the title error appears, and the
        // category error only shows once a title is set.
        AppFlow.click(ask, R.id.tv_send_question);
        assertEquals("请输入标题", toast());
        ((TextView) ask.findViewById(R.id.edt_title)).setText("勾股定理有几种证法？");
        AppFlow.click(ask, R.id.tv_send_question);
        assertEquals("请选择分类", toast());
        AppFlow.click(ask, R.id.tv_choose);
        AppFlow.runUntil(() -> AppFlow.popup() instanceof QuestionTypPop);
        view(AppFlow.popup().getContentView(), "数学").performClick();
        assertEquals("数学", ((TextView) ask.findViewById(R.id.tv_choose)).getText().toString());
        ((TextView) ask.findViewById(R.id.edt_question)).setText("课本上只有一种");

        // Adding an image starts the picture selector. The test then hands back one picked file as
        // the result, much as the selector would.
        AppFlow.click(ask, R.id.tv_add_image);
        File jpg = File.createTempFile("pick", ".jpg");
        // Four bytes are written so that the size of the uploaded data can be checked exactly
        // further down.
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia picked = new LocalMedia();
        picked.setPath(jpg.getPath());
        picked.setRealPath(jpg.getPath());
        picked.setMimeType("image/jpeg");
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // putIntentResult packs the picked media into a result intent, which is delivered to the
        // activity with RESULT_OK.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        assertEquals(1, ((RecyclerView) ask.findViewById(R.id.crlv_add_image)).getAdapter().getItemCount());

        // invitationPop waits until the friends list has finished loading before the teacher is
        // searched for by text.
        View invite = invitationPop(ask, R.id.llyt_bootom);
        AppFlow.runUntil(() -> view(invite, "王老师") != null);
        item(invite.findViewById(R.id.rlv_teacher), "王老师").performClick();
        AppFlow.click(invite, R.id.tv_sure);
        assertEquals("王老师", ((TextView) ask.findViewById(R.id.tv_invitation_name)).getText().toString());

        // Publishing shows a success toast and a confirmation popup, and it empties the title
        // field.
        AppFlow.click(ask, R.id.tv_send_question);
        AppFlow.runUntil(() -> "发布问题成功".equals(toast()));
        assertTrue(AppFlow.popup() instanceof SurePublishPop);
        assertTrue(AppFlow.texts(AppFlow.popup().getContentView()).contains("问题已发布成功，请等待审核通过！"));
        assertEquals("", ((TextView) ask.findViewById(R.id.edt_title)).getText().toString());
        Map<String, Object> q = last("question");
        // Choosing the mathematics category stores cate_pid 1; the remark and the signed-in user
        // are saved along with it.
        assertEquals(List.of("勾股定理有几种证法？", 1, "课本上只有一种", me), List.of(q.get("title"), q.get("cate_pid"), q.get("remark"), q.get("user_id")));
        // The first file row holds the 4 uploaded bytes; the question's images column stores that
        // file's id as a String.
        assertEquals(4, ((byte[]) backend.Backend.rows("file").get(0).get("data")).length);
        assertEquals(String.valueOf(backend.Backend.rows("file").get(0).get("id")), q.get("images"));
        Map<String, Object> m = last("message");
        // Inviting a teacher leaves an invite message for user 1 whose link is the new question's
        // id.
        assertEquals(List.of(1, "invite", q.get("id")), List.of(m.get("user_id"), m.get("kind"), m.get("link")));
    }

    /** J22: the asker opens the question, praises it, sorts its answers, follows an answerer and invites a teacher. */
    @Test
    public void questionAndAnswers() {
        AppFlow.backend();
        // Another user's answer to question 1 brings its count to two, and it sorts first once the
        // newest order is chosen.
        int other = backend.Backend.insert("user", row("mobile", "13900000012", "user_nickname", "小周"));
        backend.Backend.insert("answer", row("question_id", 1, "user_id", other, "reply", "可以用求根公式", "reply_images", "", "create_time", "2024-03-02 08:00:00"));
        // Signs in as the existing asker of question 1 (user 2, as the praise row below confirms)
        // rather than as a fresh user.
        AppFlow.signIn("13800000002", "student123");
        QuestionDetailsActivity detail = openQuestion("【数学】一元二次方程的判别式怎么用？");
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppFlow.texts(screen).containsAll(List.of("判别式小于零时方程还有解吗？", "小林", "2回答", "0同问", "邀请回答")));
        RecyclerView answers = detail.findViewById(R.id.rlv_answer);
        // Under the default order the teacher's answer is listed first.
        assertEquals("王老师", text(answers.getChildAt(0), R.id.tv_collect_name));

        // Tapping the header as the asker must not follow oneself; the follow table stays empty,
        // as checked below.
        AppFlow.click(detail, R.id.cl_header);
        AppFlow.click(detail, R.id.iv_praise);
        AppFlow.runUntil(() -> AppFlow.texts(screen).contains("1同问"));
        assertTrue("no follow of oneself", backend.Backend.rows("follow").isEmpty());
        // A question praise is stored with type "1" as a String, and user_id as an int.
        assertEquals(List.of("1", 2), List.of(last("praise").get("type"), last("praise").get("user_id")));
        // tv_new switches to newest first, which puts the inserted answer at the top.
        AppFlow.click(detail, R.id.tv_new);
        AppFlow.runUntil(() -> "小周".equals(text(answers.getChildAt(0), R.id.tv_collect_name)));

        // Follows the answerer from his answer row; the row is looked up again on each check
        // because the list may rebind it.
        item(answers, "王老师").findViewById(R.id.civ_collection_image).performClick();
        AppFlow.runUntil(() -> icon(item(answers, "王老师").findViewById(R.id.iv_collection_choose)) == R.mipmap.icon_select_yes);
        assertEquals("关注成功", toast());
        assertEquals(List.of(2, 1), List.of(last("follow").get("user_id"), last("follow").get("follow_id")));

        // The invitation popup here opens from the question page's invite button.
        inviteWangTeacher(detail.getWindow().getDecorView(), R.id.tv_invitation_answer);
    }

    /** J23: another user follows the asker, 去回答 opens AnswerActivity, which refuses an empty answer and sends one, then closes. */
    @Test
    public void answerQuestion() {
        AppFlow.backend();
        int me = signIn("13900000013");
        QuestionDetailsActivity detail = openQuestion("【数学】一元二次方程的判别式怎么用？");
        // A non-asker tapping the header follows the asker, user 2.
        AppFlow.click(detail, R.id.cl_header);
        AppFlow.runUntil(() -> icon(detail.findViewById(R.id.iv_collection_choose)) == R.mipmap.icon_select_yes);
        assertEquals(List.of(me, 2), List.of(last("follow").get("user_id"), last("follow").get("follow_id")));
        AppFlow.click(detail, R.id.tv_to_answer);
        // AppFlow.follow returns the activity that the click on detail started.
        AnswerActivity answer = AppFlow.follow(detail);
        AppFlow.click(answer, R.id.tv_submit_answer);
        assertEquals("请输入回答内容", toast());
        ((TextView) answer.findViewById(R.id.edt_answer)).setText("把判别式和零比较");
        // The counter is the entered length over the 2000 limit; the 8-character answer shows
        // 8/2000.
        assertEquals("8/2000", text(answer.getWindow().getDecorView(), R.id.tv_nput_num));
        AppFlow.click(answer, R.id.tv_submit_answer);
        // A successful submit finishes the activity, so the test waits for isFinishing rather than
        // for a toast.
        AppFlow.runUntil(answer::isFinishing);
        assertEquals("回答发布成功，请等待审核", toast());
        Map<String, Object> a = last("answer");
        assertEquals(List.of(1, me, "把判别式和零比较"), List.of(a.get("question_id"), a.get("user_id"), a.get("reply")));
    }

    /** J24: an answer's gifts are paid from the 同币 balance (RewardFailPop when short); collect, praise and follow toggle; invite a teacher. */
    @Test
    public void rewardAndCollectAnswer() {
        AppFlow.backend();
        int me = signIn("13900000014");
        // A balance of 13.00 pays for two gifts at index 1 but leaves too little for the gift at
        // index 3.
        backend.Backend.setBalance(me, "13.00");
        // EMULATE makes every media player behave like the platform when called in an invalid
        // state; the second gift plays its sound while the first is still going.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        AnswerDetailsActivity detail = openAnswer();
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppFlow.texts(screen).containsAll(List.of("王老师", "判别式小于零时没有实数解，但在复数范围内有两个共轭复根。", "0同问")));
        RecyclerView gifts = detail.findViewById(R.id.clv_gift);
        // The answer page offers four gifts.
        assertEquals(4, gifts.getAdapter().getItemCount());

        gifts.getChildAt(1).performClick();
        AppFlow.runUntil(() -> "打赏成功".equals(toast()));
        // Clearing the toasts keeps the first success toast from satisfying the wait for the
        // second one.
        ShadowToast.reset();
        gifts.getChildAt(1).performClick(); // a second gift while the first sound plays
        AppFlow.waitFor(() -> "打赏成功".equals(toast()));
        AppFlow.idle();
        // User rows are read by id − 1, so ids are taken to run from 1 in insertion order. Here
        // 13.00 − 2 × 5.00 = 3.00 is left for me.
        assertEquals("3.00", String.valueOf(backend.Backend.rows("user").get(me - 1).get("user_virtual_money")));
        // Row 0 is user 1, the answerer, who holds 10.00 after the two gifts.
        assertEquals("10.00", String.valueOf(backend.Backend.rows("user").get(0).get("user_virtual_money")));
        gifts.getChildAt(3).performClick();
        // A gift costing more than the remaining 3.00 fails and opens RewardFailPop, and it leaves
        // the balance unchanged.
        AppFlow.runUntil(() -> "打赏失败".equals(toast()));
        assertTrue(AppFlow.popup() instanceof RewardFailPop);
        assertEquals("3.00", String.valueOf(backend.Backend.rows("user").get(me - 1).get("user_virtual_money")));
        // Confirming the failure popup starts the payment activity.
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        assertEquals(PayActvity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        AppFlow.click(detail, R.id.iv_collect);
        AppFlow.runUntil(() -> icon(detail.findViewById(R.id.iv_collect)) == R.mipmap.icon_collect_yes);
        // Collecting an answer stores type "5" and target_id "1" as Strings.
        assertEquals(List.of(me, "5", "1"), List.of(last("collect").get("user_id"), last("collect").get("type"), last("collect").get("target_id")));
        AppFlow.click(detail, R.id.tv_praise);
        AppFlow.runUntil(() -> AppFlow.texts(screen).contains("1同问"));
        // Tapping the avatar toggles the follow; with no follow row yet, it follows user 1.
        AppFlow.click(detail, R.id.riv_head);
        AppFlow.runUntil(() -> icon(detail.findViewById(R.id.iv_follow)) == R.mipmap.icon_select_yes);
        assertEquals(List.of(me, 1), List.of(last("follow").get("user_id"), last("follow").get("follow_id")));

        // The same invitation flow as on the question page, opened here from the answer page.
        inviteWangTeacher(screen, R.id.tv_invitation);
    }

    /** J24: an answerer already followed: the avatar unfollows, and the badge shows it. */
    @Test
    public void unfollowAnswerer() {
        AppFlow.backend();
        int me = signIn("13900000019");
        // A follow row inserted in advance means the first tap on the avatar unfollows.
        backend.Backend.insert("follow", row("user_id", me, "follow_id", 1));
        AnswerDetailsActivity detail = openAnswer();
        AppFlow.click(detail, R.id.riv_head);
        // Filtered rows overload: waits until no follow row with this user_id remains.
        AppFlow.runUntil(() -> backend.Backend.rows("follow", "user_id", me).isEmpty());
        // The badge changes back to the add icon once the unfollow has loaded.
        AppFlow.runUntil(() -> icon(detail.findViewById(R.id.iv_follow)) == R.mipmap.ic_add_flag);
    }

    /** J25: a comment on the answer through ReplyPop, a reply to it and a like in AllCommentActivity, the reply in AllReplyActivity. */
    @Test
    public void commentsAndReplies() {
        AppFlow.backend();
        int me = signIn("13900000015");
        AnswerDetailsActivity detail = openAnswer();
        // The reply popup's hint names the answer's author.
        AppFlow.click(detail, R.id.iv_reply);
        View reply = AppFlow.popup().getContentView();
        assertEquals("回复 王老师", ((TextView) reply.findViewById(R.id.edt_reply)).getHint().toString());
        // Sending an empty reply stops at the content check before any request is made.
        AppFlow.click(reply, R.id.tv_send);
        assertEquals("请输入回复内容", toast());
        ((TextView) reply.findViewById(R.id.edt_reply)).setText("谢谢老师");
        AppFlow.click(reply, R.id.tv_send);
        AppFlow.runUntil(() -> "回复成功".equals(toast()));
        Map<String, Object> comment = last("comment");
        // A comment on the answer itself has pid 0.
        assertEquals(List.of(1, 0, me, "谢谢老师"), List.of(comment.get("answer_id"), comment.get("pid"), comment.get("user_id"), comment.get("content")));

        AppFlow.click(detail, R.id.llyt_all_comment);
        AllCommentActivity all = AppFlow.follow(detail);
        RecyclerView comments = all.findViewById(R.id.rlv_reply);
        AppFlow.runUntil(() -> comments.getChildCount() == 1);
        // The header counts one comment, and the row shows the nickname signIn registers together
        // with the text.
        assertTrue(AppFlow.texts(all.getWindow().getDecorView()).containsAll(List.of("全部1评论", "小张", "谢谢老师")));
        comments.getChildAt(0).findViewById(R.id.iv_reply).performClick();
        View again = AppFlow.popup().getContentView();
        ((TextView) again.findViewById(R.id.edt_reply)).setText("不客气");
        // The first reply already left a success toast; without the reset, the wait below would
        // pass at once.
        ShadowToast.reset();
        AppFlow.click(again, R.id.tv_send);
        AppFlow.runUntil(() -> "回复成功".equals(toast()));
        // The reply's pid is the first comment's id, so it nests under that comment.
        assertEquals(List.of(comment.get("id"), "不客气"), List.of(last("comment").get("pid"), last("comment").get("content")));
        // Because replies nest, the comment list still holds a single row after the reload.
        AppFlow.runUntil(() -> comments.getChildCount() == 1);
        comments.getChildAt(0).findViewById(R.id.iv_praise).performClick();
        AppFlow.runUntil(() -> "1".equals(text(comments.getChildAt(0), R.id.tv_praise_num)));
        // A comment praise is stored with type "2", and the comment id as a String target_id.
        assertEquals(List.of("2", comment.get("id").toString()), List.of(last("praise").get("type"), last("praise").get("target_id")));

        // tv_check on a comment opens the list of its replies.
        comments.getChildAt(0).findViewById(R.id.tv_check).performClick();
        AllReplyActivity replies = AppFlow.follow(all);
        RecyclerView rows = replies.findViewById(R.id.rlv_reply);
        AppFlow.runUntil(() -> rows.getChildCount() == 1);
        assertEquals("不客气", text(rows.getChildAt(0), R.id.tv_content));
    }

    /** J26: ReportPop on a comment opens ReportActivity, which needs a reason and sends it; the share sheet's 差评 needs its text. */
    @Test
    public void reportAndBadReview() {
        AppFlow.backend();
        int me = signIn("13900000016");
        // A comment by user 1 on answer 1, so the answer page shows exactly one comment row, with
        // its report button.
        int comment = backend.Backend.insert("comment", row("answer_id", 1, "pid", 0, "user_id", 1, "content", "先算判别式", "create_time", "2024-03-02 09:00:00"));
        AnswerDetailsActivity detail = openAnswer();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        AppFlow.runUntil(() -> comments.getChildCount() == 1);
        comments.getChildAt(0).findViewById(R.id.iv_report).performClick();
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_report);
        ReportActivity report = AppFlow.follow(detail);
        AppFlow.click(report, R.id.tv_submit);
        assertEquals("请输入举报原因", toast());
        ((TextView) report.findViewById(R.id.edt_input_report)).setText("三".repeat(101));
        assertEquals(List.of("输入字数超过了100个", "100/100"), List.of(toast(), text(report.getWindow().getDecorView(), R.id.edt_input_num)));
        ((TextView) report.findViewById(R.id.edt_input_report)).setText("答非所问");
        AppFlow.click(report, R.id.tv_submit);
        AppFlow.runUntil(report::isFinishing);
        assertEquals("举报成功", toast());
        // ReportActivity finishes with result code 1006 for its caller.
        assertEquals(1006, shadowOf(report).getResultCode());
        Map<String, Object> r = last("report");
        // The report stores the comment id as a String report_id, its author "1" and type "4".
        assertEquals(List.of(me, String.valueOf(comment), "1", "4", "答非所问"),
                List.of(r.get("user_id"), r.get("report_id"), r.get("report_user_id"), r.get("type"), r.get("reason")));

        // iv_right opens the share sheet, whose bad-review entry starts BadPostActivity.
        AppFlow.click(detail, R.id.iv_right);
        AppFlow.runUntil(() -> AppFlow.popup() instanceof SharePop);
        AppFlow.click(AppFlow.popup().getContentView(), R.id.llyt_bad);
        BadPostActivity post = AppFlow.follow(detail);
        AppFlow.click(post, R.id.tv_submit_bad_post);
        assertEquals("请输入差评内容", toast());
        ((TextView) post.findViewById(R.id.edt_bad_post)).setText("回答太简略");
        AppFlow.click(post, R.id.tv_submit_bad_post);
        AppFlow.runUntil(post::isFinishing);
        assertEquals("差评成功", toast());
        Map<String, Object> b = last("bad_post");
        // The bad review refers to answer "1" and its author "1", with type "3".
        assertEquals(List.of(me, "1", "1", "回答太简略", "3"), List.of(b.get("user_id"), b.get("bad_id"), b.get("bad_user_id"), b.get("reason"), b.get("type")));
    }

    /** J27: an invitation to answer shows under Mine → 消息 → 邀请我的; 写回答 opens AnswerActivity, the row opens the question and reads it. */
    @Test
    public void invitationsToAnswer() {
        AppFlow.backend();
        int me = signIn("13900000017");
        // An unread invite message for me, from user 2, linking to question 1.
        int invite = backend.Backend.insert("message", row("user_id", me, "kind", "invite", "type_name", "邀请回答", "content", "", "link", 1,
                "from_user_id", 2, "is_read", 0, "create_time", "2024-03-03 10:00:00"));
        MainActivity main = AppFlow.launch();
        // Tab 4 of the main bar is the Mine page.
        tab(main.findViewById(R.id.tl_main), 4);
        AppFlow.click(main, R.id.llyt_mine_message);
        Activity messages = AppFlow.follow(main);
        // The invitation badge counts unread invite messages: one here.
        AppFlow.runUntil(() -> "1".equals(text(messages.getWindow().getDecorView(), R.id.tv_invitation_msg_num)));
        AppFlow.click(messages, R.id.rlyt_invitation_us);
        InvitationUsActivity invitations = AppFlow.follow(messages);
        View page = page(invitations, InvitationAnswerFragment.class, 0);
        RecyclerView rows = page.findViewById(R.id.rlv_my_works);
        AppFlow.runUntil(() -> rows.getChildCount() == 1);
        assertTrue(AppFlow.texts(rows).containsAll(List.of("小林", "【数学】一元二次方程的判别式怎么用？", "1回答", "写回答")));

        // tv_write starts AnswerActivity with the question id as the String extra questionId.
        rows.getChildAt(0).findViewById(R.id.tv_write).performClick();
        Intent write = shadowOf(invitations).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1", write.getStringExtra("questionId"));
        // Tapping the row itself opens the question instead.
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(invitations).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        // Opening the row also marks the message read, so is_read turns to 1 after the request
        // completes.
        AppFlow.runUntil(() -> Integer.valueOf(1).equals(backend.Backend.rows("message").stream()
                .filter(m -> m.get("id").equals(invite)).findFirst().get().get("is_read")));
    }

    /** PutQuestionFragment cuts the title at 30 and the description at 500; the invitation pop takes 5; the backend refuses an anonymous asker. */
    @Test
    public void askQuestionLimits() {
        AppFlow.backend();
        // Six extra teachers, which together with the existing one makes at least seven in the
        // teacher list; that is one more than the popup's limit of five.
        for (int i = 1; i <= 6; i++) backend.Backend.insert("user", row("mobile", "1370000000" + i, "user_nickname", "李老师" + i, "is_teacher", 1));
        // No signIn here: the ask page is used anonymously, which the backend refuses on publish.
        MainActivity main = AppFlow.launch();
        tab(main.findViewById(R.id.tl_main), 1);
        View ask = page(main, PutQuestionFragment.class, 0);
        TextView title = ask.findViewById(R.id.edt_title);
        // 31 characters are cut to the 30 limit, and a toast explains why.
        title.setText("一".repeat(31));
        assertEquals(30, title.length());
        assertEquals("输入字数超过了30个", toast());
        TextView remark = ask.findViewById(R.id.edt_question);
        // 501 characters are cut to 500; the counter reads 500/500.
        remark.setText("二".repeat(501));
        assertEquals("500/500", text(ask, R.id.tv_quesiont_num));
        assertEquals("输入字数超过了500个", toast());

        View invite = invitationPop(ask, R.id.llyt_bootom);
        // tv_title_right switches the popup from friends to teachers.
        AppFlow.click(invite, R.id.tv_title_right);
        RecyclerView teachers = invite.findViewById(R.id.rlv_teacher);
        AppFlow.runUntil(() -> teachers.getAdapter().getItemCount() >= 7);
        // Five picks fill the limit, so the sixth is refused with a toast.
        for (int i = 1; i <= 5; i++) item(teachers, "李老师" + i).performClick();
        item(teachers, "李老师6").performClick();
        assertEquals("只能选择5个", toast());
        ((TextView) invite.findViewById(R.id.edt_search)).setText("李老师6");
        AppFlow.runUntil(() -> teachers.getAdapter().getItemCount() == 1);
        item(teachers, "李老师6").performClick();
        AppFlow.click(invite, R.id.tv_sure);
        assertEquals("李老师1,李老师2,李老师3,李老师4,李老师5", text(ask, R.id.tv_invitation_name));

        AppFlow.click(ask, R.id.tv_choose);
        AppFlow.runUntil(() -> AppFlow.popup() instanceof QuestionTypPop);
        view(AppFlow.popup().getContentView(), "英语").performClick();
        AppFlow.click(ask, R.id.tv_send_question);
        // Without a session, publishing ends in the sign-in toast, and the question table keeps
        // its single earlier row.
        AppFlow.runUntil(() -> "请先登录".equals(toast()));
        assertEquals(1, backend.Backend.rows("question").size());
    }

    /** The question lists and the answers load their next page when pulled up. */
    @Test
    public void listsLoadNextPage() {
        AppFlow.backend();
        signIn("13900000018");
        // 20 questions plus the existing one make 21, and 20 answers plus the existing answer to
        // question 1 make 21. Each list fills one page of 20 and needs a second load for the last
        // item.
        for (int i = 1; i <= 20; i++) {
            backend.Backend.insert("question", row("user_id", 1, "cate_pid", 3, "title", "编程问题" + i, "remark", "", "images", ""));
            backend.Backend.insert("answer", row("question_id", 1, "user_id", 1, "reply", "第" + i + "种解法", "reply_images", ""));
        }
        QuestionActivity questions = openQuestions();
        View recommended = page(questions, QuestionAttentionFragment.class, 0);
        AppFlow.runUntil(() -> list(recommended).getAdapter().getItemCount() == 20);
        // autoLoadMore returns true when it starts a load; the wait after it expects the 21st
        // item.
        assertTrue(((SmartRefreshLayout) recommended.findViewById(R.id.srl_works)).autoLoadMore());
        AppFlow.runUntil(() -> list(recommended).getAdapter().getItemCount() == 21);

        // The first recommended row is question 1, which has the most answers, so its page holds
        // the 21 answers.
        list(recommended).getChildAt(0).performClick();
        QuestionDetailsActivity detail = AppFlow.follow(questions);
        RecyclerView answers = detail.findViewById(R.id.rlv_answer);
        AppFlow.runUntil(() -> answers.getAdapter().getItemCount() == 20);
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.sfl_list)).autoLoadMore());
        AppFlow.runUntil(() -> answers.getAdapter().getItemCount() == 21);
    }

    // ---- helpers ----

    private static Map<String, Object> row(Object... kv) {
        // LinkedHashMap keeps the keys in the order given. Arguments alternate key, value, and
        // each key must be a String.
        Map<String, Object> r = new LinkedHashMap<>();
        // An odd argument count throws at kv[i + 1]; a repeated key keeps only its last value.
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** Registers a user and signs in as them; returns the user id. */
    private static int signIn(String mobile) {
        backend.Backend.addUser(mobile, "abc123", "小张");
        // Every user made here shares one password; the id comes from the user info returned on
        // sign-in.
        return AppFlow.signIn(mobile, "abc123").getUserinfo().getId();
    }

    /** From the app's start to the home tab's 微问 quick tab: QuestionActivity. */
    private static QuestionActivity openQuestions() {
        MainActivity main = AppFlow.launch();
        // The quick tab is found by its label text; idle lets the click's posted work start the
        // activity before follow reads it.
        view(main.getWindow().getDecorView(), "微问").performClick();
        AppFlow.idle();
        return AppFlow.follow(main);
    }

    /** From the 推荐 list of QuestionActivity, the question whose row shows that title. */
    private static QuestionDetailsActivity openQuestion(String title) {
        QuestionActivity questions = openQuestions();
        View recommended = page(questions, QuestionAttentionFragment.class, 0);
        // The title appears only after the list's data arrives, so waiting for it also waits for
        // the load.
        AppFlow.runUntil(() -> view(recommended, title) != null);
        item(list(recommended), title).performClick();
        QuestionDetailsActivity detail = AppFlow.follow(questions);
        // A non-empty title shows that the details request has completed.
        AppFlow.runUntil(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        return detail;
    }

    /** The teacher's answer to the seeded question, from its row on the question's page. */
    private static AnswerDetailsActivity openAnswer() {
        QuestionDetailsActivity question = openQuestion("【数学】一元二次方程的判别式怎么用？");
        // The teacher's answer row is found by the author's name, scrolling if needed.
        item(question.findViewById(R.id.rlv_answer), "王老师").performClick();
        AnswerDetailsActivity answer = AppFlow.follow(question);
        // Waits for the answer's text, so the page is loaded before callers check it.
        AppFlow.runUntil(() -> ((TextView) answer.findViewById(R.id.tv_reply_content)).length() > 0);
        return answer;
    }

    /** The view of the index-th fragment of that class in the activity. */
    private static View page(FragmentActivity a, Class<? extends Fragment> cls, int index) {
        // Counts only fragments of the given class, in the fragment manager's order.
        int i = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // i++ == index compares before it increments: index 0 returns the first match and
            // index 1 the second.
            if (cls.isInstance(f) && i++ == index) return f.getView();
        }
        // Fewer matching fragments than index + 1 fail the test here.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The TextView under root showing exactly that text, or null. */
    private static TextView view(View root, String text) {
        // Depth-first over the tree, matching the whole text exactly; the first match in child
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = view(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        // A null result lets callers use view(...) != null as a wait condition while lists are
        // still loading.
        return null;
    }

    /** Opens InvitationAnswerPop with that view and waits out the loading of its first list (friends); its content. */
    private static View invitationPop(View root, int id) {
        AppFlow.click(root, id);
        // The loading area is taken from the popup as it is right after the click.
        ViewGroup loading = AppFlow.popup().getContentView().findViewById(R.id.ll_loading);
        AppFlow.runUntil(() -> {
            for (int i = 0; i < loading.getChildCount(); i++) {
                // Any visible progress bar means the friends request is still running.
                if (loading.getChildAt(i) instanceof ProgressBar && loading.getChildAt(i).getVisibility() == View.VISIBLE) return false;
            }
            // The refresh layout inside the loading area must also be at rest before the popup's
            // lists can be searched.
            return AppFlow.atRest(loading.findViewById(R.id.srl_list));
        });
        return AppFlow.popup().getContentView();
    }

    /** Invites 王老师 (user 1) from the 名师 list of the InvitationAnswerPop that this view opens; he is told of question 1. */
    private static void inviteWangTeacher(View root, int id) {
        View invite = invitationPop(root, id);
        // Switches to the teacher list before searching it for user 1's row.
        AppFlow.click(invite, R.id.tv_title_right);
        AppFlow.runUntil(() -> view(invite, "王老师") != null);
        item(invite.findViewById(R.id.rlv_teacher), "王老师").performClick();
        AppFlow.click(invite, R.id.tv_sure);
        // The success toast names the invited teacher.
        AppFlow.runUntil(() -> "已成功邀请王老师".equals(toast()));
        // The invite message goes to user 1 and links to question 1, the question every caller's
        // page shows.
        assertEquals(List.of(1, "invite", 1), List.of(last("message").get("user_id"), last("message").get("kind"), last("message").get("link")));
    }

    /** Both users follow each other: friends. */
    private static void befriend(int a, int b) {
        // Two rows, one in each direction.
        backend.Backend.insert("follow", row("user_id", a, "follow_id", b));
        backend.Backend.insert("follow", row("user_id", b, "follow_id", a));
    }

    /** The newest record of the table. */
    private static Map<String, Object> last(String table) {
        // Rows come back in insertion order, so the last one is the most recent insert.
        List<Map<String, Object>> all = backend.Backend.rows(table);
        // An empty table throws here rather than returning null.
        return all.get(all.size() - 1);
    }

    /** The row of the list that shows that text, scrolled to when it lies beyond the shown rows. */
    private static View item(RecyclerView list, String text) {
        // Up to itemCount + 1 rounds: each one checks the attached rows and then scrolls one
        // position further. With 7 items that is at most 8 rounds.
        for (int p = 0; p <= list.getAdapter().getItemCount(); p++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only attached children are searched, so off-screen rows become visible through
                // the scroll below.
                if (view(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            // The position is clamped to the last item so the final round does not scroll past the
            // end.
            list.scrollToPosition(Math.min(p, list.getAdapter().getItemCount() - 1));
            // Advancing the main looper by 20 ms lets the scroll and layout run before the next
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Reaching this line means no row showed the text even after scrolling to the end.
        throw new AssertionError("no row " + text);
    }

    /** The list of a question page. */
    private static RecyclerView list(View page) {
        // The recommended and followed pages use rlv_my_works; the find page uses rlv_course_find.
        RecyclerView r = page.findViewById(R.id.rlv_my_works);
        return r != null ? r : page.findViewById(R.id.rlv_course_find);
    }

    /** Taps the tab at that index of a CommonTabLayout. */
    private static void tab(View tabs, int index) {
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(index).performClick();
        // Lets the tab switch and any page load it posts start before the caller goes on.
        AppFlow.idle();
    }

    /** The resource an ImageView shows. */
    private static int icon(View image) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from,
        // which can be compared with R.mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView, which fails the test at that point.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns the most recent toast's text, or null when none has been shown since the last
        // reset.
        return ShadowToast.getTextOfLatestToast();
    }
}
