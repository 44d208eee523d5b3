/*
 * Shows a list of replayable courses. It asks a presenter for the course list using the stored
 * login token, keeps the entries that have at least one sub-item with a nonzero count, drops
 * repeated entries and binds the rest to a RecyclerView. Replies come back through onScuess or
 * onFaile, which switch between the list, an empty-state layout and a network-error panel with a
 * retry button. Data is fetched at setup, each time the fragment is shown after being hidden, on
 * pull-to-refresh and on retry. Tapping a course saves its URL in shared preferences and opens the
 * catalogue screen for it.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newcourse.NewCopySowCatalogueActivity;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewPlaybackCourseAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newlive.NewPlaybackCourseBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewPresenter.NewLivePresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewPlaybackCourseFragment extends BaseFragment implements Contract.BaseView {
    /**
     * Rebuilt on every successful nonempty reply; it is null until the first one, which the
     * refresh handler checks.
     */
    private NewPlaybackCourseAdapter newPlaybackCourseAdapter;
    //图片
    @BindView(R.id.collect_course_null_img)
    ImageView collectCourseNullImg;
    //文字
    @BindView(R.id.collect_course_null_text)
    TextView collectCourseNullText;
    //布局
    @BindView(R.id.collect_course_null)
    RelativeLayout collectCourseNull;
    //RecyclerView
    @BindView(R.id.collect_course_recycler_view)
    RecyclerView collectCourseRecyclerView;
    //脚布局
    @BindView(R.id.collect_course_foot)
    ClassicsFooter collectCourseFoot;
    //刷新
    @BindView(R.id.collect_course_refreshLayout)
    SmartRefreshLayout collectCourseRefreshLayout;
    //Fragment
    @BindView(R.id.collect_course_fragment)
    FrameLayout collectCourseFragment;

    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.net_lin)
    LinearLayout netLin;

    /**
     * Copy of the last nonempty reply; the refresh handler clears it before fetching again.
     */
    private List<NewPlaybackCourseBean.DataBean> list;
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Entries from list that have a nonzero sub-item count, one copy per such sub-item, so it can
     * hold repeats until onScuess removes them.
     */
    private List<NewPlaybackCourseBean.DataBean> newList;
    private String mParam1;
    private String mParam2;

    public NewPlaybackCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the argument Bundle so they survive the system recreating the fragment
     * through the empty constructor.
     */
    public static NewPlaybackCourseFragment newInstance(String param1, String param2) {
        NewPlaybackCourseFragment fragment = new NewPlaybackCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and the
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Fetches again each time the fragment goes from hidden to shown; hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_playback_course;
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh waits one second, clears the cached list, fetches again and ends the
        // refresh animation. finishRefresh runs right after getData sends the request, not when
        // the reply arrives.
        collectCourseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Skipped once the bound views are gone, and the refresh animation is then not
                // finished here.
                if (collectCourseRecyclerView != null) {
                    collectCourseRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (list != null) {
                                list.clear();
                                if (newPlaybackCourseAdapter != null) {
                                    newPlaybackCourseAdapter.notifyDataSetChanged();
                                }
                            }
                            getData();
                            collectCourseRefreshLayout.finishRefresh();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Reads the saved token and sends it as the Authorization entry of the request map. Each call
     * makes a new presenter with this fragment as its view, so the reply lands in onScuess or
     * onFaile. Callers that want a loading indicator call showLoading first.
     */
    public void getData() {
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        NewLivePresenter newLivePresenter = new NewLivePresenter(NewPlaybackCourseFragment.this);
        newLivePresenter.livePlayBackCourse(map);
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is dismissed by onScuess or onFaile.
        showLoading();
        getData();
    }

    /**
     * Handles the presenter reply. The loading indicator is dismissed first, and anything that is
     * not a NewPlaybackCourseBean is then ignored. A nonzero err, a null data list or an empty one
     * all end in noData.
     */
    @Override
    public void onScuess(Object o) {
        dismissLoading();
        if (o instanceof NewPlaybackCourseBean) {
            NewPlaybackCourseBean newPlaybackCourseBean=(NewPlaybackCourseBean)o;
            if (newPlaybackCourseBean.getErr()==0) {
                List<NewPlaybackCourseBean.DataBean> data=newPlaybackCourseBean.getData();
                if (data!=null) {
                    if (data.size()>0) {
                        if (list != null) {
                            list.clear();
                        }
                        // A fresh list replaces the old one, so the clear above only empties the
                        // previous instance.
                        list=new ArrayList<>();
                        list.addAll(data);

                        // unbind sets netLin to null, so this stops a reply that arrives after the
                        // view is gone from touching released views.
                        if (null==netLin){
                            return;
                        }
                        newList=new ArrayList<>();
                        // Example: an entry with three sub-items whose counts are 0, 2 and 5 is
                        // added twice, and an entry whose counts are all 0 is not added.
                        for (int i=0;i<list.size();i++){
                            NewPlaybackCourseBean.DataBean dataBeans=list.get(i);
                            List<NewPlaybackCourseBean.DataBean.CitemsBean> listIA=list.get(i).getCitems();
                           for(int j=0;j<listIA.size();j++){
                               if (listIA.get(j).getCscount()!=0){
                                   newList.add(dataBeans);
                               }
                           }
                        }
                        // Keeps the first occurrence of each entry in its original order; the
                        // entry type's equals and hashCode decide what counts as a repeat.
                        Set set =new HashSet();
                        List newLists=new ArrayList();
                        for(NewPlaybackCourseBean.DataBean cd:newList){
                            if(set.add(cd)){
                                newLists.add(cd);
                            }
                        }
                        // An empty result after filtering shows the empty state; the adapter below
                        // is set in both cases.
                        if (newLists.size()>0){
                            netLin.setVisibility(View.GONE);
                            collectCourseRecyclerView.setVisibility(View.VISIBLE);
                            collectCourseNull.setVisibility(View.GONE);
                        }else {
                            noData();
                        }

                        newPlaybackCourseAdapter = new NewPlaybackCourseAdapter(newLists,getContext());
                        collectCourseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        collectCourseRecyclerView.setAdapter(newPlaybackCourseAdapter);
                        // A tap opens the catalogue for that course after saving its course URL
                        // under class_url. The s_name extra joins year and name with no separator,
                        // so year 3 and name K give 3K.
                        newPlaybackCourseAdapter.setEvent((data1, position) -> {
                            int cid = data1.getCid();
                            int years = data1.getS_year();
                            String course_url = data1.getCourse_url();
                            SharedPreferencesUtil.getInstance(getContext()).putSP("class_url",course_url);
                            String s = data1.getKname();
                            //跳转至目录
                            Intent intent1 = new Intent(getContext(), NewCopySowCatalogueActivity.class);
                            // cid is sent as a string extra, while years is sent as an int.
                            intent1.putExtra("stype", 2);
                            intent1.putExtra("s_id", cid + "");
                            intent1.putExtra("s_name", years +""+ s);
                            intent1.putExtra("years",years);
                            startActivity(intent1);
                        });
                    } else {
                        noData();
                    }
                }else {
                    noData();
                }
            } else {
               noData();
            }
        }
    }

    /**
     * Picks the message by whether the device is online. Offline shows the network-problem text
     * and image, and otherwise the load-failed ones. In both cases the error panel and its retry
     * button replace the list.
     */
    @Override
    public void onFaile(String msg) {
        dismissLoading();
        if (null==netLin){
            return;
        }
        if (!NetUtil.isNetworkAvailable(getContext())) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        collectCourseRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The empty state depends on two stored flags. For users whose is_stu value is 1, the
     * SHOWdirect value picks between a message that their class type has no live courses and a
     * plain no-replays message. Other users get the purchase prompt from settextSpnn. The error
     * panel is hidden first.
     */
    public void noData() {
        if (null==netLin){
            return;
        }
        netLin.setVisibility(View.GONE);
        String isShowdirect=SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.SHOWdirect);
        if(SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu").equals("1")){
            if(isShowdirect.equals("1")){
                collectCourseRecyclerView.setVisibility(View.GONE);
                collectCourseNull.setVisibility(View.VISIBLE);
                collectCourseNullText.setText("您报的班型不包含直播课哦，先看看公开课吧！若有疑问请联系您的班主任");
            }else {
                collectCourseRecyclerView.setVisibility(View.GONE);
                collectCourseNull.setVisibility(View.VISIBLE);
                collectCourseNullText.setText("暂无直播回放哦～");
            }
        }else {
            // Unlike the branches above, this branch leaves the list's visibility as it is.
            collectCourseNull.setVisibility(View.VISIBLE);
            settextSpnn();
        }
    }
    /**
     * Builds the purchase prompt with the phone number at its end coloured and clickable. Indices
     * 24 to 35 cover the number: the Chinese text before it is 24 characters and the number has 11
     * digits, so both spans must move if the wording changes.
     */
    public void settextSpnn(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您还未购买课程，先看看公开课吧！若需购买，请联系13000000000");
        // 文字变色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4972FF")), 24, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the number would
        // only be coloured.
        collectCourseNullText.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置文字点击事件
        spannableStringBuilder.setSpan(new TextClick(), 24, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        collectCourseNullText.setText(spannableStringBuilder);
        // 去除长按后的背景颜色
        collectCourseNullText.setHighlightColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Opens the dialer with the same fixed number shown in the prompt. ACTION_DIAL only fills in
     * the number and does not place the call.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View textView) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "13000000000");
            intent.setData(data);
            startActivity(intent);
        }

        /**
         * Left empty so the span keeps the colour from the ForegroundColorSpan and gets none of
         * the underline that ClickableSpan's default drawing adds.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Only the retry id has a case, which shows the loading indicator and fetches again.
     */
    @OnClick({R.id.retry, R.id.text_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry:
                showLoading();
                getData();
                break;
        }
    }
}
