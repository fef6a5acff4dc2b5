/*
 * Shows the order total and, after the user confirms in a two-button dialog, hands payment to the
 * Telr SDK's WebviewActivity. initView reads the total, coupon id and discount from the arguments
 * and wires the pay and back buttons. alertDialogCallback, called when the dialog is confirmed,
 * checks connectivity, starts the payment screen through sendMessage and saves coupon, total and
 * discount to MyAppPref. getMobileRequest builds the SDK request from the store id and key, app
 * details, a transaction with a random cart id and the total, and billing details that use the
 * stored email.
 */
package com.seldetor.soorty.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;
import com.telr.mobile.sdk.activty.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;

import java.math.BigInteger;
import java.util.Random;

public class PaymentFragment extends Fragment implements CustomDialog.AlertDialogCallback {

    private RelativeLayout rlBackBtn;

    private double totalAmount;
    private double discountPrice = 0.0;
    private TextView tvProceedPay;
    private TextView tvTotalAmount;
    private CustomDialog customDialog;
    private String couponUsageId;
    private CustomProgressDialog customProgressDialog;
    private LinearLayout llBottom;
    MyAppPref myAppPref;

    /**
     * Store id and key put into every payment request by getMobileRequest.
     */
    public static final String STORE_ID = "YOUR_STORE_ID";
    public static final String KEY = "YOUR_STORE_KEY";
    public static final String EMAIL = "customer@shop.example"; // Replace with the customer's email
    /**
     * Passed to WebviewActivity as the "securityEnabled" extra in sendMessage.
     */
    public static final boolean isSecurityEnabled = false; // are your devices safe?


    public PaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // Built once per view with a drawable for its spinner; showProgress and hideProgress only
        // show and dismiss this instance.
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        tvTotalAmount = view.findViewById(R.id.tv_total_amount);
        rlBackBtn = view.findViewById(R.id.rl_back_btn);
        customDialog = new CustomDialog();
        Bundle bundle = getArguments();
        myAppPref = new MyAppPref(getContext());
        // getArguments() must be non-null here; a missing total reads as 0.0, and that value is
        // both shown and sent as the transaction amount.
        totalAmount = bundle.getDouble("total_value");
        couponUsageId = bundle.getString("coupon_code");
        discountPrice = bundle.getDouble("discount_price", 0.0);
        tvProceedPay = view.findViewById(R.id.tv_proceed_pay);
        // Concatenating a double with an empty string gives Java's default form, so 150 shows as
        // "150.0"; getMobileRequest uses the same form for the amount.
        tvTotalAmount.setText(totalAmount + "");
        tvProceedPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Confirming this dialog calls alertDialogCallback on this fragment, which starts
                // the payment.
                customDialog.setDialogWithTwoBurrons(getContext(), PaymentFragment.this);

            }
        });

        rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment synchronously, returning to the previous screen in the back
                // stack.
                getFragmentManager().popBackStackImmediate();
            }
        });

    }


    @Override
    public void alertDialogCallback() {
        if (CheckNetwork.isInternetAvailable(getContext())) {

            // The progress dialog is dismissed by a 5000 ms timer, not by any payment result,
            // while sendMessage starts the payment screen at once.
            showProgress();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    hideProgress();
                }

            }, 5000);


            sendMessage();
        } else {
            customDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
        }

        // These lines run after either branch, so coupon, total and discount are stored even when
        // no connection was found. The numbers are stored as strings in the same default double
        // form.
        myAppPref.setCouponCode(couponUsageId);
        myAppPref.setTotalAmount("" + totalAmount);
        myAppPref.setDiscountPrice("" + discountPrice);

    }

    @Override
    public void alertCancelDialog() {

    }

    public void showProgress() {
        customProgressDialog.show();
    }

    public void hideProgress() {
        customProgressDialog.dismiss();
    }


    public void sendMessage() {
        // A null or empty stored email stops the payment with a dialog, because the billing email
        // in getMobileRequest comes from this same preference.
        if (myAppPref.getEmail() == null || myAppPref.getEmail().isEmpty()) {
            customDialog.setDialog(getContext(), this, getString(R.string.email_missing), getString(R.string.ok));
        } else {
            Intent intent = new Intent(getContext(), com.telr.mobile.sdk.activty.WebviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // The request object travels as an extra under this key, and the success and failure
            // extras hold fully qualified activity class names as plain strings.
            intent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
            intent.putExtra("successClass", "com.seldetor.soorty.activities.SuccessTransationActivity");
            intent.putExtra("failedClass", "com.seldetor.soorty.activities.FailedTransationActivity");
            intent.putExtra("securityEnabled", isSecurityEnabled);
            startNewActivity(intent);
        }
    }

    public void startNewActivity(Intent intent) {
        // Opens the activity with a slide-in from the right and a slide-out to the left.
        startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.right_in_transition, R.anim.left_out_transition).toBundle());
    }


    private MobileRequest getMobileRequest() {

        MobileRequest mobileRequest = new MobileRequest();

        // setting store id and store key
        mobileRequest.setStore(STORE_ID);
        mobileRequest.setKey(KEY);

        // setting app detail
        App app = new App();
        app.setId("123456789");
        app.setName("Soorty");
        app.setUser("123456");
        app.setVersion("0.0.1");
        app.setSdk("123");

        mobileRequest.setApp(app);

        // setting up transaction detail
        Tran tran = new Tran();
        tran.setTest("1");
        tran.setType("auth");
        tran.setClazz("paypage");
        // new BigInteger(128, new Random()) gives a non-negative number below 2^128, written in
        // decimal, so each call produces a new random cart id.
        tran.setCartid(String.valueOf(new BigInteger(128, new Random())));
        tran.setDescription("Test Mobile API");
        tran.setCurrency("AED");
        // Same string form as the total shown on screen, for example "150.0".
        tran.setAmount(totalAmount + "");
        tran.setLangauge("en");
        // appending details to object
        mobileRequest.setTran(tran);

        Billing billing = new Billing();

        Address address = new Address();
        address.setCity("Dubai");
        address.setCountry("AE");
        address.setRegion("Dubai");
        address.setLine1("Sample Street 1");

        billing.setAddress(address);

        Name name = new Name();
        name.setFirst("Alex");
        name.setLast("Sample");
        name.setTitle("Mr");
        billing.setName(name);

        // sendMessage has already checked that this email is non-empty before this method is
        // reached.
        billing.setEmail(myAppPref.getEmail());

        billing.setPhone("500000000");

        // appending details to object
        mobileRequest.setBilling(billing);

        return mobileRequest;

    }

    public void showNetworkError() {
        Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }
}
