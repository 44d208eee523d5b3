package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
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

    /** The app's common answer: err 0 is success. */
    public static JsonObject answer(int err, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("err", err);
        o.addProperty("msg", msg);
        return o;
    }

    /** A success answer carrying data. */
    public static JsonObject answer(JsonElement data) {
        JsonObject o = answer(0, "成功");
        o.add("data", data);
        return o;
    }

    /** The answer to a token the stand-in did not issue: the app logs out on a negative error_code. */
    public static JsonObject expired() {
        JsonObject o = answer(1, "登录已过期，请重新登录");
        o.addProperty("error_code", -1);
        return o;
    }
}
