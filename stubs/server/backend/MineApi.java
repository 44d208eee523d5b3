package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Mine: profile, red dots, orders and payment, addresses, feedback, messages, online Q&A, QR login. */
class MineApi {
    private final Backend b;

    MineApi(Backend b) {
        this.b = b;
        b.route("/blem/u_list", b.state.signedIn(this::profile));
        b.route("/blem/u_set", b.state.signedIn(this::saveProfile));
        b.route("/file/user", this::upload);
        b.route("/blem/qstatus", b.state.signedIn(this::redDots));
        b.route("/person/my_order", b.state.signedIn(this::orders));
        b.route("/order/appwxpay_order", b.state.signedIn(this::wxPay));
        b.route("/order/apppay_order", b.state.signedIn(this::aliPay));
        b.route("/agreement/agree_sign_list", b.state.signedIn(this::agreements));
        b.route("/person/my_address", b.state.signedIn(this::addresses));
        b.route("/person/add_address", b.state.signedIn((req, u) -> saveAddress(req, u, false)));
        b.route("/person/update_address", b.state.signedIn((req, u) -> saveAddress(req, u, true)));
        b.route("/person/del_address", b.state.signedIn(this::deleteAddress));
        b.route("/person/f_add", b.state.signedIn(this::addFeedback));
        b.route("/person/f_list", b.state.signedIn(this::feedbacks));
        b.route("/person/msg_type", b.state.signedIn(this::messageTypes));
        b.route("/person/msg_list", b.state.signedIn(this::messages));
        b.route("/login/p_list", this::projects);
        b.route("/blem/qsubmit", b.state.signedIn(this::ask));
        b.route("/blem/qlist", b.state.signedIn(this::questions));
        b.route("/blem/qagain", b.state.signedIn(this::askAgain));
        b.route("/loginnew/qr_login_scan", b.state.signedIn((req, u) -> qrLogin(req, u, "waiting", "scanned")));
        b.route("/person/qr_login_cfmd", b.state.signedIn((req, u) -> qrLogin(req, u, "scanned", "confirmed")));
    }

    private State s() {
        return b.state;
    }

    private int stuId(JsonObject user) {
        return user.get("stu_id").getAsInt();
    }

    /** The user's elements of a list (field stu_id), in list order. */
    private List<JsonObject> mine(String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list(list)) {
            if (e.getAsJsonObject().get("stu_id").getAsInt() == stuId(user)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's element of a list with this id, or null. */
    private JsonObject own(String list, JsonObject user, int id) {
        JsonObject o = s().find(list, "id", id);
        return o == null || o.get("stu_id").getAsInt() != stuId(user) ? null : o;
    }

    /** The user's elements of a list as the beans read them (without stu_id). */
    private JsonArray shown(String list, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : mine(list, user)) {
            out.add(without(o, "stu_id"));
        }
        return out;
    }

    /** The user's messages of one type. */
    private List<JsonObject> messagesOf(JsonObject user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : mine("messages", user)) {
            if (m.get("type").getAsString().equals(type)) {
                out.add(m);
            }
        }
        return out;
    }

    private static String param(Backend.Request req, String name) {
        String v = req.param(name);
        return v == null ? "" : v.trim();
    }

