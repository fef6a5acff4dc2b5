/*
 * Supplies a fresh fragment for each tab: order notifications at position 0 and notifications at
 * position 1. The caller sets the tab count, and getItem returns null for any position above 1, so
 * counts above 2 have no fragment.
 */
package com.seldetor.soorty.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.seldetor.soorty.fragments.Notification_Fragments;
import com.seldetor.soorty.fragments.OrderNotificationFrag;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {
    int tabCount;

    public SectionPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new OrderNotificationFrag();
            case 1:
                return new Notification_Fragments();

            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
