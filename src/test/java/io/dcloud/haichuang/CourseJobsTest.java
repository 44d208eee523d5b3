package io.dcloud.haichuang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bokecc.sdk.mobile.download.VodDownloader;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.bokecc.vod.utils.MultiUtils;

import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.jiangyi.NewJiangYiActivity;
import io.dcloud.haichuang.activity.jiangyi.ShowPdfActivity;
import io.dcloud.haichuang.activity.newcourse.NewAuditionAllProjectActivity;
import io.dcloud.haichuang.activity.newcourse.NewChangeProjectActivity;
import io.dcloud.haichuang.activity.newcourse.NewCollectCourseActiity;
import io.dcloud.haichuang.activity.newcourse.NewCollectCourseListActivity;
import io.dcloud.haichuang.activity.newcourse.NewCopySowCatalogueActivity;
import io.dcloud.haichuang.activity.newcourse.NewCourseRecordActivity;
import io.dcloud.haichuang.activity.newcourse.NewDownloadCourseActivity;
import io.dcloud.haichuang.activity.newcourse.NewDownloadCourseListActivity;
import io.dcloud.haichuang.activity.newcourse.NewStuHaveBuyActivity;
import io.dcloud.haichuang.activity.newcourse.NewStudentAllProjectActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.fragment.newcourse.NewCourseFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The course tab and the screens it opens, from the program's start with seed student 1001 or non-student 1003. */
public class CourseJobsTest extends AppTest {
    /** The home screen, to take it through pause and resume when the user comes back to it. */
    private ActivityController<HomeActivity> homeController;

    /** A student's overview: study time, days in a row (this visit counts), a page per purchased subject. */
    @Test
    public void studentSeesStudyStatsAndSubjects() {
        HomeActivity home = courseTab("13800000001");
        awaitText(home, "60\n累计学习(分钟)\n3\n连续学习(天)\n0\n今日学习(分钟)");
        awaitText(home, "2025建设工程经济精讲班");
        awaitText(home, "建设工程经济\n建设工程法规\n建筑工程管理与实务\n全部");
        assertEquals(3, backend.state.list("study_days").size());
    }

    /** A course of the subject page opens its catalogue; a lesson plays from where it was left, reports and is collected. */
    @Test
    public void lessonFromTheCataloguePlaysReportsAndIsCollected() {
        HomeActivity home = courseTab("13800000001");
        await("the courses", () -> find(home.getWindow().getDecorView(), "2025建设工程经济精讲班") != null);
        tap(home, "2025建设工程经济精讲班");
        NewCopySowCatalogueActivity catalogue = next(home, NewCopySowCatalogueActivity.class);
        awaitText(catalogue, "第2讲 等值计算\n强\n王强\n时长：45分钟\n已看22%");
        tap(catalogue, "第2讲 等值计算");
        NewSpeedPlayActivity player = next(catalogue, NewSpeedPlayActivity.class);
        assertShows(player, "第2讲 等值计算\n暂停\n10:00");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(player.findViewById(R.id.play_start));
        await("the report", () -> record(110102).get("cord_lecture_at").getAsInt() == 630);
        assertEquals(30, last("study_tracks").get("cord_dur").getAsInt());

        click(player.findViewById(R.id.play_collect));
        awaitToast("收藏成功");
        // the player may take the report's late answer for the collection's: wait for the stand-in
        await("the collection", () -> last("lesson_colls").get("coll_sid").getAsInt() == 110102);
        click(player.findViewById(R.id.play_collect));
        await("the uncollect", () -> backend.state.list("lesson_colls").size() == 1);
        tap(player, "第3讲 经济效果评价");
        assertShows(player, "第3讲 经济效果评价\n暂停");
        settle();
        assertEquals(30, last("study_tracks").get("cord_dur").getAsInt());
    }

