/*
 * Lists each property of a product as a header row that holds its own nested RecyclerView of that
 * property's values. Binding a row titles it with the property name and builds a new
 * SelectedPhotosConfigBodyAdapter for that property's values. It then hands that adapter the
 * SendItemPrice callback, so taps in every nested list report prices through the one callback
 * given here.
 */
package com.seldetor.soorty.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetor.soorty.Interfaces.SendItemPrice;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.PrdctProperty;
import com.seldetor.soorty.models.Product;

public class SelectedPhotosConfigAdapter extends RecyclerView.Adapter<SelectedPhotosConfigAdapter.HeaderViewHolder> {
    int size;
    /**
     * Holds only the body adapter created by the most recent bind, because each bind replaces it.
     */
    public SelectedPhotosConfigBodyAdapter selectedPhotosConfigBodyAdapter;
    boolean type, thickness, binding, sizePrice, finish;
    Product product;
    Activity activity;
    SendItemPrice sendItemPrice;

    public SelectedPhotosConfigAdapter(Product product, Activity activity, int size, boolean type, boolean thickness, boolean binding, boolean sizePrice, boolean finish, SendItemPrice sendItemPrice) {
        this.product = product;
        this.activity = activity;
        this.size = size;
        this.type = type;
        this.thickness = thickness;
        this.binding = binding;
        this.sizePrice = sizePrice;
        this.finish = finish;
        this.sendItemPrice = sendItemPrice;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_photos_header_layout, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION) {
            // A new layout manager and a new body adapter are made on every bind. A row that is
            // rebound therefore starts its nested list afresh, with the selection back at the body
            // adapter's first value.
            holder.bodyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // The nested list does not scroll by itself; scrolling is left to the outer list, so
            // the nested rows move with the header.
            holder.bodyRecyclerView.setNestedScrollingEnabled(false);
            holder.paperHeader.setText(product.getPrdct_property().get(position).getPrprty_name());
            PrdctProperty prdctProperty = product.getPrdct_property().get(position);
            // The property object, its name and its value list all come from the same entry at
            // this position.
            selectedPhotosConfigBodyAdapter = new SelectedPhotosConfigBodyAdapter(prdctProperty, product.getPrdct_property().get(position).getPrprty_name(), product.getPrdct_property().get(position).getPrprty_value(), activity);
            holder.bodyRecyclerView.setAdapter(selectedPhotosConfigBodyAdapter);
            // The callback is set right after the adapter is created. The body adapter calls it
            // directly on every tap, so it must not be left null.
            selectedPhotosConfigBodyAdapter.sendItemPriceClickListener(sendItemPrice);
        }
    }

    @Override
    public int getItemCount() {
        // One header row per product property. The product given to the constructor must be
        // non-null.
        return product.getPrdct_property().size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView paperHeader;
        RecyclerView bodyRecyclerView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            paperHeader = itemView.findViewById(R.id.paperHeader);
            bodyRecyclerView = itemView.findViewById(R.id.bodyRecyclerView);
        }

        @Override
        public void onClick(View view) {

        }
    }


}
