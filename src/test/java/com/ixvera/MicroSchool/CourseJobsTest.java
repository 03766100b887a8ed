package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.MicroSchool.bean.CourseListBean;

import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.course.activity.SignUpActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: course detail, sign-up and paying with 同币, lessons, live class, claims and invitations (J12 to J16). */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    private int userId;

    @Before
    public void setUp() {
        AppFlow.backend();
    }

    /** A signed-in student with this 同币 balance. */
    private MainActivity student(String balance) {
        String token = Backend.addUser("13900000002", "abc12345", "小明");
        userId = (Integer) Backend.user(token).get("id");
        Backend.setBalance(userId, balance);
        AppFlow.signIn("13900000002", "abc12345");
        return AppFlow.launch();
    }

    /** Opens the course from its row in the home tab's list. */
    private static LiveDetailsActivity open(MainActivity main, int courseId) {
        RecyclerView rows = main.findViewById(R.id.rv_papers);
        AppFlow.waitFor(() -> rows.getChildCount() > 0);
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int at = 0;
        while (((CourseListBean.DataBean) data.get(at)).getId() != courseId) at++;
        rows.scrollToPosition(at);
        AppFlow.idle();
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        LiveDetailsActivity d = AppFlow.follow(main);
        AppFlow.waitFor(() -> d.findViewById(R.id.tv_live_title) != null && text(d, R.id.tv_live_title).length() > 0);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String popupText() {
        PopupWindow p = AppFlow.popup();
        return p == null ? null : String.join(" ", AppFlow.texts(p.getContentView()));
    }

    private List<Map<String, Object>> mine(String table) {
        List<Map<String, Object>> l = Backend.rows(table);
        l.removeIf(r -> !String.valueOf(userId).equals(String.valueOf(r.get("user_id"))));
        return l;
    }

    private Object balance() {
        for (Map<String, Object> u : Backend.rows("user")) {
            if (u.get("id").equals(userId)) return u.get("user_virtual_money");
        }
        return null;
    }

    /** J12: the three tabs, collect, a trial not yet open, sign up, pay from the balance, then 已购买. */
    @Test
    public void viewCollectTrySignUpAndPay() {
        MainActivity main = student("100.00");
        LiveDetailsActivity d = open(main, 2);
        assertEquals("Java 编程基础", text(d, R.id.tv_live_title));
        assertTrue(AppFlow.texts(d.findViewById(R.id.tablayout_detail)).containsAll(List.of("信息", "简介", "课表")));
        assertEquals("剩30个名额", text(d, R.id.tv_remain_top_num));
        assertEquals("立即报名", text(d, R.id.tv_live_sing_up));

        AppFlow.click(d, R.id.iv_collect);
        AppFlow.waitFor(() -> mine("collect").size() == 1);

        AppFlow.click(d, R.id.tv_live_test);
        AppFlow.waitFor(() -> "请于2030-12-31前往试听 确定".equals(popupText()));
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);

        AppFlow.click(d, R.id.tv_live_sing_up);
        AppFlow.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        SignUpActivity s = AppFlow.follow(d);
        AppFlow.waitFor(() -> "100.00".equals(text(s, R.id.tv_money)));
        assertEquals("99.00同币", text(s, R.id.tv_price));
        assertFalse(s.findViewById(R.id.tv_to_remarge).isShown());

        AppFlow.click(s, R.id.tv_sure);
        AppFlow.waitFor(() -> popupText() != null && popupText().contains("购买成功，您已成功支付99.00同币。"));
        assertEquals(new BigDecimal("1.00"), balance());
        assertEquals(1, mine("course_order").get(0).get("status"));
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_sure);
        assertTrue(s.isFinishing());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        AppFlow.waitFor(() -> "已购买".equals(text(d, R.id.tv_live_sing_up)));
    }
}
