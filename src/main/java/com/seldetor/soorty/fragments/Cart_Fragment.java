/*
 * Shows the signed-in user's cart fetched from the server and keeps its totals in step with
 * quantity changes, removals and a coupon picked in CouponActivity. initView wires the views and
 * calls callNetworkApi. The adapter's remove and quantity callbacks call the remove or update
 * endpoints, and each success reloads the whole cart through callNetworkApi, which rebuilds the
 * list, recomputes the total and drops any applied coupon. The fields viewCartData, vat, total,
 * discountPrice and couponUsesId carry state between these steps, and the checkout row passes
 * total, discount and coupon usage id on to Delivery_Add_Fragment.
 */
package com.seldetor.soorty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.CouponActivity;
import com.seldetor.soorty.adapters.CartAdapter;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.models.ApplyCouponModel;
import com.seldetor.soorty.models.ResponseModel;
import com.seldetor.soorty.models.ViewCartData;
import com.seldetor.soorty.models.ViewCartModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import retrofit2.HttpException;

/**
 * The Cart_Fragment for show all cart product with their detail
 * Here user can update, remove cart items, also user can add coupon
 * and calculate with coupon price here and also set total price
 */
public class Cart_Fragment extends Fragment implements View.OnClickListener, CartAdapter.OnItemClickListener, CustomDialog.AlertDialogCallback, CartAdapter.OnItemClickListenerQuantity {
    private View view;
    private RecyclerView recyclerView;
    private CartAdapter adapter;
    private TextView tvAddCoupon, tvTotal, tvTotalCart, tvShippingPrice, tvDiscount, tvSubTotal, tvVat;
    private RelativeLayout rlUpdateProfile;
    private LinearLayout rlAddCoupon, llBottom, llProductDeails;
    private RelativeLayout rlBackBtn, rlCartEmpty;
    private ImageView ivCancelCoupon, ivAddCoupon;
    /**
     * Grand total last put on screen, including shipping, VAT and any discount; checkout hands
     * this value on.
     */
    private double total = 0.0;
    /**
     * An empty couponUsesId means no coupon is applied; callNetworkApi tests it and the checkout
     * bundle passes it as it is.
     */
    private String couponUsesId = "", couponName = "";
    /**
     * Zero means no discount; while it is non-zero the add-coupon row does not open the coupon
     * picker again.
     */
    private Double discountPrice = 0.0;
    /**
     * Request code for CouponActivity, matched in onActivityResult.
     */
    private static final int RETURN_ID = 101;
    private CustomDialog customDialog;
    private CustomProgress customProgress;
    private MyAppPref myAppPref;
    /**
     * Cart from the latest successful load; null until the first one arrives.
     */
    private ViewCartData viewCartData;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private String couponCode;
    private ProgressBar progressBar;
    /**
     * Index of the item last tapped for removal, recorded in onItemClick.
     */
    private int position = 0;
    /**
     * VAT percentage from the last load that carried one. A load without VAT keeps the old value,
     * and both total calculations read this field.
     */
    private Double vat = 0.0;
    /**
     * The cart requests in flight; cleared when the view goes, so no answer reaches a detached
     * fragment. A new view loads the cart again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in the view field as well as returned.
        view = inflater.inflate(R.layout.cart_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Calling clear rather than dispose keeps the composite usable, so the subscriptions of a
        // recreated view can still be added to it.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * initialization of all object and layout related ids
     *
     * @param view
     */
    void initView(View view) {
        Intent intent = getActivity().getIntent();
        myAppPref = new MyAppPref(getContext());
        // A new Retrofit service is built for each view; all three endpoints below go through it.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        customDialog = new CustomDialog();
        rlAddCoupon = (LinearLayout) view.findViewById(R.id.rl_add_coupon);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        rlBackBtn = (RelativeLayout) view.findViewById(R.id.rl_back_btn);
        tvAddCoupon = (TextView) view.findViewById(R.id.tv_add_coupon);
        llProductDeails = (LinearLayout) view.findViewById(R.id.ll_product_deails);
        ivCancelCoupon = (ImageView) view.findViewById(R.id.iv_cancel_coupon);
        ivAddCoupon = (ImageView) view.findViewById(R.id.iv_add_coupon);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTotal = (TextView) view.findViewById(R.id.tv_total);
        rlCartEmpty = (RelativeLayout) view.findViewById(R.id.rl_cart_empty);
        tvTotalCart = (TextView) view.findViewById(R.id.tv_total_cart);
        tvVat = (TextView) view.findViewById(R.id.tv_vat);
        tvSubTotal = (TextView) view.findViewById(R.id.tv_sub_total);
        tvShippingPrice = (TextView) view.findViewById(R.id.tv_shipping_price);
        tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
        rlUpdateProfile = (RelativeLayout) view.findViewById(R.id.rl_update_profile);
        rlUpdateProfile.setOnClickListener(this);
        rlAddCoupon.setOnClickListener(this);
        ivCancelCoupon.setOnClickListener(this);
        rlBackBtn.setOnClickListener(this);

        // The totals bar, the coupon cancel icon and the price details stay hidden until a load
        // returns at least one item.
        llBottom.setVisibility(View.GONE);
        ivCancelCoupon.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        llProductDeails.setVisibility(View.GONE);
        // Starts the first load, which shows the progress bar and fills the list and totals when
        // it answers.
        callNetworkApi();
    }

