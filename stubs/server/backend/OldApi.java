package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;

/** The older generation of screens: their endpoints on the older API host. */
class OldApi {
    private final State s;

    OldApi(Backend b) {
        s = b.state;
        b.route("/class/c_list", s.signedIn(this::classList));
        b.route("/class/cp_ject", this::recommend);
        b.route("/class/rs_count", s.signedIn(this::listenTime));
        b.route("/class/c_course", this::stages);
        b.route("/class/c_get", this::resources);
        b.route("/class/co_add", s.signedIn(this::courseCollect));
        b.route("/class/co_list", s.signedIn((r, u) -> State.answer(totalAndList(own("old_course_colls", "stu_id", u)))));
        b.route("/class/co_del", s.signedIn((r, u) -> delete(r, u, "old_course_colls", "coll_id")));
        b.route("/class/r_list", s.signedIn(this::records));
        b.route("/class/r_del", s.signedIn((r, u) -> delete(r, u, "old_records", "cord_id")));
        b.route("/course/s_list", this::subjects);
        b.route("/course/lib_type", this::chapters);
        b.route("/topic/to_list", s.signedIn(this::questions));
        b.route("/topic/t_add", s.signedIn(this::answer));
        b.route("/topic/exam_add", s.signedIn(this::examAdd));
        b.route("/topic/exam_list", s.signedIn(this::exams));
        b.route("/topic/exam_wrong", s.signedIn(this::wrong));
        b.route("/topic/c_add", s.signedIn(this::topicCollect));
        b.route("/topic/c_list", s.signedIn((r, u) -> State.answer(totalAndList(own("old_topic_colls", "stu_id", u)))));
        b.route("/topic/c_del", s.signedIn((r, u) -> delete(r, u, "old_topic_colls", "tcoll_id")));
        b.route("/login/login", this::login);
        b.route("/login/register", this::register);
        b.route("/login/forget_pass", this::forgetPass);
        b.route("/blem/r_list", this::banners);
        b.route("/blem/b_add", s.signedIn(this::ask));
        b.route("/blem/b_mlist", s.signedIn((r, u) -> blems(r, u, true)));
        b.route("/blem/b_mlistall", s.signedIn((r, u) -> blems(r, u, false)));
        b.route("/blem/f_add", s.signedIn(this::feedback));
        b.route("/order/order_list", s.signedIn(this::orders));
        b.route("/order/info", s.signedIn(this::orderInfo));
    }

    // ---- courses -------------------------------------------------------------------------------

    /** The classes the user bought (the old home's class picker). */
    private Object classList(Backend.Request r, JsonObject u) {
        return State.answer("date", totalAndList(own("old_classes", "stu_id", u)));
    }

    /** The other projects of the class's category, as recommended classes. */
    private Object recommend(Backend.Request r) {
        JsonObject project = s.find("projects", "id", r.param("cid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (project != null && p != project && is(p, "category_id", project.get("category_id"))) {
                JsonObject c = new JsonObject();
                c.add("c_name", p.get("name"));
                c.addProperty("c_price", 0);
                list.add(named("class", c));
            }
        }
        return State.answer("list", named("list", list));
    }

    /** Seconds the user has listened, over all records. */
    private Object listenTime(Backend.Request r, JsonObject u) {
        int total = 0;
        for (JsonElement e : own("old_records", "stu_id", u)) {
            total += e.getAsJsonObject().get("cord_lecture_at").getAsInt();
        }
        return State.answer(new JsonPrimitive(total));
    }

