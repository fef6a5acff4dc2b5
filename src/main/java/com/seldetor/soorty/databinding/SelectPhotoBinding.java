/*
 * Gives the photo-source screen its back bar, tab strip and pager as final fields, each found once
 * by id under the root in the constructor. The casts require each id to be on a view of the
 * declared type.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.seldetor.soorty.R;

/**
 * Binding of actvity_select_photos (SelectPhotos): the back bar, the source tabs and their pager.
 */
public abstract class SelectPhotoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected SelectPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 means the binding tracks no observed data fields.
        super(bindingComponent, root, 0);
        llBack = (LinearLayout) root.findViewById(R.id.ll_back);
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
    }
}
