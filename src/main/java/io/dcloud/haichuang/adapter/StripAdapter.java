/*
 * Draws a row of StripView bars, each with a text label. A bar's fill is its entry's num divided
 * by maxCount plus a quarter of maxCount. The label format depends on type: 1 for days, 2 for
 * weeks, 3 for months. The list, type, maxCount and context are static, so every instance and the
 * static StripViewHolder share one copy, and a setter on any instance changes what all of them
 * draw. Call setnum before the bars bind, because a maxCount of 0 makes the float division yield
 * Infinity or NaN.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewChartBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.view.StripView;

import java.util.List;

/**
 * 各个柱形
 */
public class StripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static so that the static StripViewHolder.bindData can read them without holding a reference
     * to the adapter.
     */
    private static List<NewChartBean.DataBean> listChart;
    private static List<NewChartBean.DataBean> weekChart;
    private NewChartBean.DataBean topicBean;
    /**
     * Scales every bar. Set it through setnum, which also redraws the rows.
     */
    private static int maxCount;
    /**
     * Selects the label format in bindData: 2 gives week ranges, 3 gives months, 1 gives days. Any
     * other value leaves the label unchanged.
     */
    private static int type;

    /**
     * 数据时间
     */
    private static final int TYPE_DATE = 1;

    /**
     * 数据展示
     */
    private static final int TYPE_STRIP = 2;
    private static Context context;


    /**
     * Assigning through this still writes the shared static fields, so building a second adapter
     * replaces the data the first one draws.
     */
    public StripAdapter(List<NewChartBean.DataBean> listChart, Context context) {
        this.listChart = listChart;
        this.context = context;
    }

    public List<NewChartBean.DataBean> getListChart() {
        return listChart;
    }

    /**
     * Replaces the data and the label mode together, then redraws, so labels and bars always
     * follow the same type.
     */
    public void setListChart(List<NewChartBean.DataBean> listChart, int type) {
        this.listChart = listChart;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setWeekChart(List<NewChartBean.DataBean> list) {
        weekChart = list;
        notifyDataSetChanged();
    }

    public void setnum(int num) {
        this.maxCount = num;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types and the default all inflate layout_strip into a StripViewHolder, so
        // position 0 is also drawn as a bar even though it reports TYPE_DATE.
        switch (viewType) {
            case TYPE_DATE:
            case TYPE_STRIP:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_strip, parent, false);
                return new StripViewHolder(view);
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_strip, parent, false);
                return new StripViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder this adapter creates is a StripViewHolder, so only the first branch runs.
        if (holder instanceof StripViewHolder) {
            ((StripViewHolder) holder).bindData(position);
        } else if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).bindData(6, listChart);
        }
    }

    @Override
    public int getItemCount() {
        return listChart.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is reported as TYPE_DATE; all later positions are TYPE_STRIP.
        if (position == 0) {
            return TYPE_DATE;
        } else {
            return TYPE_STRIP;
        }
    }


    public static class StripViewHolder extends RecyclerView.ViewHolder {
        private final StripView stripView;
        private final TextView text;

        public StripViewHolder(View itemView) {
            super(itemView);
            stripView = itemView.findViewById(R.id.strip);
            text = itemView.findViewById(R.id.text);
        }

        void bindData(int position) {
            if (listChart != null) {
                if (listChart.get(position).equals("0")) {
                    text.setText("  0  ");
                } else {
                    // A week label runs from this entry's update_at to the next entry's update_at
                    // moved back one day by DateUtil.datePlus. The last entry has no next one, so
                    // it reads 本周.
                    if (type == 2) {//周
                        if (position < listChart.size() - 1) {
                            String s = DateUtil.datePlus(listChart.get(position + 1).getUpdate_at(), -1);
                            text.setText(listChart.get(position).getUpdate_at() + "/" + s);
                        } else if (position == listChart.size() - 1) {
                            text.setText("本周");
                        }
                    } else if (type == 3) {
                        if (position == listChart.size() - 1) {
                            text.setText(" 本月 ");
                        } else {
                            text.setText("    " + listChart.get(position).getUpdate_at() + "   ");
                        }
                    } else if (type == 1) {//日-周
                        // In day mode the last entry is today's and is labeled 今日.
                        if (position == listChart.size() - 1) {
                            text.setText("今日");
                        } else {
                            text.setText(listChart.get(position).getUpdate_at());
                        }
                    }
                }

                // The integer maxCount / 4 truncates. For example, with maxCount 8 the divisor is
                // 8 + 2 = 10, so a num of 5 fills 0.5 of the bar, and the tallest bar fills 0.8,
                // which leaves headroom.
                stripView.setContentPercent((float) listChart.get(position).getNum() / (maxCount + maxCount / 4));
                Log.i("TAG", "bindData: " + listChart.get(position).getNum());
            }
        }
    }

    /**
     * Holds the dates container from layout_date. Its bindData has no body, so a bound row stays
     * as it was inflated.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout dates;
        private int maxValue;

        public static DateViewHolder newInstance(ViewGroup parent) {
            return new DateViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_date, parent, false));
        }

        public DateViewHolder(View itemView) {
            super(itemView);
            dates = itemView.findViewById(R.id.dates);
        }

        public void bindData(final int maxCount, List<NewChartBean.DataBean> list) {
        }

    }

}
