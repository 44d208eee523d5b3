/*
 * Lists downloaded courses in two levels, with a fixed footer after the last course. Each course
 * row shows its title and nests a NewAlreadyDownloadTwoAdapter over that course's subjects. The
 * inner adapter's joinClass is passed on to the EventT given through setEvent, carrying the outer
 * course position instead of the inner one. The footer always shows its end-of-list text and hides
 * its loading views.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.DownloadInfo;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewDownLoadInfo;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewAlreadyDownloadAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private EventT vent;
    private List<NewDownLoadInfo.CourseBeanList> list;
    /**
     * Differs from the default view type 0 returned by super, so course rows and the footer get
     * separate holders.
     */
    private static final int FOOT_VIEW = 1;
    private Drawable drawable;
    private RoundedBackgroundSpan span;
    public NewAlreadyDownloadAdapter(List<NewDownLoadInfo.CourseBeanList> list, Context context) {
        this.list=list;
        this.mContext=context;
    }

    /**
     * reloadData
     */

    public void setData(List<NewDownLoadInfo.CourseBeanList> mlist) {
        // Swaps the list reference and redraws everything; the footer stays as the extra last row.
        list=mlist;
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter for chaining. It must be called before any inner joinClass fires,
     * because the forwarding call uses vent without a null check.
     */
    public  NewAlreadyDownloadAdapter setEvent(EventT eventT){
        this.vent=eventT;
        return this;
    }
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            FootHolder holder = new FootHolder(view);
            return holder;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_already_download, parent, false);

        return new HandViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer holder sets its fixed content in its constructor, so only course rows are
        // bound here.
        if (holder instanceof HandViewHolder){
            HandViewHolder holder2 = (HandViewHolder) holder;
            String courseTitle = list.get(position).getCourseTitle();
            holder2.collect_course_text.setText(courseTitle);
            // A course with null subject data shows only its title; its inner list is cleared.
            List<NewDownLoadInfo.CourseBeanList.SubjectListData> subjectListData = list.get(position).getSubjectListData();
            if (subjectListData!=null){
                NewAlreadyDownloadTwoAdapter newAlreadyDownloadAdapter = new NewAlreadyDownloadTwoAdapter(subjectListData, mContext);
                holder2.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                holder2.collect_course_recyclerView.setAdapter(newAlreadyDownloadAdapter);
                newAlreadyDownloadAdapter.setEvent(new NewAlreadyDownloadTwoAdapter.EventT() {
                    @Override
                    public void joinClass(List<DownloadInfo> infos, int position2, String course_title2) {
                        // Forwards the outer position and drops position2; e.g. a tap on any
                        // subject of the second course reports position 1.
                        vent.joinClass(infos,position,course_title2);
                    }
                });
            } else {
                // Clears whatever inner adapter a recycled holder still carries from an earlier
                // course.
                holder2.collect_course_recyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One slot more than the course count for the footer; an empty list gives a count of 1
        // with only the footer shown.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only when position equals the course count; e.g. with 4 courses, positions 0 to 3
        // are courses and position 4 is the footer.
        if (position + 1 == (list.size() +1)) {
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }


    static class FootHolder extends RecyclerView.ViewHolder {
        private ProgressBar mTvFoot;
        private TextView load_text,load_complete;
        private RelativeLayout foot_lin;

        /**
         * Fixed at creation: the progress bar and loading text are hidden and the completion text
         * is shown, so nothing needs binding later.
         */
        public FootHolder(View itemView) {
            super(itemView);
            this.mTvFoot = itemView.findViewById(R.id.mtv_foot);
            load_text = itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了~");
        }
    }


    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_text;
        RecyclerView collect_course_recyclerView;
        public HandViewHolder(View view) {
            super(view);
            collect_course_text = view.findViewById(R.id.collect_course_text);
            collect_course_recyclerView = view.findViewById(R.id.collect_course_recyclerView);
        }
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    public interface EventT{
        void joinClass(List<DownloadInfo> list,int position,String course_title);
    }
}
