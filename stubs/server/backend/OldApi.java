package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Predicate;

/** The older generation of screens: their endpoints on the older API host. */
class OldApi {
    private final State s;

    OldApi(Backend b) {
        s = b.state;
        b.route("/class/c_list", this::classList);
        b.route("/class/cp_ject", this::recommend);
        b.route("/class/rs_count", this::listenTime);
        b.route("/class/c_course", this::stages);
        b.route("/class/c_get", this::resources);
        b.route("/class/co_add", this::courseCollect);
        b.route("/class/co_list", this::courseColls);
        b.route("/class/co_del", r -> delete(r, "old_course_colls", "coll_id", "stu_id"));
        b.route("/class/r_list", this::records);
        b.route("/class/r_del", r -> delete(r, "old_records", "cord_id", "stu_id"));
        b.route("/course/s_list", this::subjects);
        b.route("/course/lib_type", this::chapters);
        b.route("/topic/to_list", this::questions);
        b.route("/topic/t_add", this::answer);
        b.route("/topic/exam_add", this::examAdd);
        b.route("/topic/exam_list", this::exams);
        b.route("/topic/exam_wrong", this::wrong);
        b.route("/topic/c_add", this::topicCollect);
        b.route("/topic/c_list", this::topicColls);
        b.route("/topic/c_del", r -> delete(r, "old_topic_colls", "tcoll_id", "stu_id"));
        b.route("/login/login", this::login);
        b.route("/login/register", this::register);
        b.route("/login/forget_pass", this::forgetPass);
        b.route("/blem/r_list", this::banners);
        b.route("/blem/b_add", this::ask);
        b.route("/blem/b_mlist", r -> blems(r, true));
        b.route("/blem/b_mlistall", r -> blems(r, false));
        b.route("/blem/f_add", this::feedback);
        b.route("/order/order_list", this::orders);
        b.route("/order/info", this::orderInfo);
    }

    // ---- courses -------------------------------------------------------------------------------

    /** The classes the user bought (the old home's class picker). */
    private Object classList(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonArray list = filter("old_classes", o -> is(o, "stu_id", u.get("stu_id")));
        JsonObject date = new JsonObject();
        date.addProperty("total", list.size());
        date.add("list", list);
        JsonObject o = State.answer(0, "成功");
        o.add("date", date);
        return o;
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
                JsonObject row = new JsonObject();
                row.add("class", c);
                list.add(row);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        JsonObject o = State.answer(0, "成功");
        o.add("list", inner);
        return o;
    }

    /** Seconds the user has listened, over all records. */
    private Object listenTime(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        int total = 0;
        for (JsonElement e : filter("old_records", o -> is(o, "stu_id", u.get("stu_id")))) {
            total += e.getAsJsonObject().get("cord_lecture_at").getAsInt();
        }
        JsonObject o = State.answer(0, "成功");
        o.addProperty("data", total);
        return o;
    }

