/*
 * Robolectric tests that drive the app's course screens against the in-process Backend: course
 * details, sign-up and payment, lessons, the live class, course claims and teaching invitations.
 * Each test seeds or edits Backend rows and signs in a student through AppFlow. It then walks the
 * screens by clicking views, and waits with AppFlow.waitFor for work that finishes later. Results
 * are checked both in the UI and in the backend tables. The userId field is set by student() and
 * read by mine(), balance(), bought() and invite(), so every test calls student() before any of
 * those. The teacher side is played by posting form requests to the backend's HTTP endpoints under
 * Backend.BASE.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.MicroSchool.AppFlow.settled;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.MicroSchool.bean.CourseListBean;

import com.ixvera.MicroSchool.pop.AnswerReallyPop;
import com.ixvera.MicroSchool.pop.AnswerWrongPop;
import com.ixvera.MicroSchool.pop.LiveCourseAnswerPop;
import com.ixvera.MicroSchool.view.course.activity.LiveCoursePlayActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.course.activity.RecordingPlayActivity;
import com.ixvera.MicroSchool.view.course.activity.SignUpActivity;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Course detail, sign-up and paying with 同币, lessons, live class, claims and invitations (J12 to J16). */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * Id of the student that student() created; it stays 0 until then, and mine() and balance()
     * would then match no row.
     */
    private int userId;

    @Before
    public void setUp() {
        // Runs before each test; the tests then rely on rows already present, such as courses 1, 2
        // and 3, sections 1 and 2, and the IM user u1.
        AppFlow.backend();
    }

    /** A signed-in student with this 同币 balance. */
    private MainActivity student(String balance) {
        // addUser returns a token rather than an id, so the numeric id is read back from the user
        // row and used to filter rows by user_id.
        String token = Backend.addUser("13900000002", "abc12345", "小明");
        userId = (Integer) Backend.user(token).get("id");
        // The balance is passed as text; balance() later compares it with a BigDecimal, so
        // "100.00" comes back as 100.00 with scale 2.
        Backend.setBalance(userId, balance);
        // Signing in before launch makes MainActivity start with this user already signed in.
        AppFlow.signIn("13900000002", "abc12345");
        return AppFlow.launch();
    }

    /** Opens the course from its row in the home tab's list. */
    private static LiveDetailsActivity open(MainActivity main, int courseId) {
        RecyclerView rows = main.findViewById(R.id.rv_papers);
        // The home list fills after a load, so the test waits for the first row before it reads
        // the adapter's data.
        AppFlow.waitFor(() -> rows.getChildCount() > 0);
        // The adapter data holds every loaded course, not only the laid-out rows, so the index
        // found here is an adapter position.
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int at = 0;
        while (((CourseListBean.DataBean) data.get(at)).getId() != courseId) at++;
        // Scrolling and idling first lays the row out; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        rows.scrollToPosition(at);
        AppFlow.idle();
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        LiveDetailsActivity d = AppFlow.follow(main);
        // The detail screen loads its course later, so the test waits until the title view exists
        // and is non-empty before returning.
        AppFlow.waitFor(() -> d.findViewById(R.id.tv_live_title) != null && text(d, R.id.tv_live_title).length() > 0);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String popupText() {
        PopupWindow p = AppFlow.popup();
        // All texts of the popup's content, joined by spaces, so a message followed by its button
        // reads as "message 确定"; null when no popup is open.
        return p == null ? null : String.join(" ", AppFlow.texts(p.getContentView()));
    }

    private List<Map<String, Object>> mine(String table) {
        List<Map<String, Object>> l = Backend.rows(table);
        // Compares as strings, so an Integer userId matches a user_id stored as Integer, Long or
        // String alike.
        l.removeIf(r -> !String.valueOf(userId).equals(String.valueOf(r.get("user_id"))));
        return l;
    }

    private Object balance() {
        for (Map<String, Object> u : Backend.rows("user")) {
            // equals on the boxed userId matches only an id stored as an Integer.
            if (u.get("id").equals(userId)) return u.get("user_virtual_money");
        }
        // null when no user row has this id.
        return null;
    }

    @After
    public void closeWindows() {
        // Closes what AppFlow tracks after each test, so a popup left open cannot be the one the
        // next test finds.
        AppFlow.closeWindows();
    }

    /** J12: the three tabs, collect, a trial not yet open, sign up, pay from the balance, then the sign-up button tells that the course is bought. */
    @Test
    public void viewCollectTrySignUpAndPay() {
        // Balance 100.00 against the course's 99.00 price: enough to pay, leaving 1.00 (checked
        // after paying).
        MainActivity main = student("100.00");
        LiveDetailsActivity d = open(main, 2);
        assertEquals("Java 编程基础", text(d, R.id.tv_live_title));
        assertTrue(AppFlow.texts(d.findViewById(R.id.tablayout_detail)).containsAll(List.of("\u4fe1\u606f", "\u7b80\u4ecb", "\u8bfe\u8868")));
        assertEquals("剩30个名额", text(d, R.id.tv_remain_top_num));
        assertEquals("\u7acb\u5373\u62a5\u540d", text(d, R.id.tv_live_sing_up));

        // Collecting creates exactly one collect row for this user; waitFor polls until the
        // request lands.
        AppFlow.click(d, R.id.iv_collect);
        AppFlow.waitFor(() -> mine("collect").size() == 1);

        // On this course the trial button shows a popup rather than a player; its whole text,
        // message and then button, must match exactly.
        AppFlow.click(d, R.id.tv_live_test);
        AppFlow.waitFor(() -> "\u8bf7\u4e8e2030-12-31\u524d\u5f80\u8bd5\u542c 确定".equals(popupText()));
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);

        AppFlow.click(d, R.id.tv_live_sing_up);
        // peekNextStartedActivity only looks at the started intent; AppFlow.follow then takes it
        // and builds SignUpActivity.
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        SignUpActivity s = AppFlow.follow(d);
        // tv_money shows the balance once it loads; until then the price and recharge checks could
        // see defaults.
        AppFlow.waitFor(() -> "100.00".equals(text(s, R.id.tv_money)));
        assertEquals("99.00同币", text(s, R.id.tv_price));
        // The recharge link stays hidden because 100.00 covers the 99.00 price.
        assertFalse(s.findViewById(R.id.tv_to_remarge).isShown());

        AppFlow.click(s, R.id.tv_sure);
        AppFlow.waitFor(() -> popupText() != null && popupText().contains("购买成功，您已成功支付99.00同币。"));
        // 100.00 − 99.00 = 1.00, with scale 2 kept by the backend.
        assertEquals(new BigDecimal("1.00"), balance());
        // Status 1 marks a paid order; an unpaid one stays 0, as signUpRefusals shows.
        assertEquals(1, mine("course_order").get(0).get("status"));
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        // Confirming the success popup finishes SignUpActivity, returning to the details screen.
        assertTrue(s.isFinishing());

        // Resuming the details screen by hand makes it reload the course as it would on return;
        // without it the button keeps its old label.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        AppFlow.waitFor(() -> "\u5df2\u8d2d\u4e70".equals(text(d, R.id.tv_live_sing_up)));
    }

    /** Clicks the tab at that index of a CommonTabLayout. */
    private static void tab(Activity a, int tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) a.findViewById(tabLayout)).getChildAt(0)).getChildAt(index).performClick();
        // Idles so the page switch and any load it starts run before the caller looks for views.
        AppFlow.idle();
    }

    /** Opens the course's timetable tab and taps the lesson in that row. */
    private static void lesson(LiveDetailsActivity d, int row) {
        // Index 2 is the third tab, the timetable, whose rows are the course's lessons.
        tab(d, R.id.tablayout_detail, 2);
        RecyclerView rows = d.findViewById(R.id.rlv_currency);
        // getChildAt counts laid-out rows, so this waits until at least row + 1 rows are shown;
        // the list is assumed to be at its top.
        AppFlow.waitFor(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        AppFlow.idle();
    }

    /**
     * Inserts an order directly, skipping the sign-up screens; price "0.00" and status 1 means
     * paid, 0 unpaid.
     */
    private void bought(int courseId, int status) {
        Map<String, Object> order = new HashMap<>();
        order.put("user_id", userId);
        order.put("course_id", courseId);
        order.put("price", "0.00");
        order.put("status", status);
        Backend.insert("course_order", order);
    }

    /** J13: a bought course's replay lesson plays, and its materials list opens. */
    @Test
    public void watchReplayAndOpenMaterials() {
        // A zero balance is enough here because the order is inserted as paid.
        MainActivity main = student("0.00");
        bought(1, 1);
        LiveDetailsActivity d = open(main, 1);
        // Row 0 of course 1's timetable is a replay lesson, so tapping it starts
        // RecordingPlayActivity.
        lesson(d, 0);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        RecordingPlayActivity r = AppFlow.follow(d);
        assertFalse(r.isFinishing());
        // The assertion message lists all shown texts, so a failure shows what the player
        // displayed instead of the lesson title.
        assertTrue(AppFlow.texts(r.getWindow().getDecorView()).toString(), AppFlow.texts(r.getWindow().getDecorView()).contains("概念与判别式"));
        AppFlow.click(r, R.id.iv_file_lists);
        AppFlow.waitFor(() -> popupText() != null && popupText().contains("判别式讲义"));
    }

    /** The teacher's side (IM and TRTC user u1) posts to the backend's IM relay or room record, as its SDKs would. */
    private static void teacher(String path, String... fields) {
        // Fields are name/value pairs, e.g. ("room", "1002", "user", "u1") posts
        // room=1002&user=u1; an odd count throws ArrayIndexOutOfBoundsException.
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // The call blocks the test thread; try-with-resources closes the response body.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(Backend.BASE + path)
                .post(form.build()).build()).execute()) {
            // A non-2xx reply fails the test at once rather than leaving a later wait to time out.
            assertTrue(r.isSuccessful());
        } catch (java.io.IOException e) {
            // Network errors become an AssertionError so the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** The teacher sends a text to the live room's group or to one user, through the IM relay. */
    private static void teacherSays(String key, String target, String text) {
        // key is "group" for the room's group or "to" for one user, e.g. ("to", "u7",
        // "#microphone") posts from=u1&to=u7&text=#microphone.
        teacher("im/send", "from", "u1", key, target, "text", text);
    }

    /** The texts the relay holds for the teacher, in order. */
    private static List<Object> toTeacher() {
        List<Object> l = new java.util.ArrayList<>();
        // Only messages addressed to u1, in the order Backend.rows returns them; only the text is
        // kept.
        for (Map<String, Object> m : Backend.rows("im_message", "to", "u1")) l.add(m.get("text"));
        return l;
    }

    /**
     * J14: in a live lesson where the teacher sends video, the teacher's chat shows, the quiz is answered right, a hand is
     * raised, the mic invitation is taken (its 30-second refusal no longer runs) and ended, a second one refused, a comment is
     * sent; the teacher receives each reply.
     */
    @Test
    public void attendLiveClass() {
        MainActivity main = student("0.00");
        bought(1, 1);
        LiveDetailsActivity d = open(main, 1);
        // The teacher enters room 1002 with video before the student opens the lesson, so the room
        // already has the teacher's stream when the player joins.
        teacher("trtc/enter", "room", "1002", "user", "u1", "video", "1");
        // Row 1 of course 1's timetable is the live lesson, in room 1002.
        lesson(d, 1);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        LiveCoursePlayActivity live = AppFlow.follow(d);
        assertEquals("王老师", text(live, R.id.tv_user_name));
        assertEquals("1人听课", text(live, R.id.tv_num));
        // One im_member row means the student has joined the IM group; the teacher's group
        // messages sent before that could be missed.
        AppFlow.waitFor(() -> Backend.rows("im_member").size() == 1);

        teacherSays("group", "1002", "同学们好");
        // Chat lines show as sender, full-width colon, text: "u1：同学们好".
        AppFlow.waitFor(() -> AppFlow.texts(live.findViewById(R.id.rcv_reply)).contains("u1：同学们好"));
        // authId is read by reflection; it must become u1 before raising a hand, since the
        // hand-raise message is addressed to it and later read by toTeacher().
        AppFlow.waitFor(() -> "u1".equals(ReflectionHelpers.getField(live, "authId")));
        AppFlow.click(live, R.id.iv_answer);

        // #beginanswer in the group opens the quiz popup; #stopanswer closes whatever popup
        // follows.
        teacherSays("group", "1002", "#beginanswer");
        AppFlow.waitFor(() -> AppFlow.popup() instanceof LiveCourseAnswerPop);
        PopupWindow quiz = AppFlow.popup();
        // B is the right choice here: the stored answer has is_correct 1 and AnswerReallyPop
        // appears.
        AppFlow.click(quiz.getContentView(), R.id.tv_B);
        AppFlow.click(quiz.getContentView(), R.id.tv_answer);
        AppFlow.waitFor(() -> AppFlow.popup() instanceof AnswerReallyPop);
        assertEquals(1, mine("live_answer").get(0).get("is_correct"));
        teacherSays("group", "1002", "#stopanswer");
        AppFlow.waitFor(() -> AppFlow.popup() == null);

        // The student's IM id is "u" plus the numeric user id, so a private #microphone reaches
        // only this student.
        teacherSays("to", "u" + userId, "#microphone");
        AppFlow.waitFor(() -> AppFlow.popup() != null && popupText().contains(live.getString(R.string.label_mike_warn)));
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        // Accepting the invitation reports success at once in a toast.
        assertEquals("连麦成功", ShadowToast.getTextOfLatestToast());
        // Idling 31 seconds passes the 30-second refusal timer; if it still ran after acceptance,
        // a fifth message would reach the teacher and the size check below would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        teacherSays("to", "u" + userId, "#closemicrophone");
        AppFlow.waitFor(() -> "断开连麦".equals(ShadowToast.getTextOfLatestToast()));
        teacherSays("to", "u" + userId, "#microphone");
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        // Cancel on the second invitation refuses it, sending the fourth and last reply.
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_cancel);
        AppFlow.waitFor(() -> toTeacher().size() == 4);
        // Order matters: raise hand, accept, close, refuse; the spellings are exactly what the app
        // sends.
        assertEquals(List.of("#raiseHnds", "#aggressmicrophone", "#closemicrophone", "#refusemicrophone"), toTeacher());

        AppFlow.click(live, R.id.iv_reply);
        PopupWindow reply = AppFlow.popup();
        ((TextView) reply.getContentView().findViewById(R.id.edt_reply)).setText("老师讲得好");
        AppFlow.click(reply.getContentView(), R.id.tv_send);
        // The comment goes to group 1002, not to the teacher privately, so it is found by text and
        // group.
        AppFlow.waitFor(() -> Backend.rows("im_message").stream().anyMatch(m -> "老师讲得好".equals(m.get("text")) && "1002".equals(m.get("group"))));
    }

    /** J15: a teacher (certification passed) claims a class course on its information tab; the count goes up and SignUpPop explains what follows. */
    @Test
    public void teacherClaimsClassCourse() {
        MainActivity main = student("0.00");
        Map<String, Object> auth = new HashMap<>();
        auth.put("user_id", userId);
        // status 1 marks a passed certification; without this row the claim is refused, as
        // claimAndCancelRefusals shows.
        auth.put("status", 1);
        Backend.insert("teacher_auth", auth);
        LiveDetailsActivity d = open(main, 3);
        // Course 3 starts with no claims, so the count reads 0 before and 1 after.
        assertEquals("已有0名老师领取", text(d, R.id.tv_teacher_get));
        assertTrue(d.findViewById(R.id.tv_to_course).isShown());
        AppFlow.click(d, R.id.tv_to_course);
        AppFlow.waitFor(() -> popupText() != null && popupText().startsWith("课程领取成功，请等待发起人的同意。"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已有1名老师领取", text(d, R.id.tv_teacher_get));
        // After a claim the claim button hides, so the same teacher cannot claim twice from this
        // screen.
        assertFalse(d.findViewById(R.id.tv_to_course).isShown());
        Map<String, Object> claim = Backend.rows("course_teacher").get(0);
        // is_receive 1 records the teacher's claim and is_confirm 0 that the initiator has not
        // answered yet.
        assertEquals(List.of(3, userId, 1, 0), List.of(claim.get("course_id"), claim.get("teacher_id"), claim.get("is_receive"), claim.get("is_confirm")));
    }

    /**
     * J16: from 我的 → 消息 → 邀请我的 → 邀请讲课, a tapped invitation's own message turns read, a teacher agrees to one
     * invitation and then cancels it, and refuses another.
     */
    @Test
    public void teacherAnswersInvitations() {
        MainActivity main = student("0.00");
        invite(3, 0);
        // A second class course, so the list has two invitations to answer differently.
        int other = classCourse("说课技巧");
        invite(other, 0);
        RecyclerView rows = invitations(main);
        AppFlow.waitFor(() -> rows.getChildCount() == 2);
        assertTrue(AppFlow.texts(rows.getChildAt(0)).toString(), AppFlow.texts(rows.getChildAt(0)).contains("王老师"));
        // Clicking row 1 marks course 3's message read, so row 1 is course 3 and row 0 the newer
        // course; the other message stays unread.
        rows.getChildAt(1).performClick();
        AppFlow.waitFor(() -> Backend.rows("message", "link", 3).get(0).get("is_read").equals(1));
        assertEquals(0, Backend.rows("message", "link", other).get(0).get("is_read"));

        // Agree then cancel on course 3, refuse on the other; the buttons swap for tv_is_cannel,
        // tv_is_canneled and tv_is_refuse.
        AppFlow.click(rows.getChildAt(1), R.id.tv_agree);
        AppFlow.waitFor(() -> rows.getChildAt(1).findViewById(R.id.tv_is_cannel).isShown());
        AppFlow.click(rows.getChildAt(1), R.id.tv_is_cannel);
        AppFlow.waitFor(() -> rows.getChildAt(1).findViewById(R.id.tv_is_canneled).isShown());
        AppFlow.click(rows.getChildAt(0), R.id.tv_refuse);
        AppFlow.waitFor(() -> rows.getChildAt(0).findViewById(R.id.tv_is_refuse).isShown());
        List<Map<String, Object>> answers = Backend.rows("course_teacher");
        // is_receive codes traced here: course 3 agreed (1) then cancelled gives 3; the other
        // refused gives 2; 0 means unanswered.
        assertEquals(List.of(3, 2), List.of(answers.get(0).get("is_receive"), answers.get(1).get("is_receive")));
    }

    /** A second class course by the seeded teacher; returns its id. */
    private static int classCourse(String title) {
        // Index 2 is the third course row, used as the template; edits go to a new map, so the row
        // that was read is left unchanged.
        Map<String, Object> c = new HashMap<>(Backend.rows("course").get(2));
        // Without the id, insert assigns a new one, which is returned.
        c.remove("id");
        c.put("title", title);
        return Backend.insert("course", c);
    }

    /** The class course's initiator invited the student to teach it (is_confirm: the initiator's answer), told in a 邀请授课 message. */
    private void invite(int course, int confirm) {
        Map<String, Object> r = new HashMap<>();
        r.put("course_id", course);
        r.put("teacher_id", userId);
        // is_receive 0 leaves the invitation unanswered, so agree and refuse are offered.
        r.put("is_receive", 0);
        r.put("is_confirm", confirm);
        Backend.insert("course_teacher", r);
        // A system message of type 17 whose link is the course id; is_read starts at 0 and
        // clicking its row turns it to 1.
        Backend.insert("message", Map.of("user_id", userId, "kind", "system", "type", 17, "link", course, "is_read", 0));
    }

    /** 我的 → 消息 → 邀请我的 → 邀请讲课: the invitation rows. */
    private static RecyclerView invitations(MainActivity main) {
        // Index 4 of the main tab bar opens the 我的 page.
        tab(main, R.id.tl_main, 4);
        AppFlow.click(main, R.id.llyt_mine_message);
        Activity messages = AppFlow.follow(main);
        AppFlow.click(messages, R.id.rlyt_invitation_us);
        Activity invitations = AppFlow.follow(messages);
        // Tab 1 of the invitations screen holds the 邀请讲课 list.
        tab(invitations, R.id.tablayout_works, 1);
        // The tab's loads end before a row is answered, so that none brings back a row as it stood before.
        AppFlow.quiet();
        // The list is taken from the pager's child 1, the page that tab shows.
        return ((ViewGroup) invitations.findViewById(R.id.vp_works)).getChildAt(1).findViewById(R.id.rlv_my_works);
    }

    /** J12 branches: a short balance can't pay and offers 去充值; an unpaid order turns the button to paying; a full course tells that it is full; no order closes the sign-up screen. */
    @Test
    public void signUpRefusals() {
        // 50.00 is short of the 99.00 price.
        MainActivity main = student("50.00");
        LiveDetailsActivity d = open(main, 2);
        AppFlow.click(d, R.id.tv_live_sing_up);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        SignUpActivity s = AppFlow.follow(d);
        AppFlow.waitFor(() -> "50.00".equals(text(s, R.id.tv_money)));
        // tv_no_text appears when the balance cannot pay.
        assertTrue(s.findViewById(R.id.tv_no_text).isShown());
        AppFlow.click(s, R.id.tv_sure);
        // Lets the pay request finish before the balance and order are checked.
        settled();
        assertEquals(new BigDecimal("50.00"), balance());
        // Trying to pay with too little still leaves one unpaid order (status 0), and the balance
        // unchanged.
        assertEquals(0, mine("course_order").get(0).get("status"));
        assertTrue(AppFlow.popup() == null);
        AppFlow.click(s, R.id.tv_to_remarge);
        // getNextStartedActivity consumes the intent, so the following started-activity checks see
        // only later starts.
        assertEquals(PayActvity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        // With an unpaid order the button offers payment, and clicking it opens SignUpActivity
        // again.
        AppFlow.waitFor(() -> "\u7acb\u5373\u4ed8\u6b3e".equals(text(d, R.id.tv_live_sing_up)));
        AppFlow.click(d, R.id.tv_live_sing_up);
        assertEquals(SignUpActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // sign_up 0 means no places left: the button shows the full label and is disabled.
        Backend.set("course", 2, "sign_up", 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        AppFlow.waitFor(() -> "\u5df2\u62a5\u6ee1".equals(text(d, R.id.tv_live_sing_up)));
        assertFalse(d.findViewById(R.id.tv_live_sing_up).isEnabled());

        Bundle b = new Bundle();
        // The student has no order for course 1, so SignUpActivity finishes itself on opening.
        b.putString("courseId", "1");
        MyApplication.openActivity(d, SignUpActivity.class, b);
        SignUpActivity none = AppFlow.follow(d);
        AppFlow.waitFor(none::isFinishing);
    }

    /** J13 checks and the trial: 您还未报名, 您还未购买, 回放内容不存在; a free replay lesson as trial plays, a hidden one tells that the video is taken down. */
    @Test
    public void lessonChecksAndTrial() {
        MainActivity main = student("0.00");
        LiveDetailsActivity d = open(main, 1);
        lesson(d, 0);
        // With no order at all, a lesson tap shows this toast and starts nothing.
        assertEquals("您还未报名", ShadowToast.getTextOfLatestToast());
        AppFlow.click(d, R.id.tv_live_test);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        RecordingPlayActivity trial = AppFlow.follow(d);
        assertFalse(trial.isFinishing());
        // Hiding section 1 makes the same trial click show a toast instead of a player.
        Backend.set("section", 1, "is_show", 0);
        AppFlow.click(d, R.id.tv_live_test);
        AppFlow.waitFor(() -> "\u8be5\u89c6\u9891\u5df2\u4e0b\u67b6".equals(ShadowToast.getTextOfLatestToast()));

        // An unpaid order turns the lesson refusal into 您还未购买.
        bought(1, 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        AppFlow.waitFor(() -> "\u7acb\u5373\u4ed8\u6b3e".equals(text(d, R.id.tv_live_sing_up)));
        lesson(d, 0);
        assertEquals("您还未购买", ShadowToast.getTextOfLatestToast());

        // Marks the inserted order paid; its id is read from this user's course_order row.
        Backend.set("course_order", (Integer) mine("course_order").get(0).get("id"), "status", 1);
        // An empty video_url still starts the player, which then finishes with 回放内容不存在.
        Backend.set("section", 1, "video_url", "");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        AppFlow.waitFor(() -> "\u5df2\u8d2d\u4e70".equals(text(d, R.id.tv_live_sing_up)));
        lesson(d, 0);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        RecordingPlayActivity empty = AppFlow.follow(d);
        assertTrue(empty.isFinishing());
        assertEquals("回放内容不存在", ShadowToast.getTextOfLatestToast());
    }

    /** J14 branches: a wrong answer shows AnswerWrongPop, which #stopanswer closes; no choice sends nothing; a lesson that has ended is refused. */
    @Test
    public void liveClassBranches() {
        MainActivity main = student("0.00");
        bought(1, 1);
        LiveDetailsActivity d = open(main, 1);
        lesson(d, 1);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        LiveCoursePlayActivity live = AppFlow.follow(d);
        AppFlow.waitFor(() -> Backend.rows("im_member").size() == 1);
        teacherSays("group", "1002", "#beginanswer");
        AppFlow.waitFor(() -> AppFlow.popup() instanceof LiveCourseAnswerPop);
        // Submitting with no choice closes the quiz and stores no answer.
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_answer);
        assertTrue(AppFlow.popup() == null && mine("live_answer").isEmpty());
        teacherSays("group", "1002", "#beginanswer");
        AppFlow.waitFor(() -> AppFlow.popup() instanceof LiveCourseAnswerPop);
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_C);
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_answer);
        AppFlow.waitFor(() -> AppFlow.popup() instanceof AnswerWrongPop);
        // C is stored with is_correct 0, which brings up AnswerWrongPop.
        assertEquals(List.of("C", 0), List.of(mine("live_answer").get(0).get("answer"), mine("live_answer").get(0).get("is_correct")));
        teacherSays("group", "1002", "#stopanswer");
        AppFlow.waitFor(() -> AppFlow.popup() == null);

        // status 1 marks section 2 as ended, so tapping its lesson shows 直播已结束.
        Backend.set("section", 2, "status", 1);
        // Finishing the player returns to the details screen for the next lesson tap.
        live.finish();
        lesson(d, 1);
        AppFlow.waitFor(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J15 and J16 refusals: only a certified teacher may claim; an invitation whose initiator has accepted the teacher can't be cancelled. */
    @Test
    public void claimAndCancelRefusals() {
        MainActivity main = student("0.00");
        LiveDetailsActivity d = open(main, 3);
        AppFlow.click(d, R.id.tv_to_course);
        // Without a teacher_auth row the claim is refused, and neither the count nor the table
        // changes.
        AppFlow.waitFor(() -> "只有认证老师才能领取课程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已有0名老师领取", text(d, R.id.tv_teacher_get));
        assertTrue(d.findViewById(R.id.tv_to_course).isShown() && Backend.rows("course_teacher").isEmpty());
        // Finishing the details screen lets invitations() start from MainActivity.
        d.finish();

        // confirm 1 means the initiator has already accepted the teacher, so the later cancel is
        // refused.
        invite(3, 1);
        RecyclerView rows = invitations(main);
        AppFlow.waitFor(() -> rows.getChildCount() == 1);
        AppFlow.click(rows.getChildAt(0), R.id.tv_agree);
        AppFlow.waitFor(() -> rows.getChildAt(0).findViewById(R.id.tv_is_cannel).isShown());
        AppFlow.click(rows.getChildAt(0), R.id.tv_is_cannel);
        // Waits for the cancel request to finish; is_receive stays 1 and the cancel button stays
        // shown.
        settled();
        assertEquals(1, Backend.rows("course_teacher").get(0).get("is_receive"));
        assertTrue(AppFlow.texts(rows).toString(), rows.getChildAt(0).findViewById(R.id.tv_is_cannel).isShown());
    }
}
