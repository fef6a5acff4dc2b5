/*
 * Shows a list of strings as RecyclerView rows, one TextView per row inflated from the product
 * details item layout. Each holder finds its TextView once, and binding sets it to the string at
 * that position.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetor.soorty.R;

import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.HolderClass> {

    private List<String> stringList;
    private Context mContext;

    public ProductDetailsAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.stringList = list;
    }

    @NonNull
    @Override
    public HolderClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_details_items, viewGroup, false);
        return new ProductDetailsAdapter.HolderClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderClass holderClass, int i) {
        // getItemCount reports zero rows for a null list, so a bind normally reaches here only
        // when there are strings to show.
        if (stringList != null) {
            holderClass.tvProductDetails.setText(stringList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (stringList == null || stringList.size() <= 0) {
            return 0;
        } else {
            return stringList.size();
        }
    }

    public class HolderClass extends RecyclerView.ViewHolder {
        TextView tvProductDetails;

        public HolderClass(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every rebind, which avoids a
            // search on each scroll.
            tvProductDetails = itemView.findViewById(R.id.tv_product_details);
        }
    }
}
