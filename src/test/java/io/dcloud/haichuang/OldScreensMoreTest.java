/*
 * Robolectric tests that drive the older account, profile, handout, live-lesson and download
 * screens, using helpers inherited from AppTest and the statics imported from OldScreensTest. Each
 * test opens a screen, types and clicks, waits for asynchronous results, and then checks what
 * followed: a toast, the screen's text, the intent it started, or rows in the backend's state.
 * Screens that need a user call loginAs or oldSession first. The handout tests place files with
 * externalFile before opening the lists that read them.
 */
package io.dcloud.haichuang;

import static io.dcloud.haichuang.OldScreensTest.STUDENT;
import static io.dcloud.haichuang.OldScreensTest.dialogView;
import static io.dcloud.haichuang.OldScreensTest.externalFile;
import static io.dcloud.haichuang.OldScreensTest.oldSession;
import static io.dcloud.haichuang.OldScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.bokecc.vod.download.DownloadController;
import com.example.aria_jiandan.OpenFileActivity;
import com.example.aria_jiandan.mutil.MultiDownloadActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import io.dcloud.haichuang.activity.AboutActivity;
import io.dcloud.haichuang.activity.ChangePwsActivity;
import io.dcloud.haichuang.activity.bank.PhotoActivity;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.jiangyi.JiangDownActivity;
import io.dcloud.haichuang.activity.jiangyi.JiangYiActivity;
import io.dcloud.haichuang.activity.jiangyi.JiangYiDetailActivity;
import io.dcloud.haichuang.activity.login.ForgetPwActivity;
import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.activity.login.RegistActivity;
import io.dcloud.haichuang.activity.my.AdviceFeedBackActivity;
import io.dcloud.haichuang.activity.my.MyOrderActivity;
import io.dcloud.haichuang.activity.my.MyQuestionActivity;
import io.dcloud.haichuang.activity.my.MyQuestionsActivity;
import io.dcloud.haichuang.activity.my.OrderDetailActivity;
import io.dcloud.haichuang.activity.newcourse.NewLiveLessonActivity;
import io.dcloud.haichuang.activity.video.DownloadActivity;
import io.dcloud.haichuang.activity.video.DownloadListActivity;
import io.dcloud.haichuang.activity.video.SpeedPlayActivity;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

