/*
 * UI tests of level tests and the wrong-answer book, with Robolectric and a fresh in-process
 * Backend for each test. signedIn must run first: it resets the backend, adds a user, signs in and
 * keeps that user's token in the token field. api, answer and wrongs use the token to post
 * straight to the backend, either to seed answers before the UI is opened or to read stored state
 * after the UI has acted. startTest and pick drive TestActivity's category popups into
 * NextQuestionActivity, and result checks the quiz's ending and follows it to AllRightActivity.
 * Several assertions use the Backend row tables directly.
 */
package com.ixvera.MicroSchool;

import static com.ixvera.MicroSchool.AppFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.MicroSchool.AppFlow.clickText;
import static com.ixvera.MicroSchool.AppFlow.find;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.pop.DeleteWarnPop;
import com.ixvera.MicroSchool.pop.ErrorCorrectPop;
import com.ixvera.MicroSchool.view.mine.activity.MyWrongActivity;
import com.ixvera.MicroSchool.view.mine.fragment.MyWrongFragment;
import com.ixvera.MicroSchool.view.question.Activity.SeeWrongActivity;
import com.ixvera.MicroSchool.view.test.activity.AllRightActivity;
import com.ixvera.MicroSchool.view.test.activity.NextQuestionActivity;
import com.ixvera.MicroSchool.view.test.activity.PromotionRulesActivity;
import com.ixvera.MicroSchool.view.test.activity.TestActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import backend.Backend;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Level tests (J34) and the wrong-answer book (J35). */
@RunWith(RobolectricTestRunner.class)
public class TestJobsTest {
    /**
     * Set by signedIn and sent as the user-token header on every api call; null until signedIn
     * runs.
     */
    private String token;

    /** A signed-in user at MainActivity's home tab. */
    private MainActivity signedIn() {
        AppFlow.backend();
        Backend.addUser("13900000012", "secret12", "小测");
        token = AppFlow.signIn("13900000012", "secret12").getUserinfo().getUser_token();
        return AppFlow.launch();
    }

