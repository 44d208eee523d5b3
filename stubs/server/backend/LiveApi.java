package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Live classes: schedule and reminders, playback by time and by course, open classes and replays.
 * Seed: live_courses (cid, project p_id, subject s_id, kname, s_year, teacher, public 1 = open class),
 * their lives, and live_orders (reminders: stu_id, live_id). A live class has its start ("start",
 * minutes from now) and length ("minutes"); its state is worked out when asked: 1 not started,
 * 0 live, then 3 with a replay id (live_revideo_id) or 2 while the replay is made.
 */
class LiveApi {
    private final Backend b;

    LiveApi(Backend b) {
        this.b = b;
        b.route("/newclass/live_not", b.state.signedIn(State::notSignedIn, (req, u) -> classes(req, u, true)));
        b.route("/newclass/to_order", b.state.signedIn(State::notSignedIn, this::reserve));
        b.route("/newclass/playback", b.state.signedIn(State::notSignedIn, (req, u) -> classes(req, u, false)));
        b.route("/newclass/curr_back", b.state.signedIn(State::notSignedIn, this::playbackCourses));
        b.route("/newclass/open_class", b.state.signedIn(State::notSignedIn, (req, u) -> openClasses(req, u, true)));
        b.route("/newclass/review", b.state.signedIn(State::notSignedIn, (req, u) -> openClasses(req, u, false)));
        b.route("/newclass/review_s", b.state.signedIn(State::notSignedIn, this::courseReplays));
    }

    private State s() {
        return b.state;
    }

    /** The student's coming and running live classes soonest first, or (upcoming false) ended ones latest first (NewLiveStreamBean). */
    private Object classes(Backend.Request req, JsonObject u, boolean upcoming) {
        return page(req, lives(s(), u, courses(0, s().enrolled(u)), upcoming), upcoming);
    }

    /** Reserves a reminder for a coming live class (RegistBean). */
    private Object reserve(Backend.Request req, JsonObject u) {
        JsonObject live = s().find("lives", "live_id", req.param("id"));
        if (live == null) {
            return State.answer(1, "该直播不存在");
        }
        if (state(live) != 1) {
            return State.answer(1, "该直播已开始，不能预约");
        }
        int stuId = u.get("stu_id").getAsInt();
        if (reserved(s(), stuId, live.get("live_id").getAsInt())) {
            return State.answer(1, "您已预约过该直播");
        }
        JsonObject order = new JsonObject();
        order.addProperty("stu_id", stuId);
        order.addProperty("live_id", live.get("live_id").getAsInt());
        s().list("live_orders").add(order);
        return State.answer(0, "预约成功");
    }

    /** The student's live courses by subject, each with its number of ended classes (NewPlaybackCourseBean). */
    private Object playbackCourses(Backend.Request req, JsonObject u) {
        Predicate<JsonObject> bought = courses(0, s().enrolled(u));
        JsonArray data = new JsonArray();
        for (JsonElement se : s().list("subjects")) {
            JsonObject subject = se.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement ce : s().list("live_courses")) {
                JsonObject c = ce.getAsJsonObject();
                if (bought.test(c) && c.get("s_id").equals(subject.get("s_id"))) {
                    JsonObject item = State.pick(c, "cid", "kname", "s_year", "teacher", "course_url");
                    item.addProperty("cscount", lives(s(), u, x -> x == c, false).size());
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("kname", subject.get("s_name"));
                group.add("citems", items);
                data.add(group);
            }
        }
        return State.answer(data);
    }

    /** Open classes of the projects in "pid" that are coming or live, or (upcoming false) ended (NewLiveStreamBean). */
    private Object openClasses(Backend.Request req, JsonObject u, boolean upcoming) {
        return page(req, lives(s(), u, courses(1, ids(req.param("pid"))), upcoming), !"2".equals(req.param("rule")));
    }

    /** The ended classes of one live course "s_id" (OpenBackBean). */
    private Object courseReplays(Backend.Request req, JsonObject u) {
        JsonObject data = new JsonObject();
        data.add("list", replays(s(), u, req.param("s_id"), !"2".equals(req.param("rule"))));
        return State.answer(data);
    }

