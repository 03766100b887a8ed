/*
 * Part of the backend stand-in (see Backend): the message relay behind the IM stand-in (no envelope).
 * im/join (user, group); im/send (from, group or to, text) → {"seq"}; GET im/poll?user&since → the messages
 * after since for that user: those of groups the user joined, not the user's own, and those sent to the user, and
 * "last", the latest seq (lower than since after a reset of the store).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ImRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("im/join", this::join);
        Backend.on("im/send", this::send);
        Backend.on("im/poll", this::poll);
    }

    private Object join(Req req) {
        if (!joined(req.str("user"), req.str("group"))) {
            Backend.db().insert("im_member", Store.row("user", req.str("user"), "group", req.str("group")));
        }
        return Backend.raw(Store.row("code", 1));
    }

    private Object send(Req req) {
        Map<String, Object> m = Backend.db().insert("im_message", Store.row("from", req.str("from"),
                "group", nullIfEmpty(req.str("group")), "to", nullIfEmpty(req.str("to")), "text", req.str("text")));
        return Backend.raw(Store.row("seq", m.get("id")));
    }

    private Object poll(Req req) {
        String user = req.str("user");
        int since = req.num("since", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Backend.db().list("im_message")) {
            boolean mine = m.get("group") != null ? joined(user, m.get("group")) && !user.equals(m.get("from")) : user.equals(m.get("to"));
            if ((int) m.get("id") > since && mine) {
                out.add(Store.row("seq", m.get("id"), "from", m.get("from"), "group", m.get("group"), "text", m.get("text")));
            }
        }
        List<Map<String, Object>> all = Backend.db().list("im_message");
        return Backend.raw(Store.row("messages", out, "last", all.isEmpty() ? 0 : all.get(all.size() - 1).get("id")));
    }

    private static boolean joined(String user, Object group) {
        for (Map<String, Object> r : Backend.db().find("im_member", "user", user)) {
            if (Store.same(r.get("group"), group)) {
                return true;
            }
        }
        return false;
    }

    private static String nullIfEmpty(String s) {
        return s.isEmpty() ? null : s;
    }
}