    /** Posts form fields to the backend as the signed-in user; the reply's data. */
    private JsonObject api(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // kv holds alternating name and value pairs, so ("type", "1", "limit", "20") adds two
        // fields; an odd count would make kv[i + 1] throw on the last name.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(Backend.BASE + path).header("user-token", token).post(form.build()).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A reply whose code is not 1 fails the test with the path and the whole body, so
            // callers only ever handle accepted replies.
            if (body.get("code").getAsInt() != 1) throw new AssertionError(path + " refused: " + body);
            // Returns null when data is not a JSON object, so callers that chain on the result,
            // such as wrongs, need an object reply.
            return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Submits answers as NextQuestionActivity does: question id, then the chosen option (-1 none). */
    private void answer(int... idAndOption) {
        JsonArray arr = new JsonArray();
        // Reads pairs: answer(1, 1, 4, 0, 5, -1) builds three entries, question 1 with [1],
        // question 4 with [0] and question 5 with [-1].
        for (int i = 0; i < idAndOption.length; i += 2) {
            JsonObject a = new JsonObject();
            a.addProperty("question_id", idAndOption[i]);
            JsonArray chosen = new JsonArray();
            chosen.add(idAndOption[i + 1]);
            a.add("answer", chosen);
            arr.add(a);
        }
        // The whole array goes as JSON text in the single answer_arr form field.
        api(Api.ADDRESS_ANSWER_END, "answer_arr", arr.toString());
    }

    private JsonArray wrongs(String type) {
        // Empty ids, cate_id and test_type leave those fields blank; page 0 with limit 20 asks for
        // the first twenty rows, and the list is the array under data inside the reply's data
        // object.
        return api(Api.ADDRESS_GET_WRONG_LISTS, "ids", "", "cate_id", "", "type", type, "limit", "20", "page", "0", "test_type", "")
                .getAsJsonArray("data");
    }

    private static void waitToast(String text) {
        // Polls rather than reading once, for toasts that only appear after a backend reply.
        AppFlow.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens a category row and picks the item once its popup shows. */
    private static void pick(Activity a, int row, String item) {
        pick(a.getWindow().getDecorView(), row, item);
    }

    private static void pick(View root, int row, String item) {
        AppFlow.click(root, row);
        // Waits for the item as well as the popup, because the popup can be showing before it
        // holds that item.
        AppFlow.waitFor(() -> AppFlow.popup() != null && find(AppFlow.popup().getContentView(), item) != null);
        clickText(AppFlow.popup().getContentView(), item);
    }

    /** From the home tab's quick entry to the first question of the chosen categories. */
    private static NextQuestionActivity startTest(MainActivity main, String entry, String one, String three) {
        // entry is the quick-entry text in rv_tab, such as "微记" or "微测".
        clickText(main.findViewById(R.id.rv_tab), entry);
        TestActivity test = AppFlow.follow(main);
        pick(test, R.id.llyt_one, one);
        pick(test, R.id.llyt_two, "基础考点");
        // The second level is always "基础考点"; a null three leaves the third level unpicked, as
        // timeRunsOutAndGradeProgress does.
        if (three != null) pick(test, R.id.llyt_three, three);
        AppFlow.click(test, R.id.tv_begin_answer);
        // The question activity is started only once the test data comes back, so this waits
        // before following it.
        AppFlow.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        return AppFlow.follow(test);
    }

    private static AllRightActivity result(NextQuestionActivity quiz) {
        // Must be called right after the quiz ends: it reads the latest toast and expects the quiz
        // to be finishing.
        assertEquals("跳转到结果页面", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isFinishing());
        AllRightActivity result = AppFlow.follow(quiz);
        TextView num = result.findViewById(R.id.tv_answer_num);
        // tv_answer_num fills only after the result data has loaded, so later text checks wait on
        // it.
        AppFlow.waitFor(() -> num.getText().length() > 0);
        return result;
    }

    @After
    public void closeWindows() {
        AppFlow.closeWindows();
    }

    @Test
    public void takeLevelTest() {
        MainActivity main = signedIn();
        NextQuestionActivity quiz = startTest(main, "微记", "数学", "代数");
        assertTrue(texts(quiz).containsAll(Arrays.asList("考点微记", "还剩2分0秒", "方程 x²-5x+6=0 的解是？（单选）")));
        clickText(quiz.findViewById(R.id.rlv_question), "x=2或x=3");
        AppFlow.click(quiz, R.id.tv_next);
        assertTrue(texts(quiz).contains("下列方程中是一元二次方程的有？（多选）"));
        // These two picks are stored as answer "0,1" against the standard answer AC, making this
        // question the one wrong answer counted on the result page.
        clickText(quiz.findViewById(R.id.rlv_question), "x²=1");
        clickText(quiz.findViewById(R.id.rlv_question), "2x+1=0");
        AppFlow.click(quiz, R.id.tv_next);

        AllRightActivity result = result(quiz);
        assertTrue(texts(result).containsAll(Arrays.asList("加油哦，你答错了1题！", "10", "童生", "状元", "查看错题")));
        AppFlow.click(result, R.id.tv_see_rule);
        PromotionRulesActivity rules = AppFlow.follow(result);
        WebView web = rules.findViewById(R.id.web_view);
        AppFlow.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("状元：900积分"));
        // Clicked on the result page again; follow(result) takes the next activity result started,
        // SeeWrongActivity.
        AppFlow.click(result, R.id.tv_check_error);
        SeeWrongActivity wrong = AppFlow.follow(result);
        AppFlow.waitFor(() -> texts(wrong).contains("标准答案：AC"));
        assertTrue(texts(wrong).contains("第1题下列方程中是一元二次方程的有？（多选）"));

        JsonArray book = wrongs("1");
        assertEquals(1, book.size());
        // The stored answer uses option indices, here 0 and 1 for the two picks.
        assertEquals("0,1", book.get(0).getAsJsonObject().get("answer").getAsString());
        JsonObject grade = api(Api.ADDRESS_MY_LEVEL, "user_id", "");
        assertEquals(2, grade.get("answer_num").getAsInt());
        // Two answers with one right gives answer_num 2 and "50%".
        assertEquals("50%", grade.get("correct").getAsString());
    }

    @Test
    public void wrongBook() {
        MainActivity main = signedIn();
        // Seeds three answers before the book opens: question 1 with option 1, question 4 with
        // option 0, and question 5 with -1 for none.
        answer(1, 1, 4, 0, 5, -1);
        clickText(main.findViewById(R.id.tl_main), "我的");
        AppFlow.click(main, R.id.llyt_mine_wrong);
        MyWrongActivity book = AppFlow.follow(main);
        AppFlow.waitFor(() -> texts(book).contains("标准答案：A"));
        assertTrue(texts(book).contains("第1题方程 x²-5x+6=0 的解是？（单选）"));
        clickText(book.findViewById(R.id.tablayout_wrong), "微测错题");
        // The page whose fragment has type 2; it lists two items at first, and filtering by 数学 and
        // 代数 leaves one.
        View page = page(book, 2);
        RecyclerView list = page.findViewById(R.id.rlv_currency);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppFlow.texts(list).contains("第1题三角形的内角和是？（单选）"));
        pick(page, R.id.llyt_one, "数学");
        pick(page, R.id.llyt_three, "代数");
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppFlow.texts(list).contains("第1题方程 x²=4 有几个实数根？（单选）"));

