/*
 * Builds a two-tab screen whose tabs, labelled "Ordered" and "Other", sit above a ViewPager fed by
 * a SectionPagerAdapter built on the child fragment manager. onCreateView inflates the layout and
 * hands it to initView. initView adds the tabs, gives each a custom white label, attaches the
 * adapter and links tab selection and page swipes in both directions.
 */
package com.seldetor.soorty.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.adapters.SectionPagerAdapter;
import com.facebook.FacebookSdk;

public class BaseNotificationFragment extends Fragment {

    private Toolbar mtoolbar;
    private TabLayout tabLayout;
    /**
     * Public and static, so these hold the pager and adapter of the most recently created view;
     * every onCreateView overwrites both and onDestroyView releases them.
     */
    public static ViewPager mviewpager;
    private SectionPagerAdapter sectionPagerAdapter;
    public static SectionPagerAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_notification_fragment_tool, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mviewpager = null;
        adapter = null;
    }

    /**
     * The steps run in this order for a reason. The tabs must exist before createTabsView, which
     * fetches them by index 0 and 1. The adapter's page count is read from the tab count, which is
     * 2 here.
     */
    private void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout_My_Subscription_Act);
        tabLayout.addTab(tabLayout.newTab().setText("Ordered"));
        tabLayout.addTab(tabLayout.newTab().setText("Other"));

        mviewpager = (ViewPager) view.findViewById(R.id.view_pager_SubscriptionAct);
        adapter = new SectionPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        createTabsView();

        mviewpager.setAdapter(adapter);
        // Tapping a tab moves the pager, and the listener added below moves the tab selection when
        // the user swipes, so the two stay in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mviewpager));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        // Converts 3 dp to pixels; on a screen with density 2.0 the indicator is 6 px high.
        tabLayout.setSelectedTabIndicatorHeight((int) (3 * getResources().getDisplayMetrics().density));
        mviewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * For tab 0 or 1 it paints the custom label white, then moves the pager to the tab's position.
     * The tab must carry a custom view that holds R.id.maintab, as createTabsView gives both tabs.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (tab.getPosition() == 0) {
            ((TextView) view.findViewById(R.id.maintab)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        if (tab.getPosition() == 1) {
            ((TextView) view.findViewById(R.id.maintab)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        mviewpager.setCurrentItem(tab.getPosition());

    }

    private void createTabsView() {
        // Inflated with no parent, then replaces the tab's default content through setCustomView;
        // both labels get the same size, centring and white colour.
        TextView tv = (TextView) LayoutInflater.from(FacebookSdk.getApplicationContext()).inflate(R.layout.custom_tab_maintab, null);
        tv.setText("Ordered");
        tv.setTextSize(16f);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.white));
        tabLayout.getTabAt(0).setCustomView(tv);

        TextView tv2 = (TextView) LayoutInflater.from(FacebookSdk.getApplicationContext()).inflate(R.layout.custom_tab_maintab, null);
        tv2.setText("Other");
        tv2.setTextSize(16f);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.white));
        tabLayout.getTabAt(1).setCustomView(tv2);
    }
}
