/*
 * Drives the question-bank side of the home screen through Robolectric, checking what each screen
 * shows, which activity a tap starts and what the app sends to the exercise web page. Most tests
 * seed or change rows in backend.state, build the dashboard through dashboard(), and wait until
 * its statistics and chapters are shown. Afterwards they read backend.state's rows and request
 * log. Robolectric does not deliver an activity result when the launched activity finishes, so
 * tests pass results back by hand with receiveResult. The exercise page is reached through its
 * WebView shadow: pageData replays the page-finished callback to read the JSON the app injects,
 * and pageSays calls the registered JavaScript bridge the way the page would.
 */
package io.dcloud.haichuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.my.MyTeacherActivity;
import io.dcloud.haichuang.activity.newdoexeces.ChapterPracticeActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewAllProjectActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoCollActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoExActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoRecodeActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewHaveBuyActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewWrongActivity;
import io.dcloud.haichuang.activity.newdoexeces.PaperIntroduceActivity;
import io.dcloud.haichuang.activity.newdoexeces.PreviousPastActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.fragment.newbank.TopicFragment;
import io.dcloud.haichuang.fragment.newmy.NewMineFragment;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

/** Home's tabs and the question bank, from the dashboard of seed student 1001. */
public class BankJobsTest extends AppTest {

    /**
     * Controller of the last dashboard built by dashboard(), kept so a test can take HomeActivity
     * through stop, restart and resume and see it query again.
     */
    private ActivityController<HomeActivity> shown;

    /** MainActivity passes "tab" 3 for a non-student with orders. (Robolectric's TabHost leaves the tab row unwired: switch as a tap on 首页 does.) */
    @Test
    public void homeSelectsTheTabItIsGivenAndSwitchesTabs() {
        loginAs("13800000001");
        // Index 3 is the fourth tab, 我的, so NewMineFragment must exist before any switch.
        HomeActivity home = launch(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("tab", 3));
        assertEquals(3, tabs(home).getCurrentTab());
        assertNotNull(fragment(home, NewMineFragment.class));
        // The four tab labels come last in the screen text, in tab order.
        assertTrue(screenText(home).endsWith("首页\n课程\n直播\n我的\n"));
        tabs(home).setCurrentTab(0);
        // Waiting for a chapter title shows the bank's data has arrived before its fragment's
        // visibility is checked.
        awaitText(home, "第一章 资金时间价值的计算及应用");
        assertFalse(fragment(home, TopicFragment.class).isHidden());
    }

    @Test
    public void dashboardShowsTheSubjectItsStatisticsAndChapters() {
        HomeActivity home = dashboard();
        // Done, wrong and total counts are each rendered as the value, then its label on the next
        // line.
        awaitText(home, "6\n已做题\n3\n错题\n286\n总题数");
        awaitText(home, "上次的练习还没有做完");
        String s = screenText(home);
        assertTrue(s, s.startsWith("建设工程经济\n"));
        // A chapter row joins name, progress, kind, question count and how many did it, so this
        // exact string pins the layout order.
        assertTrue(s, s.contains("第二章 技术方案经济效果评价\n100%\n章节练习题\n共20道\n小于589人做过"));
    }

