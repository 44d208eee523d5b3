/*
 * Checks that the launcher sends a user with no session to the new login screen, and that view ids
 * the app refers to by number still have those numbers in R.
 */
package io.dcloud.haichuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void withoutSessionTheLauncherOpensLogin() {
        MainActivity main = launch(MainActivity.class);
        NewLoginActivity login = next(main, NewLoginActivity.class);
        // The launcher must finish once it has handed over to login.
        assertTrue(main.isFinishing());
        assertTrue(screenText(login).contains("登录"));
    }

    /** The code uses these ids as literals (@OnClick(2131297389) ...). */
    @Test
    public void pinnedIdsKeepTheirValues() {
        // Each pair is {generated R.id field, literal used in the code}. If resources change and
        // the build assigns new ids, a pair stops matching and this test fails.
        int[][] pinned = {
                {R.id.get_verf, 2131296939}, {R.id.login_btn, 2131297389}, {R.id.login_eliminate, 2131297394},
                {R.id.login_forget_password, 2131297395}, {R.id.login_policy, 2131297400},
                {R.id.login_protocol, 2131297404}, {R.id.login_user, 2131297412}, {R.id.regist_lin, 2131297741},
                {R.id.verf_login, 2131298288}, {R.id.retry, 2131297766}, {R.id.net_lin, 2131297485},
                {R.id.head, 2131296965}, {R.id.li_answer, 2131297210}, {R.id.li_bg, 2131297212},
                {R.id.li_course, 2131297213}, {R.id.li_order, 2131297218}, {R.id.li_teacher, 2131297221},
                {R.id.rl_about, 2131297785}, {R.id.rl_address, 2131297787}, {R.id.rl_change_pws, 2131297789},
                {R.id.rl_connection, 2131297793}, {R.id.rl_coupon, 2131297794}, {R.id.rl_exit_login, 2131297798},
                {R.id.rl_feedback, 2131297800}, {R.id.rl_question, 2131297829}, {R.id.rl_version_updating, 2131297843},
                {R.id.rl_see_more, 2131297833}, {R.id.lin1, 2131297799}};
        for (int[] p : pinned) {
            // The literal is passed as the expected value, so a failure reports the number the
            // code relies on.
            assertEquals(p[1], p[0]);
        }
    }
}