    /**
     * Here call update cart api by pass item id, item quantity and item price
     *
     * @param itemQuantity
     * @param itemId
     * @param itemPrice
     */
    public void callUpdateCartApi(int itemQuantity, int itemId, double itemPrice) {
        // The request is only sent when both the token and the user id are stored; otherwise
        // nothing happens. The caller, onItemClickQuantity, checks connectivity.
        if (myAppPref.getAccessToken() != null && myAppPref.getUserId() != null) {
            apiInterface.updateCart(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId(), itemId, itemQuantity, itemPrice)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ResponseModel response) {
                            // The response body is not read; the cart is reloaded from the server
                            // so the list and totals come from one source.
                            callNetworkApi();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP failures are only logged with their status code, a refused
                            // connection raises a toast, and any other error is silent; all three
                            // hide the progress bar.
                            if (e instanceof HttpException) {
                                HttpException response = (HttpException) e;
                                // return code
                                Log.e("error m ", "exception " + response.code());
                            } else if (e instanceof ConnectException) {
                                showNetworkError();
                            }
                            hideProgress();
                        }

                        // Nothing is done here, since the reload started in onNext hides the
                        // progress bar when it completes.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * Here call Cart view api by pass user id and get all cart information
     */
    private void callNetworkApi() {
        // Offline, no request is made and an internet dialog appears instead; the progress bar is
        // left as it was.
        if (CheckNetwork.isInternetAvailable(getContext())) {
            // A caller such as callRemoveCartItemApi or onItemClickQuantity may already show the
            // bar, so it is only turned on when hidden.
            if (!progressBar.isShown()) {
                showProgress();
            }
            if (myAppPref.getAccessToken() != null && myAppPref.getUserId() != null) {
                apiInterface.getCartValue(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ViewCartModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(ViewCartModel response) {
                                // A response with no data leaves the screen as it was.
                                if (response.getData() != null) {
                                    viewCartData = response.getData();
                                    // A non-empty cart shows the list and totals; an empty one
                                    // switches to the empty-cart panel in the else branch.
                                    if (viewCartData.getCart().size() > 0) {
                                        rlCartEmpty.setVisibility(View.GONE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        llProductDeails.setVisibility(View.VISIBLE);
                                        // A fresh adapter is built on every load, so both
                                        // listeners have to be set again each time.
                                        adapter = new CartAdapter(getContext(), viewCartData, viewCartData.getCart().size());
                                        recyclerView.setAdapter(adapter);
                                        adapter.setOnItemClickListener(Cart_Fragment.this);
                                        adapter.setOnItemClickListenerQuantity(Cart_Fragment.this);
                                        if (viewCartData.getShippingCharge() != null) {
                                            // Shipping is shown as the bare number, without the
                                            // currency prefix used for the other amounts.
                                            tvShippingPrice.setText(viewCartData.getShippingCharge() + "");
                                        }
                                        if (viewCartData.getTotalPrice() != null) {
                                            tvSubTotal.setText(getContext().getString(R.string.currency_name) + " " + viewCartData.getTotalPrice());
                                        }
                                        if (viewCartData.getVat() != null) {
                                            // This must be stored before getTotalPrice runs
                                            // further down, because that method reads the field
                                            // rather than taking VAT as a parameter.
                                            vat = viewCartData.getVat();
                                            // The VAT label is only rewritten for a positive rate.
                                            if (vat > 0) {
                                                String tv = "(" + String.valueOf(vat) + getString(R.string.vat_tax_text);
                                                tvVat.setText(tv);
                                            }
                                        }
                                        if (viewCartData.getTotalPrice() != null) {
                                            // Example: subtotal 100, shipping 20, VAT 5 gives 120
                                            // + 6 = 126. A missing shipping charge counts as 0.
                                            total = getTotalPrice(viewCartData.getTotalPrice(), viewCartData.getShippingCharge() != null ? viewCartData.getShippingCharge() : 0);
                                            tvTotal.setText(getContext().getString(R.string.currency_name) + " " + total);
                                            tvTotalCart.setText(getContext().getString(R.string.currency_name) + " " + total);
                                            // A reload (quantity, removal, coming back) drops an applied coupon, whose
                                            // discount was worked out on the old subtotal; the user can apply it again.
                                            if (!couponUsesId.equals("")) {
                                                onClick(ivCancelCoupon);
                                            }
                                        }
                                    } else {
                                        llBottom.setVisibility(View.GONE);
                                        llProductDeails.setVisibility(View.GONE);
                                        rlCartEmpty.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof HttpException) {
                                    HttpException response = (HttpException) e;
                                    // return code
                                    Log.e("error m ", "exception " + response.code());
                                } else if (e instanceof ConnectException) {
                                    showNetworkError();
                                }
                                hideProgress();
                            }

                            @Override
                            public void onComplete() {
                                // Progress is hidden on completion as well as on error, so either
                                // outcome clears it.
                                hideProgress();
                            }
                        });
            }
        } else {
            // The dialog reports back to this fragment's alert callbacks, which take no action.
            customDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
        }
    }

    /**
     * Here calculate total price and add shipping price and make total price
     *
     * @param price
     * @param shipping
     * @return
     */
    private double getTotalPrice(double price, double shipping) {
        // Adds shipping to the subtotal and then the VAT percentage of that sum, so VAT is charged
        // on shipping too. For example, 50 with 10 shipping at VAT 10 gives 60 + 6 = 66. Any
        // exception yields 0.
        double total = 0;
        try {
            total = price + shipping;
            double vatcal = (total * vat) / 100;
            total = total + vatcal;
        } catch (Exception e) {
            e.printStackTrace();
            total = 0;
        }
        return total;
    }

    /**
     * Here set progressbar visible
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Here set progressbar invisible
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Here set network error on screen
     */
    public void showNetworkError() {
        // Shown for a ConnectException in any of the three requests.
        Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Here set All view's click listener
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Clicks from the back button, the add-coupon row, the cancel-coupon icon and the checkout
        // row all arrive here, and callNetworkApi also calls the cancel case directly.
        switch (view.getId()) {
            case R.id.rl_back_btn:
                getActivity().finish();
                break;
            case R.id.rl_add_coupon:
                // A coupon can only be chosen while none is applied. The subtotal is sent along
                // when known, and the answer comes back in onActivityResult under RETURN_ID.
                if (discountPrice == 0) {
                    Intent intent = new Intent(getContext(), CouponActivity.class);
                    if (viewCartData != null && viewCartData.getTotalPrice() != null) {
                        intent.putExtra("product_price", viewCartData.getTotalPrice());
                    }
                    startActivityForResult(intent, RETURN_ID);
                }
                break;
            case R.id.iv_cancel_coupon:
                // Resets the coupon state and label, then recomputes the total with no discount.
                // Unlike callNetworkApi, this case only updates the total when the shipping charge
                // is present.
                ivCancelCoupon.setVisibility(View.GONE);
                tvAddCoupon.setText(getString(R.string.add_coupon_string));
                Glide.with(getContext())
                        .load(R.drawable.add_blue_icon)
                        .into(ivAddCoupon);
                couponName = "";
                couponUsesId = "";
                discountPrice = 0.0;
                if (viewCartData.getTotalPrice() != null && viewCartData.getShippingCharge() != null) {
                    total = getTotalPrice(viewCartData.getTotalPrice(), viewCartData.getShippingCharge());
                    tvTotal.setText(getString(R.string.currency_name) + " " + total);
                    tvTotalCart.setText(getString(R.string.currency_name) + " " + total);
                }
                // The discount label ends up as 0.0.
                tvDiscount.setText(discountPrice + "");
                break;
            case R.id.rl_update_profile:
                // Hands the current total, discount and coupon usage id to the delivery screen. It
                // replaces this fragment in the container and adds to the back stack, so Back
                // returns here.
                Fragment fragment = new Delivery_Add_Fragment();
                Bundle bundle = new Bundle();
                bundle.putDouble("total_value", total);
                bundle.putDouble("discount_price", discountPrice);
                bundle.putString("coupon_code", couponUsesId);
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.right_in_transition, R.anim.left_out_transition)
                        .replace(R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();
                // Zeroing the discount lets the add-coupon row open again on return. The coupon id
                // is still set, so the reload that runs when this view is recreated cancels the
                // coupon.
                discountPrice = 0.0;
                break;
        }
    }

    /**
     * Here on activity result get value of coupon which user select
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any non-null result for this request applies the coupon
        // it carries.
        if (RETURN_ID == requestCode) {
            if (data != null) {
                // Reads the serialized ApplyCouponModel and the coupon name; the usage id and
                // discount are stored even when the name is absent.
                ApplyCouponModel applyCouponModel = (ApplyCouponModel) data.getSerializableExtra("com.seldetor.soorty.RESULT_DATA_KEY");
                couponUsesId = applyCouponModel.getData().getCouponUsageId();
                discountPrice = applyCouponModel.getData().getDiscountPrice();
                couponName = data.getStringExtra("coupon_name");
                if (couponName != null) {
                    // The applied-coupon label and cancel icon appear only for a non-empty usage
                    // id, and the discount label only for a positive amount.
                    if (!couponUsesId.equals("")) {
                        ivCancelCoupon.setVisibility(View.VISIBLE);
                        tvAddCoupon.setText(getString(R.string.coupon_applied) + ": " + couponName);
                        Glide.with(getContext())
                                .load(R.drawable.coupon_applied_image)
                                .into(ivAddCoupon);
                        if (discountPrice > 0) {
                            tvDiscount.setText(discountPrice + "");
                        }
                    }
                    // The discount comes off subtotal plus shipping before VAT is added. For
                    // example, subtotal 100, shipping 20, discount 10 and VAT 5 give 110 plus 5.5
                    // = 115.5, and a zero sum stays 0.
                    if (viewCartData != null && viewCartData.getTotalPrice() != null && viewCartData.getShippingCharge() != null) {
                        Double total = 0.0;
                        try {
                            total = viewCartData.getTotalPrice() + viewCartData.getShippingCharge();
                            total = total > 0 ? (total - discountPrice) : 0.0;
                            Double vatcal = (total * vat) / 100;
                            total = total + vatcal;
                        } catch (Exception e) {
                            e.printStackTrace();
                            total = 0.0;
                        }
                        // Stored in the field so that checkout passes the discounted total.
                        this.total = total;
                        tvTotal.setText(getString(R.string.currency_name) + " " + total);
                        tvTotalCart.setText(getString(R.string.currency_name) + " " + total);
                    }
                }
            }
        }
    }

    /**
     * Here call remove cart api by pass cart id for removing that item
     *
     * @param cartId
     */
    private void callRemoveCartItemApi(int cartId) {
        showProgress();
        if (myAppPref.getAccessToken() != null && myAppPref.getUserId() != null) {
            apiInterface.removeCartItem(myAppPref.getAccessToken(), myAppPref.getUserId(), cartId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<APIResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            showProgress();
                        }

                        @Override
                        public void onNext(APIResponse response) {
                            // Only a status equal to the string "true" triggers a reload; any
                            // other status leaves the list untouched.
                            if (response.getStatus().equals("true")) {
                                callNetworkApi();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException response = (HttpException) e;
                                // return code
                                Log.e("error m ", "exception " + response.code());
                            } else if (e instanceof ConnectException) {
                                showNetworkError();
                            }
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            // As in callNetworkApi, completion hides the bar.
                            hideProgress();
                        }
                    });
        }
    }