    /** 继续学习 on a subject page: a finished lesson starts over; an expired course, and one not open yet, show the server's reason. */
    @Test
    public void continueStudyingAndLockedCourses() {
        HomeActivity home = courseTab("13800000001");
        await("the subject tabs", () -> find(home.getWindow().getDecorView(), "建设工程法规") != null);
        tap(home, "建设工程法规");
        awaitText(home, "第1讲 建设工程基本法律知识\n已看100%");
        tap(page(home), "继续学习");
        NewSpeedPlayActivity player = next(home, NewSpeedPlayActivity.class);
        assertShows(player, "第1讲 建设工程基本法律知识\n暂停\n00:00");
        assertShows(player, "\n2025建设工程法规精讲班\n");

        tap(home, "建筑工程管理与实务");
        awaitText(home, "2024管理与实务冲刺班");
        tap(page(home), "继续学习");
        awaitToast("课程已过期，请联系班主任续费");
        tap(page(home), "2025管理与实务押题班");
        NewCopySowCatalogueActivity catalogue = next(home, NewCopySowCatalogueActivity.class);
        awaitToast("课程暂未开放，敬请期待");
        assertShows(catalogue, "2025管理与实务押题班");
    }

    /** The course guide: shown while the server has it unseen (is_help 2); 我知道了 tells the server (no_help). */
    @Test
    public void courseGuideShowsUntilSeen() {
        JsonObject student = backend.state.find("users", "stu_id", 1001);
        student.addProperty("is_help", 2);
        courseTab("13800000001");
        await("the guide", () -> popup() != null && popup().isShowing());
        View guide = popup().getContentView();
        click(guide.findViewById(R.id.guidance_xyb_img));
        assertTrue(visibleText(guide).contains("左右滑动切换科目，点击课程进入目录"));
        click(guide.findViewById(R.id.guidance_btn));
        assertFalse(popup().isShowing());
        await("the guide marked seen", () -> student.get("is_help").getAsInt() == 1);
    }

    /** A non-student sees the trial lessons of the project last picked and plays one with its course's trial lessons. */
    @Test
    public void nonStudentPlaysATrialLesson() {
        HomeActivity home = courseTab("13800000003");
        awaitText(home, "经济法基础精讲班\n  试听 第1讲 总论");
        String s = screenText(home);
        assertTrue(s, s.startsWith("初级会计\n试听课程\n初级会计实务精讲班\n  试听 第1讲 会计概述"));
        assertFalse(s, s.contains("第3讲 负债"));
        tap(home, "试听 第2讲 资产");
        NewSpeedPlayActivity player = next(home, NewSpeedPlayActivity.class);
        assertShows(player, "试听 第2讲 资产\n暂停\n00:00");
        assertEquals(2, ((ListView) player.findViewById(R.id.play_catalogue)).getCount());
    }

    /** Switching the trial project (an empty one shows the hint), then picking interests, at most three. */
    @Test
    public void trialProjectsSwitchAndPickAtMostThree() {
        HomeActivity home = courseTab("13800000003");
        awaitText(home, "试听 第1讲 总论");
        click(home.findViewById(R.id.course_audition_data_tab_text));
        NewChangeProjectActivity change = next(home, NewChangeProjectActivity.class);
        tap(change, "二级建造师");
        assertTrue(change.isFinishing());
        homeController.pause().resume();
        awaitText(home, "暂无试听课，可尝试切换项目");
        assertTrue(screenText(home).startsWith("二级建造师\n"));

        click(home.findViewById(R.id.course_audition_data_tab_text));
        change = next(home, NewChangeProjectActivity.class);
        click(change.findViewById(R.id.toolbar_right_test));
        NewAuditionAllProjectActivity all = next(change, NewAuditionAllProjectActivity.class);
        await("the projects", () -> find(all.getWindow().getDecorView(), "一级建造师") != null);
        tap(all, "一级建造师");
        tap(all, "中级会计");
        assertEquals("最多可选3个项目", toast());
        assertEquals("选好了(3/3)", ((TextView) all.findViewById(R.id.submit)).getText().toString());
        click(all.findViewById(R.id.submit));
        await("the picks saved", () -> all.isFinishing());
        assertEquals("11,12,21", backend.state.find("users", "stu_id", 1003).get("like_pid").getAsString());
    }

