/*
 * Lists the user's collected question sets and lets them start one or remove it from the
 * collection. initData adds the stored token as an Authorization header and asks
 * ProjectMyPresenter for the collection. onScuess tells the two possible replies apart by type: a
 * CollQuesBean fills the list, and a RegistBean answers a delete request. The row being deleted is
 * remembered in positions between the tap and the reply, so that the reply removes that row.
 * Failures are only logged.
 */
package io.dcloud.haichuang.activity.bank;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.CollQuesAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.CollQuesBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏题库
 */
public class CollectionQuestionActivity extends BaseActivity implements Contract.BaseView{
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    private List<CollQuesBean.DataBean.ListBean> list;
    private Map<String, Object> headmap;
    private ProjectMyPresenter projectMyPresenter;
    private CollQuesAdapter collQuesAdapter;
    /**
     * Index of the row last tapped in the adapter; it is read when a delete reply arrives.
     */
    private int positions;

    @Override
    protected void initView() {
        toolbarTitle.setText("收藏题库");
    }

    @Override
    protected void initData() {
        // The empty-state picture starts visible and is hidden only when the collection has
        // entries.
        img.setBackgroundResource(R.mipmap.soucang);
        list = new ArrayList<>();
        headmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        headmap.put("Authorization",token);
        projectMyPresenter=new ProjectMyPresenter(this);
        projectMyPresenter.collList(headmap);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_collection_question;
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScuess(Object object) {
        if(object instanceof CollQuesBean){
            CollQuesBean collQuesBean = (CollQuesBean) object;
            CollQuesBean.DataBean data = collQuesBean.getData();
            if(data!=null){
                // When total is 0, no adapter is attached and the empty-state picture stays on
                // screen.
                if (data.getTotal()>0){
                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);
                    // Items are appended rather than replacing the contents, so the list keeps
                    // whatever it already held.
                    list.addAll(data.getList());
                    collQuesAdapter = new CollQuesAdapter(1,list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(collQuesAdapter);
                    collQuesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The three ids are read on every child tap, before the switch picks
                            // which button was hit.
                            int nid = list.get(position).getTcoll_nid();
                            int collid = list.get(position).getTcoll_id();
                            int sid = list.get(position).getTcoll_sid();
                            positions = position;
                            Intent intent;
                            switch (view.getId()){
                                case R.id.start:
                                    intent = new Intent(CollectionQuestionActivity.this,DoExerciseActivity.class);
                                    // The ids travel as strings built by concatenation, and num is
                                    // set to 0.
                                    intent.putExtra("n_id",""+nid);
                                    intent.putExtra("s_id",""+sid);
                                    intent.putExtra("title",list.get(position).getTcoll_name());
                                    intent.putExtra("num",0);
                                    startActivity(intent);
                                    break;
                                case R.id.cancel_coll:
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id",collid);
                                    // The row is not removed yet; it is removed when a RegistBean
                                    // reply with err 0 arrives.
                                    projectMyPresenter.colldelete(headmap,map);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        }else if (object instanceof RegistBean){
            RegistBean registBean = (RegistBean) object;
            if(registBean.getErr()==0){
                // For example, cancelling the third row sets positions to 2, and an err of 0
                // removes list item 2 and hands the shorter list to the adapter.
                list.remove(positions);
                collQuesAdapter.setNewData(list);
                // Once the last row is gone, the empty-state picture and the "no records" text
                // come back.
                if(list.size()==0){
                    img.setVisibility(View.VISIBLE);
                    shoucang.setVisibility(View.VISIBLE);
                    shoucang.setText("暂无收藏记录");
                    img.setBackgroundResource(R.mipmap.soucang);
                }
            }
            // The server message is shown whether or not the delete succeeded.
            ToastUtil.showText(this,registBean.getMsg());
        }
    }

    @Override
    public void onFaile(String response) {
        // The failure is only logged; the user sees no message.
        LogUtils.e(response);
    }
}
