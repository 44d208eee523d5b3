package io.dcloud.haichuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;

import io.dcloud.haichuang.activity.bank.AnswerSheetActivity;
import io.dcloud.haichuang.activity.bank.BankDeatilActivity;
import io.dcloud.haichuang.activity.bank.CheckErrorParsingActivity;
import io.dcloud.haichuang.activity.bank.CheckParsingActivity;
import io.dcloud.haichuang.activity.bank.CollectionQuestionActivity;
import io.dcloud.haichuang.activity.bank.DoExerciseActivity;
import io.dcloud.haichuang.activity.bank.GoOnExerciseActivity;
import io.dcloud.haichuang.activity.bank.ResultReportActivity;
import io.dcloud.haichuang.activity.bank.WrongQuestionActivity;
import io.dcloud.haichuang.activity.course.ExerciseRecodeActivity;
import io.dcloud.haichuang.activity.course.MyCourseActivity;
import io.dcloud.haichuang.activity.course.ProjectDetailActivity;
import io.dcloud.haichuang.activity.course.ProjectItemActivity;
import io.dcloud.haichuang.activity.course.RecodeActivity;
import io.dcloud.haichuang.activity.video.SpeedPlayActivity;
import io.dcloud.haichuang.fragment.bank.GoOnQuestionFragment;
import io.dcloud.haichuang.fragment.bank.QuestionItemFragment;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

/**
 * The older generation of screens (nothing in the current flow opens them): each opened with the
 * intent its callers give it, loading from the backend stand-in's older API (backend.OldApi).
 * Course, question-bank and exercise screens here; account, mine and download screens in
 * OldScreensMoreTest.
 */
public class OldScreensTest extends AppTest {
    static final String STUDENT = "13800000001";

    /** The exercise pages keep their answers in static sets until their screen is destroyed, as leaving it does. */
    @After
    public void leaveExercises() {
        // Without these clears, answers tapped in one exercise test would stay in the static sets
        // and appear as already answered in the next.
        QuestionItemFragment.clear();
        GoOnQuestionFragment.clear();
    }

    /** A student's session and the class the old home leaves picked (prefs cid, class_type). */
    static void oldSession(AppTest t) {
        t.loginAs(STUDENT);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(t.app);
        // The class id is stored as the String "11", not an int; the old screens read it from
        // preferences, not from their intents.
        sp.putSP("cid", "11");
        sp.putSP("class_type", "一级建造师");
    }

    @Test
    public void projectDetailListsTheSubjectsStagesAndOpensOnesLectures() {
        oldSession(this);
        ProjectDetailActivity detail = open(ProjectDetailActivity.class, "sid", 111, "name", "建设工程经济");
        awaitText(detail, "2025 建设工程经济真题班");
        // The stage list covers only subject 111, so a stage from another subject such as the one
        // named 法规 must not show.
        assertFalse(screenText(detail).contains("法规"));
        tap(detail, "去学习", 0);
        ProjectItemActivity item = next(detail, ProjectItemActivity.class);
        awaitText(item, "第2讲 等值计算");
        assertTrue(screenText(item).contains("2025 建设工程经济精讲班"));
    }

    @Test
    public void projectItemCollectsALectureThatTheCollectionsThenList() {
        oldSession(this);
        ProjectItemActivity item = open(ProjectItemActivity.class, "sid", 1101, "name", "2025 建设工程经济精讲班",
                "class_type", "一级建造师");
        awaitText(item, "第1讲 资金的时间价值");
        tap(item, "收藏", 0);
        awaitToast("收藏成功");
        tap(item, "收藏", 1);
        awaitToast("该课程已收藏");
        RecodeActivity colls = open(RecodeActivity.class);
        awaitText(colls, "第1讲 资金的时间价值");
        assertTrue(screenText(colls).contains("第2讲 等值计算"));
    }

    @Test
    public void collectedLecturesListAndOneIsCancelled() {
        oldSession(this);
        RecodeActivity colls = open(RecodeActivity.class);
        awaitText(colls, "第2讲 等值计算");
        tap(colls, "取消收藏", 0);
        awaitToast("删除成功");
        assertEquals(0, backend.state.list("old_course_colls").size());
        assertFalse(screenText(colls).contains("第2讲 等值计算"));
    }

    @Test
    public void listeningRecordsResumeInThePlayerAndDelete() {
        oldSession(this);
        MyCourseActivity records = open(MyCourseActivity.class);
        awaitText(records, "第1讲 资金的时间价值");
        tap(records, "继续学习", 0);
        Intent play = shadowOf(records).getNextStartedActivity();
        assertEquals(SpeedPlayActivity.class.getName(), play.getComponent().getClassName());
        // The expected resume point is 600 × 1000 = 600000, the record's position scaled by a
        // thousand, so the player receives it in milliseconds.
        assertEquals(600 * 1000, play.getIntExtra("time", 0));
        // Robolectric only records the started intent; launching it by hand shows the player,
        // while records stays open for the delete steps below.
        SpeedPlayActivity player = launch(SpeedPlayActivity.class, play);
        awaitText(player, "第1讲 资金的时间价值");

        tap(records, "删除", 0);
        tap(dialogView(), "确定", 0);
        await("record deleted", () -> backend.state.list("old_records").size() == 0);
        assertTrue(screenText(records).contains("暂无听课记录"));
    }

