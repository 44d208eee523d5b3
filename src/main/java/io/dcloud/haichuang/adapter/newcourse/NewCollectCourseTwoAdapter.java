/*
 * Lists the class entries of one collected course by title, prefixing the year when it is nonzero,
 * and reports taps through EventT. NewCollectCourseAdapter creates one of these for each parent
 * row and sets its event straight away. On a tap, the class id is stored as a string under
 * "courseId" in SharedPreferences. The callback then fires with the bean, the id and the same
 * title shown in the row.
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

import com.bokecc.dwlivedemo.DWApplication;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newbean.NewCollProBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCollectCourseTwoAdapter extends RecyclerView.Adapter {
    //对象实例
    public Context mContext;

    private Drawable unusedDrawable;
    private RoundedBackgroundSpan span;
    private EventT event;


    /**
     * Receives the tapped class bean, its id and the title exactly as displayed, including any
     * year prefix.
     */
    public interface EventT {
        void joinClass(NewCollProBean.DataBean.CollClassListBean collClassListBean, int classId,String className);
    }
    //数据
    List<NewCollProBean.DataBean.CollClassListBean> list;

    //构造方法
    public NewCollectCourseTwoAdapter(List<NewCollProBean.DataBean.CollClassListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    //更新课程
    public void setData(List<NewCollProBean.DataBean.CollClassListBean>list) {
        // Only the reference is stored, and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public NewCollectCourseTwoAdapter setEvent(EventT e) {
        this.event = e;
        return this;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_collect_course_two, parent, false);
        return new HandViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HandViewHolder) {
            final HandViewHolder viewHolder = (HandViewHolder) holder;
            final NewCollProBean.DataBean.CollClassListBean collClassListBean = list.get(position);
            // A year of 0 means no prefix. Otherwise the year is joined straight onto the name
            // with no separator, so year 21 and name "Math" show "21Math".
            final int year = list.get(position).getYear();
            if (year == 0){
                viewHolder.collect_course_titie.setText(collClassListBean.getName());
            }else {
                viewHolder.collect_course_titie.setText(year+collClassListBean.getName());
            }


                //点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from list at the bound position when the tap happens.
                    int class_id = list.get(position).getId();
                    // Concatenating with "" stores the id as a string value, and it is stored
                    // before the event fires.
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("courseId",""+class_id );
                    // The title is rebuilt with the same year rule used for display, so the
                    // receiver gets the visible text.
                    if (year == 0){
                        String className = list.get(position).getName();
                        event.joinClass(collClassListBean, class_id,className);
                    }else {
                        String className = year + list.get(position).getName();
                        event.joinClass(collClassListBean, class_id,className);
                    }



                }
            });
        }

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
        // There is no footer here, so the count is exactly the number of classes.
        return list.size();

    }

    /**
     * Caches the row's title view; the count view is looked up as well.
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
