/*
 * Lists the classes inside an order as item_new_order_item rows. Each row shows a two-tone class
 * name, an optional sub-name, and a price converted from the stored amount. The list is held by
 * reference. setData replaces it and redraws every row, and getItemCount reads its size.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewOrderListBean;
import io.dcloud.haichuang.util.Arith;

import java.text.DecimalFormat;
import java.util.List;

public class NewOrderItemAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mListener;
    private Context mContext;
    private List<NewOrderListBean.DataBean.OrderClassListBean> data;


    public NewOrderItemAdapter(Context context, List<NewOrderListBean.DataBean.OrderClassListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_order_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
        return myViewHolder;

    }

    public void setData(List<NewOrderListBean.DataBean.OrderClassListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            String cla_cname = data.get(position).getCla_cname();
            SpannableStringBuilder builder = new SpannableStringBuilder(cla_cname);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            String[] s = cla_cname.split("\\:");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#6B6B75"));
            // Text from the first colon onward is drawn in #6B6B75 and the part before keeps the
            // view's colour, so in "Math:Basic" only ":Basic" changes colour.
            builder.setSpan(redSpan, s[0].length(), cla_cname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.name.setText(builder);
            String cla_pname = data.get(position).getCla_pname();
            // Null or empty text hides the view. Both branches set visibility because holders are
            // recycled from rows that may differ.
            if (TextUtils.isEmpty(cla_pname)){
                viewHolder.pname.setVisibility(View.GONE);
            }else{
                viewHolder.pname.setVisibility(View.VISIBLE);
            }
            viewHolder.pname.setText(cla_pname);
            // The stored amount is converted to a double and divided by 100 through Arith.div with
            // scale 2. For example, 12345 becomes 123.45 and 500 becomes 5.
            double sig_price =
                    Arith.div(Double.valueOf(data.get(position).getSig_price()), 100, 2);
            // The "0.00" pattern always prints two decimals and at least one integer digit, so 5
            // shows as "5.00" and 0.5 as "0.50", after the yuan sign.
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(sig_price);
            viewHolder.money.setText("￥" + format);

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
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
     * Finds the price, name and sub-name views once per inflated row, so a bind only sets values
     * on them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView money;
        private final TextView name;
        TextView pname;


        public MyViewHolder(View itemView, int type) {
            super(itemView);
            money = itemView.findViewById(R.id.money);
            name = itemView.findViewById(R.id.name);
            pname = itemView.findViewById(R.id.pname);
        }

    }


}
