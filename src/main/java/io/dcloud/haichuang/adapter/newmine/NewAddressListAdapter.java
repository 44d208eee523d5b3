/*
 * Shows address entries in a RecyclerView, one item_new_address row each, built from the caller's
 * list of NewAddressListBean.DataBean. The list is held by reference. setData swaps it and redraws
 * every row. onBindViewHolder fills in the name, a joined address line, a masked phone number and
 * a default marker, then passes taps on the bianji view to the listener set with
 * setOnItemClickListener, together with the row position.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewAddressListBean;

import java.util.List;

public class NewAddressListAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Rows are read from this list by position, and getItemCount returns its size, so it must be
     * non-null by the time the list is laid out.
     */
    private List<NewAddressListBean.DataBean> data;


    public NewAddressListAdapter(Context context, List<NewAddressListBean.DataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_address, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
        return myViewHolder;

    }

    public void setData(List<NewAddressListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // An is_default of 1 shows the marker and any other value hides it. Both branches set
            // visibility because a recycled holder may still show the marker from an earlier row.
            if (data.get(position).getIs_default() == 1) {
                viewHolder.img_default.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_default.setVisibility(View.GONE);
            }
            viewHolder.name.setText(data.get(position).getName());

            // Province, city, area and detail are joined with no separator, so parts "A", "B",
            // "C", "D" show as "ABCD".
            viewHolder.address.setText(data.get(position).getPro_name() + data.get(position).getCity_name() + data.get(position).getArea_name() + data.get(position).getDetail());
            String phone = data.get(position).getPhone();
            // Only an 11-character number is masked. The first three and last four characters are
            // kept and the middle four become asterisks, so 12345678901 shows as 123****8901. Any
            // other length is shown unchanged.
            if (phone.length()==11){
                //取前三位数
                String before=phone.substring(0,3);
                //取后四位数
                String after=phone.substring(7,11);
                String allNum=before+"****"+after;
                viewHolder.phone.setText(allNum);
            }else{
                viewHolder.phone.setText(phone);
            }

            viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the listener receives the
                    // index the row had at its last bind.
                    mListener.OnItemClick(v, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(NewAddressListAdapter.OnItemClickListener mListener) {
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
     * Looks up the row's five views once per inflated row, so a bind only sets values and does not
     * search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView name;
        private final TextView phone;
        private final TextView address;
        private final TextView bianji;
        private final ImageView img_default;

        public MyViewHolder(View itemView, int type) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            address = itemView.findViewById(R.id.address);
            img_default = itemView.findViewById(R.id.img_default);
            bianji = itemView.findViewById(R.id.bianji);
        }

    }


}
