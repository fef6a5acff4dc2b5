/*
 * Shown when a payment fails; pressing the button or going back both return the user to the cart,
 * so the back stack cannot lead into the payment flow again.
 */
package com.seldetor.soorty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.seldetor.soorty.R;

/**
 * Opened by the Telr payment screen when the payment did not go through ("failedClass"). Leads
 * back to the cart.
 */
public class FailedTransationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_transation);
        Button btnBackToCart = findViewById(R.id.btn_back_to_cart);
        btnBackToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToCart();
            }
        });
    }

    private void backToCart() {
        Intent intent = new Intent(this, CartActvity.class);
        // CLEAR_TOP closes every activity above an existing cart screen and brings it forward;
        // finish also removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Going back is sent to the cart instead of to the previous screen.
     */
    @Override
    public void onBackPressed() {
        backToCart();
    }
}
