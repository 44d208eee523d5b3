/*
 * initData saves the ids for the question pages, asks the presenter for the chapter and listens
 * for page-jump broadcasts. onScuess fills the static list, builds the pager, sorts question
 * positions by type and starts the clock. The answer sheet and hand-in both build their intents
 * through sizes. Back asks to save only when something is answered, and the screen closes on the
 * save reply. onDestroy stops the clock, the receiver and the presenter.
 */
package io.dcloud.haichuang.activity.bank;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.ItemAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.fragment.bank.QuestionItemFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.ConfirmDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Old-generation exercise screen ("n_id", "s_id", "title" from the chapter, past-exam, wrong and
 * collected lists): the chapter's questions (topic/to_list) page by page in QuestionItemFragment,
 * a running clock, the answer sheet and hand-in to ResultReportActivity. Both read the questions
 * from the static list, with "activity" = "1"; leaving with answers offers to save the progress
 * (topic/exam_add). The same flow as GoOnExerciseActivity.
 */
public class DoExerciseActivity extends BaseActivity implements Contract.BaseView {

    /**
     * Replaced by a new list in each initData, so it holds the questions of the exercise opened
     * last.
     */
    public static List<ChaperBean.DateBean.ListBean> list;

    private ViewPager vp;
    private TextView index;
    private TextView toolbarTitles;
    private TextView time;
    private ItemAdapter pagerAdapter;
    private BankListPresenter bankListPresenter;
    /**
     * Positions of the questions of each type, 0 to 3; only the four sizes leave this screen.
     */
    private final List<Integer> typedan = new ArrayList<>();
    private final List<Integer> typeduo = new ArrayList<>();
    private final List<Integer> typepan = new ArrayList<>();
    private final List<Integer> typepei = new ArrayList<>();
    private String s_id;
    private String n_id;
    private String cid;
    private String title;
    /**
     * Seconds counted while the clock runs; the hand-in dialog stops it, so time spent there is
     * not counted.
     */
    private int times = 0;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_do_exercise;
    }

    @Override
    protected void initView() {
        vp = findViewById(R.id.vp);
        index = findViewById(R.id.index);
        toolbarTitles = findViewById(R.id.toolbar_titles);
        time = findViewById(R.id.time);
        View.OnClickListener click = this::onViewClicked;
        findViewById(R.id.im_back).setOnClickListener(click);
        findViewById(R.id.handin).setOnClickListener(click);
        findViewById(R.id.answer_sheet).setOnClickListener(click);
    }

    @Override
    protected void initData() {
        // A fresh list, so questions from an earlier exercise are not shown before the reply
        // arrives.
        list = new ArrayList<>();
        Intent intent = getIntent();
        s_id = intent.getStringExtra("s_id");
        n_id = intent.getStringExtra("n_id");
        title = intent.getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        // The course id comes from preferences, not from the intent.
        cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        // QuestionItemFragment reads these back when it records an answer.
        SharedPreferencesUtil.getInstance(this).putSP("addnid", n_id);
        SharedPreferencesUtil.getInstance(this).putSP("addsid", s_id);
        SharedPreferencesUtil.getInstance(this).putSP("addcid", cid);
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("s_id", s_id);
        map.put("n_id", n_id);
        bankListPresenter = new BankListPresenter(this);
        // The reply comes back through onScuess or onFaile.
        bankListPresenter.chapter(map, headmap);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.leyikao.jumptonext");
        filter.addAction("com.leyikao.jumptopage");
        // Registered here and unregistered in onDestroy, so jumps reach only this live screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        showLoading();
    }

    /** Question pages ask for the next page, the answer sheet for a given one. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.leyikao.jumptonext".equals(intent.getAction())) {
                // Moves one page on; ViewPager clamps a position past the last page.
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            } else {
                // Any other action is the page jump; a missing "index" goes to the first page.
                vp.setCurrentItem(intent.getIntExtra("index", 0));
            }
        }
    };

    @Override
    public void onScuess(Object object) {
        if (object instanceof ChaperBean) {
            ChaperBean bean = (ChaperBean) object;
            // Anything other than err 0 with a list does nothing, and the loading view stays up.
            if (bean.getErr() == 0 && bean.getDate() != null && bean.getDate().getList() != null) {
                List<ChaperBean.DateBean.ListBean> lists = bean.getDate().getList();
                // Cleared first, so the shared list holds only this reply's questions.
                list.clear();
                list.addAll(lists);
                // If the views are gone, the list is still filled but no pager is built.
                if (index == null) {
                    return;
                }
                index.setText("1");
                toolbarTitles.setText("/" + list.size());
                // With no questions, pagerAdapter stays null, so hand-in and the answer sheet do
                // nothing and back closes at once.
                if (list.size() > 0) {
                    pagerAdapter = new ItemAdapter(getSupportFragmentManager(), list);
                    vp.setAdapter(pagerAdapter);
                    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int i) {
                            index.setText("" + (i + 1));
                        }
                    });
                }
                // For types [0, 0, 1, 2], typedan gets [0, 1], typeduo [2] and typepan [3]; any
                // other type is left out of all four lists.
                for (int i = 0; i < lists.size(); i++) {
                    int type = lists.get(i).getT_type();
                    if (type == 0) {
                        typedan.add(i);
                    } else if (type == 1) {
                        typeduo.add(i);
                    } else if (type == 2) {
                        typepan.add(i);
                    } else if (type == 3) {
                        typepei.add(i);
                    }
                }
                dismissLoading();
                // The clock starts only once the questions are on screen.
                startCounter();
            }
        } else if (object instanceof RegistBean) {
            // the reply to exam_add: the progress is saved, the screen closes
            finish();
        }
    }

    @Override
    public void onFaile(String error) {
        dismissLoading();
        netError(error);
    }

    private boolean answered() {
        // Counts as answered once the adapter's set has any entry.
        HashSet<String> set = pagerAdapter != null ? pagerAdapter.getMap() : null;
        return set != null && set.size() > 0;
    }

    /** Saves the progress: right answers, and the rate in percent ("35" for 7 of 20). */
    private void examAdd() {
        int num = pagerAdapter.getDui();
        // If Arith.div gives 0.67 for 2 of 3, times 100 and rounded half up to no decimals the
        // rate sent is "67".
        double div = Arith.div(Double.valueOf(num), Double.valueOf(list.size()), 2);
        BigDecimal rate = new BigDecimal(div * 100).setScale(0, BigDecimal.ROUND_HALF_UP);
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("sid", s_id);
        map.put("nid", n_id);
        map.put("cid", cid);
        map.put("name", title);
        map.put("total", num);
        map.put("state", "1");
        map.put("rate", rate.toString());
        bankListPresenter.examAdd(map, head);
    }

    private void back() {
        // With nothing answered, the screen closes without asking.
        if (!answered()) {
            finish();
            return;
        }
        // Cancel only closes the dialog and the user stays. Confirm sends exam_add, and the
        // RegistBean reply closes the screen.
        new AlertDialog.Builder(this)
                .setMessage(R.string.baocun)
                .setNegativeButton(R.string.quxiao, null)
                .setPositiveButton(R.string.sure, (dialog, which) -> examAdd())
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it follows the same save prompt as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                back();
                break;
            case R.id.handin:
                if (pagerAdapter == null) {
                    return;
                }
                int size = pagerAdapter.getNum();
                // The clock stops while the dialog is up.
                stopCounter();
                ConfirmDialog confirmDialog = new ConfirmDialog(this,
                        "已做:" + size + "题  未做:  " + (list.size() - size) + "题", "取消", "确定");
                // It cannot be cancelled by outside taps or back, so one of its buttons must
                // restart the clock or hand in.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doProceed() {
                        confirmDialog.dismiss();
                        // Cancel resumes counting from where it stopped.
                        startCounter();
                    }

                    @Override
                    public void doSure() {
                        confirmDialog.dismiss();
                        Intent intent = sizes(new Intent(DoExerciseActivity.this, ResultReportActivity.class));
                        // The time is sent as the label shows it, such as "00:05:12".
                        intent.putExtra("time", time.getText().toString());
                        intent.putExtra("title", title);
                        intent.putExtra("sid", s_id);
                        intent.putExtra("nid", n_id);
                        intent.putExtra("cid", cid);
                        intent.putExtra("dui", pagerAdapter.getDui() + "");
                        intent.putExtra("duifen", pagerAdapter.getDuiFen());
                        intent.putExtra("cuofen", pagerAdapter.getCuoFen());
                        startActivity(intent);
                        // Finishing here means back from the report does not return to a handed-in
                        // exercise.
                        finish();
                    }
                });
                break;
            case R.id.answer_sheet:
                if (pagerAdapter != null) {
                    startActivity(sizes(new Intent(this, AnswerSheetActivity.class)));
                }
                break;
        }
    }

    /** The extras the answer sheet and the report share. */
    private Intent sizes(Intent intent) {
        // Callers check that pagerAdapter is not null before calling, since its map and counts are
        // read here.
        intent.putExtra("dansize", typedan.size());
        intent.putExtra("duosize", typeduo.size());
        intent.putExtra("pansize", typepan.size());
        intent.putExtra("peisize", typepei.size());
        intent.putExtra("map", pagerAdapter.getMap());
        intent.putExtra("activity", "1");
        return intent;
    }

    private void startCounter() {
        // The first tick comes a second after starting, and each tick schedules the next.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void stopCounter() {
        // A null token removes every pending message of this handler, which ends the tick chain.
        handler.removeCallbacksAndMessages(null);
    }

    /** Counts the seconds since the questions arrived, shown as 01:02:05. */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After 61 ticks the label reads 00:01:01.
            times++;
            if (time != null) {
                time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", times / 3600, times % 3600 / 60, times % 60));
            }
            // The chain keeps going until stopCounter removes the pending message.
            sendEmptyMessageDelayed(1, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Stopped first, so no tick arrives after the screen is destroyed.
        stopCounter();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        QuestionItemFragment.clear();
        if (bankListPresenter != null) {
            bankListPresenter.stop();
        }
        super.onDestroy();
    }
}
