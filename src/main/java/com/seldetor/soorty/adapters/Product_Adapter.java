/*
 * Lists products in a RecyclerView, with each row showing the name, the first size and price, and
 * the first image, and it passes row taps to a registered listener. updateListData swaps in a
 * whole new list and redraws. lastPosition, shared across binds, makes rows slide in from the left
 * only the first time the list reaches them. The listener field starts null and the click handler
 * calls it directly, so one must be set through setOnItemClickListener before taps are handled.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.Product;

import java.util.List;

public class Product_Adapter extends RecyclerView.Adapter<Product_Adapter.HolderClass> {
    private Context mContext;
    private List<Product> productList;
    /**
     * Starting at -1 lets the row at position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public Product_Adapter(Context context, List<Product> list) {
        this.productList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public HolderClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_items, viewGroup, false);
        return new HolderClass(view);
    }

    /**
     * Replaces the list reference and redraws every row. lastPosition is not reset, so rows at or
     * below the furthest position already animated will not slide in again.
     */
    public void updateListData(List<Product> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HolderClass holderClass, int i) {
        if (productList != null && productList.get(i) != null) {
            if (productList.get(i) != null) {
                holderClass.tvProductName.setText(productList.get(i).getPrdct_name());
            }
            // Only the first size and price entry is shown. For a product with no entries, these
            // views are emptied, so they keep nothing of the row the holder last showed.
            if (productList.get(i).getProduct_size_price().size() > 0) {
                holderClass.tvProductSize.setText(productList.get(i).getProduct_size_price().get(0).getSize());
                holderClass.tvProductPrice.setText(productList.get(i).getProduct_size_price().get(0).getPrice());
            } else {
                holderClass.tvProductSize.setText("");
                holderClass.tvProductPrice.setText("");
            }
            // Only the first URL is loaded, and if that load fails the launcher icon is shown. A
            // product with no URLs gets no Glide call.
            if (productList.get(i).getUrl().size() > 0) {
                try {
                    Glide.with(mContext)
                            .load(productList.get(i).getUrl().get(0))
                            .error(R.drawable.soorty_ic_launcher)
                            .into(holderClass.ivListImage);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Called on every bind of a product, but setAnimation only animates rows further down
            // than any animated before.
            setAnimation(holderClass.itemView, i);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Example: binding positions 0, 1 and 2 animates each one and leaves lastPosition at 2.
        // Scrolling back to 1 skips the animation, and only position 3 or higher animates next.
        if (position > lastPosition) {
            // Uses the platform's built-in slide-in-from-left animation.
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        if (productList == null || productList.size() <= 0) {
            return 0;
        } else {
            return productList.size();
        }
    }

    public class HolderClass extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivListImage;
        TextView tvProductSize, tvProductName, tvProductPrice;

        public HolderClass(@NonNull View itemView) {
            super(itemView);
            ivListImage = itemView.findViewById(R.id.iv_list_image);
            tvProductSize = itemView.findViewById(R.id.tv_product_size);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);

            // The whole row view is the tap target, not one child view.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition gives the row's current index in the adapter, which is
            // RecyclerView.NO_POSITION (-1) while an update is pending layout.
            listener.onItemClick(getAdapterPosition(), view);
        }

        public void OnItemClick(){

        }
    }

    /**
     * Set through setOnItemClickListener and called from HolderClass.onClick for each row tap.
     */
    private OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps. It receives the tapped position and the row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
