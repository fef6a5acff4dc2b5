/*
 * Loads the signed-in user's orders from the order-list endpoint each time the view is created and
 * shows them as cards in a RecyclerView. A progress dialog covers the request, and a "no orders"
 * text appears when the list comes back empty. onCreateView calls initView, which wires the views,
 * builds the API proxy and preferences, then calls callOrderListApi. That method runs the request
 * on an IO thread and delivers results on the main thread, keeping the Disposable so onDestroyView
 * can end it. A successful response becomes a new inner MyOrderAdapter, and tapping a card opens
 * OrderDetailsFragment with that card's OrderDatum.
 */
package com.seldetor.soorty.myorders.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.Interfaces.ItemClickListener;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.OrderDatum;
import com.seldetor.soorty.models.OrderListModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;

public class MyOrdersFragment extends Fragment {
    RecyclerView orderrecyclerview;
    MyOrderAdapter myOrderAdapter;
    LinearLayoutManager layoutManager;
    Context mycontext;
    /**
     * Public and static, so it is shared by every instance; initView replaces it with a new empty
     * list each time a view is built.
     */
    public static ArrayList<Integer> orderarraylist;
    LinearLayout llbback;
    private CustomProgressDialog customProgressDialog;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    MyAppPref myAppPref;
    /**
     * Item count taken from the last accepted response and handed to the adapter, which uses it as
     * its row count.
     */
    private int size;
    TextView noOederText;
    ImageView iv_back;
    /**
     * Set in onSubscribe and disposed in onDestroyView; stays null until the first subscription.
     */
    private Disposable orderListDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_my_orders, container, false);
        initView(view);
        return view;
    }

    /**
     * The order request ends with the view, so no callback touches a detached fragment. The next
     * onCreateView fetches again.
     */
    @Override
    public void onDestroyView() {
        if (orderListDisposable != null) {
            orderListDisposable.dispose();
        }
        // The dialog is closed here too, because disposing the request means none of the observer
        // callbacks that would close it will run.
        customProgressDialog.cancel();
        super.onDestroyView();
    }
    private void initView(View view) {
        // Being cancelable lets the user close the dialog with back, but nothing here disposes the
        // request when that happens, so the result still arrives and binds.
        customProgressDialog = new CustomProgressDialog(this.getContext(), R.drawable.progress_s);
        customProgressDialog.setCancelable(true);
        // Retrofit's create builds a proxy for ApiInterface on the client returned by
        // ApiClient.getClient().
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        myAppPref = new MyAppPref(getContext());
        mycontext=getContext();
        orderrecyclerview = view.findViewById(R.id.rv_my_orders);
        orderarraylist = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mycontext);
        orderrecyclerview.setLayoutManager(layoutManager);

        llbback = view.findViewById(R.id.llbback);
        noOederText = view.findViewById(R.id.no_order_text);

        llbback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the whole hosting activity rather than popping a fragment from the
                // back stack.
                getActivity().finish();

            }
        });
        // Because initView runs from onCreateView, the list is fetched again every time this
        // fragment's view is rebuilt, for example when returning from the details screen.
        callOrderListApi();
    }

    private void callOrderListApi() {
        customProgressDialog.show();
        // The call sends the authorization constant together with the stored access token and user
        // id. subscribeOn moves the network work to the IO scheduler, and observeOn brings the
        // callbacks back to the main thread so they can touch views.
        apiInterface.getOrderList(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(),myAppPref.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        orderListDisposable = d;
                    }

                    @Override
                    public void onNext(OrderListModel response) {
                        // The dialog is closed before any branch runs, so it also closes when the
                        // status is not "true".
                        customProgressDialog.cancel();
                        // Only a status string equal to "true" updates the screen. Any other value
                        // leaves the list and the empty-state text as they were.
                        if (response.getStatus().equals("true")){
                            if(response!=null){
                                if(response.getData().size()>=0){
                                    size=response.getData().size();
                                    // For example, zero entries show the no-order text and give
                                    // the adapter a count of 0. Three entries hide the text and
                                    // produce three rows.
                                    if(size==0){
                                        noOederText.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        noOederText.setVisibility(View.GONE);
                                    }
                                }
                                else {
                                    size=0;
                                }
                                // A fresh adapter replaces any previous one, so the rows always
                                // come from this response alone.
                                myOrderAdapter=new MyOrderAdapter(mycontext,response,size);
                                orderrecyclerview.setAdapter(myOrderAdapter);
                            }
                            else {
                                noOederText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP error codes are only logged, and a ConnectException shows a toast.
                        // Other throwables show nothing to the user apart from the dialog closing.
                        if (e instanceof HttpException) {
                            Log.e("error m ", "exception " + ((HttpException) e).code());
                            // We had non-200 http error
                        } else if (e instanceof ConnectException) {
                            showNetworkError();
                        }
                        customProgressDialog.cancel();
                    }

                    @Override
                    public void onComplete() {
                        // onNext has usually closed the dialog already; cancelling here as well
                        // covers the case where the stream completes without an item.
                        customProgressDialog.cancel();
                    }
                });
    }

    public void showNetworkError() {
        Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();

    }
    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into "dd-MMM-yyyy h:mm a". For example, an hour field of 14
     * comes out as 2 with PM. Both formatters use the device's default locale, so month names and
     * the AM/PM marker follow it. Unparseable input is printed as a stack trace and gives null.
     * Callers in this file check for null before calling.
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

    /**
     * Builds one card per order from the response it is given. orderDatumList is assigned only
     * when size is above 0, so with a size of 0 getItemCount returns 0 and no bind or click ever
     * reads the unset list.
     */
    public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
        Context mcontext;
        OrderListModel orderListModel;

        int size;
        private List<OrderDatum> orderDatumList;
        public MyOrderAdapter(Context mcontext, OrderListModel orderListModel,int size) {
            this.mcontext=mcontext;
            this.orderListModel=orderListModel;
            this.size=size;
            if(size>0){
                this.orderDatumList=orderListModel.getData();
            }

        }
        /**
         * Each holder registers itself as its card's click listener in the constructor, so a tap
         * on any part of the card reaches onClick.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public Button category_button;
            public TextView category_name;
            private ItemClickListener clickListener;
            public ImageView ivOrderMyOrders;
            private TextView tvItemNameMyOrders,tvOdrerIdMyOrders,tvOrderDate,tvDateDelivery,tvStatus;


            public ViewHolder(View itemView) {
                super(itemView);
                tvOdrerIdMyOrders = itemView.findViewById(R.id.tv_odrer_id_my_orders);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvOrderDate = itemView.findViewById(R.id.tv_order_date);
                tvItemNameMyOrders = itemView.findViewById(R.id.tv_item_name_my_orders);
                tvDateDelivery = itemView.findViewById(R.id.tv_date_delivery);
                ivOrderMyOrders = itemView.findViewById(R.id.iv_order_my_orders);
                itemView.setOnClickListener(this);

            }
            public void setClickListener(ItemClickListener clickListener) {
                this.clickListener = clickListener;
            }
            @Override
            public void onClick(View view)

            {
                // The tapped order is passed under "order_item", the key OrderDetailsFragment
                // reads, which requires OrderDatum to be Serializable. Using replace with
                // addToBackStack lets back return to this list, which rebuilds its view and
                // fetches again.
                Fragment fragment = new OrderDetailsFragment();
                // getAdapterPosition gives the holder's current position in the adapter, which
                // indexes the same list used when binding.
                OrderDatum orderDatum=orderDatumList.get(getAdapterPosition());
                Bundle bundle =new Bundle();
                bundle.putSerializable("order_item", orderDatum);
                fragment.setArguments(bundle);
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container,fragment)
                        .addToBackStack(null)
                        .commit();

            }

            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        }

        @NonNull
        @Override
        public MyOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_card_view,parent,false);
            return new MyOrderAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyOrderAdapter.ViewHolder holder, int position) {
            // Inside each check, a field whose value is null is skipped rather than cleared. A
            // recycled holder therefore keeps the text or image from the row it last showed.
            if(orderDatumList.size()>0){
                if(orderDatumList.get(position)!=null){
                    if(orderDatumList.get(position).getOrderId()!=null){
                        holder.tvOdrerIdMyOrders.setText("Order No : "+orderDatumList.get(position).getOrderId());
                    }
                    if (orderDatumList.get(position).getPrdctName()!=null){
                        holder.tvItemNameMyOrders.setText(orderDatumList.get(position).getPrdctName());
                    }
                    if (orderDatumList.get(position).getOrderDate()!=null){
                        // The order date is reformatted by the outer fragment's
                        // parseDateToddMMyyyy, so the card shows the day-month-year form.
                        holder.tvOrderDate.setText(parseDateToddMMyyyy(orderDatumList.get(position).getOrderDate()));
                    }
                    if (orderDatumList.get(position).getProductImage()!=null){
                        // The image URL is read through orderListModel.getData() at the same
                        // position. Glide.with(mcontext) ties the load to the context handed to
                        // the adapter.
                        Glide.with(mcontext).load(orderListModel.getData().get(position).getProductImage()).into(holder.ivOrderMyOrders);
                    }
                    if (orderDatumList.get(position).getStatus()!=null){
                        // Each known status gets its own colour through the outer fragment's
                        // getContext(). An unlisted status keeps whatever colour the holder
                        // already had.
                        switch (orderDatumList.get(position).getStatus()) {
                            case "Order Placed":
                                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.order_placed_color));
                                break;
                            case "Order Assigned":
                                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.order_assigned_color));
                                break;
                            case "Item Ready":
                                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.order_item_ready_color));
                                break;
                            case "Dispatch Initiated":
                                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.order_dispatch_initisted_color));
                                break;
                            case "Order Delivered":
                                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.order_delivered_color));
                                break;
                            case "Order Rejected":
                                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.order_rejected_color));
                                break;
                        }
                    }
                    // The status text is set outside the null check, so it is written even when
                    // the status is null.
                    holder.tvStatus.setText(orderDatumList.get(position).getStatus());
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count is the size passed to the constructor, not a fresh read of the list.
            return size;
        }
    }


}
