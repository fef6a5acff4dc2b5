/*
 * Finds the name TextView of a category row once, when the holder is created, so binding does not
 * search the layout on every reuse. The expandable-list behaviour comes from the library base
 * class.
 */
package com.seldetor.soorty.viewHolderClass;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.ProductCatModel;
import com.seldetor.soorty.models.SubProductCatModel;

/**
 * Category row (layout category_view); a tap expands or collapses its sub-categories.
 */
public class ProductCatViewHolder extends ParentViewHolder<ProductCatModel, SubProductCatModel> {

    public final TextView tvCategoryName;

    public ProductCatViewHolder(View itemView) {
        super(itemView);
        // Null when the inflated layout has no tv_category_name view, which would make binding
        // fail.
        tvCategoryName = itemView.findViewById(R.id.tv_category_name);
    }
}
