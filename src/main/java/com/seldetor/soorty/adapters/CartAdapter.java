/*
 * Renders one cart entry per row from a ViewCartData: product name, size price, total and
 * quantity, a horizontal strip of the entry's photos through CartItemBodyAdapter, and rows built
 * into two LinearLayouts for paper properties and input fields. The row count is the size given to
 * the constructor, while binding indexes into the cart list by position. The plus and minus
 * buttons change the stored quantity and total in place and report them through
 * OnItemClickListenerQuantity. The delete icon reports the adapter position through
 * OnItemClickListener. Both listeners must be set before those buttons are tapped, since the
 * handlers call them directly.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.models.Inputfield;
import com.seldetor.soorty.models.PaperProperty;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.models.ViewCart;
import com.seldetor.soorty.models.ViewCartData;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.HeaderViewHolder> {

    // for define interface
    private OnItemClickListener listener = null;
    private OnItemClickListenerQuantity listenerquantity = null;

    Context context;
    Product product;
    private LayoutInflater inflater;
    /**
     * Row count returned by getItemCount; it comes from the constructor, not from the cart list.
     */
    int size;
    private ViewCartData viewCartData;
    /**
     * Holds the photo adapter of the row bound most recently; each bind that has photos replaces
     * it with a new one.
     */
    private CartItemBodyAdapter cartItemBodyAdapter;

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_lyout_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder viewHolderClass, int position) {
        // A new horizontal LinearLayoutManager is set on every bind, so a recycled holder gets a
        // fresh layout for its photo strip.
        if (position != RecyclerView.NO_POSITION) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setStackFromEnd(false);
            viewHolderClass.bodyRecyclerView.setLayoutManager(linearLayoutManager);
            viewHolderClass.bodyRecyclerView.setNestedScrollingEnabled(false);

            // Only a non-null, non-empty cart fills the row; otherwise the holder keeps whatever
            // it showed before.
            if (viewCartData.getCart()!=null && viewCartData.getCart()!=null && viewCartData.getCart().size()>0){
                viewHolderClass.tvProductName.setText(viewCartData.getCart().get(position).getPrdctName());
                if (viewCartData.getCart().get(position).getProductSizePrice()!=null &&viewCartData.getCart().get(position).getProductSizePrice().getPrice()!=null)
                viewHolderClass.tvProductPrice.setText(context.getString(R.string.currency_name) + viewCartData.getCart().get(position).getProductSizePrice().getPrice());
                // An entry without photos gets a null adapter, so a recycled strip does not keep
                // another entry's photos.
                if (viewCartData.getCart().get(position).getCartImages().size()>0) {
                    cartItemBodyAdapter = new CartItemBodyAdapter(context, viewCartData.getCart().get(position).getCartImages(), viewCartData.getCart().get(position).getCartImages().size());
                    viewHolderClass.bodyRecyclerView.setAdapter(cartItemBodyAdapter);
                } else {
                    viewHolderClass.bodyRecyclerView.setAdapter(null);
                }
                // A recycled holder still holds the rows of the item it showed before.
                viewHolderClass.llItemsDetails.removeAllViews();
                viewHolderClass.llItemsInputFields.removeAllViews();
                // When the input field list is null, the container's visibility is left as it was;
                // its rows were already removed above.
                if(viewCartData.getCart().get(position).getInputField()!=null ) {
                    if(viewCartData.getCart().get(position).getInputField().size()>0) {
                        viewHolderClass.llItemsInputFields.setVisibility(View.VISIBLE);
                        setlayoutInputField(viewHolderClass.llItemsInputFields, viewCartData.getCart().get(position).getInputField());
                    } else{
                        viewHolderClass.llItemsInputFields.setVisibility(View.GONE);
                    }
                }
                // One row is appended to the details layout per paper property, after the layout
                // was emptied above.
                if (viewCartData.getCart().get(position).getPaperProperty().size()>0){
                    List<PaperProperty> iteam = viewCartData.getCart().get(position).getPaperProperty();
                    int count=viewCartData.getCart().get(position).getPaperProperty().size();
                    setlayout(viewHolderClass.llItemsDetails,count,iteam);
                }

               if (viewCartData.getCart().get(position).getTotal()!=null){
                   viewHolderClass.tvTotal.setText(context.getString(R.string.currency_name)+" " +viewCartData.getCart().get(position).getTotal());
               }
               viewHolderClass.tvQuantity.setText(viewCartData.getCart().get(position).getQuantity());
               if (viewCartData.getCart().get(position).getQuantity() != null){
                   // The click handlers read quantity and total from the cart model at the
                   // position captured in this bind, not from the text shown.
                   viewHolderClass.ivAddPics.setOnClickListener(new View.OnClickListener() {
                       double total;
                       @Override
                       public void onClick(View view) {
                           // The new total scales the stored total by the unit price. With
                           // quantity "2" and total 500, a tap gives quantity 3 and total 3 * 500
                           // / 2 = 750. The quantity string must parse as an integer, or parseInt
                           // throws.
                           int quantity = Integer.parseInt(viewCartData.getCart().get(position).getQuantity());
                           quantity++;
                           total = quantity * (viewCartData.getCart().get(position).getTotal()) / Double.parseDouble(viewCartData.getCart().get(position).getQuantity());
                           viewCartData.getCart().get(position).setQuantity(quantity+"");
                           viewCartData.getCart().get(position).setTotal(total);
                           viewHolderClass.tvQuantity.setText(quantity+"");
                           if (viewCartData.getCart().get(position).getQuantity()!=null){
                               listenerquantity.onItemClickQuantity(quantity, viewCartData.getCart().get(position).getId(), total);
                           }
                       }
                   });
                   viewHolderClass.ivDecPics.setOnClickListener(new View.OnClickListener() {
                       double total;
                       @Override
                       public void onClick(View view) {

                           // Decrement runs only above 1, so this button never takes quantity
                           // below 1. For quantity "3" and total 750, it gives 2 and 2 * 750 / 3 =
                           // 500.
                           if (Integer.parseInt(viewCartData.getCart().get(position).getQuantity())>1) {
                               int quantity = Integer.parseInt(viewCartData.getCart().get(position).getQuantity());
                               quantity--;
                               total = quantity * (viewCartData.getCart().get(position).getTotal()) / Double.parseDouble(viewCartData.getCart().get(position).getQuantity());
                               viewCartData.getCart().get(position).setQuantity(quantity+"");
                               viewCartData.getCart().get(position).setTotal(total);
                               viewHolderClass.tvQuantity.setText(quantity+"");
                               listenerquantity.onItemClickQuantity(quantity, viewCartData.getCart().get(position).getId(), total);
                           }
                       }
                   });
               }
            }
        }
    }






    /**
     * Inflates one item_size_popup row for each of the first count properties, showing the
     * property name and the name of its details, and appends it to the layout, which must be a
     * LinearLayout. count must not exceed the list size. A null value leaves that text at its
     * layout default. Each row's id is its index.
     */
    void setlayout(View layout,int count,List<PaperProperty> iteam) {
        for (int i = 0; i < count; i++) {
            View size = inflater.inflate(R.layout.item_size_popup, null);
            TextView tvSize = (TextView) size.findViewById(R.id.tv_item_size);
            TextView tvPrice = (TextView) size.findViewById(R.id.tv_item_price);
            if (iteam.get(i).getPropertyName() != null) {
                tvSize.setText(iteam.get(i).getPropertyName());
            }
            if (iteam.get(i).getPropertyDetails() != null && iteam.get(i).getPropertyDetails().getName() != null) {
                tvPrice.setText(iteam.get(i).getPropertyDetails().getName());
            }
            size.setId(i);
            ((LinearLayout) layout).addView(size);
        }
    }


    /**
     * Works like setlayout for input fields, using placeholder as the label and input_value as the
     * value. Rows are skipped when the inflater is null, which can only happen if getSystemService
     * returned null in the constructor.
     */
    void setlayoutInputField(View layout,List<Inputfield> iteamList) {
       // Each entry, a single one too, produces a row.
       if (iteamList.size()>0){
       for (int i=0; i < iteamList.size(); i++) {
           if (inflater != null) {
               View size = inflater.inflate(R.layout.input_field_item_cart_layout, null);
               TextView tvSize = (TextView) size.findViewById(R.id.tv_item_size);
               TextView tvPrice = (TextView) size.findViewById(R.id.tv_item_price);
               if (iteamList.get(i).getPlaceholder() != null) {
                   tvSize.setText(iteamList.get(i).getPlaceholder());
               }
               if (iteamList.get(i).getInput_value() != null) {
                   tvPrice.setText(iteamList.get(i).getInput_value());
               }
               size.setId(i);
               ((LinearLayout) layout).addView(size);
           }
       }
       }
    }


    @Override
    public int getItemCount() {
        return size;
    }


    /**
     * Gets the inflater from the system service; setlayout and setlayoutInputField need it.
     */
    public CartAdapter(Context context, ViewCartData viewCartData, int size) {
        this.viewCartData = viewCartData;
        this.context = context;
        this.size = size;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Parent view holder class
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvProductPrice, paperHeader;
        TextView tvProductName;
        RecyclerView bodyRecyclerView;
        ImageView ivDelete;
        TextView tvQuantity;
        ImageView ivAddPics;
        ImageView ivDecPics;
        TextView tvTotal;
        LinearLayout llItemsDetails,llItemsInputFields;

        /**
         * Looks up each row view once. Only the delete icon gets its click handler here; the
         * quantity buttons get theirs on each bind.
         */
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            paperHeader = itemView.findViewById(R.id.paperHeader);
            bodyRecyclerView = itemView.findViewById(R.id.bodyRecyclerView);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvQuantity=itemView.findViewById(R.id.tv_quantity);
            ivAddPics=itemView.findViewById(R.id.iv_add_pics);
            ivDecPics=itemView.findViewById(R.id.iv_dec_pics);
            tvTotal=itemView.findViewById(R.id.tv_total);
            llItemsDetails=itemView.findViewById(R.id.ll_items_details);
            llItemsInputFields=itemView.findViewById(R.id.ll_items_input_fields);
            ivDelete.setOnClickListener(this);
        }

        /**
         * getAdapterPosition can return NO_POSITION while the row is being removed or changed.
         */
        @Override
        public void onClick(View view) {
            // use previously defined interface to forward the event to the external world
            listener.onItemClick(getAdapterPosition(), view);
        }
    }



    // interface for pass data
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    // define interface
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Called with the new quantity, the cart entry id and the recalculated total after each plus
     * tap or allowed minus tap.
     */
    public interface OnItemClickListenerQuantity {
        void onItemClickQuantity(int quantity, int id, double total);
    }

    // define interface
    public void setOnItemClickListenerQuantity(OnItemClickListenerQuantity listener) {
        this.listenerquantity = listener;
    }

}
