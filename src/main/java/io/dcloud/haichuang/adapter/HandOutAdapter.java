/*
 * Lists handout entries by name in a RecyclerView and reports a tap on any row to a single
 * OnItemClickListener with that row's position. setData swaps in a new list and redraws every row.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.HandOutBean;

import java.util.List;

public class HandOutAdapter extends RecyclerView.Adapter {

    public Context mContext;

    private List<HandOutBean.DataBean.ListBean> date;

    public HandOutAdapter(List<HandOutBean.DataBean.ListBean> date, Context mContext) {
        this.date = date;
        this.mContext = mContext;
    }
    /**
     * Replaces the list reference and rebinds every row; the list passed in becomes the adapter's
     * backing data.
     */
    public void setData(List<HandOutBean.DataBean.ListBean> data){
        this.date=data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hand_outs, parent, false);
        return new HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HandViewHolder holde = (HandViewHolder) holder;
        holde.name.setText(date.get(position).getR_nname());
        holde.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener must be set with setOnItemClickListener before a row can be tapped.
                // The position was captured when the row was bound, and every data change here
                // goes through notifyDataSetChanged, which rebinds rows and keeps that position
                // current.
                mListener.OnItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // date must be non-null, both from the constructor and from setData.
        return date.size();
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public HandViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);


        }
    }
    /**
     * Receives the tapped row view and the adapter position of its entry.
     */
    public  interface OnItemClickListener  {
        void OnItemClick(View view, int position);

    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
