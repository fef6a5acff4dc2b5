/*
 * Finds the name TextView of a sub-category row once, when the holder is created, for the
 * expandable category list's child rows.
 */
package com.seldetor.soorty.viewHolderClass;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.SubProductCatModel;

/**
 * Sub-category row (layout sub_category).
 */
public class SubProductCatViewHolder extends ChildViewHolder<SubProductCatModel> {

    public final TextView tvSubCategoryName;

    public SubProductCatViewHolder(View itemView) {
        super(itemView);
        // Null when the inflated layout lacks tv_sub_category_name, so setting the name would
        // fail.
        tvSubCategoryName = itemView.findViewById(R.id.tv_sub_category_name);
    }
}
