/*
 * Part of the backend stand-in (see Backend): the in-memory store. Tables of records (maps keyed by field
 * name), each record with an int "id" given on insert; the starting records come from seed.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, TreeMap<Integer, Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new LinkedHashMap<>();

    /** A record from key, value, key, value... */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    /** Stores the record, giving it the next id unless it has one; returns it (the stored, live record). */
    public Map<String, Object> insert(String table, Map<String, Object> r) {
        int next = nextIds.getOrDefault(table, 1);
        int id = r.get("id") == null ? next : ((Number) r.get("id")).intValue();
        r.put("id", id);
        nextIds.put(table, Math.max(next, id + 1));
        tables.computeIfAbsent(table, t -> new TreeMap<>()).put(id, r);
        return r;
    }

    /** The record with that id (an int or its text), or null. */
    public Map<String, Object> get(String table, Object id) {
        try {
            return rows(table).get(Integer.valueOf(String.valueOf(id)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean delete(String table, Object id) {
        Map<String, Object> r = get(table, id);
        return r != null && rows(table).remove(r.get("id")) != null;
    }

    /** Every record of the table, by id. */
    public List<Map<String, Object>> list(String table) {
        return new ArrayList<>(rows(table).values());
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table).values()) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The records whose field equals the value, compared as text (so 3 matches "3"). */
    public List<Map<String, Object>> find(String table, String field, Object value) {
        return where(table, r -> same(r.get(field), value));
    }

    /** The first record whose field equals the value (as text), or null. */
    public Map<String, Object> one(String table, String field, Object value) {
        List<Map<String, Object>> l = find(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * One page of the list as the app's list beans read it: total, per_page, current_page, last_page (the number
     * of pages), data. Reads the request's "page" counted from 0, as the list screens send it (0 or none: the first
     * page, 1 the second), and "limit" (none: 10).
     */
    public static Map<String, Object> page(List<?> all, Req req) {
        int limit = Math.max(1, req.num("limit", 10));
        int page = Math.max(0, req.num("page", 0));
        int from = Math.min(all.size(), page * limit);
        int last = Math.max(1, (all.size() + limit - 1) / limit);
        return row("total", all.size(), "per_page", limit, "current_page", page, "last_page", last,
                "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
    }

    private TreeMap<Integer, Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new TreeMap<>());
    }

    /** A store holding the seed: each top-level array of seed.json is a table; a "password" field is hashed. */
    static Store seeded() {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> r = (Map<String, Object>) plain(e);
                    Object pw = r.remove("password");
                    if (pw != null) {
                        Backend.setPassword(r, (String) pw);
                    }
                    s.insert(t.getKey(), r);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    /** JSON as maps, lists, Strings, Booleans, Integers (Longs) and BigDecimals (numbers with a point). */
    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), plain(x.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            String n = e.getAsString();
            if (n.contains(".") || n.contains("e") || n.contains("E")) {
                return new BigDecimal(n);
            }
            long v = Long.parseLong(n);
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        return e.getAsJsonPrimitive().isBoolean() ? (Object) e.getAsBoolean() : e.getAsString();
    }
}
