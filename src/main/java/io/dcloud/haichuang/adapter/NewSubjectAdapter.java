/*
 * Shows one row per project, with its name and its subjects as choices in a MultiLineChooseLayout.
 * When `tag` is 1, the first choice is preselected. Otherwise the subject whose s_id matches the
 * stored "new_sid" is preselected. Choice clicks report the index and subject name through
 * OnItemClick. The "change" button, shown only on row 0 when `size` exceeds one, reports the row
 * position through OnItemClicks. Both callbacks call `mListener` without a null check, so it must
 * be registered first.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

import java.util.ArrayList;
import java.util.List;

public class NewSubjectAdapter extends RecyclerView.Adapter {

    List<NewProjectBean.DataBean.TprojListBean> info;
    Context mContext;
    private int size;
    String name;
    private NewSubjectAdapter.OnItemClickListener mListener;
    /**
     * Set only by setData; it starts at 0, so lists from the constructor always use the stored
     * subject id.
     */
    private int tag;
    private int positions;
    /**
     * Holds whichever holder was bound last and is overwritten on every bind.
     */
    private ChapterHolder holder1;
    public NewSubjectAdapter(List<NewProjectBean.DataBean.TprojListBean> info, Context mContext,int size){
        this.info = info;
        this.mContext = mContext;
        this.size = size;

    }
    /**
     * Replaces both the list and the selection mode together, then redraws every row.
     */
    public void setData(List<NewProjectBean.DataBean.TprojListBean> info1,int tag1){
        info = info1;
        tag = tag1;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.item_new_subject, null);
        return new ChapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder1 = (ChapterHolder) holder;
        NewProjectBean.DataBean.TprojListBean listBean = info.get(position);
        holder1.name.setText(listBean.getName());
        List<NewProjectBean.DataBean.TprojListBean.SubjectListBean> subject_list = listBean.getSubject_list();
        // Names are added in subject_list order, so choice index j corresponds to
        // subject_list.get(j).
        List<String> s = new ArrayList<>();
        for (int i = 0; i < subject_list.size(); i++) {
            s.add(subject_list.get(i).getS_name());
        }

        // change is visible only on the first row, and only when size is above one.
        if (position == 0 && size >1 ){
            holder1.change.setVisibility(View.VISIBLE);
        } else {
            holder1.change.setVisibility(View.GONE);
        }
            holder1.floow.setList(s);

        if (tag==1){
            holder1.floow.setIndexItemSelected(0);
        }else {
            // The stored id must be non-null because equals is called on it. Example: stored "12"
            // and a subject with s_id 12 at index 2 selects choice 2; with no match no choice is
            // selected here, and with several matches the last one wins.
            String sp = SharedPreferencesUtil.getInstance(mContext).getSP("new_sid");

            for (int j = 0; j < subject_list.size(); j++) {
                if (sp.equals(String.valueOf(subject_list.get(j).getS_id()))){
                    holder1.floow.setIndexItemSelected(j);
                }


            }
        }

        // Rebound on every bind; the index passed on is the choice index within this row's subject
        // list, not the row position.
        holder1.floow.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int index, String itemName) {
                positions = index;
                mListener.OnItemClick(index,itemName);
            }
        });

        holder1.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row position captured at bind time, which for the visible button is
                // always 0.
                mListener.OnItemClicks(position,v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final MultiLineChooseLayout floow;
        private final TextView change;

        public ChapterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            change = itemView.findViewById(R.id.change);
            floow = itemView.findViewById(R.id.floow);


        }
    }

    // 点击事件自定义接口
    public interface OnItemClickListener{
        void OnItemClick(int position, String name);
        void OnItemClicks(int position, View v);
    }

    public void setOnItemClickListener(NewSubjectAdapter.OnItemClickListener listener){
        this.mListener = listener;
    }
}
