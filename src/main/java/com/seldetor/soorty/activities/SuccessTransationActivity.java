package com.seldetor.soorty.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.fragments.OrderPlaceFragment;

/**
 * Opened by the Telr payment screen after a successful payment ("successClass"). Places the order
 * through OrderPlaceFragment with the checkout values that the delivery and payment screens
 * stored in MyAppPref.
 */
public class SuccessTransationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_transation);
        if (savedInstanceState == null) {
            MyAppPref myAppPref = new MyAppPref(this);
            Bundle bundle = new Bundle();
            bundle.putDouble("total_value", parse(myAppPref.getTotalAmount()));
            bundle.putString("address_id", myAppPref.getAddressId());
            bundle.putString("coupon_code", myAppPref.getCouponCode());
            bundle.putDouble("discount_price", parse(myAppPref.getDiscountPrice()));
            OrderPlaceFragment fragment = new OrderPlaceFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
