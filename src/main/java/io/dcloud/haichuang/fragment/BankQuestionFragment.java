/*
 * Question-bank screen. initData reads the token, class_type and cid from SharedPreferences, sets
 * the static texts, fires two requests through BankListPresenter and shows a loading indicator.
 * The presenter answers through onScuess or onFaile. A CourseBean reply either opens a re-login
 * dialog (error_code -1) or builds a two-level list with one group per subject, each holding two
 * fixed children. Three rows open collection, record and wrong-answer activities. The presenter is
 * stopped in both onDestroyView and onDestroy.
 */
package io.dcloud.haichuang.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.CollectionQuestionActivity;
import io.dcloud.haichuang.activity.bank.WrongQuestionActivity;
import io.dcloud.haichuang.activity.course.ExerciseRecodeActivity;
import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.adapter.RecyclerAdapter;
import io.dcloud.haichuang.adapter.SecondaryListAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.CourseBean;
import io.dcloud.haichuang.bean.TypeBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing Contract.BaseView is what lets BankListPresenter deliver results through onScuess
 * and onFaile.
 */
public class BankQuestionFragment extends BaseFragment implements Contract.BaseView {


    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.rl_collection)
    LinearLayout rlCollection;
    @BindView(R.id.rl_recode)
    LinearLayout rlRecode;
    @BindView(R.id.rl_wrong)
    LinearLayout rlWrong;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.ti)
    TextView ti;

    /**
     * Subjects from the first info entry; datas is built in the same order, so group i in the
     * adapter corresponds to subject i passed via setSid.
     */
    private List<CourseBean.InfoBean.SubjectBean> subject;
    private List<SecondaryListAdapter.DataTree<String,String>> datas;
    private RecyclerAdapter adapter;
    /**
     * Created in initData. The destroy callbacks check for null because the fragment can be torn
     * down before initData has run.
     */
    private BankListPresenter bankListPresenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_bank_question;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bankListPresenter!=null){
            bankListPresenter.stop();
        }
    }

    @Override
    protected void initData() {
        // Values come back as stored; the token is used as-is as the Authorization header, and cid
        // is used for every id parameter below.
        String sp = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        String sp2 = SharedPreferencesUtil.getInstance(getContext()).getSP("class_type");
        String sp1 = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        // An empty class_type falls back to a default heading; otherwise the stored class name is
        // shown.
        if(TextUtils.isEmpty(sp2)){
            ti.setText("我的题库");
        }else {
            ti.setText(sp2);
        }
        toolbarTitle.setText("题库");
        // Placeholder image and the "no question bank" text stay visible until a non-empty
        // CourseBean reply hides shoucang and shows the list.
        img.setBackgroundResource(R.mipmap.noti);
        shoucang.setText("暂无题库");
        imBack.setVisibility(View.GONE);
        Map<String ,Object> headers=new HashMap<>();
        headers.put("Authorization",sp);
        Map<String ,Object> params=new HashMap<>();
        params.put("cid",sp1);
        bankListPresenter = new BankListPresenter(this);
        /**
         * 题库列表
         */
        bankListPresenter.questionCourse(headers,params);
        // Despite being passed first, headerst holds the request fields; the cid value fills c_id,
        // s_id and n_type alike, and headers carries the token.
        Map<String ,Object> headerst=new HashMap<>();
        headerst.put("c_id",sp1);
        headerst.put("s_id",sp1);
        headerst.put("n_type",sp1);
        /**
         * 课程分类接口
         */
        bankListPresenter.TypeClass(headerst,headers);

        // Loading is dismissed on a CourseBean reply or in onFaile.
        showLoading();

        // The layout manager must be set before onScuess attaches the adapter; a RecyclerView
        // without one lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
    }



    @Override
    public void onScuess(Object object) {
        // Only CourseBean replies change the screen; a TypeBean reply is accepted and ignored.
        if (object instanceof CourseBean) {
            CourseBean classBean = (CourseBean) object;
            List<CourseBean.InfoBean> info = classBean.getInfo();
            // Dismissed before the error checks, so every CourseBean reply, whether success,
            // expiry or error, closes the loader.
            dismissLoading();
            int error_code = classBean.getError_code();
            String msg = classBean.getMsg();
            // error_code -1 is treated as an expired authorization: the re-login dialog is shown
            // and no list is built.
            if(error_code==-1){
                getPopus();
                return;
            }
            if (error_code == 0) {
                if(info!=null&&info.size()>0){
                    // The reply can arrive after onDestroyView, when unbinding has nulled
                    // recyclerView; returning here avoids touching a dead view.
                    if(BankQuestionFragment.this.recyclerView==null){
                        return;
                    }
                    BankQuestionFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    shoucang.setVisibility(View.GONE);
                    subject = info.get(0).getSubject();
                    adapter = new RecyclerAdapter(getContext());
                    datas=new ArrayList<>();
                    // Example: with 3 subjects, this builds 3 groups and 6 children, with every
                    // group getting the same two practice labels. String.valueOf turns a null
                    // k_name into the text "null".
                    for(int i=0;i<subject.size();i++){
                        datas.add(new SecondaryListAdapter.DataTree(String.valueOf(subject.get(i).getK_name()), new ArrayList<String>() {
                            {
                                add("历年真题");
                                add("章节练习");
                            }
                        }));
                    }
                    adapter.setData(datas);
                    adapter.setSid(subject);
                    recyclerView.setAdapter(adapter);
                }
            }else{

                ToastUtil.showText(getContext(),msg);
            }

        } else if (object instanceof TypeBean) {


        }
    }

    public void getPopus(){
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.new_order, null);
        // The dialog is non-cancelable and its cancel button is hidden, so the only way out is the
        // konw button, which opens LoginActivity and finishes the host activity.
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext(),R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(inflate);
        builder.setCancelable(false);
        AlertDialog dialog=builder.create();
        Button btn_konw=(Button)inflate.findViewById(R.id.konw);
        Button cancle =(Button)inflate.findViewById(R.id.cancle);
        TextView zhu=(TextView)inflate.findViewById(R.id.zhu);
        zhu.setText("授权已过期请重新登录");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancle.setVisibility(View.GONE);
        btn_konw.setOnClickListener(view -> {
            Intent intent=new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
            dialog.dismiss();
        });
        dialog.show();
        // The window exists once show() has run, so the transparent background is applied
        // afterward, letting the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void onFaile(String msg) {
        // Closes the loader started in initData; the presenter's message is shown to the user as a
        // toast.
        dismissLoading();
        ToastUtil.showText(getContext(),msg);
    }

    /**
     * Stops the presenter when the view goes away, since replies would otherwise reach views that
     * have been unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(bankListPresenter!=null){
            bankListPresenter.stop();
        }
    }

    /**
     * The ButterKnife binder forwards clicks from the three rows here; each opens its screen
     * through BaseFragment's goTo.
     */
    @OnClick({R.id.rl_collection, R.id.rl_recode, R.id.rl_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collection:
                goTo(CollectionQuestionActivity.class);
                break;
            case R.id.rl_recode:
                goTo(ExerciseRecodeActivity.class);
                break;
            case R.id.rl_wrong:
                goTo(WrongQuestionActivity.class);
                break;
        }
    }

}
