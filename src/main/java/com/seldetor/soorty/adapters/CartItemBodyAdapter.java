/*
 * Shows the photos of one cart entry as a row of cards, each with its image loaded by Glide and a
 * "Qty" label taken from its print copy count.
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

public class CartItemBodyAdapter extends RecyclerView.Adapter<CartItemBodyAdapter.ViewHolderClass> {

    private Context context;
    private List<CartImage> cartImageList;
    /**
     * The item count comes from this value rather than from the list; CartAdapter passes the
     * list's own size, so the two agree there.
     */
    private final int size;
    public CartItemBodyAdapter(Context context, List<CartImage> cartImageList, int size) {

        this.context=context;
        this.cartImageList=cartImageList;
        this.size=size;
    }


    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_images_layout, parent, false);
        return new ViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        // An empty list binds nothing, which keeps a bound position from indexing into it.
        if (cartImageList.size()>0){
            Glide.with(context).load(cartImageList.get(position).getUrl()).into(holder.ivImages);
            // For a print copy of 2, the label reads "Qty 2".
            holder.tvQuantity.setText("Qty "+cartImageList.get(position).getPrintCopy());
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public class ViewHolderClass extends RecyclerView.ViewHolder implements View.OnClickListener  {
        ImageView ivImages;
        TextView tvQuantity;

        /**
         * Finds the image and quantity views once per holder so later binds can reuse them.
         */
        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            ivImages=itemView.findViewById(R.id.iv_images);
            tvQuantity=itemView.findViewById(R.id.tv_quantity);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