    @Test
    public void switchSubjectAndProject() {
        // A second enrolment, in project 12, gives the project switcher another purchased project
        // to offer.
        enrol(1001, 12);
        HomeActivity home = dashboard();
        click(home.findViewById(R.id.data_tab_text_el));
        NewAllProjectActivity all = next(home, NewAllProjectActivity.class);
        awaitText(all, "一级建造师\n切换项目\n建设工程经济\n建设工程法规\n建筑工程管理与实务");
        tap(all, "切换项目");
        NewHaveBuyActivity buy = next(all, NewHaveBuyActivity.class);
        awaitText(buy, "二级建造师");
        tap(buy, "建设工程施工管理");
        // Picking a subject finishes the purchased-projects screen at once, before any result
        // reaches the subjects screen.
        assertTrue(buy.isFinishing());
        // The result is handed over with the finished screen's own code and data, as the platform
        // would on return.
        shadowOf(all).receiveResult(buy.getIntent(), shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        awaitText(all, "二级建造师\n切换项目\n建设工程施工管理\n建筑工程实务");
        all.onBackPressed();
        // Leaving the subjects screen also sets a result, and home reloads the chosen subject from
        // it.
        shadowOf(home).receiveResult(all.getIntent(), shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        awaitText(home, "第一章 施工管理");
        assertTrue(screenText(home).startsWith("建设工程施工管理\n"));
        // The pick is stored as new_sid; 121 differs from the 111 the other tests use, so the
        // switch persisted.
        assertEquals("121", SharedPreferencesUtil.getInstance(app).getSP("new_sid"));
    }

    @Test
    public void chapterPracticeWithChosenQuestionTypes() {
        HomeActivity home = dashboard();
        tap(home, "第二章 技术方案经济效果评价");
        ChapterPracticeActivity chapter = next(home, ChapterPracticeActivity.class);
        awaitText(chapter, "全部\n单选题\n多选题\n判断题");
        // Together with 判断题 this gives s_type [1,3], so 单选题 is code 1 and 判断题 code 3.
        tap(chapter, "单选题");
        tap(chapter, "判断题");
        click(chapter.findViewById(R.id.start));
        NewDoExActivity ex = next(chapter, NewDoExActivity.class);
        // The page data is read only after the simulated load, because the app injects it when the
        // page finishes.
        JsonObject json = pageData(ex);
        // n_id is the tapped chapter's id, 1102, and sid the stored subject.
        assertEquals(1102, json.get("n_id").getAsInt());
        assertEquals("[1,3]", json.get("s_type").getAsString());
        assertEquals("111", json.get("sid").getAsString());
        assertEquals(2, json.get("type").getAsInt());
    }

    @Test
    public void continueTheLastExerciseAndThePageMessages() {
        HomeActivity home = dashboard();
        awaitText(home, "上次的练习还没有做完");
        // The continue card opens the unfinished exercise, tq_id 1121, directly on the exercise
        // page.
        click(home.findViewById(R.id.data_card_rl));
        NewDoExActivity ex = next(home, NewDoExActivity.class);
        String url = web(ex).getLastLoadedUrl();
        // The URL begins with the stored token, which is read after login so the prefix matches
        // this session.
        assertTrue(url, url.startsWith("http://exercises.example/?handSetInfo=0&token=" + SharedPreferencesUtil.getInstance(app).getSP("token")));
        // The parameters are compared as one ordered string, so a change in their order fails this
        // even with equal values.
        assertTrue(url, url.contains("&t_dotype=1&is_do=1&type=3&tq_id=1121&s_type=[-1]&do_at=0&style=0&pid=11&sid=111"));
        // Back is consumed without finishing the activity; leaving is left to the page's back
        // message further on.
        assertTrue(ex.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(ex.isFinishing());

        // An error message from the page shows the retry layout, and retry hides it again.
        pageSays(ex, "{\"name\":\"error\"}");
        assertTrue(screenText(ex).contains("数据加载失败\n请点击重试"));
        click(ex.findViewById(R.id.retry));
        assertEquals(View.GONE, ex.findViewById(R.id.errorLayout).getVisibility());

        pageSays(ex, "{\"name\":\"askTeacher\"}");
        next(ex, MyTeacherActivity.class);
        // A back message with type 1 finishes the exercise activity.
        pageSays(ex, "{\"name\":\"back\",\"type\":1}");
        assertTrue(ex.isFinishing());
    }

    @Test
    public void pastAndMockPapersAndAPaperIntroduction() {
        HomeActivity home = dashboard();
        // rl_collection opens the past-paper list; favourites sit under rl_favorite.
        click(home.findViewById(R.id.rl_collection));
        PreviousPastActivity past = next(home, PreviousPastActivity.class);
        awaitText(past, "2024年《建设工程经济》真题");
        // Each paper row joins its title, question count, how many did it and the student's own
        // attempt count.
        assertTrue(screenText(past).contains("历年真题\n2025年《建设工程经济》真题\n共80道\n2340人做过\n已做过1次\n"));
        tap(past, "2025年《建设工程经济》真题");
        PaperIntroduceActivity intro = next(past, PaperIntroduceActivity.class);
        awaitText(intro, "共80题");
        // The per-type counts add up to the total: 60 single plus 20 multiple is 80.
        assertTrue(screenText(intro).contains("单选题\n共60题\n多选题\n共20题"));
        click(intro.findViewById(R.id.start));
        NewDoExActivity ex = next(intro, NewDoExActivity.class);
        // tq_id sent to the page is the paper's id.
        assertEquals(1111, pageData(ex).get("tq_id").getAsInt());
    }

    @Test
    public void wrongQuestionBookListsTheWrongAnswers() {
        // The wrong answer is added before the dashboard loads, so the wrong book reads it on its
        // first request.
        answer(1121, 5, 0);
        HomeActivity home = dashboard();
        click(home.findViewById(R.id.rl_wrong));
        NewWrongActivity wrong = next(home, NewWrongActivity.class);
        awaitText(wrong, "历年真题\n去练习 ›\n模拟试题\n去练习 ›\n章节练习");
        tap(wrong, "章节练习");
        awaitText(wrong, "第一章 资金时间价值的计算及应用\n共2道");
        tap(wrong, "第一章 资金时间价值的计算及应用");
        NewDoExActivity ex = next(wrong, NewDoExActivity.class);
        // t_dotype 3 is the wrong-question mode, against 1 for continuing, 2 for favourites and 4
        // for a record replay in the other tests.
        assertTrue(web(ex).getLastLoadedUrl().contains("&t_dotype=3&"));
        assertEquals(1101, pageData(ex).get("tq_id").getAsInt());
    }

    @Test
    public void favouriteQuestionsListTheCollectedOnes() {
        JsonObject fav = new JsonObject();
        fav.addProperty("stu_id", 1001);
        fav.addProperty("n_id", 1103);
        fav.addProperty("q_no", 1);
        // The favourite row goes straight into backend state before the screen asks for it.
        backend.state.list("bank_favourites").add(fav);
        HomeActivity home = dashboard();
        click(home.findViewById(R.id.rl_favorite));
        NewDoCollActivity coll = next(home, NewDoCollActivity.class);
        awaitText(coll, "收藏试题\n历年真题\n去练习 ›\n章节练习");
        tap(coll, "章节练习");
        // Each chapter row counts its favourites, one apiece here.
        awaitText(coll, "第一章 资金时间价值的计算及应用\n共1题\n第三章 技术方案不确定性分析\n共1题");
        tap(coll, "历年真题");
        NewDoExActivity ex = next(coll, NewDoExActivity.class);
        // Favourites open in mode t_dotype 2 with is_do 0 and type 1.
        assertTrue(web(ex).getLastLoadedUrl().contains("&t_dotype=2&is_do=0&type=1&"));
    }

    @Test
    public void practiceRecordListsAFinishedExercise() {
        JsonObject log = new JsonObject();
        log.addProperty("id", 504);
        log.addProperty("stu_id", 1001);
        log.addProperty("n_id", 1102);
        log.addProperty("s_type", "[-1]");
        log.addProperty("num", 100);
        log.addProperty("done", 1);
        // at is in whole seconds since the epoch, hence the division by 1000.
        log.addProperty("at", System.currentTimeMillis() / 1000);
        backend.state.list("bank_examlogs").add(log);
        // deepCopy keeps the rows independent, so changing id, num and at on the copy leaves the
        // first log as it was.
        JsonObject lastWeek = log.deepCopy();
        lastWeek.addProperty("id", 505);
        lastWeek.addProperty("num", 55);
        // Seven days of 86400 seconds: 604800 seconds before the first log.
        lastWeek.addProperty("at", log.get("at").getAsLong() - 7 * 86400);
        backend.state.list("bank_examlogs").add(lastWeek);
        HomeActivity home = dashboard();
        click(home.findViewById(R.id.rl_record));
        NewDoRecodeActivity rec = next(home, NewDoRecodeActivity.class);
        // The axis labels run 120, 90, 60, 30, 0, equal steps of 30 with the top above 100.
        awaitText(rec, "道\n120\n90\n60\n30\n0\n"); // today's 100 questions set the chart's scale
        awaitText(rec, "2025年《建设工程经济》真题");
        awaitText(rec, "最近学习状态还不错嘛！继续保持!");
        String s = screenText(rec);
        // Chapter 2's entry must come before chapter 1's in the screen text.
        assertTrue(s, s.indexOf("第二章 技术方案经济效果评价") < s.indexOf("第一章 资金时间价值的计算及应用"));
        tap(rec, "第二章 技术方案经济效果评价");
        NewDoExActivity ex = next(rec, NewDoExActivity.class);
        // A record replays with t_dotype 4 and passes the log id 504 as tq_id, not the chapter id.
        assertTrue(web(ex).getLastLoadedUrl().contains("&t_dotype=4&is_do=0&type=2&tq_id=504&"));
    }

    @Test
    public void askATeacherAndCopyAContact() {
        loginAs("13800000001");
        MyTeacherActivity teachers = launch(MyTeacherActivity.class);
        awaitText(teachers, "赵老师");
        // Only the student's own teacher is listed; another teacher's name must be absent.
        assertFalse(screenText(teachers).contains("钱老师"));
        click(teachers.findViewById(R.id.copy_phone));
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the teacher's phone number, read from the primary clip.
        assertEquals("13900000011", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void updateDialogDownloadsTheNewerPackageAndInstallsNothingSignedOtherwise() {
        // MustUpdate 0 makes the update optional, so cancel and update both show.
        newerVersion(0);
        // The package file is looked for under external storage, which is marked mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Dialog d = updateDialogAtStart();
        String s = visibleText(d.getWindow().getDecorView());
        // The dialog's text in view order: prompt, version, content, then both buttons.
        assertTrue(s, s.contains("发现新版本，是否更新？\nV1.0.1\n修复已知问题\n取消\n立即更新"));
        click(d.findViewById(R.id.update));
        await("the package to be fetched", () -> !d.isShowing());
        // The request log holds each call as method and host with path, so one string search finds
        // the download.
        assertTrue(backend.state.requests.toString().contains("GET dept.api.eduapp.example/files/app-release.apk"));
        // the stand-in's package names this app but is not signed like it: it is deleted, not installed
        assertFalse(new File(Environment.getExternalStorageDirectory(), "app-release.apk").exists());
        // No install screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndACancelledOneIsAskedForAgain() {
        newerVersion(1);
        Dialog forced = updateDialogAtStart();
        // A forced dialog shows only the centred button; the optional pair is hidden.
        assertEquals(View.VISIBLE, forced.findViewById(R.id.update_center).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.cancel_update).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.update).getVisibility());

        newerVersion(0);
        Dialog optional = updateDialogAtStart();
        click(optional.findViewById(R.id.cancel_update));
        assertFalse(optional.isShowing());
        // Cancelling resets the stored update flag to empty, undoing the -1 the version answer
        // wrote.
        assertEquals("", SharedPreferencesUtil.getInstance(app).getSP("update"));
        // Clearing the request log lets the await below see only this launch's query.
        backend.state.requests.clear();
        launch(HomeActivity.class);
        await("a new version query", () -> backend.state.requests.toString().contains("GET dept.api.school.example/ver/android"));
        // The same dialog object is shown again rather than a new one.
        assertEquals(optional, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theBankIsForStudentsAndTheContinueCardOnlyForAnUnfinishedExercise() {
        loginAs("13800000003");
        HomeActivity guest = launch(HomeActivity.class);
        awaitText(guest, "题库仅对学员开放\n若需购买课程,联系 13000000000");
        // A non-student gets a purchase hint, and no /newtopic/ request is made.
        assertFalse(backend.state.requests.toString().contains("/newtopic/"));

        HomeActivity home = dashboard();
        awaitText(home, "上次的练习还没有做完");
        // Log 503 is marked finished in backend state, as the exercise page would do.
        backend.state.find("bank_examlogs", "id", 503).addProperty("done", 1); // the page finished it
        // The full stop-restart-resume cycle makes the dashboard check the last exercise again.
        shown.pause().stop().restart().start().resume(); // back on the dashboard
        await("the card to go", () -> home.findViewById(R.id.data_card_rl).getVisibility() == View.GONE);
    }

    /** Until the first exercise the dashboard shows the risk notice; 我已知晓 opens the past papers. */
    @Test
    public void aStudentWhoHasNotPractisedIsShownTheRiskNotice() {
        // An empty array replaces the exam logs, so the student has no exercise history.
        backend.state.db.add("bank_examlogs", new JsonArray());
        HomeActivity home = dashboard();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(notice.getWindow().getDecorView()).startsWith("风险提示\n"));
        click(notice.findViewById(R.id.login_Dialog_consent_btn));
        assertFalse(notice.isShowing());
        // type is a string extra: "1" lists past papers, while the mock-paper list uses "3".
        assertEquals("1", next(home, PreviousPastActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void aSessionTheServerDoesNotKnowEndsAtTheLoginScreen() {
        loginAs("13800000001");
        // A token the server never issued, with a subject already stored so the bank asks for data
        // at once.
        SharedPreferencesUtil.getInstance(app).putSP("token", "tk-not-issued");
        SharedPreferencesUtil.getInstance(app).putSP("new_sid", "111");
        HomeActivity home = launch(HomeActivity.class);
        awaitText(home, "数据加载失败\n请点击重试");
        // Retrying finds the session unknown, opens login and finishes home.
        click(home.findViewById(R.id.retry));
        next(home, NewLoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void emptyListsSayWhatIsMissing() {
        loginAs("13800000001");
        SharedPreferencesUtil.getInstance(app).putSP("new_sid", "112");
        // Each list is opened for a subject that has no rows of its kind, so the empty-list text
        // shows.
        PreviousPastActivity mock = launch(PreviousPastActivity.class, new Intent(app, PreviousPastActivity.class).putExtra("type", "3"));
        awaitText(mock, "没有更多数据了～"); // the (empty) answer is in
        assertTrue(screenText(mock).contains("暂时没有模拟试题"));
        SharedPreferencesUtil.getInstance(app).putSP("new_sid", "113");
        // The favourites screen takes the subject as an extra as well as the stored new_sid.
        NewDoCollActivity coll = launch(NewDoCollActivity.class, new Intent(app, NewDoCollActivity.class).putExtra("sid", "113"));
        awaitText(coll, "还没有收藏试题哦～");
        awaitText(launch(NewWrongActivity.class), "还没有错题哦～");
        awaitText(launch(NewDoRecodeActivity.class), "还没有做题记录哦～");
    }

    /** 全部 or some types: choosing a type drops 全部, dropping the last type brings it back. */
    @Test
    public void chapterPracticeAlwaysHasAChoiceOfTypes() {
        loginAs("13800000001");
        SharedPreferencesUtil.getInstance(app).putSP("new_sid", "111");
        // Opened directly with the chapter id and name extras the dashboard would pass.
        ChapterPracticeActivity chapter = launch(ChapterPracticeActivity.class, new Intent(app, ChapterPracticeActivity.class)
                .putExtra("n_id", 1102).putExtra("n_name", "第二章 技术方案经济效果评价"));
        awaitText(chapter, "判断题");
        tap(chapter, "多选题");
        tap(chapter, "多选题");
        // Choosing and then dropping the only type falls back to all types, sent as [-1].
        assertEquals("[-1]", startedTypes(chapter));
        tap(chapter, "单选题");
        // Tapping 全部 while a type is chosen clears the types again.
        tap(chapter, "全部");
        assertEquals("[-1]", startedTypes(chapter));
        tap(chapter, "全部");
        tap(chapter, "判断题");
        tap(chapter, "多选题");
        // The result is [2,3] in code order, although 判断题 (3) was tapped before 多选题 (2).
        assertEquals("[2,3]", startedTypes(chapter));
    }

    /** The version answer names a newer version (L's /ver/android reads android_version). */
    private void newerVersion(int must) {
        // The android_version row is edited in place, so the next version query returns the new
        // values.
        JsonObject v = backend.state.db.getAsJsonObject("android_version");
        v.addProperty("HighVer", "1.0.1");
        v.addProperty("NeedUpdate", 1);
        v.addProperty("MustUpdate", must);
        v.addProperty("UpdateContent", "修复已知问题");
    }

    /** The program starts with a session; MainActivity learns of the version, the dashboard offers it. */
    private Dialog updateDialogAtStart() {
        loginAs("13800000001");
        SharedPreferencesUtil.getInstance(app).putSP("update", ""); // wait for this start's answer, not an earlier one
        MainActivity main = launch(MainActivity.class);
        // A value of -1 in update marks that MainActivity received this start's version answer.
        await("the version answer", () -> "-1".equals(SharedPreferencesUtil.getInstance(app).getSP("update")));
        // Home is taken from main's started intent, and the latest dialog is read only after that.
        next(main, HomeActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Starts the exercise and gives the s_type it was started with. */
    private static String startedTypes(ChapterPracticeActivity chapter) {
        click(chapter.findViewById(R.id.start));
        // getNextStartedActivity takes the intent off the queue, so repeated calls each read their
        // own start.
        return shadowOf(chapter).getNextStartedActivity().getStringExtra("s_type");
    }

    /** The dashboard of seed student 1001 (kept in shown, to come back to). */
    private HomeActivity dashboard() {
        loginAs("13800000001");
        // setup() takes the activity through create, start and resume, so the dashboard begins its
        // requests at once.
        shown = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = shown.get();
        // Both a statistic label and a chapter count must be present, so callers start from a
        // filled screen.
        await("the dashboard", () -> screenText(home).contains("总题数") && screenText(home).contains("共18道"));
        return home;
    }

    private void enrol(int stu, int project) {
        JsonObject e = new JsonObject();
        e.addProperty("stu_id", stu);
        e.addProperty("p_id", project);
        // Callers add the enrolment before any screen loads, so the first request already sees it.
        backend.state.list("enrolments").add(e);
    }

    /** An answer as the exercise page records it (right 0 = wrong). */
    private void answer(int paper, int question, int right) {
        JsonObject a = new JsonObject();
        a.addProperty("stu_id", 1001);
        a.addProperty("n_id", paper);
        a.addProperty("q_no", question);
        a.addProperty("right", right);
        backend.state.list("bank_answers").add(a);
    }

    private static android.widget.TabHost tabs(HomeActivity home) {
        return home.findViewById(R.id.tabhost);
    }

    private static ShadowWebView web(NewDoExActivity ex) {
        // The WebView is cast to reach its Robolectric shadow, which records loaded URLs,
        // evaluated scripts and bridges.
        return shadowOf((WebView) ex.findViewById(R.id.webview));
    }

    /** The page has loaded: the app hands it its data through getDataByAndroid(...). */
    private static JsonObject pageData(NewDoExActivity ex) {
        WebView w = ex.findViewById(R.id.webview);
        // Calls the client's onPageFinished with the last URL, as a real load would, so the app
        // injects its data.
        web(ex).getWebViewClient().onPageFinished(w, web(ex).getLastLoadedUrl());
        // The shadow keeps only the last evaluated script, so this must be read right after the
        // page-finished call.
        String js = web(ex).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:getDataByAndroid(") && js.endsWith(")"));
        // For javascript:getDataByAndroid({...}) the text between the prefix and the final
        // parenthesis is parsed as the JSON object.
        return JsonParser.parseString(js.substring("javascript:getDataByAndroid(".length(), js.length() - 1)).getAsJsonObject();
    }

    /** A message of the page through jsInterface.nativeShare. */
    private static void pageSays(NewDoExActivity ex, String json) {
        try {
            // The bridge is found by the name it was registered under, and its method is found by
            // reflection.
            Object bridge = web(ex).getJavascriptInterface("jsInterface");
            Method m = bridge.getClass().getMethod("nativeShare", String.class);
            // setAccessible lets the call go through even when the bridge's class is not public.
            m.setAccessible(true);
            m.invoke(bridge, json);
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test rather than being passed on as checked exceptions.
            throw new AssertionError(e);
        }
        // Runs what the bridge posted to the main looper, so the screen changes are in place for
        // the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
