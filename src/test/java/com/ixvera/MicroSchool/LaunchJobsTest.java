/*
 * Drives a teacher account through the course launch screens under Robolectric and then checks the
 * rows the backend stored. The screens run in order: the basic form, the introduction, the
 * timetable and the preview notice screen. AppFlow helpers run the main looper until a condition
 * holds, open builds the activity a screen started last, and back hands a finished screen's result
 * to its parent. Other users' actions are arranged by posting forms straight to the backend with
 * their tokens, outside the UI. Each test calls AppFlow.backend() before signing in, and
 * closeWindows runs after every test.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.MicroSchool.AppFlow.clickText;
import static com.ixvera.MicroSchool.AppFlow.find;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.view.course.activity.ClassCourseIntroduceActivity;
import com.ixvera.MicroSchool.view.course.activity.ClassTimeTableActivity;
import com.ixvera.MicroSchool.view.course.activity.LaunchClassCourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LaunchLiveCourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveCourseIntroduceActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveCourseNoticeActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveTimeTableActivity;
import com.ixvera.MicroSchool.view.mine.activity.ClassDetailsActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyLaunchActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyWorksActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.MicroSchool.view.video.activity.ShortVideoActivity;
import com.ixvera.base.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A teacher launches and edits live (J17) and class courses (J18) and manages them (J19). */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /** The seeded teacher signed in, then the app started up to MainActivity, whose Mine tab loads the teacher's profile. */
    private static MainActivity teacher() {
        AppFlow.backend();
        AppFlow.signIn("13800000001", "teacher123");
        MainActivity main = AppFlow.launch();
        // Waiting for user type 3 means the test goes on only once the teacher's profile has been
        // stored, not merely once MainActivity is up.
        AppFlow.waitFor(() -> UserUtil.getUserType(main) == 3);
        return main;
    }

    private static String toast() {
        // Only the most recent toast is read, so each assertion has to follow the action that
        // raises it before any later toast replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the loading dialog of the request in flight is gone. */
    private static void settle() {
        // A null latest dialog also counts as settled, so calling this before any request has
        // shown a dialog returns at once.
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for the toast with this text. */
    private static void waitToast(String text) {
        try {
            // A timeout from waitFor is caught and turned into assertEquals, so a failure reports
            // the expected text beside the last toast actually shown.
            AppFlow.waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            assertEquals(text, toast());
        }
    }

    /** The activity of that class that from started last, built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        AppFlow.waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so AppFlow.follow can still build
            // it once the class name matches; an intent for another class keeps the wait going.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(cls.getName());
        });
        return AppFlow.follow(from);
    }

    /** Hands the finished child's result back to the parent that started it. */
    private static void back(Activity child, Activity parent) {
        // Checked first so that a screen which never closed fails with its own class name rather
        // than with a missing result.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        ShadowActivity c = shadowOf(child);
        // The parent receives the child's own start intent, result code and result data, as
        // onActivityResult would deliver them.
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        AppFlow.idle();
    }

    /** Calls the backend as the user of that token (arranging what other users did), the envelope's data or a refusal. */
    private static String post(String token, String path, String... fields) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // Fields come as name, value pairs; an odd count throws at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.Backend.BASE + path).header("user-token", token).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any envelope code other than 1 becomes a "refused: " string rather than an
            // exception, so tests can assert on refusals.
            if (body.get("code").getAsInt() != 1) return "refused: " + body.get("msg").getAsString();
            // String.valueOf on the JSON element yields JSON text: a string id comes back with its
            // quotes, which callers strip, and a null or absent data gives "null".
            return String.valueOf(body.get("data"));
        } catch (IOException e) {
            // An IOException fails the test directly, so callers need not handle it.
            throw new AssertionError(e);
        }
    }

    /** The token a sign-in as that user gets. */
    private static String token(String mobile, String password) {
        // Sign-in goes out with an empty token, then user_token is read from the userinfo object;
        // a refusal leaves non-JSON text and the parse throws.
        String data = post("", Api.TO_LOGIN, "mobile", mobile, "password", password);
        return com.google.gson.JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("userinfo").get("user_token").getAsString();
    }

    /** The laid-out row of the list that shows this text (in full or in part). */
    private static View rowWith(RecyclerView rv, String text) {
        // Every adapter position is laid out through row and searched with contains, and the first
        // match wins, so a title that is part of another can pick the wrong row.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            for (String t : AppFlow.texts(row(rv, i))) if (t.contains(text)) return row(rv, i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** A file the gallery stand-in hands back. */
    private static File file(String name, int size) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Writes size zero bytes, replacing any file of that name; only the name and the
            // length matter to the screens under test.
            Files.write(f.toPath(), new byte[size]);
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view that opens PictureSelector and answers with these files as picked. */
    private static void pick(Activity a, int id, File... files) {
        AppFlow.forgetGalleryOpening();
        AppFlow.click(a, id);
        // the picker's own request, not whatever was started last (a screen may start another after it)
        AppFlow.waitFor(() -> {
            ShadowActivity.IntentForResult top = shadowOf(a).peekNextStartedActivityForResult();
            return top != null && top.intent.getComponent() != null && top.intent.getComponent().getClassName().startsWith("com.luck.picture.lib.");
        });
        // Taking the request off the queue means the next pick waits for a fresh picker request
        // rather than finding this one again.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        // Each file becomes a LocalMedia with both path and real path set to the same file path.
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            picked.add(m);
        }
        // The picked list is packed with PictureSelector.putIntentResult and delivered with
        // RESULT_OK, as the picker would deliver it.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppFlow.idle();
    }

    /** Confirms the picker dialog shown last, with its first column at the given position (-1: as it is). */
    private static void confirmPicker(int first) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("picker shows", d != null && d.isShowing());
        // The NumberPicker is taken as the first child of the dialog's view; for a negative
        // position its preset value is kept.
        if (first >= 0) {
            android.widget.NumberPicker p = (android.widget.NumberPicker) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
            p.setValue(first);
        }
        // The positive button is clicked after the value is set, so the screen reads the chosen
        // value and not the preset.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    private static View row(RecyclerView rv, int position) {
        // Measured 1080 wide and at most 4000 high, then laid out, so the RecyclerView binds
        // holders; a position that does not fit has no holder and fails, which is why
        // manageLaunchedCourses scrolls to position 21 before using row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** Clicks the home tab's teacher entry with this title. */
    private static void entry(MainActivity main, String title) {
        // The matching row itself is clicked, not the text view inside it; an absent title fails
        // after every row has been checked.
        RecyclerView rv = main.findViewById(R.id.rv_teacher_course);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (find(v, title) != null) {
                v.performClick();
                AppFlow.idle();
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Invites 李老师 from the teacher list of InvitationAnswerPop (it opens on the friends, switched once they are in). */
    private static void inviteTeacher(LaunchClassCourseActivity launch) {
        AppFlow.click(launch, R.id.llyt_invitation);
        PopupWindow invite = AppFlow.popup();
        // The popup first loads the friend list; the wait ends once no ProgressBar among
        // ll_loading's direct children is visible.
        ViewGroup loading = invite.getContentView().findViewById(R.id.ll_loading);
        AppFlow.waitFor(() -> {
            for (int i = 0; i < loading.getChildCount(); i++) {
                if (loading.getChildAt(i) instanceof android.widget.ProgressBar && loading.getChildAt(i).getVisibility() == View.VISIBLE) return false;
            }
            return true;
        });
        // tv_title_right switches the popup to the teacher list, and runUntil keeps going until
        // the invited teacher's name has loaded there.
        AppFlow.click(invite.getContentView(), R.id.tv_title_right);
        AppFlow.runUntil(() -> find(invite.getContentView(), "李老师") != null);
        clickText(invite.getContentView(), "李老师");
        AppFlow.click(invite.getContentView(), R.id.tv_sure);
        // The toast is read right after confirming, so it must be the invitation's own message.
        assertEquals("已成功邀请李老师", toast());
    }

    /** Leaves the preview screen through its close icon, confirming, and hands the results back along the chain. */
    private static void skipPreview(LiveCourseNoticeActivity notice, Activity... chain) {
        AppFlow.click(notice, R.id.img_back);
        PopupWindow sure = AppFlow.popup();
        // Closing before publishing asks for confirmation; the dialog text is checked before
        // confirming so a different popup cannot pass silently.
        assertEquals("您还未发布课程预告哦，继续退出吗？", ((TextView) sure.getContentView().findViewById(R.id.tv_content)).getText().toString());
        AppFlow.click(sure.getContentView(), R.id.tv_sure);
        Activity child = notice;
        // Results are handed up one screen at a time; for a chain of table, intro and launch the
        // notice goes to the table, the table to intro and intro to launch, and then the launch
        // screen must be finishing too.
        for (Activity parent : chain) {
            back(child, parent);
            child = parent;
        }
        assertTrue(child.isFinishing());
    }

    /** Fills a timetable row: title, then today's date, the first start time and an end an hour on. */
    private static void lesson(RecyclerView rows, int i, String title) {
        ((EditText) row(rows, i).findViewById(R.id.edt_input_title)).setText(title);
        // The date is set before the start time because the timetable refuses a start time with no
        // date, as liveCourseFormChecks shows.
        row(rows, i).findViewById(R.id.tv_date).performClick();
        confirmPicker(-1);
        // Each step calls row again so it works on the holder laid out after the previous dialog
        // closed.
        row(rows, i).findViewById(R.id.tv_begin_time).performClick();
        confirmPicker(-1);
        row(rows, i).findViewById(R.id.tv_end_time).performClick();
        confirmPicker(1);
    }

    /** Publishes the preview on the notice screen and hands the results back along the chain of screens. */
    private static void publishPreview(LiveCourseNoticeActivity notice, Activity... chain) {
        // A 40 000-byte video and a 64-byte image are picked, and settle waits for their upload
        // dialogs before publishing.
        pick(notice, R.id.tv_upload_video, file("preview.mp4", 40_000));
        pick(notice, R.id.tv_add_image, file("thumb.png", 64));
        settle();
        AppFlow.click(notice, R.id.tv_to_start);
        try {
            // Publishing is done once the notice screen finishes; on timeout the last toast is
            // added to the failure message.
            Loopers.idleMainUntil(notice::isFinishing, 30_000);
        } catch (AssertionError e) {
            throw new AssertionError("preview not published; last toast: " + toast(), e);
        }
        // Same hand-back as in skipPreview, ending with the first screen of the chain finishing.
        Activity child = notice;
        for (Activity parent : chain) {
            back(child, parent);
            child = parent;
        }
        assertTrue(child.isFinishing());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the basic form of a live or class course up to its invitation. */
    private static void basics(Activity a, String title) {
        // Only tv_max_no and tv_min_no are clicked for the limits; the limit fields themselves are
        // left untyped.
        type(a, R.id.edt_title, title);
        AppFlow.click(a, R.id.tv_choose);
        // The category popup appears asynchronously, so the test waits for it before clicking a
        // category by its text.
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        clickText(AppFlow.popup().getContentView(), "英语");
        AppFlow.click(a, R.id.tv_max_no);
        AppFlow.click(a, R.id.tv_min_no);
        type(a, R.id.et_time, "每周六晚");
        type(a, R.id.edt_money, "30");
    }

    private static Map<String, Object> course(String title) {
        // Exactly one course with that title must exist; the title doubles as the assertion
        // message.
        List<Map<String, Object>> found = backend.Backend.rows("course", "title", title);
        assertEquals(title, 1, found.size());
        return found.get(0);
    }

    @After
    public void closeWindows() {
        // Runs after every test.
        AppFlow.closeWindows();
    }

    @Test
    public void launchLiveCourseWithPreview() {
        // Walks one live course from the home entry to publishing, with one untimed first lesson
        // and one full lesson.
        MainActivity main = teacher();
        entry(main, "发布直播课");
        LaunchLiveCourseActivity launch = open(main, LaunchLiveCourseActivity.class);
        basics(launch, "英语口语直播");
        pick(launch, R.id.tv_upload_image, file("cover.png", 64));
        waitToast("上传图片成功");
        AppFlow.click(launch, R.id.tv_to_next);

        LiveCourseIntroduceActivity intro = open(launch, LiveCourseIntroduceActivity.class);
        type(intro, R.id.edt_input, "每周一次口语练习");
        AppFlow.click(intro, R.id.tv_to_next);

        LiveTimeTableActivity table = open(intro, LiveTimeTableActivity.class);
        RecyclerView rows = table.findViewById(R.id.rlv_class);
        ((EditText) row(rows, 0).findViewById(R.id.edt_input_title)).setText("试听：自我介绍");
        lesson(rows, 1, "日常对话");
        AppFlow.click(table, R.id.tv_to_next);
        waitToast("发布直播课程成功");

        // The notice screen is started by the timetable, and the result travels back through
        // table, intro and launch.
        publishPreview(open(table, LiveCourseNoticeActivity.class), table, intro, launch);

        Map<String, Object> c = course("英语口语直播");
        // Type 1 marks the live course here, against 3 for the class course below; the typed price
        // 30 comes back as "30.00".
        assertEquals(1, c.get("type"));
        assertEquals("30.00", c.get("price"));
        // sign_up reads 1000 because basics clicks tv_max_no and never types an upper limit.
        assertEquals(1000, c.get("sign_up"));
        assertEquals("每周一次口语练习", c.get("short_detail"));
        assertTrue(String.valueOf(c.get("video_url")).contains("files/video/"));
        List<Map<String, Object>> sections = backend.Backend.rows("section", "course_id", c.get("id"));
        // Both timetable rows become sections, in order, so the second section holds the second
        // row's title.
        assertEquals(2, sections.size());
        assertEquals("日常对话", sections.get(1).get("title"));
    }

    @Test
    public void liveCourseFormChecks() {
        MainActivity main = teacher();
        entry(main, "发布直播课");
        LaunchLiveCourseActivity launch = open(main, LaunchLiveCourseActivity.class);
        // Each click of next raises the next refusal in this order, and fix[i] repairs just that
        // field so the following click reaches the next check; the two arrays must keep the
        // screen's order.
        String[] expected = {"请输入标题", "请选择分类", "上限人数要大于0", "下限人数要大于0", "下限人数不能超过上限人数", "请输入时间", "请输入学费"};
        Runnable[] fix = {
            () -> type(launch, R.id.edt_title, "标题"),
            () -> {
                AppFlow.click(launch, R.id.tv_choose);
                AppFlow.waitFor(() -> AppFlow.popup() != null);
                clickText(AppFlow.popup().getContentView(), "数学");
            },
            () -> type(launch, R.id.et_up_limit, "10"),
            () -> type(launch, R.id.et_down_limit, "20"),
            () -> type(launch, R.id.et_down_limit, "5"),
            () -> type(launch, R.id.et_time, "周末"),
            () -> AppFlow.click(launch, R.id.tv_money_no),
        };
        for (int i = 0; i < expected.length; i++) {
            AppFlow.click(launch, R.id.tv_to_next);
            assertEquals(expected[i], toast());
            fix[i].run();
        }
        // The title has more than 30 characters, but the counter reads (30/30), so the field keeps
        // only 30.
        type(launch, R.id.edt_title, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出");
        assertEquals("(30/30)", ((TextView) launch.findViewById(R.id.tv_num)).getText().toString());
        AppFlow.click(launch, R.id.tv_to_next);

        LiveCourseIntroduceActivity intro = open(launch, LiveCourseIntroduceActivity.class);
        type(intro, R.id.edt_input, "   ");
        AppFlow.click(intro, R.id.tv_to_next);
        assertEquals("请输入简介", toast());
        type(intro, R.id.edt_input, "简介");
        AppFlow.click(intro, R.id.tv_to_next);

        LiveTimeTableActivity table = open(intro, LiveTimeTableActivity.class);
        RecyclerView rows = table.findViewById(R.id.rlv_class);
        // On row 1, start time is refused without a date, and end time is refused without a start
        // time.
        row(rows, 1).findViewById(R.id.tv_begin_time).performClick();
        assertEquals("请选择开播日期", toast());
        row(rows, 1).findViewById(R.id.tv_date).performClick();
        confirmPicker(-1);
        row(rows, 1).findViewById(R.id.tv_end_time).performClick();
        assertEquals("请选择开始时间", toast());
        // Starting from 2 rows, the loop adds 19 more (i = 2 to 20), giving 21; the next add is
        // refused and the count stays at 21.
        for (int i = 2; i < 21; i++) AppFlow.click(table, R.id.llyt_add);
        assertEquals(21, rows.getAdapter().getItemCount());
        AppFlow.click(table, R.id.llyt_add);
        assertEquals("最多创建20讲", toast());
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    /** J17: a limit typed and then cleared counts as not set again. */
    @Test
    public void clearedLimitsAreRefused() {
        MainActivity main = teacher();
        entry(main, "发布直播课");
        LaunchLiveCourseActivity launch = open(main, LaunchLiveCourseActivity.class);
        basics(launch, "标题");
        // Clearing the field after basics must bring the upper-limit refusal back; the lower limit
        // is then tested the same way.
        type(launch, R.id.et_up_limit, "");
        AppFlow.click(launch, R.id.tv_to_next);
        assertEquals("上限人数要大于0", toast());
        type(launch, R.id.et_up_limit, "10");
        type(launch, R.id.et_down_limit, "");
        AppFlow.click(launch, R.id.tv_to_next);
        assertEquals("下限人数要大于0", toast());
    }

    @Test
    public void previewChecksAndFailedUpload() {
        MainActivity main = teacher();
        // The notice screen is built directly for course 1 with isCreat, skipping the launch form.
        Intent start = new Intent(main, LiveCourseNoticeActivity.class).putExtra("isCreat", true).putExtra("courseId", "1");
        LiveCourseNoticeActivity notice = org.robolectric.Robolectric.buildActivity(LiveCourseNoticeActivity.class, start).setup().get();
        // Without a video the start button is refused, and so is the play icon.
        AppFlow.click(notice, R.id.tv_to_start);
        assertEquals("请选择视频", toast());
        AppFlow.click(notice, R.id.iv_play);
        assertEquals("请上传视频", toast());
        // The permissions are granted before the camera is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.click(notice, R.id.tv_camera_video);
        ShortVideoActivity camera = open(notice, ShortVideoActivity.class);
        // Start and stop record a clip; the camera screen finishes with a videoPath extra, and
        // back passes that to the notice screen.
        AppFlow.click(camera, R.id.rlyt_start);
        AppFlow.click(camera, R.id.rlyt_stop);
        AppFlow.waitFor(camera::isFinishing);
        back(camera, notice);
        File video = new File(shadowOf(camera).getResultIntent().getStringExtra("videoPath"));
        assertTrue(notice.findViewById(R.id.tv_add_image).isShown());
        AppFlow.click(notice, R.id.tv_to_start);
        assertEquals("请上传封面图", toast());
        pick(notice, R.id.tv_add_image, file("thumb.png", 64));
        settle();
        // Deleting the recorded file before publishing makes the video upload fail, so the screen
        // must stay open and course 1 must keep a null video_url.
        assertTrue(video.delete());
        AppFlow.click(notice, R.id.tv_to_start);
        waitToast("视频上传失败，请检查您的网络连接，重新上传");
        assertTrue(!notice.isFinishing());
        assertEquals(null, course("一元二次方程入门").get("video_url"));
    }

    /**
     * Walks one class course through the same chain, with one invited teacher and a picked image
     * on the introduction screen.
     */
    @Test
    public void launchClassCourseInvitingATeacher() {
        MainActivity main = teacher();
        entry(main, "发起攒班课");
        LaunchClassCourseActivity launch = open(main, LaunchClassCourseActivity.class);
        basics(launch, "英语面授提高班");
        inviteTeacher(launch);
        assertEquals("李老师", ((TextView) launch.findViewById(R.id.tv_preson)).getText().toString());
        AppFlow.click(launch, R.id.tv_to_next);

        ClassCourseIntroduceActivity intro = open(launch, ClassCourseIntroduceActivity.class);
        type(intro, R.id.edt_input, "每周两次面授");
        pick(intro, R.id.tv_add_image, file("room.png", 64));
        AppFlow.click(intro, R.id.tv_to_next);

        ClassTimeTableActivity table = open(intro, ClassTimeTableActivity.class);
        RecyclerView rows = table.findViewById(R.id.rlv_class);
        lesson(rows, 0, "试听：摸底");
        lesson(rows, 1, "语法精讲");
        AppFlow.click(table, R.id.tv_to_next);
        waitToast("发布攒班课程成功");
        publishPreview(open(table, LiveCourseNoticeActivity.class), table, intro, launch);

        Map<String, Object> c = course("英语面授提高班");
        // Type 3 marks the class course; its content column holds the id of a file row whose name
        // ends with the picked image's name.
        assertEquals(3, c.get("type"));
        assertEquals("每周两次面授", c.get("short_detail"));
        assertTrue(String.valueOf(backend.Backend.rows("file", "id", c.get("content")).get(0).get("name")).endsWith("room.png"));
        List<Map<String, Object>> invited = backend.Backend.rows("course_teacher", "course_id", c.get("id"));
        assertEquals(1, invited.size());
        // The invitation leaves one course_teacher row, for user 3.
        assertEquals(3, invited.get(0).get("teacher_id"));
        assertEquals(2, backend.Backend.rows("section", "course_id", c.get("id")).size());
    }

    @Test
    public void classCourseChecks() {
        MainActivity main = teacher();
        String me = UserUtil.getUserToken(main);
        // Six users are added; each follows user 1 and the teacher follows each back, so all six
        // show in the invitation's friend list.
        for (int i = 0; i < 6; i++) {
            String friend = backend.Backend.addUser("1390000001" + i, "secret1", "朋友" + i);
            post(friend, Api.ADDRESS_ON_FOLLOW, "user_id", "1");
            post(me, Api.ADDRESS_ON_FOLLOW, "user_id", String.valueOf(backend.Backend.user(friend).get("id")));
        }
        entry(main, "发起攒班课");
        LaunchClassCourseActivity launch = open(main, LaunchClassCourseActivity.class);
        // Over 30 characters both raises a toast and caps the counter at (30/30); basics then
        // overwrites the title.
        type(launch, R.id.edt_title, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出");
        assertEquals("输入字数超过了30个", toast());
        assertEquals("(30/30)", ((TextView) launch.findViewById(R.id.tv_num)).getText().toString());
        basics(launch, "攒班");
        AppFlow.click(launch, R.id.tv_to_next);
        assertEquals("请邀请攒班老师", toast());
        AppFlow.click(launch, R.id.llyt_invitation);
        PopupWindow invite = AppFlow.popup();
        RecyclerView friends = invite.getContentView().findViewById(R.id.rlv_teacher);
        AppFlow.waitFor(() -> friends.getAdapter().getItemCount() == 6);
        // All six rows are clicked; the sixth is refused with the limit of 5, and the names of the
        // first five are joined with commas.
        for (int i = 0; i < 6; i++) row(friends, i).performClick();
        assertEquals("只能选择5个", toast());
        AppFlow.click(invite.getContentView(), R.id.tv_sure);
        assertEquals("朋友0,朋友1,朋友2,朋友3,朋友4", ((TextView) launch.findViewById(R.id.tv_preson)).getText().toString());
        AppFlow.click(launch, R.id.tv_to_next);
        ClassCourseIntroduceActivity intro = open(launch, ClassCourseIntroduceActivity.class);
        type(intro, R.id.edt_input, "简介");
        AppFlow.click(intro, R.id.tv_to_next);

        ClassTimeTableActivity table = open(intro, ClassTimeTableActivity.class);
        RecyclerView rows = table.findViewById(R.id.rlv_class);
        String[] expected = {"请填写标题", "请填写日期", "请选择上课时间", "请选择下课时间"};
        int[] next = {R.id.edt_input_title, R.id.tv_date, R.id.tv_begin_time, R.id.tv_end_time};
        // The first click is refused for the title, then each later one for the field that step 0
        // to 2 left empty; the end-time picker is moved to position 1, the others keep their
        // preset.
        for (int i = 0; i < expected.length; i++) {
            AppFlow.click(table, R.id.tv_to_next);
            assertEquals(expected[i], toast());
            if (i == 0) ((EditText) row(rows, 0).findViewById(next[i])).setText("试听");
            else {
                row(rows, 0).findViewById(next[i]).performClick();
                confirmPicker(i == 3 ? 1 : -1);
            }
        }
        // without the trial lesson, a lesson row missing its title is refused, then sent once filled
        row(rows, 0).findViewById(R.id.iv_right).performClick();
        View lesson = row(rows, 1);
        AppFlow.click(table, R.id.tv_to_next);
        assertEquals("请填写标题", toast());
        ((EditText) lesson.findViewById(R.id.edt_input_title)).setText("第一讲");
        lesson(rows, 1, "第一讲");
        assertEquals(2, rows.getAdapter().getItemCount());
        AppFlow.click(table, R.id.tv_to_next);
        waitToast("发布攒班课程成功");
        List<Map<String, Object>> sections = backend.Backend.rows("section", "course_id", course("攒班").get("id"));
        // Only that lesson is saved as a section, and all five invitations are stored.
        assertEquals(1, sections.size());
        assertEquals("第一讲", sections.get(0).get("title"));
        assertEquals(5, backend.Backend.rows("course_teacher", "course_id", course("攒班").get("id")).size());
    }

    @Test
    public void manageLaunchedCourses() {
        MainActivity main = teacher();
        // Nineteen extra courses for user 1, plus one class course and the seeded ones, fill the
        // first page of 20 and leave 3 for the next page.
        for (int i = 1; i <= 19; i++) {
            backend.Backend.insert("course", Map.of("type", 1, "user_id", 1, "cate_id", 13, "title", "加课" + i, "thumb_image", "",
                    "sign_up", 30, "sign_down", 1, "sign_time", "2030-12-31", "price", "0.00"));
        }
        // The id comes back as JSON text, so its quotes are stripped; the two invited teachers
        // then agree to the course with their own tokens, each getting data null.
        String id = post(UserUtil.getUserToken(main), Api.ADDRESS_CREAT_CLASS_COURSE, "cate_id", "11", "title", "面试冲刺班",
                "sign_up", "20", "sign_down", "2", "price", "50", "teacher_id", "2,3").replace("\"", "");
        assertEquals("null", post(token("13800000003", "teacher456"), Api.ADDRESS_AGREE_COURSE, "course_id", id, "type", ""));
        assertEquals("null", post(token("13800000002", "student123"), Api.ADDRESS_AGREE_COURSE, "course_id", id, "type", ""));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0);
        // Child 4 of the tab strip is the Mine tab, which holds the launch entry.
        tabs.getChildAt(4).performClick();
        AppFlow.click(main, R.id.llyt_mine_launch);
        MyLaunchActivity launches = open(main, MyLaunchActivity.class);
        RecyclerView list = launches.findViewById(R.id.rlv_my_works);
        SmartRefreshLayout more = launches.findViewById(R.id.srl_works);
        // The wait covers both the 20 items and the refresh layout being at rest, so the row click
        // is not lost to a running load.
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 20 && AppFlow.atRest(more));
        AppFlow.quiet();
        rowWith(list, "面试冲刺班").performClick();
        AppFlow.idle();

        ClassDetailsActivity details = open(launches, ClassDetailsActivity.class);
        RecyclerView teachers = details.findViewById(R.id.rlv_data);
        AppFlow.waitFor(() -> teachers.getAdapter().getItemCount() == 2);
        assertTrue(AppFlow.texts(details.findViewById(R.id.tv_detail_title)).get(0).contains("面试冲刺班"));
        // One invited teacher is refused, and the wait holds until that row shows its result; the
        // other is then agreed to, through a confirmation popup.
        rowWith(teachers, "小林").findViewById(R.id.tv_refuse).performClick();
        AppFlow.waitFor(() -> rowWith(teachers, "小林").findViewById(R.id.tv_choose_result).isShown());
        rowWith(teachers, "李老师").findViewById(R.id.tv_agree).performClick();
        AppFlow.idle();
        PopupWindow sure = AppFlow.popup();
        assertEquals("确定同意李老师讲授这门课程吗？", ((TextView) sure.getContentView().findViewById(R.id.tv_title)).getText().toString());
        AppFlow.click(sure.getContentView(), R.id.tv_sure);
        AppFlow.waitFor(() -> rowWith(teachers, "李老师").findViewById(R.id.tv_is_agree).isShown());
        assertTrue(!rowWith(teachers, "小林").findViewById(R.id.tv_refuse).isShown());
        // Agreeing sets the course's teacher_id to 3; the refused invitation reads is_confirm 4
        // and the agreed one 1.
        assertEquals(3, course("面试冲刺班").get("teacher_id"));
        List<Map<String, Object>> signs = backend.Backend.rows("course_teacher", "course_id", id);
        assertEquals(2, signs.get(0).get("teacher_id"));
        assertEquals(4, signs.get(0).get("is_confirm"));
        assertEquals(1, signs.get(1).get("is_confirm"));

        // right_title switches the list to edit mode; delete with nothing chosen gives a refusal.
        AppFlow.click(launches, R.id.right_title);
        AppFlow.click(launches, R.id.btn_delete);
        assertEquals("请选择要删除的问题", toast());
        rowWith(list, "加课19").performClick();
        // Load more is still on with 20 of 23 items; once all 23 are in, it is off.
        assertTrue("load more is on", more.autoLoadMore());
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 23 && AppFlow.atRest(more));
        assertTrue("no page after the last", !more.autoLoadMore());
        // Scrolling far past the end and idling 100 ms lets the last rows be bound, so their texts
        // can be searched.
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppFlow.texts(list).toString(), AppFlow.texts(list).toString().contains("Java 编程基础"));
        // Position 21 is scrolled into view first because row lays out only what fits in 4000 px.
        list.scrollToPosition(21);
        row(list, 21).performClick();
        AppFlow.click(launches, R.id.btn_delete);
        // After the deletion the list waits for 20 rows; both chosen courses are gone from the
        // course table, and the title reverts to the edit label.
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(List.of(), backend.Backend.rows("course", "title", "加课19"));
        assertEquals(0, backend.Backend.rows("course", "id", 2).size());
        assertEquals("编辑", ((TextView) launches.findViewById(R.id.right_title)).getText().toString());
    }

    @Test
    public void editLaunchedCourses() {
        MainActivity main = teacher();
        // The seeded live course and a class course are edited in turn through the works list,
        // with three courses in the list.
        MyWorksActivity works = myWorks(main);
        RecyclerView list = courses(works, 3);

        rowWith(list, "一元二次方程入门").performClick();
        LaunchLiveCourseActivity live = open(works, LaunchLiveCourseActivity.class);
        // The edit form opens filled from the stored course, so the upper limit and introduction
        // show their stored values.
        assertEquals("50", ((EditText) live.findViewById(R.id.et_up_limit)).getText().toString());
        type(live, R.id.edt_title, "一元二次方程精讲");
        AppFlow.click(live, R.id.tv_to_next);
        LiveCourseIntroduceActivity liveIntro = open(live, LiveCourseIntroduceActivity.class);
        assertEquals("从零讲透一元二次方程", ((EditText) liveIntro.findViewById(R.id.edt_input)).getText().toString());
        AppFlow.click(liveIntro, R.id.tv_to_next);
        LiveTimeTableActivity liveTable = open(liveIntro, LiveTimeTableActivity.class);
        AppFlow.click(liveTable, R.id.tv_to_next);
        waitToast("编辑直播课程成功");
        skipPreview(open(liveTable, LiveCourseNoticeActivity.class), liveTable, liveIntro, live);
        // Only the title changed; the course keeps its three sections.
        assertEquals(1, backend.Backend.rows("course", "title", "一元二次方程精讲").size());
        assertEquals(3, backend.Backend.rows("section", "course_id", 1).size());

        rowWith(list, "教师资格面试辅导").performClick();
        LaunchClassCourseActivity launch = open(works, LaunchClassCourseActivity.class);
        type(launch, R.id.et_time, "周六全天");
        // Re-inviting during the edit replaces the first course_teacher row's teacher with user 3.
        inviteTeacher(launch);
        AppFlow.click(launch, R.id.tv_to_next);
        ClassCourseIntroduceActivity intro = open(launch, ClassCourseIntroduceActivity.class);
        AppFlow.click(intro, R.id.tv_to_next);
        ClassTimeTableActivity table = open(intro, ClassTimeTableActivity.class);
        AppFlow.click(table, R.id.tv_to_next);
        waitToast("编辑攒班课程成功");
        skipPreview(open(table, LiveCourseNoticeActivity.class), table, intro, launch);
        assertEquals("周六全天", course("教师资格面试辅导").get("sign_time"));
        assertEquals(3, backend.Backend.rows("course_teacher", "course_id", 3).get(0).get("teacher_id"));
    }

    /** J19: a class course launched without lessons is edited; its timetable starts empty. */
    @Test
    public void editClassCourseWithoutLessons() {
        MainActivity main = teacher();
        // The class course is created with no lessons, so the timetable opens with no rows at all
        // and still publishes.
        post(UserUtil.getUserToken(main), Api.ADDRESS_CREAT_CLASS_COURSE, "cate_id", "11", "title", "面试冲刺班",
                "sign_up", "20", "sign_down", "2", "sign_time", "周六全天", "price", "50", "teacher_id", "3");
        MyWorksActivity works = myWorks(main);
        RecyclerView list = courses(works, 4);
        rowWith(list, "面试冲刺班").performClick();
        LaunchClassCourseActivity launch = open(works, LaunchClassCourseActivity.class);
        inviteTeacher(launch);
        AppFlow.click(launch, R.id.tv_to_next);
        ClassCourseIntroduceActivity intro = open(launch, ClassCourseIntroduceActivity.class);
        type(intro, R.id.edt_input, "面授");
        AppFlow.click(intro, R.id.tv_to_next);
        ClassTimeTableActivity table = open(intro, ClassTimeTableActivity.class);
        assertEquals(0, ((RecyclerView) table.findViewById(R.id.rlv_class)).getAdapter().getItemCount());
        AppFlow.click(table, R.id.tv_to_next);
        waitToast("编辑攒班课程成功");
        assertEquals("面授", course("面试冲刺班").get("short_detail"));
    }

    /** 我的 → 作品, on its 课程 tab. */
    private static MyWorksActivity myWorks(MainActivity main) {
        // Tab 4 of the main strip is the Mine tab, and tab 2 of the works tab layout is the course
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        AppFlow.click(main, R.id.llyt_mine_works);
        MyWorksActivity works = open(main, MyWorksActivity.class);
        ((ViewGroup) ((ViewGroup) works.findViewById(R.id.tablayout_works)).getChildAt(0)).getChildAt(2).performClick();
        AppFlow.idle();
        return works;
    }

    /** The 课程 tab's list once it holds the given number of courses. */
    private static RecyclerView courses(MyWorksActivity works, int count) {
        RecyclerView courses = null;
        // The course list is the view of the fragment whose type argument is "3"; if several
        // match, the last one wins.
        for (androidx.fragment.app.Fragment f : works.getSupportFragmentManager().getFragments()) {
            if ("3".equals(f.getArguments().getString("type"))) courses = f.getView().findViewById(R.id.rlv_my_works);
        }
        // The lambda below needs an effectively final variable, and courses is reassigned in the
        // loop, hence the copy.
        RecyclerView list = courses;
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void anotherTeachersLaunches() {
        // The course is created with the first teacher's token; this test then signs in as the
        // invited teacher instead.
        AppFlow.backend();
        String id = post(token("13800000001", "teacher123"), Api.ADDRESS_CREAT_CLASS_COURSE, "cate_id", "11", "title", "面试冲刺班",
                "sign_up", "20", "sign_down", "2", "price", "50", "teacher_id", "3").replace("\"", "");
        String me = AppFlow.signIn("13800000003", "teacher456").getUserinfo().getUser_token();
        // The invited teacher agrees first, so the class course is listed among the other
        // teacher's launches.
        assertEquals("null", post(me, Api.ADDRESS_AGREE_COURSE, "course_id", id, "type", ""));
        MainActivity main = AppFlow.launch();
        RecyclerView papers = main.findViewById(R.id.rv_papers);
        AppFlow.waitFor(() -> find(papers, "王老师") != null);
        View row = find(papers, "王老师");
        while (row.getParent() != papers) row = (View) row.getParent();
        row.findViewById(R.id.civ_collection_image).performClick();
        AppFlow.idle();
        PersonHomeActivity home = open(main, PersonHomeActivity.class);
        AppFlow.click(home, R.id.tv_other_launch);
        MyLaunchActivity launches = open(home, MyLaunchActivity.class);
        // Another user's launches show a different title and an empty right title, so no edit mode
        // is offered.
        assertEquals("他的发起", ((TextView) launches.findViewById(R.id.center_title)).getText().toString());
        assertEquals("", ((TextView) launches.findViewById(R.id.right_title)).getText().toString());
        RecyclerView list = launches.findViewById(R.id.rlv_my_works);
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 4);

        rowWith(list, "一元二次方程入门").performClick();
        // A live course opens LiveDetailsActivity with courseId and type both "1";
        // getNextStartedActivity takes that intent off the queue so the next open is not confused
        // by it.
        Intent live = shadowOf(launches).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(List.of("1", "1"), List.of(live.getStringExtra("courseId"), live.getStringExtra("type")));

        rowWith(list, "面试冲刺班").performClick();
        ClassDetailsActivity details = open(launches, ClassDetailsActivity.class);
        RecyclerView teachers = details.findViewById(R.id.rlv_data);
        AppFlow.waitFor(() -> teachers.getAdapter().getItemCount() == 1);
        // Agreeing on a course someone else launched is refused, and neither the course's
        // teacher_id nor the invitation's is_confirm changes from 0.
        rowWith(teachers, "李老师").findViewById(R.id.tv_agree).performClick();
        AppFlow.idle();
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        waitToast("这不是您发起的课程");
        assertEquals(0, course("面试冲刺班").get("teacher_id"));
        assertEquals(0, backend.Backend.rows("course_teacher", "course_id", id).get(0).get("is_confirm"));
    }
}
