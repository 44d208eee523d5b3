/*
 * Shows one row per project with its name and a multi-line chooser of its subject names. On bind,
 * the subject whose id matches the stored "new_sid" preference is marked as selected. Any click in
 * the chooser goes to the listener set through setOnItemClickListener, with the subject's index
 * inside that row and its text.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBuyAdapter extends RecyclerView.Adapter {
    List<NewProjectBean.DataBean.TprojListBean> info;
    Context mContext;
    private OnItemClickListener mListener;
    /**
     * Set to the index within the clicked row's subject list, not the row's adapter position.
     */
    private int positions;
    private Map<Integer,String> gui;
    /**
     * Reassigned on every bind, so it refers to the holder bound last.
     */
    private ChapterHolder chapterHolder;
    private ArrayList<String> allItemSelectedTextWithStringArray;
    String name;
    private Map<Integer,String> datalist;

    public NewBuyAdapter(List<NewProjectBean.DataBean.TprojListBean> info, Context mContext) {
        this.info = info;
        this.mContext = mContext;
        datalist = new HashMap<>();
        gui = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_buy, null);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        chapterHolder = (ChapterHolder) viewHolder;

        final NewProjectBean.DataBean.TprojListBean bean = info.get(i);
        chapterHolder.name.setText(bean.getName());
        List<NewProjectBean.DataBean.TprojListBean.SubjectListBean> subjectList = bean.getSubject_list();
        List<String> bondname = new ArrayList<>();
            // Names are added in subject order, so chooser index j matches subjectList index j.
            for (int j = 0; j < subjectList.size(); j++) {
                bondname.add(subjectList.get(j).getS_name());
            }
        chapterHolder.floow.setList(bondname);
        String new_sid = SharedPreferencesUtil.getInstance(mContext).getSP("new_sid");
        // Ids are compared as strings. With new_sid "12" and subjects with ids 7 and 12, index 1
        // is selected, and every matching subject is selected.
        for (int j = 0; j < subjectList.size(); j++) {

            if (new_sid.equals(String.valueOf(subjectList.get(j).getS_id()))){
                chapterHolder.floow.setIndexItemSelected(j);
            }
        }

        chapterHolder.floow.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                positions = position;

                // A listener must be set before the first click in any chooser.
                mListener.OnItemClick(position,text);
            }
        });




    }


    @Override
    public int getItemCount() {
        // info must not be null, and the row count is its size.
        return info.size();
    }

    class ChapterHolder extends RecyclerView.ViewHolder{

        private final TextView name;
        private final MultiLineChooseLayout floow;

        public ChapterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            floow = itemView.findViewById(R.id.floow);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {

        /**
         * position is the subject's index within its row, and result is the subject's name.
         */
        void OnItemClick(int position, String result);
    }
}
