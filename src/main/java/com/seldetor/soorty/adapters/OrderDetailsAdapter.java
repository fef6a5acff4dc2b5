/*
 * Shows the line items of one order. Each row takes the order at its position and fills in the
 * product name, price, quantity and total. It also gets a horizontal strip of the item's images,
 * plus two hand-built lists of rows, one for input fields and one for paper properties. The strip
 * gets a fresh OrdertemBodyAdapter on every bind. The hand-built rows come from
 * setlayoutInputField and setlayout, which both inflate through the inflater obtained once in the
 * constructor. The row count comes from the constructor, and positions past the end of the orders
 * list are left unfilled. Taps are forwarded to a listener when one is set.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.models.Inputfield;
import com.seldetor.soorty.models.OrderDatum;
import com.seldetor.soorty.models.PaperPropertyOrder;
import com.seldetor.soorty.models.Product;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.HeaderViewHolder> {

    private OnItemClickListener listener = null;

    Context context;
    /**
     * Row count for getItemCount. Positions at or beyond the orders list's size skip all filling.
     */
    int size;
    OrderDatum orderDatum;
    Product product;
    /**
     * Holds only the adapter created by the most recent bind. Each row's strip keeps its own
     * adapter through setAdapter.
     */
    private OrdertemBodyAdapter ordertemBodyAdapter;
    private LayoutInflater inflater;

    public OrderDetailsAdapter(Context context, OrderDatum orderDatum, int size) {
        this.orderDatum = orderDatum;
        this.context = context;
        this.size = size;

        // This inflater serves the two row-building methods. The holders themselves are inflated
        // from the parent's context in onCreateViewHolder.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.order_lyout_adapter, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION) {

            // A new horizontal layout manager is set on every bind, so the images scroll sideways
            // starting from the left.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setStackFromEnd(false);
            holder.bodyRecyclerView.setLayoutManager(linearLayoutManager);
            // Nested scrolling is off so the inner strip does not pass its scroll motion to the
            // enclosing list.
            holder.bodyRecyclerView.setNestedScrollingEnabled(false);
            if (orderDatum.getOrders().size() > position) {
                if (orderDatum.getOrders().get(position).getPrdctName() != null) {
                    holder.tvProductName.setText(orderDatum.getOrders().get(position).getPrdctName());
                }
                if (orderDatum.getOrders().get(position).getPaperSizePrice() != null) {
                    holder.tvProductPrice.setText(context.getString(R.string.currency_name) + orderDatum.getOrders().get(position).getPaperSizePrice());
                }
                // The quantity line is written only when the order-level product count is
                // non-null, but its number comes from the item's own quantity. With a quantity of
                // 2 it reads the quantity label, a space, then 2.
                if (orderDatum.getProductCount() != null) {
                    holder.tvProductQuantity.setText(context.getString(R.string.quantity) + " " + orderDatum.getOrders().get(position).getQuantity());
                }
                // A recycled holder still holds the rows of the item it showed before.
                holder.llItemsDetails.removeAllViews();
                holder.llItemsInputFields.removeAllViews();
                // When the field list is null the container's visibility stays as the recycled
                // holder left it. An empty list hides the container.
                if (orderDatum.getOrders().get(position).getInputField() != null) {
                    if (orderDatum.getOrders().get(position).getInputField().size() > 0) {
                        holder.llItemsInputFields.setVisibility(View.VISIBLE);
                        setlayoutInputField(holder.llItemsInputFields, orderDatum.getOrders().get(position).getInputField());
                    } else {
                        holder.llItemsInputFields.setVisibility(View.GONE);

                    }


                }




                if (orderDatum.getOrders().get(position).getCartImages().size() > 0) {
                    // The image list's size is passed as the inner adapter's row count, so the
                    // strip shows exactly that many images.
                    ordertemBodyAdapter = new OrdertemBodyAdapter(context, orderDatum.getOrders().get(position).getCartImages(),
                            orderDatum.getOrders().get(position).getCartImages().size());
                    holder.bodyRecyclerView.setAdapter(ordertemBodyAdapter);
                } else {
                    // Clearing the adapter keeps a recycled strip from showing another item's
                    // images.
                    holder.bodyRecyclerView.setAdapter(null);
                }

                // Property rows go into the container emptied above. With no properties the
                // container stays empty but visible.
                if (orderDatum.getOrders().get(position).getPaperProperty().size() > 0) {
                    List<PaperPropertyOrder> sizelist = orderDatum.getOrders().get(position).getPaperProperty();
                    int paperLength = orderDatum.getOrders().get(position).getPaperProperty().size();
                    setlayout(holder.llItemsDetails, paperLength, sizelist);
                }

                // The writes to tvProductPrice follow one another, so the last non-null one wins:
                // the paper size price with its currency when there is one, else the total.
                if (orderDatum.getOrders().get(position).getTotal() != null) {
                    // The total is shown with a space after the currency name, whereas the paper
                    // size price has none.
                    holder.tvTotal.setText(context.getString(R.string.currency_name) + " " + orderDatum.getOrders().get(position).getTotal());

                }
                if (orderDatum.getOrders().get(position).getTotal() != null) {
                    holder.tvProductPrice.setText(context.getString(R.string.currency_name) + " " + orderDatum.getOrders().get(position).getTotal());

                }
                if (orderDatum.getOrders().get(position).getPaperSizePrice() != null) {
                    holder.tvProductPrice.setText(context.getString(R.string.currency_name) + orderDatum.getOrders().get(position).getPaperSizePrice());

                }


            }
        }


    }

    void setlayoutInputField(View view, List<Inputfield> inputfieldList) {

        // Every field, a single one too, gets a row.
        if (inputfieldList.size() > 0) {
            for (int i = 0; i < inputfieldList.size(); i++) {
                if (inflater != null) {
                    // Inflating with a null parent means layout_ attributes on the row layout's
                    // root are not applied. The LinearLayout gives the row its default parameters.
                    View view1 = inflater.inflate(R.layout.input_field_item_cart_layout, null);
                    TextView tv_item_size = (TextView) view1.findViewById(R.id.tv_item_size);
                    TextView tv_item_price = (TextView) view1.findViewById(R.id.tv_item_price);

                    if (inputfieldList.get(i).getPlaceholder() != null) {
                        tv_item_size.setText(inputfieldList.get(i).getPlaceholder());


                    }
                    if (inputfieldList.get(i).getInput_value() != null) {
                        tv_item_price.setText(inputfieldList.get(i).getInput_value());


                    }

                    // Ids run 0, 1, 2 in the order added. Both containers of one row number from
                    // 0, so the same id can appear twice in a row.
                    view1.setId(i);
                    ((LinearLayout) view).addView(view1);

                }

            }
        }

    }

    /**
     * count is the number of rows to add and must not exceed sizelist.size(). view must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    void setlayout(View view, int count, List<PaperPropertyOrder> sizelist) {
        // Unlike setlayoutInputField, this loop does not check inflater for null. It relies on the
        // constructor having set it.
        for (int i = 0; i < count; i++) {

            View view1 = inflater.inflate(R.layout.item_size_popup, null);
            TextView tv_item_size = (TextView) view1.findViewById(R.id.tv_item_size);
            TextView tv_item_price = (TextView) view1.findViewById(R.id.tv_item_price);

            if (sizelist.get(i).getPropertyName() != null) {
                tv_item_size.setText(sizelist.get(i).getPropertyName());

            }
            // The value column shows the property detail's name. It stays as inflated when the
            // details or the name are null.
            if (sizelist.get(i).getPropertyDetails() != null) {
                if (sizelist.get(i).getPropertyDetails().getName() != null) {
                    tv_item_price.setText(sizelist.get(i).getPropertyDetails().getName());

                }

            }

            view1.setId(i);
            ((LinearLayout) view).addView(view1);
        }

    }

    @Override
    public int getItemCount() {
        return size;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvProductQuantity, tvProductName, tvProductPrice, tvTotal;
        RecyclerView bodyRecyclerView;
        TextView paperHeader;
        LinearLayout llItemsDetails, llItemsInputFields;

        public HeaderViewHolder(@NonNull View view) {
            super(view);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
            tvProductName = view.findViewById(R.id.tv_product_name);
            paperHeader = view.findViewById(R.id.paperHeader);
            bodyRecyclerView = view.findViewById(R.id.bodyRecyclerView);
            tvTotal = view.findViewById(R.id.tv_total);
            llItemsDetails = view.findViewById(R.id.ll_items_details);
            llItemsInputFields = view.findViewById(R.id.ll_items_input_fields);
            tvProductQuantity = view.findViewById(R.id.tv_product_quantity);
            // The whole row view is the click target. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the adapter is being updated.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The order details screen sets no listener, so a tap there does nothing.
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), v);
            }


        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
