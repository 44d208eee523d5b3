/*
 * Lists message entries as item_new_information_list rows. Each row shows a formatted time, a
 * title and body text taken from the entry at that position. setData replaces the held list by
 * reference and redraws every row, and getItemCount reads that list's size. A listener can be
 * stored through setOnItemClickListener.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newbean.NewInformationListBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

public class NewInformationListAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on bind and sized in getItemCount, so it must be non-null before the list
     * is laid out.
     */
    private List<NewInformationListBean.DataBean> list;
    public Context mContext;
    private OnItemClickListener mListener;
    private Drawable d;


    public NewInformationListAdapter(List<NewInformationListBean.DataBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setData(List<NewInformationListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_information_list, parent, false);
        return new HandViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever creates HandViewHolder.
        final HandViewHolder vh = (HandViewHolder) holder;
        NewInformationListBean.DataBean beans = list.get(position);
        // getAt is formatted by DateUtil.getStringTimess, a different helper from getStringTimes
        // used for feeds, and the output format is set there.
        String stringTimess = DateUtil.getStringTimess(beans.getAt());
        vh.text_time.setText(stringTimess);
        vh.rl_title.setText(beans.getTitle());
        // The body text comes from getContact. Title and body are set on every bind, so recycled
        // rows never keep old text.
        vh.rl_text.setText(beans.getContact());

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClick) {
        this.mListener = mOnItemClick;
    }

    public interface OnItemClickListener {
        /**
         * 点击监听
         *
         * @param v
         * @param pos
         */
        void OnItemClick(View v, int pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Finds the time, title and body views once per inflated row.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView text_time;
        TextView rl_title;
        TextView rl_text;

        public HandViewHolder(View rootView) {
            super(rootView);
            text_time = rootView.findViewById(R.id.text_time);
            rl_title = rootView.findViewById(R.id.rl_title);
            rl_text = rootView.findViewById(R.id.rl_text);

        }

    }

}
