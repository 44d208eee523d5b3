// Stand-in for the CC live demo module's LivePlayActivity (not served): instead of playing the
// live stream it shows, as text, the class and room it was opened for.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

/** Reads the extras the app sends (class_type, name, class_url) and the room of the last login. */
public class LivePlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        RoomInfo room = DWLive.getInstance().getRoomInfo();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        addLine(root, "课程：", intent.getStringExtra("class_type")).setTextSize(18);
        addLine(root, "讲师：", intent.getStringExtra("name"));
        addLine(root, "直播间：", room == null ? null : room.getId());
        addLine(root, "地址：", intent.getStringExtra("class_url"));
        setContentView(root);
    }

    private TextView addLine(LinearLayout root, String label, String value) {
        TextView view = new TextView(this);
        view.setText(label + (value == null ? "" : value));
        root.addView(view);
        return view;
    }
}