/** The older account, mine, handout, live-lesson and download screens (see OldScreensTest). */
public class OldScreensMoreTest extends AppTest {
    @Test
    public void loginRefusesBadInputAndOpensHomeWithTheSession() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits, against the eleven of 13800000009 used in the next test, so the login screen
        // is expected to refuse the number.
        type(login, R.id.phone, "1380000000");
        click(login.findViewById(R.id.login));
        // Read with toast() rather than awaitToast, so this test expects the number check to show
        // its toast at once. The wrong-password case below has to wait.
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.phone, STUDENT);
        // Differs only in its last character from abc123, the password that succeeds two steps
        // later.
        type(login, R.id.ed_pws, "abc124");
        click(login.findViewById(R.id.login));
        awaitToast("账号或密码错误");
        type(login, R.id.ed_pws, "abc123");
        click(login.findViewById(R.id.login));
        // Waits until some activity has been started, and only then reads it;
        // getNextStartedActivity consumes the intent that peek left in place.
        await("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The saved token has to resolve in the backend to the user with stu_id 1001, which ties
        // the session to the account that logged in.
        String token = SharedPreferencesUtil.getInstance(app).getSP("token");
        assertEquals(1001, backend.state.user(token).get("stu_id").getAsInt());
    }

    @Test
    public void registerPicksAProjectAndCreatesTheAccountWithTheSmsCode() {
        RegistActivity reg = open(RegistActivity.class);
        // Opens the project picker dialog. The project is then chosen in that dialog and confirmed
        // with 确定 before the screen is expected to show it.
        tap(reg, "请选择项目", 0);
        await("projects", () -> ShadowDialog.getLatestDialog() != null);
        tap(dialogView(), "二级建造师", 0);
        tap(dialogView(), "确定", 0);
        awaitText(reg, "二级建造师");
        type(reg, R.id.phone, "13800000009");
        click(reg.findViewById(R.id.get_auto_code));
        String code = awaitCode("13800000009");
        // A wrong code is sent first, so the error path is checked before registration succeeds
        // with the code returned by awaitCode.
        type(reg, R.id.auto_code, "000000");
        type(reg, R.id.ed_pws, "pass99");
        click(reg.findViewById(R.id.register));
        awaitToast("验证码错误");
        type(reg, R.id.auto_code, code);
        click(reg.findViewById(R.id.register));
        awaitToast("注册成功");
        JsonObject u = backend.state.find("users", "stu_phone", "13800000009");
        // The test expects the project picked above to be stored on the new user as like_pid "12".
        assertEquals("12", u.get("like_pid").getAsString());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void forgotPasswordSetsTheNewOneForTheNextLogin() {
        ForgetPwActivity forget = open(ForgetPwActivity.class);
        type(forget, R.id.ed_phone, STUDENT);
        click(forget.findViewById(R.id.get_verif));
        // awaitCode supplies the code for STUDENT's phone, which must first be requested with the
        // get_verif click.
        type(forget, R.id.ed_verif, awaitCode(STUDENT));
        type(forget, R.id.ed_pws, "new456");
        click(forget.findViewById(R.id.submit));
        awaitToast("修改成功");
        assertTrue(forget.isFinishing());
        // Logging in with new456 is the proof that the reset took effect. The test only checks
        // that a next screen starts, not which one.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone, STUDENT);
        type(login, R.id.ed_pws, "new456");
        click(login.findViewById(R.id.login));
        await("home", () -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void feedbackIsSaved() {
        loginAs(STUDENT);
        AdviceFeedBackActivity feed = open(AdviceFeedBackActivity.class);
        // Submitting with nothing typed must be refused.
        click(feed.findViewById(R.id.btn_submit));
        awaitToast("请输入反馈内容");
        type(feed, R.id.title, "视频能不能倍速播放");
        click(feed.findViewById(R.id.btn_submit));
        awaitToast("提交成功");
        // get(0) takes the first saved feedback, so this check relies on old_feedbacks having no
        // earlier entry.
        JsonObject f = backend.state.list("old_feedbacks").get(0).getAsJsonObject();
        assertEquals("视频能不能倍速播放", f.get("title").getAsString());
        // The test never chooses a type, so this is the type the screen submits without one being
        // picked.
        assertEquals("改进之处", f.get("ftype").getAsString());
    }

    @Test
    public void ordersListUnpaidAndPaidOnesAndOpenTheCheckout() {
        loginAs(STUDENT);
        MyOrderActivity orders = open(MyOrderActivity.class);
        awaitText(orders, "订单编号:HC202501020002");
        awaitText(orders, "订单编号:HC202501010001");
        // Taps the first 去支付 button. The detail checks below show that it belongs to order
        // HC202501020002, whose total reads as ￥1280.0.
        tap(orders, "去支付", 0);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        awaitText(detail, "精讲班");
        String text = screenText(detail);
        assertTrue(text, text.contains("合计 ￥1280.0") && text.contains("订单编号: HC202501020002"));
    }

    @Test
    public void anAskedQuestionShowsUnderMyQuestions() {
        loginAs(STUDENT);
        MyQuestionActivity q = open(MyQuestionActivity.class);
        awaitText(q, "现值和终值有什么区别");
        type(q, R.id.ed_ques_title, "等值计算的公式");
        type(q, R.id.ed_desc, "年金终值系数怎么记");
        tap(q, "提交", 0);
        awaitToast("提问成功");
        // Taps 去查看 in the dialog shown after the question is submitted. The new title must then
        // appear on the same screen.
        tap(dialogView(), "去查看", 0);
        awaitText(q, "等值计算的公式");
        // Counts every row in old_blems once the new question has been added.
        assertEquals(3, backend.state.list("old_blems").size());
    }

    @Test
    public void myQuestionsListOnlyTheUsersOwn() {
        loginAs(STUDENT);
        MyQuestionsActivity q = open(MyQuestionsActivity.class);
        awaitText(q, "现值和终值有什么区别");
        // This question is in the backend but must not be listed here, because only the logged-in
        // user's questions should appear.
        assertFalse(screenText(q).contains("真题在哪里下载"));
    }

    @Test
    public void aboutOffersANewerVersion() {
        // Changes the version record before AboutActivity opens, so the update check finds HighVer
        // 1.1.0 with NeedUpdate 1. The dialog is expected to show it with a V prefix.
        JsonObject v = backend.state.db.getAsJsonObject("android_version");
        v.addProperty("HighVer", "1.1.0");
        v.addProperty("NeedUpdate", 1);
        v.addProperty("UpdateContent", "修复已知问题");
        AboutActivity about = open(AboutActivity.class);
        tap(about, "检查更新", 0);
        await("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        String text = visibleText(dialogView());
        assertTrue(text, text.contains("V1.1.0") && text.contains("修复已知问题"));
    }

    @Test
    public void handoutListShowsTheCoursesHandoutsAndWhichAreDownloaded() throws Exception {
        oldSession(this);
        // The path is built from the stu_id 1001 and the name and videoTitle extras passed below,
        // so the listed handout matches this file and is marked 已下载.
        externalFile("JiangYi/1001/一级建造师/2025 建设工程经济精讲班/第1章 工程经济讲义.pdf");
        JiangYiActivity list = open(JiangYiActivity.class, "sid", "1101", "videoTitle", "2025 建设工程经济精讲班",
                "name", "一级建造师");
        awaitText(list, "第1章 工程经济讲义.pdf");
        assertTrue(screenText(list).contains("已下载"));
    }

    @Test
    public void downloadedHandoutsOpenByFolderAndFile() throws Exception {
        oldSession(this);
        externalFile("JiangYi/1001/一级建造师/2025 建设工程法规精讲班/第1章 法规讲义.pdf");
        // The folder and file names on screen come from the directory created by externalFile just
        // above.
        JiangDownActivity downloaded = open(JiangDownActivity.class);
        awaitText(downloaded, "2025 建设工程法规精讲班");
        tap(downloaded, "2025 建设工程法规精讲班", 0);
        JiangYiDetailActivity detail = next(downloaded, JiangYiDetailActivity.class);
        awaitText(detail, "第1章 法规讲义.pdf");
        tap(detail, "第1章 法规讲义.pdf", 0);
        // OpenFileActivity is expected to hand the PDF on as an ACTION_VIEW intent typed
        // application/pdf.
        OpenFileActivity opener = next(detail, OpenFileActivity.class);
        Intent view = shadowOf(opener).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Goes back to the first screen, which is still open, to reach its in-progress list. That
        // list is empty, since nothing is downloading.
        tap(downloaded, "正在下载", 0);
        MultiDownloadActivity running = next(downloaded, MultiDownloadActivity.class);
        awaitText(running, "没有正在下载的讲义");
    }

    @Test
    public void liveLessonPageListsTheCoursesLessons() {
        loginAs(STUDENT);
        NewLiveLessonActivity page = open(NewLiveLessonActivity.class, "s_id", "5001", "s_name", "精讲班");
        awaitText(page, "第1讲 工程经济概述");
        awaitText(page, "第6讲 等值计算");
    }

    @Test
    public void downloadPickerQueuesVideosThatTheOfflineListThenPlays() {
        loginAs(STUDENT);
        ArrayList<HuodeVideoInfo> videos = new ArrayList<>();
        videos.add(new HuodeVideoInfo("2024年真题解析", "v110601"));
        DownloadActivity picker = open(DownloadActivity.class, "videoDatas", videos, "proTitle", "一级建造师",
                "stu_id", "1001", "subject", "建设工程经济");
        awaitText(picker, "2024年真题解析");
        tap(picker, "全选", 0);
        click(picker.findViewById(R.id.download_btn));
        // Read without waiting: the queued toast must appear as soon as the button is clicked,
        // even though the download itself finishes later.
        assertEquals("文件已加入下载队列", toast());
        // Waits until v110601 appears in DownloadController.downloadedList.
        await("download finished", () -> downloaded("v110601") >= 0);
        DownloadListActivity offline = open(DownloadListActivity.class);
        awaitText(offline, "2024年真题解析");
        // Uses the video's index in downloadedList as the row of its 去学习 button, so the offline
        // list must show rows in the same order as that list.
        tap(offline, "去学习", downloaded("v110601"));
        Intent play = shadowOf(offline).getNextStartedActivity();
        assertEquals(SpeedPlayActivity.class.getName(), play.getComponent().getClassName());
        // isLocalPlay must be true, so the player is told to play the downloaded file.
        assertTrue(play.getBooleanExtra("isLocalPlay", false));
    }

    @Test
    public void photoViewerShowsThePicture() {
        // The url has no scheme. The test only requires that a drawable ends up in the view.
        PhotoActivity photo = open(PhotoActivity.class, "url", "file.api.example/files/question_photo.png");
        ImageView image = photo.findViewById(R.id.photoview);
        await("picture", () -> image.getDrawable() != null);
    }

    @Test
    public void changePasswordTellsItsCallerToLogInAgain() {
        loginAs(STUDENT);
        ChangePwsActivity change = open(ChangePwsActivity.class);
        click(change.findViewById(R.id.tvCheckCode));
        type(change, R.id.etCheckCode, awaitCode(STUDENT));
        type(change, R.id.new_pws, "new456");
        type(change, R.id.sure_new_pws, "new456");
        click(change.findViewById(R.id.btSubmit));
        // The screen must finish by itself after a successful submit, reporting RESULT_OK with
        // result "3" to its caller.
        await("finished", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("3", shadowOf(change).getResultIntent().getStringExtra("result"));
    }

    /** The row of a finished download in the offline list (downloads of other tests may be there), or -1. */
    private static int downloaded(String videoId) {
        // Compares against each entry's video id and returns the first match. The scan rereads the
        // static list on every call, because await polls this method until the download lands.
        for (int i = 0; i < DownloadController.downloadedList.size(); i++) {
            if (videoId.equals(DownloadController.downloadedList.get(i).getDownloadInfo().getVideoId())) {
                return i;
            }
        }
        return -1;
    }
}
