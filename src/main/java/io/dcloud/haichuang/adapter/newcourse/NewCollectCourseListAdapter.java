/*
 * Drives an editable list of collected items inside NewCollectCourseListActivity, where each row
 * shows a name and either a play icon or a checkbox. A parallel booleanlist keeps each row's
 * selected state by index. The activity's toolbar, select-all and delete TextViews and its bottom
 * bar are passed in, and getchecked rewrites their labels after every selection change. Deleting
 * collects the coll_sid of checked rows and sends them to the server. On a success response those
 * rows are removed from both lists on the UI thread, and the activity finishes a second later if
 * nothing is left. A row toggles selection only while the toolbar text reads "取消"; otherwise the
 * tap goes to the OnItemClickListener.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newcourse.NewCollectCourseListActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewCollListBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewCollectCourseListAdapter extends RecyclerView.Adapter {
    //对象实例
    public Context mContext;

    //脚布局类型
    private static final int FOOT_VIEW = 1;
    private Drawable unusedDrawable;
    /**
     * Activity views that the adapter relabels: toolbarRightTest holds the edit-mode label, all
     * the select-all label, and deletetext the delete button.
     */
    private TextView all, deletetext, toolbarRightTest;
    private RelativeLayout collectCourseListRl;
    private RoundedBackgroundSpan span;
    /**
     * Used to run view updates on the UI thread and to close the screen once the list becomes
     * empty.
     */
    private NewCollectCourseListActivity activity;
    /**
     * isSelect chooses whether every row shows its checkbox instead of its play icon.
     */
    private boolean isSelect, ischange;
    /**
     * The coll_sid values of the checked rows; deletes rebuilds it and deleteColl reads it.
     */
    private ArrayList<Integer> sidnlist;
    //数据
    List<NewCollListBean.DataBean> list;

    /**
     * Holds one selection flag per data row, in the same order as list. The constructor and
     * setData fill it with false, and a successful delete removes entries in step with list, so
     * the two stay the same length.
     */
    private List<Boolean> booleanlist = new ArrayList<Boolean>();

    //构造方法
    public NewCollectCourseListAdapter(NewCollectCourseListActivity activity, List<NewCollListBean.DataBean> list, Context mContext,
                                       TextView toolbarRightTest, TextView all, TextView deletetext, RelativeLayout collectCourseListRl) {
        this.list = list;
        this.mContext = mContext;
        this.toolbarRightTest = toolbarRightTest;
        this.all = all;
        this.deletetext = deletetext;
        this.collectCourseListRl = collectCourseListRl;
        this.activity = activity;
        // A null list leaves booleanlist empty here instead of failing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                booleanlist.add(false);
            }
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Checks every row, updates the labels through initCheck, then redraws so every checkbox
        // shows the new state.
        initCheck(true);
        this.notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void unSelectAll() {
        initCheck(false);
        this.notifyDataSetChanged();
    }

    /**
     * 抽出来的方法
     */
    public void initCheck(boolean value) {
        // Sets each flag by index up to list.size(), so booleanlist must be at least as long as
        // list. It then calls getchecked so the delete and select-all labels match.
        for (int i = 0; i < list.size(); i++) {
            booleanlist.set(i, value);
        }
        getchecked();
    }

    /**
     * 改变下面的文字  删除（） 全选==取消全选 未选==全选
     */
    public int getchecked() {
        // Counts the true flags and returns that count right away. The label changes go through
        // runOnUiThread, so callers may be on any thread. For example, with 5 rows and 2 checked,
        // the delete button reads "删除(2)", is enabled and turns the deep color, and the other
        // label reads "全选". With all 5 checked, it reads "取消全选".
        int checkNum = 0;

        if (booleanlist != null) {
            for (int i = 0; i < booleanlist.size(); i++) {
                if (booleanlist.get(i)) {
                    checkNum++;
                }
            }
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final int finalA = checkNum;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finalA > 0) {
                    deletetext.setText("删除(" + finalA + ")");
                    deletetext.setEnabled(true);
                    deletetext.setTextColor(mContext.getResources().getColor(R.color.datadeepprogressbar));
                } else {
                    deletetext.setText("删除");
                    deletetext.setEnabled(false);
                    deletetext.setTextColor(mContext.getResources().getColor(R.color.datathinprogressbar));
                }
                // The count is compared with list.size(), so an empty list with 0 checked also
                // shows "取消全选".
                if (list.size() == finalA) {
                    all.setText("取消全选");
                } else {
                    all.setText("全选");
                }
            }
        });
        return checkNum;
    }

    /**
     * 删除已选择条目
     */
    public void deletingData() {
        // Public entry point for deleting the checked rows; the rows leave the list only after the
        // server confirms.
        deletes();
    }

    /**
     * Collects coll_sid of the checked rows in list order into a new sidnlist, replacing any
     * earlier one, then starts the request. With nothing checked, the request still goes out with
     * no s_id parameters, and the success path later shows the "nothing selected" toast.
     */
    private void deletes() {
        List<Integer> deilist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if ((booleanlist.get(i) != null && booleanlist.get(i))) {
                deilist.add(list.get(i).getColl_sid());
            }
        }
        sidnlist = new ArrayList<>();
        for (int i = 0; i < deilist.size(); i++) {
            sidnlist.add(deilist.get(i));
        }
        deleteColl();
    }

    /**
     * 删除网络
     */
    public void deleteColl() {
        // The stored "token" value is sent as-is as the Authorization header.
        final String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        final OkHttpClient client = new OkHttpClient();
        Request.Builder reqBuild = new Request.Builder();
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://student.api.courses.example/person/co_del/")
                .newBuilder();
        // Each id becomes a repeated s_id query parameter; for example, ids 12 and 40 give
        // s_id=12&s_id=40.
        for (int i = 0; i < sidnlist.size(); i++) {
            urlBuilder.addQueryParameter("s_id", sidnlist.get(i) + "");
        }
        // The Request built at the end of this chain is not kept; the request is built again from
        // reqBuild when it is enqueued below.
        reqBuild.url(urlBuilder.build())
                .addHeader("Authorization",token)
                .get()
                .build();
        // OkHttp runs these callbacks on a background thread, so list and view changes are posted
        // to the UI thread. After a failure nothing changes, and the selection stays as it was.
        client.newCall(reqBuild.build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only err 0 counts as success; any other value leaves the list, the flags
                        // and the labels untouched.
                        String getdata = response.body().string();
                        RegistBean data = new Gson().fromJson(getdata, RegistBean.class);
                        if (data.getErr() == 0) {
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // y counts how many rows were removed.
                                    int y = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (booleanlist.get(i) != null && booleanlist.get(i)) {
                                            // Removes the row and its flag at the same index, then
                                            // steps i back so the element that shifted into i is
                                            // checked too. For example, flags [true, true, false]
                                            // remove index 0 twice and stop with [false] and y =
                                            // 2.
                                            list.remove(i);
                                            booleanlist.remove(i);
                                            y++;
                                            i--;
                                        }
                                    }
                                    notifyDataSetChanged();
                                    // Zero removals means no row was checked when the response
                                    // arrived.
                                    if (y == 0) {
                                        Toast.makeText(mContext, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
                                    }

                                    // Labels are recounted before the empty check so they reflect
                                    // the removal even when the screen is about to close.
                                    getchecked();
                                    getDataSize();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 查看数据是否空 空则1秒后finish
     */
    public void getDataSize() {
        // Acts only on an existing empty list. After 1000 ms it hides the bottom bar, resets and
        // hides the toolbar label "编辑", and finishes the activity.
        if (list != null && list.size() == 0) {
            collectCourseListRl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectCourseListRl.setVisibility(View.GONE);
                    toolbarRightTest.setText("编辑");
                    toolbarRightTest.setVisibility(View.GONE);
                    activity.finish();
                }
            }, 1 * 1000);
        }
    }


    //是否显示观看
    public void setGuan(boolean b) {
        // true shows checkboxes instead of play icons on every row after the redraw.
        isSelect = b;
        notifyDataSetChanged();
    }

    //更新课程
    public void setData(List<NewCollListBean.DataBean>list) {
        // A new list clears every selection, and booleanlist is rebuilt with one false per new
        // row.
        this.list = list;
        booleanlist.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                booleanlist.add(false);
            }
        }
        notifyDataSetChanged();
    }

    //增加脚布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the last position is typed FOOT_VIEW by getItemViewType.
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            return new FootHolder(view);
            }
        /**
         * 根据viewType返回响应 ViewHolder
         */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_collect_course_list, parent, false);
        return new HandViewHolder(view);

    }

    /**
     * The footer's look is set once, here, and onBindViewHolder never rebinds it.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private RelativeLayout foot_lin;
        private ProgressBar mTvFoot;
        private TextView load_text;
        private TextView load_complete;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (ProgressBar) itemView.findViewById(R.id.mtv_foot);
            load_text = itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了～");
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer fails this check and is left as built.
        if (holder instanceof HandViewHolder) {
            final HandViewHolder viewHolder = (HandViewHolder) holder;
            final NewCollListBean.DataBean dataBean = list.get(position);
            viewHolder.collect_course_list_text.setText(dataBean.getColl_name());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //点击事件
            viewHolder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode is read from the toolbar label text, not from isSelect. The
                    // new flag is the opposite of what the checkbox shows right now.
                    if (toolbarRightTest.getText().equals("取消")) {
                        booleanlist.set(position, !viewHolder.select.isChecked());

                        Log.e("tag", "onClick: " + position + "===" + list.get(position).getColl_name());
                        // Stops before any label or checkbox update if no flag is stored.
                        Boolean boo = booleanlist.get(position);
                        if (boo == null) {
                            return;
                        }
                        // The labels are recounted and the checkbox drawable is swapped in the
                        // same tap, so the row and the counts agree.
                        getchecked();
                        if (boo) {
                            viewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_checked_img));
                        } else {
                            viewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_unchecked_img));
                        }
                        viewHolder.select.setChecked(booleanlist.get(position));
                    } else {
                        // Outside selection mode, the tap goes to the listener if one is set, with
                        // the position captured at bind time.
                        if (mListener != null) {
                           mListener.OnItemClick(v, position);
                        }
                    }
                }
            });
            // Each bind redraws the checkbox from booleanlist, so a recycled holder shows this
            // row's state and not the last row it held.
            if (booleanlist.get(position)) {
                viewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_checked_img));
            } else {
                viewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_unchecked_img));
            }
            viewHolder.select.setChecked(booleanlist.get(position));
            // Every row follows the same mode, set through setGuan.
            if (isSelect){
                viewHolder.course_img.setVisibility(View.GONE);
                viewHolder.select.setVisibility(View.VISIBLE);

            }else {
                viewHolder.course_img.setVisibility(View.VISIBLE);
                viewHolder.select.setVisibility(View.GONE);
            }

        }

    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list reports 1.
        return list.size() + 1;

    }

    /**
     * 此方法是在Adapter中复写的方法，当Adapter 中存在多种类型的View时候，
     * 我们需要根据position的不同返回不同的值，在onCreateViewHolder中也会根据返回的值来创建不同的ViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with 4 rows the count is 5; only position 4 is the footer, and the others
        // get the default type.
        if (position + 1 == getItemCount()) {
            return FOOT_VIEW;
        }

        return super.getItemViewType(position);
    }

    /**
     * select is the row's CheckBox, lin is the tappable area that handles selection, and
     * course_img is the play icon shown outside edit mode.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_list_text;
        CheckBox select;
        RelativeLayout lin;
        ImageView course_img;

        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_list_text = itemView.findViewById(R.id.collect_course_list_text);
            select = itemView.findViewById(R.id.btn);
            lin = itemView.findViewById(R.id.rela);
            course_img = itemView.findViewById(R.id.collect_course_list_play_img);
        }
    }

}
