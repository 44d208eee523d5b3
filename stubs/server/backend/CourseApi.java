/*
 * Wires app course endpoints to handlers that each pass through state.signedIn, then read and
 * change the JSON lists held in State (study_records, study_tracks, study_days, lesson_colls,
 * agreements) and fields of the user object itself. The course and lesson helpers turn recorded
 * (typ 1) and live (typ 2) rows into shared field names, so the handlers treat both kinds alike;
 * live lesson lists are built by LiveApi.replays and LiveApi.coming. The enable and new_class
 * handlers first ask refusal whether the course was bought, is expired or is not open yet. A
 * watching report updates, or creates, the user's record for that type and lesson. It then adds a
 * session whose duration is the seconds gained since the last position, or the whole position when
 * playback went back. The analyse handler sums those session durations and counts study days in a
 * row, back from today or, if today is not a study day yet, from yesterday.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Courses: overview, purchased subjects, catalogues, lessons and study records, trial videos, handouts, collected courses.
 * Recorded courses (typ 1) are "courses" with their "lessons" (play_audition 1 = a trial lesson); live courses (typ 2)
 * are the live area's live_courses and lives, whose ended classes are the lessons. A course with s_end in the past is
 * expired, one with s_start in the future not open yet. Watching reports (new_record) keep the latest position of a
 * lesson in study_records and each session in study_tracks; study_days are the days the player was opened (est_add);
 * collected lessons are lesson_colls. Seed times are "ago" seconds (days_ago days) before now.
 */
class CourseApi {
    private final State state;

    CourseApi(Backend b) {
        state = b.state;
        b.route("/newclass/analyse", state.signedIn(State::notSignedIn, this::analyse));
        b.route("/newclass/est_add", state.signedIn(State::notSignedIn, this::estAdd));
        b.route("/person/c_list", state.signedIn(this::purchased));
        b.route("/person/no_help", state.signedIn(State::notSignedIn, this::noHelp));
        b.route("/newclass/c_course", state.signedIn(State::notSignedIn, this::subjectCourses));
        b.route("/newclass/enable", state.signedIn(State::notSignedIn, this::enable));
        b.route("/newclass/new_class", state.signedIn(State::notSignedIn, this::lessons));
        b.route("/newclass/audition_sid", state.signedIn(this::trials));
        b.route("/newclass/new_record", state.signedIn(State::notSignedIn, this::record));
        b.route("/newclass/record_list", state.signedIn(State::notSignedIn, (req, u) -> records(req, u, "study_records")));
        b.route("/newclass/record_orbit", state.signedIn(State::notSignedIn, (req, u) -> records(req, u, "study_tracks")));
        b.route("/newclass/new_handout", state.signedIn(State::notSignedIn, this::handouts));
        b.route("/newclass/live_notice", state.signedIn(State::notSignedIn, this::liveNotice));
        b.route("/person/co_add", state.signedIn(State::notSignedIn, this::collect));
        b.route("/person/co_del", state.signedIn(State::notSignedIn, this::uncollect));
        b.route("/person/co_list", state.signedIn(State::notSignedIn, this::collected));
        b.route("/person/coll_class_list", state.signedIn(State::notSignedIn, this::collectedCourses));
        b.route("/agreement/check_card", state.signedIn(State::notSignedIn, this::checkCard));
    }

    /** Study time in seconds (count, eo_day today) and the days studied in a row up to today (day_co). */
    private Object analyse(Backend.Request req, JsonObject u) {
        int count = 0;
        int today = 0;
        for (JsonObject t : mine("study_tracks", "cord_uid", u)) {
            count += t.get("cord_dur").getAsInt();
            if (day(at(t)).equals(LocalDate.now())) {
                today += t.get("cord_dur").getAsInt();
            }
        }
        Set<LocalDate> days = studyDays(u);
        LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int row = 0;
        while (days.contains(d)) {
            row++;
            d = d.minusDays(1);
        }
        JsonObject o = State.answer(0, "成功");
        o.addProperty("count", count);
        o.addProperty("day_co", row);
        o.addProperty("eo_day", today);
        return o;
    }

