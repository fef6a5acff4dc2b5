/*
 * Lists the user's coupons from the server and hands the one the user applies back to the caller
 * as an activity result. On start it reads a subtotal from the intent and fetches the list with a
 * Retrofit callback. A row click stores that coupon's id and name in fields, and the apply button
 * sends them with the subtotal to an RxJava redeem call. A successful redeem sets RESULT_OK with
 * the reply and coupon name and finishes; other outcomes show a toast or a dialog. The redeem call
 * relies on apiInterface, which only the list fetch assigns.
 */
package com.seldetor.soorty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.adapters.CartAdapter;
import com.seldetor.soorty.adapters.CouponAdapter;
import com.seldetor.soorty.models.ApplyCouponModel;
import com.seldetor.soorty.models.CouponDetailsModel;
import com.seldetor.soorty.models.CouponModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CouponActivity extends AppCompatActivity implements CartAdapter.OnItemClickListener,
        CustomDialog.AlertDialogCallback {

    RecyclerView recyclerView;
    TextView noCouponmsg;
    CouponAdapter adapter;
    ApiClient apiClient;
    ApiInterface apiInterface;
    MyAppPref myAppPref;
    List<CouponDetailsModel> couponDetailsModelList;
    LinearLayout llBack;
    NestedScrollView nested_view;
    CustomDialog customDialog;
    private ProgressBar progressBar;
    private boolean checkCoupon = false;
    /**
     * Subtotal sent with the redeem request; read once from the intent and not changed afterwards.
     */
    private double subTotoal;
    private RelativeLayout rlApplyCoupon;
    /**
     * Id of the last clicked coupon; 0 means nothing has been picked, which the apply button
     * treats as no selection.
     */
    private int couponId;
    private String couponName;
    /**
     * Handle of the running redeem subscription, kept so onDestroy can dispose it.
     */
    private Disposable redeemDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initView();

    }

    private void initView() {
        customDialog = new CustomDialog();
        // getExtras() must not be null, so the caller has to pass some extras. A missing
        // product_price gives 0, and with a subtotal of 0 the apply button does nothing, because
        // callRedeemCouponApi needs a positive amount.
        subTotoal = getIntent().getExtras().getDouble("product_price", 0);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        myAppPref = new MyAppPref(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_coupon);
        rlApplyCoupon = (RelativeLayout) findViewById(R.id.rl_apply_coupon);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        noCouponmsg = (TextView) findViewById(R.id.tv_noCoupon_msg);
        nested_view = (NestedScrollView) findViewById(R.id.nested_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Applies whichever coupon was clicked last; with none clicked it only asks for one.
        rlApplyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // couponId becomes nonzero only through onItemClick, which needs the list to have
                // loaded, so apiInterface is already set when callRedeemCouponApi runs.
                if (couponId == 0) {
                    Toast.makeText(CouponActivity.this, getString(R.string.select_coupon), Toast.LENGTH_SHORT).show();
                } else if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    callRedeemCouponApi(couponId, subTotoal);
                } else {
                    customDialog.setDialog(CouponActivity.this, CouponActivity.this, getString(R.string.internet_message), getString(R.string.ok));
                }

            }
        });
        // Offline, the list is never requested and apiInterface stays unset.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            getCoupanList();
        } else {
            customDialog.setDialog(CouponActivity.this, CouponActivity.this, getString(R.string.internet_message), getString(R.string.ok));
        }
    }

    private void getCoupanList() {
        showProgress();
        // The only place apiInterface is assigned; the redeem call reuses this instance.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getCouponList(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(),
                myAppPref.getUserId()).enqueue(new Callback<CouponModel>() {

            @Override
            public void onResponse(Call<CouponModel> call, Response<CouponModel> response) {

                // Every branch falls through to the shared hideProgress below. A 200 with a null
                // body and a 401 change nothing else on screen.
                if (response.code() == 200) {
                    CouponModel couponModel = response.body();
                    if (couponModel != null) {
                        couponDetailsModelList = couponModel.getData();
                        // The apply button and the list are shown only when at least one coupon
                        // exists; a reply without a list counts as none.
                        if (couponDetailsModelList != null && couponDetailsModelList.size() > 0) {
                            noCouponmsg.setVisibility(View.GONE);
                            rlApplyCoupon.setVisibility(View.VISIBLE);
                            nested_view.setVisibility(View.VISIBLE);

                            // The adapter gets the list and its size separately; both come from
                            // the same getData() result.
                            adapter = new CouponAdapter(CouponActivity.this,
                                    couponDetailsModelList, couponModel.getData().size());
                            recyclerView.setAdapter(adapter);
                            // Row clicks go to onItemClick, which records the chosen coupon's id
                            // and name.
                            adapter.setOnItemClickListener(CouponActivity.this::onItemClick);

                        } else {
                            noCouponmsg.setVisibility(View.VISIBLE);
                            rlApplyCoupon.setVisibility(View.GONE);
                            nested_view.setVisibility(View.GONE);
                        }
                    }

                } else if (response.code() == 401) {

                } else if (response.code() == 404) {
                    Toast.makeText(CouponActivity.this, ""
                            + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 500) {
                    Toast.makeText(CouponActivity.this, ""
                            + getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(CouponActivity.this, ""
                            + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                }

                hideProgress();
            }

            @Override
            public void onFailure(Call<CouponModel> call, Throwable t) {
                // Transport failures show the throwable's own message as the toast.
                Toast.makeText(CouponActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        });
    }

    private void callRedeemCouponApi(int coupanId, double subtotal) {

        // If the token or user id is missing, or the subtotal is not positive, nothing is sent and
        // no message appears.
        if (myAppPref.getAccessToken() != null && myAppPref.getUserId() != null && subtotal > 0) {
            showProgress();
            // The request runs on an IO thread and its result is delivered on the main thread, so
            // the handlers below can touch views.
            apiInterface.redeemCoupon(myAppPref.getAccessToken(), myAppPref.getUserId(), coupanId, subtotal)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApplyCouponModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            redeemDisposable = d;
                        }

                        @Override
                        public void onNext(ApplyCouponModel couponApiModel) {
                            // Status is compared as text: "true" returns the result, "false" shows
                            // the server's message, and any other value does nothing here beyond
                            // the progress being hidden in onComplete.
                            if (couponApiModel.getStatus().equals("true")) {
                                Intent intentDetails = new Intent();
                                // The caller reads the whole reply under this key, plus the name
                                // stored by the last onItemClick.
                                intentDetails.putExtra("com.seldetor.soorty.RESULT_DATA_KEY", couponApiModel);
                                intentDetails.putExtra("coupon_name",couponName);
                                setResult(RESULT_OK, intentDetails);
                                finish();

                            } else if (couponApiModel.getStatus().equals("false")) {
                                checkCoupon = true;
                                // The dialog shows the server's reason; if CustomDialog then calls
                                // alertDialogCallback, the screen closes.
                                customDialog.setDialog(CouponActivity.this, CouponActivity.this, couponApiModel.getMessage(), getString(R.string.ok));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A ConnectException shows the network toast; any other error the
                            // generic one.
                            if (e instanceof HttpException) {
                                // Retrofit's RxJava adapter raises HttpException for a non-success
                                // status; only its code is logged, and the user sees the generic
                                // toast.
                                HttpException exception = (HttpException) e;
                                int code = exception.code();
                                Log.e("error m ", "exception " + code);
                                Toast.makeText(CouponActivity.this, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                            } else if (e instanceof ConnectException) {
                                showNetworkError();
                            } else {
                                Toast.makeText(CouponActivity.this, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                            }
                            // RxJava never calls onComplete after onError, so the progress bar
                            // must be hidden here too.
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            // Reached after onNext for any status, including after a successful
                            // redeem has already called finish().
                            hideProgress();
                        }
                    });

        }
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showNetworkError() {
        // In this file it is called only for a ConnectException from the redeem call.
        Toast.makeText(this, "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a pending redeem reply from reaching onNext after the activity is
        // destroyed.
        if (redeemDisposable != null) {
            redeemDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int pos, View view) {

        // pos indexes the same list given to the adapter; the size check covers only the empty
        // case, and each later click overwrites the earlier selection.
        if (couponDetailsModelList.size() > 0) {

            couponId = couponDetailsModelList.get(pos).getId();
            couponName = couponDetailsModelList.get(pos).getCoupanName();
        }
    }

    @Override
    public void alertDialogCallback() {
        // Both dialogs lead here, the offline message and a refused coupon, so the screen closes
        // whenever CustomDialog invokes this callback.
        finish();
    }

    @Override
    public void alertCancelDialog() {

    }
}
