/*
 * Hosts the cart screen: it reads the product_price string from its launching intent and passes it
 * on, under the same key, as an argument to a new Cart_Fragment placed in the container view.
 */
package com.seldetor.soorty.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.seldetor.soorty.R;
import com.seldetor.soorty.fragments.Cart_Fragment;

public class CartActvity extends AppCompatActivity {

    RelativeLayout rlAddCoupon;
    private String priceValue;
    private  static final  int SEND_CODE=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_actvity);

        priceValue=getIntent().getStringExtra("product_price");


        initView();

    }

    void initView(){

        Fragment cart_fragment=new Cart_Fragment();
        Bundle bundle=new Bundle();
        bundle.putString("product_price",priceValue);
        cart_fragment.setArguments(bundle);
        // Replace rather than add, so a recreated activity ends up with one fresh fragment in the
        // container instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, cart_fragment).commit();
    }
}
