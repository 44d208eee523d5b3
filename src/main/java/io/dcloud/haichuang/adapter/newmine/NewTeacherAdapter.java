/*
 * Shows one row per teacher with phone, QQ, WeChat handle, name and a round-cropped avatar, and
 * gives each contact value a copy button that puts it on the clipboard. The WeChat button does
 * more: it saves the tapped view in mAnchorView and posts the shared showPopupWindow runnable 300
 * ms later. When the runnable runs, it builds a full-screen popup anchored through that view.
 * Tapping the popup opens WeChat and dismisses it. setData swaps the whole list and redraws every
 * row, and getItemCount reads that same list.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.MyTeacherBean;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.List;

public class NewTeacherAdapter extends RecyclerView.Adapter {

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * adapter, and the delayed popup runs on that thread.
     */
    Handler mHandler = new Handler();
    private Context mContext;
    private List<MyTeacherBean.ListBean> data;
    private NewTeacherAdapter.OnItemClickListener mListener;
    /**
     * Holds the popup built by the latest run of showPopupWindow; the popup's click handler
     * dismisses whatever this field refers to at click time.
     */
    private PopupWindow mPopWindow;
    /**
     * Written by each WeChat copy tap and read only when the delayed runnable fires, so a second
     * tap within 300 ms replaces the anchor before the first run uses it.
     */
    private View mAnchorView;


    public NewTeacherAdapter(Context mContext, List<MyTeacherBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets RecyclerView layout
        // params while RecyclerView itself adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_teacher, parent, false);
        return new MyViewHolder(view, viewType);
    }

    /**
     * Puts the string on the primary clipboard as plain text under the label "Label", replacing
     * whatever was there.
     */
    public void copytext(String s) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData text = ClipData.newPlainText("Label", s);
        cm.setPrimaryClip(text);
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds all rows; the list must not
     * be null because getItemCount calls size() on it.
     */
    public void setData(List<MyTeacherBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            MyTeacherBean.ListBean teacherBean = this.data.get(position);
            // Kept final so the click listeners below capture the values shown in this row, not
            // whatever the holder shows after being recycled.
            final String teac_phone = teacherBean.getTeac_phone();
            final String teac_qq = teacherBean.getTeac_qq();
            final String teac_wx = teacherBean.getTeac_wx();
            String teac_u_name = teacherBean.getTeac_u_name();
            String teac_portrait = teacherBean.getTeac_portrait();


            // String concatenation turns a null field into the text "null" rather than failing.
            myHolder.phone.setText("老师手机号: " + teac_phone);
            myHolder.qq.setText("老师QQ: " + teac_qq);
            myHolder.wx.setText("老师微信号: " + teac_wx);
            myHolder.teac_p_name.setText(teac_u_name);
            Glide.with(mContext).load("https://" + teac_portrait).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.profile_image);

            // Each bind installs fresh listeners, replacing those left on a recycled holder from
            // an earlier row.
            myHolder.copy_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copytext(teac_phone);
                    ToastUtil.showText(mContext, "复制成功");
                    Log.e("tag", "onClick: " + teac_phone);

                }
            });
            myHolder.copy_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copytext(teac_qq);
                    ToastUtil.showText(mContext, "复制成功");
                }
            });
            myHolder.copy_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copytext(teac_wx);
                    mAnchorView = v;
                    // The runnable reads mAnchorView only when it fires, 300 ms after this tap.
                    mHandler.postDelayed(showPopupWindow, 300);
                }
            });
        }
    }

    /**
     * One runnable shared by all rows; each run inflates a new popup view with no parent and
     * stores the new PopupWindow in mPopWindow.
     */
    Runnable showPopupWindow = new Runnable() {
        @Override
        public void run() {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_wechat, null, false);
            // The whole popup root is the click target, so a tap anywhere on it opens WeChat and
            // then closes the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    api.openWXApp();
                    mPopWindow.dismiss();
                }
            });
            // MATCH_PARENT in both directions makes the popup cover the window, centred by the
            // showAtLocation call below.
            mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopWindow.setAnimationStyle(R.style.pop_shop_anim);
            // The popup is anchored to the tapped copy button; the anchor
            // is used only to find a window token.
            mPopWindow.showAtLocation(mAnchorView, Gravity.CENTER, 0, 0);
        }
    };


    @Override
    public int getItemCount() {
        // There is no header or footer, so row count equals list size and positions map directly
        // to list indices.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int pos);
    }

    /**
     * Looks up every child view once when the row is created, so binding only sets text, images
     * and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView phone;
        private final TextView qq;
        private final TextView wx;
        private final TextView teac_p_name;
        private final TextView copy_phone;
        private final TextView copy_qq;
        private final TextView copy_wx;
        private final ImageView profile_image;

        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            phone = itemView.findViewById(R.id.phone);
            qq = itemView.findViewById(R.id.qq);
            wx = itemView.findViewById(R.id.wx);
            copy_phone = itemView.findViewById(R.id.copy_phone);
            copy_qq = itemView.findViewById(R.id.copy_qq);
            copy_wx = itemView.findViewById(R.id.copy_wx);
            teac_p_name = itemView.findViewById(R.id.teac_p_name);
            profile_image = itemView.findViewById(R.id.profile_image);
        }
    }

}