        AppFlow.click(list.getChildAt(0), R.id.tv_correct_wrong);
        PopupWindow pop = AppFlow.popup();
        assertTrue(pop instanceof ErrorCorrectPop);
        ((EditText) pop.getContentView().findViewById(R.id.edt_reason)).setText("选项应写作两个根");
        AppFlow.click(pop.getContentView(), R.id.tv_submit);
        waitToast("纠错成功");
        // The correction is stored against wrong row 2, the item left after filtering; deleting it
        // below leaves row 3 as the only type 2 row.
        assertEquals(Arrays.asList(Map.of("wrong_id", 2, "reason", "选项应写作两个根")), reasons());

        AppFlow.click(list.getChildAt(0), R.id.tv_delete);
        assertTrue(AppFlow.popup() instanceof DeleteWarnPop);
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 0);
        JsonArray left = wrongs("2");
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** The stored correction reasons: wrong_id and reason. */
    private static List<Map<String, Object>> reasons() {
        List<Map<String, Object>> out = new ArrayList<>();
        // Keeps only wrong_id and reason, so the comparison ignores any other columns in the row.
        for (Map<String, Object> r : Backend.rows("test_wrong_reason")) out.add(Map.of("wrong_id", r.get("wrong_id"), "reason", r.get("reason")));
        return out;
    }

    private static View page(MyWrongActivity book, int type) {
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by the int "type" in their arguments, 1 and 2 in these tests.
            if (f instanceof MyWrongFragment && f.getArguments().getInt("type") == type) return f.getView();
        }
        // Also reached when the page's fragment has not been added to the manager yet.
        throw new AssertionError("no page " + type);
    }

    /** TestActivity's category checks, a category without questions, then a test answered right (微测). */
    @Test
    public void testChoiceChecksAndAllRight() {
        MainActivity main = signedIn();
        clickText(main.findViewById(R.id.rv_tab), "微测");
        TestActivity test = AppFlow.follow(main);
        assertTrue(texts(test).contains("考点微测"));
        AppFlow.click(test, R.id.tv_begin_answer);
        // With nothing picked, starting asks for a category before any level checks.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        AppFlow.click(test, R.id.llyt_three);
        // Opening a deeper level first asks for the level its list depends on, the first level
        // here and the third level below.
        assertEquals("请选择一级分类", ShadowToast.getTextOfLatestToast());
        AppFlow.click(test, R.id.llyt_four);
        assertEquals("请选择三级分类", ShadowToast.getTextOfLatestToast());
        pick(test, R.id.llyt_one, "职业考试");
        AppFlow.click(test, R.id.tv_begin_answer);
        assertEquals("请选择二级分类", ShadowToast.getTextOfLatestToast());
        pick(test, R.id.llyt_two, "基础考点");
        pick(test, R.id.llyt_three, "教师资格");
        AppFlow.click(test, R.id.llyt_four);
        // 教师资格 has no fourth level, so opening that row only gives this toast.
        waitToast("已经没有下一级了");

        pick(test, R.id.llyt_one, "数学");
        assertTrue(texts(test).containsAll(Arrays.asList("数学", "基础考点", "全部分类")));
        pick(test, R.id.llyt_three, "代数");
        pick(test, R.id.llyt_four, "函数");
        AppFlow.click(test, R.id.tv_begin_answer);
        waitToast("选择分类下没有测试题，请重新选择");
        // A category without questions starts no activity.
        assertNull(shadowOf(test).peekNextStartedActivity());

        // Picks the third level again; with this choice the next start finds questions and opens
        // the quiz.
        pick(test, R.id.llyt_three, "代数");
        AppFlow.click(test, R.id.tv_begin_answer);
        AppFlow.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        NextQuestionActivity quiz = AppFlow.follow(test);
        assertTrue(texts(quiz).containsAll(Arrays.asList("考点微测", "方程 x²=4 有几个实数根？（单选）")));
        clickText(quiz.findViewById(R.id.rlv_question), "1个");
        // The quiz counts as all right, so on this single-choice question the second pick 2个
        // replaces 1个.
        clickText(quiz.findViewById(R.id.rlv_question), "2个");
        AppFlow.click(quiz, R.id.tv_next);
        AllRightActivity result = result(quiz);
        assertTrue(texts(result).containsAll(Arrays.asList("恭喜你全答对了！", "分享")));
        assertFalse(result.findViewById(R.id.tv_check_error).isShown());
        assertEquals(0, wrongs("2").size());
        AppFlow.click(result, R.id.tv_continue);
        // tv_continue finishes the result page.
        assertTrue(result.isFinishing());
    }

    /**
     * A question whose time runs out counts as unanswered; 查看错题 lists a test's wrong answers of every category;
     * the grade grid shows the levels reached and the progress in the current one.
     */
    @Test
    public void timeRunsOutAndGradeProgress() {
        MainActivity main = signedIn();
        // Ten prior answers to question 1 with option 0 raise the user's history; the grade grid
        // checks below depend on it.
        for (int i = 0; i < 10; i++) answer(1, 0);
        NextQuestionActivity quiz = startTest(main, "微测", "数学", null);
        assertTrue(texts(quiz).containsAll(Arrays.asList("还剩1分0秒", "方程 x²=4 有几个实数根？（单选）")));
        clickText(quiz.findViewById(R.id.rlv_question), "0个");
        AppFlow.click(quiz, R.id.tv_next);
        // 180° is chosen but never submitted, so when time runs out this question is stored as -1,
        // the first row of the book.
        clickText(quiz.findViewById(R.id.rlv_question), "180°");
        // Advances 61 s, one second past the "还剩1分0秒" limit, which ends the quiz on the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AllRightActivity result = result(quiz);
        assertTrue(texts(result).containsAll(Arrays.asList("加油哦，你答错了2题！", "100")));
        JsonArray book = wrongs("2");
        assertEquals("-1", book.get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("0", book.get(1).getAsJsonObject().get("answer").getAsString());
        RecyclerView grid = result.findViewById(R.id.rv_grade);
        int[] progress = new int[3];
        for (int i = 0; i < 3; i++) progress[i] = ((ProgressBar) grid.getChildAt(i).findViewById(R.id.pb_grade)).getProgress();
        // The first level is fully reached, the current one is half done and the third has not
        // been started.
        assertEquals("[100, 50, 0]", Arrays.toString(progress));
        AppFlow.click(result, R.id.tv_check_error);
        SeeWrongActivity wrong = AppFlow.follow(result);
        RecyclerView list = wrong.findViewById(R.id.rlv_currency);
        // 查看错题 lists both wrong answers of this test.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** The wrong-answer book loads its second page, and a correction needs a reason. */
    @Test
    public void wrongBookPagingAndChecks() {
        MainActivity main = signedIn();
        // 42 ints hold 21 question id and option pairs.
        int[] answers = new int[42];
        for (int i = 0; i < 21; i++) {
            // Adds 21 questions whose right answer is "0"; each is answered with option 1, so all
            // 21 become wrong rows, one more than the page size of 20.
            answers[2 * i] = Backend.insert("test_question", backend.Store.row("cate_id", 13, "question_type", 1, "test_type", 1,
                    "type", 1, "answer_time", 1, "image", "0", "image_url", List.of(), "problem", "第" + i + "问",
                    "content", "", "answer_arr", List.of("对", "错"), "right_answer", "0"));
            answers[2 * i + 1] = 1;
        }
        answer(answers);
        clickText(main.findViewById(R.id.tl_main), "我的");
        AppFlow.click(main, R.id.llyt_mine_wrong);
        MyWrongActivity book = AppFlow.follow(main);
        View page = page(book, 1);
        RecyclerView list = page.findViewById(R.id.rlv_currency);
        // The adapter can be null until the first page arrives, so it is checked before its count.
        AppFlow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = page.findViewById(R.id.sl_list);
        // mFooterNoMoreData is read by reflection; false here means more pages may still load.
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        // autoLoadMore starts loading the next page; the page of one row then brings the list to
        // 21 and sets the no-more-data flag.
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AppFlow.click(list.getChildAt(0), R.id.tv_correct_wrong);
        PopupWindow pop = AppFlow.popup();
        // Submitting without a reason only shows the hint toast and leaves the popup open.
        AppFlow.click(pop.getContentView(), R.id.tv_submit);
        assertEquals(book.getString(R.string.hint_correct_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        AppFlow.click(pop.getContentView(), R.id.tv_cancel);
        AppFlow.click(list.getChildAt(0), R.id.tv_delete);
        // Cancelling the delete popup keeps the row in the list and in the backend, and no reason
        // row is stored.
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_cancel);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(21, Backend.rows("test_wrong").size());
        assertTrue(reasons().isEmpty());
    }
}
