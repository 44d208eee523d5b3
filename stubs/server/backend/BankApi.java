package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Question bank: dashboard, projects and subjects, chapters, papers, exercises, wrong questions, favourites, records, teachers.
 * Papers and chapters are bank_papers (n_type 1 past, 2 chapter, 3 mock; qtypes = questions per type); a student's
 * latest answer to a question is in bank_answers (right 0 = in the wrong book), collected questions in bank_favourites,
 * exercises in bank_examlogs (done 0 = the one to continue). The exercise page (not rebuilt) is what fills these.
 */
class BankApi {
    private final State state;

    BankApi(Backend b) {
        state = b.state;
        b.route("/newtopic/t_first", student(this::first));
        b.route("/newtopic/t_list", state.signedIn(this::list));
        b.route("/newtopic/h_study", student(this::study));
        b.route("/newtopic/t_do_continue", student(this::doContinue));
        b.route("/newtopic/t_s_typeReList", student(this::chapterTypes));
        b.route("/newtopic/t_type_num", student(this::typeNum));
        b.route("/newtopic/t_elist", student((req, u) -> questionBook(req, u, "bank_answers")));
        b.route("/newtopic/t_clist", student((req, u) -> questionBook(req, u, "bank_favourites")));
        b.route("/newtopic/t_subject_list", student(this::collectedSubjects));
        b.route("/newtopic/t_examlog", student(this::examLog));
        b.route("/newtopic/t_examlog_ex", student(this::examChart));
        b.route("/blem/t_list", student(this::teachers));
    }

    /** A handler of the student's requests; without a session a plain error (only t_list's bean reads error_code and logs out). */
    private Function<Backend.Request, Object> student(BiFunction<Backend.Request, JsonObject, Object> handler) {
        return state.signedIn(() -> State.answer(1, "登录已过期，请重新登录"), handler);
    }

    /** The student's projects with their subjects; fist_topic 0 until the first exercise (the app then shows its risk notice). */
    private Object first(Backend.Request req, JsonObject u) {
        JsonArray projects = new JsonArray();
        for (int pid : state.enrolled(u)) {
            projects.add(state.projectWithSubjects(pid));
        }
        JsonObject data = new JsonObject();
        data.addProperty("fist_topic", mine("bank_examlogs", u).isEmpty() ? 0 : 1);
        data.add("tproj_list", projects);
        return State.answer(data);
    }

