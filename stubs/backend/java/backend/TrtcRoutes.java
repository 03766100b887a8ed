/*
 * Part of the backend stand-in (see Backend): who is in which TRTC room, for the TRTC stand-in (no envelope).
 * trtc/enter (room, user, video "1" when the user sends video) records the member once per room and answers
 * {"members": [{"user", "video"}]}, the room's other members; trtc/exit (room, user) takes the member out.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TrtcRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("trtc/enter", this::enter);
        Backend.on("trtc/exit", this::exit);
    }

    private Object enter(Req req) {
        exit(req);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> m : Backend.db().find("trtc_member", "room", req.str("room"))) {
            others.add(Store.row("user", m.get("user"), "video", m.get("video")));
        }
        Backend.db().insert("trtc_member", Store.row("room", req.str("room"), "user", req.str("user"), "video", "1".equals(req.str("video")) ? 1 : 0));
        return Backend.raw(Store.row("members", others));
    }

    private Object exit(Req req) {
        for (Map<String, Object> m : Backend.db().find("trtc_member", "room", req.str("room"))) {
            if (req.str("user").equals(m.get("user"))) {
                Backend.db().delete("trtc_member", m.get("id"));
            }
        }
        return Backend.raw(Store.row("code", 1));
    }
}
