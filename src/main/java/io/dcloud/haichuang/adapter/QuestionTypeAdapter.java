/*
 * Shows question-type strings in a RecyclerView. setDefSelect highlights one row with orange text
 * and the datapopfour background and paints the others gray. Taps report the view, position and
 * string through OnItemListener. Tapping does not change the highlight itself; the caller has to
 * call setDefSelect for that.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;

import java.util.List;

public class QuestionTypeAdapter extends RecyclerView.Adapter<QuestionTypeAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * -1 means nothing is selected. While it stays -1, rows keep their inflated colours.
     */
    private int defItem = -1;

    public QuestionTypeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemListener{
        void onClick(View View, int position, String item);
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }

    /**
     * Refreshes every row because the previously highlighted row also has to repaint gray.
     */
    public void setDefSelect(int position){
        this.defItem = position;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        public MyViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.text);
            // Set once per holder. The position is read at click time, so a reused holder reports
            // its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped until a listener is set.
                    if(onItemListener != null){
                        onItemListener.onClick(view, getLayoutPosition(), list.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    @Override
    public QuestionTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionTypeAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.question_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(list.get(position));
        // For example, with defItem 2, row 2 is orange and every other row is gray.
        if(defItem != -1){
            if(defItem == position){
                holder.tv.setTextColor(Color.parseColor("#FF8440"));
                holder.tv.setBackgroundResource(R.drawable.datapopfour);
            }else{
                holder.tv.setTextColor(Color.parseColor("#303039"));
                holder.tv.setBackgroundResource(R.drawable.gray_da_four);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