    /** Counts today as a day of study. */
    private Object estAdd(Backend.Request req, JsonObject u) {
        if (!studyDays(u).contains(LocalDate.now())) {
            JsonObject d = new JsonObject();
            d.add("stu_id", u.get("stu_id"));
            d.addProperty("day", LocalDate.now().toString());
            state.list("study_days").add(d);
        }
        return State.answer(0, "成功");
    }

    /** The projects the user bought, with their subjects. */
    private Object purchased(Backend.Request req, JsonObject u) {
        JsonArray data = new JsonArray();
        for (int pid : enrolled(u)) {
            data.add(state.projectWithSubjects(pid));
        }
        return State.answer(data);
    }

    /** The course guide was seen: it is not shown again. */
    private Object noHelp(Backend.Request req, JsonObject u) {
        u.addProperty("is_help", 1);
        return State.answer(0, "成功");
    }

    /** The courses of a bought subject (recorded and live), and in data1 the lesson of it studied last. */
    private Object subjectCourses(Backend.Request req, JsonObject u) {
        String subjectId = req.param("s_id");
        JsonObject subject = state.find("subjects", "s_id", subjectId);
        JsonArray list = new JsonArray();
        if (subject != null && enrolled(u).contains(subject.get("s_pid").getAsInt())) {
            for (JsonObject c : state.where("courses", "s_pid", subjectId)) {
                list.add(courseItem(1, c.get("s_id").getAsInt()));
            }
            for (JsonObject c : state.where("live_courses", "s_id", subjectId)) {
                if (c.get("public").getAsInt() == 0) {
                    list.add(courseItem(2, c.get("cid").getAsInt()));
                }
            }
        }
        JsonObject o = State.answer(State.page(list, 1, Math.max(1, list.size())));
        JsonArray last = new JsonArray();
        JsonObject latest = null;
        for (JsonObject r : mine("study_records", "cord_uid", u)) {
            JsonObject c = course(r.get("cord_typ").getAsInt(), r.get("cord_s_id").getAsInt());
            if (c != null && c.get("sid").getAsString().equals(subjectId) && (latest == null || at(r) > at(latest))) {
                latest = r;
            }
        }
        if (latest != null) {
            last.add(recordItem(latest));
        }
        o.add("data1", last);
        return o;
    }

    /** Whether the user may study a course: err 1 or 2 with the reason when not. */
    private Object enable(Backend.Request req, JsonObject u) {
        JsonObject refusal = refusal(u, typ(req), req.param("s_id"));
        return refusal != null ? refusal : State.answer(0, "成功");
    }