    /** A student who bought two projects switches to the other one and to one of its subjects. */
    @Test
    public void studentSwitchesPurchasedProjectAndSubject() {
        JsonObject second = new JsonObject();
        second.addProperty("stu_id", 1001);
        second.addProperty("p_id", 12);
        backend.state.list("enrolments").add(second);
        HomeActivity home = courseTab("13800000001");
        awaitText(home, "建设工程经济\n建设工程法规\n建筑工程管理与实务\n全部");
        click(home.findViewById(R.id.all));
        NewStudentAllProjectActivity all = next(home, NewStudentAllProjectActivity.class);
        assertShows(all, "一级建造师\n切换项目\n建设工程经济\n建设工程法规\n建筑工程管理与实务");
        tap(all, "切换项目");
        Intent asked = shadowOf(all).peekNextStartedActivity();
        NewStuHaveBuyActivity bought = next(all, NewStuHaveBuyActivity.class);
        await("the bought projects", () -> find(bought.getWindow().getDecorView(), "二级建造师") != null);
        tap(bought, "二级建造师");
        assertTrue(bought.isFinishing());
        shadowOf(all).receiveResult(asked, shadowOf(bought).getResultCode(), shadowOf(bought).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(all, "二级建造师\n切换项目\n建设工程施工管理\n建筑工程实务");
        tap(all, "建筑工程实务");
        assertTrue(all.isFinishing());
        homeController.pause().resume();
        awaitText(home, "建设工程施工管理\n建筑工程实务\n全部");
        await("the chosen subject's courses", () -> find(page(home), "2025建筑实务精讲班") != null);
    }

    /** A course's handout is downloaded from the stand-in and handed to the PDF view (which can't render here). */
    @Test
    public void handoutIsDownloadedForThePdfView() throws Exception {
        HomeActivity home = courseTab("13800000001");
        await("the courses", () -> find(page(home), "2025建设工程经济精讲班") != null);
        tap(page(home), "查看讲义");
        NewJiangYiActivity handouts = next(home, NewJiangYiActivity.class);
        await("the handouts", () -> find(handouts.getWindow().getDecorView(), "第1章 工程经济讲义.pdf") != null);
        tap(handouts, "第1章 工程经济讲义.pdf");
        ShowPdfActivity pdf = next(handouts, ShowPdfActivity.class);
        assertShows(pdf, "第1章 工程经济讲义.pdf");
        byte[] served = getClass().getResourceAsStream("/files/handout.pdf").readAllBytes();
        File file = new File(Environment.getExternalStorageDirectory(), "temp.pdf");
        await("the handout's file", () -> file.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    /** Two lessons downloaded from the player show while downloading (one at a time), then among the downloads; one plays offline, both are deleted. */
    @Test
    public void downloadedLessonsPlayOfflineAndAreDeleted() {
        NewSpeedPlayActivity player = playFromCatalogue("第1讲 资金的时间价值");
        click(player.findViewById(R.id.play_download));
        assertEquals("文件已加入下载队列", toast());
        tap(player, "第2讲 等值计算");
        click(player.findViewById(R.id.play_download));
        HomeActivity home = homeController.get();
        tap(home, "下载");
        NewDownloadCourseActivity downloads = next(home, NewDownloadCourseActivity.class);
        assertShows(downloads, "全部暂停\n");
        assertShows(downloads, "第2讲 等值计算\n");
        awaitText(downloads, "没有正在下载的视频");
        File file = new File(MultiUtils.createDownloadPath(), "第1讲 资金的时间价值.mp4");
        assertTrue(file.exists());
        tap(downloads, "下载中");
        tap(downloads, "已下载");
        assertShows(downloads, "一级建造师\n2025建设工程经济精讲班\n2个视频");
        tap(downloads, "2025建设工程经济精讲班");
        NewDownloadCourseListActivity list = next(downloads, NewDownloadCourseListActivity.class);
        tap(list, "第1讲 资金的时间价值");
        NewSpeedPlayActivity offline = next(list, NewSpeedPlayActivity.class);
        assertShows(offline, "第1讲 资金的时间价值\n暂停");
        assertFalse(screenText(offline).contains("收藏"));

        click(list.findViewById(R.id.toolbar_right_test));
        click(list.findViewById(R.id.collect_course_list_rl_alltext));
        assertEquals("没有选中的要删除的数据", toast());
        click(list.findViewById(R.id.collect_course_list_rl_text));
        click(list.findViewById(R.id.collect_course_list_rl_alltext));
        assertFalse(file.exists());
        assertTrue(DownloadController.downloadedList.isEmpty());
    }

    /** With all downloads chosen, the lesson tapped again is left out of the delete and stays. */
    @Test
    public void downloadedLessonLeftOutOfTheDeleteStays() {
        NewDownloadCourseActivity downloads = downloadTwoLessons();
        awaitText(downloads, "没有正在下载的视频");
        tap(downloads, "下载中");
        tap(downloads, "已下载");
        awaitText(downloads, "2025建设工程经济精讲班");
        tap(downloads, "2025建设工程经济精讲班");
        NewDownloadCourseListActivity list = next(downloads, NewDownloadCourseListActivity.class);
        click(list.findViewById(R.id.toolbar_right_test));
        click(list.findViewById(R.id.collect_course_list_rl_text));
        tap(list, "第1讲 资金的时间价值");
        click(list.findViewById(R.id.collect_course_list_rl_alltext));
        assertTrue(new File(MultiUtils.createDownloadPath(), "第1讲 资金的时间价值.mp4").exists());
        assertFalse(new File(MultiUtils.createDownloadPath(), "第2讲 等值计算.mp4").exists());
    }

    /** A paused download chosen for deletion stays paused. */
    @Test
    public void pausedDownloadChosenForDeleteStaysPaused() {
        NewDownloadCourseActivity downloads = downloadTwoLessons();
        tap(downloads, "全部暂停");
        assertShows(downloads, "全部开始");
        tap(downloads, "下载中");
        click(downloads.findViewById(R.id.toolbar_right_test));
        tap(downloads, "第2讲 等值计算");
        List<DownloadWrapper> downloading = DownloadController.downloadingList;
        assertEquals(VodDownloader.PAUSE, downloading.get(downloading.size() - 1).getStatus());
    }

    /** Collected lessons by project and course; one plays, then deleting (none selected, then all) empties the list. */
    @Test
    public void collectedLessonPlaysAndIsDeleted() {
        HomeActivity home = courseTab("13800000001");
        tap(home, "收藏");
        ActivityController<NewCollectCourseActiity> courses = Robolectric.buildActivity(NewCollectCourseActiity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        awaitText(courses.get(), "一级建造师\n2025建设工程经济精讲班");
        tap(courses.get(), "2025建设工程经济精讲班");
        NewCollectCourseListActivity lessons = next(courses.get(), NewCollectCourseListActivity.class);
        await("the collected lessons", () -> find(lessons.getWindow().getDecorView(), "第1讲 资金的时间价值") != null);
        tap(lessons, "第1讲 资金的时间价值");
        NewSpeedPlayActivity player = next(lessons, NewSpeedPlayActivity.class);
        assertShows(player, "第1讲 资金的时间价值\n暂停\n00:00");
        assertShows(player, "已收藏");

        click(lessons.findViewById(R.id.toolbar_right_test));
        click(lessons.findViewById(R.id.collect_course_list_rl_alltext));
        awaitToast("没有选中的要删除的数据");
        click(lessons.findViewById(R.id.collect_course_list_rl_text));
        click(lessons.findViewById(R.id.collect_course_list_rl_alltext));
        // the emptied list closes itself a second after the answer
        await("the emptied list to close", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return lessons.isFinishing();
        });
        assertEquals(0, backend.state.list("lesson_colls").size());
        courses.pause().resume();
        awaitText(courses.get(), "还没有收藏课程哦～");
    }

    /** The study record's history and track; a lesson of the history resumes in the player where it was left. */
    @Test
    public void studyRecordResumesALesson() {
        HomeActivity home = courseTab("13800000001");
        tap(home, "学习记录");
        NewCourseRecordActivity record = next(home, NewCourseRecordActivity.class);
        awaitText(record, "一周内\n建设工程经济 |  2025建设工程经济精讲班\n第2讲 等值计算\n已看22%");
        awaitText(record, "60\n累计学习(分钟)");
        click(record.findViewById(R.id.tv_xiaozu));
        awaitText(record, "本次学习10分钟\n建设工程经济 |  2025建设工程经济精讲班\n第2讲 等值计算");
        click(record.findViewById(R.id.tv_zhaosheng));
        tap(record, "第2讲 等值计算");
        NewSpeedPlayActivity player = next(record, NewSpeedPlayActivity.class);
        assertShows(player, "第2讲 等值计算\n暂停\n10:00\n45:00");
    }

    /** The session ended on the server while the course tab was open: coming back to it leads to the login screen. */
    @Test
    public void endedSessionLeadsToLogin() {
        HomeActivity home = courseTab("13800000003");
        awaitText(home, "试听 第1讲 总论");
        backend.state.list("tokens").remove(0);
        homeController.pause().resume();
        next(home, NewLoginActivity.class);
        assertTrue(home.isFinishing());
    }

    /** The first two lessons downloaded from the player, and the downloads screen opened from home. */
    private NewDownloadCourseActivity downloadTwoLessons() {
        NewSpeedPlayActivity player = playFromCatalogue("第1讲 资金的时间价值");
        click(player.findViewById(R.id.play_download));
        tap(player, "第2讲 等值计算");
        click(player.findViewById(R.id.play_download));
        HomeActivity home = homeController.get();
        tap(home, "下载");
        return next(home, NewDownloadCourseActivity.class);
    }

    /** From the first subject page of student 1001: the first course's catalogue, then the lesson in the player. */
    private NewSpeedPlayActivity playFromCatalogue(String lesson) {
        HomeActivity home = courseTab("13800000001");
        await("the courses", () -> find(page(home), "2025建设工程经济精讲班") != null);
        tap(page(home), "2025建设工程经济精讲班");
        NewCopySowCatalogueActivity catalogue = next(home, NewCopySowCatalogueActivity.class);
        await("the lessons", () -> find(catalogue.getWindow().getDecorView(), lesson) != null);
        tap(catalogue, lesson);
        return next(catalogue, NewSpeedPlayActivity.class);
    }

    /** Starts the program with the user's session and opens the 课程 tab. */
    private HomeActivity courseTab(String phone) {
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        await("home", () -> shadowOf(main).peekNextStartedActivity() != null);
        homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        HomeActivity home = homeController.get();
        // Robolectric's TabHost shadow keeps the tabs without their indicator views: select it as a tap would
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment(home, NewCourseFragment.class));
        return home;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The subject page the course tab shows (null before the subjects came). */
    private static View page(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.pager);
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static void assertShows(Activity a, String text) {
        String shown = screenText(a);
        assertTrue(shown, shown.contains(text));
    }

    /** Student 1001's study record of a lesson in the stand-in. */
    private JsonObject record(int lessonId) {
        for (JsonElement e : backend.state.list("study_records")) {
            if (e.getAsJsonObject().get("cord_cc_id").getAsInt() == lessonId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject last(String list) {
        return backend.state.list(list).get(backend.state.list(list).size() - 1).getAsJsonObject();
    }
}
