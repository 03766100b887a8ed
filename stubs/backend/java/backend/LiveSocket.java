/*
 * Part of the backend stand-in (see Backend): the live-room chat WebSocket on 127.0.0.1:18081, speaking the
 * JSON frames of SendMessageUtils. join_group → join_ok (with group_count) to the room; say → send_success to
 * the sender and say to the rest of the room, the text in "message" (a gift's image in "file_url"); leave_group or
 * a closed socket → leave_ok to the rest; anchor_leave → anchor_leave to the rest. Where the room is an open live
 * room (LiveRoutes), its text lines are counted, and its anchor's is_comment (全员禁言 on or off) holds for the room:
 * every say frame carries it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

final class LiveSocket extends WebSocketServer {
    private static LiveSocket current;
    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception failed;

    private LiveSocket(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        setConnectionLostTimeout(0);
    }

    /** Starts the server in a daemon thread and waits until it listens. */
    static void open(int port) {
        LiveSocket s = new LiveSocket(port);
        current = s;
        Thread t = new Thread(s, "backend-live-socket");
        t.setDaemon(true);
        t.start();
        try {
            s.started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (s.failed != null) {
            throw new IllegalStateException("live socket: " + s.failed, s.failed);
        }
    }

    /** Closes every connection and empties the rooms (Backend.reset). */
    static void reset() {
        if (current != null) {
            synchronized (current) {
                current.rooms.clear();
            }
            for (WebSocket c : current.getConnections()) {
                c.close();
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new HashMap<String, String>());
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        JsonObject in = JsonParser.parseString(message).getAsJsonObject();
        Map<String, String> me = conn.getAttachment();
        String type = text(in, "type");
        String group = text(in, "group");
        if (text(in, "from_id") != null) {
            me.put("from_id", text(in, "from_id"));
        }
        if (text(in, "nickname") != null) {
            me.put("nickname", text(in, "nickname"));
        }
        if ("join_group".equals(type) && group != null) {
            rooms.computeIfAbsent(group, g -> new LinkedHashSet<>()).add(conn);
            send(room(group), frame("join_ok", me, group, "msg", "加入成功", "group_count", room(group).size()));
        } else if ("leave_group".equals(type) && group != null) {
            leave(conn, group);
        } else if ("anchor_leave".equals(type) && group != null) {
            send(others(conn, group), frame("anchor_leave", me, group));
        } else if ("say".equals(type) && group != null) {
            Object[] said = {"to_id", text(in, "to_id"), "msg_type", text(in, "msg_type"), "message", text(in, "content"),
                    "gift", text(in, "gift"), "file", text(in, "file"), "file_url", fileUrl(text(in, "file")),
                    "giftTitle", text(in, "giftTitle"), "is_comment", muted(group, me.get("from_id"), in)};
            send(List.of(conn), frame("send_success", me, group, said));
            send(others(conn, group), frame("say", me, group, said));
        }
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (String group : new ArrayList<>(rooms.keySet())) {
            if (rooms.get(group).contains(conn)) {
                leave(conn, group);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
        if (conn == null) {
            failed = ex;
            started.countDown();
        }
    }

    /** A gift's image (a path of the backend's files) as a URL, or null. */
    private static String fileUrl(String file) {
        return file == null || file.isEmpty() || file.startsWith("http") ? file : Backend.BASE + "files/" + file;
    }

    /** Counts a chat line of a live room and gives the room's 全员禁言 state (0 or 1), which only its anchor sets. */
    private static int muted(String group, String from, JsonObject in) {
        int flag = in.has("is_comment") ? in.get("is_comment").getAsInt() : 0;
        synchronized (Backend.LOCK) {
            Map<String, Object> room = Backend.db().get("video", group);
            if (room == null || !Store.same(room.get("type"), 4)) {
                return flag;
            }
            if (Store.same(room.get("user_id"), from)) {
                room.put("muted", flag);
            }
            if ("TIMTextElem".equals(text(in, "msg_type"))) {
                room.put("comment_count", ((Number) room.getOrDefault("comment_count", 0)).intValue() + 1);
            }
            return ((Number) room.getOrDefault("muted", 0)).intValue();
        }
    }

    private void leave(WebSocket conn, String group) {
        room(group).remove(conn);
        Map<String, String> me = conn.getAttachment();
        send(room(group), frame("leave_ok", me, group, "group_count", room(group).size()));
    }

    private Set<WebSocket> room(String group) {
        return rooms.computeIfAbsent(group, g -> new LinkedHashSet<>());
    }

    private List<WebSocket> others(WebSocket conn, String group) {
        List<WebSocket> l = new ArrayList<>(room(group));
        l.remove(conn);
        return l;
    }

    private static Map<String, Object> frame(String type, Map<String, String> from, String group, Object... more) {
        Map<String, Object> f = Store.row("type", type, "from_id", from.get("from_id"), "nickname", from.get("nickname"), "group", group);
        f.putAll(Store.row(more));
        return f;
    }

    private static void send(Iterable<WebSocket> to, Map<String, Object> frame) {
        String json = Backend.GSON.toJson(frame);
        for (WebSocket c : to) {
            if (c.isOpen()) {
                c.send(json);
            }
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