    private static int intParam(Backend.Request req, String name, int otherwise) {
        try {
            return Integer.parseInt(param(req, name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A copy without the stand-in's own bookkeeping fields. */
    private static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    // ---- profile ----

    /** The profile with the study figures (MyPersonalBean). */
    private Object profile(Backend.Request req, JsonObject u) {
        JsonObject p = State.pick(u, "stu_name", "stu_phone", "stu_email", "stu_file");
        figures(u, p);
        JsonArray list = new JsonArray();
        list.add(p);
        return State.answer("list", list);
    }

    /**
     * The study figures from the course area's records: minutes watched today (study_tracks),
     * days studied in a row up to today and days studied in all (study_days).
     */
    private void figures(JsonObject u, JsonObject p) {
        LocalDate today = LocalDate.now();
        int seconds = 0;
        for (JsonElement e : s().list("study_tracks")) {
            JsonObject t = e.getAsJsonObject();
            long at = t.has("ago") ? now() - t.get("ago").getAsLong() : t.get("cord_at").getAsLong();
            if (t.get("cord_uid").getAsInt() == stuId(u) && day(at).equals(today)) {
                seconds += t.get("cord_dur").getAsInt();
            }
        }
        Set<LocalDate> days = new HashSet<>();
        for (JsonObject d : mine("study_days", u)) {
            days.add(d.has("day") ? LocalDate.parse(d.get("day").getAsString())
                    : today.minusDays(d.get("days_ago").getAsInt()));
        }
        LocalDate d = days.contains(today) ? today : today.minusDays(1);
        int row = 0;
        while (days.contains(d)) {
            row++;
            d = d.minusDays(1);
        }
        p.addProperty("minute", seconds / 60);
        p.addProperty("cont_attendance", row);
        p.addProperty("cum_attendance", days.size());
    }

    private static LocalDate day(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Saves nickname, email and, when sent, the head picture (RegistBean). */
    private Object saveProfile(Backend.Request req, JsonObject u) {
        u.addProperty("stu_name", param(req, "name"));
        u.addProperty("stu_email", param(req, "email"));
        if (req.param("file") != null) {
            u.addProperty("stu_file", param(req, "file"));
        }
        return State.answer(0, "修改成功");
    }

    /**
     * A multipart upload of one file in the part "upload" (UploadFileBean): msg is the address
     * it is served at from then on (a GET of the same path with its name), without the scheme, as
     * the app prefixes "https://".
     */
    private Object upload(Backend.Request req) {
        if ("GET".equals(req.method)) {
            JsonObject f = s().find("uploads", "name", param(req, "name"));
            return f == null ? State.answer(1, "no such file") : Base64.getDecoder().decode(f.get("content").getAsString());
        }
        String type = req.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        String name = null;
        byte[] content = null;
        if (at >= 0) {
            String body = new String(req.body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
            for (String part : body.split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"upload\"; filename=\"([^\"]*)\"")
                        .matcher(end < 0 ? "" : part.substring(0, end));
                if (m.find() && part.endsWith("\r\n")) {
                    name = m.group(1);
                    content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        JsonObject o = new JsonObject();
        if (name == null || content.length == 0) {
            o.addProperty("error_code", 1);
            o.addProperty("msg", "请选择文件");
            return o;
        }
        JsonObject f = new JsonObject();
        f.addProperty("name", s().nextId("uploads", "id") + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        f.addProperty("id", s().nextId("uploads", "id"));
        f.addProperty("content", Base64.getEncoder().encodeToString(content));
        s().list("uploads").add(f);
        o.addProperty("error_code", 0);
        o.addProperty("msg", "file.api.example/file/user?name=" + f.get("name").getAsString());
        return o;
    }

    /** Red dots: questions with an unread answer, unread messages, and the question types (RedStatusBean). */
    private Object redDots(Backend.Request req, JsonObject u) {
        int news = 0;
        for (JsonObject q : mine("questions", u)) {
            for (JsonElement r : q.getAsJsonArray("reps")) {
                if (r.getAsJsonObject().get("read").getAsInt() == 0) {
                    news++;
                    break;
                }
            }
        }
        int infoNews = 0;
        for (JsonObject m : mine("messages", u)) {
            infoNews += m.get("read").getAsInt() == 0 ? 1 : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("news", news);
        d.addProperty("info_news", infoNews);
        d.add("types", s().list("question_types"));
        return State.answer(d);
    }

    // ---- orders and payment ----

    /** The user's orders of one state, 0 unpaid or 1 paid (NewOrderListBean). */
    private Object orders(Backend.Request req, JsonObject u) {
        int state = intParam(req, "state", 0);
        JsonArray data = new JsonArray();
        for (JsonObject o : mine("orders", u)) {
            if (o.get("state").getAsInt() == state) {
                data.add(without(o, "stu_id", "state"));
            }
        }
        return State.answer(data);
    }

    /** The user's unpaid order named by order_id, or null. */
    private JsonObject unpaid(JsonObject u, Backend.Request req) {
        JsonObject o = own("orders", u, intParam(req, "order_id", -1));
        return o == null || o.get("state").getAsInt() != 0 ? null : o;
    }

    /** A WeChat prepay for an unpaid order (WXPayBean); the order stays unpaid until the bank says so. */
    private Object wxPay(Backend.Request req, JsonObject u) {
        JsonObject o = unpaid(u, req);
        if (o == null) {
            return State.answer(1, "订单不存在或已支付");
        }
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        JsonObject d = new JsonObject();
        d.addProperty("AppId", "YOUR_WX_APP_ID");
        d.addProperty("MchId", "1900000109");
        d.addProperty("NonceStr", nonce);
        d.addProperty("PrepayId", "wx" + o.get("bill_no").getAsString());
        d.addProperty("TradeType", "APP");
        d.addProperty("ReturnCode", "SUCCESS");
        d.addProperty("ReturnMsg", "OK");
        // Sign and PaySign are hex Java string hashes of the nonce and bill number, and AppId and
        // MchId are fixed. A real WeChat Pay prepay is signed with the merchant key over the
        // sorted parameters, and the WeChat SDK checks that signature. So this answer cannot start
        // a real payment.
        d.addProperty("Sign", Integer.toHexString((nonce + o.get("bill_no")).hashCode()));
        d.addProperty("PaySign", Integer.toHexString((o.get("bill_no") + nonce).hashCode()));
        d.addProperty("TimeStamp", String.valueOf(now()));
        JsonObject a = State.answer(0, "成功");
        a.addProperty("code", 0);
        a.add("data", d);
        return a;
    }

    /** An Alipay order string for an unpaid order, Base64 in msg (PayBean). */
    private Object aliPay(Backend.Request req, JsonObject u) {
        JsonObject o = unpaid(u, req);
        if (o == null) {
            return State.answer(1, "订单不存在或已支付");
        }
        // The order string is Base64 of plain text with no sign, sign_type, timestamp or version
        // fields. Alipay's app payment wants a URL-encoded string signed by the merchant, so
        // Alipay would refuse this one.
        String info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + o.get("bill_no").getAsString() + "\",\"total_amount\":\""
                + String.format("%.2f", Integer.parseInt(o.get("real_price").getAsString()) / 100.0)
                + "\",\"subject\":\"" + o.get("name").getAsString() + "\"}";
        return State.answer(0, Base64.getEncoder().encodeToString(info.getBytes(StandardCharsets.UTF_8)));
    }

    /** The agreements signed for one of the user's orders (LookOrderBean). */
    private Object agreements(Backend.Request req, JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonObject a : mine("order_agreements", u)) {
            if (a.get("agr_order_id").getAsInt() == intParam(req, "order_id", -1)) {
                data.add(a);
            }
        }
        return State.answer(data);
    }

    // ---- addresses ----

    private Object addresses(Backend.Request req, JsonObject u) {
        return State.answer(shown("addresses", u));
    }

    /** Adds or (update) changes an address; one marked default takes the mark from the others. */
    private Object saveAddress(Backend.Request req, JsonObject u, boolean update) {
        String[] fields = {"name", "phone", "pro_name", "city_name", "area_name", "detail"};
        for (String f : fields) {
            if (param(req, f).isEmpty()) {
                return State.answer(1003, "参数错误");
            }
        }
        if (!param(req, "phone").matches("1\\d{10}")) {
            return State.answer(1, "手机号格式不正确");
        }
        JsonObject a;
        if (update) {
            a = own("addresses", u, intParam(req, "id", -1));
            if (a == null) {
                return State.answer(1, "地址不存在");
            }
        } else {
            a = new JsonObject();
            a.addProperty("id", s().nextId("addresses", "id"));
            a.addProperty("stu_id", stuId(u));
            s().list("addresses").add(a);
        }
        for (String f : fields) {
            a.addProperty(f, param(req, f));
        }
        int isDefault = intParam(req, "is_default", 0) == 1 || mine("addresses", u).size() == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JsonObject other : mine("addresses", u)) {
                other.addProperty("is_default", 0);
            }
        }
        a.addProperty("is_default", isDefault);
        return State.answer(0, update ? "修改成功" : "添加成功");
    }

    private Object deleteAddress(Backend.Request req, JsonObject u) {
        JsonObject a = own("addresses", u, intParam(req, "id", -1));
        if (a == null) {
            return State.answer(1, "地址不存在");
        }
        s().list("addresses").remove(a);
        return State.answer(0, "删除成功");
    }

    // ---- feedback ----

    private Object addFeedback(Backend.Request req, JsonObject u) {
        if (param(req, "feed_type").isEmpty() || param(req, "feed_descs").isEmpty()) {
            return State.answer(1003, "参数错误");
        }
        JsonObject f = new JsonObject();
        f.addProperty("stu_id", stuId(u));
        f.addProperty("feed_type", param(req, "feed_type"));
        f.addProperty("feed_descs", param(req, "feed_descs"));
        f.addProperty("top_at", now());
        f.add("urls", pictures(req));
        s().list("feedbacks").add(f);
        return State.answer(0, "提交成功");
    }

    /** pic_url1..3 of a request, in order. */
    private static JsonArray pictures(Backend.Request req) {
        JsonArray urls = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            if (!param(req, "pic_url" + i).isEmpty()) {
                urls.add(param(req, "pic_url" + i));
            }
        }
        return urls;
    }

    /** The user's feedback, newest first (NewFeedListBean). */
    private Object feedbacks(Backend.Request req, JsonObject u) {
        return State.answer(reversed(shown("feedbacks", u)));
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            r.add(a.get(i));
        }
        return r;
    }

    // ---- messages ----

    /** One entry a message type the user has, with its newest message (NewInformationBean). */
    private Object messageTypes(Backend.Request req, JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonElement t : s().list("msg_types")) {
            JsonObject newest = null;
            for (JsonObject m : messagesOf(u, t.getAsString())) {
                if (newest == null || m.get("at").getAsLong() > newest.get("at").getAsLong()) {
                    newest = m;
                }
            }
            if (newest != null) {
                JsonObject d = new JsonObject();
                d.addProperty("type", t.getAsString());
                d.add("contact", newest.get("contact"));
                data.add(d);
            }
        }
        return State.answer(data);
    }

    /** The user's messages of one type, newest first; listing them marks them read (NewInformationListBean). */
    private Object messages(Backend.Request req, JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonObject m : messagesOf(u, param(req, "type"))) {
            data.add(without(m, "stu_id", "type", "read", "id"));
            m.addProperty("read", 1);
        }
        return State.answer(reversed(data));
    }

    // ---- online Q&A ----

    /** Every project, for the ask form's project picker (ProjectBean). */
    private Object projects(Backend.Request req) {
        JsonArray date = new JsonArray();
        for (JsonElement e : s().list("projects")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.add("p_id", p.get("id"));
            d.add("p_name", p.get("name"));
            d.add("p_start", p.get("exam_at"));
            date.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("date", date);
        return o;
    }

    /** A new question: title, content, typ (question type), pid (project), pic_url1..3. */
    private Object ask(Backend.Request req, JsonObject u) {
        JsonObject project = s().find("projects", "id", param(req, "pid"));
        JsonObject type = s().find("question_types", "id", param(req, "typ"));
        if (param(req, "title").isEmpty() || param(req, "content").isEmpty() || project == null || type == null) {
            return State.answer(1003, "参数错误");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", s().nextId("questions", "id"));
        q.addProperty("stu_id", stuId(u));
        q.addProperty("title", param(req, "title"));
        q.addProperty("content", param(req, "content"));
        q.add("pname", project.get("name"));
        q.add("qtname", type.get("val"));
        q.addProperty("at", now());
        q.add("pic_urls", pictures(req));
        q.add("reps", new JsonArray());
        s().list("questions").add(q);
        return State.answer(0, "提交成功");
    }

    /** The user's questions with their answers, newest first, a page of count; the answers become read (QuestListBean). */
    private Object questions(Backend.Request req, JsonObject u) {
        List<JsonObject> all = mine("questions", u);
        Collections.reverse(all);
        JsonArray ques = new JsonArray();
        for (JsonObject asked : State.slice(all, Math.max(1, intParam(req, "page", 1)), Math.max(1, intParam(req, "count", 10)))) {
            JsonObject q = without(asked, "stu_id");
            for (JsonElement r : q.getAsJsonArray("reps")) {
                r.getAsJsonObject().remove("read");
            }
            ques.add(q);
            for (JsonElement r : asked.getAsJsonArray("reps")) {
                r.getAsJsonObject().addProperty("read", 1);
            }
        }
        JsonObject d = new JsonObject();
        d.add("ques", ques);
        return State.answer(d);
    }

    /** A follow-up to one of the user's questions: id and content. */
    private Object askAgain(Backend.Request req, JsonObject u) {
        JsonObject q = own("questions", u, intParam(req, "id", -1));
        if (q == null) {
            return State.answer(1, "问题不存在");
        }
        if (param(req, "content").isEmpty()) {
            return State.answer(1, "内容不能为空");
        }
        JsonObject r = new JsonObject();
        r.addProperty("atype", 2);
        r.addProperty("content", param(req, "content"));
        r.addProperty("thead", "");
        r.addProperty("upd_at", now());
        r.add("pic_urls", new JsonArray());
        r.addProperty("read", 1);
        q.getAsJsonArray("reps").add(r);
        return State.answer(0, "提交成功");
    }

    // ---- QR login ----

    /** Moves a login code shown on another device on one step: waiting → scanned → confirmed. */
    private Object qrLogin(Backend.Request req, JsonObject u, String from, String to) {
        JsonObject c = s().find("qr_codes", "code", param(req, "code"));
        boolean scannedByOther = c != null && "scanned".equals(from) && c.get("stu_id").getAsInt() != stuId(u);
        if (c == null || !from.equals(c.get("state").getAsString()) || c.get("expires_at").getAsLong() < now()
                || scannedByOther) {
            return State.answer(1, "二维码已失效，请刷新后重新扫描");
        }
        c.addProperty("state", to);
        c.addProperty("stu_id", stuId(u));
        return State.answer(0, "confirmed".equals(to) ? "登录成功" : "扫描成功");
    }
}
