/*
 * Shows a styled list of text options above a cancel row; when a listener is registered, a tap on
 * an option reports its text and index to it and closes the dialog. The constructor stores the
 * options and calls show(), which runs onCreate at once. onCreate looks up the list and cancel
 * row, builds the adapter and wires the clicks in initDialog, then picks bottom or wrap-content
 * placement. The adapter keeps its own reference to the option list, and update swaps both that
 * and the dialog's copy so that the rows and the click callback read the same list.
 */
package com.bokecc.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bokecc.common.R;

import java.util.List;

/**
 * 底部弹出框，多项选择弹出框
 */
public class BottomMenuDialog extends CustomDialog {
    private ListView listView;
    private NormalMenuArrayAdapter menuArrayAdapter;

    private TextView tvCancel;

    private List<String> menuText;
    private boolean isBottom;

    private OnMenuItemClickListener onMenuItemClickListener;
    private Activity activity;

    /**
     * The fields must be assigned before show(), because show() runs onCreate, which reads
     * menuText and isBottom; menuText must not be null, since the adapter's getCount calls size()
     * on it.
     */
    public BottomMenuDialog(Activity activity, List<String> menuText, boolean isBottom) {
        super(activity, R.style.cs_bottom_menu);
        this.activity = activity;
        this.isBottom = isBottom;
        this.menuText = menuText;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_dialog_bottom_menu_layout);
        listView = (ListView) findViewById(R.id.listview);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // initDialog dereferences listView and tvCancel, so it has to run after both lookups.
        initDialog();
        setCanceledOnTouchOutside(true);
        if(isBottom){
            super.onCreateToBottom(savedInstanceState);
        }else{
            super.onCreateWrapContent(savedInstanceState);
        }
    }


    public void initDialog() {
        menuArrayAdapter = new NormalMenuArrayAdapter(this.getContext(), R.layout.cs_dialog_bottom_menu_item, menuText);
        listView.setAdapter(menuArrayAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing and the dialog stays open; the field is
                // read at tap time, so the listener can be set after the constructor has already
                // shown the dialog.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onClick(menuText.get(position), position);
                    dismiss();
                }
            }
        });

    }

    /**
     * Both references are replaced: menuText feeds the click callback and the adapter's list feeds
     * the rows, so a tap at position 2 after update reports the new list's third entry.
     */
    public void update(List<String> menuText) {
        this.menuText = menuText;
        menuArrayAdapter.update(menuText);
    }


    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnMenuItemClickListener {
        void onClick(String text, int position);
    }

    class NormalMenuArrayAdapter extends ArrayAdapter{
        public List<String> objects;
        public Context context;
        public int resoureId;

        public NormalMenuArrayAdapter(Context context, int id, List<String> objects) {
            super(context, id, objects);
            this.objects = objects;
            this.resoureId = id;
            this.context = context;
        }

        public void update(List<String> objects){
            this.objects = objects;
            this.notifyDataSetChanged();
        }

        /**
         * Counts the adapter's own objects list rather than the one ArrayAdapter was built with,
         * so update changes the row count.
         */
        @Override
        public int getCount() {
            return objects.size();
        }

        @Override
        public String getItem(int index) {
            return objects.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A row is inflated and its TextView cached in a ViewHolder tag only when no recycled
            // view is passed in; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(resoureId, null);
                holder.textView = (TextView) convertView.findViewById(R.id.text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String item = objects.get(position);
            if (item != null) {
                    holder.textView.setText(item);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView textView;  /* 视图控件 */
        }

    }
}
