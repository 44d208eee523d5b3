/*
 * Shows the chapter list for one question-bank section. newIntence packs the section path, sid and
 * kname into the arguments, and initData reads them back along with the stored cid and token and
 * asks a BankListPresenter for the list. onScuess then fills the RecyclerView from the returned
 * TypeBean or switches to the empty layout. The presenter is given this fragment as its view, is
 * created in initData and is stopped in onDestroy.
 */
package io.dcloud.haichuang.fragment.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.ChaperAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.TypeBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterPracticeFragment extends BaseFragment implements Contract.BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.li)
    LinearLayout li;
    private BankListPresenter bankListPresenter;
    private String path;
    private String sid;
    private String kname;

    /**
     * Sets the three argument keys that initData reads; a fragment created without these arguments
     * has a null getArguments and initData then throws.
     */
    public static ChapterPracticeFragment newIntence(String paths, String sid, String kname) {
        ChapterPracticeFragment chapterPracticeFragment = new ChapterPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paths", paths);
        bundle.putString("sid", sid);
        bundle.putString("kname", kname);
        chapterPracticeFragment.setArguments(bundle);
        return chapterPracticeFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initData created the presenter.
        if (bankListPresenter != null) {
            bankListPresenter.stop();
        }
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // A missing key yields null; a null kname shows up as the word null inside the brackets of
        // the title text.
        path = arguments.getString("paths", null);
        sid = arguments.getString("sid", null);
        kname = arguments.getString("kname", null);
        String cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        classType.setText("【" + kname + "】");
        // The body takes c_id from preferences and s_id and n_type from the arguments; the token
        // goes in the Authorization header.
        Map<String, Object> body = new HashMap<>();
        body.put("c_id", cid);
        body.put("s_id", sid);
        body.put("n_type", path);
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", token);
        bankListPresenter = new BankListPresenter(this);
        bankListPresenter.TypeClass(body, head);

    }

    /**
     * @return bind layout
     */
    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_chapter_practice;
    }

    /**
     * @param view init view
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof TypeBean) {
            TypeBean typeBean = (TypeBean) o;
            List<TypeBean.InfoBean> info = typeBean.getInfo();
            // Only err 0 is acted on, so any other err leaves the list and title as they are. A
            // null or empty info list hides the title and shows the li layout in place of the
            // list.
            if (typeBean.getErr() == 0) {
                if (info != null && info.size() > 0) {
                    ChaperAdapter chaperAdapter = new ChaperAdapter(info, getContext(), kname);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(chaperAdapter);
                } else {
                    li.setVisibility(View.VISIBLE);
                    classType.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFaile(String msg) {

    }
}
