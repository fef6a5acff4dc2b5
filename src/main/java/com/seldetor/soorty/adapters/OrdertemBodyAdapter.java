/*
 * Fills a horizontal strip with one item's printed images, each with its copy count. The list and
 * row count are fixed at construction. The count must not exceed the list's size, since binding
 * reads the list by position.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.CartImage;

import java.util.List;

public class OrdertemBodyAdapter extends RecyclerView.Adapter<OrdertemBodyAdapter.ViewHolderClass> {
    private Context context;
    private final int size;
    private List<CartImage> cartImageList;

    public OrdertemBodyAdapter(Context context, List<CartImage> cartImageList, int size) {
        this.context = context;
        this.cartImageList = cartImageList;
        this.size = size;
    }

    @NonNull
    @Override
    public OrdertemBodyAdapter.ViewHolderClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.cart_images_layout, viewGroup, false);
        return new OrdertemBodyAdapter.ViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        // An empty list skips binding, so a positive count with no images leaves the rows as
        // inflated instead of throwing. A print copy value of 3 shows as "Qty 3".
        if (cartImageList.size()>0){
            Glide.with(context).load(cartImageList.get(position).getUrl()).into(holder.ivImages);
            holder.tvQuantity.setText("Qty "+cartImageList.get(position).getPrintCopy());

        }

    }

    @Override
    public int getItemCount() {
        return size;
    }

    public class ViewHolderClass extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImages;
        TextView tvQuantity;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            // No click listener is registered on the item view, so onClick below is never called
            // for these rows.
            ivImages=itemView.findViewById(R.id.iv_images);
            tvQuantity=itemView.findViewById(R.id.tv_quantity);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
