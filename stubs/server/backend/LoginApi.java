package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Login area: session, update check, login, SMS codes, register, forgot password, projects. */
class LoginApi {
    private final State s;
    private final Random random = new Random();

    LoginApi(Backend b) {
        s = b.state;
        b.route("/person/stu_info", s.signedIn(this::stuInfo));
        b.route("/ver/android", this::version);
        b.route("/loginnew/login", this::login);
        b.route("/loginnew/ck_phone", this::checkPhone);
        b.route("/login/sms", this::sms);
        b.route("/loginnew/forget_pass", this::forgetPass);
        b.route("/loginnew/p_list", this::projects);
        b.route("/person/up_like_pid", s.signedIn(this::likeProjects));
        b.route("/agreementH5/privacy.html", req -> Backend.file("/files" + req.path));
    }

    /** The signed-in user's session, as the login answered it (NewLoginBean). */
    private Object stuInfo(Backend.Request req, JsonObject u) {
        return State.answer(session(u, req.token()));
    }

    /** The newest app version (UpdateBean: err, info). */
    private Object version(Backend.Request req) {
        return State.answer("info", s.db.get("android_version"));
    }

    /** type 1: phone + MD5 of the password; type 2: phone + the SMS code last sent to it. */
    private Object login(Backend.Request req) {
        String phone = req.param("phone");
        JsonObject u = s.find("users", "stu_phone", phone);
        if (u == null) {
            return State.answer(1, "该账号未注册，请先注册");
        }
        if ("2".equals(req.param("type"))) {
            if (!s.useCode(phone, req.param("veri_code"))) {
                return State.answer(1, "验证码错误");
            }
        } else if (!State.passMd5(u).equals(req.param("pass"))) {
            return State.answer(1, "密码错误");
        }
        return State.answer(session(u, s.issueToken(u)));
    }

    /** HasRegistBean: the screens tell the two answers apart by the msg text. */
    private Object checkPhone(Backend.Request req) {
        return State.answer(0, s.find("users", "stu_phone", req.param("phone")) != null ? "已存在" : "不存在");
    }

    /** Issues a new code for the phone; it replaces the one sent before. */
    private Object sms(Backend.Request req) {
        String phone = req.param("phone");
        JsonObject c = s.find("sms_codes", "phone", phone);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("phone", phone);
            s.list("sms_codes").add(c);
        }
        // The code is only stored here for useCode to check on login or register; no SMS is sent,
        // though the answer says one was.
        c.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        return State.answer(0, "验证码已发送");
    }

    /** type 1: a new password for a registered phone; type 2: a new account with its project (like_pid). */
    private Object forgetPass(Backend.Request req) {
        String phone = req.param("phone");
        String pass = req.param("pass");
        JsonObject u = s.find("users", "stu_phone", phone);
        boolean register = "2".equals(req.param("type"));
        if (register && u != null) {
            return State.answer(1, "该手机号已注册，请直接登录");
        }
        if (!register && u == null) {
            return State.answer(1, "该账号未注册，请先注册");
        }
        if (pass == null || !pass.equals(req.param("pass1"))) {
            return State.answer(1, "两次输入的密码不一致");
        }
        if (!s.useCode(phone, req.param("code"))) {
            return State.answer(1, "验证码错误");
        }
        if (register) {
            String like = req.param("like_pid");
            like = like == null || like.equals("0") ? "" : like;
            u = new JsonObject();
            u.addProperty("stu_id", s.nextId("users", "stu_id"));
            u.addProperty("stu_phone", phone);
            u.addProperty("stu_name", "");
            u.addProperty("stu_email", "");
            u.addProperty("stu_file", "");
            u.addProperty("is_stu", 2);
            u.addProperty("is_select", like.isEmpty() ? 1 : 2);
            u.addProperty("is_help", 0);
            u.addProperty("fagliv", 0);
            u.addProperty("count_order", 0);
            u.addProperty("like_pid", like);
            s.list("users").add(u);
        }
        u.remove("password");
        u.addProperty("pass_md5", pass);
        return State.answer(0, register ? "注册成功" : "密码修改成功");
    }

    /** The projects to choose from, grouped by category (NewInterestBean). */
    private Object projects(Backend.Request req) {
        JsonArray groups = new JsonArray();
        for (JsonElement c : s.list("categories")) {
            JsonArray items = new JsonArray();
            for (JsonElement p : s.list("projects")) {
                if (p.getAsJsonObject().get("category_id").equals(c.getAsJsonObject().get("id"))) {
                    JsonObject item = new JsonObject();
                    item.add("p_id", p.getAsJsonObject().get("id"));
                    item.add("p_name", p.getAsJsonObject().get("name"));
                    items.add(item);
                }
            }
            JsonObject g = new JsonObject();
            g.add("p_id", c.getAsJsonObject().get("id"));
            g.add("p_name", c.getAsJsonObject().get("name"));
            g.add("pro_id_new_list", items);
            groups.add(g);
        }
        return State.answer(groups);
    }

    /** Stores the user's chosen projects ("12" or "12,21"). */
    private Object likeProjects(Backend.Request req, JsonObject u) {
        String like = req.param("like_pid");
        if (like == null || like.isEmpty()) {
            return State.answer(1, "请选择项目");
        }
        for (String id : like.split(",")) {
            if (s.find("projects", "id", id) == null) {
                return State.answer(1, "项目不存在");
            }
        }
        u.addProperty("like_pid", like);
        u.addProperty("is_select", 2);
        return State.answer(0, "修改成功");
    }

    /** NewLoginBean's data: token, status flags, the user, the liked (p_list) and bought (projList) projects. */
    private JsonObject session(JsonObject u, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        for (String f : new String[]{"is_stu", "is_select", "is_help", "fagliv", "count_order", "like_pid"}) {
            d.add(f, u.get(f));
        }
        JsonObject user = new JsonObject();
        user.add("stu_id", u.get("stu_id"));
        user.add("stu_phone", u.get("stu_phone"));
        d.add("user", user);
        JsonArray liked = new JsonArray();
        for (String id : u.get("like_pid").getAsString().split(",")) {
            JsonObject p = s.find("projects", "id", id);
            if (p != null) {
                liked.add(project(p, liked.size() + 1));
            }
        }
        d.add("p_list", liked);
        JsonArray bought = new JsonArray();
        for (JsonElement e : s.list("enrolments")) {
            if (e.getAsJsonObject().get("stu_id").equals(u.get("stu_id"))) {
                bought.add(project(s.find("projects", "id", e.getAsJsonObject().get("p_id")), bought.size() + 1));
            }
        }
        d.add("projList", bought);
        d.add("agree_id_app_list", new JsonArray());
        return d;
    }

    private static JsonObject project(JsonObject p, int num) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("name", p.get("name"));
        o.addProperty("num", num);
        return o;
    }
}
