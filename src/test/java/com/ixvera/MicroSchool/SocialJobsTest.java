/*
 * Drives the app's social screens end to end under Robolectric. Each test writes rows straight
 * into Backend, launches MainActivity and walks through the Mine tab's follows, fans, friends,
 * grade, messages, collections, works and questions screens, and through the share sheet. It then
 * checks both what the views show and which rows the backend holds afterwards. setUp signs in a
 * fresh user whose id is kept in me, and the seeding helpers and follows checks are phrased
 * against that id. Other users act through call, which posts to the backend over HTTP with their
 * token. Screen hops go through next, which waits for a started activity and follows it, or
 * through started, which pops intents in the order they were started.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.view.course.activity.LaunchLiveCourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.mine.activity.AnswerUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.CommentUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.FindFriendActivity;
import com.ixvera.MicroSchool.view.mine.activity.InvitationUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyCollectionActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyCurrencyActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyFansActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyFollowListActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyFriendListActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyGradeActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyMessageActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyQuestionActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyWorksActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.MicroSchool.view.mine.activity.PraiseUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.SystimMsgActivity;
import com.ixvera.MicroSchool.view.question.Activity.AnswerDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.BadPostActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.ReportActivity;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import backend.Backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Follows, home pages, grade, messages, collections, works, questions and sharing (J53 to J61). */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * Ids of users that exist before setUp adds its own. Tests link them to me with follow rows
     * and then expect their nicknames on the screens.
     */
    private static final int TEACHER = 1;
    private static final int STUDENT = 2;
    private static final int LI = 3;
    /**
     * Id of the user setUp signs in, set afresh before each test and used as the owner or target
     * of most seeded rows.
     */
    private int me;

    @Before
    public void setUp() {
        // Order matters: the backend is prepared before a user is added, and that user has to
        // exist before signing in.
        AppFlow.backend();
        Backend.addUser("13900000015", "secret15", "小周");
        // The id comes from the sign-in reply, so seeded rows match whatever id the backend
        // assigned to the new user.
        me = AppFlow.signIn("13900000015", "secret15").getUserinfo().getId();
    }

    @After
    public void closeWindows() {
        // Closes windows after every test so popups or activities opened by one test do not carry
        // into the next.
        AppFlow.closeWindows();
    }

    /** J53: Mine → 关注, 粉丝, 好友: the lists, a search, unfollowing and following back, a friend's row opening the home page. */
    @Test
    public void followsFansAndFriends() {
        follow(me, TEACHER);
        follow(me, LI);
        follow(TEACHER, me);
        follow(STUDENT, me);
        MainActivity main = mine();
        // Counters load asynchronously, so this polls until all three match rather than asserting
        // once.
        AppFlow.waitFor(() -> List.of("2", "2", "1").equals(List.of(text(main, R.id.tv_mine_attention), text(main, R.id.tv_mine_fans),
                text(main, R.id.tv_mine_friends))));

        AppFlow.click(main, R.id.llyt_mine_attention);
        MyFollowListActivity follows = next(main);
        RecyclerView list = follows.findViewById(R.id.rv_friend);
        // Each row yields its button text before the nickname, so the expected list alternates
        // button and name.
        shows(list, "取消关注", "李老师", "取消关注", "王老师");
        search(follows, "李");
        shows(list, "取消关注", "李老师");
        // With the search narrowed to one row, the single unfollow button is unambiguous. The wait
        // needs both the follow row gone from the backend and the row gone from the list.
        AppFlow.clickText(list, "取消关注");
        AppFlow.waitFor(() -> !follows(me, LI) && AppFlow.texts(list).isEmpty());

        AppFlow.click(main, R.id.llyt_mine_fans);
        MyFansActivity fans = next(main);
        RecyclerView fanList = fans.findViewById(R.id.rv_friend);
        shows(fanList, "关注", "小林", "取消关注", "王老师");
        // Following back writes the follow row and flips the button, which also makes that fan a
        // friend for the friends list below.
        AppFlow.clickText(fanList, "关注");
        shows(fanList, "取消关注", "小林", "取消关注", "王老师");
        assertTrue(follows(me, STUDENT));

        AppFlow.click(main, R.id.llyt_mine_friends);
        MyFriendListActivity friends = next(main);
        RecyclerView friendList = friends.findViewById(R.id.rv_friend);
        shows(friendList, "取消关注", "小林", "取消关注", "王老师");
        // Tapping the nickname rather than the button opens that friend's home page, which must
        // show them as already followed.
        AppFlow.clickText(friendList, "王老师");
        PersonHomeActivity home = next(friends);
        AppFlow.waitFor(() -> "王老师".equals(text(home, R.id.tv_person_name)));
        assertEquals("已关注", text(home, R.id.tv_follow));
    }

    /** An empty search on the follows, fans, friends and find-friends screens says 搜索内容不能为空 and keeps the list. */
    @Test
    public void searchNeedsText() {
        follow(me, TEACHER);
        follow(TEACHER, me);
        MainActivity main = mine();
        // The four screens share the search box id and list id, so one loop covers all of them.
        for (int entry : new int[]{R.id.llyt_mine_attention, R.id.llyt_mine_fans, R.id.llyt_mine_friends, R.id.llyt_mine_find_friends}) {
            AppFlow.click(main, entry);
            Activity screen = next(main);
            RecyclerView list = screen.findViewById(R.id.rv_friend);
            // Waits for the first load so the snapshot below is taken of a filled list, not of one
            // still loading.
            waitHas(list, "王老师");
            List<String> before = AppFlow.texts(list);
            // Clears earlier toasts so the assertion reads only the toast raised by this search.
            ShadowToast.reset();
            // Only spaces: the screen must treat this as empty, refuse the search and leave the
            // rows exactly as they were.
            search(screen, "  ");
            assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
            assertEquals(before, AppFlow.texts(list));
        }
    }

    /**
     * The fans, follows, friends, find-friends and 邀请授课 lists load their pages of 20 until the last, show the rows added,
     * and then no more; a search then shows its rows alone, and clearing it brings the list back.
     */
    @Test
    public void listsLoadPageByPage() {
        // 25 users each follow me and are followed back. Fans, follows and friends then each hold
        // 25 rows: one page of 20 plus a second page of 5.
        for (int i = 1; i <= 25; i++) {
            int fan = Backend.insert("user", row("user_nickname", "粉丝" + i, "head_img", ""));
            follow(fan, me);
            follow(me, fan);
        }
        MainActivity main = mine();
        // Each entry gives the Mine entry to tap, the row count expected after the second page,
        // and a row reached only by scrolling. Find friends lists other users beyond these links,
        // so it expects 28 rather than 25.
        Object[][] lists = {{R.id.llyt_mine_fans, 25, "粉丝1"}, {R.id.llyt_mine_attention, 25, "粉丝1"},
                {R.id.llyt_mine_friends, 25, "粉丝1"}, {R.id.llyt_mine_find_friends, 28, "粉丝25"}};
        for (Object[] l : lists) {
            AppFlow.click(main, (Integer) l[0]);
            Activity screen = next(main);
            RecyclerView list = screen.findViewById(R.id.rv_friend);
            // The first load must stop at one page of 20, however many rows exist.
            AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
            SmartRefreshLayout more = screen.findViewById(R.id.refresh_layout);
            more.autoLoadMore();
            // Load more adds the rest, so the count goes from 20 to 25, or from 20 to 28 on find
            // friends.
            AppFlow.waitFor(() -> list.getAdapter().getItemCount() == (Integer) l[1]);
            // Lets the refresh layout settle so the later autoLoadMore call sees the finished
            // state, not a load still running.
            AppFlow.runUntil(() -> AppFlow.atRest(more));
            // Scrolls far enough to lay out the last rows, so the text lookup can reach a row past
            // the first page.
            for (int i = 0; i < 5; i++) list.scrollBy(0, 5000);
            waitHas(list, (String) l[2]);
            // With every row loaded, the layout must refuse to start another load, so autoLoadMore
            // has to return false.
            assertTrue(!more.autoLoadMore());
            // A search for one nickname narrows the list to that single row.
            search(screen, "粉丝25");
            AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1);
            waitHas(list, "粉丝25");
            // Clearing the search reloads the unfiltered list; at least a first page of 20 must be
            // back.
            AppFlow.click(screen, R.id.iv_clean);
            assertTrue(list.getAdapter().getItemCount() >= 20);
        }
        // 21 courses, each inviting me as teacher, fill one page of 20 in the invitation screen's
        // course tab and leave one course for a second page.
        for (int i = 1; i <= 21; i++) {
            int course = Backend.insert("course", row("type", 3, "user_id", TEACHER, "cate_id", 13, "title", "攒班" + i, "thumb_image", "",
                    "sign_up", 30, "sign_down", 2, "sign_time", "2030-12-31", "price", "0.00", "content", ""));
            Backend.insert("course_teacher", row("course_id", course, "teacher_id", me, "is_receive", 0, "is_confirm", 0));
        }
        AppFlow.click(main, R.id.llyt_mine_message);
        MyMessageActivity box = next(main);
        AppFlow.click(box, R.id.rlyt_invitation_us);
        InvitationUsActivity invited = next(box);
        // Tab 1 holds the course invitations. Its list and refresh layout live in the second
        // fragment, which page and the lookup below read.
        tab(invited.findViewById(R.id.tablayout_works), 1);
        RecyclerView courses = page(invited, 1);
        SmartRefreshLayout more = invited.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.srl_works);
        AppFlow.waitFor(() -> courses.getAdapter().getItemCount() == 20);
        AppFlow.runUntil(() -> AppFlow.atRest(more));
        AppFlow.quiet(); // the tab's first load and its refresh both ask for page 0; neither may answer after load more
        // Here load more must start, and the count then goes from 20 to 21.
        assertTrue(more.autoLoadMore());
        AppFlow.waitFor(() -> courses.getAdapter().getItemCount() == 21);
        for (int i = 0; i < 5; i++) courses.scrollBy(0, 5000);
        // A row from the inserted batch has to be found once scrolling has laid out the end of the
        // list.
        waitHas(courses, "攒班1");
    }

    /** J54: Mine → 发现 lists every other user; a search, following one, and their home page shows it. */
    @Test
    public void findFriends() {
        MainActivity main = mine();
        // The counter must count every user but me, so the expected text is the user row count
        // minus one: with four users it must read 3.
        String others = String.valueOf(Backend.rows("user").size() - 1);
        AppFlow.waitFor(() -> others.equals(text(main, R.id.tv_mine_find_friends)));
        AppFlow.click(main, R.id.llyt_mine_find_friends);
        FindFriendActivity find = next(main);
        RecyclerView list = find.findViewById(R.id.rv_friend);
        AppFlow.waitFor(() -> AppFlow.texts(list).containsAll(List.of("王老师", "小林", "李老师")));
        // The signed-in user must not be listed among the people to find.
        assertTrue(!AppFlow.texts(list).contains("小周"));
        // A one-character search keeps only the matching user, shown as follow button then name.
        search(find, "小");
        shows(list, "关注", "小林");
        // Following writes the follow row and flips the button to unfollow in place, without
        // reloading the list.
        AppFlow.clickText(list, "关注");
        shows(list, "取消关注", "小林");
        assertTrue(follows(me, STUDENT));
        AppFlow.clickText(list, "小林");
        PersonHomeActivity home = next(find);
        AppFlow.waitFor(() -> "小林".equals(text(home, R.id.tv_person_name)));
        assertEquals("已关注", text(home, R.id.tv_follow));
    }

    /**
     * J55: Mine's own avatar opens my home page; a teacher's avatar on a home course row opens theirs, with their
     * follows and fans, followed from there; their grade is 他的等级.
     */
    @Test
    public void homePagesAndFollowing() {
        follow(TEACHER, LI);
        follow(STUDENT, TEACHER);
        // Twelve right answers for me; the level text asserted on the Mine header and on my home
        // page depends on them.
        for (int i = 0; i < 12; i++) Backend.insert("test_answer", row("user_id", me, "right", true));
        MainActivity main = mine();
        AppFlow.waitFor(() -> "小周".equals(text(main, R.id.tv_mine_name)));
        assertEquals("未认证 · 秀才", text(main, R.id.tv_mine_level));
        AppFlow.click(main, R.id.iv_mine_header);
        PersonHomeActivity mine = next(main);
        AppFlow.waitFor(() -> "小周".equals(text(mine, R.id.tv_person_name)));
        // My home page shows the same two parts as the Mine header, but without the separator.
        assertEquals("未认证秀才", text(mine, R.id.tv_person_grade));

        // Switches to the home tab, whose course rows carry the teacher's avatar.
        tab(main.findViewById(R.id.tl_main), 0);
        RecyclerView courses = main.findViewById(R.id.rv_papers);
        AppFlow.waitFor(() -> AppFlow.texts(courses).contains("王老师"));
        View row = AppFlow.find(courses, "王老师");
        while (row.getParent() != courses) row = (View) row.getParent();
        row.findViewById(R.id.civ_collection_image).performClick();
        PersonHomeActivity home = next(main);
        AppFlow.waitFor(() -> "王老师".equals(text(home, R.id.tv_person_name)));
        assertEquals(List.of("1", "1", "0", "关注", "男"), List.of(text(home, R.id.tv_person_attention_num), text(home, R.id.tv_person_fans_num),
                text(home, R.id.tv_person_friend_num), text(home, R.id.tv_follow), text(home, R.id.tv_sex)));
        AppFlow.click(home, R.id.tv_follow);
        AppFlow.waitFor(() -> "已关注".equals(text(home, R.id.tv_follow)));
        assertTrue(follows(me, TEACHER));

        // The grade screen opened from another user's page is titled for their grade, not mine,
        // and shows their score of 0.
        AppFlow.click(home, R.id.tv_other_grade);
        MyGradeActivity grade = next(home);
        AppFlow.waitFor(() -> "0".equals(text(grade, R.id.tv_score)));
        assertEquals("他的等级", text(grade, R.id.tv_title));
    }

    /** J56: Mine → 等级: points, answers and accuracy from the tests taken, the rules, and the progress through the levels. */
    @Test
    public void myGrade() {
        // 14 answers, all right except the first, because i > 0 is false only for i = 0. That
        // makes 13 of 14 right; 13/14 is about 92.9%, shown as 93%. The score expected from these
        // is 130.
        for (int i = 0; i < 14; i++) Backend.insert("test_answer", row("user_id", me, "right", i > 0));
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_grade);
        MyGradeActivity grade = next(main);
        AppFlow.waitFor(() -> "130".equals(text(grade, R.id.tv_score)));
        assertEquals(List.of("我的等级", "14", "93%"), List.of(text(grade, R.id.tv_title), text(grade, R.id.tv_answer_num), text(grade, R.id.tv_right)));
        assertTrue(text(grade, R.id.tv_content).contains("积分"));
        RecyclerView cells = grade.findViewById(R.id.rv_grade);
        // Waits until ten level cells are laid out before reading their progress bars.
        AppFlow.waitFor(() -> cells.getChildCount() == 10);
        List<Integer> progress = new ArrayList<>();
        for (int i = 0; i < 3; i++) progress.add(((ProgressBar) cells.getChildAt(i).findViewById(R.id.pb_grade)).getProgress());
        // The first three levels read full, partly filled and empty; the partly filled second cell
        // must carry the level name checked next.
        assertEquals(List.of(100, 65, 0), progress);
        assertEquals("秀才", ((TextView) cells.getChildAt(1).findViewById(R.id.tv_grade_name)).getText().toString());
    }

    /**
     * J57: Mine → 消息: the counters of the invitation, answer, comments and praises others left, a system message read
     * on opening it, a read one opening its question, an invitation to teach opening 邀请授课, and the 邀请我的,
     * 回答我的, 评论我的 and 赞我的 lists, which clear their counters.
     */
    @Test
    public void messages() {
        // The question and the answer belong to me, so the teacher's reply, comment and praise
        // below land in my message counters.
        int question = Backend.insert("question", row("user_id", me, "cate_pid", 1, "title", "怎么配方？", "remark", "", "images", "",
                "create_time", "2030-01-01 10:00:00"));
        int answer = Backend.insert("answer", row("question_id", 1, "user_id", me, "reply", "先算判别式", "reply_images", "",
                "create_time", "2030-01-01 10:00:00"));
        String teacher = login("13800000001", "teacher123");
        // The teacher answers my question, which must raise the answer counter to 1.
        call(teacher, Api.TO_ANSWER_QUESTION, "answer_id", String.valueOf(question), "reply", "两边加一次项系数一半的平方", "reply_images", "");
        // The teacher comments on my answer, which must give the comment counter 1.
        call(teacher, Api.ADDRESS_NER_REPLY, "id", String.valueOf(answer), "pid", "0", "type", "1", "content", "讲得好");
        // The teacher praises my question and then my video comment; these two praises make the
        // praise counter read 2.
        call(teacher, Api.TO_PRAISE, "id", String.valueOf(question), "type", "1", "fans_user_id", String.valueOf(me));
        int remark = Backend.insert("video_comment", row("video_id", 1, "pid", 0, "user_id", me, "content", "想听", "create_time", "2030-01-01 10:00:00"));
        call(teacher, Api.TO_VIDEO_PRAISE, "id", String.valueOf(remark));
        int asked = Backend.insert("question", row("user_id", STUDENT, "cate_pid", 1, "title", "十字相乘怎么找？", "remark", "", "images", "",
                "create_time", "2030-01-01 10:00:00"));
        // The teacher invites me to answer another user's question and then creates a class course
        // naming me as teacher. The first invitation shows in tab 0 of the invitation screen, the
        // second in tab 1 and as a row in the message list.
        call(teacher, Api.ADDRESS_QUESTION_INVITATION, "id", String.valueOf(asked), "ids", String.valueOf(me));
        call(teacher, Api.ADDRESS_CREAT_CLASS_COURSE, "title", "配方法攒班", "cate_id", "13", "sign_up", "30", "sign_down", "2",
                "teacher_id", String.valueOf(me));
        // A system message already read that links to my question, and an unread welcome whose id
        // is kept so its read flag can be checked.
        Backend.insert("message", row("user_id", me, "kind", "system", "type", 7, "type_name", "问答", "content", "你的提问有了新回答",
                "link", String.valueOf(question), "is_read", 1, "create_time", "2030-01-01 10:00:00"));
        int welcome = Backend.insert("message", row("user_id", me, "kind", "system", "type", 1, "type_name", "系统通知", "content", "欢迎来到微学堂",
                "link", "", "is_read", 0, "create_time", "2030-01-02 10:00:00"));

        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_message);
        MyMessageActivity box = next(main);
        RecyclerView list = box.findViewById(R.id.rlv_message);
        AppFlow.waitFor(() -> AppFlow.texts(list).containsAll(List.of("欢迎来到微学堂", "你的提问有了新回答", "王老师邀请你讲授攒班课：配方法攒班")));
        // Counters in the order invitation, answer, comment, praise, following the actions made
        // above.
        assertEquals(List.of("1", "1", "1", "2"), List.of(text(box, R.id.tv_invitation_msg_num), text(box, R.id.tv_answer_msg_num),
                text(box, R.id.tv_comment_msg_num), text(box, R.id.tv_praise_msg_num)));

        AppFlow.clickText(list, "欢迎来到微学堂");
        SystimMsgActivity notice = next(box);
        // Opening the unread notice marks it read on the backend and toasts. Its row's is_read
        // must be 1 afterwards.
        assertEquals("消息已读成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("系统通知", "欢迎来到微学堂"), List.of(text(notice, R.id.center_title), text(notice, R.id.tv_content)));
        assertEquals(1, Backend.rows("message", "id", welcome).get(0).get("is_read"));
        // A read message with a link opens the question it names, passing the link as the id
        // extra.
        AppFlow.clickText(list, "你的提问有了新回答");
        assertEquals(String.valueOf(question), started(QuestionDetailsActivity.class).getStringExtra("id"));
        // Reset so the toast checked below comes from this click alone.
        ShadowToast.reset();
        AppFlow.clickText(list, "王老师邀请你讲授攒班课");
        // The invitation row has to be read first and only then starts its screen, so the test
        // waits for the start before checking the toast.
        AppFlow.waitFor(() -> shadowOf(box).peekNextStartedActivity() != null);
        assertEquals("消息已读成功", ShadowToast.getTextOfLatestToast());
        // Index 1 makes the invitation screen open on its course tab.
        assertEquals(1, started(InvitationUsActivity.class).getIntExtra("index", 0));

        AppFlow.click(box, R.id.rlyt_invitation_us);
        InvitationUsActivity invited = next(box);
        // Both tabs load independently: the question invitation must be in tab 0 and the course
        // invitation in tab 1.
        AppFlow.waitFor(() -> has(page(invited, 0), "十字相乘怎么找？") && has(page(invited, 1), "配方法攒班"));
        AppFlow.clickText(page(invited, 0), "十字相乘怎么找？");
        assertEquals(String.valueOf(asked), started(QuestionDetailsActivity.class).getStringExtra("id"));

        AppFlow.click(box, R.id.rlyt_answer_us);
        AnswerUsActivity answers = next(box);
        RecyclerView answerList = answers.findViewById(R.id.rlv_my_works);
        AppFlow.waitFor(() -> AppFlow.texts(answerList).containsAll(List.of("王老师", "回答了我：两边加一次项系数一半的平方")));
        AppFlow.clickText(answerList, "回答了我：两边加一次项系数一半的平方");
        assertEquals(String.valueOf(question), started(QuestionDetailsActivity.class).getStringExtra("id"));

        AppFlow.click(box, R.id.rlyt_comment_us);
        CommentUsActivity comments = next(box);
        AppFlow.waitFor(() -> AppFlow.texts(comments.findViewById(R.id.rlv_my_works)).containsAll(List.of("王老师", "回复@我：讲得好")));

        AppFlow.click(box, R.id.rlyt_praise_us);
        PraiseUsActivity praises = next(box);
        AppFlow.waitFor(() -> AppFlow.texts(praises.findViewById(R.id.rlv_my_works)).stream().filter("王老师"::equals).count() == 2);

        ((SmartRefreshLayout) box.findViewById(R.id.srl_list)).autoRefresh();
        AppFlow.waitFor(() -> box.findViewById(R.id.tv_answer_msg_num).getVisibility() == View.GONE);
        assertEquals(List.of(View.GONE, View.GONE), List.of(box.findViewById(R.id.tv_praise_msg_num).getVisibility(),
                box.findViewById(R.id.tv_invitation_msg_num).getVisibility()));
        assertEquals("1", text(box, R.id.tv_comment_msg_num));
    }

    /** MyMessageActivity opens each type of message on its screen, with the link it carries. */
    @Test
    public void messageTypesOpenTheirScreens() {
        // One read message per type, all linking to id 5. Each content carries its type, so every
        // click targets exactly one row.
        int[] types = {2, 6, 8, 13, 17, 20, 21, 22};
        for (int t : types) {
            Backend.insert("message", row("user_id", me, "kind", "system", "type", t, "type_name", "类型" + t, "content", "消息" + t + "号",
                    "link", "5", "is_read", 1, "create_time", "2030-01-01 10:00:00"));
        }
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_message);
        MyMessageActivity box = next(main);
        RecyclerView list = box.findViewById(R.id.rlv_message);
        AppFlow.waitFor(() -> AppFlow.texts(list).contains("消息2号"));
        // Each entry gives the type, the screen it must start, and the extra to check with its
        // value; null means no extra is checked. Live course types must also pass the link as
        // courseId.
        Object[][] expected = {{2, LiveDetailsActivity.class, "type", "2"}, {6, MyCurrencyActivity.class, null, null},
                {8, AnswerDetailsActivity.class, "answerId", "5"}, {13, SpeakActivity.class, "videoId", "5"},
                {17, InvitationUsActivity.class, null, null}, {20, LiveDetailsActivity.class, "type", "1"},
                {21, LiveDetailsActivity.class, "type", "3"}, {22, LiveDetailsActivity.class, "type", "2"}};
        for (Object[] e : expected) {
            // started consumes each intent, so the next iteration reads the next start in order.
            AppFlow.clickText(list, "消息" + e[0] + "号");
            @SuppressWarnings("unchecked")
            Intent i = started((Class<? extends Activity>) e[1]);
            if (e[2] != null) assertEquals("type " + e[0], e[3], i.getStringExtra((String) e[2]));
            if (e[1] == LiveDetailsActivity.class) assertEquals("5", i.getStringExtra("courseId"));
        }
        // With every expected start consumed, nothing more may be queued; one extra start would
        // make this non-null.
        assertNull(started(InvitationUsActivity.class));
    }

    /**
     * J58: Mine → 收藏: the collected video, answer and course in their tabs; deleting needs a selection, then drops the
     * collected answer marked after a refresh (not the one marked before it); a video row opens the video.
     */
    @Test
    public void collections() {
        // A second answer, so the answers tab has two collected rows to choose between.
        int other = Backend.insert("answer", row("question_id", 1, "user_id", 1, "reply", "配方后再看判别式", "reply_images", "",
                "create_time", "2030-01-01 10:00:00"));
        // Collect rows typed video, 5 and 6 fill tabs 0, 1 and 2. The fourth, also typed 5, points
        // at the second answer and is the one the delete must remove.
        Backend.insert("collect", row("user_id", me, "type", "video", "target_id", "1"));
        Backend.insert("collect", row("user_id", me, "type", "5", "target_id", "1"));
        Backend.insert("collect", row("user_id", me, "type", "6", "target_id", "1"));
        Backend.insert("collect", row("user_id", me, "type", "5", "target_id", String.valueOf(other)));
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_collection);
        MyCollectionActivity box = next(main);
        RecyclerView videos = page(box, 0);
        RecyclerView answers = page(box, 1);
        AppFlow.waitFor(() -> has(videos, "方程专题直播") && has(answers, "判别式小于零时没有实数解") && has(page(box, 2), "一元二次方程入门"));

        // The delete bar sits in the answers page's view, two levels above its list, and stays
        // hidden until edit mode.
        View bar = ((View) answers.getParent().getParent()).findViewById(R.id.llyt_works_bootom);
        assertEquals(View.GONE, bar.getVisibility());
        tab(box.findViewById(R.id.tablayout_works), 1);
        // Edit mode relabels the title action and shows the bar.
        AppFlow.click(box, R.id.right_title);
        assertEquals(List.of("完成", View.VISIBLE), List.of(text(box, R.id.right_title), bar.getVisibility()));
        // With nothing marked, delete only toasts and removes nothing.
        AppFlow.click((View) answers.getParent().getParent(), R.id.btn_delete);
        assertEquals("请选择要删除的问题", ShadowToast.getTextOfLatestToast());
        AppFlow.clickText(answers, "判别式小于零时没有实数解");
        // The mark set before the refresh must be lost when page 0 replaces the rows, so only the
        // answer marked afterwards is deleted.
        refresh(answers);
        AppFlow.clickText(answers, "配方后再看判别式");
        AppFlow.click((View) answers.getParent().getParent(), R.id.btn_delete);
        // After the delete, edit mode ends and the deleted row leaves the list.
        AppFlow.waitFor(() -> "编辑".equals(text(box, R.id.right_title)) && !has(answers, "配方后再看判别式"));
        // Only the second answer's collect row is gone; the other three remain in insertion order.
        assertEquals(List.of("video", "5", "6"), collectTypes());

        tab(box.findViewById(R.id.tablayout_works), 0);
        AppFlow.clickText(videos, "方程专题直播");
        Intent video = started(SpeakActivity.class);
        // The video row opens the player with the video id and is_info set to 2.
        assertEquals(List.of("1", "2"), List.of(video.getStringExtra("videoId"), video.getStringExtra("is_info")));
    }

    /**
     * Types of my collect rows in the order the backend returns them, used to see what a delete
     * left.
     */
    private List<Object> collectTypes() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Backend.rows("collect", "user_id", me)) out.add(c.get("type"));
        return out;
    }

    /**
     * J59: Mine → 微课作品: my video, answer and course in their tabs; the answer marked after a refresh deleted (not the
     * one marked before it), then all; my course opens its edit form.
     */
    @Test
    public void myWorks() {
        // One work per tab: a video, two answers and a live course. The second answer is the one
        // deleted first.
        Backend.insert("video", row("user_id", me, "cate_id", 13, "type", 1, "title", "配方法三分钟", "remark", "", "video_path", "",
                "thumb_image", "", "create_time", "2030-01-01 10:00:00"));
        int answer = Backend.insert("answer", row("question_id", 1, "user_id", me, "reply", "我的解答", "reply_images", "",
                "create_time", "2030-01-01 10:00:00"));
        int second = Backend.insert("answer", row("question_id", 1, "user_id", me, "reply", "我的第二个解答", "reply_images", "",
                "create_time", "2030-01-01 11:00:00"));
        Backend.insert("course", row("type", 1, "user_id", me, "cate_id", 13, "title", "我的直播课", "thumb_image", "", "sign_up", 30,
                "sign_down", 2, "sign_time", "2030-12-31", "price", "9.00", "is_public", 0, "short_detail", "简介", "content", ""));
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_works);
        MyWorksActivity works = next(main);
        RecyclerView answers = page(works, 1);
        AppFlow.waitFor(() -> has(page(works, 0), "配方法三分钟") && has(answers, "我的解答") && has(page(works, 2), "我的直播课"));
        assertEquals("我的作品", text(works, R.id.center_title));

        tab(works.findViewById(R.id.tablayout_works), 1);
        AppFlow.click(works, R.id.right_title);
        // The page view that holds the answers list also holds the delete controls.
        View bar = (View) answers.getParent().getParent();
        AppFlow.click(bar, R.id.btn_delete);
        assertEquals("请选择要删除的问题", ShadowToast.getTextOfLatestToast());
        AppFlow.clickText(answers, "我的解答");
        // The refresh must drop the mark on the first answer, as on the collections screen.
        refresh(answers);
        AppFlow.clickText(answers, "我的第二个解答");
        AppFlow.click(bar, R.id.btn_delete);
        AppFlow.await(() -> "编辑".equals(text(works, R.id.right_title)) && !has(answers, "我的第二个解答"));
        // The first delete removes only the answer marked after the refresh: the first answer's
        // row still exists and the second's is gone.
        assertEquals(List.of(1, 0), List.of(Backend.rows("answer", "id", answer).size(), Backend.rows("answer", "id", second).size()));
        // Edit mode again; choose-all marks the remaining answer, so the second delete empties the
        // list.
        AppFlow.click(works, R.id.right_title);
        AppFlow.click(bar, R.id.llyt_choose_all);
        AppFlow.click(bar, R.id.btn_delete);
        AppFlow.waitFor(() -> AppFlow.texts(answers).isEmpty());
        assertTrue(Backend.rows("answer", "id", answer).isEmpty());
        assertEquals("编辑", text(works, R.id.right_title));

        // The course tab. My course opens its edit form, prefilled with its title and price.
        tab(works.findViewById(R.id.tablayout_works), 2);
        AppFlow.clickText(page(works, 2), "我的直播课");
        LaunchLiveCourseActivity edit = next(works);
        assertEquals(List.of("我的直播课", "9.00"), List.of(text(edit, R.id.edt_title), text(edit, R.id.edt_money)));
    }

    /**
     * J60: Mine → 微课习题: my question; a teacher invited to answer it; deleting needs a selection, then drops the rows
     * marked on the first page and on the one loaded after it.
     */
    @Test
    public void myQuestions() {
        // A mutual follow, so the invite popup lists that user at first; the teacher is found only
        // after the popup's right-hand action.
        follow(me, LI);
        follow(LI, me);
        // 20 questions plus a newer one make 21 rows, one more than a page, so marking across
        // pages needs load more.
        for (int i = 1; i <= 20; i++) {
            Backend.insert("question", row("user_id", me, "cate_pid", 1, "title", "第" + i + "题", "remark", "", "images", "",
                    "create_time", "2029-01-01 10:00:00"));
        }
        int question = Backend.insert("question", row("user_id", me, "cate_pid", 1, "title", "因式分解怎么入手？", "remark", "", "images", "",
                "create_time", "2030-01-01 10:00:00"));
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_questions);
        MyQuestionActivity mine = next(main);
        RecyclerView list = mine.findViewById(R.id.rlv_my_works);
        waitHas(list, "因式分解怎么入手？");
        // The first row must be the newest question; its invite button opens the popup.
        list.getChildAt(0).findViewById(R.id.btn_invitation_answer).performClick();
        PopupWindow invite = AppFlow.popup();
        waitHas(invite.getContentView(), "李老师");
        AppFlow.click(invite.getContentView(), R.id.tv_title_right);
        // Runs pending work until the teacher's row has appeared in the popup.
        AppFlow.runUntil(() -> AppFlow.find(invite.getContentView(), "王老师") != null);
        AppFlow.clickText(invite.getContentView(), "王老师");
        AppFlow.click(invite.getContentView(), R.id.tv_sure);
        AppFlow.waitFor(() -> "已成功邀请王老师".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the second of the teacher's message rows, which must be the invitation: kind
        // invite, with the question's id as link.
        Map<String, Object> invitation = Backend.rows("message", "user_id", TEACHER).get(1);
        assertEquals(List.of("invite", String.valueOf(question)), List.of(invitation.get("kind"), String.valueOf(invitation.get("link"))));

        AppFlow.click(mine, R.id.right_title);
        AppFlow.click(mine, R.id.btn_delete);
        assertEquals("请选择要删除的问题", ShadowToast.getTextOfLatestToast());
        // Marks the question on the first page before a second page is loaded.
        AppFlow.clickText(list, "因式分解怎么入手？");
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        // Load more must start from here; the message names what failed.
        assertTrue("load more is on", pull.autoLoadMore());
        // Waits for the 21st row and for the layout to settle before scrolling.
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 21 && AppFlow.atRest(pull));
        // Brings the last row into view and lets layout run, so its text can be found and clicked.
        list.scrollToPosition(20);
        AppFlow.idle();
        AppFlow.clickText(list, "第1题");
        AppFlow.click(mine, R.id.btn_delete);
        AppFlow.waitFor(() -> "编辑".equals(text(mine, R.id.right_title)));
        // Both marked questions are gone from the backend, so the mark made on page one survived
        // the load more.
        assertEquals(List.of(0, 0), List.of(Backend.rows("question", "id", question).size(), Backend.rows("question", "title", "第1题").size()));
    }

    /** Pulls the list down to refresh and waits until page 0 has replaced its rows. */
    private static void refresh(RecyclerView list) {
        // The list's parent must be a SmartRefreshLayout. autoRefresh returns false when no
        // refresh can start, which fails the test here rather than later.
        assertTrue(((SmartRefreshLayout) list.getParent()).autoRefresh());
        AppFlow.runUntil(() -> AppFlow.atRest(list));
    }

    /**
     * J61: the share icon of a question shows the share sheet: a friend tapped gets the question (分享成功, a message
     * that opens it), a platform answers through the Umeng stand-in, 举报 and 差评 open their screens.
     */
    @Test
    public void shareAQuestion() {
        follow(me, TEACHER);
        follow(TEACHER, me);
        // Mutual follow makes the teacher a friend, and only friends are listed in the sheet.
        QuestionDetailsActivity details = questionFromMyList();
        SharePop sheet = share(details);
        RecyclerView friends = sheet.getContentView().findViewById(R.id.rv_friend);
        shows(friends, "王老师");
        AppFlow.clickText(friends, "王老师");
        AppFlow.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sharing to a friend also closes the sheet.
        assertTrue(!sheet.isShowing());
        // The friend's second message row is the share notice: type 19, question id 1 as link, and
        // content naming me and the question title.
        Map<String, Object> told = Backend.rows("message", "user_id", TEACHER).get(1);
        assertEquals(List.of(19, "1", "小周分享给你：一元二次方程的判别式怎么用？"), List.of(told.get("type"), told.get("link"), told.get("content")));
        assertEquals(1, Backend.rows("share", "user_id", me).size());

        // A fresh sheet is needed for each action because every tap above closes the one showing.
        sheet = share(details);
        AppFlow.clickText(sheet.getContentView().findViewById(R.id.rv_share), "微信");
        // A platform tap is answered with a toast naming it and also closes the sheet.
        assertEquals("微信分享", ShadowToast.getTextOfLatestToast());
        assertTrue(!sheet.isShowing());

        // Report and bad review each pass the question id 1, under their own extra names.
        AppFlow.click(share(details).getContentView(), R.id.llyt_report);
        assertEquals("1", started(ReportActivity.class).getStringExtra("reportId"));
        AppFlow.click(share(details).getContentView(), R.id.llyt_bad);
        assertEquals("1", started(BadPostActivity.class).getStringExtra("badId"));
    }

    /**
     * The share icons of an answer, a course (a second time too) and a short video show the sheet as well; a video
     * shared to a friend names the video.
     */
    @Test
    public void shareSheetOnAnswersCoursesAndVideos() {
        follow(me, TEACHER);
        follow(TEACHER, me);
        QuestionDetailsActivity details = questionFromMyList();
        RecyclerView answers = details.findViewById(R.id.rlv_answer);
        waitHas(answers, "判别式小于零时没有实数解");
        AppFlow.clickText(answers, "判别式小于零时没有实数解");
        AnswerDetailsActivity answer = next(details);
        waitHas(answer.getWindow().getDecorView(), "王老师");
        // Dismissed at once: this only checks that the sheet opens on an answer.
        share(answer).dismiss();

        MainActivity main = AppFlow.launch();
        RecyclerView courses = main.findViewById(R.id.rv_papers);
        waitHas(courses, "一元二次方程入门");
        AppFlow.clickText(courses, "一元二次方程入门");
        LiveDetailsActivity course = next(main);
        waitHas(course.getWindow().getDecorView(), "一元二次方程入门");
        share(course).dismiss();
        // Opened twice on the course page, so showing the sheet a second time is covered too.
        share(course).dismiss();

        // A video by another user is added before the short-video screen opens, so that screen
        // shows it; its id is the link expected below.
        int video = Backend.insert("video", row("user_id", LI, "cate_id", 13, "type", 1, "title", "配方法三分钟", "remark", "", "video_path", "",
                "thumb_image", "", "create_time", "2030-01-01 10:00:00"));
        AppFlow.clickText(main.findViewById(R.id.rv_tab), "微讲");
        SpeakActivity speak = next(main);
        AppFlow.waitFor(() -> speak.findViewById(R.id.iv_share) != null && speak.findViewById(R.id.iv_share).isShown());
        speak.findViewById(R.id.iv_share).performClick();
        AppFlow.waitFor(() -> AppFlow.popup() instanceof SharePop);
        RecyclerView friends = AppFlow.popup().getContentView().findViewById(R.id.rv_friend);
        waitHas(friends, "王老师");
        AppFlow.clickText(friends, "王老师");
        AppFlow.waitFor(() -> Backend.rows("share", "user_id", me).size() == 1);
        Map<String, Object> told = Backend.rows("message", "user_id", TEACHER).get(1);
        // Type 18 with the video id as link, where a shared question gave 19.
        assertEquals(List.of(18, String.valueOf(video)), List.of(told.get("type"), told.get("link")));
    }

    /** J61 in a live room: its share icon shows the sheet without friends or 举报 and 差评; a platform answers. */
    @Test
    public void shareFromALiveRoom() {
        // The teacher opens a live room through the API, so the short-video screen offers a live
        // entry.
        call(login("13800000001", "teacher123"), Api.ADDRESS_OPEN_LIVE_CREATE, "title", "晚间答疑", "cate_id", "13");
        MainActivity main = AppFlow.launch();
        AppFlow.clickText(main.findViewById(R.id.rv_tab), "微讲");
        SpeakActivity speak = next(main);
        AppFlow.waitFor(() -> speak.findViewById(R.id.iv_live) != null && speak.findViewById(R.id.iv_live).isShown());
        speak.findViewById(R.id.iv_live).performClick();
        Activity live = next(speak);
        // Waits until the room has loaded its host before tapping share.
        AppFlow.waitFor(() -> live.findViewById(R.id.iv_look_share) != null && has(live.getWindow().getDecorView(), "王老师"));
        live.findViewById(R.id.iv_look_share).performClick();
        AppFlow.waitFor(() -> AppFlow.popup() instanceof SharePop);
        PopupWindow pop = AppFlow.popup();
        View sheet = pop.getContentView();
        // The live room's sheet hides both the friends row and the report and bad-review bar.
        assertEquals(List.of(View.GONE, View.GONE), List.of(sheet.findViewById(R.id.rv_friend).getVisibility(),
                sheet.findViewById(R.id.llyt_pop_bottom).getVisibility()));
        AppFlow.clickText(sheet.findViewById(R.id.rv_share), "朋友圈");
        assertEquals("微信朋友圈分享", ShadowToast.getTextOfLatestToast());
        assertTrue(!pop.isShowing());
    }

    // ---- steps ----

    /** Mine → 微课习题 (one asked by 小林 filed as mine) → its row: the question's details, loaded. */
    private QuestionDetailsActivity questionFromMyList() {
        // Reassigns question 1 to me so it appears in my question list.
        Backend.set("question", 1, "user_id", me);
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_questions);
        MyQuestionActivity mine = next(main);
        RecyclerView list = mine.findViewById(R.id.rlv_my_works);
        // Waits for the question's title, then taps another text in the same row, which must also
        // open the details.
        waitHas(list, "一元二次方程的判别式怎么用？");
        AppFlow.clickText(list, "判别式小于零时方程还有解吗？");
        QuestionDetailsActivity details = next(mine);
        AppFlow.waitFor(() -> AppFlow.find(details.getWindow().getDecorView(), "判别式小于零时方程还有解吗？") != null);
        return details;
    }

    /** Taps the title bar's share icon and returns the share sheet once it shows. */
    private static SharePop share(Activity a) {
        // The share icon is the title bar's right-hand image. The returned sheet is whatever popup
        // AppFlow reports once it is a SharePop.
        AppFlow.click(a, R.id.iv_right);
        AppFlow.waitFor(() -> AppFlow.popup() instanceof SharePop);
        return (SharePop) AppFlow.popup();
    }

    /**
     * Launches the app and switches to tab 4, the Mine tab every test starts from.
     */
    private static MainActivity mine() {
        MainActivity main = AppFlow.launch();
        tab(main.findViewById(R.id.tl_main), 4);
        return main;
    }

    /** The activity that from has started, once it has, built and shown. */
    private static <T extends Activity> T next(Activity from) {
        // Peeks without consuming, so AppFlow.follow can still take the same intent.
        AppFlow.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppFlow.follow(from);
    }

    /** The intent of the next activity started, once one is, which must be of that class (null if none is). */
    private static Intent started(Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent from the queue, so repeated calls read starts
        // one by one. Null returns unchecked when nothing was started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i != null) assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The list of the pager's page at that index. */
    private static RecyclerView page(FragmentActivity a, int index) {
        // Fragment order is taken as tab order; asking for an index past the attached fragments
        // throws IndexOutOfBoundsException.
        return a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.rlv_my_works);
    }

    private static void tab(View tabs, int index) {
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(index).performClick();
        AppFlow.idle();
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(Activity a, String text) {
        EditText box = a.findViewById(R.id.et_nick_name);
        box.setText(text);
        // The search key goes through onEditorAction, which calls the box's editor action listener
        // as a real key press would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.idle();
    }

    /** Waits until the list shows exactly these texts. */
    private static void shows(View list, String... texts) {
        try {
            // On timeout, rethrows with the texts actually shown and keeps the original failure as
            // cause.
            AppFlow.waitFor(() -> AppFlow.texts(list).equals(List.of(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("shows " + AppFlow.texts(list), e);
        }
    }

    /** Waits until the text shows under root. */
    private static void waitHas(View root, String text) {
        try {
            // On timeout, names the missing text and lists what was there.
            AppFlow.waitFor(() -> has(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + AppFlow.texts(root), e);
        }
    }

    private static boolean has(View root, String text) {
        // True when some view under root shows the text, as AppFlow.find locates it.
        return AppFlow.find(root, text) != null;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // no view has that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void follow(int who, int whom) {
        // Writes the follow row directly, bypassing the app: who follows whom.
        Backend.insert("follow", row("user_id", who, "follow_id", whom));
    }

    private static boolean follows(int who, int whom) {
        // Compares as strings, so a stored 3 and a stored "3" both match whom = 3.
        return Backend.rows("follow", "user_id", who).stream().anyMatch(f -> String.valueOf(whom).equals(String.valueOf(f.get("follow_id"))));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Builds a row from alternating keys and values and keeps their order. A repeated key
        // keeps its last value; an odd argument count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String login(String mobile, String password) {
        // The token is read from data.userinfo.user_token of the login reply; a refused login
        // fails inside call.
        return call(null, Api.TO_LOGIN, "mobile", mobile, "password", password).getAsJsonObject("userinfo").get("user_token").getAsString();
    }

    /** Posts form fields to the backend as the user of the token, as another user's app would; the reply's data. */
    private static JsonObject call(String token, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Each pair in kv becomes one form field, in order.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder request = new Request.Builder().url(Backend.BASE + path).post(form.build());
        // Without a token the request is sent anonymously, as the login call needs.
        if (token != null) request.header("user-token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any code other than 1 fails the test and shows the whole reply body.
            if (body.get("code").getAsInt() != 1) throw new AssertionError(path + " refused: " + body);
            // Replies whose data is not an object yield null, so callers that ignore the result
            // still pass.
            return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        } catch (IOException e) {
            // Network errors become assertion failures, so a test fails instead of needing a
            // throws clause.
            throw new AssertionError(e);
        }
    }
}
