/*
 * Shows a question's answer options in a ListView and styles each option's letter badge as checked
 * or unchecked. The ListView's own check state is the selection store: getView reads it through
 * updateBackground, and getSelect counts it. When tag is 1 and the question has an answer log, the
 * logged answer is used instead, and matching options are also marked checked in the ListView.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.ChaperBean;

import java.util.HashSet;
import java.util.List;

public class GoOnListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Option rows shown in order; each supplies a letter from getT_selec and text from getT_ques.
     */
    public List<ChaperBean.DateBean.ListBean.TextBean> options;
    /**
     * The ListView whose checked positions decide which badges are highlighted.
     */
    ListView lv;
    HashSet<String> list = new HashSet<String>();
    private ChaperBean.DateBean.ListBean listBean;//当前题目的所有信息
    /**
     * A value of 1 selects the view mode in updateBackground; any other value uses the ListView's
     * check state alone.
     */
    private int tag;
    int index;

    public GoOnListAdapter(Context mContext, List<ChaperBean.DateBean.ListBean.TextBean> options, ListView lv, int index,
                           ChaperBean.DateBean.ListBean listBean, int tag) {
        this.mContext = mContext;
        this.options = options;
        this.lv = lv;
        this.listBean = listBean;
        this.tag = tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the option object, which matches getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {//让所有的item仍然可以响应事件,手动控制check状态
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they only stay stable while the options list is not reordered.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and then styles it, so a checked badge's white text never
        // carries over to another option.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);
        TextView optionNum = (TextView) view.findViewById(R.id.ctv_name);
        TextView optionName = (TextView) view.findViewById(R.id.tv_option);
        optionNum.setText(options.get(position).getT_selec());
        optionName.setText(options.get(position).getT_ques());
        updateBackground(position, optionNum);
        return view;
    }

    //根据是否check状态来改变字体颜色及图表
    public void updateBackground(int position, TextView textView) {
        if (tag == 1) {//用户查看模式
            int backgroundId;
            if (listBean.getLog() != null && listBean.getLog().size() > 0) {
                if ((listBean.getLog().get(0).getTlog_answer().contains(options.get(position).getT_selec()))) {//已作答的选项
                    backgroundId = R.drawable.option_btn_single_checked;
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Marking the item checked in lv keeps getSelect consistent with the answer
                    // from the log.
                    lv.setItemChecked(position, true);
                    lv.setSelected(true);
                } else {
                    backgroundId = R.drawable.option_btn_single_normal;
                }
                textView.setBackground(mContext.getResources().getDrawable(backgroundId));
            }else{
                if (lv.isItemChecked(position)) {//判断当前status的选中情况
                    backgroundId = R.drawable.option_btn_single_checked;
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    backgroundId = R.drawable.option_btn_single_normal;
                }
                textView.setBackground(mContext.getResources().getDrawable(backgroundId));
            }

        } else {
            int backgroundId;
            if (lv.isItemChecked(position)) {//判断当前status的选中情况
                backgroundId = R.drawable.option_btn_single_checked;
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                backgroundId = R.drawable.option_btn_single_normal;
            }
            textView.setBackground(mContext.getResources().getDrawable(backgroundId));
        }
    }

    public int getSelect() {
        // Counts the items checked in lv, including those set from the answer log in view mode.
        int selects = lv.getCheckedItemCount();

        return selects;
    }
}
