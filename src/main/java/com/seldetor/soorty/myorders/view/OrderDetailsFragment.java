/*
 * Shows one order passed in as the Serializable "order_item" argument. Its products fill a
 * RecyclerView through OrderDetailsAdapter. The order number, date, amounts, shipping name,
 * address and contacts fill text views, and a five-step status timeline is built by inflating one
 * row per step into llLayout. Timeline step j uses history entry j when there is one: a known
 * status gets its colour, time and green icon, while any other status is shown as "Order Rejected"
 * with the reason taken from the last history entry. Steps past the end of the history show only
 * their name. A subtotal is derived from the grand total, discount and shipping charge, and the
 * back control pops the fragment back stack.
 */
package com.seldetor.soorty.myorders.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.adapters.OrderDetailsAdapter;
import com.seldetor.soorty.models.OrderDatum;
import com.seldetor.soorty.models.Orderhistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailsFragment extends Fragment {
    private RecyclerView recyclerView;
    private RelativeLayout rlBack,rlRejected;
    private OrderDetailsAdapter adapter;
    private OrderDatum orderDatum;
    private View view1,view2,view3,view4;
    private ImageView ivGreyCircleIcon1,ivGreyCircleIcon2,ivGreyCircleIcon3,ivGreyCircleIcon4,ivGreyCircleIcon5;
    private LinearLayout llLayout;
    private TextView tvOrderNo,tvDate, tvTotalCart, tvDiscount, tvSubTotal, tvSubShippingCharge,tvProductPrice,
            tvOrderDate, tvDeliverDate, tvAssignedDate, tvItemreadyDate, tvDispatchDate, tvName, tvShippingAdd, tvContact,
            tvassigned,tvdispatch,tvitemready,tvdelivered,tvorder,tvRejected,tvRejectedDate;

    private String userName;
    private String shippingAddress;
    private String primaryContact;
    private String secondaryContact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        initView(view);
        return view;
    }
    private void initView(View view) {
        // Needs arguments carrying "order_item", as set by the row click in MyOrdersFragment. A
        // missing Bundle would fail here before any view is filled.
        orderDatum  = (OrderDatum) getArguments().getSerializable("order_item");
        recyclerView = view.findViewById(R.id.recycler_view);
        ivGreyCircleIcon1 = view.findViewById(R.id.iv_grey_circle_icon1);
        ivGreyCircleIcon2 = view.findViewById(R.id.iv_grey_circle_icon2);
        ivGreyCircleIcon3 = view.findViewById(R.id.iv_grey_circle_icon3);
        ivGreyCircleIcon4 = view.findViewById(R.id.iv_grey_circle_icon4);
        ivGreyCircleIcon5 = view.findViewById(R.id.iv_grey_circle_icon5);
        llLayout = view.findViewById(R.id.ll_layout);
        tvDeliverDate = view.findViewById(R.id.tv_deliver_date);
        tvAssignedDate = view.findViewById(R.id.tv_assigned_date);
        tvItemreadyDate = view.findViewById(R.id.tv_itemready_date);
        tvDispatchDate = view.findViewById(R.id.tv_dispatch_date);
        tvOrderDate = view.findViewById(R.id.tv_order_date);
        rlRejected = view.findViewById(R.id.rl_rejected);
        tvName = view.findViewById(R.id.tv_name);
        rlBack = view.findViewById(R.id.rl_back);
        tvShippingAdd = view.findViewById(R.id.tv_shipping_address);
        tvContact = view.findViewById(R.id.tv_phone_no);
        tvSubTotal = view.findViewById(R.id.tv_sub_total);
        tvSubShippingCharge = view.findViewById(R.id.tv_shipping_price);
        tvDiscount = view.findViewById(R.id.tv_discount);
        tvTotalCart = view.findViewById(R.id.tv_total_cart);
        tvOrderNo = view.findViewById(R.id.tv_order_no);
        tvassigned = view.findViewById(R.id.assigned);
        tvdispatch = view.findViewById(R.id.dispatch);
        tvitemready = view.findViewById(R.id.itemready);
        tvdelivered = view.findViewById(R.id.delivered);
        tvRejected=view.findViewById(R.id.tv_rejected);
        tvRejectedDate=view.findViewById(R.id.tv_rejected_date);
        tvorder=view.findViewById(R.id.order);
        tvDate = view.findViewById(R.id.tv_date);
        view1=view.findViewById(R.id.view_v1);
        view2=view.findViewById(R.id.view_v2);
        view3=view.findViewById(R.id.view_v3);
        view4=view.findViewById(R.id.view_v4);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Every field below is filled only for a non-null order, but the back control is wired
        // either way.
        if(orderDatum!=null){
            // The product list gets an adapter only when the order has at least one product.
            // Otherwise the RecyclerView stays empty.
            if(orderDatum.getOrders().size()>0){
                adapter = new OrderDetailsAdapter(getContext(), orderDatum,orderDatum.getOrders().size());
                recyclerView.setAdapter(adapter);
            }
            if (orderDatum.getOrderId() != null) {
                tvOrderNo.setText("Order No # " + orderDatum.getOrderId());
            }
            if (orderDatum.getOrderDate()!=null){
                tvDate.setText(parseDateToddMMyyyy(orderDatum.getOrderDate()));
            }
            // Each amount starts at 0.0 and is replaced only when its value is non-null. The
            // subtotal can therefore always be computed, while the text of a missing amount keeps
            // its layout default.
            double grandTotal=0.0;
            if (orderDatum.getGrandTotal() != null) {
                 grandTotal = orderDatum.getGrandTotal();
                tvTotalCart.setText(getString(R.string.currency_name) + " " + grandTotal);
            }
            double discountPrice=0.0;
            if (orderDatum.getDiscountPrice() != null) {
                     discountPrice = orderDatum.getDiscountPrice();
                // The discount is shown with a leading minus sign before the currency name.
                tvDiscount.setText("- " + getString(R.string.currency_name) + " " + discountPrice);
            }
            double shippingCharge=0.0;
            if (orderDatum.getShippingCharge() != null) {
                  shippingCharge = orderDatum.getShippingCharge();
                tvSubShippingCharge.setText(getString(R.string.currency_name) + " " + shippingCharge);
            }
            if(orderDatum.getShippingAddress()!=null){
                // getAddressString turns null parts into empty strings, so the concatenations
                // below never contain the word "null".
                userName=getAddressString(orderDatum.getShippingAddress().getName());
                primaryContact=getAddressString(orderDatum.getShippingAddress().getPrimaryContact());
                secondaryContact=getAddressString(orderDatum.getShippingAddress().getSecondaryContact());

                // The six address parts are joined directly with no separator added. Parts "A" and
                // "B" become "AB", so any spacing has to come from the stored values.
                shippingAddress=getAddressString(orderDatum.getShippingAddress().getAddress1())+getAddressString(orderDatum.getShippingAddress().getAddress2())+getAddressString(orderDatum.getShippingAddress().getCity()) +getAddressString(orderDatum.getShippingAddress().getState())+getAddressString(orderDatum.getShippingAddress().getLandmark())+getAddressString(orderDatum.getShippingAddress().getCountry());
                tvName.setText(userName);
                tvShippingAdd.setText(shippingAddress);
                // The primary and secondary contacts are joined the same way, without a separator.
                tvContact.setText(primaryContact+secondaryContact);
            }

            LayoutInflater layoutInflater = getLayoutInflater();
            // Fixed step order for the timeline. Step j is matched against history entry j by
            // position, not by status name.
            List<String> itemArrayList=  new ArrayList<String>() ;
            itemArrayList.add("Order Placed");
            itemArrayList.add("Order Assigned");
            itemArrayList.add("Item Ready");
            itemArrayList.add("Dispatch Initiated");
            itemArrayList.add("Order Delivered");

            // Index of the last history entry, whose reason is shown for a rejected step. With an
            // empty history this is -1, but the branch that reads it runs only when the history
            // has more than j entries, so -1 is never used.
            int listIndex = orderDatum.getOrderhistoryList().size()-1;

            for (int j=0; j<itemArrayList.size(); j++){
                View itemView = layoutInflater.inflate(R.layout.order_status_layout, null);
                TextView tvOrderName = itemView.findViewById(R.id.tv_order_name);
                TextView tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
                ImageView ivCircle = itemView.findViewById(R.id.iv_circle);
                View mview=itemView.findViewById(R.id.view);
                // The last step hides its connector line whether or not it has been reached.
                if(itemArrayList.get(j).equalsIgnoreCase("Order Delivered")){
                    mview.setVisibility(View.GONE);
                }
                // For example, a history of "Order Placed" then "Order Assigned" fills steps 0 and
                // 1 with colour, time, green icon and a green connector. Steps 2 to 4 show just
                // "Item Ready", "Dispatch Initiated" and "Order Delivered". If entry 1 held any
                // other status, step 1 would read "Order Rejected" with its time and the last
                // entry's reason on a second line.
                if(orderDatum.getOrderhistoryList().size()>j){
                    switch (orderDatum.getOrderhistoryList().get(j).getStatus()) {
                        case "Order Placed":
                            tvOrderName.setTextColor(getResources().getColor(R.color.order_placed_color));
                            tvOrderName.setText(orderDatum.getOrderhistoryList().get(j).getStatus());
                            tvOrderStatus.setText(parseDateToddMMyyyy(orderDatum.getOrderhistoryList().get(j).getStatusTime()));
                            Glide.with(getContext()).load(R.drawable.green_icon).into(ivCircle);
                            mview.setBackgroundColor(getResources().getColor(R.color.green));
                            break;
                        case "Order Assigned":
                            tvOrderName.setTextColor(getResources().getColor(R.color.order_assigned_color));
                            tvOrderName.setText(orderDatum.getOrderhistoryList().get(j).getStatus());
                            tvOrderStatus.setText(parseDateToddMMyyyy(orderDatum.getOrderhistoryList().get(j).getStatusTime()));
                            Glide.with(getContext()).load(R.drawable.green_icon).into(ivCircle);
                            mview.setBackgroundColor(getResources().getColor(R.color.green));
                            break;
                        case "Item Ready":
                            tvOrderName.setTextColor(getResources().getColor(R.color.order_item_ready_color));
                            tvOrderName.setText(orderDatum.getOrderhistoryList().get(j).getStatus());
                            tvOrderStatus.setText(parseDateToddMMyyyy(orderDatum.getOrderhistoryList().get(j).getStatusTime()));
                            Glide.with(getContext()).load(R.drawable.green_icon).into(ivCircle);
                            mview.setBackgroundColor(getResources().getColor(R.color.green));
                            break;
                        case "Dispatch Initiated":
                            tvOrderName.setTextColor(getResources().getColor(R.color.order_dispatch_initisted_color));
                            tvOrderName.setText(orderDatum.getOrderhistoryList().get(j).getStatus());
                            tvOrderStatus.setText(parseDateToddMMyyyy(orderDatum.getOrderhistoryList().get(j).getStatusTime()));
                            Glide.with(getContext()).load(R.drawable.green_icon).into(ivCircle);
                            mview.setBackgroundColor(getResources().getColor(R.color.green));
                            break;
                        case "Order Delivered":
                            tvOrderName.setTextColor(getResources().getColor(R.color.order_delivered_color));
                            tvOrderName.setText(orderDatum.getOrderhistoryList().get(j).getStatus());
                            tvOrderStatus.setText(parseDateToddMMyyyy(orderDatum.getOrderhistoryList().get(j).getStatusTime()));
                            Glide.with(getContext()).load(R.drawable.green_icon).into(ivCircle);
                            // The delivered step hides its connector instead of colouring it,
                            // since no step follows it.
                            mview.setVisibility(View.GONE);
                            break;
                        default:
                            tvOrderName.setText("Order Rejected");
                            tvOrderName.setTextColor(getResources().getColor(R.color.order_rejected_color));
                             tvOrderStatus.setText(parseDateToddMMyyyy(orderDatum.getOrderhistoryList().get(j).getStatusTime()) + " \n"
                                    + orderDatum.getOrderhistoryList().get(listIndex).getReason());
                             break;
                    }
                }
                else {
                    // Steps not yet reached keep the layout's default colour and icon and show
                    // only the step name.
                    tvOrderName.setText(itemArrayList.get(j));
                }
                // Rows are added in loop order, so the timeline reads top to bottom in the order
                // of itemArrayList.
                llLayout.addView(itemView);
            }
            // With a grand total of 100, discount 10 and shipping 5, the subtotal is 100 + 10 - 5
            // = 105. Any missing amount counts as 0.
            double subTotalValue=getsubTotal(grandTotal,discountPrice,shippingCharge);
            tvSubTotal.setText(getString(R.string.currency_name) + " " + subTotalValue);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Popping immediately undoes the replace transaction added when a row was tapped,
               // bringing back the order list.
               getFragmentManager().popBackStackImmediate();
            }
        });
    }

    /**
     * Same conversion as in MyOrdersFragment: "yyyy-MM-dd HH:mm:ss" becomes "dd-MMM-yyyy h:mm a"
     * in the default locale, or null when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
    private double getsubTotal(double grandTotal, double discount, double shippingprice) {
        // Adds the discount back and takes off shipping.
        double subTotal = grandTotal + discount - shippingprice;
        return (subTotal);
    }
    /**
     * Maps null to an empty string and returns any other value unchanged, so the address and
     * contact parts can be concatenated safely.
     */
    String getAddressString(String userDetails){
        if (userDetails == null) {
            userDetails = "";
        }
        return userDetails;
    }

}
