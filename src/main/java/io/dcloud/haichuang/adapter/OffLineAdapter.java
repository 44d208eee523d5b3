/*
 * Lists downloaded videos, each with its title and formatted creation time, and passes taps on the
 * ready_study view to the adapter's child-click listener.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.bokecc.vod.data.DownloadInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

public class OffLineAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {
    /**
     * The layoutResId argument is ignored; item_off is always used.
     */
    public OffLineAdapter(int layoutResId, @Nullable List<DownloadInfo> data) {
        super(R.layout.item_off, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        // getTime is in milliseconds, and dividing by 1000 gives whole seconds for
        // DateUtil.changeYue, so 5999 ms becomes "5".
        String created = String.valueOf(item.getCreateTime().getTime() / 1000);
        String time = DateUtil.changeYue(created);
        helper.setText(R.id.class_type, item.getTitle())
                .setText(R.id.time, time);
        helper.addOnClickListener(R.id.ready_study);

    }
}