    @Test
    public void exerciseRecordsListPracticesAndOpenTheirAnalysis() {
        oldSession(this);
        ExerciseRecodeActivity records = open(ExerciseRecodeActivity.class);
        awaitText(records, "建设工程经济第一章 资金时间价值");
        tap(records, "查看解析", 0);
        CheckParsingActivity parsing = next(records, CheckParsingActivity.class);
        awaitText(parsing, "年利率8%，按季度复利计息，则实际年利率为（ ）。");
        // The page counter's "/3" shows that all three questions of the practice were loaded.
        assertTrue(screenText(parsing).contains("/3"));
    }

    /** An analysis page that the system recreates, as on a rotation, shows its own question again. */
    @Test
    public void recreatedAnalysisPageKeepsItsQuestion() {
        oldSession(this);
        ExerciseRecodeActivity records = open(ExerciseRecodeActivity.class);
        awaitText(records, "建设工程经济第一章 资金时间价值");
        tap(records, "查看解析", 0);
        // The tap may start the analysis page a little later, so the test waits for the intent
        // before building the page from it.
        await("the analysis to start", () -> shadowOf(records).peekNextStartedActivity() != null);
        ActivityController<CheckParsingActivity> parsing = Robolectric.buildActivity(CheckParsingActivity.class,
                shadowOf(records).getNextStartedActivity()).setup();
        awaitText(parsing.get(), "年利率8%");
        ((ViewPager) ReflectionHelpers.getField(parsing.get(), "vp")).setCurrentItem(1);
        parsing.recreate();
        awaitText(parsing.get(), "2.  影响资金时间价值的因素有（ ）。");
    }

    @Test
    public void wrongQuestionsOpenTheWrongAnswersWithTheRightOnes() {
        oldSession(this);
        WrongQuestionActivity wrong = open(WrongQuestionActivity.class);
        awaitText(wrong, "建设工程经济第一章 资金时间价值");
        tap(wrong, "查看解析", 0);
        CheckErrorParsingActivity parsing = next(wrong, CheckErrorParsingActivity.class);
        awaitText(parsing, "年利率8%");
        String text = screenText(parsing);
        // "/1" means that only the one wrongly answered question is shown, with the stored right
        // letter C above the student's B.
        assertTrue(text, text.contains("/1") && text.contains("正确答案：\nC\n你的答案：\nB"));
    }

