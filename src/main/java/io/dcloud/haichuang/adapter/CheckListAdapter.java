/*
 * Builds one ListView row per answer option of a single question, showing each option's letter and
 * text. Each row is then marked from the question's own data. An option equal to the first logged
 * answer gets the close icon on the cuo colour, and an option whose letter occurs in the
 * question's t_selec string gets the dui icon on the toulan colour. updateBackground is a separate
 * helper that sets a row's background from the ListView's checked state.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.ChaperBean;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Row source: getCount is its size and getView reads options.get(position), so positions map
     * one to one onto this list.
     */
    public List<ChaperBean.DateBean.ListBean.TextBean> options;
    int index;
    ListView lv;
    List<Integer> numlist;
    /**
     * Supplies the t_selec string and the log list that decide how every row is marked.
     */
    private ChaperBean.DateBean.ListBean question;

    public CheckListAdapter(Context context, List<ChaperBean.DateBean.ListBean.TextBean> options, ListView lv,
                            ChaperBean.DateBean.ListBean question) {
        this.mContext = context;
        this.options = options;
        this.lv = lv;
        this.question=question;
        numlist = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself (boxed), not the option bean, so row data must be read from
        // options.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reports that not all rows are enabled even though isEnabled returns true for every
        // position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so no marking from an
        // earlier row can carry over.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_checklist, null);
        TextView textView = view.findViewById(R.id.ctv_name);
        TextView tv_option = view.findViewById(R.id.tv_option);
        LinearLayout lin = view.findViewById(R.id.lin);
        // Must be non-null, because the contains check below is called on it for every row.
        String t_selec = question.getT_selec();
        textView.setText( options.get(position).getT_selec());
        tv_option.setText(options.get(position).getT_ques());
        //判断是否做错
        List<ChaperBean.DateBean.ListBean.LogBean> log = question.getLog();
        if(log!=null&&log.size()>0){
            // Only the first log entry is checked, with exact string equality against this
            // option's letter.
            if(log.get(0).getTlog_answer().equals(options.get(position).getT_selec())){
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.close);
                textView.setBackground(drawable);
                textView.setText("");
                Drawable drawable1 = mContext.getResources().getDrawable(R.color.cuo);
                lin.setBackground(drawable1);
            }
        }
        // Runs after the log check, so an option that matches both ends with the dui look.
        // contains is a substring test: with t_selec "AC", options "A" and "C" are both marked.
        if(t_selec.contains( options.get(position).getT_selec())){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dui);
            textView.setBackground(drawable);
            textView.setText("");
            Drawable drawable1 = mContext.getResources().getDrawable(R.color.toulan);
            lin.setBackground(drawable1);
            // The two returns are identical, so the row is returned whether or not it was marked.
            return view;
        }

        return view;
    }

    public void updateBackground(int checkedPos, View convertView) {
        boolean isChecked = lv.isItemChecked(checkedPos);
        Resources resource = mContext.getResources();
        // A checked row uses option_btn_single_checked, and any other row uses
        // option_btn_single_normal.
        int resId = isChecked ? R.drawable.option_btn_single_checked : R.drawable.option_btn_single_normal;
        convertView.setBackground(resource.getDrawable(resId));
    }

   public void getSelect( ){
    }

}
