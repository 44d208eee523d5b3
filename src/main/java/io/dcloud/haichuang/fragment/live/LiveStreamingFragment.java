/*
 * Builds a fragment whose only input is a path string stored in its arguments bundle under the key
 * "paths", supplies the fragment_live_streaming layout, and copies the path into a field when
 * initData runs.
 */
package io.dcloud.haichuang.fragment.live;

import android.os.Bundle;
import android.view.View;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseFragment;

/**
 * 直播流视频
 */

public class LiveStreamingFragment extends BaseFragment {
    private String path;

    /**
     * The key written here must match the one initData reads, and keeping the path in the
     * arguments bundle lets it survive when the fragment is recreated.
     */
    public static LiveStreamingFragment newIntence(String path){
        LiveStreamingFragment liveStreamingFragment = new LiveStreamingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paths",path);
        liveStreamingFragment.setArguments(bundle);
        return liveStreamingFragment;
    }

    @Override
    protected void initData() {
        // Expects the instance to come from newIntence, since getArguments() is null otherwise; a
        // bundle without the key yields null.
        path = getArguments().getString("paths",null);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_live_streaming;
    }

    @Override
    protected void initView(View two) {
    }

}
