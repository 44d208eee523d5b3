/*
 * Shows one row per subject group of downloaded videos, with the subject title and a count label
 * such as "3个视频". A tap hands that row's DownloadInfo list, its position and its title to the
 * EventT callback. The caller supplies the data through the constructor or setData, and must call
 * setEvent before any row is tapped, because the click handler calls the event directly.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.DownloadInfo;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewDownLoadInfo;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewAlreadyDownloadTwoAdapter extends RecyclerView.Adapter {
    //对象实例
    public Context mContext;

    private Drawable unusedDrawable;
    private RoundedBackgroundSpan span;
    private EventT event;
    //数据
    List<NewDownLoadInfo.CourseBeanList.SubjectListData> list;

    /**
     * Callback through which a tapped row reports its whole list of DownloadInfo entries, its
     * adapter position and its subject title.
     */
    public interface EventT {
        void joinClass(List<DownloadInfo> downloadInfos, int position, String name);
    }
    //构造方法
    public NewAlreadyDownloadTwoAdapter(List<NewDownLoadInfo.CourseBeanList.SubjectListData> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    //更新课程
    public void setData(List<NewDownLoadInfo.CourseBeanList.SubjectListData>list) {
        // Only the reference is stored, so later changes the caller makes to this same list appear
        // the next time rows are bound.
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public NewAlreadyDownloadTwoAdapter setEvent(EventT e) {
        this.event = e;
        return this;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_already_download_two, parent, false);
        return new HandViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final HandViewHolder viewHolder = (HandViewHolder) holder;
        // The title, count and downloads all come from the same element and are final so the click
        // listener below can capture them.
        final String subjecttitle = list.get(position).getSubjecttitle();
        final int num = list.get(position).getNum();
        final List<DownloadInfo> downloadInfos = list.get(position).getDownloadInfos();
        viewHolder.collect_course_titie.setText(subjecttitle);
        // The label uses the element's num field, not the size of its download list; for example,
        // num 3 shows "3个视频".
        viewHolder.collect_course_number.setText(num+"个视频");
            //点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // The position passed on is the one captured when this row was bound.
                   event.joinClass(downloadInfos, position,subjecttitle);
            }
        });

    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, so the constructor and setData need a real list, which may be
        // empty.
        return list.size();

    }

    /**
     * Caches the title and count TextViews of one row so binding does not repeat the view lookups.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
 TextView collect_course_titie;
 TextView collect_course_number;
        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_titie = itemView.findViewById(R.id.collect_course_titie);
            collect_course_number = itemView.findViewById(R.id.collect_course_number);
        }
    }

}
