/*
 * Lists information entries as item_new_information rows, each showing the entry's type and its
 * contact text. A tap anywhere on a row is passed to the listener set by setOnItemClickListener,
 * together with the row's position. The list is held by reference. setData swaps it and redraws
 * every row, and getItemCount reads its size.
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
import io.dcloud.haichuang.bean.newbean.NewInformationBean;

import java.util.List;

public class NewInformationAdapter extends RecyclerView.Adapter {
    private List<NewInformationBean.DataBean> list;
    public Context mContext;
    private OnItemClickListener mListener;
    private Drawable d;


    public NewInformationAdapter(List<NewInformationBean.DataBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setData(List<NewInformationBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_information, parent, false);
        return new HandViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever returns HandViewHolder.
        final HandViewHolder vh = (HandViewHolder) holder;
        NewInformationBean.DataBean beans = list.get(position);

        // The system view shows getType and the title view shows getContact.
        vh.system.setText(beans.getType());
        vh.title.setText(beans.getContact());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before any listener is registered is ignored instead of failing.
                if (mListener != null) {
                    // position is the value captured at bind time, so it is the row's index as of
                    // its last bind.
                    mListener.OnItemClick(v, position);
                }
            }
        });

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
     * Finds the two text views once per inflated row, so a bind only sets text on them.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView system;

        public HandViewHolder(View rootView) {
            super(rootView);
            system = rootView.findViewById(R.id.system);
            title = rootView.findViewById(R.id.title);

        }

    }

}
