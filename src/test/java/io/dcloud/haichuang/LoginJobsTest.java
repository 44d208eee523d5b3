/*
 * Exercises start-up routing, the version check, and the login, registration, password-reset and
 * project-picking screens against the seeded backend and the SharedPreferencesUtil store. Most
 * tests begin at MainActivity and follow next() to whichever screen the launcher opens, so the
 * asserted activity class is itself the routing result. Server-side state is changed by editing
 * backend.state before the screen that reads it. Outcomes are checked through toasts, through the
 * started activity, and through stored preferences or the backend's users and sms_codes tables.
 * Refusals found right after a tap are read with toast(), while answers that come later are waited
 * for with awaitToast.
 */
package io.dcloud.haichuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.dcloud.haichuang.activity.UserAgreementActivity;
import io.dcloud.haichuang.activity.WebViewActivity;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.newlogin.NewInterestedActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.newlogin.NewPwsForgetActivity;
import io.dcloud.haichuang.activity.newlogin.NewRegistActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

/** The session restore, update check and the login screens, from the program's start. */
public class LoginJobsTest extends AppTest {

    // ---- session restore ----

    @Test
    public void storedSessionRoutesByTheUsersState() {
        // Seed user 1 lands on HomeActivity with a tab extra of 0. Because getIntExtra also
        // returns the default 0 when the extra is absent, a missing extra passes too.
        loginAs("13800000001");
        assertEquals(0, next(launch(MainActivity.class), HomeActivity.class).getIntent().getIntExtra("tab", 0));

        loginAs("13800000002");
        // Seed user 2, who has no projects, is sent to NewInterestedActivity with type 1.
        NewInterestedActivity pick = next(launch(MainActivity.class), NewInterestedActivity.class);
        assertEquals(1, pick.getIntent().getIntExtra("type", 0));
        awaitText(pick, "建筑工程");   // its list is in before the next session changes the stored projects

        // Setting count_order to 2 for user 3 makes the launcher open HomeActivity on tab 3.
        backend.state.find("users", "stu_phone", "13800000003").addProperty("count_order", 2);
        loginAs("13800000003");
        next(launch(MainActivity.class), HomeActivity.class);
        assertEquals(3, Constants.TAB_HOST.getCurrentTab());
    }

    @Test
    public void aTokenTheServerDidNotIssueLogsOut() {
        // A token the backend never issued ends at the login screen, and the stored token is
        // removed.
        loginAs("13800000001");
        pref().putSP("token", "forged");
        next(launch(MainActivity.class), NewLoginActivity.class);
        assertNull(pref().getSP("token"));
    }

    @Test
    public void offlineTheCachedSessionRoutes() {
        loginAs("13800000003");
        next(launch(MainActivity.class), HomeActivity.class);   // online: caches user_info (no orders, projects picked)
        backend.state.find("users", "stu_phone", "13800000003").addProperty("is_select", 1);
        offline();
        next(launch(MainActivity.class), HomeActivity.class);   // the cache, not the changed server, decides

        // With user_info emptied, is_stu decides the route: "2" leads to the login screen and "1"
        // to HomeActivity.
        pref().putSP("is_stu", "2");
        pref().putSP("user_info", "");
        next(launch(MainActivity.class), NewLoginActivity.class);

        pref().putSP("is_stu", "1");
        next(launch(MainActivity.class), HomeActivity.class);
    }

    // ---- update check ----

    @Test
    public void theVersionAnswerIsStored() {
        // The seeded android_version answer is raised to 1.0.1 with NeedUpdate 1. The wait for
        // update to read "-1" marks that the answer was handled; then its download URL and raw
        // JSON must both be stored.
        JsonObject v = backend.state.db.getAsJsonObject("android_version");
        v.addProperty("HighVer", "1.0.1");
        v.addProperty("NeedUpdate", 1);
        launch(MainActivity.class);
        await("the version answer", () -> "-1".equals(pref().getSP("update")));
        assertEquals(v.get("HighVerUrl").getAsString(), pref().getSP("highVersionsUrl"));
        assertTrue(pref().getSP(Constants.UPDATEANDROID).contains("\"HighVer\":\"1.0.1\""));
    }

    // ---- password login ----

    @Test
    public void passwordLoginOpensHome() {
        NewLoginActivity login = loginScreen();
        fill(login, "13800000001", "abc123", true);
        tap(login, R.id.login_btn);
        next(login, HomeActivity.class);
        // The token saved after login must map, in the backend, to seed user stu_id 1001.
        assertEquals(1001, backend.state.user(pref().getSP("token")).get("stu_id").getAsInt());
    }

