/*
 * Drives screens and pops that the rest of the app never opens, reaching each one through its own
 * static start(), an Intent built by the test, or a direct show call. Before each test the backend
 * is set up through AppFlow and MainActivity is launched. That MainActivity is the context for
 * every start() call, the target of every Intent.setClass, and the window whose dim level each pop
 * is checked against. The checks read views, the intents an activity starts, the clipboard and the
 * window alpha. The zh-rCN qualifier makes the screens load the Chinese strings the assertions
 * compare against.
 */
package com.ixvera.MicroSchool;

import static com.ixvera.MicroSchool.AppFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.pop.AddWechatPop;
import com.ixvera.MicroSchool.pop.CallPhonePop;
import com.ixvera.MicroSchool.pop.CertificationPop;
import com.ixvera.MicroSchool.pop.ChageWorkStatePop;
import com.ixvera.MicroSchool.pop.LeavelMsgPop;
import com.ixvera.MicroSchool.pop.NewUserPop;
import com.ixvera.MicroSchool.pop.OrderAllPop;
import com.ixvera.MicroSchool.pop.SelectAreaPop;
import com.ixvera.MicroSchool.pop.ShareArticlePop;
import com.ixvera.MicroSchool.view.RecordVideoActivity;
import com.ixvera.MicroSchool.view.VideoListActivity;
import com.ixvera.MicroSchool.view.course.activity.ClassTimeTableActivity;
import com.ixvera.MicroSchool.view.course.activity.CourseIntroduceActivity;
import com.ixvera.MicroSchool.view.course.activity.CourseNoticeActivity;
import com.ixvera.MicroSchool.view.home.VideoActivity;
import com.ixvera.MicroSchool.view.login.LoginActivity;
import com.ixvera.MicroSchool.view.mine.activity.ChangePswSuccessActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyGradeActivity;
import com.ixvera.MicroSchool.view.mine.activity.PaySuccessActivity;
import com.ixvera.MicroSchool.view.question.Activity.SeeReplyActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Screens and pops that nothing in the app opens, each from the entry a caller uses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class UnreachedJobsTest {
    /**
     * MainActivity from the launch in setUp, replaced before each test; the helpers open, show and
     * dismissBy all depend on it.
     */
    private MainActivity main;

    /**
     * Runs before each test in this order: the AppFlow backend first, then the launch whose
     * activity is kept in main.
     */
    @Before
    public void setUp() {
        AppFlow.backend();
        main = AppFlow.launch();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void closeWindows() {
        AppFlow.closeWindows();
    }

    /** Each screen from its static start() or an Intent naming it does what its code sets out to do. */
    @Test
    public void screensFromTheirOwnEntries() throws Exception {
        RecordVideoActivity.start(main);
        RecordVideoActivity rec = AppFlow.follow(main);
        assertTrue(texts(rec).containsAll(List.of("拍1分钟", "拍2分钟", "拍5分钟")));
        // The recorder starts on the front camera with no flash lamp shown; tapping iv_camera
        // switches cameras and makes the lamp appear.
        assertFalse("no torch on the front camera", shown(rec, R.id.iv_flash_lamp));
        AppFlow.click(rec, R.id.iv_camera);
        assertTrue(shown(rec, R.id.iv_flash_lamp));
        AppFlow.click(rec, R.id.iv_speed);
        // AppFlow.popup() is read right after the click that opens the speed choices, so it
        // returns that pop.
        PopupWindow speed = AppFlow.popup();
        AppFlow.click(speed.getContentView(), R.id.rb_speed_type4);
        assertEquals(R.id.rb_speed_type4, ((RadioGroup) speed.getContentView().findViewById(R.id.rg_speed)).getCheckedRadioButtonId());
        speed.dismiss();
        AppFlow.click(rec, R.id.iv_filter);
        PopupWindow filters = AppFlow.popup();
        // While the filters pop shows, the start/stop controls are hidden; they are checked again
        // only after dismissing and idling the main looper.
        assertFalse("controls hidden under the filters", shown(rec, R.id.rl_record_start_stop));
        RecyclerView row = filters.getContentView().findViewById(R.id.rv_camera_filters_type);
        // Sixteen filters are listed; after tapping the first and idling, its name 白兰 is drawn in
        // #979191.
        assertEquals(16, row.getAdapter().getItemCount());
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppFlow.idle();
        TextView picked = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_filter_name);
        assertEquals("白兰", picked.getText().toString());
        assertEquals(Color.parseColor("#979191"), picked.getCurrentTextColor());
        filters.dismiss();
        AppFlow.idle();
        assertTrue(shown(rec, R.id.rl_record_start_stop));
        AppFlow.click(rec, R.id.iv_aspect_ratio);
        AppFlow.click(rec, R.id.iv_aspect_ratio_type1);
        assertFalse(shown(rec, R.id.ll_aspect_ratio));
        ImageView ratio = rec.findViewById(R.id.iv_aspect_ratio);
        // The shadow reports the resource the drawable was built from, which shows the 1:1 icon
        // after choosing ratio type 1.
        assertEquals(R.mipmap.ic_1_1_video, shadowOf(ratio.getDrawable()).getCreatedFromResId());
        AppFlow.click(rec, R.id.iv_dismiss);
        assertTrue(rec.isFinishing());

        VideoListActivity.start(main);
        VideoListActivity videos = AppFlow.follow(main);
        // Polls rather than asserting once, because the list fills only after the screen has
        // opened.
        AppFlow.waitFor(() -> texts(videos).contains("【Java】Java 的 for 循环"));

        MyGradeActivity.start(main);
        MyGradeActivity grade = AppFlow.follow(main);
        assertEquals("我的等级", ((TextView) grade.findViewById(R.id.tv_title)).getText().toString());

        SelectPhotoActivity.start(main);
        SelectPhotoActivity photos = AppFlow.follow(main);
        // An empty cache file that serves as the picked image, both here and for the course
        // introduction further down.
        File file = new File(photos.getCacheDir(), "a.png");
        file.createNewFile();
        // Each row is {button id, expected maxSelectNum, expected selectionMode}: btn1 allows up
        // to 9 images in multiple mode, btn2 allows 1 in single mode.
        for (int[] button : new int[][] {{R.id.btn1, 9, PictureConfig.MULTIPLE}, {R.id.btn2, 1, PictureConfig.SINGLE}}) {
            AppFlow.click(photos, button[0]);
            AppFlow.forgetGalleryOpening();
            AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_album);
            // Choosing 相册 closes the chooser pop, and the next started activity is
            // PictureSelectorActivity with the picker config set for that button.
            assertNull(AppFlow.popup());
            assertEquals(PictureSelectorActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
            assertEquals(button[1], PictureSelectionConfig.getInstance().maxSelectNum);
            assertEquals(button[2], PictureSelectionConfig.getInstance().selectionMode);
            // Answers the picker's result listener with the file, as a finished pick would, before
            // the next button is tried.
            PictureSelectionConfig.listener.onResult(List.of(media(file)));
        }

        VideoActivity video = open(VideoActivity.class, new Intent());
        AppFlow.click(video, R.id.img_share);
        PopupWindow share = AppFlow.popup();
        assertEquals(List.of("微信", "广场", "收藏"), AppFlow.texts(share.getContentView()));
        // The share pop dims VideoActivity to 0.7; closing it with img_close restores 1.
        assertEquals(0.7f, video.getWindow().getAttributes().alpha, 0f);
        AppFlow.click(share.getContentView(), R.id.img_close);
        assertFalse(share.isShowing());
        assertEquals(1f, video.getWindow().getAttributes().alpha, 0f);

        SeeReplyActivity replies = open(SeeReplyActivity.class, new Intent());
        assertTrue(texts(replies).contains("查看回复"));
        assertTrue(shown(replies, R.id.iv_right));
        // Opened with an empty Intent, the reply list holds 10 items.
        assertEquals(10, ((RecyclerView) replies.findViewById(R.id.rlv_my_works)).getAdapter().getItemCount());

        // Type "1" raises the input limit to 2000, and the title extra is carried through to the
        // next screen.
        CourseIntroduceActivity intro = open(CourseIntroduceActivity.class, new Intent().putExtra("type", "1").putExtra("title", "英语提高班"));
        ((EditText) intro.findViewById(R.id.edt_input)).setText("每周两次");
        // "每周两次" is 4 characters, so the counter reads 4/2000.
        assertEquals("4/2000", text(intro, R.id.tv_number));
        AppFlow.forgetGalleryOpening();
        AppFlow.click(intro, R.id.tv_add_image);
        Intent gallery = shadowOf(intro).getNextStartedActivity();
        // Feeds one LocalMedia back as the gallery's RESULT_OK, after which the image list holds
        // one item.
        shadowOf(intro).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media(file)))));
        AppFlow.idle();
        assertEquals(1, ((RecyclerView) intro.findViewById(R.id.rlv_image)).getAdapter().getItemCount());
        AppFlow.click(intro, R.id.tv_to_next);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ClassTimeTableActivity.class.getName(), next.getComponent().getClassName());
        // The title travels inside the "base" bundle, while the input text and the image list
        // (compared as a List of File) are separate extras.
        assertEquals("英语提高班", next.getBundleExtra("base").getString("title"));
        assertEquals("每周两次", next.getStringExtra("introduceInput"));
        assertEquals(List.of(file), next.getSerializableExtra("briefImage"));

        CourseNoticeActivity notice = open(CourseNoticeActivity.class, new Intent());
        assertTrue(texts(notice).containsAll(List.of("课程预告", "发布预告")));
        // Without a type extra, tv_live_to_start is hidden; the live variant at type 1 hides
        // tv_to_start instead.
        assertFalse(shown(notice, R.id.tv_live_to_start));

        assertTrue(texts(open(PaySuccessActivity.class, new Intent())).containsAll(List.of("支付", "支付成功")));

        ChangePswSuccessActivity done = open(ChangePswSuccessActivity.class, new Intent());
        List<String> ticks = new ArrayList<>();
        // Each one-second idle moves the countdown on by one. Five idles read 4, 3, 2, 1, 0 and
        // start nothing; the sixth second starts LoginActivity with NEW_TASK and CLEAR_TASK.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Strips the fixed suffix so only the number is compared.
            ticks.add(text(done, R.id.tv_count_down).replace("s后自动跳转登录页面", ""));
        }
        assertEquals(List.of("4", "3", "2", "1", "0"), ticks);
        assertNull(shadowOf(done).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent login = shadowOf(done).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    /** The introduction is required (spaces alone are refused) and held at 500 characters, 2000 for type "1". */
    @Test
    public void courseIntroductionChecks() {
        CourseIntroduceActivity intro = open(CourseIntroduceActivity.class, new Intent().putExtra("title", "t"));
        EditText input = intro.findViewById(R.id.edt_input);
        // Three spaces count as empty: a toast is shown and no next screen is started.
        input.setText("   ");
        AppFlow.click(intro, R.id.tv_to_next);
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());
        // With no type extra the limit is 500, so 600 characters are cut to 500 and the counter
        // reads 500/500.
        input.setText(repeat(600));
        assertEquals(500, input.length());
        assertEquals("500/500", text(intro, R.id.tv_number));

        CourseIntroduceActivity longer = open(CourseIntroduceActivity.class, new Intent().putExtra("type", "1"));
        EditText more = longer.findViewById(R.id.edt_input);
        // With type "1", 1500 characters are kept whole and appending 600 more stops at 2000.
        more.setText(repeat(1500));
        assertEquals(1500, more.length());
        more.append(repeat(600));
        assertEquals(2000, more.length());
    }

    /** The live notice variant, and the login link that doesn't wait for the countdown (which ends with the screen). */
    @Test
    public void liveNoticeAndLoginAtOnce() {
        CourseNoticeActivity live = open(CourseNoticeActivity.class, new Intent().putExtra("type", 1));
        assertTrue(texts(live).containsAll(List.of("直播预告", "上传视频", "拍摄视频", "发布直播预告")));
        assertFalse(shown(live, R.id.tv_to_start));

        // The controller is kept so this screen can be destroyed while its countdown is still
        // running.
        ActivityController<ChangePswSuccessActivity> c = Robolectric.buildActivity(ChangePswSuccessActivity.class).setup();
        AppFlow.click(c.get(), R.id.tv_login);
        // This reads the login start caused by tv_login, so any later start can only come from the
        // countdown.
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
        // Seven idle seconds pass the six at which a running countdown would open login; the null
        // below shows nothing was started after destroy.
        for (int i = 0; i < 7; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("no tick after the screen is gone", shadowOf(c.get()).getNextStartedActivity());
    }

    /** Each pop shows its layout when a caller shows it, and its buttons do what its code says. */
    @Test
    public void popsShownByACaller() {
        // The second argument picks the variant: 1 shows the WeChat copy form, 2 shows the phone
        // form with the same number.
        AddWechatPop wechat = new AddWechatPop(main, 1);
        assertEquals(List.of("添加微信", "微信号：demo000001", "复制微信号"), show(wechat));
        AppFlow.click(wechat.getContentView(), R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts only the bare number on the clipboard, without the 微信号： label.
        assertEquals("demo000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        dismissBy(wechat, R.id.img_close);
        assertEquals(List.of("拨打电话", "电话号：demo000001", "确认拨打"), show(new AddWechatPop(main, 2)));

        CallPhonePop call = new CallPhonePop(main, "13800000000");
        assertTrue(show(call).contains("13800000000"));
        // tv_sure dismisses the pop and starts ACTION_DIAL with a tel: URI, which opens the dialer
        // rather than calling.
        dismissBy(call, R.id.tv_sure);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        // The same pop is shown again; tv_cancel dismisses it without starting anything.
        show(call);
        dismissBy(call, R.id.tv_cancel);
        assertNull(shadowOf(main).getNextStartedActivity());

        CertificationPop cert = new CertificationPop(main);
        // The content is set before showing, and it is the pop's only text.
        cert.setContent("认证审核中");
        assertEquals(List.of("认证审核中"), show(cert));
        cert.dismiss();

        ChageWorkStatePop work = new ChageWorkStatePop(main);
        assertEquals(List.of("暂无工作", "等待工作", "工作中", "取消", "确定"), show(work));
        // The rows act as one choice: after tapping wait and then working, only rbt_working is
        // checked.
        AppFlow.click(work.getContentView(), R.id.ll_wait);
        AppFlow.click(work.getContentView(), R.id.ll_working);
        assertEquals(List.of(false, false, true), checked(work.getContentView(), R.id.rbt_none, R.id.rbt_wait, R.id.rbt_working));
        // tv_sure leaves this pop showing, so tv_cancel is what closes it.
        AppFlow.click(work.getContentView(), R.id.tv_sure);
        assertTrue(work.isShowing());
        dismissBy(work, R.id.tv_cancel);

        LeavelMsgPop leave = new LeavelMsgPop(main);
        show(leave);
        ((EditText) leave.getContentView().findViewById(R.id.et_content)).setText("明天联系");
        dismissBy(leave, R.id.tv_sure);
        show(leave);
        dismissBy(leave, R.id.img_close);

        NewUserPop newUser = new NewUserPop(main);
        show(newUser);
        assertTrue(newUser.getContentView().findViewById(R.id.img_bg).isShown());
        dismissBy(newUser, R.id.img_sure);
        show(newUser);
        dismissBy(newUser, R.id.img_close);

        OrderAllPop order = new OrderAllPop(main);
        // Anchored under the tab bar with showAsDropDown instead of show(), yet it still dims main
        // to 0.7 and restores 1 on dismiss.
        order.showAsDropDown(main.findViewById(R.id.tl_main));
        AppFlow.idle();
        assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0f);
        RecyclerView jobs = order.getContentView().findViewById(R.id.rec_right);
        // Thirty job rows; a clicked row's tv_job text turns white.
        assertEquals(30, jobs.getAdapter().getItemCount());
        View job = jobs.findViewHolderForAdapterPosition(0).itemView;
        job.performClick();
        assertEquals(Color.WHITE, ((TextView) job.findViewById(R.id.tv_job)).getCurrentTextColor());
        order.dismiss();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        SelectAreaPop area = new SelectAreaPop(main);
        show(area);
        // The three wheels start on 河南省, 郑州市 and 原阳县; tv_sure leaves the pop open.
        assertEquals(List.of("河南省", "郑州市", "原阳县"), List.of(wheel(area, R.id.wv_province), wheel(area, R.id.wv_city), wheel(area, R.id.wv_count)));
        AppFlow.click(area.getContentView(), R.id.tv_sure);
        assertTrue(area.isShowing());
        dismissBy(area, R.id.img_close);

        ShareArticlePop article = new ShareArticlePop(main);
        assertEquals(List.of("微信", "QQ", "广场", "举报"), show(article));
        // The QQ entry does not close the pop.
        AppFlow.click(article.getContentView(), R.id.ll_share_qq);
        assertTrue(article.isShowing());
        dismissBy(article, R.id.img_close);
    }

    /**
     * Targets cls with setClass, runs the full create-to-resume setup and idles so posted work is
     * done before the caller checks views.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent.setClass(main, cls)).setup().get();
        AppFlow.idle();
        return a;
    }

    /**
     * Centres the pop on main's decor view and asserts main is dimmed to 0.7, so every pop shown
     * this way is checked for dimming; returns the pop's texts.
     */
    private List<String> show(PopupWindow pop) {
        pop.showAtLocation(main.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        AppFlow.idle();
        assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0f);
        return AppFlow.texts(pop.getContentView());
    }

    /**
     * Clicks the given view in the pop, then asserts the pop is closed and main's alpha is back to
     * 1.
     */
    private void dismissBy(PopupWindow pop, int id) {
        AppFlow.click(pop.getContentView(), id);
        assertFalse(pop.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    /**
     * Indexes the picker's displayed labels by its current value.
     */
    private static String wheel(PopupWindow pop, int id) {
        NumberPicker w = pop.getContentView().findViewById(id);
        return w.getDisplayedValues()[w.getValue()];
    }

    /**
     * One isChecked value per id, in the order the ids are given.
     */
    private static List<Boolean> checked(View root, int... ids) {
        Boolean[] out = new Boolean[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = ((RadioButton) root.findViewById(ids[i])).isChecked();
        return List.of(out);
    }

    /**
     * Path and real path both point at the file, the same way the gallery helper in VideoJobsTest
     * builds its media.
     */
    private static LocalMedia media(File file) {
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setRealPath(file.getPath());
        return m;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static String repeat(int n) {
        // Each 字 is one char, so the string's length is exactly n, e.g. 600 gives 600.
        return "字".repeat(n);
    }
}