    /** The stages of one subject (s_id) of a class (c_id). */
    private Object stages(Backend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_stages", o -> is(o, "c_id", r.param("c_id")) && is(o, "k_id", r.param("s_id")))) {
            list.add(State.pick(e.getAsJsonObject(), "s_id", "s_name", "s_year"));
        }
        return State.answer("date", named("list", list));
    }

    /** The lectures of a stage, a page at a time. */
    private Object resources(Backend.Request r) {
        JsonObject stage = s.find("old_stages", "s_id", r.param("s_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_resources", o -> is(o, "r_sid", r.param("s_id")))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("s_id", row.get("r_sid"));
            if (stage != null) {
                row.add("s_year", stage.get("s_year"));
                JsonObject p = s.find("projects", "id", stage.get("c_id"));
                row.add("p_id", stage.get("c_id"));
                row.add("p_name", p == null ? null : p.get("name"));
            }
            list.add(row);
        }
        return State.answer("date", page(list, r));
    }

    private Object courseCollect(Backend.Request r, JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("coll_sid", number(r.param("sid")));
        c.addProperty("coll_name", r.param("name"));
        c.addProperty("coll_url", r.param("url"));
        return collect(u, "old_course_colls", "coll", "coll_url", r.param("url"), "该课程已收藏", c);
    }

    /** The user's listening records of a class (cid). */
    private Object records(Backend.Request r, JsonObject u) {
        return State.answer(totalAndList(filter("old_records",
                o -> is(o, "stu_id", u.get("stu_id")) && is(o, "cid", r.param("cid")))));
    }

    /** The subjects of a class (cid), for the old course and question-bank tabs. */
    private Object subjects(Backend.Request r) {
        JsonArray subjects = new JsonArray();
        for (JsonElement e : filter("subjects", o -> is(o, "s_pid", r.param("cid")))) {
            JsonObject row = new JsonObject();
            row.add("k_id", e.getAsJsonObject().get("s_id"));
            row.add("k_name", e.getAsJsonObject().get("s_name"));
            subjects.add(row);
        }
        JsonArray infos = new JsonArray();
        infos.add(named("subject", subjects));
        return State.answer("info", infos);
    }

    // ---- question bank -------------------------------------------------------------------------

    /** The chapters (n_type 2) or past papers (n_type 1) of a subject, with their question counts. */
    private Object chapters(Backend.Request r) {
        JsonArray info = new JsonArray();
        for (JsonElement e : filter("old_chapters", o -> is(o, "n_sid", r.param("s_id")) && is(o, "n_type", r.param("n_type")))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("n_type");
            row.addProperty("count", filter("old_questions", q -> is(q, "t_nid", row.get("n_id"))).size());
            info.add(row);
        }
        return State.answer("info", info);
    }

    /** A chapter's questions, each with its options and the user's answer. */
    private Object questions(Backend.Request r, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_questions", q -> is(q, "t_nid", r.param("n_id")))) {
            JsonObject q = question(e.getAsJsonObject());
            q.add("Log", filter("old_answers", a -> is(a, "tlog_uid", u.get("stu_id")) && is(a, "tlog_tid", q.get("t_id"))));
            list.add(q);
        }
        return State.answer("date", totalAndList(list));
    }

    /** Saves the user's answer to one question (tid), replacing an earlier one. */
    private Object answer(Backend.Request r, JsonObject u) {
        if (s.find("old_questions", "t_id", r.param("tid")) == null) {
            return State.answer(1, "试题不存在");
        }
        JsonArray logs = s.list("old_answers");
        JsonObject a = null;
        for (JsonElement e : filter("old_answers", o -> is(o, "tlog_uid", u.get("stu_id")) && is(o, "tlog_tid", r.param("tid")))) {
            a = e.getAsJsonObject();
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("tlog_id", s.nextId("old_answers", "tlog_id"));
            a.add("tlog_uid", u.get("stu_id"));
            a.addProperty("tlog_tid", number(r.param("tid")));
            a.addProperty("tlog_at", now());
            logs.add(a);
        }
        a.addProperty("tlog_sid", number(r.param("sid")));
        a.addProperty("tlog_cid", number(r.param("cid")));
        a.addProperty("exam_nid", number(r.param("nid")));
        a.addProperty("tlog_answer", r.param("answer"));
        a.addProperty("tlog_tf", number(r.param("tf")));
        a.addProperty("tlog_update_at", now());
        return State.answer(0, "成功");
    }

    /** Saves a finished (or left) practice: right answers and rate. */
    private Object examAdd(Backend.Request r, JsonObject u) {
        JsonObject x = new JsonObject();
        x.addProperty("exam_id", s.nextId("old_exams", "exam_id"));
        x.add("exam_uid", u.get("stu_id"));
        x.addProperty("exam_sid", number(r.param("sid")));
        x.addProperty("exam_nid", number(r.param("nid")));
        x.addProperty("exam_cid", number(r.param("cid")));
        x.addProperty("exam_name", r.param("name"));
        x.addProperty("exam_total", number(r.param("total")));
        x.addProperty("exam_rate", number(r.param("rate")));
        x.addProperty("exam_state", number(r.param("state")));
        x.addProperty("exam_at", now());
        x.addProperty("exam_update_at", now());
        s.list("old_exams").add(x);
        return State.answer(0, "保存成功");
    }

    /** The user's practice records of a class (cid), newest first. */
    private Object exams(Backend.Request r, JsonObject u) {
        JsonArray mine = filter("old_exams", o -> is(o, "exam_uid", u.get("stu_id")) && is(o, "exam_cid", r.param("cid")));
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            list.add(mine.get(i));
        }
        return State.answer(totalAndList(list));
    }

    /** The user's answers of a chapter that were right (tf 1) or wrong (tf 0), with their questions. */
    private Object wrong(Backend.Request r, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_answers", a -> is(a, "tlog_uid", u.get("stu_id")) && is(a, "tlog_sid", r.param("sid"))
                && is(a, "exam_nid", r.param("nid")) && is(a, "tlog_tf", r.param("tf")))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject q = question(s.find("old_questions", "t_id", row.get("tlog_tid")));
            row.add("Text", q.remove("Text"));
            JsonArray topic = new JsonArray();
            topic.add(q);
            row.add("Topic", topic);
            list.add(row);
        }
        return State.answer(totalAndList(list));
    }

    private Object topicCollect(Backend.Request r, JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("tcoll_sid", number(r.param("sid")));
        c.addProperty("tcoll_nid", number(r.param("nid")));
        c.addProperty("tcoll_cid", number(r.param("cid")));
        c.addProperty("tcoll_name", r.param("name"));
        c.addProperty("tcoll_tname", r.param("tname"));
        return collect(u, "old_topic_colls", "tcoll", "tcoll_nid", r.param("nid"), "已经收藏过了", c);
    }

    // ---- account -------------------------------------------------------------------------------

    /** phone + pass (MD5): a token, as LoginBean data. */
    private Object login(Backend.Request r) {
        JsonObject u = s.find("users", "stu_phone", r.param("phone"));
        if (u == null) {
            return State.answer(1, "该账号未注册，请先注册");
        }
        if (!State.passMd5(u).equals(r.param("pass"))) {
            return State.answer(1, "账号或密码错误");
        }
        JsonObject o = State.answer(0, "登录成功");
        o.add("data", named("token", new JsonPrimitive(s.issueToken(u))));
        return o;
    }

    /** A new non-student account for phone, with the code sent by login/sms and a first project. */
    private Object register(Backend.Request r) {
        String phone = r.param("phone");
        if (s.find("users", "stu_phone", phone) != null) {
            return State.answer(1, "该手机号已注册");
        }
        if (!s.useCode(phone, r.param("code"))) {
            return State.answer(1, "验证码错误");
        }
        JsonObject u = new JsonObject();
        u.addProperty("stu_id", s.nextId("users", "stu_id"));
        u.addProperty("stu_phone", phone);
        u.addProperty("pass_md5", r.param("pass"));
        u.addProperty("stu_name", "");
        u.addProperty("stu_email", "");
        u.addProperty("stu_file", "");
        u.addProperty("is_stu", 2);
        u.addProperty("is_select", 2);
        u.addProperty("is_help", 0);
        u.addProperty("fagliv", 0);
        u.addProperty("count_order", 0);
        u.addProperty("like_pid", r.param("pid"));
        u.addProperty("education", number(r.param("education")));
        s.list("users").add(u);
        return State.answer(0, "注册成功");
    }

    /** A new password (MD5) for phone, with the code sent by login/sms. */
    private Object forgetPass(Backend.Request r) {
        JsonObject u = s.find("users", "stu_phone", r.param("phone"));
        if (u == null) {
            return State.answer(1, "该账号未注册，请先注册");
        }
        if (!s.useCode(r.param("phone"), r.param("code"))) {
            return State.answer(1, "验证码错误");
        }
        String pass = r.param("pass");
        if (pass == null || pass.isEmpty() || pass.equals(State.md5(""))) {
            return State.answer(1, "请输入密码");
        }
        u.remove("password");
        u.addProperty("pass_md5", pass);
        return State.answer(0, "修改成功");
    }

    // ---- mine ----------------------------------------------------------------------------------

    /** The banner pictures of a class (cid). */
    private Object banners(Backend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_banners", o -> is(o, "cid", r.param("cid")))) {
            list.add(named("rot", State.pick(e.getAsJsonObject(), "rot_file")));
        }
        return State.answer("list", named("list", list));
    }

    /** A question to the teachers: title, type, description and an uploaded picture. */
    private Object ask(Backend.Request r, JsonObject u) {
        if (blank(r.param("title"))) {
            return State.answer(1, "标题不能为空");
        }
        if (blank(r.param("descs"))) {
            return State.answer(1, "内容不能为空");
        }
        JsonObject q = new JsonObject();
        q.addProperty("blem_id", s.nextId("old_blems", "blem_id"));
        q.add("blem_uid", u.get("stu_id"));
        q.addProperty("blem_title", r.param("title"));
        q.addProperty("blem_title_stye", r.param("title_stye"));
        q.addProperty("blem_descs", r.param("descs"));
        q.addProperty("blem_file", r.params.getOrDefault("file", ""));
        q.addProperty("blem_at", now());
        s.list("old_blems").add(q);
        return State.answer(0, "提问成功");
    }

    /** The user's own questions (mine) or everybody's, newest first, a page at a time. */
    private Object blems(Backend.Request r, JsonObject u, boolean mine) {
        JsonArray all = mine ? own("old_blems", "blem_uid", u) : s.list("old_blems");
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            list.add(named("blem", all.get(i)));
        }
        return State.answer(page(list, r));
    }

    private Object feedback(Backend.Request r, JsonObject u) {
        if (blank(r.param("title"))) {
            return State.answer(1, "请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", s.nextId("old_feedbacks", "id"));
        f.add("stu_id", u.get("stu_id"));
        f.addProperty("ftype", r.param("ftype"));
        f.addProperty("title", r.param("title"));
        f.addProperty("descs", r.param("descs"));
        f.addProperty("at", now());
        s.list("old_feedbacks").add(f);
        return State.answer(0, "提交成功");
    }

    /** The user's paid (state 1) or unpaid (state 0) orders, a page at a time. */
    private Object orders(Backend.Request r, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_orders", o -> is(o, "stu_id", u.get("stu_id")) && is(o, "state", r.param("state")))) {
            list.add(State.pick(e.getAsJsonObject(), "ord_id", "ord_bill_no", "ord_real_price", "ord_at"));
        }
        return State.answer("date", page(list, r));
    }

    /** What one of the user's orders holds: classes, certificates, schools, sign-ups. */
    private Object orderInfo(Backend.Request r, JsonObject u) {
        JsonObject order = null;
        for (JsonElement e : filter("old_orders", o -> is(o, "stu_id", u.get("stu_id")) && is(o, "ord_id", r.param("order_id")))) {
            order = e.getAsJsonObject();
        }
        if (order == null) {
            return State.answer(1, "订单不存在");
        }
        return State.answer("info", State.pick(order, "cla", "cer", "sch", "sig"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Deletes the user's element of a list by its id (param "id"). */
    private Object delete(Backend.Request r, JsonObject u, String list, String idField) {
        JsonArray all = s.list(list);
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (is(o, idField, r.param("id")) && is(o, "stu_id", u.get("stu_id"))) {
                all.remove(i);
                return State.answer(0, "删除成功");
            }
        }
        return State.answer(1, "记录不存在");
    }

    /**
     * Adds an entry (prefix_id, stu_id, the fields, prefix_at) to the user's collection in list,
     * unless one there has the same value in field.
     */
    private Object collect(JsonObject u, String list, String prefix, String field, String value, String already, JsonObject fields) {
        if (filter(list, o -> is(o, "stu_id", u.get("stu_id")) && is(o, field, value)).size() > 0) {
            return State.answer(1, already);
        }
        JsonObject c = new JsonObject();
        c.addProperty(prefix + "_id", s.nextId(list, prefix + "_id"));
        c.add("stu_id", u.get("stu_id"));
        fields.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        c.addProperty(prefix + "_at", now());
        s.list(list).add(c);
        return State.answer(0, "收藏成功");
    }

    /** The user's elements of a list (field: the user's id). */
    private JsonArray own(String list, String field, JsonObject u) {
        return filter(list, o -> is(o, field, u.get("stu_id")));
    }

    /** A question as the app reads it: options as Text rows (A, B, ...). */
    private static JsonObject question(JsonObject q) {
        JsonObject out = q.deepCopy();
        JsonArray options = (JsonArray) out.remove("options");
        JsonArray text = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", q.get("t_id").getAsInt() * 10 + i);
            t.add("t_id", q.get("t_id"));
            t.add("t_ques", options.get(i));
            t.addProperty("t_selec", String.valueOf((char) ('A' + i)));
            text.add(t);
        }
        out.add("Text", text);
        return out;
    }

    private JsonArray filter(String name, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(name)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Whether a field holds the value, compared as text. */
    private static boolean is(JsonObject o, String field, Object value) {
        if (value == null || !o.has(field) || o.get(field).isJsonNull()) {
            return false;
        }
        String v = value instanceof JsonElement ? ((JsonElement) value).getAsString() : value.toString();
        return o.get(field).getAsString().equals(v);
    }

    private static JsonObject totalAndList(JsonArray list) {
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("list", list);
        return d;
    }

    /** An object of one member. */
    private static JsonObject named(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    /** One page of a list (params page from 1, count). */
    private static JsonObject page(JsonArray all, Backend.Request r) {
        int page = Math.max(1, number(r.param("page")));
        int count = r.param("count") == null ? 15 : Math.max(1, number(r.param("count")));
        return State.page(all, page, count);
    }

    private static int number(String v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
