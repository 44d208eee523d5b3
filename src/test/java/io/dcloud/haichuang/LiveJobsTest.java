/*
 * Drives the 直播 tab of HomeActivity and the screens it opens through Robolectric, against a
 * backend whose seeded state the tests edit before launch and inspect afterwards. Each test logs
 * in a seed user and uses shown to wait until a fragment's view carries a given text. It then
 * reads rows, clicks their buttons and asserts on toasts, on the next started activity and on the
 * backend's tables. shown locates fragments with find, which walks nested child fragment managers,
 * so fragments hosted inside other fragments are reached too.
 */
package io.dcloud.haichuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.newcourse.NewCopySowCatalogueActivity;
import io.dcloud.haichuang.activity.newlivestreaming.NewLiveOpenClassActivity;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.fragment.newliveopen.NewLookBackFragment;
import io.dcloud.haichuang.fragment.newliveopen.NewOpenClassFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewLiveForeshowFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewLiveFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewPlaybackCourseFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewPlaybackFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewPlaybackTimeFragment;

/** The 直播 tab and the screens it opens. A tall screen lays out every row of the lists. */
@Config(qualifiers = "h2000dp")
public class LiveJobsTest extends AppTest {

    /** Home on its 直播 tab for a seed user. */
    private HomeActivity liveTab(String phone) {
        // Logs in before launching so HomeActivity starts with a session. Tab index 2 is selected
        // through the static Constants.TAB_HOST. The wait for NewLiveForeshowFragment showing 直播预告
        // keeps callers from reading the tab before its content is in.
        loginAs(phone);
        HomeActivity home = launch(HomeActivity.class);
        Constants.TAB_HOST.setCurrentTab(2);
        shown(home, NewLiveForeshowFragment.class, "直播预告");
        return home;
    }

    /** The view of a shown fragment (at any depth) of the screen, once it shows the text. */
    private static View shown(FragmentActivity a, Class<? extends Fragment> type, String text) {
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals. The fragment is looked up again each time the check runs, so a
        // fragment replaced while loading is still picked up.
        View[] view = new View[1];
        await(type.getSimpleName() + " showing " + text, () -> {
            Fragment f = find(a.getSupportFragmentManager(), type);
            view[0] = f == null ? null : f.getView();
            // A missing fragment, a fragment with no view yet, or a view whose visible text lacks
            // the wanted string keeps the wait going.
            return view[0] != null && visibleText(view[0]).contains(text);
        });
        return view[0];
    }

    /**
     * Depth-first search for the first matching fragment that is not hidden. A hidden match is
     * skipped, but its child fragments are still searched. Child managers are read only from added
     * fragments, since getChildFragmentManager throws for a fragment not attached to a host.
     * Returns null when nothing matches.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the row
     * lacks it, failing the test at that point.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleListsTheStudentsClassesAndAReservationStays() {
        HomeActivity home = liveTab("13800000001");
        // Waiting for 第4讲 合同的效力 means the list's data has arrived before its text is checked.
        View list = shown(home, NewLiveFragment.class, "第4讲 合同的效力");
        String text = visibleText(list);
        assertTrue(text, text.contains("正在直播") && text.contains("即将开播") && text.contains("敬请期待"));
        // Titles that the other tests find among replays or open classes must be absent from this
        // schedule.
        assertFalse(text, text.contains("第1讲 工程经济概述") || text.contains("第1讲 施工组织") || text.contains("一建备考规划"));
        View row = row(list, "第3讲 合同的订立");
        assertEquals("预约", text(row, R.id.state_text));

        // The reservation is checked three ways: the success toast, the row's label switching to
        // 已预约, and a live_orders row for live 7004 in the backend.
        click(row.findViewById(R.id.state_text));
        awaitToast("预约成功,请注意开播提醒");
        assertEquals("已预约", text(row, R.id.state_text));
        assertNotNull(backend.state.find("live_orders", "live_id", 7004));

        // A second HomeActivity builds its list afresh. 已预约 on the reloaded row shows that the
        // reservation persisted, not just the old row's label.
        HomeActivity again = launch(HomeActivity.class);
        Constants.TAB_HOST.setCurrentTab(2);
        View reloaded = shown(again, NewLiveFragment.class, "第3讲 合同的订立");
        assertEquals("已预约", text(row(reloaded, "第3讲 合同的订立"), R.id.state_text));
    }

    /** No reservation is sent offline, and a class reserved already is refused. */
    @Test
    public void aReservationIsRefusedOfflineAndTwice() {
        // Live 7005's start and cid are changed before the tab loads, so the list is built from
        // these edited values.
        JsonObject sameDay = backend.state.find("lives", "live_id", 7005);
        sameDay.addProperty("start", 1440);
        sameDay.addProperty("cid", 5001);
        HomeActivity home = liveTab("13800000001");
        View row = row(shown(home, NewLiveFragment.class, "第3讲 合同的订立"), "第3讲 合同的订立");
        View state = row.findViewById(R.id.state_text);
        // The current network info is kept so the same object can be restored after the offline
        // check.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the click is refused at once: toast() is read without waiting,
        // and live_orders stays empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(state);
        assertEquals("网络不可用，请检查网络", toast());
        assertEquals(0, backend.state.list("live_orders").size());

        // Back online, the first click books the class and a repeated click on the same button
        // gets the already-reserved toast. live_orders holding exactly one row shows the repeat
        // added none.
        shadowOf(cm).setActiveNetworkInfo(network);
        click(state);
        awaitToast("预约成功,请注意开播提醒");
        assertTrue(text(row, R.id.histoey_course_name).endsWith("建设工程法规 | 2024冲刺班"));
        click(state);
        awaitToast("您已预约过该直播");
        assertEquals(1, backend.state.list("live_orders").size());
    }

