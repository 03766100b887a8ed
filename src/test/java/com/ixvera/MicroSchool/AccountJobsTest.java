/*
 * Robolectric tests that walk the account screens from the launcher, against the backend, and
 * check both the screens and what the backend stored. Each test resets the backend before it
 * starts, so users registered or passwords changed in one test do not reach another. Screens are
 * followed by clicking views and then building whichever activity the last screen started with
 * next(). Network answers arrive on the main looper, so every check that depends on one waits for
 * it. Results of screens started for a result are passed back with handBack in child-to-parent
 * order.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.MicroSchool.AppFlow.choose;
import static com.ixvera.MicroSchool.AppFlow.field;
import static com.ixvera.MicroSchool.AppFlow.item;
import static com.ixvera.MicroSchool.AppFlow.settled;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.ixvera.MicroSchool.view.login.BaseInfoActivity;
import com.ixvera.MicroSchool.view.login.ChooseLikeActivity;
import com.ixvera.MicroSchool.view.login.ForgetPswActivity;
import com.ixvera.MicroSchool.view.login.LoginActivity;
import com.ixvera.MicroSchool.view.login.UserAgreeActivity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Consent, agreements, sign in, register, reset password (J1 to J5). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A phone number from the backend's seed: user id 1, whose password is "teacher123" until the
     * reset test changes it.
     */
    private static final String TEACHER = "13800000001";

    @Before
    public void setUp() {
        AppFlow.backend();
    }

    @After
    public void closeWindows() {
        // Windows are removed after each test so an answer that arrives late lays nothing out in
        // the next test's set-up.
        AppFlow.closeWindows();
    }

    /** J1: the agreement link of the consent popup shows the backend's text; declining closes the app. */
    @Test
    public void consentLinkShowsAgreementAndDeclineClosesApp() {
        SplashActivity splash = AppFlow.splash();
        // The consent popup shows because agreement has not been stored yet.
        PopupWindow consent = AppFlow.popup();
        AppFlow.click(consent.getContentView(), R.id.tv_user_agreement);
        UserAgreeActivity agree = next(splash, UserAgreeActivity.class);
        assertEquals("用户协议", text(agree, R.id.center_title));
        assertTrue(text(agree, R.id.tv_agree_content).startsWith("用户协议：欢迎使用微学堂"));

        AppFlow.click(consent.getContentView(), R.id.tv_cancel);
        // Declining finishes the splash, starts no activity and does not store "1" as the
        // agreement flag.
        assertTrue(splash.isFinishing());
        assertNull("nothing opens", shadowOf(splash).getNextStartedActivity());
        assertNotEquals("1", MyApplication.mPreferenceProvider.getIsAgree());
    }

    /** J2: the login screen's privacy link opens the privacy policy from the backend. */
    @Test
    public void loginPrivacyLinkShowsPrivacyPolicy() {
        LoginActivity login = loginFromMine(AppFlow.launch());
        AppFlow.click(login, R.id.tv_login_privacy);
        UserAgreeActivity agree = next(login, UserAgreeActivity.class);
        assertEquals("隐私协议", text(agree, R.id.center_title));
        assertTrue(text(agree, R.id.tv_agree_content).startsWith("隐私政策：我们仅为提供服务"));
    }

    /** J3: 登陆/注册 on the Mine tab, phone and password, back on MainActivity whose Mine header shows the user. */
    @Test
    public void signInFromMineTab() {
        MainActivity main = AppFlow.launch();
        LoginActivity login = loginFromMine(main);
        type(login, R.id.edt_login_account, TEACHER);
        type(login, R.id.edt_login_pwd, "teacher123");
        AppFlow.click(login, R.id.tv_to_login);
        // The screen finishes only after the backend answers, hence the wait.
        AppFlow.waitFor(login::isFinishing);
        // 1002 is the result code that sign-in sets; the reset screen sets 1003.
        assertEquals(1002, shadowOf(login).getResultCode());
        // The token the app stored maps to backend user 1, and the stored uid matches it.
        assertEquals(1, Backend.user(UserUtil.getUserToken(login)).get("id"));
        assertEquals("1", MyApplication.mPreferenceProvider.getUId());

        MainActivity back = next(login, MainActivity.class);
        showMine(back);
        // The name on the Mine tab is loaded over the network, so the test waits for it.
        AppFlow.waitFor(() -> "王老师".equals(text(back, R.id.tv_mine_name)));
        assertEquals("教师 · 童生", text(back, R.id.tv_mine_level));
        assertEquals("0", text(back, R.id.tv_mine_currency_number));
    }

    /** J3 checks: empty or malformed phone, password format, then the backend's refusals shown as toasts. */
    @Test
    public void signInChecksAndRefusals() {
        // Built directly, without the launcher flow, because only this screen's checks matter
        // here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each step corrects one input so the next check is reached: an empty phone, then 10
        // digits, then "teacher", which the app's own check refuses. "teacher12" passes that check
        // and is refused by the backend, and last comes an unregistered phone.
        expectToast(login, R.id.tv_to_login, "请输入手机号");
        type(login, R.id.edt_login_account, "1380000000");
        expectToast(login, R.id.tv_to_login, "请输入正确的手机号");
        type(login, R.id.edt_login_account, TEACHER);
        type(login, R.id.edt_login_pwd, "teacher");
        expectToast(login, R.id.tv_to_login, "请输入数字和字母6~12位密码");
        type(login, R.id.edt_login_pwd, "teacher12");
        expectToast(login, R.id.tv_to_login, "密码错误");
        type(login, R.id.edt_login_account, "13900000009");
        expectToast(login, R.id.tv_to_login, "该手机号未注册");
        // After every refusal the screen stays open and no user is signed in.
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin(login));
    }

    /** J4: register tab with the SMS code, base info with avatar, images and pickers, three interests. */
    @Test
    public void registerWithCodeInfoAndInterests() throws Exception {
        LoginActivity login = loginFromMine(AppFlow.launch());
        AppFlow.click(login, R.id.llyt_register_title);
        assertTrue(login.findViewById(R.id.llyt_register_content).isShown());
        type(login, R.id.edt_register_account, "13700000007");
        AppFlow.click(login, R.id.tv_get_verification);
        TextView codeButton = login.findViewById(R.id.tv_get_verification);
        // The countdown starts only after the backend accepts the code request, which disables the
        // button.
        AppFlow.waitFor(() -> !codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));
        // The test reads the code the backend issued for this phone; here the second argument is
        // "1", and "2" in the reset test.
        type(login, R.id.edt_register_verification, Backend.smsCode("13700000007", "1"));
        type(login, R.id.edt_register_pwd, "abc12345");
        type(login, R.id.edt_register_again_pwd, "abc12345");
        AppFlow.click(login, R.id.tv_to_next);
        BaseInfoActivity info = next(login, BaseInfoActivity.class);

        // Storage permissions are granted so the avatar click opens the gallery rather than asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.click(info, R.id.civ_edit_header);
        AppFlow.pickPicture(info, "face.png");
        // Waits for the upload's loading dialog to close before the next input.
        settled();
        type(info, R.id.edt_name, "小林");
        AppFlow.click(info, R.id.tv_sex);
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_woman);
        assertEquals("女", text(info, R.id.tv_sex));
        AppFlow.click(info, R.id.tv_time);
        // choose sets the dialog's first wheel and confirms; the label then shows the year with
        // its suffix.
        choose(1998);
        assertEquals("1998年", text(info, R.id.tv_time));
        ((Thread) field(info, "mThread")).join();
        AppFlow.click(info, R.id.tv_address);
        choose(18);
        assertEquals("广东省", text(info, R.id.tv_address));
        type(info, R.id.edt_input, "喜欢数学");
        // Without this, the second gallery opening within 800 ms of the first would be ignored.
        AppFlow.forgetGalleryOpening();
        AppFlow.click(info, R.id.tv_choose_image);
        AppFlow.pickPicture(info, "room.png");
        AppFlow.click(info, R.id.tv_next);
        ChooseLikeActivity like = next(info, ChooseLikeActivity.class);

        RecyclerView grid = like.findViewById(R.id.rlv_change_like);
        // The interest list comes from the backend with four entries.
        AppFlow.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Three rows are clicked, the fewest the screen accepts; the next test shows two are
        // refused.
        for (int i = 0; i < 3; i++) item(grid, i).performClick();
        AppFlow.click(like, R.id.tv_sure_login);
        AppFlow.waitFor(like::isFinishing);
        // Results go back child to parent: interests to base info, then base info to login, after
        // which login finishes and starts MainActivity.
        handBack(info, like);
        handBack(login, info);
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);

        Map<String, Object> user = Backend.user(UserUtil.getUserToken(login));
        assertEquals("13700000007", user.get("mobile"));
        // Sex "2" comes from the popup's second choice, and "1,2,3" from the first three rows.
        assertEquals(Arrays.asList("小林", "2", "1998", "广东省", "喜欢数学", "1,2,3"), Arrays.asList(user.get("user_nickname"),
                user.get("sex"), user.get("birth_year"), user.get("province"), user.get("introduction"), user.get("interest")));
        // The two uploads are numbered in upload order: the avatar is "1", the intro image "2".
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(user.get("head_img"), user.get("introduction_img")));
        assertEquals("1,2,3", SPUtils.getInstance().get(login, "USER_CATE", ""));
    }

    /** J4 checks: the code button and 下一步's input checks, a registered phone, too long an intro, too few interests, a wrong code. */
    @Test
    public void registerChecksAndRefusals() {
        // Register checks, with each refusal followed by the correction that reaches the next.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppFlow.click(login, R.id.llyt_register_title);
        expectToast(login, R.id.tv_get_verification, "请输入手机号");
        // A number starting with 2 is refused by both the code button and 下一步.
        type(login, R.id.edt_register_account, "2370000000");
        expectToast(login, R.id.tv_get_verification, "请输入正确的手机号");
        expectToast(login, R.id.tv_to_next, "请输入正确的手机号");
        type(login, R.id.edt_register_account, TEACHER);
        expectToast(login, R.id.tv_get_verification, "该手机号已注册");
        // A refused code request starts no countdown, so the button stays enabled.
        assertTrue("no countdown", login.findViewById(R.id.tv_get_verification).isEnabled());
        type(login, R.id.edt_register_account, "13700000007");
        expectToast(login, R.id.tv_to_next, "请输入验证码");
        type(login, R.id.edt_register_verification, "123456");
        // A typed code gets the same toast as an empty one while no code has been requested.
        expectToast(login, R.id.tv_to_next, "请输入验证码");
        AppFlow.click(login, R.id.tv_get_verification);
        AppFlow.waitFor(() -> !login.findViewById(R.id.tv_get_verification).isEnabled());
        type(login, R.id.edt_register_verification, Backend.smsCode("13700000007", "1"));
        type(login, R.id.edt_register_pwd, "12345678");
        // "12345678" has no letter and is refused by the format check.
        expectToast(login, R.id.tv_to_next, "请输入数字和字母6~12位密码");
        type(login, R.id.edt_register_pwd, "abc12345");
        type(login, R.id.edt_register_again_pwd, "abc12346");
        expectToast(login, R.id.tv_to_next, "两次输入密码不一致");
        // None of the refused clicks started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.edt_register_again_pwd, "abc12345");
        AppFlow.click(login, R.id.tv_to_next);
        BaseInfoActivity back = next(login, BaseInfoActivity.class);
        AppFlow.click(back, R.id.iv_back);
        // The back result from base info reaches login, which stays open for another try.
        handBack(login, back);
        assertFalse("back from base info leaves the sign-up open", login.isFinishing());

        BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class).setup().get();
        // 201 characters, one over the limit: the field keeps 200, shows a toast and the counter
        // reads "200/200".
        char[] many = new char[201];
        Arrays.fill(many, '字');
        type(info, R.id.edt_input, new String(many));
        assertEquals("输入字数超过了200个", ShadowToast.getTextOfLatestToast());
        assertEquals(200, ((EditText) info.findViewById(R.id.edt_input)).length());
        assertEquals("200/200", text(info, R.id.tv_number));

        // The interest screen is built directly with a "register" bundle, to reach its own checks
        // without the earlier screens.
        Intent register = new Intent(RuntimeEnvironment.getApplication(), ChooseLikeActivity.class);
        android.os.Bundle account = new android.os.Bundle();
        account.putString("phone", "13700000007");
        account.putString("pwd", "abc12345");
        // "000000" is not the issued code, so once three interests are chosen the backend refuses
        // registration.
        account.putString("code", "000000");
        register.putExtra("register", account);
        ChooseLikeActivity like = Robolectric.buildActivity(ChooseLikeActivity.class, register).setup().get();
        RecyclerView grid = like.findViewById(R.id.rlv_change_like);
        AppFlow.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        item(grid, 0).performClick();
        item(grid, 1).performClick();
        expectToast(like, R.id.tv_sure_login, "请至少选择三个");
        item(grid, 3).performClick();
        expectToast(like, R.id.tv_sure_login, "验证码错误");
        assertFalse(like.isFinishing());
    }

    /** J5: 忘记密码 on the login screen, code, the new password twice; signed in, and the old password no longer works. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = loginFromMine(AppFlow.launch());
        AppFlow.click(login, R.id.tv_forget_pwd);
        ForgetPswActivity reset = next(login, ForgetPswActivity.class);
        type(reset, R.id.edt_account, TEACHER);
        AppFlow.click(reset, R.id.tv_get_verification);
        AppFlow.waitFor(() -> !reset.findViewById(R.id.tv_get_verification).isEnabled());
        // The code kind here is "2", against "1" when registering.
        type(reset, R.id.edt_verification, Backend.smsCode(TEACHER, "2"));
        type(reset, R.id.edt_pwd, "newpass99");
        type(reset, R.id.edt_again_pwd, "newpass99");
        AppFlow.click(reset, R.id.tv_to_login);
        AppFlow.waitFor(reset::isFinishing);
        // 1003 is the reset screen's result code.
        assertEquals(1003, shadowOf(reset).getResultCode());
        next(reset, MainActivity.class);
        assertEquals(1, Backend.user(UserUtil.getUserToken(reset)).get("id"));
        AppFlow.signIn(TEACHER, "newpass99");
        // signIn throws AssertionError when the backend refuses, so the old password is proven to
        // fail.
        assertThrows(AssertionError.class, () -> AppFlow.signIn(TEACHER, "teacher123"));
    }

    /** J5 checks: input checks, an unknown phone, a wrong code (the password stays). */
    @Test
    public void resetChecksAndRefusals() {
        ForgetPswActivity reset = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        expectToast(reset, R.id.tv_get_verification, "请输入手机号");
        // A letter makes the 11-character number invalid.
        type(reset, R.id.edt_account, "1380000000a");
        expectToast(reset, R.id.tv_to_login, "请输入正确的手机号");
        type(reset, R.id.edt_account, "13900000009");
        expectToast(reset, R.id.tv_get_verification, "该手机号未注册");
        type(reset, R.id.edt_account, TEACHER);
        expectToast(reset, R.id.tv_to_login, "请输入验证码");
        type(reset, R.id.edt_verification, "000000");
        type(reset, R.id.edt_pwd, "newpass99");
        type(reset, R.id.edt_again_pwd, "newpass98");
        expectToast(reset, R.id.tv_to_login, "两次输入密码不一致");
        type(reset, R.id.edt_again_pwd, "newpass99");
        expectToast(reset, R.id.tv_to_login, "验证码错误");
        assertFalse(reset.isFinishing());
        // The refused reset left the old password working.
        AppFlow.signIn(TEACHER, "teacher123");
    }

    // ---- steps ----

    /** Shows MainActivity's Mine tab (我的). */
    private static void showMine(MainActivity main) {
        // The first child of tl_main holds the tab views; the fifth is Mine.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        AppFlow.idle();
    }

    /** The Mine tab, logged out (登陆/注册), and the login screen its name opens. */
    private static LoginActivity loginFromMine(MainActivity main) {
        showMine(main);
        // Waits for the logged-out label; a signed-in start would fail here once waitFor times
        // out.
        AppFlow.waitFor(() -> "登陆/注册".equals(text(main, R.id.tv_mine_name)));
        AppFlow.click(main, R.id.tv_mine_name);
        return next(main, LoginActivity.class);
    }

    /** Waits until from has started an activity of that class (skipping others), then builds and shows it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // A one-slot array because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        AppFlow.waitFor(() -> {
            // Drains started intents, dropping those for other classes, and stops at the first
            // match; it runs on each looper round because the start may follow a network answer.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // Built with the found intent so the activity receives its extras.
        T activity = Robolectric.buildActivity(cls, found[0]).setup().get();
        AppFlow.idle();
        return activity;
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    private static void handBack(Activity parent, Activity child) {
        // The child's own intent is the one its parent started it with, which lets the parent
        // match the result to its request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppFlow.idle();
    }

    /** Clicks and waits for that toast (network answers come later). */
    private static void expectToast(Activity activity, int id, String toast) {
        // Resetting first keeps an earlier identical toast from satisfying the wait.
        ShadowToast.reset();
        AppFlow.click(activity, id);
        AppFlow.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * setText runs the field's text watchers, such as the intro counter.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
