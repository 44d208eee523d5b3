/*
 * Drives the 我的 tab of HomeActivity and the screens its rows open, starting from a seed user
 * logged in by phone. mineTab launches home, picks tab index 3 through Constants.TAB_HOST and
 * waits until the profile name matches the backend's user record. open then clicks a row and takes
 * the started screen from that home. Each test checks both what the screens show and what the
 * backend state received (users, orders, addresses, feedbacks, questions, qr_codes). Gallery
 * picks, dialog buttons and camera frames are fed in by hand through Robolectric shadows and a
 * zxing-encoded NV21 frame.
 */
package io.dcloud.haichuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.haichuang.activity.OnlineAnswerActivity;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.jiangyi.ShowPdfActivity;
import io.dcloud.haichuang.activity.my.UpdateInfoActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoCollActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.newmy.EditAddressActivity;
import io.dcloud.haichuang.activity.newmy.MyAddressActivity;
import io.dcloud.haichuang.activity.newmy.NewCollActivity;
import io.dcloud.haichuang.activity.newmy.NewFeedActivity;
import io.dcloud.haichuang.activity.newmy.NewFeedListActivity;
import io.dcloud.haichuang.activity.newmy.NewInformationActivity;
import io.dcloud.haichuang.activity.newmy.NewInformationListActivity;
import io.dcloud.haichuang.activity.newmy.NewNickActivity;
import io.dcloud.haichuang.activity.newmy.NewOrderActivity;
import io.dcloud.haichuang.activity.newmy.NewUpdatePwsActivity;
import io.dcloud.haichuang.activity.zxing.activity.CaptureActivity;
import io.dcloud.haichuang.activity.zxing.activity.ScannerSureActivity;
import io.dcloud.haichuang.adapter.newmine.NewPayActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.fragment.newmy.NewMineFragment;
import io.dcloud.haichuang.fragment.newmy.NewTopicCollFragment;
import io.dcloud.haichuang.fragment.question.NewAskQuesFragment;
import io.dcloud.haichuang.fragment.question.NewQuesListFragment;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.WheelView;

/** The 我的 tab and the screens it opens, from a logged-in seed user. */
public class MineJobsTest extends AppTest {
    /**
     * Set by mineTab or by a test that launches home itself; open() takes started screens from it,
     * so open() is only valid after mineTab, and a second mineTab call replaces it.
     */
    private HomeActivity home;

    /** Home with its 我的 tab chosen, once the profile has shown. */
    private NewMineFragment mineTab(String phone) {
        loginAs(phone);
        // The name is read from the backend before launch so the wait below counts the profile as
        // loaded only once the shown name equals the stored one.
        String name = backend.state.find("users", "stu_phone", phone).get("stu_name").getAsString();
        home = launch(HomeActivity.class);
        // the tab row is not laid out under Robolectric: the tab is chosen as its click would
        Constants.TAB_HOST.setCurrentTab(3);
        // A one-element array, because the lambda may only capture effectively final locals; each
        // poll writes the fragment it found here, and the last successful poll's fragment is
        // returned.
        NewMineFragment[] tab = new NewMineFragment[1];
        // The condition re-looks the fragment on every poll and needs three things in order: the
        // fragment attached, its view created, and the name field showing the stored name.
        await("the 我的 tab", () -> (tab[0] = (NewMineFragment) fragment(home, NewMineFragment.class)) != null
                && tab[0].getView() != null && name.equals(((TextView) tab[0].getView().findViewById(R.id.name)).getText().toString()));
        return tab[0];
    }

    /** Clicks a row of the tab and opens the screen it starts. */
    private <T extends Activity> T open(NewMineFragment tab, int row, Class<T> screen) {
        // The started screen is taken from home rather than from the fragment, because a
        // fragment's startActivity goes through its host activity.
        click(tab.getView().findViewById(row));
        return next(home, screen);
    }