    /** Chapters (type_id 2), past papers (1) or mock papers (3) of a subject, a page at a time. */
    private Object list(Backend.Request req, JsonObject u) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : state.where("bank_papers", "n_sid", req.param("sid"))) {
            if (p.get("n_type").getAsString().equals(req.param("type_id"))) {
                papers.add(p);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject paper : onePage(req, papers)) {
            JsonObject p = paper.deepCopy();
            p.remove("qtypes");
            p.addProperty("t_sum", questions(paper));
            int owndo = 0;
            for (JsonObject log : mine("bank_examlogs", u)) {
                owndo += log.get("n_id").getAsInt() == p.get("n_id").getAsInt() ? 1 : 0;
            }
            p.addProperty("owndo", owndo);
            rows.add(p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", papers.size());
        data.add("tp_list", rows);
        return State.answer(data);
    }

    /** Questions of the subject, how many the student has answered and how many of those are wrong. */
    private Object study(Backend.Request req, JsonObject u) {
        int all = 0;
        for (JsonObject p : state.where("bank_papers", "n_sid", req.param("sid"))) {
            all += questions(p);
        }
        int done = 0;
        int wrong = 0;
        for (JsonObject a : inSubject(mine("bank_answers", u), req.param("sid"))) {
            done++;
            wrong += a.get("right").getAsInt() == 0 ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("all", all);
        data.addProperty("do", done);
        data.addProperty("err", wrong);
        return State.answer(data);
    }

    /**
     * The latest unfinished exercise of the subject, as the JSON text the app hands back to the page
     * (type 1 = a chapter, which reopens the chapter screen; 0 = a paper); empty content when there is none.
     */
    private Object doContinue(Backend.Request req, JsonObject u) {
        JsonObject last = null;
        for (JsonObject log : inSubject(mine("bank_examlogs", u), req.param("s_id"))) {
            if (log.get("done").getAsInt() == 0 && (last == null || log.get("at").getAsInt() > last.get("at").getAsInt())) {
                last = log;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", "");
        data.addProperty("type", 0);
        if (last != null) {
            JsonObject p = state.find("bank_papers", "n_id", last.get("n_id").getAsInt());
            JsonObject content = new JsonObject();
            content.addProperty("tq_id", p.get("n_id").getAsInt());
            content.addProperty("is_do", 1);
            content.addProperty("name", p.get("n_name").getAsString());
            content.addProperty("s_type", last.get("s_type").getAsString());
            content.addProperty("t_dotype", 1);
            content.addProperty("type", p.get("n_type").getAsInt());
            data.addProperty("content", content.toString());
            data.addProperty("type", p.get("n_type").getAsInt() == 2 ? 1 : 0);
        }
        return State.answer(data);
    }

    /** The question types a chapter holds. */
    private Object chapterTypes(Backend.Request req, JsonObject u) {
        JsonObject p = state.find("bank_papers", "n_id", req.param("n_id"));
        if (p == null) {
            return State.answer(1, "章节不存在");
        }
        JsonArray types = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("qtypes")) {
            JsonObject type = state.find("bank_qtypes", "id", t.getAsJsonObject().get("id").getAsInt());
            types.add(type.deepCopy());
        }
        return State.answer(types);
    }

    /** How many questions of each type a paper has. */
    private Object typeNum(Backend.Request req, JsonObject u) {
        JsonObject p = state.find("bank_papers", "n_id", req.param("n_id"));
        if (p == null) {
            return State.answer(1, "试卷不存在");
        }
        JsonArray types = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("qtypes")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", state.find("bank_qtypes", "id", t.getAsJsonObject().get("id").getAsInt()).get("name").getAsString());
            o.addProperty("num", t.getAsJsonObject().get("num").getAsInt());
            types.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("tq_type_list", types);
        return State.answer(data);
    }

    /**
     * The wrong-question book (bank_answers with right 0) or the favourites (bank_favourites) of a subject:
     * how many are in past and mock papers, and the chapters that hold some.
     */
    private Object questionBook(Backend.Request req, JsonObject u, String list) {
        int past = 0;
        int mock = 0;
        Map<Integer, Integer> chapters = new LinkedHashMap<>();
        for (JsonObject q : inSubject(mine(list, u), req.param("sid"))) {
            if (q.has("right") && q.get("right").getAsInt() != 0) {
                continue;
            }
            JsonObject p = state.find("bank_papers", "n_id", q.get("n_id").getAsInt());
            int type = p.get("n_type").getAsInt();
            past += type == 1 ? 1 : 0;
            mock += type == 3 ? 1 : 0;
            if (type == 2) {
                chapters.merge(p.get("n_id").getAsInt(), 1, Integer::sum);
            }
        }
        JsonArray sq = new JsonArray();
        for (Map.Entry<Integer, Integer> e : chapters.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("sq_id", e.getKey());
            o.addProperty("name", state.find("bank_papers", "n_id", e.getKey()).get("n_name").getAsString());
            o.addProperty("total", e.getValue());
            sq.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("o_total", past);
        data.addProperty("th_total", mock);
        data.add("sq_list", sq);
        return State.answer(data);
    }

    /** The subjects of the student's projects that hold collected questions. */
    private Object collectedSubjects(Backend.Request req, JsonObject u) {
        JsonArray subjects = new JsonArray();
        for (int pid : state.enrolled(u)) {
            for (JsonObject s : state.where("subjects", "s_pid", pid)) {
                if (!inSubject(mine("bank_favourites", u), s.get("s_id").getAsString()).isEmpty()) {
                    subjects.add(s.deepCopy());
                }
            }
        }
        return State.answer(subjects);
    }

    /** Finished exercises of a subject, newest first, optionally of one kind (type_id 1, 2, 3; 0 = all). */
    private Object examLog(Backend.Request req, JsonObject u) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : inSubject(mine("bank_examlogs", u), req.param("sid"))) {
            if (log.get("done").getAsInt() == 1 && ofKind(log, req.param("type_id"))) {
                logs.add(log);
            }
        }
        logs.sort((a, b) -> b.get("at").getAsInt() - a.get("at").getAsInt());
        JsonArray rows = new JsonArray();
        for (JsonObject log : onePage(req, logs)) {
            JsonObject p = paper(log);
            JsonObject o = new JsonObject();
            o.addProperty("id", log.get("id").getAsInt());
            o.addProperty("type_id", p.get("n_type").getAsInt());
            o.addProperty("sname", p.get("n_name").getAsString());
            o.addProperty("at", log.get("at").getAsInt());
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", logs.size());
        data.add("t_tnlog_list", rows);
        return State.answer(data);
    }

    /**
     * Questions answered in the whole days, weeks or months from b_at's through e_at's, summed by day ("yyyy-MM-dd",
     * data_type 1), by week of the year ("yyyy-w", weeks from Monday, 2) or by month ("yyyy-M", 3), oldest first.
     */
    private Object examChart(Backend.Request req, JsonObject u) {
        String by = req.param("data_type");
        long from = periodStart(Long.parseLong(req.param("b_at")), by, 0);
        long to = periodStart(Long.parseLong(req.param("e_at")), by, 1);
        List<JsonObject> logs = inSubject(mine("bank_examlogs", u), req.param("sid"));
        logs.sort((a, b) -> a.get("at").getAsInt() - b.get("at").getAsInt());
        Map<String, Integer> buckets = new LinkedHashMap<>();
        for (JsonObject log : logs) {
            long at = log.get("at").getAsLong();
            if (at < from || at >= to || !ofKind(log, req.param("t_type"))) {
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.setMinimalDaysInFirstWeek(4);
            c.setTimeInMillis(at * 1000);
            String key = "1".equals(by) ? String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
                    : "2".equals(by) ? c.get(Calendar.YEAR) + "-" + c.get(Calendar.WEEK_OF_YEAR)
                    : c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1);
            buckets.merge(key, log.get("num").getAsInt(), Integer::sum);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : buckets.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("num", e.getValue());
            o.addProperty("update_at", e.getKey());
            data.add(o);
        }
        return State.answer(data);
    }

    /** The start of the day, week (from Monday) or month (data_type 1, 2, 3) that holds at, moved on by that many of them. */
    private static long periodStart(long at, String by, int ahead) {
        ZonedDateTime d = Instant.ofEpochSecond(at).atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);
        d = "1".equals(by) ? d.plusDays(ahead) : "2".equals(by) ? d.with(DayOfWeek.MONDAY).plusWeeks(ahead) : d.withDayOfMonth(1).plusMonths(ahead);
        return d.toEpochSecond();
    }

    /** The teachers of the student's projects. */
    private Object teachers(Backend.Request req, JsonObject u) {
        JsonArray list = new JsonArray();
        for (int pid : state.enrolled(u)) {
            for (JsonObject t : state.where("bank_teachers", "p_id", pid)) {
                list.add(t.deepCopy());
            }
        }
        return State.answer("list", list);
    }

    private List<JsonObject> mine(String list, JsonObject u) {
        return state.where(list, "stu_id", u.get("stu_id").getAsInt());
    }

    /** The page ("page" from 1, "pnum" a page, 15 unless given) of a list. */
    private static <T> List<T> onePage(Backend.Request req, List<T> all) {
        int pnum = Integer.parseInt(req.params.getOrDefault("pnum", "15"));
        return State.slice(all, Integer.parseInt(req.params.getOrDefault("page", "1")), pnum);
    }

    /** The rows (answers, favourites, logs: each names a paper by n_id) whose paper belongs to the subject. */
    private List<JsonObject> inSubject(List<JsonObject> rows, String sid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : rows) {
            if (paper(r).get("n_sid").getAsString().equals(sid)) {
                found.add(r);
            }
        }
        return found;
    }

    private JsonObject paper(JsonObject row) {
        return state.find("bank_papers", "n_id", row.get("n_id").getAsInt());
    }

    /** Whether a log is of the kind asked for: 1 past paper, 2 chapter, 3 mock paper; 0 = any. */
    private boolean ofKind(JsonObject log, String kind) {
        return kind == null || "0".equals(kind) || paper(log).get("n_type").getAsString().equals(kind);
    }

    private static int questions(JsonObject paper) {
        int n = 0;
        for (JsonElement t : paper.getAsJsonArray("qtypes")) {
            n += t.getAsJsonObject().get("num").getAsInt();
        }
        return n;
    }
}
