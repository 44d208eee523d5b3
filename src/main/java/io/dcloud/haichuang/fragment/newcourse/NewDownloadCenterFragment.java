/*
 * Supplies its layout resource to BaseFragment and leaves view and data setup empty.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.view.View;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseFragment;

public class NewDownloadCenterFragment extends BaseFragment {
    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_download_center;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
