/*
 * Lists order agreements as item_new_order_look rows numbered from 1, with the label chosen by
 * each entry's type. A tap on a row is passed to the registered listener together with the row's
 * position. setData swaps the held list by reference and redraws every row.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newlive.LookOrderBean;

import java.util.List;

public class NewLookOrderListAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Read by position on bind and sized in getItemCount, so it must be non-null before the list
     * is laid out.
     */
    private List<LookOrderBean.DataBean> lookOrderBeans;


    public NewLookOrderListAdapter(Context context, List<LookOrderBean.DataBean> lookOrderBeans) {
        this.mContext = context;
        this.lookOrderBeans = lookOrderBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_order_look, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
        return myViewHolder;

    }

    public void setData(List<LookOrderBean.DataBean> lookOrderBeans) {
        this.lookOrderBeans = lookOrderBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Type 1 gets the first label and any other value gets the second. Numbering is
            // position + 1, so the third row begins with "3. ".
            if (lookOrderBeans.get(position).getType()==1){
                viewHolder.text.setText((position + 1)+". 【示例教育班型协议】");
            }else{
                viewHolder.text.setText((position + 1)+". 【示例教育高阶班型协议】");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at tap time, so a listener registered after binding still
                    // receives the tap.
                    mListener.OnItemClick(v, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return lookOrderBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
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

    /**
     * Finds the single label view once per inflated row. The type argument does not affect which
     * view is found.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;


        public MyViewHolder(View itemView, int type) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }

    }


}