    @Test
    public void joiningAClassThatIsLiveOpensItsRoom() {
        // The instructor of live 7003 is edited before loading. The room's title, room id and
        // instructor are then read from the started LivePlayActivity's screen text.
        backend.state.find("lives", "live_id", 7003).addProperty("live_instructor", "刘洋");
        HomeActivity home = liveTab("13800000001");
        View row = row(shown(home, NewLiveFragment.class, "第5讲 资金的时间价值"), "第5讲 资金的时间价值");
        click(row.findViewById(R.id.state));
        LivePlayActivity room = next(home, LivePlayActivity.class);
        String text = screenText(room);
        assertTrue(text, text.contains("第5讲 资金的时间价值") && text.contains("直播间：R7001") && text.contains("讲师：王强"));
    }

    /** A room link without a user id: the live SDK refuses the login and the app shows its hint. */
    @Test
    public void aRefusedLiveLoginShowsTheNetworkHint() {
        HomeActivity home = liveTab("13800000001");
        View row = row(shown(home, NewLiveFragment.class, "直播答疑 第二周"), "直播答疑 第二周");
        click(row.findViewById(R.id.state));
        awaitToast("网络不可用,请检查网络");
        // peekNextStartedActivity returning null shows that the refused login started no room
        // screen.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void replaysOpenByTimeInThePlayerAndByCourseInTheCatalogue() {
        // Live 7010 gets a start of -4320, and a study record for user 1001 points at it with
        // cord_cc_id, all before the tab loads.
        backend.state.find("lives", "live_id", 7010).addProperty("start", -4320);
        JsonObject watched = new JsonObject();
        watched.addProperty("cord_uid", 1001);
        watched.addProperty("cord_typ", 2);
        watched.addProperty("cord_cc_id", 7010);
        watched.addProperty("cord_s_id", 5001);
        // This value is what the player later shows as 25:00: 1500 / 60 = 25.
        watched.addProperty("cord_lecture_at", 1500);
        watched.addProperty("cord_total_at", 6000);
        watched.addProperty("ago", 3600);
        backend.state.list("study_records").add(watched);
        HomeActivity home = liveTab("13800000001");
        // This view opens the replay lists, which first show NewPlaybackTimeFragment. A replay not
        // yet ready must show 回放生成中, and titles from other courses, open classes and live lessons
        // must be absent.
        click(home.findViewById(R.id.relayoutCarInfoSecondCommitTF));
        View byTime = shown(home, NewPlaybackTimeFragment.class, "第1讲 工程经济概述");
        String text = visibleText(byTime);
        assertTrue(text, text.contains("第2讲 现金流量") && text.contains("回放生成中"));
        assertFalse(text, text.contains("第1讲 施工组织") || text.contains("新教材变化解读") || text.contains("第5讲"));

        // tv_xiaozu switches NewPlaybackFragment to its by-course list, and tv_zhaosheng later
        // switches it back to the by-time list.
        View playback = shown(home, NewPlaybackFragment.class, "按课程");
        click(playback.findViewById(R.id.tv_xiaozu));
        // The by-course list shows course names with a lesson count (共2课次). A row opens
        // NewCopySowCatalogueActivity, whose lessons arrive later, hence awaitText.
        View byCourse = shown(home, NewPlaybackCourseFragment.class, "2024精讲班");
        text = visibleText(byCourse);
        assertTrue(text, text.contains("建设工程经济") && text.contains("共2课次") && text.contains("2024冲刺班"));
        assertFalse(text, text.contains("基础班"));
        click(row(byCourse, "2024精讲班"));
        NewCopySowCatalogueActivity catalogue = next(home, NewCopySowCatalogueActivity.class);
        awaitText(catalogue, "第2讲 现金流量");
        assertTrue(screenText(catalogue).contains("2024精讲班"));

        click(playback.findViewById(R.id.tv_zhaosheng));
        View again = shown(home, NewPlaybackTimeFragment.class, "第2讲 现金流量");
        settle(); // the list reloads as it shows again
        // The 第1讲 row resumes at 25:00 from the seeded study record. 第2讲, with no record, starts
        // at 00:00 and also shows its course name.
        click(row(again, "第1讲 工程经济概述").findViewById(R.id.state_text));
        text = screenText(next(home, NewSpeedPlayActivity.class));
        assertTrue(text, text.contains("第1讲 工程经济概述\n暂停\n25:00"));
        click(row(again, "第2讲 现金流量").findViewById(R.id.state_text));
        NewSpeedPlayActivity player = next(home, NewSpeedPlayActivity.class);
        text = screenText(player);
        assertTrue(text, text.contains("第2讲 现金流量\n暂停\n00:00") && text.contains("2024精讲班"));
    }

