/*
 * Sends one place-order request to the server when its view is first built and shows whether the
 * order was placed. onCreateView reads the total, address id, discount and coupon id from the
 * arguments. It then does one of three things: sends the request through callPlaceOrderApi, shows
 * a dialog when there is no connection, or, if a request already went out, restores the
 * confirmation text from orderSent and orderPlaced. The request runs on an RxJava IO thread, and
 * its callbacks run on the main thread, where they toggle the progress bar and the confirmation
 * text. The bottom bar returns to MainActivity.
 */
package com.seldetor.soorty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import retrofit2.HttpException;

public class OrderPlaceFragment extends Fragment implements CustomDialog.AlertDialogCallback {

    /**
     * Keys for the two factory arguments; onCreateView reads different keys ("total_value",
     * "address_id", "discount_price", "coupon_code") from the same arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private LinearLayout llBottom;

    private String mParam1;
    private String mParam2;
    private double totalAmount;
    private double discountPrice = 0.0;
    private String addressId;
    private CustomDialog customDialog;
    private String couponUsageId;
    private ProgressBar progressBar;
    ApiClient apiClient;
    ApiInterface apiInterface;
    MyAppPref myAppPref;
    TextView tv_order_place;
    /**
     * Whether the order request went out, and whether the server placed the order. The fragment
     * is retained, so a recreated view neither sends the order again nor loses its outcome.
     */
    private boolean orderSent, orderPlaced;

    public OrderPlaceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderPlaceFragment.
     */
    public static OrderPlaceFragment newInstance(String param1, String param2) {
        // Only the two string parameters are stored here, so a caller that wants an order placed
        // must also put the order keys into the arguments, because onCreateView reads them from
        // there without a null check on the bundle.
        OrderPlaceFragment fragment = new OrderPlaceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        customDialog = new CustomDialog();
        // Retaining the instance keeps orderSent and orderPlaced across configuration changes,
        // which is what lets onCreateView skip sending the order again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_place, container, false);
        Bundle bundle = getArguments();
        // A missing "total_value" reads as 0.0, which callPlaceOrderApi then rejects because it
        // requires a total above zero.
        totalAmount = bundle.getDouble("total_value");
        addressId = bundle.getString("address_id");
        discountPrice = bundle.getDouble("discount_price", 0.0);
        couponUsageId = bundle.getString("coupon_code");
        initView(view);


        // A request already sent takes priority over the network check, so a rebuilt view only
        // shows or hides the confirmation text and never posts the order twice.
        if (orderSent) {
            tv_order_place.setVisibility(orderPlaced ? View.VISIBLE : View.GONE);
        } else if (CheckNetwork.isInternetAvailable(getContext())) {
            // The same three values and the coupon id read just above are passed straight to the
            // request; they are also kept in fields so they survive with the retained instance.
            callPlaceOrderApi(couponUsageId, totalAmount, addressId, discountPrice);
        } else {
            customDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
        }


        return view;
    }

    private void callPlaceOrderApi(String couponUsageId, double totalAmount, String addressId, double discountPrice) {
        // The progress bar is shown before validation, so the else branch at the end has to hide
        // it again.
        showProgress();
        // All four must hold before anything is sent: an access token, a user id, a total strictly
        // above zero and an address id. For example, a total of 0.0 from missing arguments goes to
        // the error toast and no request is made.
        if (myAppPref.getAccessToken() != null && myAppPref.getUserId() != null && totalAmount > 0 && addressId != null) {
            Observable<APIResponse> orderResponseObservable = apiInterface.orderPlace(myAppPref.getAccessToken(),
                    myAppPref.getUserId(), "44", totalAmount, couponUsageId, addressId, discountPrice, "1");
            orderResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<APIResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Set at subscription, before any response arrives, so a view
                            // recreated while the call is in flight does not send it again.
                            orderSent = true;
                            showProgress();
                        }

                        @Override
                        public void onNext(APIResponse response) {
                            // Only the exact status string "true" counts as placed; any other
                            // status keeps the confirmation hidden and shows the server's message.
                            orderPlaced = response.getStatus().equals("true");
                            if (orderPlaced)
                                tv_order_place.setVisibility(View.VISIBLE);
                            else
                                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP errors are logged with their status code and then reach the
                            // generic toast, since only a ConnectException gets the network
                            // message.
                            if (e instanceof HttpException) {
                                Log.e("error m ", "exception " + ((HttpException) e).code());
                            }
                            if (e instanceof ConnectException) {
                                showNetworkError();

                            } else {
                                Toast.makeText(getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                            }
                            // RxJava does not call onComplete after onError, so the progress bar
                            // is hidden here as well.
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            hideProgress();
                        }
                    });
        } else {
            hideProgress();
            Toast.makeText(getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
        }

    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }


    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showNetworkError() {
        Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismissing the no-internet dialog does nothing, so no retry is made from this screen.
     */
    @Override
    public void alertDialogCallback() {
    }

    @Override
    public void alertCancelDialog() {
    }

    private void initView(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        // Run on every view creation, so the preference store and the API interface exist before
        // onCreateView decides whether to call the API.
        myAppPref = new MyAppPref(getContext());
        apiInterface = apiClient.getClient().create(ApiInterface.class);
        llBottom = view.findViewById(R.id.ll_bottom);
        tv_order_place = view.findViewById(R.id.tv_order_place);
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }


}
