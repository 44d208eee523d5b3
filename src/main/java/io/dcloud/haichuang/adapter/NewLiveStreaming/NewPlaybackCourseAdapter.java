/*
 * Shows playback courses grouped by kname. Each outer row shows the group name and a nested list
 * of that group's citems, drawn by NewPlaybackCourseTwoAdapter. Only items whose cscount is not
 * zero are kept. When the nested adapter reports a tap, the group's name is first saved under
 * "course" in shared preferences, and then the item and position go to the EventT given to
 * setEvent.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newlive.NewPlaybackCourseBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class NewPlaybackCourseAdapter extends RecyclerView.Adapter {
    public Context mContext;
    private List<NewPlaybackCourseBean.DataBean> list;
    private EventT event;

    /**
     * The list is kept as given and read on every bind and count, so it must not be null.
     */
    public NewPlaybackCourseAdapter(List<NewPlaybackCourseBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Swaps in a new list and redraws every row.
     */
    public void setData( List<NewPlaybackCourseBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NewPlaybackCourseAdapter setEvent(NewPlaybackCourseAdapter.EventT event) {
        this.event = event;
        return this;
    }


    //返回一个ViewHolder，最后交给onBindViewHolder方法处理
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局加载进来，然后返回
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_playback_course, parent, false);
        return new NewPlaybackCourseAdapter.HandViewHolder(view);

    }

    //绑定数据，监听事件都在这
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HandViewHolder handViewHolder = (HandViewHolder) holder;
        NewPlaybackCourseBean.DataBean dataBean = list.get(position);
        handViewHolder.collect_course_text.setText(dataBean.getKname());
        // citems must not be null, since the loop below reads its size.
        List<NewPlaybackCourseBean.DataBean.CitemsBean> citems = list.get(position).getCitems();

        // This local list hides the field of the same name; it holds only this row's filtered
        // items. With cscount values 3, 0 and 5, the nested list shows two items.
        List list =new ArrayList();
        for (int i =0 ;i< citems.size();i++){
            int cscount = citems.get(i).getCscount();
            if (cscount!=0){
                list.add(citems.get(i));
            }
        }
        // A new nested adapter is built on every bind, and it sees only the filtered list.
        NewPlaybackCourseTwoAdapter  collectCourseTwoAdapter = new NewPlaybackCourseTwoAdapter(list , mContext);
        handViewHolder.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        handViewHolder.collect_course_recyclerView.setAdapter(collectCourseTwoAdapter);
        collectCourseTwoAdapter.setEvent(new NewPlaybackCourseTwoAdapter.EventT() {
            @Override
            public void joinClass(NewPlaybackCourseBean.DataBean.CitemsBean citemsBean, int position) {
                // dataBean is captured per bind, so the saved name is always that of the group the
                // tapped item belongs to.
                SharedPreferencesUtil.getInstance(mContext).putSP("course", dataBean.getKname());
                event.joinClass(citemsBean, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_text;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View convertView) {
            super(convertView);
            collect_course_text = (TextView) convertView.findViewById(R.id.collect_course_text);
            collect_course_recyclerView = (RecyclerView) convertView
                    .findViewById(R.id.collect_course_recyclerView);
        }
    }

    /**
     * Receives the tapped nested item and its position after the group name has been saved.
     */
    public interface EventT {
        void joinClass(NewPlaybackCourseBean.DataBean.CitemsBean citemsBean, int position);
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

}
