package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/** The stand-in's data: the seed/*.json files loaded into memory, changed by the requests the app makes. */
public class State {
    /** One seed file an area of the app; their top-level names are merged. */
    static final String[] SEEDS = {"base", "login", "bank", "course", "live", "mine", "old"};
    private final Map<String, String> seedTexts = new LinkedHashMap<>();
    /** The seed as loaded, changed by requests; reset() loads it again. */
    public JsonObject db;
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    State() throws IOException {
        for (String name : SEEDS) {
            try (InputStream in = State.class.getResourceAsStream("/seed/" + name + ".json")) {
                if (in != null) {
                    seedTexts.put(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        reset();
    }

    public synchronized void reset() {
        db = new JsonObject();
        for (String text : seedTexts.values()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                db.add(e.getKey(), e.getValue());
            }
        }
        requests.clear();
    }

    void log(String line) {
        requests.add(line);
    }

    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first element of a list whose field equals the value (compared as text), or null. */
    public JsonObject find(String name, String field, Object value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every element of a list whose field equals the value (compared as text), in list order. */
    public List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The next free integer id of a list (one more than the largest "id" there). */
    public int nextId(String name, String field) {
        int max = 0;
        for (JsonElement e : list(name)) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** The user a token was issued to, or null. */
    public JsonObject user(String token) {
        if (token == null) {
            return null;
        }
        JsonObject t = find("tokens", "token", token);
        return t == null ? null : find("users", "stu_id", t.get("stu_id").getAsInt());
    }

    public String issueToken(JsonObject user) {
        String token = "tk" + user.get("stu_id").getAsInt() + "x" + (list("tokens").size() + 1) + Long.toHexString(System.nanoTime() & 0xffffff);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("stu_id", user.get("stu_id").getAsInt());
        list("tokens").add(t);
        return token;
    }

    /** The projects the user bought (enrolments), in the order bought. */
    public Set<Integer> enrolled(JsonObject user) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject e : where("enrolments", "stu_id", user.get("stu_id").getAsString())) {
            ids.add(e.get("p_id").getAsInt());
        }
        return ids;
    }

    /** A project (id, name, exam_at) with its subjects (subject_list), as the bank's and course's beans read it. */
    public JsonObject projectWithSubjects(int pid) {
        JsonObject o = pick(find("projects", "id", pid), "id", "name", "exam_at");
        JsonArray subjects = new JsonArray();
        for (JsonObject s : where("subjects", "s_pid", pid)) {
            subjects.add(s.deepCopy());
        }
        o.add("subject_list", subjects);
        return o;
    }

    /**
     * A handler of a signed-in user's requests: it gets the user of the request's token; a token the
     * stand-in did not issue gets the refusal (expired() where the app logs out on error_code).
     */
    public Function<Backend.Request, Object> signedIn(Supplier<JsonObject> refusal,
            BiFunction<Backend.Request, JsonObject, Object> handler) {
        return req -> {
            JsonObject u = user(req.token());
            return u == null ? refusal.get() : handler.apply(req, u);
        };
    }

    /** A handler of a signed-in user's requests that answers expired() to any other token. */
    public Function<Backend.Request, Object> signedIn(BiFunction<Backend.Request, JsonObject, Object> handler) {
        return signedIn(State::expired, handler);
    }

    /** True when the code is the one last sent to the phone (sms_codes); a code is good for one use. */
    public boolean useCode(String phone, String code) {
        JsonObject c = find("sms_codes", "phone", phone);
        if (c == null || code == null || !code.equals(c.get("code").getAsString())) {
            return false;
        }
        list("sms_codes").remove(c);
        return true;
    }

    /** The user's password as the app sends it (lower-case hex MD5): set by a reset, or made from the seed's plain one. */
    public static String passMd5(JsonObject u) {
        return u.has("pass_md5") ? u.get("pass_md5").getAsString() : md5(u.get("password").getAsString());
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new object with these fields of o. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, o.get(f));
        }
        return out;
    }

    /** The items of one page (page from 1, count a page) of a list. */
    public static <T> List<T> slice(List<T> all, int page, int count) {
        List<T> out = new ArrayList<>();
        for (int i = (page - 1) * count; i < Math.min(all.size(), page * count); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** One page of a list with the paging fields the beans carry: page, count, total, list. */
    public static JsonObject page(JsonArray all, int page, int count) {
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        JsonArray list = new JsonArray();
        slice(items, page, count).forEach(list::add);
        JsonObject d = new JsonObject();
        d.addProperty("page", page);
        d.addProperty("count", count);
        d.addProperty("total", all.size());
        d.add("list", list);
        return d;
    }

    /** The app's common answer: err 0 is success. */
    public static JsonObject answer(int err, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("err", err);
        o.addProperty("msg", msg);
        return o;
    }

    /** A success answer carrying data. */
    public static JsonObject answer(JsonElement data) {
        return answer("data", data);
    }

    /** A success answer carrying a value under the name its bean reads (data, date, list, info ...). */
    public static JsonObject answer(String name, JsonElement value) {
        JsonObject o = answer(0, "成功");
        o.add(name, value);
        return o;
    }

    /** A plain error to a request without a session, where the app's bean reads no error_code. */
    public static JsonObject notSignedIn() {
        return answer(1, "请先登录");
    }

    /** The answer to a token the stand-in did not issue: the app logs out on a negative error_code. */
    public static JsonObject expired() {
        JsonObject o = answer(1, "登录已过期，请重新登录");
        o.addProperty("error_code", -1);
        return o;
    }
}