    /**
     * Here get click value of remove item and store position of item
     *
     * @param position : for get position of item to remove
     * @param view
     */
    @Override
    public void onItemClick(int position, View view) {
        // Removal needs a loaded, non-empty cart and a non-null entry at the tapped index; the
        // request sends that entry's server id, not the index.
        if (viewCartData != null && viewCartData.getCart().size() > 0) {
            if (viewCartData.getCart().get(position) != null) {
                if (CheckNetwork.isInternetAvailable(getContext())) {
                    callRemoveCartItemApi(viewCartData.getCart().get(position).getId());
                } else {
                    customDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
                }
                // Recorded whether or not a request was sent.
                this.position = position;
            }
        }
    }

    //do nothing
    @Override
    public void alertDialogCallback() {

    }

    //do nothing
    @Override
    public void alertCancelDialog() {

    }

    /**
     * Here get item id, update quantity and update price value
     *
     * @param updateQuantity: update quantity
     * @param cartId          : item id
     * @param updatePrice    : update price
     */
    @Override
    public void onItemClickQuantity(int updateQuantity, int cartId, double updatePrice) {
        // The bar goes up before the connectivity check and comes down again if offline; once
        // online, the update request and its reload clear it.
        showProgress();
        if (CheckNetwork.isInternetAvailable(getContext())) {
            callUpdateCartApi(updateQuantity, cartId, updatePrice);
        } else {
            hideProgress();
            customDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
        }
    }
}
