/*
 * Runs the short-video and open-live flows end to end, from signing in through MainActivity to the
 * backend rows, balances and socket frames they leave behind. Each test sets up the backend, adds
 * the viewer and keeps its id in me, then drives screens through next(), which finds the Intent an
 * activity started and builds that screen with Robolectric. Checks read Backend.rows and the
 * results of direct OkHttp calls. The live-room tests add chat clients with client(); each one is
 * kept in sockets so @After can close it, and tests push frames into the room through the first
 * one. Most waits go through AppFlow.waitFor, because network and socket replies arrive
 * asynchronously.
 */
package com.ixvera.MicroSchool;

import static com.ixvera.MicroSchool.AppFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.MicroSchool.adapter.VideoAdapter;
import com.ixvera.MicroSchool.pop.LiveEndPop;
import com.ixvera.MicroSchool.pop.RewardFailPop;
import com.ixvera.MicroSchool.view.course.activity.LiveNoticeActivity;
import com.ixvera.MicroSchool.view.course.activity.OpenAndNoticeActivity;
import com.ixvera.MicroSchool.view.live.LookLiveActivity;
import com.ixvera.MicroSchool.view.live.OpenLiveActivity;
import com.ixvera.MicroSchool.view.live.websocket.JWebSocketClient;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;
import com.ixvera.MicroSchool.view.video.activity.AllVideoReplyActivity;
import com.ixvera.MicroSchool.view.video.activity.SendVideoActivity;
import com.ixvera.MicroSchool.view.video.activity.ShortVideoActivity;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.ixvera.MicroSchool.view.video.activity.VideoCommentActivity;
import com.ixvera.MicroSchool.view.video.fragment.SpeakFindFragment;
import com.ixvera.MicroSchool.view.video.fragment.VideoListFragment;
import com.ixvera.base.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Short videos and open live (J28 to J33). The seed's teacher 王老师 (id 1) has two videos (ids 2, 3) and a
 * live notice (id 1); the viewer 小明 (id 2) is added by each test that needs one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * The teacher's mobile; every sign-in with it uses teacher123.
     */
    private static final String TEACHER = "13800000001";
    /**
     * The mobile setUp registers for 小明; every sign-in with it uses abc123.
     */
    private static final String VIEWER = "13900000002";
    /**
     * Filled by client() in call order, so sockets.get(0) is the first chat client a test added.
     */
    private final List<WebSocketClient> sockets = new ArrayList<>();
    /**
     * The viewer's user id, read from the backend row created in setUp.
     */
    private int me;

    @Before
    public void setUp() {
        AppFlow.backend();
        // addUser returns the key that Backend.user looks up; the row's id is an Integer.
        me = (Integer) Backend.user(Backend.addUser(VIEWER, "abc123", "小明")).get("id");
        // Camera, audio and storage are granted up front for the recorder and gallery screens
        // these tests open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeSockets() {
        AppFlow.closeWindows();
        // Closes every chat client the test opened, after the app's windows.
        for (WebSocketClient s : sockets) s.close();
    }

    @Test
    public void j28WatchCollectGiftFollowAndOpenALiveRoom() {
        // The room is opened before the viewer launches, so the first page of 推荐 is the live room.
        String room = openRoom();
        // Ten coins, so after the first gift (1.00) the viewer has 9.00 and teacher id 1 has 1.00.
        Backend.setBalance(me, "10.00");
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        VideoListFragment feed = feed(speak, "2");
        assertEquals("【数学】晚间答疑", page(feed).mTitle.getText().toString());
        assertTrue("a room on air shows the live icon", page(feed).ivLive.isShown());

        // Page 1 is the teacher's video with id 3, which the collect row's target_id confirms.
        swipe(feed, 1);
        VideoAdapter.ViewHolder video = page(feed);
        assertEquals("【函数】三分钟看懂二次函数图像", video.mTitle.getText().toString());
        video.ivCollect.performClick();
        AppFlow.waitFor(() -> Backend.rows("collect").size() == 1);
        assertEquals("video", Backend.rows("collect").get(0).get("type"));
        assertEquals("3", String.valueOf(Backend.rows("collect").get(0).get("target_id")));

        video.clvGift.getChildAt(0).performClick();
        AppFlow.waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9.00", balance(me));
        assertEquals("1.00", balance(1));

        // Tapping the author's avatar follows them; follow_id is the teacher's id 1.
        video.ivHeader.performClick();
        AppFlow.waitFor(() -> Backend.rows("follow").size() == 1);
        assertEquals(1, Backend.rows("follow").get(0).get("follow_id"));

        swipe(feed, 0);
        page(feed).ivLive.performClick();
        AppFlow.idle();
        Activity look = next(speak, LookLiveActivity.class);
        // The room id from openRoom reaches LookLiveActivity as the listId extra.
        assertEquals(room, look.getIntent().getStringExtra("listId"));
        AppFlow.waitFor(() -> texts(look).contains("【数学】 晚间答疑"));
    }

    @Test
    public void j28FindFilterOpensTheVideoAndFollowedTabListsFollowedAuthors() {
        // 小红 publishes a video and the viewer follows teacher 1 through the API, both before the
        // app launches.
        String other = Backend.addUser("13900000003", "abc123", "小红");
        ok(api("v1/5f927a5451da8", other, "title", "口语练习", "cate_id", "8", "remark", "", "video_path", Backend.BASE + "files/v.mp4",
                "type", "", "thumb_image", ""));
        ok(api("v1/5f9285e767282", token(VIEWER, "abc123"), "user_id", "1"));
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        assertEquals("关注 holds the followed teacher's three items", 3, count(feed(speak, "3")));
        VideoListFragment feed = feed(speak, "2");
        // 推荐 counts 4: the teacher's three items plus 小红's new video.
        assertEquals(4, count(feed));

        AppFlow.click(speak, R.id.ll_top_left);
        SpeakFindFragment find = fragment(speak, SpeakFindFragment.class);
        AppFlow.click(find.getView(), R.id.rlyt_title);
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        // 全部, 数学, 英语, (blank), 计算机, 职业考试
        pick(AppFlow.popup(), R.id.rlv_course, 2);
        RecyclerView list = find.getView().findViewById(R.id.rlv_course_find);
        // The category filter leaves one row; tapping it switches vp_course to index 1, the feed,
        // and shows that video while the feed still holds 4 pages.
        AppFlow.waitFor(() -> list.getChildCount() == 1 && AppFlow.texts(list).contains("【口语】口语练习"));
        list.getChildAt(0).performClick();
        AppFlow.waitFor(() -> count(feed) == 4 && "【口语】口语练习".equals(page(feed).mTitle.getText().toString()));
        assertEquals(1, ((ViewPager) speak.findViewById(R.id.vp_course)).getCurrentItem());
    }

    @Test
    public void j29CommentReplyAndLike() {
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        // With no live room open, page 0 of 推荐 is video 3, which the reply row's video_id confirms
        // below.
        page(feed(speak, "2")).ivReply.performClick();
        AppFlow.idle();
        Activity comments = next(speak, VideoCommentActivity.class);
        // Covered, the feed pauses as on Android: its looping video would otherwise fill the looper as time is idled.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(speak);
        AppFlow.waitFor(() -> texts(comments).contains("全部0评论"));
        AppFlow.click(comments, R.id.edt_reply);
        // The first reply addresses the video's author.
        assertEquals("回复 王老师", replyBox().getHint().toString());
        say("讲得清楚");
        RecyclerView list = comments.findViewById(R.id.rlv_reply);
        AppFlow.waitFor(() -> list.getChildCount() == 1 && texts(comments).contains("全部1评论"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.texts(list).contains("讲得清楚"));

        // Praising adds one like row; replying to that comment stores pid 1, the id of 讲得清楚, the
        // first video_comment row.
        AppFlow.click(list.getChildAt(0), R.id.iv_praise);
        AppFlow.waitFor(() -> Backend.rows("video_comment_like").size() == 1);
        AppFlow.click(list.getChildAt(0), R.id.iv_reply);
        say("谢谢");
        AppFlow.waitFor(() -> Backend.rows("video_comment").size() == 2);
        Map<String, Object> answer = Backend.rows("video_comment").get(1);
        assertEquals(1, answer.get("pid"));
        assertEquals(3, answer.get("video_id"));

        AppFlow.click(list.getChildAt(0), R.id.tv_check);
        Activity replies = next(comments, AllVideoReplyActivity.class);
        RecyclerView replyList = replies.findViewById(R.id.rlv_reply);
        AppFlow.waitFor(() -> AppFlow.texts(replyList).contains("谢谢"));
        AppFlow.click(replies, R.id.edt_reply);
        say("再补充一句");
        AppFlow.waitFor(() -> replyList.getChildCount() == 2);
        // The newest reply is listed first.
        assertEquals("再补充一句", AppFlow.texts(replyList).get(0));
        assertEquals(1, Backend.rows("video_comment").get(2).get("pid"));

        // Twenty rounds of two rows each: 20 top-level comments (pid 0) and 20 replies to comment
        // 1, all on video 3.
        for (int i = 1; i <= 20; i++) {
            for (int pid = 0; pid <= 1; pid++) Backend.insert("video_comment", Map.of("video_id", 3, "pid", pid, "user_id", 1, "content", "第" + i + "条", "create_time", ""));
        }
        // The replies total 22 (20 added plus 谢谢 and 再补充一句), and the comments total 21 (20 added
        // plus 讲得清楚).
        showsLastPage(replies.findViewById(R.id.sl_list), replyList, 22, "谢谢");
        showsLastPage(comments.findViewById(R.id.sl_list), list, 21, "讲得清楚");
    }

    /** Pulled down, the list shows its first 20 rows; pulled up, the rest down to the oldest, and no page after. */
    private static void showsLastPage(SmartRefreshLayout pull, RecyclerView list, int rows, String oldest) {
        // Waits for the layout to settle, refreshes to the first 20 rows, loads more up to rows,
        // then scrolls far down so the oldest row is bound. autoLoadMore returns false once the
        // list has reported no more data.
        AppFlow.runUntil(() -> AppFlow.atRest(pull));
        assertTrue(pull.autoRefresh());
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == 20 && AppFlow.atRest(pull));
        assertTrue("load more is on", pull.autoLoadMore());
        AppFlow.runUntil(() -> list.getAdapter().getItemCount() == rows && AppFlow.atRest(pull));
        list.scrollBy(0, 100_000);
        // The short idle lets the RecyclerView lay out the rows after the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppFlow.texts(list).toString(), AppFlow.texts(list).contains(oldest));
        assertFalse("no page after the last", pull.autoLoadMore());
    }

    @Test
    public void j30RecordAndPublishAShortVideo() throws IOException {
        Activity recorder = publishTab(launch(VIEWER, "abc123"));
        // Start then stop at once; the recorder opens SendVideoActivity for a result.
        AppFlow.click(recorder, R.id.rlyt_start);
        AppFlow.click(recorder, R.id.rlyt_stop);
        // Peeking leaves the intent in the queue so next() can still find it, while toSend keeps
        // it for returning the result later.
        ShadowActivity.IntentForResult toSend = shadowOf(recorder).peekNextStartedActivityForResult();
        Activity send = next(recorder, SendVideoActivity.class);
        ((EditText) send.findViewById(R.id.edt_title)).setText("我的第一个视频");
        AppFlow.click(send, R.id.tv_choose);
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        pick(AppFlow.popup(), R.id.rlv_course, 2);
        assertEquals("计算机", ((TextView) send.findViewById(R.id.tv_choose)).getText().toString());
        gallery(send, R.id.iv_thumb, file("cover.png", 64));
        coverIn();
        AppFlow.click(send, R.id.tv_send_video);
        AppFlow.waitFor(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Index 3 is the first row after the three seed rows. Its thumb_image "1" matches the only
        // file row, the cover that coverIn waited for.
        Map<String, Object> video = Backend.rows("video").get(3);
        assertEquals(me, video.get("user_id"));
        assertEquals("我的第一个视频", video.get("title"));
        assertEquals(3, video.get("cate_id"));
        assertEquals("1", String.valueOf(video.get("thumb_image")));
        // The stored video_path serves the uploaded recording's content back.
        assertEquals("placeholder video", get((String) video.get("video_path")));
        // Hands SendVideoActivity's result code and intent back to the recorder through the intent
        // it started for result.
        shadowOf(recorder).receiveResult(toSend.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertTrue("the recorder closes after the send", recorder.isFinishing());
    }

    @Test
    public void j31StartAnOpenLiveBroadcastChatAndEndIt() {
        Activity open = openAndNotice(launch(TEACHER, "teacher123"), "晚间答疑");
        AppFlow.click(open, R.id.tv_live);
        Activity live = next(open, OpenLiveActivity.class);
        // The live room is stored as a video row with type 4 and, once ended, status 2.
        Map<String, Object> room = Backend.rows("video").get(3);
        assertEquals(4, room.get("type"));
        assertEquals("晚间答疑", room.get("title"));
        String id = String.valueOf(room.get("id"));
        AppFlow.waitFor(() -> texts(live).contains("王老师：进入直播间"));

        // The viewer's client joining makes the room count 2.
        List<String> heard = client(id, String.valueOf(me), "小明");
        AppFlow.waitFor(() -> texts(live).contains("2人观看"));
        // Chat frames here all use this JSON shape, and the room shows each as nickname：content.
        sockets.get(0).send("{\"type\":\"say\",\"msg_type\":\"TIMTextElem\",\"from_id\":\"" + me + "\",\"nickname\":\"小明\",\"group\":\"" + id
                + "\",\"content\":\"老师好\"}");
        AppFlow.waitFor(() -> texts(live).contains("小明：老师好"));
        AppFlow.click(live, R.id.iv_open_message);
        ((EditText) live.findViewById(R.id.edit_live_bottom_comment)).setText("欢迎");
        AppFlow.click(live, R.id.tv_live_bottom_send);
        // The teacher's typed message reaches the other client as a message field.
        AppFlow.waitFor(() -> heard.toString().contains("\"message\":\"欢迎\""));

        // Back opens LiveEndPop, whose tv_comment reads 2, the two chat lines 老师好 and 欢迎.
        live.onBackPressed();
        AppFlow.waitFor(() -> AppFlow.popup() instanceof LiveEndPop);
        List<String> figures = AppFlow.texts(AppFlow.popup().getContentView());
        assertTrue(figures.toString(), figures.containsAll(List.of("直播已结束", "继续直播", "结束直播")));
        assertEquals("2 text lines", "2", ((TextView) AppFlow.popup().getContentView().findViewById(R.id.tv_comment)).getText().toString());
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_live_finish);
        AppFlow.waitFor(live::isFinishing);
        // Ending the broadcast sets status 2 and sends an anchor_leave frame to the room.
        assertEquals(2, Backend.rows("video").get(3).get("status"));
        AppFlow.waitFor(() -> heard.toString().contains("anchor_leave"));
    }

    /** The chat's heartbeat waits while the socket is not yet open. */
    @Test
    public void heartbeatBeforeTheSocketOpens() {
        // The client is built with an empty second argument and never connected; the test passes
        // if the ten idle seconds of heartbeat posts run without throwing.
        new JWebSocketClient(URI.create(RuntimeEnvironment.getApplication().getString(R.string.live_socket_url)), "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void j32PublishALiveNoticeWithItsVideo() throws IOException {
        Activity open = openAndNotice(launch(TEACHER, "teacher123"), "周末直播");
        AppFlow.click(open, R.id.tv_to_notice);
        Activity notice = next(open, LiveNoticeActivity.class);
        noticeUpToCover(notice);
        AppFlow.click(notice, R.id.tv_live_to_start);
        AppFlow.waitFor(notice::isFinishing);
        assertEquals("发布直播预告成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = Backend.rows("video").get(3);
        assertEquals(3, row.get("type"));
        assertEquals("周末直播", row.get("title"));
        // confirm(1) on each wheel gives a start of 01:00 and an end of 02:00; a live notice is
        // stored as type 3.
        assertEquals("01:00", row.get("start_time"));
        assertEquals("02:00", row.get("end_time"));
        // The uploaded notice video comes back whole, all 300,000 bytes.
        assertEquals(300_000, get((String) row.get("video_path")).length());
    }

    @Test
    public void j33WatchAnOpenLiveBroadcastChatGiftAndSeeItEnd() {
        String room = openRoom();
        Backend.setBalance(me, "10.00");
        // The teacher's client joins before the viewer, so the viewer's entry makes 2 watching.
        List<String> heard = client(room, "1", "王老师");
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        page(feed(speak, "2")).ivLive.performClick();
        AppFlow.idle();
        Activity look = next(speak, LookLiveActivity.class);
        AppFlow.waitFor(() -> texts(look).contains("小明：进入直播间") && texts(look).contains("2人观看"));

        sockets.get(0).send("{\"type\":\"say\",\"msg_type\":\"TIMTextElem\",\"from_id\":\"1\",\"nickname\":\"王老师\",\"group\":\"" + room
                + "\",\"content\":\"大家好\"}");
        AppFlow.waitFor(() -> texts(look).contains("王老师：大家好"));
        AppFlow.click(look, R.id.iv_look_message);
        ((EditText) look.findViewById(R.id.edit_live_bottom_comment)).setText("老师好");
        AppFlow.click(look, R.id.tv_live_bottom_send);
        AppFlow.waitFor(() -> heard.toString().contains("\"message\":\"老师好\"") && texts(look).contains("小明：老师好"));

        RecyclerView gifts = look.findViewById(R.id.rcv_gift);
        // Gift 1 is clicked once its image has loaded. It sends a TIMCustomElem frame with
        // clap.png's file_url and moves 5.00: the viewer goes from 10.00 to 5.00 and the teacher
        // reads 5.00.
        AppFlow.waitFor(() -> gifts.getChildCount() > 1 && shows(gifts.getChildAt(1), R.id.riv_show_gift));
        gifts.getChildAt(1).performClick();
        AppFlow.waitFor(() -> heard.toString().contains("TIMCustomElem"));
        assertTrue(heard.toString(), heard.toString().contains("\"file_url\":\"" + Backend.BASE + "files/gift/clap.png\""));
        assertEquals("5.00", balance(me));
        assertEquals("5.00", balance(1));
        RecyclerView chat = look.findViewById(R.id.rlv_chat_info);
        // The gift also adds a chat row labelled 小明： whose last child shows an image.
        AppFlow.waitFor(() -> texts(look).contains("小明：") && shows(chat.getChildAt(chat.getChildCount() - 1), R.id.iv_chat_message));

        // The teacher's anchor_leave frame closes the viewer's screen with a toast.
        sockets.get(0).send("{\"type\":\"anchor_leave\",\"from_id\":\"1\",\"group\":\"" + room + "\"}");
        AppFlow.waitFor(look::isFinishing);
        assertEquals("本场直播已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftsNeedTheBalanceAndNobodyFollowsOrTipsThemselves() {
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        VideoAdapter.ViewHolder video = page(feed(speak, "2"));
        // Gift 2 with a balance of 0 shows RewardFailPop and a toast, takes nothing and writes no
        // reward row.
        video.clvGift.getChildAt(2).performClick();
        AppFlow.waitFor(() -> AppFlow.popup() instanceof RewardFailPop);
        assertEquals("同币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", balance(me));
        assertTrue(Backend.rows("reward").isEmpty());
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        assertNotNull("去充值 opens the recharge screen", started(speak, PayActvity.class));

        // On the teacher's own video there are no gifts and no follow button, and tapping the
        // avatar only shows a toast.
        SpeakActivity own = speak(launch(TEACHER, "teacher123"));
        VideoAdapter.ViewHolder mine = page(feed(own, "2"));
        assertFalse("no gifts on one's own video", mine.clvGift.isShown());
        assertFalse(mine.ivFollow.isShown());
        mine.ivHeader.performClick();
        AppFlow.idle();
        assertEquals("无法关注自己！", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.rows("follow").isEmpty());
    }

    @Test
    public void recordingLengthTitleCategoryAndCoverAreChecked() {
        MainActivity main = launch(VIEWER, "abc123");
        // User type 1: the 2- and 5-minute tabs toast their requirement and the bar stays on tab
        // 0. Type 3 opens a new recorder where tab 2 is allowed.
        UserUtil.setUserType(main, 1);
        Activity recorder = publishTab(main);
        CommonTabLayout lengths = recorder.findViewById(R.id.tl_duration);
        tab(lengths, 1);
        assertEquals("需要实名认证", ShadowToast.getTextOfLatestToast());
        tab(lengths, 2);
        assertEquals("需要认证为老师", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lengths.getCurrentTab());
        UserUtil.setUserType(main, 3);
        CommonTabLayout teacherLengths = publishTab(main).findViewById(R.id.tl_duration);
        tab(teacherLengths, 2);
        assertEquals(2, teacherLengths.getCurrentTab());

        // The first recorder, still on the shortest tab, is the one recorded with.
        AppFlow.click(recorder, R.id.rlyt_start);
        AppFlow.click(recorder, R.id.rlyt_stop);
        Activity send = next(recorder, SendVideoActivity.class);
        // Sending checks title, then category, then cover, each with its own toast; no video row
        // is added, so the count stays at the three seed rows.
        AppFlow.click(send, R.id.tv_send_video);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edt_title)).setText("标题");
        AppFlow.click(send, R.id.tv_send_video);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        AppFlow.click(send, R.id.tv_choose);
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        pick(AppFlow.popup(), R.id.rlv_course, 0);
        AppFlow.click(send, R.id.tv_send_video);
        assertEquals("请上传封面图", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Backend.rows("video").size());

        // An empty title makes tv_live refuse with 请输入标题.
        Activity open = openAndNotice(main, "");
        AppFlow.click(open, R.id.tv_live);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        EditText title = open.findViewById(R.id.edt_title);
        // The 32 characters typed are held at 30, with a toast.
        title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十超出");
        assertEquals(30, title.getText().length());
        assertEquals("输入字数超过了30个", ShadowToast.getTextOfLatestToast());
        EditText remark = open.findViewById(R.id.edt_input);
        // 75 characters are capped at 70, so the counter reads 70/70.
        remark.setText(String.join("", Collections.nCopies(75, "字")));
        assertEquals("70/70", ((TextView) open.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void liveNoticeChecksInOrderAndAFailedUploadSaysSo() throws IOException {
        Activity open = openAndNotice(launch(TEACHER, "teacher123"), "周末直播");
        AppFlow.click(open, R.id.tv_to_notice);
        Activity notice = next(open, LiveNoticeActivity.class);
        // On an empty form the video is asked for first; the start- and end-time rows refuse until
        // the fields before them are chosen.
        AppFlow.click(notice, R.id.tv_live_to_start);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        AppFlow.click(notice, R.id.llyt_start_time);
        assertEquals("请选择开播时间", ShadowToast.getTextOfLatestToast());
        AppFlow.click(notice, R.id.llyt_end_time);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // The video file is deleted after it was picked, so its upload fails: the toast shows, the
        // dialog closes, the screen stays open and no row is added.
        File video = noticeUpToCover(notice);
        assertTrue(video.delete());
        AppFlow.click(notice, R.id.tv_live_to_start);
        AppFlow.waitFor(() -> "视频上传失败，请检查您的网络连接，重新上传".equals(ShadowToast.getTextOfLatestToast()));
        AppFlow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(notice.isFinishing());
        assertEquals(3, Backend.rows("video").size());
    }

    @Test
    public void aMutedRoomRefusesChatAndAnEndedRoomCannotBeEntered() {
        String room = openRoom();
        client(room, "1", "王老师");
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        page(feed(speak, "2")).ivLive.performClick();
        AppFlow.idle();
        Activity look = next(speak, LookLiveActivity.class);
        AppFlow.waitFor(() -> texts(look).contains("2人观看"));
        AppFlow.click(look, R.id.iv_look_message);
        String say = "{\"type\":\"say\",\"msg_type\":\"TIMTextElem\",\"from_id\":\"1\",\"nickname\":\"王老师\",\"group\":\"" + room + "\",";
        sockets.get(0).send(say + "\"is_comment\":1,\"content\":\"直播开启全员禁言\"}");
        AppFlow.waitFor(() -> texts(look).contains("王老师：直播开启全员禁言"));
        ((EditText) look.findViewById(R.id.edit_live_bottom_comment)).setText("能听见吗");
        AppFlow.click(look, R.id.tv_live_bottom_send);
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        AppFlow.click(look, R.id.tv_live_bottom_send);
        ShadowToast.reset();
        AppFlow.click(look, R.id.iv_look_message);
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        sockets.get(0).send(say + "\"is_comment\":0,\"content\":\"直播关闭全员禁言\"}");
        AppFlow.waitFor(() -> texts(look).contains("王老师：直播关闭全员禁言"));
        AppFlow.click(look, R.id.iv_look_message);
        assertTrue(look.findViewById(R.id.llyt_live_bottom_edit).isShown());

        ok(api("v1/5fd722de4fbee", token(TEACHER, "teacher123"), "group_id", room));
        page(feed(speak, "2")).ivLive.performClick();
        AppFlow.idle();
        Activity again = next(speak, LookLiveActivity.class);
        AppFlow.waitFor(again::isFinishing);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
    }

    /** The feed and 发现 count pages from 0 as their first load does: the next page follows the first, a reload starts again. */
    @Test
    public void feedAndFindLoadTheNextPageAndReloadTheFirst() {
        // 21 videos plus the 3 seed items make 24 in all: a first page of 20 and a second of 4.
        for (int i = 1; i <= 21; i++) {
            Backend.insert("video", Map.of("user_id", 1, "cate_id", 14, "type", 1, "title", "第" + i + "讲", "remark", "",
                    "video_path", Backend.BASE + "files/v.mp4", "thumb_image", "", "create_time", "2030-02-01 10:00:00"));
        }
        SpeakActivity speak = speak(launch(VIEWER, "abc123"));
        VideoListFragment feed = feed(speak, "2");
        assertEquals(20, count(feed));
        // Moves to page 19, the last of the first load, before pulling up.
        swipe(feed, 19);
        SmartRefreshLayout pull = feed.getView().findViewById(R.id.stf_layout);
        pullUp(pull);
        AppFlow.waitFor(() -> count(feed) == 24);
        swipe(feed, 20);
        // Position 20, the first item of the second page, is 第1讲.
        assertTrue(page(feed).mTitle.getText().toString().endsWith("第1讲"));
        swipe(feed, 0);
        // Refreshing from position 0 reloads a single page of 20, with 第21讲 first.
        assertTrue(pull.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppFlow.waitFor(() -> count(feed) == 20 && page(feed).mTitle.getText().toString().endsWith("第21讲"));

        AppFlow.click(speak, R.id.ll_top_left);
        View find = fragment(speak, SpeakFindFragment.class).getView();
        RecyclerView list = find.findViewById(R.id.rlv_course_find);
        // 发现 pages the same way: 20, then 24 after pulling up, with 第1讲 at position 20 and no
        // further page.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout findPull = find.findViewById(R.id.srf_list);
        pullUp(findPull);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 24);
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppFlow.texts(list).toString(), AppFlow.texts(list).toString().contains("第1讲"));
        assertFalse("no page after the last", findPull.autoLoadMore());
        AppFlow.click(find, R.id.rlyt_title);
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        // Choosing category position 4 replaces the 24 loaded items with that category's single
        // item.
        pick(AppFlow.popup(), R.id.rlv_course, 4);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() != 24);
        assertEquals("a category's list replaces the loaded pages", 1, list.getAdapter().getItemCount());
    }

    /** A recording that runs its full length stops by itself and gives the recorder's other controls back. */
    @Test
    public void j30RecordingRunsOutAndGivesTheControlsBack() {
        Activity recorder = publishTab(launch(VIEWER, "abc123"));
        AppFlow.click(recorder, R.id.rlyt_start);
        // Sixty-one seconds run past the shortest tab's length, so the recorder stops by itself
        // and opens SendVideoActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        next(recorder, SendVideoActivity.class);
        for (int id : new int[]{R.id.iv_camera, R.id.tv_open_live, R.id.tv_select_video}) {
            assertEquals(View.VISIBLE, recorder.findViewById(id).getVisibility());
        }
    }

    // ---- arranging and driving ----

    /** Signs the user in as the app does on login and launches the app to MainActivity. */
    private static MainActivity launch(String mobile, String password) {
        AppFlow.signIn(mobile, password);
        return AppFlow.launch();
    }

    /** The screen of that class that from started (other started intents, e.g. permission requests, are passed over), shown. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Builds the found intent's screen through setup and idles before returning it.
        T activity = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        AppFlow.idle();
        return activity;
    }

    private static Intent started(Activity from, Class<? extends Activity> cls) {
        // A one-element array lets the lambda set the result. Each pass drains started intents
        // until one names cls; the ones it skips are consumed for good, and waitFor retries while
        // none matches.
        Intent[] found = {null};
        AppFlow.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Home's quick tab 微讲. */
    private static SpeakActivity speak(MainActivity main) {
        RecyclerView tabs = main.findViewById(R.id.rv_tab);
        AppFlow.click(tabs.getChildAt(0), R.id.tv_tab);
        return next(main, SpeakActivity.class);
    }

    /** MainActivity's 发布 tab: the recorder (ShortVideoActivity, type "0"). */
    private static Activity publishTab(MainActivity main) {
        CommonTabLayout bar = main.findViewById(R.id.tl_main);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
        AppFlow.idle();
        return next(main, ShortVideoActivity.class);
    }

    /** The recorder's 开直播, then OpenAndNoticeActivity with this title and the category 数学. */
    private static Activity openAndNotice(MainActivity main, String title) {
        Activity recorder = publishTab(main);
        AppFlow.click(recorder, R.id.tv_open_live);
        Activity open = next(recorder, OpenAndNoticeActivity.class);
        ((EditText) open.findViewById(R.id.edt_title)).setText(title);
        // The click is repeated inside waitFor until a popup shows, then the first category is
        // picked.
        AppFlow.waitFor(() -> {
            AppFlow.click(open, R.id.llyt_choose);
            return AppFlow.popup() != null;
        });
        pick(AppFlow.popup(), R.id.rlv_course, 0);
        return open;
    }

    /** On LiveNoticeActivity: a 300 kB video from the gallery, next year's date, 01:00 to 02:00, a cover; the video file. */
    private static File noticeUpToCover(Activity notice) throws IOException {
        // Each tap on tv_live_to_start is checked against the next missing field (date, start,
        // end, cover) before that field is filled. The video file is returned so a caller can
        // delete it.
        File video = file("talk.mp4", 300_000);
        gallery(notice, R.id.tv_upload_video, video);
        AppFlow.click(notice, R.id.tv_live_to_start);
        assertEquals("请选择开播日期", ShadowToast.getTextOfLatestToast());
        AppFlow.click(notice, R.id.llyt_live_date);
        confirm(1);
        AppFlow.click(notice, R.id.tv_live_to_start);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        AppFlow.click(notice, R.id.llyt_start_time);
        confirm(1);
        AppFlow.click(notice, R.id.tv_live_to_start);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        AppFlow.click(notice, R.id.llyt_end_time);
        confirm(1);
        AppFlow.click(notice, R.id.tv_live_to_start);
        assertEquals("请上传封面图", ShadowToast.getTextOfLatestToast());
        gallery(notice, R.id.civ_thumb, file("cover.png", 64));
        coverIn();
        return video;
    }

    /** Pulls the list up past its footer, as a user asks for the next page. */
    private static void pullUp(SmartRefreshLayout refresh) {
        // autoLoadMore starts the load; the 500 ms idle lets it finish its animation and request.
        assertTrue("load more is on", refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits until the cover picked last is uploaded and its id is back on the screen (its loading dialog closes). */
    private static void coverIn() {
        // The latest dialog closing marks the upload's end, and exactly one file row must then
        // exist.
        AppFlow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Backend.rows("file").size());
    }

    /** SpeakActivity's feed page of that type ("2" 推荐, "3" 关注), once its list has come. */
    private static VideoListFragment feed(SpeakActivity speak, String type) {
        VideoListFragment[] found = {null};
        AppFlow.waitFor(() -> {
            for (Fragment f : speak.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoListFragment && type.equals(f.getArguments().getString("type"))) found[0] = (VideoListFragment) f;
            }
            // Waits both for the fragment with that type argument and for its pager to have
            // children, which means its list has arrived.
            return found[0] != null && ((ViewPager) found[0].getView().findViewById(R.id.view_pager)).getChildCount() > 0;
        });
        return found[0];
    }

    private static <T extends Fragment> T fragment(SpeakActivity speak, Class<T> cls) {
        // The first fragment of that class; fails the test if there is none.
        for (Fragment f : speak.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static int count(VideoListFragment feed) {
        // Counts from the adapter, because the pager only holds the pages near the current one as
        // children.
        return ((ViewPager) feed.getView().findViewById(R.id.view_pager)).getAdapter().getCount();
    }

    /** The feed's page on the screen. */
    private static VideoAdapter.ViewHolder page(VideoListFragment feed) {
        ViewPager pager = feed.getView().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children, so the shown page is the one whose
            // mPosition equals the current item.
            VideoAdapter.ViewHolder h = (VideoAdapter.ViewHolder) pager.getChildAt(i).getTag();
            if (h.mPosition == pager.getCurrentItem()) return h;
        }
        throw new AssertionError("no page shown");
    }

    private static void swipe(VideoListFragment feed, int to) {
        ((ViewPager) feed.getView().findViewById(R.id.view_pager)).setCurrentItem(to);
        AppFlow.idle();
    }

    /** Clicks the item at that position of a popup's list of categories. */
    private static void pick(PopupWindow pop, int list, int position) {
        RecyclerView rv = pop.getContentView().findViewById(list);
        // Position counts the list's laid-out children from the top.
        AppFlow.click(rv.getChildAt(position), R.id.tv_hot_content);
    }

    private static EditText replyBox() {
        // The reply box inside whichever popup is showing.
        return AppFlow.popup().getContentView().findViewById(R.id.edt_reply);
    }

    /** Types into the showing ReplyPop and sends. */
    private static void say(String text) {
        replyBox().setText(text);
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_send);
    }

    private static void tab(CommonTabLayout bar, int index) {
        ((ViewGroup) bar.getChildAt(0)).getChildAt(index).performClick();
        AppFlow.idle();
    }

    /**
     * Clicks the view that opens PictureSelector and answers with the file as picked.
     */
    private static void gallery(Activity a, int id, File f) {
        AppFlow.forgetGalleryOpening();
        AppFlow.click(a, id);
        ShadowActivity.IntentForResult picker;
        do {
            // Skips other started-for-result intents until PictureSelectorActivity; if none is
            // left, the assertion fails the test instead of looping.
            picker = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("gallery opened", picker);
        } while (!PictureSelectorActivity.class.getName().equals(picker.intent.getComponent() == null ? null : picker.intent.getComponent().getClassName()));
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // Answers the picker with RESULT_OK and one LocalMedia whose path and real path are the
        // file.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppFlow.idle();
    }

    private static File file(String name, int size) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A file of size zero bytes, e.g. 300,000 for the notice video.
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /** Moves the first wheel of the picker dialog shown last by delta and confirms it. */
    private static void confirm(int delta) {
        // Takes the first NumberPicker found depth-first in the latest dialog, moves it by delta
        // and presses the positive button.
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(d.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(wheels.get(0).getValue() + delta);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** The teacher opens a live room through the backend; its id. */
    private static String openRoom() {
        // Signs the teacher in through the API, opens the room with cate_id 1, and reads live_id
        // from data.
        JsonObject r = ok(api("v1/5f977c2f2fd5b", token(TEACHER, "teacher123"), "title", "晚间答疑", "cate_id", "1", "remark", ""));
        return r.getAsJsonObject("data").get("live_id").getAsString();
    }

    /** A second chat client in the room, as that user; the frames it hears. */
    private List<String> client(String room, String userId, String nickname) {
        // Thread-safe, because Java-WebSocket calls onMessage on its own thread while the test
        // reads the list on the main thread.
        List<String> heard = new CopyOnWriteArrayList<>();
        WebSocketClient c = new WebSocketClient(URI.create(RuntimeEnvironment.getApplication().getString(R.string.live_socket_url))) {
            @Override
            public void onOpen(ServerHandshake h) {
                // Joins the room on open; client() returns only after a join_ok frame has been
                // heard.
                send("{\"type\":\"join_group\",\"from_id\":\"" + userId + "\",\"nickname\":\"" + nickname + "\",\"group\":\"" + room + "\"}");
            }

            @Override
            public void onMessage(String m) {
                heard.add(m);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        sockets.add(c);
        try {
            // connectBlocking returns true once the socket is open; an interruption fails the
            // test.
            assertTrue(c.connectBlocking());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppFlow.waitFor(() -> heard.toString().contains("join_ok"));
        return heard;
    }

    private static String token(String mobile, String pw) {
        // The token is read from data.userinfo.user_token.
        return ok(api("v1/5c78dbfd977cf", null, "mobile", mobile, "password", pw)).getAsJsonObject("data")
                .getAsJsonObject("userinfo").get("user_token").getAsString();
    }

    private static JsonObject api(String path, String token, String... kv) {
        FormBody.Builder body = new FormBody.Builder();
        // kv alternates field names and values, e.g. "mobile", mobile, "password", pw.
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request.Builder r = new Request.Builder().url(Backend.BASE + path).post(body.build());
        // The header is sent only when a token is given, as in token()'s own call with null.
        if (token != null) r.header("user-token", token);
        try (Response res = new OkHttpClient().newCall(r.build()).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject ok(JsonObject answer) {
        // Expects code 1; a failure message carries the whole answer.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer;
    }

    private static String get(String url) {
        try (Response res = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return res.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String balance(int id) {
        for (Map<String, Object> u : Backend.rows("user")) {
            // Parses the stored amount through its string form at scale 2, so 9 reads "9.00".
            if (Integer.valueOf(id).equals(u.get("id"))) return new BigDecimal(String.valueOf(u.get("user_virtual_money"))).setScale(2).toPlainString();
        }
        throw new AssertionError("no user " + id);
    }

    /** The row's image view shows a loaded picture. */
    private static boolean shows(View row, int id) {
        ImageView image = row.findViewById(id);
        // Both visible and holding a drawable, which means the picture has loaded.
        return image.isShown() && image.getDrawable() != null;
    }
}
