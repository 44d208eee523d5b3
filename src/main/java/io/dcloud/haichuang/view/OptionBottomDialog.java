/*
 * Inflates a bottom-sheet layout into a Dialog, fills its list with the given strings and shows it
 * from the constructor, so the caller only creates it and then attaches a tap listener. The window
 * is pinned to the bottom and spans the full width.
 */
package io.dcloud.haichuang.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * A list of options sliding up from the bottom with a cancel button. It shows as soon as it is
 * created.
 */
public class OptionBottomDialog {
    private final Dialog dialog;
    private final ListView listView;

    public OptionBottomDialog(AppCompatActivity activity, List<String> options) {
        dialog = new Dialog(activity, R.style.CustomDialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_option_bottom, null);
        dialog.setContentView(view);
        listView = view.findViewById(R.id.option_list);
        // Each option becomes one row of item_option_bottom, with its text placed in option_text.
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_option_bottom, R.id.option_text, options));
        TextView cancel = view.findViewById(R.id.option_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * listener gets the position of the tapped option.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        // Tapping an option does not close the dialog; the listener must call dismiss itself if
        // the dialog should close.
        listView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