    @Test
    public void bankDetailListsChaptersAndPapersAndCollectsAChapter() {
        oldSession(this);
        BankDeatilActivity bank = open(BankDeatilActivity.class, "sid", "111", "kname", "建设工程经济", "name", "章节练习");
        awaitText(bank, "第二章 经济效果评价");
        awaitText(bank, "2024年真题");
        tap(bank, "收藏", 0);
        awaitToast("收藏成功");
        CollectionQuestionActivity colls = open(CollectionQuestionActivity.class);
        awaitText(colls, "第一章 资金时间价值");
        // Index 1 is the second chapter's button, and its intent carries n_id as the String "302".
        tap(bank, "开始练习", 1);
        Intent start = shadowOf(bank).getNextStartedActivity();
        assertEquals(DoExerciseActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("302", start.getStringExtra("n_id"));
    }

    @Test
    public void collectedQuestionsListAndOneIsCancelled() {
        oldSession(this);
        CollectionQuestionActivity colls = open(CollectionQuestionActivity.class);
        awaitText(colls, "第二章 经济效果评价");
        tap(colls, "取消收藏", 0);
        awaitToast("删除成功");
        assertTrue(screenText(colls).contains("暂无收藏记录"));
        assertEquals(0, backend.state.list("old_topic_colls").size());
    }

    @Test
    public void doExerciseSavesAnswersAndHandsInToTheReport() {
        oldSession(this);
        DoExerciseActivity ex = open(DoExerciseActivity.class, "n_id", "301", "s_id", "111",
                "title", "建设工程经济第一章 资金时间价值", "num", 3);
        awaitText(ex, "影响资金时间价值的因素有（ ）。");
        tap(ex, "8.24%", 0);
        // 8.24% is the answer to the 8% quarterly question: 1.02⁴ − 1 = 0.0824, so option C is
        // saved and marked right.
        await("answer saved", () -> "C".equals(answer(9001).get("tlog_answer").getAsString()));
        assertEquals(1, answer(9001).get("tlog_tf").getAsInt());
        tap(ex, "交卷", 0);
        tap(dialogView(), "确定", 0);
        ResultReportActivity report = next(ex, ResultReportActivity.class);
        awaitText(report, "总分 3");
        await("practice saved", () -> backend.state.list("old_exams").size() == 2);
        // One right out of three gives 1/3 = 33.3…, saved as the rate "33".
        assertEquals("33", backend.state.list("old_exams").get(1).getAsJsonObject().get("exam_rate").getAsString());
    }

    /** Every question answered right: the practice is saved at a rate of 100. */
    @Test
    public void doExerciseAllRightSavesAFullRate() {
        oldSession(this);
        DoExerciseActivity ex = open(DoExerciseActivity.class, "n_id", "301", "s_id", "111",
                "title", "建设工程经济第一章 资金时间价值", "num", 3);
        awaitText(ex, "影响资金时间价值的因素有（ ）。");
        tap(ex, "8.24%", 0);
        // The three correct options of the multiple-choice question are tapped, so the letters
        // saved must equal all of the right ones.
        tap(ex, "资金的使用时间", 0);
        tap(ex, "资金数量的多少", 0);
        tap(ex, "资金周转的速度", 0);
        // a swipe to the last page
        ((ViewPager) ReflectionHelpers.getField(ex, "vp")).setCurrentItem(2);
        // The judgement page is only built once the pager reaches it, so its "正确" option must
        // exist before it can be tapped.
        await("the judgement page", () -> find(ex.getWindow().getDecorView(), "正确") != null);
        tap(ex, "正确", 0);
        await("answers saved", () -> answer(9003) != null);
        tap(ex, "交卷", 0);
        tap(dialogView(), "确定", 0);
        next(ex, ResultReportActivity.class);
        await("practice saved", () -> backend.state.list("old_exams").size() == 2);
        // Three right out of three gives 3/3 × 100 = 100.
        assertEquals("100", backend.state.list("old_exams").get(1).getAsJsonObject().get("exam_rate").getAsString());
    }

    /** A chapter with no questions yet: handing in does nothing and the screen stays. */
    @Test
    public void goOnExerciseOnAnEmptyChapterIgnoresTheHandIn() {
        oldSession(this);
        GoOnExerciseActivity ex = open(GoOnExerciseActivity.class, "s_id", "111", "n_id", "399",
                "title", "建设工程经济第九章");
        // The condition holds once the chapter request has gone out and the screen is still open;
        // chapter 399 returns no questions.
        await("the chapter's answer", () -> backend.state.requests.size() > 0 && !ex.isFinishing());
        tap(ex, "交卷", 0);
        // With an empty question list the hand-in opens no dialog and does not finish the screen.
        assertFalse(ex.isFinishing());
    }

    /** One of the three right letters of a multiple-choice question is saved as a wrong answer. */
    @Test
    public void goOnExerciseSavesAPartlyRightMultipleChoiceAsWrong() {
        oldSession(this);
        GoOnExerciseActivity ex = open(GoOnExerciseActivity.class, "s_id", "111", "n_id", "301",
                "title", "建设工程经济第一章 资金时间价值");
        awaitText(ex, "年利率8%");
        tap(ex, "资金的使用时间", 0);
        await("answer saved", () -> answer(9002) != null);
        // Only one of the three right letters was picked, so the question is saved with 0 (wrong)
        // rather than as partly right.
        assertEquals(0, answer(9002).get("tlog_tf").getAsInt());
    }

    @Test
    public void goOnExerciseLoadsTheChapterAndShowsItsAnswerSheet() {
        oldSession(this);
        GoOnExerciseActivity ex = open(GoOnExerciseActivity.class, "s_id", "111", "n_id", "301",
                "title", "建设工程经济第一章 资金时间价值");
        awaitText(ex, "年利率8%");
        tap(ex, "答题卡", 0);
        AnswerSheetActivity sheet = next(ex, AnswerSheetActivity.class);
        String text = screenText(sheet);
        assertTrue(text, text.contains("单选题") && text.contains("多选题") && text.contains("判断题"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The user's answer to a question, as the stand-in keeps it. */
    private JsonObject answer(int tid) {
        for (JsonElement e : backend.state.list("old_answers")) {
            if (e.getAsJsonObject().get("tlog_tid").getAsInt() == tid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens a screen with extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // The extras must come in name, value pairs of even length; an odd count fails on extras[k
        // + 1], and each name must be a String.
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) {
                // An Integer is unboxed and stored as an int extra so that getIntExtra reads it; a
                // boxed value would take the Serializable branch below.
                i.putExtra((String) extras[k], (int) (Integer) v);
            } else if (v instanceof String) {
                i.putExtra((String) extras[k], (String) v);
            } else if (v instanceof ArrayList) {
                // An ArrayList is stored as a parcelable list, so its elements must be Parcelable
                // for the screen to read them back.
                i.putParcelableArrayListExtra((String) extras[k], (ArrayList) v);
            } else {
                // Any other value must be Serializable, or this cast throws ClassCastException.
                i.putExtra((String) extras[k], (Serializable) v);
            }
        }
        return launch(type, i);
    }

    static View dialogView() {
        // Takes the most recently shown dialog and fails the test with "no dialog" if none has
        // been shown; its decor view is what tap searches for the button text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** Writes a file under external storage, as a finished download leaves it. */
    static File externalFile(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        // The parent folders are created first so that the write succeeds under a new path; the
        // file gets a short PDF header, enough for a screen that looks for a finished download.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), "%PDF-1.4\n".getBytes());
        return f;
    }
}