    @Test
    public void passwordLoginRefusals() {
        NewLoginActivity login = loginScreen();
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());   // nothing typed
        // Each refusal is set up by breaking one field at a time: a 10-digit phone, a 5-character
        // password, the agreement unchecked, then a wrong password and an unregistered phone. The
        // last two are awaited, and no token is stored after any of them.
        fill(login, "1380000000", "abc123", true);
        tap(login, R.id.login_btn);
        assertEquals("手机号格式不正确", toast());
        fill(login, "13800000001", "abc12", true);
        tap(login, R.id.login_btn);
        assertEquals("密码格式不正确", toast());
        fill(login, "13800000001", "abc123", false);
        tap(login, R.id.login_btn);
        assertEquals("同意用户协议，隐私协议后方可登录", toast());
        fill(login, "13800000001", "abc124", true);
        tap(login, R.id.login_btn);
        awaitToast("密码错误");
        fill(login, "13900000000", "abc123", true);
        tap(login, R.id.login_btn);
        awaitToast("该账号未注册，请先注册");
        assertNull(pref().getSP("token"));
    }

    // ---- SMS-code login ----

    @Test
    public void smsCodeLoginOpensHome() {
        NewLoginActivity login = loginScreen();
        // verf_login switches the form to code login, and fill types the code into
        // login_codeDemo_ed. get_verf is then disabled for its lock, which the test waits on.
        tap(login, R.id.verf_login);
        type(login, R.id.login_ed, "13800000001");
        tap(login, R.id.get_verf);
        String code = awaitCode("13800000001");
        await("the 60 s lock", () -> !login.findViewById(R.id.get_verf).isEnabled());
        fill(login, "13800000001", code, true);
        tap(login, R.id.login_btn);
        next(login, HomeActivity.class);
    }

    @Test
    public void smsCodeRefusals() {
        NewLoginActivity login = loginScreen();
        tap(login, R.id.verf_login);
        // An empty phone and a 10-digit phone are refused at once. An unregistered number is
        // refused, and no sms_codes row exists for it.
        tap(login, R.id.get_verf);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_ed, "1380000000");
        tap(login, R.id.get_verf);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.login_ed, "13900000000");
        tap(login, R.id.get_verf);
        awaitToast("该账号未注册，请先注册");
        assertNull(backend.state.find("sms_codes", "phone", "13900000000"));

        type(login, R.id.login_ed, "13800000001");
        tap(login, R.id.get_verf);
        String code = awaitCode("13800000001");
        // Types a code certain to differ from the real one: if the sent code is 000000 the test
        // types 111111, otherwise it types 000000.
        fill(login, "13800000001", code.equals("000000") ? "111111" : "000000", true);
        tap(login, R.id.login_btn);
        awaitToast("验证码错误");
    }

    // ---- agreement and privacy policy ----

    @Test
    public void agreementAndPolicyShowTheirPages() throws Exception {
        NewLoginActivity login = loginScreen();
        tap(login, R.id.login_protocol);
        UserAgreementActivity agreement = next(login, UserAgreementActivity.class);
        assertTrue(screenText(agreement).contains("用户协议"));
        String url = shownUrl(agreement);
        try (InputStream in = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>用户协议</h3>"));
        }

        // The policy page is a network URL, so it is read with URL.openStream to confirm its
        // heading.
        tap(login, R.id.login_policy);
        WebViewActivity policy = next(login, WebViewActivity.class);
        assertTrue(screenText(policy).contains("隐私政策"));
        try (InputStream in = new URL(shownUrl(policy)).openStream()) {   // through the stand-in
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>隐私政策</h3>"));
        }

        // Offline, the policy link is refused before any screen starts; getNextStartedActivity
        // returning null confirms this.
        offline();
        tap(login, R.id.login_policy);
        assertEquals("网络不可用，请检查网络", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---- register ----

    @Test
    public void registerPicksAProjectThenCreatesTheAccount() {
        // Registration starts by picking a project. Choosing one chip sets submit to 选好了(1/1), and
        // the chosen project appears on NewRegistActivity.
        NewLoginActivity login = loginScreen();
        tap(login, R.id.regist_lin);
        NewInterestedActivity pick = next(login, NewInterestedActivity.class);
        chooseChip(pick, "二级建造师");
        assertEquals("选好了(1/1)", ((TextView) pick.findViewById(R.id.submit)).getText().toString());
        tap(pick, R.id.submit);
        NewRegistActivity regist = next(pick, NewRegistActivity.class);
        assertTrue(screenText(regist).contains("二级建造师"));

        // An already registered phone is refused before any code is sent. A new number gets
        // 验证码已发送, and its code is read with awaitCode.
        type(regist, R.id.etAccount, "13800000001");
        tap(regist, R.id.tvCheckCode);
        awaitToast("该手机号已注册，请直接登录");
        type(regist, R.id.etAccount, "13800000009");
        tap(regist, R.id.tvCheckCode);
        awaitToast("验证码已发送");
        String code = awaitCode("13800000009");
        type(regist, R.id.etCheckCode, code);
        type(regist, R.id.new_pws, "pass99");
        // Mismatched passwords are refused at once. Fixing the confirmation submits the form and
        // lands on HomeActivity.
        type(regist, R.id.sure_new_pws, "pass98");
        tap(regist, R.id.btSubmit);
        assertEquals("两次输入的密码不一致", toast());
        type(regist, R.id.sure_new_pws, "pass99");
        tap(regist, R.id.btSubmit);
        next(regist, HomeActivity.class);   // the new account logged in with its password

        // The new account stores like_pid "12" from the picked chip, and the saved token belongs
        // to that same account.
        JsonObject u = backend.state.find("users", "stu_phone", "13800000009");
        assertEquals("12", u.get("like_pid").getAsString());
        assertEquals(u, backend.state.user(pref().getSP("token")));
    }

    // ---- forgot password ----

    @Test
    public void forgotPasswordSetsTheOneThatLogsIn() {
        NewLoginActivity login = loginScreen();
        tap(login, R.id.login_forget_password);
        NewPwsForgetActivity forget = next(login, NewPwsForgetActivity.class);
        // An unregistered number gets no code.
        type(forget, R.id.etAccount, "13900000000");
        tap(forget, R.id.tvCheckCode);
        awaitToast("该账号未注册，请先注册");
        // Giving user 3 an order count makes the reset end on tab 3.
        backend.state.find("users", "stu_phone", "13800000003").addProperty("count_order", 1);
        type(forget, R.id.etAccount, "13800000003");
        tap(forget, R.id.tvCheckCode);
        String code = awaitCode("13800000003");
        type(forget, R.id.etCheckCode, code);
        type(forget, R.id.new_pws, "newpw1");
        type(forget, R.id.sure_new_pws, "newpw2");
        tap(forget, R.id.btSubmit);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.sure_new_pws, "newpw1");
        tap(forget, R.id.btSubmit);
        next(forget, HomeActivity.class);
        assertEquals(3, Constants.TAB_HOST.getCurrentTab());   // a user with orders sees 我的

        // A fresh login with the old password abc123 is refused, so the reset replaced it.
        login = launch(NewLoginActivity.class);
        fill(login, "13800000003", "abc123", true);
        tap(login, R.id.login_btn);
        awaitToast("密码错误");   // the old password no longer logs in
    }

    // ---- pick interested projects ----

    @Test
    public void aUserWithoutProjectsPicksOneThenHome() {
        loginAs("13800000002");
        NewInterestedActivity pick = next(launch(MainActivity.class), NewInterestedActivity.class);
        // Submit stays disabled until a chip is chosen. The user then reaches HomeActivity with
        // like_pid "21" and is_select 2 stored on the server.
        assertFalse(pick.findViewById(R.id.submit).isEnabled());
        awaitText(pick, "建筑工程");
        chooseChip(pick, "初级会计");
        tap(pick, R.id.submit);
        next(pick, HomeActivity.class);
        JsonObject u = backend.state.find("users", "stu_phone", "13800000002");
        assertEquals("21", u.get("like_pid").getAsString());
        assertEquals(2, u.get("is_select").getAsInt());
    }

    // ---- helpers ----

    private SharedPreferencesUtil pref() {
        return SharedPreferencesUtil.getInstance(app);
    }

    /** The program's start without a session: the launcher opens the login screen. */
    private NewLoginActivity loginScreen() {
        return next(launch(MainActivity.class), NewLoginActivity.class);
    }

    /**
     * The agreement box is set with setChecked rather than clicked, so each call fixes its state
     * whatever it was before.
     */
    private static void fill(NewLoginActivity login, String phone, String secret, boolean agree) {
        type(login, R.id.login_ed, phone);
        type(login, R.id.login_codeDemo_ed, secret);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(agree);
    }

    /** A click as a user makes it: only on a shown, enabled view. */
    private static void tap(Activity a, int id) {
        // Fails the test instead of clicking a view a user could not reach. A missing id gives a
        // NullPointerException here.
        View v = a.findViewById(id);
        assertTrue(v.isShown() && v.isEnabled());
        click(v);
    }

    /** Waits for the project list and taps the chip with that text. */
    private static void chooseChip(Activity a, String text) {
        // Waits until a view with the chip's text exists in the window's view tree, then taps it
        // by that text.
        await("chip " + text, () -> find(a.getWindow().getDecorView(), text) != null);
        tap(a, text);
    }

    private static String shownUrl(Activity a) {
        // The cast fails if R.id.webview is not a WebView. The shadow reports the last URL passed
        // to loadUrl.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes getActiveNetworkInfo return null for the rest of
        // the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
