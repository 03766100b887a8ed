/*
 * Part of the backend stand-in (see Backend): what the settings and service screens read and send. The app's
 * information (getAppMessage: the latest version, table "app" of the seed), privacy settings (one path: type ""
 * reads, "1" writes; table "privacy", one record per user_id, every section shown until changed; a hidden section
 * answers others empty, see hidden), feedback (table "feedback"), and the contact and help centre texts of the
 * seed (tables "contact" and "help").
 */
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class SettingRoutes implements Backend.Routes {
    static final String[] PRIVACY = {"is_select_my_introduction", "is_select_my_attention", "is_select_my_fans",
            "is_select_my_friend", "is_select_my_level", "is_select_my_works", "is_select_my_collection",
            "is_select_my_question", "is_select_my_initiate"};

    @Override
    public void register() {
        Backend.on("v1/5d67b2acdd34d", req -> text("app"));
        Backend.on("v1/5f89498eebc86", this::privacy);
        Backend.on("v1/5cc3f28296cf0", this::feedback);
        Backend.on("v1/5f89534bad7cc", req -> text("contact"));
        Backend.on("v1/5f8956828fa20", req -> text("help"));
    }

    /** getPrivacy / changePrivacy: ChangePrivacyBean, each section 1 shown to others or 0 hidden. */
    private Object privacy(Req req) {
        Map<String, Object> p = record(req.user().get("id"));
        if ("1".equals(req.str("type"))) {
            for (String f : PRIVACY) {
                if (!req.str(f).matches("[01]")) {
                    throw Backend.fail("参数错误");
                }
            }
            for (String f : PRIVACY) {
                p.put(f, Integer.valueOf(req.str(f)));
            }
        }
        Map<String, Object> out = Store.row();
        for (String f : PRIVACY) {
            out.put(f, p.get(f));
        }
        return out;
    }

    /** Whether the owner hid that section (is_select_my_ + section set 0) from who asks (null: nobody signed in); never from the owner. */
    static boolean hidden(Map<String, Object> owner, Map<String, Object> asker, String section) {
        Map<String, Object> p = Backend.db().one("privacy", "user_id", owner.get("id"));
        return p != null && Store.same(p.get("is_select_my_" + section), 0) && (asker == null || !Store.same(asker.get("id"), owner.get("id")));
    }

    /** The user's privacy record, made (everything shown) on first use. */
    private static Map<String, Object> record(Object userId) {
        Map<String, Object> p = Backend.db().one("privacy", "user_id", userId);
        if (p == null) {
            p = Backend.db().insert("privacy", Store.row("user_id", userId));
            for (String f : PRIVACY) {
                p.put(f, 1);
            }
        }
        return p;
    }

    /** sendReport (feedback): the text, and the ids of uploaded photos joined with ",". */
    private Object feedback(Req req) {
        Map<String, Object> user = req.user();
        if (req.str("body").isEmpty()) {
            throw Backend.fail("请输入反馈内容");
        }
        Backend.db().insert("feedback", Store.row("user_id", user.get("id"), "body", req.str("body"), "thumb", req.str("thumb"),
                "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return null;
    }

    /** The seed's single record of that table, without its id (app: UpdateAppBean; contact: ContactUsBean; help: HelpCenterBean). */
    private static Object text(String table) {
        Map<String, Object> t = Store.row();
        t.putAll(Backend.db().list(table).get(0));
        t.remove("id");
        return t;
    }
}
