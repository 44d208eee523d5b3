/*
 * Shows a question's answer options in a ListView, each with its selection label and text. It
 * colors each label by the ListView's own checked state instead of tracking selection itself.
 * getSelect and getSelectAnswer read the checked count and ids straight from that ListView. The
 * colors only follow new checks once the rows are redrawn.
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

import java.util.ArrayList;
import java.util.List;

public class OptionsListAdapter extends BaseAdapter {
    private Context mContext;
    public List<ChaperBean.DateBean.ListBean.TextBean> options;
    ListView lv;
    List<Integer> numlist;
    int index;

    public OptionsListAdapter(Context mContext, List<ChaperBean.DateBean.ListBean.TextBean> options, ListView lv, int index) {
        this.mContext = mContext;
        this.options = options;
        this.lv = lv;
        numlist = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * getCheckedItemIds on a ListView returns ids only when the adapter has stable ids, so
     * getSelectAnswer depends on this being true.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view, so each label starts
        // with the layout's default color and background.
        View option = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);
        TextView ctv_name = option.findViewById(R.id.ctv_name);
        TextView option_text = (TextView) option.findViewById(R.id.tv_option);
        ctv_name.setText(options.get(i).getT_selec());
        option_text.setText(options.get(i).getT_ques());
        updateBackground(i, ctv_name);

        return option;
    }

    /**
     * Only the checked branch sets a text color; unchecked labels keep the layout default, which
     * holds because getView always passes a freshly inflated view.
     */
    public void updateBackground(int i, TextView tx_view) {
        int checkedPosition = 0;
        if (lv.isItemChecked(i)) {
            checkedPosition = R.drawable.option_btn_single_checked;
            tx_view.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            checkedPosition = R.drawable.option_btn_single_normal;
        }
        tx_view.setBackground(mContext.getResources().getDrawable(checkedPosition));
    }

    /**
     * 默认返回所有选择的个数
     */
    public int getSelect() {
        return lv.getCheckedItemCount();
    }
    /**
     * 获得所有选择的项的id
     */
    public long[] getSelectAnswer() {
        // Ids are positions because getItemId returns the position, so checking the first and
        // third options gives an array holding 0 and 2.
        return lv.getCheckedItemIds();
    }
}
