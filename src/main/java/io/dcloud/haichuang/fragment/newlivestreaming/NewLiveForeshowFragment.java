/*
 * Hosts a two-page pager under a two-tab header and keeps the header styling and the shown page in
 * step. A tap on either header layout, or a page change in the pager, goes through
 * refeshViewState. That method enlarges and colours the chosen tab's text, shows only its
 * underline and moves the pager to the matching page. The pages come from the nested adapter,
 * which holds one fragment per page in a fixed array. A separate layout calls goTo with
 * NewLiveOpenClassActivity when tapped.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newlivestreaming.NewLiveOpenClassActivity;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.view.NoScrollViewPager;

public class NewLiveForeshowFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page titles indexed by pager position; getPageTitle indexes this array directly, so its
     * length must match the adapter's fixed count of 2 and its fragment array.
     */
    public static String[] TAB_TITLE = new String[]{"直播预告", "直播回放"};
    private TabFragmentPagerAdapter adapter;
    @BindView(R.id.viewLineCustomerSecondCommitTF)
    View viewLineCustomerSecondCommitTF;
    @BindView(R.id.tvCustomerInfoSecondCommitTF)
    TextView tvCustomerInfoSecondCommitTF;
    @BindView(R.id.relayoutCustomerInfoSecondCommitTF)
    RelativeLayout relayoutCustomerInfoSecondCommitTF;
    @BindView(R.id.tvCarInfoSecondCommitTF)
    TextView tvCarInfoSecondCommitTF;
    @BindView(R.id.viewLineCarSecondCommitTF)
    View viewLineCarSecondCommitTF;
    @BindView(R.id.relayoutCarInfoSecondCommitTF)
    RelativeLayout relayoutCarInfoSecondCommitTF;
    @BindView(R.id.live_open_class_img)
    ImageView liveOpenClassImg;
    @BindView(R.id.tvOtherInfoSecondCommitTF)
    TextView tvOtherInfoSecondCommitTF;
    @BindView(R.id.live_open_classrl)
    RelativeLayout liveOpenClassrl;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Selection states passed to refeshViewState; only STATE_CUSTOMER (page 0) and STATE_CAR (page
     * 1) change anything there, and any other value leaves the views untouched.
     */
    private final int STATE_CUSTOMER = 0;
    private final int STATE_CAR = 1;
    private final int STATE_OTHER = 2;
    /**
     * Last tab chosen by a header tap; it starts as STATE_CUSTOMER, matching page 0.
     */
    private int CURRENT_Selector = STATE_CUSTOMER;
    private String mParam1;
    private String mParam2;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why values are passed through newInstance instead.
     */
    public NewLiveForeshowFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewLiveForeshowFragment.
     */
    public static NewLiveForeshowFragment newInstance(String param1, String param2) {
        NewLiveForeshowFragment fragment = new NewLiveForeshowFragment();
        // The values go into the arguments Bundle rather than straight into fields so they survive
        // the fragment being recreated; onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView(View view) {
        liveOpenClassrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(NewLiveOpenClassActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // A header tap records the choice and restyles; refeshViewState then moves the pager,
        // which fires onPageSelected and restyles again with the same state.
        relayoutCarInfoSecondCommitTF.setOnClickListener(view->{
            CURRENT_Selector = STATE_CAR;
            refeshViewState(STATE_CAR);
        });

        relayoutCustomerInfoSecondCommitTF.setOnClickListener(view-> {
            CURRENT_Selector = STATE_CUSTOMER;
            refeshViewState(STATE_CUSTOMER);
        });

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // host activity.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.setHorizontalScrollBarEnabled(false);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps pages 0 and 1 back to the two header states so a swipe or page change also
                // restyles the header; only the styling and page are touched here.
                if (position == 0) {
                    refeshViewState(STATE_CUSTOMER);
                }
                if (position == 1) {
                    refeshViewState(STATE_CAR);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_live_foreshow;
    }

    /**
     * The chosen tab gets text size 24 against 16 for the other (sp, the TextView default unit),
     * the dataApp colour against huisu, and the only visible underline; getResources needs the
     * fragment to be attached.
     */
    private void refeshViewState(int state) {
        if (state == STATE_CUSTOMER) {
            tvCustomerInfoSecondCommitTF.setTextSize(24);
            tvCarInfoSecondCommitTF.setTextSize(16);
            tvCustomerInfoSecondCommitTF.setTextColor(getResources().getColor(R.color.dataApp));
            tvCarInfoSecondCommitTF.setTextColor(getResources().getColor(R.color.huisu));
            viewLineCustomerSecondCommitTF.setVisibility(View.VISIBLE);
            viewLineCarSecondCommitTF.setVisibility(View.GONE);
            // The binding class sets viewpager to null on unbind, so a late call skips the page
            // change instead of failing.
            if (viewpager != null) {
                viewpager.setCurrentItem(0);
            }
        } else if (state == STATE_CAR) {
            tvCustomerInfoSecondCommitTF.setTextSize(16);
            tvCarInfoSecondCommitTF.setTextSize(24);
            tvCustomerInfoSecondCommitTF.setTextColor(getResources().getColor(R.color.huisu));
            tvCarInfoSecondCommitTF.setTextColor(getResources().getColor(R.color.dataApp));
            viewLineCustomerSecondCommitTF.setVisibility(View.GONE);
            viewLineCarSecondCommitTF.setVisibility(View.VISIBLE);
            if (viewpager != null) {
                viewpager.setCurrentItem(1);
            }
        }
    }

    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both page fragments are created once with the adapter and returned by index, so
         * getItem(0) is NewLiveFragment and getItem(1) is NewPlaybackFragment; positions outside
         * 0..1 throw.
         */
        private Fragment[] fragments = new Fragment[]{new NewLiveFragment(), new NewPlaybackFragment()};

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLE[position];
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the fragments array and TAB_TITLE.
            return 2;
        }
    }
}
