/*
 * Shows the past-exam papers of one subject and lets the user start or bookmark each one.
 * `initData` reads the `newIntence` arguments and the stored `cid` and token, then asks
 * `BankListPresenter` for the list. The reply comes back through `onScuess`, which fills the
 * `RecyclerView` and wires each row's buttons. The start button opens `DoExerciseActivity`, and
 * the collect button sends a request through `BankCollectPresenter`, whose `RegistBean` reply also
 * returns to `onScuess`. Collect requests reuse the `cid` and `headmap` set in `initData`, so
 * `initData` must have run first.
 */
package io.dcloud.haichuang.fragment.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.DoExerciseActivity;
import io.dcloud.haichuang.adapter.PastExamAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.TypeBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历年真题
 */
public class PastExamFragment extends BaseFragment implements Contract.BaseView {

    /**
     * Set by `PastExamFragment_ViewBinding` and set back to null by its `unbind`, which is why
     * `onScuess` checks views for null before use.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.class_type)
    TextView classType;
    private BankListPresenter bankListPresenter;
    /**
     * Holds the "paths" argument, which is sent to the server as `n_type`.
     */
    private String path;
    private String sid;
    private String kname;
    private String cid;
    /**
     * Holds the `Authorization` header built in `initData`; every collect request sends this same
     * map.
     */
    private Map<String, Object> headmap;

    @Override
    public void onScuess(Object s) {
        // Both presenters report here, so the reply's type picks the branch: `TypeBean` is the
        // paper list and `RegistBean` is a collect result.
        if (s instanceof TypeBean) {
            TypeBean typeBean = (TypeBean) s;
            final List<TypeBean.InfoBean> info = typeBean.getInfo();
            int err = typeBean.getErr();
            // Only a reply with `err` 0 and at least one item replaces the placeholder. An error
            // or an empty list leaves the "no exercises" text and image set in `initData` on
            // screen.
            if (err == 0&&info!=null&&info.size()>0) {
                if (img != null) {
                    img.setVisibility(View.GONE);
                }
                if (shoucang != null) {
                    shoucang.setVisibility(View.GONE);
                }
                PastExamAdapter pastExamAdapter = new PastExamAdapter(1, info);

                pastExamAdapter.setTitle(kname);
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(pastExamAdapter);
                    pastExamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // `i` indexes the same `info` list given to the adapter, so these ids
                            // belong to the tapped row.
                            final int n_id = info.get(i).getN_id();
                            final int n_sid = info.get(i).getN_sid();
                            String n_name = info.get(i).getN_name();

                            switch (view.getId()) {
                                case R.id.start:
                                    Intent intent = new Intent(getContext(), DoExerciseActivity.class);
                                    intent.putExtra("n_id", n_id + "");
                                    intent.putExtra("s_id", n_sid + "");
                                    // The title joins subject and paper name with no separator,
                                    // e.g. `kname` "Math" and name "Paper A" give "MathPaper A".
                                    intent.putExtra("title", kname + info.get(i).getN_name());
                                    intent.putExtra("num", info.get(i).getCount());
                                    getActivity().startActivity(intent);
                                    break;
                                case R.id.collect:
                                    // Each tap makes a new presenter with this fragment as its
                                    // view, so the result arrives in `onScuess` as a `RegistBean`.
                                    BankCollectPresenter BankCollectPresenter = new BankCollectPresenter(PastExamFragment.this);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("sid", n_sid);
                                    map.put("nid", n_id);
                                    map.put("cid", cid);
                                    map.put("name", kname);
                                    map.put("tname", n_name);
                                    BankCollectPresenter.addCollect(map, headmap);
                                    break;
                            }
                        }
                    });
                }
            }
        } else if (s instanceof RegistBean) {
            RegistBean typeBean = (RegistBean) s;
            // Shows the server's message whether the bookmark succeeded or not.
            ToastUtil.showText(getContext(), typeBean.getMsg());
        }
    }

    @Override
    public void onFaile(String s) {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_past_exam;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Placeholder shown by default; `onScuess` hides it only when a non-empty list arrives.
        shoucang.setText("暂无习题");
        img.setBackgroundResource(R.mipmap.noblank);

        Bundle bundle = getArguments();
        // These keys match those written by `newIntence`, which must be used to create the
        // fragment so the arguments exist.
        path = bundle.getString("paths", null);
        sid = bundle.getString("sid", null);
        kname = bundle.getString("kname", null);
        classType.setText("【"+kname+"】");


        // `cid` is kept in a field because the collect request also sends it.
        cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        String sp = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> map = new HashMap<>();
        map.put("c_id", cid);
        map.put("s_id", sid);
        map.put("n_type", path);
        headmap = new HashMap<>();
        headmap.put("Authorization", sp);
        bankListPresenter = new BankListPresenter(this);
        // Starts the list request; the answer is delivered asynchronously to `onScuess` or
        // `onFaile`.
        bankListPresenter.TypeClass(map, headmap);
    }

    /**
     * 历年真题
     */
    public static PastExamFragment newIntence(String path, String sid, String kname) {
        PastExamFragment beforeExamFragment = new PastExamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paths", path);
        bundle.putString("sid", sid);
        bundle.putString("kname", kname);
        beforeExamFragment.setArguments(bundle);
        return beforeExamFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `bankListPresenter` is null if `initData` never ran, hence the check.
        if (bankListPresenter != null) {
            bankListPresenter.stop();
        }
    }

}
