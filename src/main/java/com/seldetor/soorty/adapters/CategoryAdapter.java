/*
 * Feeds an expandable list built on the bignerdranch ExpandableRecyclerAdapter. Each
 * ProductCatModel is a parent row showing its category name, and its SubProductCatModel entries
 * are child rows showing theirs. The library asks for parent and child view types, creates holders
 * from category_view and sub_category, and binds each with the model it passes in. A tap on a
 * child row is passed on as its parent and child positions to the listener set with
 * setOnSubCategoryClickListener; when none is set, taps are ignored.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.ProductCatModel;
import com.seldetor.soorty.models.SubProductCatModel;
import com.seldetor.soorty.viewHolderClass.ProductCatViewHolder;
import com.seldetor.soorty.viewHolderClass.SubProductCatViewHolder;

import java.util.List;

public class CategoryAdapter extends ExpandableRecyclerAdapter<ProductCatModel, SubProductCatModel, ProductCatViewHolder, SubProductCatViewHolder> {
    /**
     * View type codes; the type methods below return CATEGORY for parents and CHILD_CATEGORY for
     * children.
     */
    private static final int CATEGORY = 0;
    private static final int SUB_CATEGORY = 1;
    private static final int CHILD_CATEGORY = 2;
    private static final int CHILD_SUB_CATEGORY = 3;

    private LayoutInflater mInflater;
    /**
     * The same list given to the superclass, kept here so the view type methods can look up models
     * by position.
     */
    private List<ProductCatModel> mProductCatModels;
    private Context context;
    private OnSubCategoryClickListener listener;

    public CategoryAdapter(Context context, @NonNull List<ProductCatModel> productCatModels) {
        super(productCatModels);
        this.context = context;
        mProductCatModels = productCatModels;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ProductCatViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View categoryView = mInflater.inflate(R.layout.category_view, parentViewGroup, false);
        return new ProductCatViewHolder(categoryView);
    }

    @NonNull
    @Override
    public SubProductCatViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View sub_categoryView = mInflater.inflate(R.layout.sub_category, childViewGroup, false);
        return new SubProductCatViewHolder(sub_categoryView);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ProductCatViewHolder parentViewHolder, int parentPosition, @NonNull ProductCatModel parent) {
        parentViewHolder.tvCategoryName.setText(parent.getCategory_name());
    }

    @Override
    public void onBindChildViewHolder(@NonNull SubProductCatViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull SubProductCatModel child) {
        childViewHolder.tvSubCategoryName.setText(child.getCategory_name());
        // The listener is read at click time, so one set after binding still receives taps; the
        // positions reported are those from this bind.
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubCategoryClick(parentPosition, childPosition);
                }
            }
        });
    }

    @Override
    public int getParentViewType(int parentPosition) {
        // Both branches return CATEGORY, so every parent row uses the category_view layout.
        ProductCatModel productCatModel =mProductCatModels.get(parentPosition);
        if (productCatModel.isCategory()) {
            return CATEGORY;
        } else {

            return CATEGORY;
        }
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // Both branches return CHILD_CATEGORY, so every child row uses the sub_category layout.
        ProductCatModel productCatModel = mProductCatModels.get(parentPosition);
        SubProductCatModel subProductCatModel = productCatModel.getSubCatModel(childPosition);
        if (subProductCatModel.isCategory()) {
            return CHILD_CATEGORY;
        } else {
            return CHILD_CATEGORY;
        }
    }


    public void setOnSubCategoryClickListener(OnSubCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubCategoryClickListener {
        void onSubCategoryClick(int parentPosition, int childPosition);
    }
}