    /** A course's lessons in order (rule 2: newest first; a live course's ended classes), with the user's progress (rect) and collections. */
    private Object lessons(Backend.Request req, JsonObject u) {
        int typ = typ(req);
        String courseId = req.param("s_id");
        JsonObject refusal = refusal(u, typ, courseId);
        if (refusal != null) {
            return refusal;
        }
        boolean ascending = !"2".equals(req.param("rule"));
        JsonArray list;
        if (typ == 2) {
            list = LiveApi.replays(state, u, courseId, ascending);
        } else {
            List<JsonObject> rows = state.where("lessons", "play_sid", courseId);
            rows.sort(Comparator.comparingInt(l -> (ascending ? 1 : -1) * l.get("play_sort").getAsInt()));
            list = new JsonArray();
            JsonObject c = state.find("courses", "s_id", courseId);
            for (JsonObject l : rows) {
                JsonObject o = l.deepCopy();
                o.add("play_pid", c.get("s_pid"));
                o.add("s_year", c.get("s_year"));
                o.add("s_class_url", c.get("s_class_url"));
                o.addProperty("live_status", 3);
                list.add(o);
            }
        }
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("play_id").getAsInt();
            o.addProperty("is_coll", collection(u, typ, id) != null ? 1 : 0);
            JsonObject r = progress(u, typ, id);
            if (r != null) {
                o.add("rect", rect(r));
            }
        }
        return State.answer(State.page(list, 1, Math.max(1, list.size())));
    }

    /** The trial lessons of a project's recorded courses, course by course. */
    private Object trials(Backend.Request req, JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonObject s : state.where("subjects", "s_pid", req.param("pid"))) {
            for (JsonObject c : state.where("courses", "s_pid", s.get("s_id").getAsString())) {
                JsonObject o = courseItem(1, c.get("s_id").getAsInt());
                o.addProperty("s_typ", "1");
                JsonArray plays = new JsonArray();
                for (JsonObject l : state.where("lessons", "play_sid", c.get("s_id").getAsString())) {
                    if (l.get("play_audition").getAsInt() == 1) {
                        JsonObject p = l.deepCopy();
                        p.add("play_pid", c.get("s_pid"));
                        plays.add(p);
                    }
                }
                o.add("PlayCl", plays);
                data.add(o);
            }
        }
        return State.answer(data);
    }

    /** The player's report of how far a lesson was watched: the lesson's latest position and one session more. */
    private Object record(Backend.Request req, JsonObject u) {
        int typ = typ(req);
        int lessonId = Integer.parseInt(req.param("cc_id"));
        JsonObject lesson = lesson(typ, lessonId);
        if (lesson == null) {
            return State.answer(1, "课程不存在");
        }
        int lectureAt = Integer.parseInt(req.param("lecture_at"));
        JsonObject r = progress(u, typ, lessonId);
        int before = r == null ? 0 : r.get("cord_lecture_at").getAsInt();
        if (r == null) {
            r = new JsonObject();
            r.addProperty("cord_id", state.nextId("study_records", "cord_id"));
            r.add("cord_uid", u.get("stu_id"));
            r.addProperty("cord_typ", typ);
            r.addProperty("cord_cc_id", lessonId);
            r.add("cord_s_id", lesson.get("course"));
            state.list("study_records").add(r);
        }
        r.addProperty("cord_lecture_at", lectureAt);
        r.addProperty("cord_total_at", Integer.parseInt(req.param("total_at")));
        r.remove("ago");
        r.addProperty("cord_at", now());
        JsonObject t = r.deepCopy();
        t.addProperty("cord_id", state.nextId("study_tracks", "cord_id"));
        t.addProperty("cord_dur", lectureAt >= before ? lectureAt - before : lectureAt);
        state.list("study_tracks").add(t);
        return State.answer(0, "成功");
    }

    /** The study history (one row a lesson) or track (one row a session), newest first, a page at a time. */
    private Object records(Backend.Request req, JsonObject u, String name) {
        List<JsonObject> rows = mine(name, "cord_uid", u);
        rows.sort(Comparator.comparingLong(r -> -at(r)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            list.add(recordItem(r));
        }
        return State.answer(State.page(list, intParam(req, "page", 1), intParam(req, "count", 10)));
    }

    /** A live course's (s_id) coming and live classes, soonest first. */
    private Object liveNotice(Backend.Request req, JsonObject u) {
        JsonArray list = LiveApi.coming(state, u, req.param("s_id"));
        return State.answer(State.page(list, 1, Math.max(1, list.size())));
    }

    /** A course's handouts (sid), a page at a time. */
    private Object handouts(Backend.Request req, JsonObject u) {
        JsonObject c = state.find("courses", "s_id", req.param("sid"));
        JsonArray list = new JsonArray();
        for (JsonObject h : state.where("handouts", "r_sid", req.param("sid"))) {
            JsonObject o = h.deepCopy();
            o.addProperty("r_format", 1);
            o.addProperty("r_type", 1);
            o.add("s_id", c.get("s_id"));
            o.add("s_name", c.get("s_name"));
            o.add("s_year", c.get("s_year"));
            list.add(o);
        }
        return State.answer(State.page(list, intParam(req, "page", 1), intParam(req, "count", 15)));
    }

    /** Collects a lesson (s_id) of a course (kc_id). */
    private Object collect(Backend.Request req, JsonObject u) {
        int typ = intParam(req, "type", 1);
        int lessonId = Integer.parseInt(req.param("s_id"));
        JsonObject lesson = lesson(typ, lessonId);
        if (lesson == null) {
            return State.answer(1, "课程不存在");
        }
        if (collection(u, typ, lessonId) != null) {
            return State.answer(1, "已收藏");
        }
        JsonObject c = new JsonObject();
        c.addProperty("coll_id", state.nextId("lesson_colls", "coll_id"));
        c.add("coll_uid", u.get("stu_id"));
        c.addProperty("coll_sid", lessonId);
        c.add("kc_id", lesson.get("course"));
        c.addProperty("type", typ);
        c.addProperty("coll_at", now());
        state.list("lesson_colls").add(c);
        return State.answer(0, "收藏成功");
    }

    /** Takes the lessons given as s_id (any number of them) off the user's collection. */
    private Object uncollect(Backend.Request req, JsonObject u) {
        Set<String> ids = new HashSet<>();
        for (String pair : req.query == null ? new String[0] : req.query.split("&")) {
            if (pair.startsWith("s_id=")) {
                ids.add(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8));
            }
        }
        for (JsonObject c : mine("lesson_colls", "coll_uid", u)) {
            if (ids.contains(c.get("coll_sid").getAsString())) {
                state.list("lesson_colls").remove(c);
            }
        }
        return State.answer(0, "成功");
    }

    /** The collected lessons of one course (course_id). */
    private Object collected(Backend.Request req, JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonObject c : mine("lesson_colls", "coll_uid", u)) {
            if (c.get("kc_id").getAsString().equals(req.param("course_id"))) {
                int typ = c.get("type").getAsInt();
                JsonObject lesson = lesson(typ, c.get("coll_sid").getAsInt());
                JsonObject r = progress(u, typ, c.get("coll_sid").getAsInt());
                JsonObject o = c.deepCopy();
                o.remove("ago");
                o.addProperty("coll_at", at(c));
                o.add("coll_cid", course(typ, c.get("kc_id").getAsInt()).get("sid"));
                o.add("coll_name", lesson.get("name"));
                o.add("coll_url", lesson.get("url"));
                o.addProperty("coll_lecture_at", r == null ? 0 : r.get("cord_lecture_at").getAsInt());
                data.add(o);
            }
        }
        return State.answer(data);
    }

    /** The courses the user collected lessons of, project by project. */
    private Object collectedCourses(Backend.Request req, JsonObject u) {
        Map<Integer, JsonObject> projects = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject c : mine("lesson_colls", "coll_uid", u)) {
            int typ = c.get("type").getAsInt();
            JsonObject course = course(typ, c.get("kc_id").getAsInt());
            if (!seen.add(typ + "/" + course.get("id").getAsString())) {
                continue;
            }
            int pid = state.find("subjects", "s_id", course.get("sid").getAsInt()).get("s_pid").getAsInt();
            JsonObject p = projects.get(pid);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", pid);
                p.add("name", state.find("projects", "id", pid).get("name"));
                p.add("coll_class_list", new JsonArray());
                projects.put(pid, p);
            }
            JsonObject o = new JsonObject();
            o.add("id", course.get("id"));
            o.add("name", course.get("name"));
            o.add("year", course.get("year"));
            o.add("s_class_url", course.get("class_url"));
            p.getAsJsonArray("coll_class_list").add(o);
        }
        JsonArray data = new JsonArray();
        projects.values().forEach(data::add);
        return State.answer(data);
    }

    /** Signing a class agreement: the name and ID card number must be the student's (err 3 else, counted). */
    private Object checkCard(Backend.Request req, JsonObject u) {
        JsonObject a = null;
        for (JsonObject o : mine("agreements", "stu_id", u)) {
            if (o.get("agr_id").getAsString().equals(req.param("agr_id"))) {
                a = o;
            }
        }
        if (a == null || a.get("signed").getAsInt() == 1) {
            return State.answer(4, "无需签署");
        }
        if (a.get("name").getAsString().equals(req.param("name")) && a.get("id_card").getAsString().equalsIgnoreCase(req.param("id_card"))) {
            a.addProperty("signed", 1);
            return State.answer(0, "认证成功");
        }
        a.addProperty("agr_cou", a.get("agr_cou").getAsInt() + 1);
        return State.answer(3, "姓名与身份证号不一致");
    }

    /** Why the user may not study a course, or null: not bought, expired, or not open yet. */
    private JsonObject refusal(JsonObject u, int typ, String courseId) {
        JsonObject c = courseId == null ? null : course(typ, Integer.parseInt(courseId));
        if (c == null) {
            return State.answer(1, "课程不存在");
        }
        JsonObject subject = state.find("subjects", "s_id", c.get("sid").getAsInt());
        if (!enrolled(u).contains(subject.get("s_pid").getAsInt())) {
            return State.answer(1, "您还没有购买该课程");
        }
        JsonObject raw = typ == 2 ? null : state.find("courses", "s_id", courseId);
        if (raw != null && raw.has("s_end") && raw.get("s_end").getAsLong() < now()) {
            return State.answer(1, "课程已过期，请联系班主任续费");
        }
        if (raw != null && raw.has("s_start") && raw.get("s_start").getAsLong() > now()) {
            return State.answer(2, "课程暂未开放，敬请期待");
        }
        return null;
    }

    /** A course as a row of the subject's course list (NewClassBean / NewAuditionBean). */
    private JsonObject courseItem(int typ, int id) {
        JsonObject c = course(typ, id);
        JsonObject o = new JsonObject();
        o.add("s_id", c.get("id"));
        o.add("s_pid", c.get("sid"));
        o.add("s_name", c.get("name"));
        o.add("s_year", c.get("year"));
        o.addProperty("s_typ", typ);
        o.add("s_class_url", c.get("class_url"));
        o.addProperty("s_cover_url", "");
        o.add("tNames", c.get("teachers"));
        o.add("count", c.get("lessons"));
        o.addProperty("s_has_free", 0);
        return o;
    }

    /** A study record or session with its course and subject names (NewCourseHistoryBean, NewClassBean.Data1Bean). */
    private JsonObject recordItem(JsonObject r) {
        int typ = r.get("cord_typ").getAsInt();
        JsonObject lesson = lesson(typ, r.get("cord_cc_id").getAsInt());
        JsonObject c = course(typ, r.get("cord_s_id").getAsInt());
        JsonObject subject = state.find("subjects", "s_id", c.get("sid").getAsInt());
        JsonObject o = r.deepCopy();
        o.remove("ago");
        o.addProperty("cord_at", at(r));
        o.add("cord_sid", c.get("sid"));
        o.add("cord_cid", subject.get("s_pid"));
        o.add("cord_name", lesson.get("name"));
        o.add("cord_url", lesson.get("url"));
        o.add("cord_years", c.get("year"));
        o.add("s_id", c.get("id"));
        o.add("kc_name", c.get("name"));
        o.add("ss_id", subject.get("s_id"));
        o.add("km_name", subject.get("s_name"));
        o.add("s_name", named(c.get("id"), c.get("name")));
        o.add("ss_name", named(subject.get("s_id"), subject.get("s_name")));
        return o;
    }

    /** How far a study record's lesson was watched, as the lesson beans read it (rect). */
    static JsonArray rect(JsonObject record) {
        JsonObject at = new JsonObject();
        at.add("lecture_at", record.get("cord_lecture_at"));
        at.addProperty("total_at", record.get("cord_total_at").getAsString());
        JsonArray rect = new JsonArray();
        rect.add(at);
        return rect;
    }

    private static JsonArray named(JsonElement id, JsonElement name) {
        JsonObject o = new JsonObject();
        o.add("s_id", id);
        o.add("s_name", name);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** A recorded (typ 1) or live (typ 2) course in common names: id, sid (subject), name, year, class_url, teachers, lessons. */
    private JsonObject course(int typ, int id) {
        JsonObject o = new JsonObject();
        if (typ == 2) {
            JsonObject c = state.find("live_courses", "cid", id);
            if (c == null) {
                return null;
            }
            o.add("id", c.get("cid"));
            o.add("sid", c.get("s_id"));
            o.add("name", c.get("kname"));
            o.add("year", c.get("s_year"));
            o.add("class_url", c.get("course_url"));
            o.add("teachers", c.get("teacher"));
            o.addProperty("lessons", state.where("lives", "cid", String.valueOf(id)).size());
        } else {
            JsonObject c = state.find("courses", "s_id", id);
            if (c == null) {
                return null;
            }
            o.add("id", c.get("s_id"));
            o.add("sid", c.get("s_pid"));
            o.add("name", c.get("s_name"));
            o.add("year", c.get("s_year"));
            o.add("class_url", c.get("s_class_url"));
            o.add("teachers", c.get("tNames"));
            o.addProperty("lessons", state.where("lessons", "play_sid", String.valueOf(id)).size());
        }
        return o;
    }

    /** A recorded or live lesson in common names: name, url (video id), course. */
    private JsonObject lesson(int typ, int id) {
        JsonObject o = new JsonObject();
        if (typ == 2) {
            JsonObject l = state.find("lives", "live_id", id);
            if (l == null) {
                return null;
            }
            o.add("name", l.get("live_courseware"));
            o.add("url", l.get("live_revideo_id"));
            o.add("course", l.get("cid"));
        } else {
            JsonObject l = state.find("lessons", "play_id", id);
            if (l == null) {
                return null;
            }
            o.add("name", l.get("play_name"));
            o.add("url", l.get("play_replay_id"));
            o.add("course", l.get("play_sid"));
        }
        return o;
    }

    private JsonObject progress(JsonObject u, int typ, int lessonId) {
        for (JsonObject r : mine("study_records", "cord_uid", u)) {
            if (r.get("cord_typ").getAsInt() == typ && r.get("cord_cc_id").getAsInt() == lessonId) {
                return r;
            }
        }
        return null;
    }

    private JsonObject collection(JsonObject u, int typ, int lessonId) {
        for (JsonObject c : mine("lesson_colls", "coll_uid", u)) {
            if (c.get("type").getAsInt() == typ && c.get("coll_sid").getAsInt() == lessonId) {
                return c;
            }
        }
        return null;
    }

    /** The projects the user bought, by id. */
    private Set<Integer> enrolled(JsonObject u) {
        return new TreeSet<>(state.enrolled(u));
    }

    private Set<LocalDate> studyDays(JsonObject u) {
        Set<LocalDate> days = new HashSet<>();
        for (JsonObject d : mine("study_days", "stu_id", u)) {
            days.add(d.has("day") ? LocalDate.parse(d.get("day").getAsString()) : LocalDate.now().minusDays(d.get("days_ago").getAsInt()));
        }
        return days;
    }

    private List<JsonObject> mine(String list, String field, JsonObject u) {
        return state.where(list, field, u.get("stu_id").getAsString());
    }

    private static int typ(Backend.Request req) {
        return "2".equals(req.param("typ")) ? 2 : 1;
    }

    private static int intParam(Backend.Request req, String name, int otherwise) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** When a record was made, in epoch seconds. */
    private static long at(JsonObject o) {
        if (o.has("ago")) {
            return now() - o.get("ago").getAsLong();
        }
        return o.has("cord_at") ? o.get("cord_at").getAsLong() : o.get("coll_at").getAsLong();
    }

    private static LocalDate day(long epochSeconds) {
        return java.time.Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }
}
