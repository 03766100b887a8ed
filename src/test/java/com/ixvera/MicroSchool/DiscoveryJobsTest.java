/*
 * Robolectric tests, run in the zh-rCN locale, for the home feed, a category, search, public
 * courses, the teacher ranking and the course lists. Each test calls AppFlow.backend() itself,
 * seeds rows with Backend.insert or Backend.set, signs in through student() and launches
 * MainActivity. It then walks into the screens by clicking rows and tabs and polls with
 * AppFlow.await. Checks compare shown texts, drawable resource ids, adapter item counts and
 * backend rows. There is no shared state: the static helpers at the end locate fragment pages'
 * lists, click rows after scrolling them into view, build rows, and trigger load-more.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.MicroSchool.bean.TeacherCourseListBean;
import com.ixvera.MicroSchool.pop.ChooseCoursePop;
import com.ixvera.MicroSchool.pop.GoLoginPop;
import com.ixvera.MicroSchool.view.course.activity.CourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LaunchLiveCourseActivity;
import com.ixvera.MicroSchool.view.course.fragment.CourseAttentionFragment;
import com.ixvera.MicroSchool.view.home.activity.ChooseCourseActivity;
import com.ixvera.MicroSchool.view.home.activity.TeacherCourseActivity;
import com.ixvera.MicroSchool.view.home.activity.TeacherListActivity;
import com.ixvera.MicroSchool.view.home.activity.WebviewActivity;
import com.ixvera.MicroSchool.view.home.fragment.TypeCourseFragment;
import com.ixvera.MicroSchool.view.home.fragment.TypeQuestionFragment;
import com.ixvera.MicroSchool.view.home.fragment.TypeSpeakFragment;
import com.ixvera.MicroSchool.view.search.activity.SearchActivity;
import com.ixvera.MicroSchool.view.search.fragment.SearchCourseFragment;
import com.ixvera.MicroSchool.view.search.fragment.SearchQuestionFragment;
import com.ixvera.MicroSchool.view.search.fragment.SearchSpeakFragment;
import com.ixvera.base.utils.UserUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home feed, one category, search, 名师公开课, 名师排行榜 and the course lists (J6 to J11). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DiscoveryJobsTest {

    /**
     * Closes the windows AppFlow tracks after each test, so popups do not carry over.
     */
    @After
    public void closeWindows() {
        AppFlow.closeWindows();
    }

    /** J6: banner, unread badge, categories, course rows with follow state, load more, a reload after returning, a banner page. */
    @Test
    public void homeFeed() {
        AppFlow.backend();
        // The returned id is used for rows that belong to this student.
        int me = student("13900000001");
        // Following user 1 makes that teacher's course rows show the selected follow icon.
        backend.Backend.insert("follow", row("user_id", me, "follow_id", 1));
        // One unread system message makes the home badge read "1".
        backend.Backend.insert("message", row("user_id", me, "kind", "system", "type", 1, "type_name", "系统通知", "content", "欢迎", "is_read", 0));
        // Twenty extra courses fill the first page exactly, so load-more has the three seeded
        // courses left to add.
        for (int i = 1; i <= 20; i++) {
            backend.Backend.insert("course", row("type", 2, "user_id", 1, "cate_id", 17, "title", "Python 第" + i + "课", "sign_up", 10, "price", "9.00"));
        }
        ActivityController<MainActivity> c = launchMain();
        MainActivity main = c.get();
        RecyclerView rows = main.findViewById(R.id.rv_papers);
        // getChildCount counts laid-out rows; 20 means the first page is shown.
        AppFlow.await(() -> rows.getChildCount() == 20);
        View home = main.findViewById(R.id.llyt_parent);
        List<String> texts = AppFlow.texts(home);
        // Titles show as 【category】title; "1" is the unread badge and 剩10个名额 the remaining places.
        assertTrue(texts.containsAll(List.of("1", "数学", "英语", "计算机", "职业考试", "【Python】Python 第20课", "王老师", "数学名师", "剩10个名额")));
        assertEquals(R.mipmap.icon_select_yes, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_collection_choose)).getDrawable()).getCreatedFromResId());

        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        loadMore(refresh);
        // 20 + 3 seeded courses = 23 after one more page, and the footer says there is no more.
        AppFlow.await(() -> rows.getChildCount() == 23);
        assertTrue(AppFlow.texts(rows).contains("【一元二次方程】一元二次方程入门"));
        assertTrue(AppFlow.texts(refresh).contains("没有更多数据了"));

        // Pausing and resuming reloads the first page, so the count drops back from 23 to 20.
        c.pause().resume();
        AppFlow.await(() -> rows.getChildCount() == 20);

        // The banner wraps a ViewPager as its first child; its adapter counts two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新学期直播课开讲", web.getStringExtra("title"));
        // A banner page opens WebviewActivity with the banner's title and its URL on the backend.
        assertEquals(backend.Backend.BASE + "banner/1", web.getStringExtra("url"));
    }

    /** J6 branches: signed out, the home tab asks to sign in and loads nothing; 发布直播课 and 发起攒班课 are for teachers; no unread, no badge. */
    @Test
    public void homeAsksSignInAndKeepsLaunchingForTeachers() {
        AppFlow.backend();
        // Launched signed out, the home tab shows GoLoginPop and loads no rows.
        ActivityController<MainActivity> out = launchMain();
        PopupWindow prompt = AppFlow.popup();
        assertTrue(prompt instanceof GoLoginPop);
        prompt.dismiss();
        assertEquals(0, ((RecyclerView) out.get().findViewById(R.id.rv_papers)).getAdapter().getItemCount());
        // The signed-out MainActivity is destroyed before a signed-in one is launched.
        out.pause().stop().destroy();

        student("13900000002");
        MainActivity main = AppFlow.launch();
        RecyclerView rows = main.findViewById(R.id.rv_papers);
        // Only the three seeded courses, since this test adds none.
        AppFlow.await(() -> rows.getChildCount() == 3);
        // No unread message, so the badge is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_system).getVisibility());
        RecyclerView entries = main.findViewById(R.id.rv_teacher_course);
        clickItem(entries, 2);
        assertEquals("只有老师才能发布直播课", ShadowToast.getTextOfLatestToast());
        clickItem(entries, 3);
        assertEquals("只有老师才能发布攒班课", ShadowToast.getTextOfLatestToast());
        // Both refusals start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // User type 3 is let through: the same entry now opens LaunchLiveCourseActivity with
        // isCreat true.
        UserUtil.setUserType(main, 3);
        clickItem(entries, 2);
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchLiveCourseActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.getBooleanExtra("isCreat", false));
    }

    /** J7: a category from the home grid; its 同课, 微问 and 微讲 tabs, and another category picked in ChooseCoursePop. */
    @Test
    public void oneCategory() {
        AppFlow.backend();
        student("13900000003");
        MainActivity main = AppFlow.launch();
        RecyclerView grid = main.findViewById(R.id.rv_course_category);
        // The category grid shows four categories; position 0 opens 数学.
        AppFlow.await(() -> grid.getChildCount() == 4);
        clickItem(grid, 0);
        ChooseCourseActivity category = AppFlow.follow(main);
        assertEquals("数学", ((TextView) category.findViewById(R.id.center_title)).getText().toString());
        RecyclerView courses = list(category, TypeCourseFragment.class);
        // count() reads the adapter's item count, not the laid-out rows, so it is independent of
        // screen height.
        AppFlow.await(() -> count(courses) == 1);
        assertTrue(AppFlow.texts(courses).contains("【一元二次方程】一元二次方程入门"));
        AppFlow.clickText(category.findViewById(R.id.tablayout_course), "微问");
        RecyclerView questions = list(category, TypeQuestionFragment.class);
        AppFlow.await(() -> AppFlow.texts(questions).contains("【数学】一元二次方程的判别式怎么用？"));
        AppFlow.clickText(category.findViewById(R.id.tablayout_course), "微讲");
        RecyclerView talks = list(category, TypeSpeakFragment.class);
        // Two talks in 数学, including the one about quadratic functions.
        AppFlow.await(() -> count(talks) == 2 && AppFlow.texts(talks).contains("【函数】三分钟看懂二次函数图像"));
        AppFlow.quiet(); // the tab's first load and its refresh both ask for 数学; the later must not follow the pick

        AppFlow.click(category, R.id.llyt_choose_course);
        AppFlow.await(() -> AppFlow.popup() instanceof ChooseCoursePop);
        AppFlow.clickText(AppFlow.popup().getContentView(), "计算机");
        // Picking 计算机 retitles the screen at once; the pages then reload for the new category.
        assertEquals("计算机", ((TextView) category.findViewById(R.id.center_title)).getText().toString());
        AppFlow.await(() -> count(talks) == 1 && AppFlow.texts(talks).contains("【Java】Java 的 for 循环"));
        AppFlow.clickText(category.findViewById(R.id.tablayout_course), "同课");
        // Switching back to 同课 shows the new category's one course.
        AppFlow.await(() -> AppFlow.texts(courses).contains("【Java】Java 编程基础") && count(courses) == 1);
    }

    /** J8: hot words, a search from the home box with its 同课, 微问 and 微讲 results, following a teacher from a result, the history. */
    @Test
    public void search() {
        AppFlow.backend();
        int me = student("13900000004");
        MainActivity main = AppFlow.launch();
        AppFlow.click(main, R.id.btv_search);
        SearchActivity search = AppFlow.follow(main);
        RecyclerView hot = search.findViewById(R.id.rlv_hot);
        // Exactly three hot words, in the order checked below.
        AppFlow.await(() -> hot.getChildCount() == 3);
        assertEquals(List.of("Java", "方程", "面试"), AppFlow.texts(hot));
        // Tapping a hot word runs the search and shows the result area.
        AppFlow.clickText(hot, "方程");
        assertTrue(search.findViewById(R.id.llyt_search_result).isShown());
        RecyclerView courses = list(search, SearchCourseFragment.class);
        AppFlow.await(() -> AppFlow.texts(courses).contains("【一元二次方程】一元二次方程入门") && count(courses) == 1);
        AppFlow.clickText(search.findViewById(R.id.tablayout_order), "微问");
        RecyclerView questions = list(search, SearchQuestionFragment.class);
        AppFlow.await(() -> AppFlow.texts(questions).contains("【数学】一元二次方程的判别式怎么用？"));
        AppFlow.clickText(search.findViewById(R.id.tablayout_order), "微讲");
        RecyclerView talks = list(search, SearchSpeakFragment.class);
        AppFlow.await(() -> count(talks) == 1 && AppFlow.texts(talks).contains("【一元二次方程】方程专题直播"));
        AppFlow.clickText(search.findViewById(R.id.tablayout_order), "同课");
        // Waits until the course page has no pending load, so the next search's results are not
        // mixed with this one's.
        AppFlow.await(() -> AppFlow.atRest(courses));

        searchFor(search, "Java");
        AppFlow.await(() -> AppFlow.texts(courses).contains("【Java】Java 编程基础") && count(courses) == 1);
        ImageView follow = courses.getChildAt(0).findViewById(R.id.iv_collection_choose);
        // ic_add_flag marks a teacher not yet followed; icon_select_yes marks one followed.
        assertEquals(R.mipmap.ic_add_flag, shadowOf(follow.getDrawable()).getCreatedFromResId());
        // Tapping the avatar follows the course's teacher, user 1, and a follow row appears.
        AppFlow.click(courses.getChildAt(0), R.id.civ_collection_image);
        AppFlow.await(() -> shadowOf(((ImageView) courses.getChildAt(0).findViewById(R.id.iv_collection_choose)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_select_yes);
        assertTrue(backend.Backend.rows("follow").stream().anyMatch(f -> f.get("user_id").equals(me) && f.get("follow_id").equals(1)));

        AppFlow.click(search, R.id.tv_order_cannel);
        AppFlow.click(main, R.id.btv_search);
        SearchActivity again = AppFlow.follow(main);
        // The history lists the newest search first: Java, then 方程.
        assertEquals(List.of("Java", "方程"), AppFlow.texts(again.findViewById(R.id.rlv_search_history)));
    }

    /** J9: 名师公开课 lists the free courses in pages; a category picked in ChooseCoursePop narrows them. */
    @Test
    public void teacherOpenCourses() {
        AppFlow.backend();
        for (int i = 1; i <= 20; i++) {
            // Twenty free public courses plus the seeded free one fill a page and leave one row
            // for load-more.
            backend.Backend.insert("course", row("type", 2, "user_id", 1, "cate_id", 17, "title", "Python 第" + i + "课", "sign_up", 10, "price", "0.00", "is_public", 1));
        }
        student("13900000005");
        MainActivity main = AppFlow.launch();
        clickItem(main.findViewById(R.id.rv_teacher_course), 1);
        TeacherCourseActivity open = AppFlow.follow(main);
        RecyclerView rows = open.findViewById(R.id.rlv_course_find);
        AppFlow.await(() -> count(rows) == 20);
        loadMore(open.findViewById(R.id.srf_list));
        AppFlow.await(() -> count(rows) == 21);
        // titles() reads the adapter data, so rows scrolled off screen count as well.
        assertTrue(titles(rows).contains("一元二次方程入门"));
        // The Java course is not among the free courses, so it is absent.
        assertFalse(titles(rows).contains("Java 编程基础"));

        AppFlow.click(open, R.id.rlyt_title);
        AppFlow.await(() -> AppFlow.popup() instanceof ChooseCoursePop);
        AppFlow.clickText(AppFlow.popup().getContentView(), "数学");
        AppFlow.await(() -> count(rows) == 1);
        assertTrue(AppFlow.texts(rows).contains("【一元二次方程】一元二次方程入门"));
    }

    /** J10: 名师排行榜 lists teachers by followers; search by nickname; follow and unfollow from the list. */
    @Test
    public void teacherRanking() {
        AppFlow.backend();
        // User 2 following user 3 gives that teacher one follower, ranking them first.
        backend.Backend.insert("follow", row("user_id", 2, "follow_id", 3));
        int me = student("13900000006");
        MainActivity main = AppFlow.launch();
        clickItem(main.findViewById(R.id.rv_teacher_course), 0);
        TeacherListActivity ranking = AppFlow.follow(main);
        RecyclerView rows = ranking.findViewById(R.id.rv_teacher);
        AppFlow.await(() -> rows.getChildCount() == 2);
        // Each row shows a name then a title, so two rows give four texts in follower order.
        assertEquals(List.of("李老师", "英语名师", "王老师", "数学名师"), AppFlow.texts(rows));

        EditText name = ranking.findViewById(R.id.et_nick_name);
        name.setText("王");
        // The search runs on the keyboard's search action; a name filter of 王 leaves one row.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.await(() -> rows.getChildCount() == 1);
        assertEquals(List.of("王老师", "数学名师"), AppFlow.texts(rows));
        AppFlow.click(rows.getChildAt(0), R.id.civ_teacher_image);
        AppFlow.await(() -> shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_teacher_type)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_select_yes);
        // Following adds exactly one follow row for this user; the next tap removes it.
        assertEquals(1, backend.Backend.rows("follow").stream().filter(f -> f.get("user_id").equals(me)).count());
        AppFlow.click(rows.getChildAt(0), R.id.civ_teacher_image);
        AppFlow.await(() -> shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_teacher_type)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_add_flag);
        assertEquals(0, backend.Backend.rows("follow").stream().filter(f -> f.get("user_id").equals(me)).count());
    }

    /** J11: 同课 from the home tabs: 发现 with the category filter, 推荐 by the user's interests, 关注 by followed teachers. */
    @Test
    public void courseLists() {
        AppFlow.backend();
        backend.Backend.addUser("13900000007", "abc123", "小红");
        int me = AppFlow.signIn("13900000007", "abc123").getUserinfo().getId();
        // Interest "3" narrows 推荐 to the courses of that category.
        backend.Backend.set("user", me, "interest", "3");
        backend.Backend.insert("follow", row("user_id", me, "follow_id", 1));
        MainActivity main = AppFlow.launch();
        AppFlow.clickText(main.findViewById(R.id.rv_tab), "同课");
        CourseActivity courses = AppFlow.follow(main);
        RecyclerView find = courses.findViewById(R.id.rlv_course_find);
        // Three courses under 发现 before any filter.
        AppFlow.await(() -> count(find) == 3);
        AppFlow.click(courses, R.id.rlyt_title);
        AppFlow.await(() -> AppFlow.popup() instanceof ChooseCoursePop);
        AppFlow.clickText(AppFlow.popup().getContentView(), "职业考试");
        // Picking 职业考试 leaves only its one course.
        AppFlow.await(() -> count(find) == 1 && AppFlow.texts(find).contains("【教师资格】教师资格面试辅导"));

        AppFlow.clickText(courses.findViewById(R.id.tablayout_title), "推荐");
        // attention() finds the page by its "type" argument: "2" is 推荐, "3" is 关注.
        RecyclerView recommended = attention(courses, "2");
        AppFlow.await(() -> count(recommended) == 1 && AppFlow.texts(recommended).contains("【Java】Java 编程基础"));
        AppFlow.clickText(courses.findViewById(R.id.tablayout_title), "关注");
        RecyclerView followed = attention(courses, "3");
        // Following user 1 shows that teacher's three courses under 关注.
        AppFlow.await(() -> count(followed) == 3);
    }

    /** J8 checks: an empty keyword says 搜索内容不能为空 and searches nothing; the history is newest first, deletable, and each sign-in's own. */
    @Test
    public void searchChecksKeywordAndKeepsHistoryPerSignIn() {
        AppFlow.backend();
        student("13900000008");
        MainActivity main = AppFlow.launch();
        AppFlow.click(main, R.id.btv_search);
        SearchActivity search = AppFlow.follow(main);
        // A keyword of spaces counts as empty: a toast, and the results stay hidden.
        searchFor(search, "  ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(search.findViewById(R.id.llyt_search_result).isShown());
        searchFor(search, "Java");
        searchFor(search, "面试");
        // Searching Java again moves it to the front rather than adding a second entry, giving
        // Java then 面试.
        searchFor(search, "Java");
        AppFlow.click(search, R.id.tv_order_cannel);

        AppFlow.click(main, R.id.btv_search);
        SearchActivity again = AppFlow.follow(main);
        RecyclerView history = again.findViewById(R.id.rlv_search_history);
        assertEquals(List.of("Java", "面试"), AppFlow.texts(history));
        // Deleting the first entry removes it from the list, and the deletion persists on
        // reopening.
        AppFlow.click(history.getChildAt(0), R.id.img_delete);
        assertEquals(List.of("面试"), AppFlow.texts(history));
        AppFlow.click(again, R.id.tv_order_cannel);
        AppFlow.click(main, R.id.btv_search);
        assertEquals(List.of("面试"), AppFlow.texts(((SearchActivity) AppFlow.follow(main)).findViewById(R.id.rlv_search_history)));

        // A different sign-in starts with no history, so the history block is hidden.
        student("13900000009");
        AppFlow.click(main, R.id.btv_search);
        SearchActivity other = AppFlow.follow(main);
        assertFalse(other.findViewById(R.id.llyt_history_list).isShown());
    }

    /** J11 rules: without interests 推荐 shows every course, without follows 关注 none; a category without courses, then 全部. */
    @Test
    public void courseListsWithoutInterestsOrFollows() {
        AppFlow.backend();
        student("13900000010");
        MainActivity main = AppFlow.launch();
        AppFlow.clickText(main.findViewById(R.id.rv_tab), "同课");
        CourseActivity courses = AppFlow.follow(main);
        RecyclerView find = courses.findViewById(R.id.rlv_course_find);
        AppFlow.await(() -> count(find) == 3);
        AppFlow.click(courses, R.id.rlyt_title);
        AppFlow.await(() -> AppFlow.popup() instanceof ChooseCoursePop);
        AppFlow.clickText(AppFlow.popup().getContentView(), "英语");
        // 英语 has no courses; atRest makes sure the zero count comes after the load, not before it.
        AppFlow.await(() -> AppFlow.atRest(find) && count(find) == 0);
        AppFlow.click(courses, R.id.rlyt_title);
        // 全部 clears the filter and brings back all three courses.
        AppFlow.clickText(AppFlow.popup().getContentView(), "全部");
        AppFlow.await(() -> count(find) == 3);

        AppFlow.clickText(courses.findViewById(R.id.tablayout_title), "推荐");
        RecyclerView recommended = attention(courses, "2");
        // Without interests, 推荐 shows every course.
        AppFlow.await(() -> count(recommended) == 3);
        AppFlow.clickText(courses.findViewById(R.id.tablayout_title), "关注");
        RecyclerView followed = attention(courses, "3");
        // Without follows, 关注 stays empty once its load has finished.
        AppFlow.await(() -> AppFlow.atRest(followed));
        assertEquals(0, count(followed));
    }

    /** J10 checks: a nickname nobody has lists none; an empty nickname says 搜索内容不能为空 and brings the list back; a teacher can't follow themself. */
    @Test
    public void teacherRankingChecks() {
        AppFlow.backend();
        // Signs in as a seeded teacher, whose own row is first in the ranking.
        AppFlow.signIn("13800000001", "teacher123");
        MainActivity main = AppFlow.launch();
        clickItem(main.findViewById(R.id.rv_teacher_course), 0);
        TeacherListActivity ranking = AppFlow.follow(main);
        RecyclerView rows = ranking.findViewById(R.id.rv_teacher);
        AppFlow.await(() -> count(rows) == 2);
        assertTrue(AppFlow.texts(rows.getChildAt(0)).contains("王老师"));
        AppFlow.click(rows.getChildAt(0), R.id.civ_teacher_image);
        // Following oneself is refused: the icon stays ic_add_flag and no follow row is created.
        AppFlow.await(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_add_flag, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_teacher_type)).getDrawable()).getCreatedFromResId());
        assertTrue(backend.Backend.rows("follow").isEmpty());

        EditText name = ranking.findViewById(R.id.et_nick_name);
        name.setText("赵");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A nickname no teacher has gives an empty list.
        AppFlow.await(() -> count(rows) == 0);
        name.setText(" ");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A blank nickname shows the toast and brings the full list of two back.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        AppFlow.await(() -> count(rows) == 2);
    }

    // ---- helpers ----

    private static int count(RecyclerView list) {
        // Item count of the adapter, i.e. every loaded row, not just those laid out on screen.
        return list.getAdapter().getItemCount();
    }

    /** The titles of every row of 名师公开课's list, shown or not. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            // Each item is cast to TeacherCourseListBean.DataBean, so this only fits the 名师公开课
            // list.
            out.add(((TeacherCourseListBean.DataBean) o).getTitle());
        }
        return out;
    }

    /** The list of the activity's page of that class. */
    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment of that class gives the list; the page must already have its
            // view.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.rlv_my_works);
        }
        // No such page yet means the tab was not opened, which fails the test.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The list of CourseActivity's 推荐 ("2") or 关注 ("3") page. */
    private static RecyclerView attention(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Pages of the same class are told apart by their "type" argument.
            if (f instanceof CourseAttentionFragment && type.equals(f.getArguments().getString("type"))) return f.getView().findViewById(R.id.rlv_my_works);
        }
        throw new AssertionError("no page " + type);
    }

    /** Types the keyword into SearchActivity's box and presses the keyboard's search key. */
    private static void searchFor(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.edt_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles so the search, and the history it writes, run before the caller checks them.
        AppFlow.idle();
    }

    /** Clicks the list's row at that position. */
    private static void clickItem(RecyclerView list, int position) {
        // Scrolling first lays the row out; without it, findViewHolderForAdapterPosition returns
        // null for rows below the screen.
        list.scrollToPosition(position);
        AppFlow.idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // The message reports how many rows are shown and the list height, for a row that never
        // laid out.
        if (row == null) throw new AssertionError("row " + position + " not shown; " + list.getChildCount() + " shown, height " + list.getHeight());
        row.itemView.performClick();
        AppFlow.idle();
    }

    private static Map<String, Object> row(Object... kv) {
        // Alternating keys and values, in insertion order; e.g. row("user_id", 5, "follow_id", 1)
        // gives {user_id=5, follow_id=1}.
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** Registers a student and signs in as them; returns the user id. */
    private static int student(String mobile) {
        backend.Backend.addUser(mobile, "abc123", "小明");
        // Every student has the same password; the id comes from the sign-in reply.
        return AppFlow.signIn(mobile, "abc123").getUserinfo().getId();
    }

    /** From the launcher through the consent popup to MainActivity, keeping its controller. */
    private static ActivityController<MainActivity> launchMain() {
        SplashActivity splash = AppFlow.splash();
        PopupWindow consent = AppFlow.popup();
        // The consent popup may not appear, so it is clicked only when present.
        if (consent != null) AppFlow.click(consent.getContentView(), R.id.tv_sure);
        // MainActivity is built from the intent the splash started and kept as a controller, so
        // tests can pause, resume or destroy it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        AppFlow.idle();
        return c;
    }

    /** Pulls the list up past its footer, as a user asks for the next page. */
    private static void loadMore(SmartRefreshLayout refresh) {
        // autoLoadMore returns whether it started a load; false means load-more is off and the
        // test stops here.
        assertTrue("load more is on", refresh.autoLoadMore());
        // Idling the main looper 500 ms lets the load-more animation and request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
