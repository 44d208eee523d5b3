/*
 * Shows interest categories, one item_new_subject row per parent entry, each with its name and a
 * MultiLineChooseLayout of child names to pick from. The current choice is kept in shared
 * preferences under inte_pid (the parent id) and inte_list_pid (the child id), so it lasts beyond
 * this adapter. On bind, a row marks the stored child only when its own parent id matches. Picking
 * a child writes both keys, calls setData(1) so every row clears its marks and re-applies the
 * stored one, then passes the child's id and name to the listener.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newbean.NewInterestBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣
 */
public class NewInterestAdapter extends RecyclerView.Adapter {
    Context mContext;
    private OnItemClickListener mListener;
    private int positions;
    List<NewInterestBean.DataBean> info;
    /**
     * 0 until the first pick. Once setData(1) runs it stays 1, and every later bind clears all
     * child marks before re-marking.
     */
    private int tag;
    private ChapterHolder holder1;
    private int size;
    String name;


    public NewInterestAdapter(List<NewInterestBean.DataBean> list, Context context, int size) {
        this.info = list;
        this.mContext = context;
        this.size = size;
    }

    /**
     * Only the tag changes here, not the list. The redraw re-binds every row so the new flag and
     * the stored choice take effect everywhere.
     */
    public void setData(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with a null root, so RecyclerView gives it default layout params
        // and not those declared on the item's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_subject, null);
        ChapterHolder ch = new ChapterHolder(view);
        return ch;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // holder1 is overwritten on every bind, so it always refers to the most recently bound row
        // and not to any fixed one.
        holder1 = (ChapterHolder) holder;
        NewInterestBean.DataBean infoListBean = info.get(position);
        int p_id = infoListBean.getP_id();
        String p_name = infoListBean.getP_name();
        holder1.name.setText(p_name);
        List<NewInterestBean.DataBean.ProIdNewListBean> tagBeanList = infoListBean.getPro_id_new_list();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < tagBeanList.size(); i++) {
            l.add(tagBeanList.get(i).getP_name());
            // Marks are cleared by index before setList replaces the labels, so an earlier pick on
            // a recycled holder does not stay highlighted.
            if (tag == 1) {
                holder1.floow.setIndexItemSelected(i, false);
            }
        }
        holder1.floow.setList(l);
        String spid = SharedPreferencesUtil.getInstance(mContext).getSP("inte_pid");
        String spclass = SharedPreferencesUtil.getInstance(mContext).getSP("inte_list_pid");
        // Both keys are written together in the click handler, so a non-empty inte_pid means
        // inte_list_pid also holds a number. If "12" is stored and this row's p_id is 12, each
        // child whose p_id equals the stored child id is marked.
        if (!TextUtils.isEmpty(spid) && Integer.valueOf(spid) == p_id) {
            for (int j = 0; j < tagBeanList.size(); j++) {
                if (Integer.valueOf(spclass) == tagBeanList.get(j).getP_id()) {
                    holder1.floow.setIndexItemSelected(j);
                }
            }
        }

        holder1.floow.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int position, String str) {
                // This position is the child's index in the chooser, not the row's, and it indexes
                // tagBeanList captured for this row.
                positions = position;
                int p_id1 = tagBeanList.get(position).getP_id();
                String p_name1 = tagBeanList.get(position).getP_name();
                // p_id is the parent id captured at bind time, stored as text, for example "12".
                SharedPreferencesUtil.getInstance(mContext).putSP("inte_pid", "" + p_id);
                SharedPreferencesUtil.getInstance(mContext).putSP("inte_list_pid", "" + p_id1);
                // The redraw is requested before the listener runs, so the new choice is already
                // in preferences when rows re-bind.
                setData(1);
                mListener.OnItemClick(p_id1, p_name1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id, String name);

        void OnItemClicks(int pos, View view);
    }

    class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView change;
        private final MultiLineChooseLayout floow;

        public ChapterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            change = itemView.findViewById(R.id.change);
            floow = itemView.findViewById(R.id.floow);
        }
    }


}