    /** The screen an activity started, kept under a controller so it can be left and come back to. */
    private static <T extends Activity> ActivityController<T> openKept(Activity from, Class<T> screen) {
        // Peeking first keeps the wait from consuming the intent; getNextStartedActivity then
        // takes it, and the controller lets a test pause and resume the screen so it reloads.
        await(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A small picture in the app's files, as the gallery would hand it. */
    private LocalMedia picture(String name) throws IOException {
        // The bytes go into the app's own files directory, so the path handed to the screen points
        // at a real readable file.
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        LocalMedia m = new LocalMedia();
        // Path and compress path name the same file, and the media is marked compressed with a PNG
        // type, so whichever path the screen reads yields these bytes.
        m.setPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        m.setCompressed(true);
        m.setMimeType("image/png");
        return m;
    }

    /** Answers the picture picker the screen opened with these pictures, as the user's pick would. */
    private static void pick(Activity a, LocalMedia... pictures) {
        // Waits for a startActivityForResult from the screen, which is how the picker gets
        // launched.
        await("the picture picker", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start is also recorded in the plain started-activity queue; draining it here
        // keeps a later next() from returning the picker instead of the screen that follows.
        shadowOf(a).getNextStartedActivity();
        List<LocalMedia> list = new ArrayList<>();
        java.util.Collections.addAll(list, pictures);
        // RESULT_OK with PictureSelector's result intent reaches the screen's onActivityResult as
        // a real pick would.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    private static void clickDialogButton(int which) {
        // Acts on the most recently created dialog, which must be an AlertDialog; which is one of
        // the AlertDialog BUTTON_ constants.
        Dialog d = ShadowDialog.getLatestDialog();
        click(((AlertDialog) d).getButton(which));
    }

    private JsonObject user(int id) {
        return backend.state.find("users", "stu_id", id);
    }

    // ---- the tab ----

    /** Half an hour watched today on top of the course area's study records. */
    @Test
    public void tabShowsProfileFiguresAndRedDots() {
        // 1800 seconds watched today; the tab is expected to show 30 minutes, since 1800 / 60 =
        // 30.
        JsonObject watched = new JsonObject();
        watched.addProperty("cord_uid", 1001);
        watched.addProperty("cord_dur", 1800);
        watched.addProperty("ago", 60);
        backend.state.list("study_tracks").add(watched);
        // Today's study day for user 1001, so the continuous count includes today.
        JsonObject today = new JsonObject();
        today.addProperty("stu_id", 1001);
        today.addProperty("day", java.time.LocalDate.now().toString());
        backend.state.list("study_days").add(today);
        // The expected cumulative attendance is the number of study_days rows for 1001 after
        // today's row was added, so it follows the seed data rather than a fixed figure.
        int days = 0;
        for (com.google.gson.JsonElement d : backend.state.list("study_days")) {
            days += d.getAsJsonObject().get("stu_id").getAsInt() == 1001 ? 1 : 0;
        }

        NewMineFragment tab = mineTab("13800000001");
        View v = tab.getView();
        assertEquals("30", ((TextView) v.findViewById(R.id.minute)).getText().toString());
        assertEquals(String.valueOf(days), ((TextView) v.findViewById(R.id.cum_attendance)).getText().toString());
        // Only a lower bound: today's row alone makes the run at least one day long, and longer
        // runs depend on the seed days.
        assertTrue(Integer.parseInt(((TextView) v.findViewById(R.id.cont_attendance)).getText().toString()) >= 1);
        // The dots depend on later answers, so they are awaited; the seed user has both unread
        // messages and unread answers.
        await("red dots", () -> tab.getView().findViewById(R.id.red_img).getVisibility() == View.VISIBLE
                && tab.getView().findViewById(R.id.red_imgonline).getVisibility() == View.VISIBLE);
    }

    // ---- edit profile ----

    @Test
    public void editProfilePictureNicknameAndEmail() throws IOException {
        NewMineFragment tab = mineTab("13800000001");
        UpdateInfoActivity info = open(tab, R.id.edit_lin, UpdateInfoActivity.class);
        assertEquals("李明", ((TextView) view(info, R.id.nickname)).getText().toString());

        // The head picture opens the picker; the pick below uploads it, and the server stores a
        // path that starts with the file host and ends with the file's name.
        click(view(info, R.id.img_head));
        pick(info, picture("head.png"));
        awaitToast("修改成功");
        String file = user(1001).get("stu_file").getAsString();
        assertTrue(file, file.startsWith("file.api.example/") && file.endsWith("head.png"));

        click(view(info, R.id.re_nick));
        NewNickActivity nick = next(info, NewNickActivity.class);
        type(nick, R.id.name, "明哥");
        click(view(nick, R.id.toolbar_right_test));
        await("nickname saved", nick::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("明哥", user(1001).get("stu_name").getAsString());
        // Robolectric does not return the nickname screen's result on its own, so it is handed to
        // the profile screen with result code 1001.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 1001,
                shadowOf(nick).getResultIntent());
        assertEquals("明哥", ((TextView) view(info, R.id.nickname)).getText().toString());

        click(view(info, R.id.re_email));
        NewNickActivity email = next(info, NewNickActivity.class);
        // An address without @ is refused with a toast and the screen stays open, so nothing is
        // saved.
        type(email, R.id.name, "liming.mail.example");
        click(view(email, R.id.toolbar_right_test));
        assertEquals("邮箱格式不正确", toast());
        assertFalse(email.isFinishing());
        type(email, R.id.name, "ming@mail.example");
        click(view(email, R.id.toolbar_right_test));
        await("email saved", () -> "ming@mail.example".equals(user(1001).get("stu_email").getAsString()));
        // Saving the email must not overwrite the nickname changed a moment earlier.
        assertEquals("明哥", user(1001).get("stu_name").getAsString());
    }

    /** A user with no email changes the picture: the email stays empty, not the field's hint. */
    @Test
    public void pictureChangeKeepsAnEmptyEmail() throws IOException {
        // User 1002 has no email; changing the picture sends the whole profile, and the stored
        // email must stay "" and not take the field's placeholder text.
        NewMineFragment tab = mineTab("13800000002");
        UpdateInfoActivity info = open(tab, R.id.edit_lin, UpdateInfoActivity.class);
        click(view(info, R.id.img_head));
        pick(info, picture("head.png"));
        awaitToast("修改成功");
        assertEquals("", user(1002).get("stu_email").getAsString());
        assertEquals("王芳", user(1002).get("stu_name").getAsString());
    }

    // ---- orders and payment ----

    @Test
    public void ordersPayStaysUnpaidAndAgreementOpens() {
        NewMineFragment tab = mineTab("13800000001");
        NewOrderActivity orders = open(tab, R.id.order_lin, NewOrderActivity.class);
        View root = orders.getWindow().getDecorView();
        awaitText(root, "二级建造师实务班");
        // The list shows the price with two decimals, while the pay screen below shows the same
        // amount as 1280.5.
        assertNotNull(find(root, "￥1280.50"));

        click(find(root, "去支付"));
        NewPayActivity pay = next(orders, NewPayActivity.class);
        assertEquals("1280.5", ((TextView) view(pay, R.id.money)).getText().toString());
        // The default method needs WeChat, which is not installed under Robolectric, so only the
        // toast appears.
        click(view(pay, R.id.submit));
        awaitToast("您还未安装微信，无法进行支付。");

        click(view(pay, R.id.zhifubao));
        click(view(pay, R.id.submit));
        // the SDK runs on the screen's own thread and answers without paying; the thread ends
        await("the Alipay order", () -> "1".equals(SharedPreferencesUtil.getInstance(app).getSP("refsh")));
        // Waits until no thread's stack mentions NewPayActivity, that is, until the SDK's thread
        // has finished and answered.
        await("Alipay to answer", () -> Thread.getAllStackTraces().values().stream()
                .noneMatch(st -> java.util.Arrays.toString(st).contains("NewPayActivity")));
        assertFalse(pay.isFinishing());
        // No payment happened, so order 502 keeps state 0 and the pay screen stays open.
        assertEquals(0, backend.state.find("orders", "id", 502).get("state").getAsInt());

        // Switches the orders screen to its paid list, where rows offer 查看协议.
        click(view(orders, R.id.lin_pay));
        awaitText(root, "查看协议");
        click(find(root, "查看协议"));
        await("agreement dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("班型协议"));
        click(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1. 【示例教育班型协议】"));
        Intent pdf = shadowOf(orders).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // The row's PDF link is passed to ShowPdfActivity as the url extra.
        assertEquals("http://crm.example/files/agreement_71.pdf", pdf.getStringExtra("url"));
    }

    /** The order's agreement dialog, opened twice and closed, leaves no screen listener behind. */
    @Test
    public void closedAgreementDialogsStopListeningToTheScreen() {
        NewMineFragment tab = mineTab("13800000001");
        NewOrderActivity orders = open(tab, R.id.order_lin, NewOrderActivity.class);
        View root = orders.getWindow().getDecorView();
        click(view(orders, R.id.lin_pay));
        // The dialog is opened and closed through its close button twice, so a listener left
        // behind by either round would remain registered.
        for (int i = 0; i < 2; i++) {
            awaitText(root, "查看协议");
            click(find(root, "查看协议"));
            await("agreement dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.look_order_content_dialog_imgBtn));
        }
        // No receiver registered with the app still matches a screen-off intent after both dialogs
        // closed.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }

    // ---- addresses ----

    @Test
    public void addressBookAddEditDefaultDelete() {
        NewMineFragment tab = mineTab("13800000001");
        click(tab.getView().findViewById(R.id.address_lin));
        // Kept under a controller so that pause() then resume() makes the book reload its list
        // after each save.
        ActivityController<MyAddressActivity> book = openKept(home, MyAddressActivity.class);
        View root = book.get().getWindow().getDecorView();
        awaitText(root, "还没有收货地址");

        // Each row holds name, phone, region, detail and default flag; the second address is saved
        // as the default.
        for (String[] a : new String[][]{{"李明", "13800000001", "北京市 北京市 海淀区", "中关村大街1号", "0"},
                {"王芳", "13900000002", "上海市 上海市 浦东新区", "世纪大道2号", "1"}}) {
            click(view(book.get(), R.id.submit));
            EditAddressActivity edit = next(book.get(), EditAddressActivity.class);
            type(edit, R.id.ed_name, a[0]);
            type(edit, R.id.ed_phone, a[1]);
            type(edit, R.id.ed_address, a[2]);
            type(edit, R.id.ed_detail_address, a[3]);
            ((android.widget.Switch) view(edit, R.id.switch_address)).setChecked(a[4].equals("1"));
            click(view(edit, R.id.commit));
            await("address saved", edit::isFinishing);
            assertEquals("添加成功", toast());
            // Resuming reloads the list, and the new detail line must appear before the next
            // address is added.
            book.pause().resume();
            awaitText(root, a[3]);
        }
        JsonArray saved = backend.state.list("addresses");
        assertEquals(2, saved.size());
        assertEquals(0, saved.get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(1, saved.get(1).getAsJsonObject().get("is_default").getAsInt());

        RecyclerView list = view(book.get(), R.id.recy_address);
        // The first address is edited and made default; the server must then clear the default on
        // the second, leaving exactly one.
        click(list.getChildAt(0).findViewById(R.id.bianji));
        EditAddressActivity edit = next(book.get(), EditAddressActivity.class);
        assertEquals("北京市 北京市 海淀区", ((EditText) view(edit, R.id.ed_address)).getText().toString());
        type(edit, R.id.ed_detail_address, "中关村大街8号");
        ((android.widget.Switch) view(edit, R.id.switch_address)).setChecked(true);
        click(view(edit, R.id.commit));
        awaitToast("修改成功");
        assertEquals("中关村大街8号", saved.get(0).getAsJsonObject().get("detail").getAsString());
        assertEquals(1, saved.get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(0, saved.get(1).getAsJsonObject().get("is_default").getAsInt());

        book.pause().resume();
        awaitText(root, "中关村大街8号");
        // After the reload, the second row is opened and deleted through the toolbar button and
        // the confirm dialog.
        click(((RecyclerView) view(book.get(), R.id.recy_address)).getChildAt(1).findViewById(R.id.bianji));
        EditAddressActivity remove = next(book.get(), EditAddressActivity.class);
        click(view(remove, R.id.toolbar_right_test));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        awaitToast("删除成功");
        assertEquals(1, saved.size());
    }

    /** The edit screen refuses an incomplete form and sends nothing. */
    @Test
    public void addressFormChecks() {
        loginAs("13800000001");
        EditAddressActivity edit = launch(EditAddressActivity.class);
        // Each row breaks one rule: empty name, a ten-digit phone starting with 2, a region
        // without spaces between province, city and district, and a detail of only a space.
        String[][] cases = {{"", "13800000001", "北京市 北京市 海淀区", "1号", "请输入收货人姓名"},
                {"李明", "2380000000", "北京市 北京市 海淀区", "1号", "手机号格式不正确"},
                {"李明", "13800000001", "北京市海淀区", "1号", "请按省 市 区填写所在地区"},
                {"李明", "13800000001", "北京市 北京市 海淀区", " ", "请输入详细地址"}};
        for (String[] c : cases) {
            type(edit, R.id.ed_name, c[0]);
            type(edit, R.id.ed_phone, c[1]);
            type(edit, R.id.ed_address, c[2]);
            type(edit, R.id.ed_detail_address, c[3]);
            click(view(edit, R.id.commit));
            assertEquals(c[4], toast());
        }
        // A refused form must never reach the server: no recorded request mentions address.
        assertTrue(backend.state.requests.stream().noneMatch(r -> r.contains("address")));
    }

    // ---- collections ----

    @Test
    public void collectionsShowCoursesAndQuestions() {
        // One collected question from bank 1201 for user 1001, so the question collection has an
        // entry to list.
        JsonObject favourite = new JsonObject();
        favourite.addProperty("stu_id", 1001);
        favourite.addProperty("n_id", 1201);
        favourite.addProperty("q_no", 1);
        backend.state.list("bank_favourites").add(favourite);
        NewMineFragment tab = mineTab("13800000001");
        NewCollActivity coll = open(tab, R.id.coll_lin, NewCollActivity.class);
        View root = coll.getWindow().getDecorView();
        awaitText(root, "一级建造师");
        // Switches the collection screen from courses to questions.
        click(view(coll, R.id.tv_xiaozu));
        View questions = fragment(coll, NewTopicCollFragment.class).getView();
        awaitText(questions, "建设工程经济");
        tap(questions, "建设工程法规");
        // Tapping a subject opens its collected questions and also makes that subject the current
        // question bank.
        next(coll, NewDoCollActivity.class);
        // back on 首页, the bank is the subject just picked
        Constants.TAB_HOST.setCurrentTab(0);
        await("the subject's chapters", () -> find(home.getWindow().getDecorView(), "第一章 建设工程基本法律知识") != null);
        assertEquals("建设工程法规", ((TextView) home.findViewById(R.id.data_tab_text)).getText().toString());
    }

    // ---- feedback ----

    @Test
    public void feedbackWithPictureIsListed() throws IOException {
        NewMineFragment tab = mineTab("13800000001");
        NewFeedActivity feed = open(tab, R.id.feed_lin, NewFeedActivity.class);
        ((CheckBox) find(view(feed, R.id.feed_types), "课程问题")).setChecked(true);
        type(feed, R.id.feed_content, "视频偶尔卡顿");
        RecyclerView pics = view(feed, R.id.feed_pics);
        // The first cell of the empty picture grid opens the picker.
        click(pics.getChildAt(0).findViewById(R.id.grid_image));
        pick(feed, picture("shot.png"));
        click(view(feed, R.id.feed_submit));
        // A successful submit leads straight to the feedback list, which must show the new text.
        NewFeedListActivity list = next(feed, NewFeedListActivity.class);
        awaitText(list.getWindow().getDecorView(), "视频偶尔卡顿");
        JsonObject saved = backend.state.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("课程问题", saved.get("feed_type").getAsString());
        assertTrue(saved.get("urls").getAsJsonArray().get(0).getAsString().endsWith("shot.png"));
    }

    @Test
    public void feedbackNeedsTypeAndText() {
        loginAs("13800000001");
        NewFeedActivity feed = launch(NewFeedActivity.class);
        // Checks run in order: the type first, then content, which counts as empty when it is only
        // spaces.
        click(view(feed, R.id.feed_submit));
        assertEquals("请选择反馈类型", toast());
        ((CheckBox) find(view(feed, R.id.feed_types), "其他")).setChecked(true);
        type(feed, R.id.feed_content, "   ");
        click(view(feed, R.id.feed_submit));
        assertEquals("请输入反馈内容", toast());
        assertEquals(0, backend.state.list("feedbacks").size());
    }

    // ---- messages ----

    @Test
    public void readingMessagesClearsTheRedDot() {
        NewMineFragment tab = mineTab("13800000001");
        await("unread dot", () -> tab.getView().findViewById(R.id.red_img).getVisibility() == View.VISIBLE);
        NewInformationActivity centre = open(tab, R.id.information_lin, NewInformationActivity.class);
        View root = centre.getWindow().getDecorView();
        awaitText(root, "课程提醒");
        // Opening the system notices marks them read.
        click(row(root, "系统通知"));
        NewInformationListActivity list = next(centre, NewInformationListActivity.class);
        awaitText(list.getWindow().getDecorView(), "一级建造师讲义已更新");

        // mineTab again launches a fresh home, so the tab reloads its dots: the messages dot is
        // now gone while the answers dot stays.
        NewMineFragment again = mineTab("13800000001");
        await("answers shown", () -> again.getView().findViewById(R.id.red_imgonline).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.getView().findViewById(R.id.red_img).getVisibility());
    }

    // ---- online Q&A ----

    private NewAskQuesFragment askForm(OnlineAnswerActivity q) {
        NewAskQuesFragment ask = (NewAskQuesFragment) fragment(q, NewAskQuesFragment.class);
        View v = ask.getView();
        // the project and type pickers: the first entry of each wheel, once both answers are in
        await("picker entries", () -> !((List<?>) ReflectionHelpers.getField(ask, "datasBeanList")).isEmpty()
                && !((List<?>) ReflectionHelpers.getField(ask, "typelist")).isEmpty());
        // Each picker is opened and confirmed without scrolling, which keeps its first entry.
        for (int id : new int[]{R.id.project_type, R.id.lin_ques_type}) {
            click(v.findViewById(id));
            click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sure));
        }
        assertEquals("一级建造师", ((TextView) v.findViewById(R.id.project_type)).getText().toString());
        assertEquals("课程问题", ((TextView) v.findViewById(R.id.question_type)).getText().toString());
        return ask;
    }

    @Test
    public void askWithPictureListAnswersAndAskAgain() throws IOException {
        NewMineFragment tab = mineTab("13800000001");
        await("answer dot", () -> tab.getView().findViewById(R.id.red_imgonline).getVisibility() == View.VISIBLE);
        OnlineAnswerActivity q = open(tab, R.id.online_lin, OnlineAnswerActivity.class);
        NewAskQuesFragment ask = askForm(q);
        View v = ask.getView();
        TextView project = v.findViewById(R.id.project_type);
        // a project scrolled to, then the picker confirmed as it opens again: its first entry
        click(project);
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        picker.layout(0, 0, picker.getMeasuredWidth(), picker.getMeasuredHeight());
        WheelView wheel = picker.findViewById(R.id.scroll);
        // A scroll of a fifth of the wheel's height moves the choice one entry on, here to 二级建造师.
        wheel.scrollTo(0, wheel.getHeight() / 5);
        click(picker.findViewById(R.id.sure));
        assertEquals("二级建造师", project.getText().toString());
        // Opened again and confirmed without scrolling, the picker gives its first entry, not the
        // one picked before.
        click(project);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sure));
        assertEquals("一级建造师", project.getText().toString());
        ((EditText) v.findViewById(R.id.ed_title)).setText("临时设施费用");
        ((EditText) v.findViewById(R.id.ed_desc)).setText("属于直接费还是间接费？");
        click(((RecyclerView) v.findViewById(R.id.photo_recy)).getChildAt(0).findViewById(R.id.grid_image));
        // The picker was started through the fragment's host, so its result is handed to the
        // activity.
        pick(q, picture("ques.png"));
        click(v.findViewById(R.id.submit));
        awaitToast("提交成功");
        JsonObject asked = backend.state.find("questions", "title", "临时设施费用");
        assertEquals("一级建造师", asked.get("pname").getAsString());
        assertTrue(asked.get("pic_urls").getAsJsonArray().get(0).getAsString().endsWith("ques.png"));

        // Tab 1 is 我的提问; its dot shows unread answers and must hide once the tab is selected and
        // the main looper has run.
        TabLayout.Tab mineTab = ((TabLayout) view(q, R.id.tab_layout)).getTabAt(1);
        View dot = mineTab.getCustomView().findViewById(R.id.tab_red);
        assertEquals(View.VISIBLE, dot.getVisibility());
        mineTab.select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dot.getVisibility());
        View list = fragment(q, NewQuesListFragment.class).getView();
        awaitText(list, "临时设施费用");
        ((RecyclerView) list.findViewById(R.id.ques_recycler_view)).scrollToPosition(1);
        awaitText(list, "用复利现值系数折算即可");
        click(find(list, "追问"));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The follow-up dialog's input has no id used here, so the first EditText in its view tree
        // is taken.
        EditText input = findEdit(d.getWindow().getDecorView());
        input.setText("系数表在哪一页？");
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitText(list, "系数表在哪一页？");
        // Question 1 had one reply in the seed data; the follow-up makes two.
        assertEquals(2, backend.state.find("questions", "id", 1).getAsJsonArray("reps").size());

        // Showing 我的提问 read the answers, so a fresh tab hides the answers dot while the messages
        // dot stays visible.
        NewMineFragment again = mineTab("13800000001");
        await("messages dot", () -> again.getView().findViewById(R.id.red_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.getView().findViewById(R.id.red_imgonline).getVisibility());
    }

    /**
     * Depth-first in child order: returns the first EditText met, or null when the tree has none.
     */
    private static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void questionNeedsTitleAndContent() {
        loginAs("13800000001");
        OnlineAnswerActivity q = launch(OnlineAnswerActivity.class);
        NewAskQuesFragment ask = askForm(q);
        View v = ask.getView();
        ((EditText) v.findViewById(R.id.ed_title)).setText("   ");
        ((EditText) v.findViewById(R.id.ed_desc)).setText("内容");
        click(v.findViewById(R.id.submit));
        assertEquals("标题不能为空", toast());
        ((EditText) v.findViewById(R.id.ed_title)).setText("标题");
        ((EditText) v.findViewById(R.id.ed_desc)).setText("  ");
        click(v.findViewById(R.id.submit));
        assertEquals("内容不能为空", toast());
        // Neither submit added a question; the one row is the seed question.
        assertEquals(1, backend.state.list("questions").size());
        // 我的提问 was never shown: its answers stay unread
        settle();
        NewMineFragment tab = mineTab("13800000001");
        await("answer dot", () -> tab.getView().findViewById(R.id.red_imgonline).getVisibility() == View.VISIBLE);
    }

    // ---- QR login ----

    /** A camera frame (NV21) showing a QR code of text, or blank. */
    private static byte[] frame(String text, int size) throws Exception {
        // NV21 stores a full-size Y plane followed by chroma at half size, so 240 gives 240 × 240
        // × 3 / 2 = 86400 bytes, of which the first 57600 are Y.
        byte[] nv21 = new byte[size * size * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0xff);
        // With null text the frame stays one uniform value, so no code can be found in it.
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Only the Y plane is written, row by row: BitMatrix.get takes column then
                    // row, the array is indexed y × size + x, and dark modules become 0.
                    nv21[y * size + x] = m.get(x, y) ? 0 : (byte) 0xff;
                }
            }
        }
        return nv21;
    }

    @Test
    public void scanQrCodeAndConfirmLogin() throws Exception {
        NewMineFragment tab = mineTab("13800000001");
        CaptureActivity capture = open(tab, R.id.scan_lin, CaptureActivity.class);
        // decode is called directly with the frame and its size, without a camera.
        capture.decode(frame("qrlogin:7f3a9c21", 240), 240, 240);
        ScannerSureActivity sure = next(capture, ScannerSureActivity.class);
        // Opening the confirm screen marks the code as scanned; confirming then ties it to user
        // 1001.
        assertEquals("scanned", backend.state.find("qr_codes", "code", "qrlogin:7f3a9c21").get("state").getAsString());
        click(view(sure, R.id.scan_sure));
        awaitToast("登录成功");
        assertTrue(sure.isFinishing());
        JsonObject code = backend.state.find("qr_codes", "code", "qrlogin:7f3a9c21");
        assertEquals("confirmed", code.get("state").getAsString());
        assertEquals(1001, code.get("stu_id").getAsInt());
    }

    /** A frame without a code sends nothing; an expired code is refused and scanning goes on. */
    @Test
    public void qrScanIgnoresBlankFramesAndRefusesExpiredCodes() throws Exception {
        loginAs("13800000001");
        CaptureActivity capture = launch(CaptureActivity.class);
        capture.decode(frame(null, 240), 240, 240);
        // No recorded request mentions qr_login after the blank frame.
        assertTrue(backend.state.requests.stream().noneMatch(r -> r.contains("qr_login")));
        capture.decode(frame("qrlogin:0b5e1d77", 240), 240, 240);
        // The expired code is refused with a toast and no confirm screen, and capture stays open
        // to scan again.
        awaitToast("二维码已失效，请刷新后重新扫描");
        assertNull(shadowOf(capture).getNextStartedActivity());
        assertFalse(capture.isFinishing());
    }

    // ---- change password ----

    @Test
    public void changedPasswordReplacesTheOldOne() {
        NewMineFragment tab = mineTab("13800000001");
        click(tab.getView().findViewById(R.id.set_lin));
        // The settings row opens a dialog list; entry 0 changes the password and entry 1 logs out.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.option_list)).performItemClick(0);
        NewUpdatePwsActivity change = next(home, NewUpdatePwsActivity.class);
        click(view(change, R.id.tvCheckCode));
        // awaitCode waits for the verification code sent to this phone once the code button was
        // clicked.
        type(change, R.id.etCheckCode, awaitCode("13800000001"));
        type(change, R.id.new_pws, "xyz789");
        type(change, R.id.sure_new_pws, "xyz789");
        click(view(change, R.id.btSubmit));
        // A changed password ends the session: the login screen opens and the stored token is
        // cleared.
        NewLoginActivity login = next(change, NewLoginActivity.class);
        assertNull(SharedPreferencesUtil.getInstance(app).getSP("token"));

        type(login, R.id.login_ed, "13800000001");
        // The old password is refused and the new one is accepted; the agreement box must be
        // ticked before login.
        type(login, R.id.login_codeDemo_ed, "abc123");
        ((CheckBox) view(login, R.id.checkbox)).setChecked(true);
        click(view(login, R.id.login_btn));
        awaitToast("密码错误");
        type(login, R.id.login_codeDemo_ed, "xyz789");
        click(view(login, R.id.login_btn));
        next(login, HomeActivity.class);
    }

    /** The form refuses a missing code, a short password and two different ones, and sends nothing. */
    @Test
    public void passwordChangeChecks() {
        loginAs("13800000001");
        NewUpdatePwsActivity change = launch(NewUpdatePwsActivity.class);
        // Each row is code, password, repeat and expected toast: missing code, a five-character
        // password, then two that differ.
        String[][] cases = {{"", "xyz789", "xyz789", "请输入验证码"}, {"123456", "xyz78", "xyz78", "密码格式不正确"},
                {"123456", "xyz789", "xyz788", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            type(change, R.id.etCheckCode, c[0]);
            type(change, R.id.new_pws, c[1]);
            type(change, R.id.sure_new_pws, c[2]);
            click(view(change, R.id.btSubmit));
            assertEquals(c[3], toast());
        }
        // None of the refused forms sends a forget_pass request.
        assertTrue(backend.state.requests.stream().noneMatch(r -> r.contains("forget_pass")));
    }

    // ---- log out ----

    @Test
    public void logOutClearsSessionAndPushAlias() {
        // A push alias is stored first so the logout can be seen to clear it.
        app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putString("alias", "13800000001").commit();
        NewMineFragment tab = mineTab("13800000001");
        click(tab.getView().findViewById(R.id.set_lin));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.option_list);
        shadowOf(options).performItemClick(1);
        // Logging out asks for confirmation; the positive button ends the session, clearing the
        // token and the alias.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        next(home, NewLoginActivity.class);
        assertNull(SharedPreferencesUtil.getInstance(app).getSP("token"));
        assertNull(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void expiredSessionLogsOutFromTheTab() {
        app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putString("alias", "13800000001").commit();
        // A token the backend never issued, so the 我的 tab's requests are refused.
        SharedPreferencesUtil.getInstance(app).putSP("token", "not-issued");
        SharedPreferencesUtil.getInstance(app).putSP("phone", "13800000001");
        home = launch(HomeActivity.class);
        // Choosing the tab makes it load, and the refusal logs the user out to the login screen,
        // clearing the token and the push alias as a manual logout does.
        Constants.TAB_HOST.setCurrentTab(3);
        next(home, NewLoginActivity.class);
        assertNull(SharedPreferencesUtil.getInstance(app).getSP("token"));
        assertNull(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getString("alias", null));
    }
}
