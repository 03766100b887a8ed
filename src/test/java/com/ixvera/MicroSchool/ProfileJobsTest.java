/*
 * Robolectric tests that drive the profile, certification and settings screens through the app's
 * real activities, then read the in-process Backend's rows to check what was stored. Each test
 * starts from mine(), which creates and signs in a user, launches MainActivity and opens its Mine
 * tab. The helpers next, reshow and handBack open the started screen, pause and resume a screen,
 * and deliver a result, so one screen can lead to the next. The field userId is shared state:
 * mine() sets it and me() and mine(String) read it, so those lookups are valid only after mine()
 * has run.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.ixvera.MicroSchool.view.login.LoginActivity;
import com.ixvera.MicroSchool.view.mine.activity.AboutUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.ChangeLikeActivity;
import com.ixvera.MicroSchool.view.mine.activity.ChangePhoneActivity;
import com.ixvera.MicroSchool.view.mine.activity.ChangePswActivity;
import com.ixvera.MicroSchool.view.mine.activity.ContactUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.EditUserActivity;
import com.ixvera.MicroSchool.view.mine.activity.FeedBackActivity;
import com.ixvera.MicroSchool.view.mine.activity.FindFriendActivity;
import com.ixvera.MicroSchool.view.mine.activity.HelpCenterActivity;
import com.ixvera.MicroSchool.view.mine.activity.InvitationMoneyActivity;
import com.ixvera.MicroSchool.view.mine.activity.LegalStatementActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyCollectionActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.MicroSchool.view.mine.activity.PrivacySettingActivity;
import com.ixvera.MicroSchool.view.mine.activity.SafeCertificationActivity;
import com.ixvera.MicroSchool.view.mine.activity.SettingActivity;
import com.ixvera.MicroSchool.view.mine.activity.TeacherAuthActivity;
import com.ixvera.base.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Profile, certification and settings (J41 to J52). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Phone number of the user created by mine(); the phone-change tests check whether it stays
     * the stored mobile or is replaced.
     */
    private static final String PHONE = "13900000002";
    /**
     * Set by mine(); me() and mine(String) match backend rows against it.
     */
    private int userId;

    @Before
    public void setUp() {
        // Runs before each test. The storage permissions are granted in advance so that opening
        // the gallery in pick() does not stop at a permission request.
        AppFlow.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A signed-in student on MainActivity's Mine tab, its header loaded. */
    private MainActivity mine() {
        // The user's id is read from the row that Backend.user returns for the newly added user.
        // The row is created before signing in so that AppFlow.signIn has an account to use.
        userId = (Integer) Backend.user(Backend.addUser(PHONE, "abc12345", "小明")).get("id");
        AppFlow.signIn(PHONE, "abc12345");
        MainActivity main = AppFlow.launch();
        // The tab views are the children of tl_main's first child. Index 4 is the fifth tab, the
        // one tv_mine_* views belong to.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        // The header fills in asynchronously. Waiting for the nickname makes sure the level and
        // counters read afterwards come from the loaded profile.
        AppFlow.waitFor(() -> "小明".equals(text(main, R.id.tv_mine_name)));
        return main;
    }

    /** Mine → 设置, then the row with that id, and the screen it opens. */
    private <T extends Activity> T fromSettings(MainActivity main, int row, Class<T> cls) {
        // Two steps: open Settings from Mine, then open the requested row's screen from Settings.
        // Each step needs next() because Robolectric only records a started activity.
        AppFlow.click(main, R.id.llyt_mine_user_set);
        SettingActivity settings = next(main, SettingActivity.class);
        AppFlow.click(settings, row);
        return next(settings, cls);
    }

    private Map<String, Object> me() {
        // Scans every user row and returns null if none matches. The boxed userId equals the
        // stored id only when that id is also an Integer.
        for (Map<String, Object> u : Backend.rows("user")) if (u.get("id").equals(userId)) return u;
        return null;
    }

    private Map<String, Object> mine(String table) {
        // Both sides go through String.valueOf, so a user_id stored as a number or as text matches
        // alike. The first matching row wins, and null means no row, which the refusal tests use
        // to assert nothing was stored.
        for (Map<String, Object> r : Backend.rows(table)) if (String.valueOf(userId).equals(String.valueOf(r.get("user_id")))) return r;
        return null;
    }

    @After
    public void closeWindows() {
        // Runs after every test, passed or failed, so windows opened by one test are closed before
        // the next.
        AppFlow.closeWindows();
    }

    /** J41: the Mine header, then 编辑: avatar, name, sex, birth year, province, intro and pictures; Mine shows the new name. */
    @Test
    public void editProfileFromMine() throws Exception {
        MainActivity main = mine();
        // A fresh user shows the default level label and zero for all three counters.
        assertEquals("未认证 · 童生", text(main, R.id.tv_mine_level));
        assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(text(main, R.id.tv_mine_attention),
                text(main, R.id.tv_mine_fans), text(main, R.id.tv_mine_friends)));
        AppFlow.click(main, R.id.tv_mine_edit);
        EditUserActivity edit = next(main, EditUserActivity.class);
        AppFlow.waitFor(() -> "小明".equals(text(edit, R.id.edt_name)));

        // settled() lets the avatar upload finish before more fields change. The picture's file
        // row then precedes the later one, which is why head_img is "1" below.
        pick(edit, edit.findViewById(R.id.civ_edit_header), "face.png");
        settled();
        type(edit, R.id.edt_name, "小明同学");
        AppFlow.click(edit, R.id.tv_sex);
        // The sex choice is a popup window, so the click goes to its content view, not to the
        // activity.
        AppFlow.click(AppFlow.popup().getContentView(), R.id.tv_man);
        assertEquals("男", text(edit, R.id.tv_sex));
        AppFlow.click(edit, R.id.tv_time);
        // The year comes from a picker that choose() answers. The field shows it with the 年
        // suffix, here 2001 → "2001年".
        choose(2001);
        assertEquals("2001年", text(edit, R.id.tv_time));
        ((Thread) field(edit, "mThread")).join();
        AppFlow.idle();
        AppFlow.click(edit, R.id.tv_choose_city);
        // The city dialog's view holds NumberPicker wheels. The first wheel lists the provinces.
        ViewGroup wheels = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        String[] provinces = ((NumberPicker) wheels.getChildAt(0)).getDisplayedValues();
        // The province wheel has 34 entries, running from 北京市 at index 0 to 澳门特别行政区 at index 33.
        assertEquals(Arrays.asList(34, "北京市", "澳门特别行政区"), Arrays.asList(provinces.length, provinces[0], provinces[33]));
        // choose(18) answers the open dialog. The result is checked through the text it leaves in
        // tv_choose_city.
        choose(18);
        assertEquals("广东省", text(edit, R.id.tv_choose_city));
        type(edit, R.id.edt_input, "高二学生");
        pick(edit, edit.findViewById(R.id.tv_choose_image), "desk.png");
        AppFlow.click(edit, R.id.right_title);
        // Saving is asynchronous, so the test waits for the screen to finish before reading the
        // backend.
        AppFlow.waitFor(edit::isFinishing);
        // MainActivity only learns of the edit through the result, which Robolectric does not
        // deliver by itself.
        handBack(main, edit);

        Map<String, Object> u = me();
        // sex "1" is what choosing 男 stores. head_img and introduction_img hold file ids in upload
        // order: face.png was uploaded first (1) and desk.png second (2).
        assertEquals(Arrays.asList("小明同学", "1", "2001", "广东省", "高二学生", "1", "2"), Arrays.asList(u.get("user_nickname"),
                u.get("sex"), u.get("birth_year"), u.get("province"), u.get("introduction"), u.get("head_img"), u.get("introduction_img")));
        // Mine reloads its header only when it is shown again, so reshow stands in for returning
        // from the edit screen.
        reshow(main);
        AppFlow.waitFor(() -> "小明同学".equals(text(main, R.id.tv_mine_name)));

        AppFlow.click(main, R.id.tv_mine_edit);
        EditUserActivity again = next(main, EditUserActivity.class);
        // Reopening the editor must load the saved values back. The birth year is the last to
        // appear, so the test waits on it.
        AppFlow.waitFor(() -> "2001年".equals(text(again, R.id.tv_time)));
        assertEquals(Arrays.asList("男", "广东省", "高二学生"), Arrays.asList(text(again, R.id.tv_sex),
                text(again, R.id.tv_choose_city), text(again, R.id.edt_input)));
        // The picture grid holds one item, desk.png, the single picture that was added.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rlv_add_image)).getAdapter().getItemCount());
    }

    /** J42: 设置 → 修改兴趣: fewer than three refused, then three saved. */
    @Test
    public void changeInterests() {
        ChangeLikeActivity like = fromSettings(mine(), R.id.tv_change_like, ChangeLikeActivity.class);
        RecyclerView grid = like.findViewById(R.id.rlv_change_like);
        // The backend offers four interests; the test waits until the grid has loaded all of them.
        AppFlow.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        item(grid, 1).performClick();
        item(grid, 3).performClick();
        // Two picks are below the minimum of three, so submit is refused with a toast and the
        // screen stays open.
        expectToast(like, R.id.btn_submit, "请至少选择三个");
        item(grid, 0).performClick();
        expectToast(like, R.id.btn_submit, "兴趣修改成功");
        assertTrue(like.isFinishing());
        // Positions 1, 3 and 0 were picked in that order, but the stored value is "1,2,4": ids are
        // position plus one, kept in ascending order, not click order.
        assertEquals("1,2,4", me().get("interest"));
    }

    /** J43: 设置 → 修改手机号: code sent to the new phone, then bound; the user signs in with it. */
    @Test
    public void changeBoundPhone() {
        ChangePhoneActivity change = fromSettings(mine(), R.id.tv_change_phone, ChangePhoneActivity.class);
        assertEquals("当前手机号：" + PHONE, text(change, R.id.tv_change_phone));
        type(change, R.id.edt_new_phone, "13900000003");
        AppFlow.click(change, R.id.tv_change_get_verification_code);
        // The code button becoming disabled marks the countdown start, which happens only after
        // the code was sent.
        AppFlow.waitFor(() -> !change.findViewById(R.id.tv_change_get_verification_code).isEnabled());
        // The code is read back from the backend for the new number rather than typed as a
        // constant.
        type(change, R.id.edt_verification_code, Backend.smsCode("13900000003", "4"));
        expectToast(change, R.id.tv_change_phone_sure, "修改手机号成功");
        assertEquals("13900000003", me().get("mobile"));
        AppFlow.signIn("13900000003", "abc12345");
        // AppFlow.signIn throws AssertionError when sign-in fails, so this proves the old phone no
        // longer works.
        assertThrows(AssertionError.class, () -> AppFlow.signIn(PHONE, "abc12345"));
    }

    /** J43 checks: empty and malformed phone on both buttons, an empty code, a registered phone, a wrong code. */
    @Test
    public void changePhoneChecksAndRefusals() {
        ChangePhoneActivity change = fromSettings(mine(), R.id.tv_change_phone, ChangePhoneActivity.class);
        // With the field empty, both buttons refuse with the same toast.
        expectToast(change, R.id.tv_change_get_verification_code, "请输入手机号");
        expectToast(change, R.id.tv_change_phone_sure, "请输入手机号");
        // Ten digits, one short, counts as malformed on both buttons.
        type(change, R.id.edt_new_phone, "1390000000");
        expectToast(change, R.id.tv_change_get_verification_code, "请输入正确的手机号");
        expectToast(change, R.id.tv_change_phone_sure, "请输入正确的手机号");
        // 13800000001 is already a registered account, the one privacySettings later signs in
        // with.
        type(change, R.id.edt_new_phone, "13800000001");
        // Confirming checks for an empty code before asking whether the phone is registered; only
        // the send button reports the registration.
        expectToast(change, R.id.tv_change_phone_sure, "验证码不能为空");
        expectToast(change, R.id.tv_change_get_verification_code, "该手机号已注册");
        // A refused send must leave the button enabled, meaning no countdown was started.
        assertTrue("no countdown", change.findViewById(R.id.tv_change_get_verification_code).isEnabled());
        type(change, R.id.edt_new_phone, "13900000003");
        type(change, R.id.edt_verification_code, "000000");
        // A well-formed but wrong code is refused by the backend, and the mobile stays unchanged.
        expectToast(change, R.id.tv_change_phone_sure, "验证码错误");
        assertEquals(PHONE, me().get("mobile"));
    }

    /** J44: 设置 → 修改密码: the user is signed out and sent to log in; only the new password works. */
    @Test
    public void changePassword() {
        ChangePswActivity psw = fromSettings(mine(), R.id.tv_change_psw, ChangePswActivity.class);
        type(psw, R.id.edt_old_psw, "abc12345");
        type(psw, R.id.edt_new_psw, "xyz98765");
        type(psw, R.id.edt_argin_new_psw, "xyz98765");
        expectToast(psw, R.id.tv_change_psw_sure, "修改密码成功");
        Intent login = shadowOf(psw).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen starts in a cleared task, so back navigation cannot return to the
        // signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(UserUtil.isLogin(psw));
        AppFlow.signIn(PHONE, "xyz98765");
        // Only the new password signs in now; the old one makes signIn fail.
        assertThrows(AssertionError.class, () -> AppFlow.signIn(PHONE, "abc12345"));
    }

    /** J44 checks: the three formats in order, the two new passwords differing, a wrong old password. */
    @Test
    public void changePasswordChecksAndRefusals() {
        ChangePswActivity psw = fromSettings(mine(), R.id.tv_change_psw, ChangePswActivity.class);
        type(psw, R.id.edt_old_psw, "abc");
        // The checks run one per tap, in field order. Here a three-character old password fails
        // the length rule first.
        expectToast(psw, R.id.tv_change_psw_sure, "原密码为6到14位的数字和字母");
        type(psw, R.id.edt_old_psw, "abc12346");
        type(psw, R.id.edt_new_psw, "12345678");
        // An all-digit password fails the format, so the rule needs both letters and digits.
        expectToast(psw, R.id.tv_change_psw_sure, "新密码为6到14位的数字和字母");
        type(psw, R.id.edt_new_psw, "xyz98765");
        // The confirmation field is still empty, so it fails the same format rule.
        expectToast(psw, R.id.tv_change_psw_sure, "确认新密码为6到14位的数字和字母");
        type(psw, R.id.edt_argin_new_psw, "xyz98764");
        expectToast(psw, R.id.tv_change_psw_sure, "两次新密码不相同");
        type(psw, R.id.edt_argin_new_psw, "xyz98765");
        // Every local check passes, so the backend rejects the old password abc12346 and the user
        // stays signed in.
        expectToast(psw, R.id.tv_change_psw_sure, "原密码错误");
        assertTrue(UserUtil.isLogin(psw));
        AppFlow.signIn(PHONE, "abc12345");
    }

    /** J45: Mine → 实名认证: name, number and the three photos, each stored in its own slot; then 等待审核. */
    @Test
    public void realNameCertification() throws Exception {
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_safety_certification);
        SafeCertificationActivity cert = next(main, SafeCertificationActivity.class);
        // Before any certification exists, the button reads 提交.
        assertEquals("提交", text(cert, R.id.btn_certification_next));
        type(cert, R.id.et_certification_name, "李小明");
        type(cert, R.id.et_certification_id_cards, "110101200101011234");
        String[] names = {"front.png", "reverse.png", "hand.png"};
        int[] slots = {R.id.rlyt_id_cards_header, R.id.rlyt_id_cards_back, R.id.rlyt_put_id_cards};
        // Each slot receives its own picture. settled() after each upload keeps the file rows in
        // slot order.
        for (int i = 0; i < 3; i++) {
            pick(cert, cert.findViewById(slots[i]), names[i]);
            settled();
        }
        AppFlow.click(cert, R.id.btn_certification_next);
        // Success shows a popup. The button then changes to 等待审核 and the name is shown.
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        assertEquals("等待审核", text(cert, R.id.btn_certification_next));
        assertEquals("李小明", text(cert, R.id.tv_name));

        Map<String, Object> c = mine("certification");
        // A new certification starts with status 0, awaiting review.
        assertEquals(Arrays.asList("李小明", "110101200101011234", 0), Arrays.asList(c.get("user_name"), c.get("id_card"), c.get("status")));
        for (int i = 0; i < 3; i++) {
            // File ids start at 1 and follow row order, so the id in each image column minus one
            // indexes the file rows. For example, front_image 1 → row 0. The name only has to end
            // with the picked name.
            String file = (String) Backend.rows("file").get((Integer) c.get(new String[]{"front_image", "reverse_image", "hand_image"}[i]) - 1).get("name");
            assertTrue(file, file.endsWith(names[i]));
        }
    }

    /** J45: a refused certification is sent again with its saved photos, without picking them anew. */
    @Test
    public void realNameResentAfterRefusal() {
        MainActivity main = mine();
        int[] f = new int[3];
        // Three file rows are inserted directly so that the certification refers to photos that
        // already exist.
        for (int i = 0; i < 3; i++) f[i] = Backend.insert("file", Map.of("url", "http://127.0.0.1:18080/files/id" + i + ".png"));
        // Status 2 is the refused state this test starts from.
        Backend.insert("certification", Map.of("user_id", userId, "user_name", "李小明", "id_card", "110101200101011234", "status", 2,
                "front_image", f[0], "reverse_image", f[1], "hand_image", f[2]));
        AppFlow.click(main, R.id.llyt_mine_safety_certification);
        SafeCertificationActivity cert = next(main, SafeCertificationActivity.class);
        // A refused certification changes the button to 重新提交 once loaded. Resubmitting needs no
        // new photos.
        AppFlow.waitFor(() -> "重新提交".equals(text(cert, R.id.btn_certification_next)));
        AppFlow.click(cert, R.id.btn_certification_next);
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        assertEquals("实名认证提交成功，请等待审核通过！", ((TextView) AppFlow.popup().getContentView().findViewById(R.id.tv_title)).getText().toString());
        // Resubmitting returns the status to 0, the same pending state as a first submit.
        assertEquals(0, mine("certification").get("status"));
    }

    /** J45 checks: name, number and each photo in the order asked for; nothing stored. */
    @Test
    public void realNameChecks() throws Exception {
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_safety_certification);
        SafeCertificationActivity cert = next(main, SafeCertificationActivity.class);
        expectToast(cert, R.id.btn_certification_next, "请输入姓名");
        type(cert, R.id.et_certification_name, "李小明");
        expectToast(cert, R.id.btn_certification_next, "请输入身份证号");
        type(cert, R.id.et_certification_id_cards, "110101200101011234");
        // Only the front photo is given here. Each missing photo is then reported in the order
        // front, reverse, hand.
        pick(cert, cert.findViewById(R.id.rlyt_id_cards_header), "front.png");
        settled();
        expectToast(cert, R.id.btn_certification_next, "请选择身份证反面照片");
        pick(cert, cert.findViewById(R.id.rlyt_id_cards_back), "reverse.png");
        settled();
        expectToast(cert, R.id.btn_certification_next, "请选择手持身份证照片");
        // Every refusal happened before any request stored a row.
        assertNull(mine("certification"));
    }

    /** J46: real name verified, Mine → 老师认证 → 下一步 → certificate and photo; under review, then passed shows 教师. */
    @Test
    public void teacherCertification() throws Exception {
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_teacher_certification);
        // Without a verified real name, the tap only toasts and no activity is started.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Status 1 is a verified real name. The level label then starts with 实名.
        Backend.insert("certification", Map.of("user_id", userId, "user_name", "李小明", "id_card", "110101200101011234", "status", 1));
        reshow(main);
        AppFlow.waitFor(() -> "实名 · 童生".equals(text(main, R.id.tv_mine_level)));
        AppFlow.click(main, R.id.llyt_mine_teacher_certification);
        SafeCertificationActivity cert = next(main, SafeCertificationActivity.class);
        AppFlow.waitFor(() -> "李小明".equals(text(cert, R.id.tv_name)));
        // For a verified real name, the same screen shows the stored name, and its button leads on
        // to TeacherAuthActivity.
        assertEquals("下一步", text(cert, R.id.btn_certification_next));
        AppFlow.click(cert, R.id.btn_certification_next);
        TeacherAuthActivity auth = next(cert, TeacherAuthActivity.class);
        type(auth, R.id.edt_name, "高中数学教师资格证");
        type(auth, R.id.edt_id, "20231100012345");
        RecyclerView grid = auth.findViewById(R.id.rlv_image);
        // The first grid cell's fiv view opens the gallery.
        pick(auth, item(grid, 0).findViewById(R.id.fiv), "licence.png");
        AppFlow.click(auth, R.id.tv_submit);
        AppFlow.waitFor(() -> AppFlow.popup() != null);
        PopupWindow done = AppFlow.popup();
        assertEquals("教师认证提交成功，请等待审核通过！", ((TextView) done.getContentView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("等待审核", text(auth, R.id.tv_submit));
        Map<String, Object> t = mine("teacher_auth");
        // A new teacher certification starts with status 0, pending.
        assertEquals(Arrays.asList("高中数学教师资格证", "20231100012345", 0), Arrays.asList(t.get("title"), t.get("code"), t.get("status")));
        AppFlow.click(done.getContentView(), R.id.tv_sure);
        assertTrue(auth.isFinishing());

        // Setting the status to 1 marks it passed. After the Mine tab reloads, the level label
        // begins with 教师.
        Backend.set("teacher_auth", (Integer) t.get("id"), "status", 1);
        reshow(main);
        AppFlow.waitFor(() -> "教师 · 童生".equals(text(main, R.id.tv_mine_level)));
    }

    /** J46 checks: refused while the real name is under review; certificate name, number and photo asked for; nothing stored. */
    @Test
    public void teacherCertificationChecks() {
        MainActivity main = mine();
        // Status 0, a real name still under review, is refused just like having none.
        Backend.insert("certification", Map.of("user_id", userId, "user_name", "李小明", "id_card", "110101200101011234", "status", 0));
        reshow(main);
        expectToast(main, R.id.llyt_mine_teacher_certification, "请先完成实名认证");

        Backend.set("certification", (Integer) mine("certification").get("id"), "status", 1);
        reshow(main);
        AppFlow.waitFor(() -> "实名 · 童生".equals(text(main, R.id.tv_mine_level)));
        AppFlow.click(main, R.id.llyt_mine_teacher_certification);
        SafeCertificationActivity cert = next(main, SafeCertificationActivity.class);
        AppFlow.waitFor(() -> "李小明".equals(text(cert, R.id.tv_name)));
        AppFlow.click(cert, R.id.btn_certification_next);
        TeacherAuthActivity auth = next(cert, TeacherAuthActivity.class);
        // The certificate name, number and photo are asked for in that order, one per tap.
        expectToast(auth, R.id.tv_submit, "请输入证书名称");
        type(auth, R.id.edt_name, "高中数学教师资格证");
        expectToast(auth, R.id.tv_submit, "请输入证书编号");
        type(auth, R.id.edt_id, "20231100012345");
        expectToast(auth, R.id.tv_submit, "请选择图片");
        assertNull(mine("teacher_auth"));
    }

    /**
     * J47: 设置 → 检查更新 against the backend's latest version (the same, then a newer one), then 退出登录 confirmed:
     * result 1002 and Mine back to 登陆/注册.
     */
    @Test
    public void settingsCheckUpdateAndSignOut() {
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_user_set);
        SettingActivity settings = next(main, SettingActivity.class);
        // With the backend's stored version equal to the app's, the check reports up to date.
        expectToast(settings, R.id.tv_check_update, "当前已是最新版本");
        // Raising the version of app row 1 to 1.1 makes the same tap report a newer version.
        Backend.set("app", 1, "version", "1.1");
        expectToast(settings, R.id.tv_check_update, "发现新版本1.1");
        AppFlow.click(settings, R.id.btn_sign_out);
        PopupWindow pop = AppFlow.popup();
        assertEquals("确定要退出登录吗？", ((TextView) pop.getContentView().findViewById(R.id.tv_content)).getText().toString());
        AppFlow.click(pop.getContentView(), R.id.tv_sure);
        assertTrue(settings.isFinishing());
        // Sign-out finishes Settings with result 1002. handBack passes it to MainActivity, which
        // then shows the signed-out header.
        assertEquals(1002, shadowOf(settings).getResultCode());
        assertFalse(UserUtil.isLogin(settings));
        handBack(main, settings);
        assertEquals("登陆/注册", text(main, R.id.tv_mine_name));
        assertEquals("0", text(main, R.id.tv_mine_currency_number));
    }

    /**
     * J48: 设置 → 隐私设置: every section shown at first; hiding the fans and the collection is kept; another user then sees
     * neither on 小明's home page (发现 → 小明 → 他的收藏), while 小明's own Mine still counts his fan.
     */
    @Test
    public void privacySettings() {
        MainActivity main = mine();
        PrivacySettingActivity privacy = fromSettings(main, R.id.tv_privacy_setting, PrivacySettingActivity.class);
        TextView fans = privacy.findViewById(R.id.btn_privacy_fans);
        // Sections load from the backend. selected means shown, so every section starts selected.
        AppFlow.waitFor(() -> fans.isSelected());
        String shown = fans.getText().toString();
        AppFlow.click(privacy, R.id.btn_privacy_fans);
        AppFlow.waitFor(() -> !fans.isSelected());
        // The button's label changes along with its selected state.
        assertFalse(shown.equals(fans.getText().toString()));
        Map<String, Object> p = mine("privacy");
        // In the privacy row, 0 means hidden and 1 means shown. Only the fans flag changed.
        assertEquals(0, p.get("is_select_my_fans"));
        assertEquals(1, p.get("is_select_my_attention"));

        PrivacySettingActivity again = fromSettings(main, R.id.tv_privacy_setting, PrivacySettingActivity.class);
        AppFlow.waitFor(() -> again.findViewById(R.id.btn_privacy_attention).isSelected());
        assertFalse(again.findViewById(R.id.btn_privacy_fans).isSelected());
        AppFlow.click(again, R.id.btn_privacy_collection);
        // The collection is toggled on a fresh screen. Waiting on the backend row proves the fans
        // choice was reloaded, not reset.
        AppFlow.waitFor(() -> Integer.valueOf(0).equals(mine("privacy").get("is_select_my_collection")));

        // One follow row makes user 1 a fan of 小明, and one collect row of type "6" gives him a
        // collection entry.
        Backend.insert("follow", Map.of("user_id", 1, "follow_id", userId));
        Backend.insert("collect", Map.of("user_id", userId, "type", "6", "target_id", "1"));
        reshow(main);
        // Hiding fans does not change 小明's own count, which shows 1.
        AppFlow.waitFor(() -> "1".equals(text(main, R.id.tv_mine_fans)));
        AppFlow.signIn("13800000001", "teacher123");
        MainActivity other = AppFlow.launch();
        ((ViewGroup) ((ViewGroup) other.findViewById(R.id.tl_main)).getChildAt(0)).getChildAt(4).performClick();
        AppFlow.click(other, R.id.llyt_mine_find_friends);
        FindFriendActivity find = next(other, FindFriendActivity.class);
        AppFlow.waitFor(() -> AppFlow.find(find.findViewById(R.id.rv_friend), "小明") != null);
        AppFlow.clickText(find.findViewById(R.id.rv_friend), "小明");
        PersonHomeActivity home = next(find, PersonHomeActivity.class);
        AppFlow.waitFor(() -> "小明".equals(text(home, R.id.tv_person_name)));
        // Another user sees 0 fans because 小明 hid them.
        assertEquals("0", text(home, R.id.tv_person_fans_num));
        AppFlow.click(home, R.id.tv_other_collect);
        MyCollectionActivity box = next(home, MyCollectionActivity.class);
        AppFlow.quiet();
        // The third fragment of the collection screen holds the list checked here. It is empty
        // because the collection is hidden.
        RecyclerView courses = box.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rlv_my_works);
        assertEquals(0, courses.getAdapter().getItemCount());
    }

    /** J49: 设置 → 意见反馈: empty refused, then text and a photo sent. */
    @Test
    public void sendFeedback() throws Exception {
        FeedBackActivity feedback = fromSettings(mine(), R.id.tv_feed_back, FeedBackActivity.class);
        // An empty text is refused before anything is sent.
        expectToast(feedback, R.id.btn_feed_back_sure, "请输入反馈内容");
        type(feedback, R.id.edt_feed_back, "直播偶尔卡顿");
        pick(feedback, item(feedback.findViewById(R.id.rlv_feed_back_photo), 0).findViewById(R.id.fiv), "lag.png");
        expectToast(feedback, R.id.btn_feed_back_sure, "反馈成功");
        assertTrue(feedback.isFinishing());
        Map<String, Object> f = mine("feedback");
        assertEquals("直播偶尔卡顿", f.get("body"));
        // The feedback row stores the photo's file id as text. It is parsed and used minus one as
        // a row index, as in realNameCertification.
        assertTrue(((String) Backend.rows("file").get(Integer.parseInt((String) f.get("thumb")) - 1).get("name")).endsWith("lag.png"));
    }

    /** J50: Mine → 联系我们: the service's details; 复制 copies the WeChat id, the phone opens the dialer. */
    @Test
    public void contactUsCopyAndDial() {
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_contact_us);
        ContactUsActivity contact = next(main, ContactUsActivity.class);
        // The contact details arrive from the backend; the phone number is the last to show.
        AppFlow.waitFor(() -> "4008001234".equals(text(contact, R.id.tv_phone)));
        assertEquals("周一至周五 9:00-18:00", text(contact, R.id.tv_contact_work_time));
        expectToast(contact, R.id.tv_contact_copy, "复制成功");
        ClipboardManager clip = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制 puts the WeChat id on the clipboard as the first item of the primary clip.
        assertEquals("wxt_kefu01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        AppFlow.click(contact, R.id.tv_contact_phone);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row opens the dialer with a tel: URI and does not place the call.
        assertEquals("tel:4008001234", dial.getDataString());
    }

    /** J51: Mine → 关于我们, 法律声明, 帮助中心: each shows its text from the backend. */
    @Test
    public void aboutLegalAndHelpTexts() {
        MainActivity main = mine();
        // Each entry holds the Mine row's id, the screen it opens, and the prefix its text must
        // start with.
        Object[][] pages = {{R.id.llyt_mine_about_us, AboutUsActivity.class, "微学堂是一个在线学习平台"},
                {R.id.llyt_mine_law, LegalStatementActivity.class, "法律声明："}, {R.id.llyt_mine_help, HelpCenterActivity.class, "帮助中心："}};
        for (Object[] p : pages) {
            AppFlow.click(main, (Integer) p[0]);
            // The cast is needed because the class comes from an Object[] entry.
            @SuppressWarnings("unchecked")
            Activity page = next(main, (Class<Activity>) p[1]);
            AppFlow.waitFor(() -> text(page, R.id.tv_content).startsWith((String) p[2]));
        }
    }

    /** J52: Mine → 邀请赚钱 shows the invitation text. */
    @Test
    public void inviteFriends() {
        MainActivity main = mine();
        AppFlow.click(main, R.id.llyt_mine_invitation);
        InvitationMoneyActivity invite = next(main, InvitationMoneyActivity.class);
        AppFlow.waitFor(() -> text(invite, R.id.tv_content).startsWith("邀请好友来微学堂一起学习"));
        assertEquals("邀请赚钱", text(invite, R.id.center_title));
    }

    // ---- steps ----

    /** Waits until from has started an activity of that class (skipping others), then builds and shows it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // A one-element array holds the match so the lambda can set it.
        Intent[] found = new Intent[1];
        AppFlow.waitFor(() -> {
            // Each pass drains started intents until one names the wanted class. Intents for other
            // classes are discarded, so later calls cannot see them.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // Robolectric does not start the recorded intent itself. The activity is built from it and
        // setup() takes it through create, start and resume.
        T activity = org.robolectric.Robolectric.buildActivity(cls, found[0]).setup().get();
        AppFlow.idle();
        return activity;
    }

    /** The activity paused and resumed, as when a screen on top of it closes (its fragments reload). */
    private static void reshow(Activity activity) {
        // The lifecycle methods are called by reflection so the activity reloads as if uncovered,
        // without destroying it.
        for (String step : new String[]{"onPause", "onResume", "onPostResume"}) ReflectionHelpers.callInstanceMethod(activity, step);
        AppFlow.idle();
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    private static void handBack(Activity parent, Activity child) {
        // The child's starting intent identifies which request the result answers, so it must be
        // the intent the parent started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppFlow.idle();
    }

    /**
     * Clicks the view that opens the gallery and answers it with one picked picture, a small file.
     */
    private static void pick(Activity activity, View opener, String name) throws Exception {
        // Earlier gallery openings are forgotten first, so pickPicture answers the one opened by
        // this click.
        AppFlow.forgetGalleryOpening();
        opener.performClick();
        AppFlow.idle();
        AppFlow.pickPicture(activity, name);
    }

    /** Clicks and waits for that toast (network answers come later). */
    private static void expectToast(Activity activity, int id, String toast) {
        // Resetting first means a toast with the same text from an earlier step cannot satisfy the
        // wait.
        ShadowToast.reset();
        AppFlow.click(activity, id);
        try {
            AppFlow.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Reports the toast that actually appeared in place of the waiting failure.
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " instead of " + toast);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the view's current text as a String, ready for equals and startsWith.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