    /** The stages of one subject (s_id) of a class (c_id). */
    private Object stages(Backend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_stages", o -> is(o, "c_id", r.param("c_id")) && is(o, "k_id", r.param("s_id")))) {
            JsonObject st = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("s_id", st.get("s_id"));
            row.add("s_name", st.get("s_name"));
            row.add("s_year", st.get("s_year"));
            list.add(row);
        }
        JsonObject date = new JsonObject();
        date.add("list", list);
        JsonObject o = State.answer(0, "成功");
        o.add("date", date);
        return o;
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
        JsonObject o = State.answer(0, "成功");
        o.add("date", page(list, r));
        return o;
    }

    private Object courseCollect(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        if (filter("old_course_colls", o -> is(o, "stu_id", u.get("stu_id")) && is(o, "coll_url", r.param("url"))).size() > 0) {
            return State.answer(1, "该课程已收藏");
        }
        JsonObject c = new JsonObject();
        c.addProperty("coll_id", s.nextId("old_course_colls", "coll_id"));
        c.add("stu_id", u.get("stu_id"));
        c.addProperty("coll_sid", number(r.param("sid")));
        c.addProperty("coll_name", r.param("name"));
        c.addProperty("coll_url", r.param("url"));
        c.addProperty("coll_at", now());
        s.list("old_course_colls").add(c);
        return State.answer(0, "收藏成功");
    }

    private Object courseColls(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        return State.answer(totalAndList(filter("old_course_colls", o -> is(o, "stu_id", u.get("stu_id")))));
    }

    /** The user's listening records of a class (cid). */
    private Object records(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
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
        JsonObject info = new JsonObject();
        info.add("subject", subjects);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject o = State.answer(0, "成功");
        o.add("info", infos);
        return o;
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
        JsonObject o = State.answer(0, "成功");
        o.add("info", info);
        return o;
    }

    /** A chapter's questions, each with its options and the user's answer. */
    private Object questions(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_questions", q -> is(q, "t_nid", r.param("n_id")))) {
            JsonObject q = question(e.getAsJsonObject());
            q.add("Log", filter("old_answers", a -> is(a, "tlog_uid", u.get("stu_id")) && is(a, "tlog_tid", q.get("t_id"))));
            list.add(q);
        }
        JsonObject date = totalAndList(list);
        JsonObject o = State.answer(0, "成功");
        o.add("date", date);
        return o;
    }

    /** Saves the user's answer to one question (tid), replacing an earlier one. */
    private Object answer(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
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
    private Object examAdd(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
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
    private Object exams(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonArray mine = filter("old_exams", o -> is(o, "exam_uid", u.get("stu_id")) && is(o, "exam_cid", r.param("cid")));
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            list.add(mine.get(i));
        }
        return State.answer(totalAndList(list));
    }

    /** The user's answers of a chapter that were right (tf 1) or wrong (tf 0), with their questions. */
    private Object wrong(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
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

    private Object topicCollect(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        if (filter("old_topic_colls", o -> is(o, "stu_id", u.get("stu_id")) && is(o, "tcoll_nid", r.param("nid"))).size() > 0) {
            return State.answer(1, "已经收藏过了");
        }
        JsonObject c = new JsonObject();
        c.addProperty("tcoll_id", s.nextId("old_topic_colls", "tcoll_id"));
        c.add("stu_id", u.get("stu_id"));
        c.addProperty("tcoll_sid", number(r.param("sid")));
        c.addProperty("tcoll_nid", number(r.param("nid")));
        c.addProperty("tcoll_cid", number(r.param("cid")));
        c.addProperty("tcoll_name", r.param("name"));
        c.addProperty("tcoll_tname", r.param("tname"));
        c.addProperty("tcoll_at", now());
        s.list("old_topic_colls").add(c);
        return State.answer(0, "收藏成功");
    }

    private Object topicColls(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        return State.answer(totalAndList(filter("old_topic_colls", o -> is(o, "stu_id", u.get("stu_id")))));
    }

    // ---- account -------------------------------------------------------------------------------

    /** phone + pass (MD5): a token, as LoginBean data. */
    private Object login(Backend.Request r) {
        JsonObject u = s.find("users", "stu_phone", r.param("phone"));
        if (u == null) {
            return State.answer(1, "该账号未注册，请先注册");
        }
        if (!passwordMd5(u).equals(r.param("pass"))) {
            return State.answer(1, "账号或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", s.issueToken(u));
        JsonObject o = State.answer(0, "登录成功");
        o.add("data", data);
        return o;
    }

    /** A new non-student account for phone, with the code sent by login/sms and a first project. */
    private Object register(Backend.Request r) {
        String phone = r.param("phone");
        if (s.find("users", "stu_phone", phone) != null) {
            return State.answer(1, "该手机号已注册");
        }
        if (!codeOk(phone, r.param("code"))) {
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
        if (!codeOk(r.param("phone"), r.param("code"))) {
            return State.answer(1, "验证码错误");
        }
        String pass = r.param("pass");
        if (pass == null || pass.isEmpty() || pass.equals(md5(""))) {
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
            JsonObject rot = new JsonObject();
            rot.add("rot_file", e.getAsJsonObject().get("rot_file"));
            JsonObject row = new JsonObject();
            row.add("rot", rot);
            list.add(row);
        }
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        JsonObject o = State.answer(0, "成功");
        o.add("list", inner);
        return o;
    }

    /** A question to the teachers: title, type, description and an uploaded picture. */
    private Object ask(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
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
    private Object blems(Backend.Request r, boolean mine) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonArray all = filter("old_blems", o -> !mine || is(o, "blem_uid", u.get("stu_id")));
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.add("blem", all.get(i));
            list.add(row);
        }
        return State.answer(page(list, r));
    }

    private Object feedback(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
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
    private Object orders(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : filter("old_orders", o -> is(o, "stu_id", u.get("stu_id")) && is(o, "state", r.param("state")))) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String k : new String[]{"ord_id", "ord_bill_no", "ord_real_price", "ord_at"}) {
                row.add(k, o.get(k));
            }
            list.add(row);
        }
        JsonObject o = State.answer(0, "成功");
        o.add("date", page(list, r));
        return o;
    }

    /** What one of the user's orders holds: classes, certificates, schools, sign-ups. */
    private Object orderInfo(Backend.Request r) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonObject order = null;
        for (JsonElement e : filter("old_orders", o -> is(o, "stu_id", u.get("stu_id")) && is(o, "ord_id", r.param("order_id")))) {
            order = e.getAsJsonObject();
        }
        if (order == null) {
            return State.answer(1, "订单不存在");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"cla", "cer", "sch", "sig"}) {
            info.add(k, order.get(k));
        }
        JsonObject o = State.answer(0, "成功");
        o.add("info", info);
        return o;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Deletes the user's element of a list by its id (param "id"). */
    private Object delete(Backend.Request r, String list, String idField, String userField) {
        JsonObject u = s.user(r.token());
        if (u == null) {
            return State.expired();
        }
        JsonArray all = s.list(list);
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (is(o, idField, r.param("id")) && is(o, userField, u.get("stu_id"))) {
                all.remove(i);
                return State.answer(0, "删除成功");
            }
        }
        return State.answer(1, "记录不存在");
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

    /** One page of a list (params page from 1, count), with the paging fields the beans carry. */
    private static JsonObject page(JsonArray all, Backend.Request r) {
        int page = Math.max(1, number(r.param("page")));
        int count = r.param("count") == null ? 15 : Math.max(1, number(r.param("count")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(all.size(), page * count); i++) {
            list.add(all.get(i));
        }
        JsonObject d = totalAndList(list);
        d.addProperty("total", all.size());
        d.addProperty("page", page);
        d.addProperty("count", count);
        return d;
    }

    /** The user's password as the app sends it (MD5 hex): set by a reset, or made from the seed. */
    static String passwordMd5(JsonObject u) {
        return u.has("pass_md5") ? u.get("pass_md5").getAsString() : md5(u.get("password").getAsString());
    }

    /** True when the code is the one login/sms last sent to the phone (sms_codes); it is used up. */
    private boolean codeOk(String phone, String code) {
        JsonObject c = s.find("sms_codes", "phone", phone);
        if (c == null || code == null || !code.equals(c.get("code").getAsString())) {
            return false;
        }
        s.list("sms_codes").remove(c);
        return true;
    }

    static String md5(String text) {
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
