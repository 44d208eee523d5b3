/*
 * Shows past exam papers in a RecyclerView. Each row shows a title, the question count, how many
 * people have done the paper and how many times the user has done it. Row taps go to
 * OnItemClickListener with the row's position, and setData swaps the list and refreshes every row.
 */
package io.dcloud.haichuang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.PreviousPastBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.List;

public class PreviousPastAdapter extends RecyclerView.Adapter {
    Context mContext;
    private List<PreviousPastBean.DataBean.TpListBean> info;
    String name;
    /**
     * The holder most recently bound, overwritten on each bind.
     */
    private ChapterHolder holder1;
    public PreviousPastAdapter(List<PreviousPastBean.DataBean.TpListBean> info, Context mContext) {
        this.mContext = mContext;
        this.info = info;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout_width and layout_height are not
        // applied and the layout manager supplies default params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zhen, null);
        return new ChapterHolder(view);
    }

    public void setData(List<PreviousPastBean.DataBean.TpListBean> info) {
        this.info = info;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder1 = (ChapterHolder) holder;
        PreviousPastBean.DataBean.TpListBean tpListBean = info.get(position);

        // Every row gets the same data_begin image.
        holder1.data_img.setBackground(mContext.getResources().getDrawable(R.mipmap.data_begin));

        SharedPreferencesUtil.getInstance(mContext).getSP( "new_class_type");
        SharedPreferencesUtil.getInstance(mContext).getSP( "new_name");


        holder1.data_title.setText(tpListBean.getN_name());
        holder1.data_sum_up.setText("共" + tpListBean.getT_sum() + "道");
        // Counts below 589 show a fixed phrase. For example, 120 shows "小于589人做过" and 600 shows
        // "600人做过".
        if (tpListBean.getT_hasdo() < 589) {
            holder1.data_under.setText("小于589人做过");

        } else {
            holder1.data_under.setText(tpListBean.getT_hasdo() + "人做过");
        }
        // Zero leaves the line blank; for example, 2 shows "已做过2次".
        if (tpListBean.getOwndo() == 0) {
            holder1.data_next.setText("");
        } else {
            holder1.data_next.setText("已做过" + tpListBean.getOwndo() + "次");

        }
        // The click reports the position captured at bind time. mListener is called without a
        // check, so setOnItemClickListener has to come before any tap.
        holder1.lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // info must be non-null here, whether from the constructor or from setData.
        return info.size();
    }

    class ChapterHolder extends RecyclerView.ViewHolder {


        private final TextView data_sum_up;
        private final TextView data_under;
        private final TextView data_next;
        private final TextView data_title;
        private final ImageView data_img;
        private final LinearLayout lin_all;
        public ChapterHolder(@NonNull View itemView) {
            super(itemView);
            data_title = itemView.findViewById(R.id.data_title);
            data_img = itemView.findViewById(R.id.data_img);
            data_sum_up = itemView.findViewById(R.id.data_sum_up);
            data_under = itemView.findViewById(R.id.data_under);
            data_next = itemView.findViewById(R.id.data_next);
            lin_all = itemView.findViewById(R.id.lin_all);
        }

    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }



}
