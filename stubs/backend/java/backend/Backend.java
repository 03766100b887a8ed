/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1:18080 answering the
 * Api paths (POST, form or multipart, the {"code","msg","data"} envelope, the user-token header) from an
 * in-memory store filled from seed.json, plus the live-room chat WebSocket on 127.0.0.1:18081 (LiveSocket).
 * Started by the tests and by LaunchApp. Each area's paths live in a class named *Routes in this package,
 * found and registered at start.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Backend {
    public static final String BASE = "http://127.0.0.1:18080/";
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Object LOCK = new Object();

    /** One area of the api: registers its paths with {@link #on}. Any class named *Routes here is one. */
    public interface Routes {
        void register();
    }

    /** Answers one request: the returned value becomes the envelope's data, unless it is a {@link Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply sent as it is, without the envelope. */
    public static final class Raw {
        final byte[] body;
        final String type;

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** Thrown by a handler to answer code 0 with a message the app shows. */
    public static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer http;
    private static Store db;

    /*
     * A Robolectric sandbox loads its own copy of the test classes, this one too; every copy hands its calls to
     * the copy of the application class loader, so that one server and one store serve every sandbox.
     */
    private static final Class<?> HOME = home();

    private static Class<?> home() {
        try {
            return Class.forName(Backend.class.getName(), false, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return Backend.class;
        }
    }

    /** For a test hook: true in a sandbox's copy of a class of this package, which must hand the call on with forward. */
    static boolean away() {
        return HOME != Backend.class;
    }

    /** Calls the static method of that name and arity on the copy of the class that runs the server. */
    static Object forward(Class<?> owner, String name, Object... args) {
        try {
            Class<?> home = Class.forName(owner.getName(), true, HOME.getClassLoader());
            for (Method m : home.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                }
            }
            throw new IllegalStateException("no method " + name);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Backend() {
    }

    // ---- for tests and LaunchApp ----

    /** Starts the server (once per JVM) on 127.0.0.1:18080 and the chat WebSocket on 127.0.0.1:18081. */
    public static synchronized void start() {
        if (away()) {
            forward(Backend.class, "start");
            return;
        }
        if (http != null) {
            return;
        }
        try {
            db = Store.seeded();
            registerRoutes();
            http = bind();
            http.createContext("/", Backend::handle);
            http.start();
            LiveSocket.open(18081);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The server on 127.0.0.1:18080. While another test run on this machine (another worktree's) holds the
     * port, waits for it, at most 15 minutes, so that such runs take turns instead of failing.
     */
    private static HttpServer bind() throws IOException {
        long until = System.nanoTime() + 15L * 60 * 1_000_000_000L;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
            } catch (BindException e) {
                if (System.nanoTime() > until) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException i) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    /** Drops everything stored since the start: back to the seed data, with no one in the live rooms. */
    public static void reset() {
        if (away()) {
            forward(Backend.class, "reset");
            return;
        }
        synchronized (LOCK) {
            db = Store.seeded();
        }
        LiveSocket.reset();
    }

    /** The last SMS code issued for the phone and type ("1" register, "2" reset password, "4" change phone), or null. */
    public static String smsCode(String mobile, String type) {
        if (away()) {
            return (String) forward(Backend.class, "smsCode", mobile, type);
        }
        synchronized (LOCK) {
            for (Map<String, Object> r : db.find("sms", "mobile", mobile)) {
                if (type.equals(r.get("type"))) {
                    return String.valueOf(r.get("code"));
                }
            }
            return null;
        }
    }

    /** Registers a user as the register path does (no SMS code) and returns a token signed in as that user. */
    public static String addUser(String mobile, String password, String nickname) {
        if (away()) {
            return (String) forward(Backend.class, "addUser", mobile, password, nickname);
        }
        synchronized (LOCK) {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("mobile", mobile);
            fields.put("user_nickname", nickname);
            return issueToken(AccountRoutes.createUser(fields, password));
        }
    }

    /** A copy of the stored user record that the token signs in, or null. */
    public static Map<String, Object> user(String token) {
        if (away()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> u = (Map<String, Object>) forward(Backend.class, "user", token);
            return u;
        }
        synchronized (LOCK) {
            Map<String, Object> u = userByToken(token);
            return u == null ? null : new LinkedHashMap<>(u);
        }
    }

    /** Copies of the records of a table whose field equals the value (compared as text), for a test to check. */
    public static List<Map<String, Object>> rows(String table, String field, Object value) {
        if (away()) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> r = (List<Map<String, Object>>) forward(Backend.class, "rows", table, field, value);
            return r;
        }
        synchronized (LOCK) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : db.find(table, field, value)) {
                out.add(new LinkedHashMap<>(r));
            }
            return out;
        }
    }

    /** Sets the user's 同币 balance (user_virtual_money), e.g. "100.00". */
    public static void setBalance(int userId, String amount) {
        if (away()) {
            forward(Backend.class, "setBalance", userId, amount);
            return;
        }
        synchronized (LOCK) {
            db.get("user", userId).put("user_virtual_money", new BigDecimal(amount));
        }
    }

    /** Stores a copy of the record in the table, as a route would (a test's starting state); returns its id. */
    public static int insert(String table, Map<String, Object> record) {
        if (away()) {
            return (Integer) forward(Backend.class, "insert", table, record);
        }
        synchronized (LOCK) {
            return (Integer) db.insert(table, new LinkedHashMap<>(record)).get("id");
        }
    }

    /** Sets one field of a stored record, e.g. a course's sign_up or a section's status. */
    public static void set(String table, int id, String field, Object value) {
        if (away()) {
            forward(Backend.class, "set", table, id, field, value);
            return;
        }
        synchronized (LOCK) {
            db.get(table, id).put(field, value);
        }
    }

    /** Copies of the table's records, by id. */
    public static List<Map<String, Object>> rows(String table) {
        if (away()) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> l = (List<Map<String, Object>>) forward(Backend.class, "rows", table);
            return l;
        }
        synchronized (LOCK) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : db.list(table)) {
                out.add(new LinkedHashMap<>(r));
            }
            return out;
        }
    }

    // ---- for routes ----

    /** Registers a path (relative, e.g. "v1/5c78dbfd977cf"); a path ending in "/" takes every path below it. */
    public static void on(String path, Handler handler) {
        if (ROUTES.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** The store in use (replaced by {@link #reset}). */
    public static Store db() {
        return db;
    }

    public static Fail fail(String msg) {
        return new Fail(msg);
    }

    /** JSON without the envelope. */
    public static Raw raw(Object json) {
        return new Raw(GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Raw bytes(byte[] body, String type) {
        return new Raw(body, type);
    }

    public static void setPassword(Map<String, Object> user, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        String s = HexFormat.of().formatHex(salt);
        user.put("salt", s);
        user.put("password_hash", sha256(s + password));
    }

    public static boolean checkPassword(Map<String, Object> user, String password) {
        return user.get("salt") != null && sha256(user.get("salt") + password).equals(user.get("password_hash"));
    }

    /** Hands out a new token for the user (earlier ones stay valid). */
    public static String issueToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.insert("token", Store.row("token", token, "user_id", user.get("id")));
        return token;
    }

    public static Map<String, Object> userByToken(String token) {
        Map<String, Object> t = token == null || token.isEmpty() ? null : db.one("token", "token", token);
        return t == null ? null : db.get("user", t.get("user_id"));
    }

    public static String random6() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the server ----

    private static void registerRoutes() {
        File dir;
        try {
            dir = new File(Backend.class.getResource("").toURI());
        } catch (URISyntaxException | IllegalArgumentException e) {
            throw new IllegalStateException("backend classes must sit in a directory", e);
        }
        String[] names = dir.list((d, n) -> n.endsWith("Routes.class") && !n.contains("$"));
        for (String n : names) {
            try {
                Class<?> c = Class.forName("backend." + n.substring(0, n.length() - 6));
                if (Routes.class.isAssignableFrom(c)) {
                    ((Routes) c.getDeclaredConstructor().newInstance()).register();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Handler route(String path) {
        Handler h = ROUTES.get(path);
        if (h == null) {
            for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        Object out;
        Handler h = route(path);
        if (h == null) {
            System.err.println("backend: no route for " + ex.getRequestMethod() + " " + path);
            status = 404;
            out = envelope(0, "接口不存在", null);
        } else {
            try {
                Req req = new Req(ex, path);
                synchronized (LOCK) {
                    out = h.handle(req);
                }
                if (!(out instanceof Raw)) {
                    out = envelope(1, "操作成功", out);
                }
            } catch (Fail f) {
                out = envelope(0, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                out = envelope(0, "服务器错误: " + e, null);
            }
        }
        Raw r = out instanceof Raw ? (Raw) out : raw(out);
        if (r.body == null) {
            status = 404;
        }
        byte[] body = r.body == null ? new byte[0] : r.body;
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        ex.close();
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return Store.row("code", code, "msg", msg, "data", data);
    }
}
