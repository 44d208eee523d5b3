/*
 * Shows the current subject's wrong-question book as an expandable list of up to three groups,
 * built from the counts and the chapter list in the server's reply. getDatas sends the token and
 * the stored subject id through NewBankCollPresenter. onScuess turns the reply into group beans
 * and hands them to NewWrongAdapter, or shows an empty panel when nothing is wrong; onFaile shows
 * the error panel. Pull-to-refresh, the retry button and every onStart all call getDatas, so the
 * list is fetched again each time the screen comes back to the front.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewWrongAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewWrongBankBean;
import io.dcloud.haichuang.library.expand.XExpandableListView;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewBankCollPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本 of the current subject ("new_sid"): sections 历年真题 (type 1), 模拟试题 (type 3) and
 * 章节练习 (type 2, expands to its chapters) in NewWrongAdapter, which opens NewDoExActivity to
 * redo the wrong questions.
 */
public class NewWrongActivity extends BaseActivity implements Contract.BaseView {

    private XExpandableListView expand;
    private LinearLayout netLin;
    private ImageView imgNet;
    private TextView textOne;
    private TextView textTwo;
    private TextView retry;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_wrong;
    }

    @Override
    protected void initView() {
        expand = findViewById(R.id.expand);
        netLin = findViewById(R.id.net_lin);
        imgNet = findViewById(R.id.img_net);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        retry = findViewById(R.id.retry);
        ((TextView) findViewById(R.id.toolbar_title)).setText("错题本");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        retry.setOnClickListener(v -> getDatas());
        expand.setGroupIndicator(null);
        // Paging is off; onLoadMore only stops the footer in case it is ever triggered.
        expand.setPullLoadEnable(false);
        expand.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }

            @Override
            public void onLoadMore() {
                expand.stopLoadMore();
            }
        });
    }

    /**
     * The first load happens in onStart instead, which runs on first show as well as on every
     * return.
     */
    @Override
    protected void initData() {
    }

    /** Reloaded on every start, so redone questions drop out when the user comes back. */
    @Override
    protected void onStart() {
        super.onStart();
        getDatas();
    }

    private void getDatas() {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        // The subject id is taken from the "new_sid" preference as stored.
        map.put("sid", SharedPreferencesUtil.getInstance(this).getSP("new_sid"));
        new NewBankCollPresenter(this).getErrList(headMap, map);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        if (!(data instanceof NewWrongBankBean)) {
            return;
        }
        // The refresh header is stopped only for a reply of the expected type; other types return
        // before reaching this.
        expand.stopRefresh();
        NewWrongBankBean bean = (NewWrongBankBean) data;
        NewWrongBankBean.DataBean data1 = bean.getData();
        if (bean.getErr() != 0 || data1 == null) {
            onFaile("");
            return;
        }
        // Groups are added in the order 历年真题, 模拟试题, 章节练习, each only when it has content. Example:
        // o_total 5, th_total 0 and a chapter list of 2 entries give two groups, of types 1 and 2.
        List<NewWrongBankBean> groups = new ArrayList<>();
        if (data1.getO_total() != 0) {
            groups.add(group("历年真题", 1, null));
        }
        if (data1.getTh_total() != 0) {
            groups.add(group("模拟试题", 3, null));
        }
        if (data1.getSq_list() != null && data1.getSq_list().size() > 0) {
            // Only the chapter group carries the reply's data, since its children are the chapters
            // in sq_list; the other two groups are told apart by type alone.
            groups.add(group("章节练习", 2, data1));
        }
        if (groups.size() > 0) {
            netLin.setVisibility(View.GONE);
            expand.setVisibility(View.VISIBLE);
            expand.setAdapter(new NewWrongAdapter(groups, this, expand));
        } else {
            // With no groups the error panel is reused as the empty state, with its second line
            // and retry button hidden; onFaile makes both visible again.
            imgNet.setBackgroundResource(R.mipmap.wucuo);
            textOne.setText("还没有错题哦～");
            textTwo.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
            expand.setVisibility(View.GONE);
            netLin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps a group as a NewWrongBankBean holding only a title, a type and, for the chapter group,
     * the reply's data; the other groups get null.
     */
    private static NewWrongBankBean group(String title, int type, NewWrongBankBean.DataBean data) {
        NewWrongBankBean group = new NewWrongBankBean();
        group.setTitle(title);
        group.setType(type);
        group.setData(data);
        return group;
    }

    @Override
    public void onFaile(String errMsg) {
        dismissLoading();
        expand.stopRefresh();
        if (!NetUtil.isNetworkAvailable(this)) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackgroundResource(R.mipmap.net);
        } else {
            imgNet.setBackgroundResource(R.mipmap.load_fail);
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // These are made visible again because an earlier empty result may have hidden them.
        textTwo.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        expand.setVisibility(View.GONE);
        netLin.setVisibility(View.VISIBLE);
    }
}
