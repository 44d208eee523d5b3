/*
 * Shows a list of course sections with each section's name and two durations, and relays taps on
 * its two buttons to one listener. Both durations are formatted by DateUtil.toTime. The listener
 * receives only the adapter position; looking up the entry and acting on it is left to the caller.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.ListenerCourseBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

public class ListenerCourseAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference; setNewData swaps it for another list.
     */
    List<ListenerCourseBean.DataBean.ListBean> list;
    Context mContext;
    private OnItemClickListener mListener;

    public ListenerCourseAdapter(List<ListenerCourseBean.DataBean.ListBean> list, Context mContext) {
        this.list=list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listener_course, null);//inflate---》膨胀
        return new ChapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getCord_total_at feeds the 总时长 label and getCord_lecture_at feeds the shang view.
        String tatol_time = DateUtil.toTime(list.get(position).getCord_total_at());
        String have_time = DateUtil.toTime(list.get(position).getCord_lecture_at());
        ChapterHolder chapterHolder= (ChapterHolder) holder;
        chapterHolder.k_name.setText(list.get(position).getCord_name());
        chapterHolder.study_time.setText("总时长:"+tatol_time);
        chapterHolder.shang.setText(have_time);
        //点击回听触发
        chapterHolder.study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClickListener runs; the position reported is the
                // one captured when the row was bound.
                if (mListener!=null){
                    mListener.OnItemClick(v,position);
                }
            }
        });
        //点击删除触发
        chapterHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap only reports the position; removing the entry and calling
                // setNewData is up to the listener.
                if (mListener!=null){
                    mListener.OndeleteClick(v,position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setNewData(List<ListenerCourseBean.DataBean.ListBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }
    class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView k_name;
        private final TextView study_time;
        private final TextView shang;
        private final TextView study;
        private final TextView delete;

        public ChapterHolder(View itemView) {
            super(itemView);
            k_name = itemView.findViewById(R.id.k_name);
            study_time=itemView.findViewById(R.id.study_time);
            shang=itemView.findViewById(R.id.shang);
            study=itemView.findViewById(R.id.study);
            delete=itemView.findViewById(R.id.delete);
        }
    }
    /**
     * Can be called after rows are bound, because each click reads mListener at the moment it
     * happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * OnItemClick comes from the study button and OndeleteClick from the delete button.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
        void OndeleteClick(View view, int position);
    }
}
