/*
 * Lists interest groups, each row showing the group name above a wrapping tag grid. A
 * NewAllDetailAdapter is built for each row at bind time, and every one receives the full info
 * list, the shared submit button and the activity. Because of that, checks, the three-item cap and
 * the submit count span all groups rather than one row.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newbean.NewInterestBean;

import java.util.ArrayList;
import java.util.List;

public class NewAllProAdapter extends RecyclerView.Adapter {
    private int positions;
    private int tag;
    private ChapterHolder holder1;
    private int p_id1;
    String name;
    private final TextView submit;
    private final Activity activity;
    private int size;
    List<NewInterestBean.DataBean> listData;

    List<NewInterestBean.DataBean> info;
    Context mContext;

    public NewAllProAdapter(List<NewInterestBean.DataBean> info, Context mContext, int size, TextView submit, Activity activity) {
        this.info = info;
        this.mContext = mContext;
        this.size = size;
        this.submit = submit;
        this.activity = activity;
        listData=new ArrayList<>();
    }
    /**
     * Stores tag and rebinds every row, which builds fresh detail adapters for all groups.
     */
    public void setData(int tag) {
        this.tag=tag;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_allpro, null);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder1 = (ChapterHolder) holder;
        NewInterestBean.DataBean interestBean = info.get(position);
        interestBean.getP_id();
        String p_name = interestBean.getP_name();
        holder1.name.setText(p_name);
        List<NewInterestBean.DataBean.ProIdNewListBean> pro_id_new_list = interestBean.getPro_id_new_list();
        // A new adapter on each bind runs init, which clears this group's checks, and starts with
        // tag 0. So rebinding re-applies what is saved in "like_list" instead of unsaved taps in
        // this group.
        NewAllDetailAdapter allDetailAdapter = new NewAllDetailAdapter(mContext,pro_id_new_list,info,submit,activity);
        // Turning off vertical scrolling lets the inner grid take its full height inside the outer
        // list, while FlexWrap.WRAP puts the tags into as many rows as needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        holder1.floow.setLayoutManager(flexboxLayoutManager);
        holder1.floow.setAdapter(allDetailAdapter);
    }

    public void getData(){
        Log.e("tag", "getData: "+listData.toString() );
    }

    @Override
    public int getItemCount() {
        return info.size();
    }
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener  mListener) {
        this.mListener=mListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String pid);
        void OnItemClicks(int position, View view);
    }


    class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView change;
        private final TextView name;
        private final RecyclerView floow;

        public ChapterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            this.change = (TextView) itemView.findViewById(R.id.change);
            this.floow = (RecyclerView) itemView.findViewById(R.id.recyc);

        }

    }

}
