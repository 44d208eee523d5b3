/*
 * Loads each image string into an item_img row with Glide and reports taps on the image as child
 * clicks.
 */
package io.dcloud.haichuang.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;

import java.util.List;

public class MyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyImageAdapter(int layoutResId, List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Log.e("tag", "convert: "+item );
        //添加点击事件
        if (item.startsWith("http://") || item.startsWith("https://")){
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img));
        }else {
            Glide.with(mContext).load("https://"+item).into((ImageView) helper.getView(R.id.img));
        }
        helper.addOnClickListener(R.id.img);
    }
}
