/*
 * Part of the backend stand-in (see Backend): the account paths. Agreement texts, SMS codes (issued and
 * checked here, sent nowhere), register, login, password reset, and the course categories of the seed.
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f8908cabea8a", this::agreement);
        Backend.on("v1/5b5bdc44796e8", this::verificationCode);
        Backend.on("v1/5cad9f63e4f94", this::signUp);
        Backend.on("v1/5c78dbfd977cf", this::login);
        Backend.on("v1/5caeeba9866aa", this::forgetPwd);
        Backend.on("v1/5f89593a14ae5", this::courseCate);
    }

    /** getAgreement: AgreementBean. */
    private Object agreement(Req req) {
        Map<String, Object> a = Store.row();
        a.putAll(Backend.db().list("agreement").get(0));
        a.remove("id");
        return a;
    }

    /** getVerificationCode (type 1 register and 4 change phone: a phone not yet registered; 2 reset password: a registered one): CodeBean, the code itself when is_test is 1. */
    private Object verificationCode(Req req) {
        String mobile = req.str("mobile");
        if (mobile.isEmpty()) {
            throw Backend.fail("请输入手机号");
        }
        boolean known = Backend.db().one("user", "mobile", mobile) != null;
        if (known && ("1".equals(req.str("type")) || "4".equals(req.str("type")))) {
            throw Backend.fail("该手机号已注册");
        }
        if (!known && "2".equals(req.str("type"))) {
            throw Backend.fail("该手机号未注册");
        }
        for (Map<String, Object> old : Backend.db().find("sms", "mobile", mobile)) {
            if (Store.same(old.get("type"), req.str("type"))) {
                Backend.db().delete("sms", old.get("id"));
            }
        }
        String code = Backend.random6();
        Backend.db().insert("sms", Store.row("mobile", mobile, "type", req.str("type"), "code", code));
        return Store.row("code", "1".equals(req.str("is_test")) ? Integer.parseInt(code) : 0);
    }

    /** Takes the code issued for the phone and type, or refuses. */
    static void useCode(String mobile, String type, String code) {
        for (Map<String, Object> r : Backend.db().find("sms", "mobile", mobile)) {
            if (type.equals(r.get("type")) && r.get("code").equals(code)) {
                Backend.db().delete("sms", r.get("id"));
                return;
            }
        }
        throw Backend.fail("验证码错误");
    }

    /** register: UserBean. */
    private Object signUp(Req req) {
        String mobile = req.str("mobile");
        if (Backend.db().one("user", "mobile", mobile) != null) {
            throw Backend.fail("该手机号已注册");
        }
        if (req.str("password").isEmpty()) {
            throw Backend.fail("请输入密码");
        }
        useCode(mobile, "1", req.str("code"));
        Map<String, Object> fields = Store.row();
        for (String f : new String[]{"mobile", "invite_code", "user_nickname", "sex", "birth_year", "province",
                "introduction", "introduction_img", "head_img", "interest"}) {
            fields.put(f, req.str(f));
        }
        Map<String, Object> user = createUser(fields, req.str("password"));
        return userinfo(user, Backend.issueToken(user));
    }

    /** Stores a new user with these fields, the hashed password and an empty balance. */
    static Map<String, Object> createUser(Map<String, Object> fields, String password) {
        Map<String, Object> user = Store.row();
        user.putAll(fields);
        user.put("user_virtual_money", new BigDecimal("0.00"));
        Backend.setPassword(user, password);
        return Backend.db().insert("user", user);
    }

    /** toLogin: UserBean. */
    private Object login(Req req) {
        Map<String, Object> user = Backend.db().one("user", "mobile", req.str("mobile"));
        if (user == null) {
            throw Backend.fail("该手机号未注册");
        }
        if (!Backend.checkPassword(user, req.str("password"))) {
            throw Backend.fail("密码错误");
        }
        return userinfo(user, Backend.issueToken(user));
    }

    /** forgetPwd: sets the new password and signs in, UserBean. */
    private Object forgetPwd(Req req) {
        Map<String, Object> user = Backend.db().one("user", "mobile", req.str("mobile"));
        if (user == null) {
            throw Backend.fail("该手机号未注册");
        }
        if (req.str("password").isEmpty()) {
            throw Backend.fail("请输入密码");
        }
        useCode(req.str("mobile"), "2", req.str("code"));
        Backend.setPassword(user, req.str("password"));
        return userinfo(user, Backend.issueToken(user));
    }

    /** UserBean: {"userinfo":{user_token, id, user_name, mobile, head_img (url), t_user_id, user_sig}}. */
    static Map<String, Object> userinfo(Map<String, Object> user, String token) {
        Object id = user.get("id");
        return Store.row("userinfo", Store.row("user_token", token, "id", id, "user_name", user.get("user_nickname"),
                "mobile", user.get("mobile"), "head_img", FileRoutes.url(user.get("head_img")), "t_user_id", "u" + id, "user_sig", "sig-u" + id));
    }

    /** getCourseCate: the children of pid (none: the top level), List of CourseCategoryBean {aid, pid, name, thumb}. */
    private Object courseCate(Req req) {
        int pid = req.num("pid", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Backend.db().find("category", "pid", pid)) {
            out.add(Store.row("aid", c.get("id"), "pid", pid, "name", c.get("name"), "thumb", c.get("thumb")));
        }
        return out;
    }
}