    @Test
    public void openClassesJoinLiveOnesAndPlayTheirReplays() {
        // Live 7021 gets a start of -30 and its own instructor. The open-class list must then show
        // 正在直播 next to the other open classes.
        JsonObject alsoLive = backend.state.find("lives", "live_id", 7021);
        alsoLive.addProperty("start", -30);
        alsoLive.addProperty("live_instructor", "吴迪");
        HomeActivity home = liveTab("13800000001");
        click(home.findViewById(R.id.live_open_classrl));
        NewLiveOpenClassActivity open = next(home, NewLiveOpenClassActivity.class);
        View classes = shown(open, NewOpenClassFragment.class, "实务案例题答题技巧");
        String text = visibleText(classes);
        assertTrue(text, text.contains("一建备考规划") && text.contains("正在直播"));
        assertFalse(text, text.contains("二建报考指南") || text.contains("新教材变化解读") || text.contains("第5讲"));
        // Joining 一建备考规划 opens LivePlayActivity for room R7020 with instructor 孙立.
        click(row(classes, "一建备考规划").findViewById(R.id.state));
        text = screenText(next(open, LivePlayActivity.class));
        assertTrue(text, text.contains("直播间：R7020") && text.contains("讲师：孙立"));

        // tv_xiaozu switches the open-class screen to NewLookBackFragment. re_no on a replay still
        // being generated only shows a toast; on a ready replay it opens NewSpeedPlayActivity.
        click(open.findViewById(R.id.tv_xiaozu));
        View replays = shown(open, NewLookBackFragment.class, "新教材变化解读");
        click(row(replays, "考前冲刺串讲").findViewById(R.id.re_no));
        awaitToast("回放生成中，请耐心等待");
        click(row(replays, "新教材变化解读").findViewById(R.id.re_no));
        NewSpeedPlayActivity player = next(open, NewSpeedPlayActivity.class);
        assertTrue(screenText(player).contains("新教材变化解读"));
    }

    /** Without a purchase the lists point to the open classes, which are those of the projects liked. */
    @Test
    public void aNonStudentIsSentToTheOpenClassesOfTheProjectsLiked() {
        // Starting from MainActivity lets the launcher route this user to HomeActivity. The 直播
        // list then shows the no-purchase hint instead of classes. The open-class list must hold
        // 二建报考指南 but not 一建备考规划, the class the seed student joins above.
        loginAs("13800000003");
        HomeActivity home = next(launch(MainActivity.class), HomeActivity.class);
        Constants.TAB_HOST.setCurrentTab(2);
        shown(home, NewLiveFragment.class, "您还未购买课程，先看看公开课吧！");
        click(home.findViewById(R.id.live_open_classrl));
        NewLiveOpenClassActivity open = next(home, NewLiveOpenClassActivity.class);
        String text = visibleText(shown(open, NewOpenClassFragment.class, "二建报考指南"));
        assertFalse(text, text.contains("一建备考规划"));
    }
}