    /**
     * The ended classes of a live course, in the fields of both lesson beans (live_* of
     * LiveCourseBean/OpenBackBean, play_* and live_status of NewCourseTabBean), for newclass/new_class
     * with typ 2 as well; is_coll from the course area's lesson_colls.
     */
    static JsonArray replays(State st, JsonObject user, String courseId, boolean ascending) {
        List<JsonObject> list = lives(st, user, c -> c.get("cid").getAsString().equals(courseId), false);
        sort(list, ascending);
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            o.add("play_id", o.get("live_id"));
            o.add("play_sid", o.get("live_s_id"));
            o.add("play_pid", o.get("live_pid"));
            o.add("play_name", o.get("live_courseware"));
            o.add("play_instructor", o.get("live_instructor"));
            o.add("play_duration", o.get("live_duration"));
            o.add("play_replay_id", o.get("live_revideo_id"));
            o.add("s_year", o.get("years"));
            o.add("live_status", o.get("live_states"));
            o.addProperty("is_coll", 0);
            for (JsonElement e : st.list("lesson_colls")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("coll_uid").getAsInt() == user.get("stu_id").getAsInt() && c.get("type").getAsInt() == 2
                        && c.get("coll_sid").getAsInt() == o.get("live_id").getAsInt()) {
                    o.addProperty("is_coll", 1);
                }
            }
            out.add(o);
        }
        return out;
    }

    /** The coming and live classes of a live course, soonest first (newclass/live_notice). */
    static JsonArray coming(State st, JsonObject user, String courseId) {
        List<JsonObject> list = lives(st, user, c -> c.get("cid").getAsString().equals(courseId), true);
        sort(list, true);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /**
     * The live classes of the courses the filter takes, coming and live ones (upcoming true) or
     * ended ones, as list items for the user.
     */
    private static List<JsonObject> lives(State st, JsonObject user, Predicate<JsonObject> courses, boolean upcoming) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("lives")) {
            JsonObject live = e.getAsJsonObject();
            JsonObject c = st.find("live_courses", "cid", live.get("cid").getAsInt());
            int state = state(live);
            if (courses.test(c) && (state <= 1) == upcoming) {
                out.add(item(st, live, c, state, user));
            }
        }
        return out;
    }

    private static void sort(List<JsonObject> items, boolean ascending) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("live_lat").getAsLong()));
        if (!ascending) {
            Collections.reverse(items);
        }
    }

    /**
     * One class as the app's list item (NewLiveStreamBean.DataBean.ListBean), with the user's
     * reservation (is_msg 1, else 2) and watched position (rect, from the course area's
     * study_records of typ 2).
     */
    private static JsonObject item(State st, JsonObject live, JsonObject c, int state, JsonObject user) {
        JsonObject subject = st.find("subjects", "s_id", c.get("s_id").getAsInt());
        long lat = start(live);
        int seconds = live.get("minutes").getAsInt() * 60;
        JsonObject o = new JsonObject();
        o.add("live_id", live.get("live_id"));
        o.add("live_pid", c.get("p_id"));
        o.add("live_sid", c.get("s_id"));
        o.add("live_s_id", c.get("cid"));
        o.add("s_name", c.get("kname"));
        o.add("ss_name", subject.get("s_name"));
        o.add("years", c.get("s_year"));
        o.add("live_public", c.get("public"));
        o.add("cla_url", c.get("course_url"));
        o.addProperty("live_lat", lat);
        o.addProperty("live_eat", lat + seconds);
        o.addProperty("live_duration", seconds);
        o.addProperty("live_states", state);
        for (String k : new String[]{"live_courseware", "live_instructor", "live_clienturl", "live_revideo_id"}) {
            o.add(k, live.get(k));
        }
        int stuId = user.get("stu_id").getAsInt();
        int liveId = live.get("live_id").getAsInt();
        o.addProperty("is_msg", reserved(st, stuId, liveId) ? 1 : 2);
        for (JsonElement e : st.list("study_records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("cord_uid").getAsInt() == stuId && r.get("cord_typ").getAsInt() == 2
                    && r.get("cord_cc_id").getAsInt() == liveId) {
                o.add("rect", CourseApi.rect(r));
            }
        }
        return o;
    }

    /** Start of a class in epoch seconds: its seed offset (minutes) from now. */
    private static long start(JsonObject live) {
        // This start is now plus the seed offset on every call, so a class keeps the same state
        // however much time passes; a real schedule has fixed start times that classes run past.
        return System.currentTimeMillis() / 1000 + live.get("start").getAsLong() * 60;
    }

    private static int state(JsonObject live) {
        long now = System.currentTimeMillis() / 1000;
        long lat = start(live);
        if (now < lat) {
            return 1;
        }
        if (now <= lat + live.get("minutes").getAsInt() * 60L) {
            return 0;
        }
        return live.get("live_revideo_id").getAsString().isEmpty() ? 2 : 3;
    }

    private static boolean reserved(State st, int stuId, int liveId) {
        for (JsonElement e : st.list("live_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("stu_id").getAsInt() == stuId && o.get("live_id").getAsInt() == liveId) {
                return true;
            }
        }
        return false;
    }

    /** The live courses, open (1) or not (0), of these projects. */
    private static Predicate<JsonObject> courses(int open, Set<Integer> pids) {
        return c -> c.get("public").getAsInt() == open && pids.contains(c.get("p_id").getAsInt());
    }

    /** Project ids from a comma-joined parameter ("11,12"). */
    private static Set<Integer> ids(String joined) {
        Set<Integer> ids = new HashSet<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.valueOf(id.trim()));
                }
            }
        }
        return ids;
    }

    /** One page ("page" from 1, "count") of the items sorted by start, with the list's total. */
    private static JsonObject page(Backend.Request req, List<JsonObject> items, boolean ascending) {
        sort(items, ascending);
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        return State.answer(State.page(all, Integer.parseInt(req.param("page")), Integer.parseInt(req.param("count"))));
    }
}
