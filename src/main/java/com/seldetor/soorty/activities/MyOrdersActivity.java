/*
 * Provides the container that the orders fragment fills.
 */
package com.seldetor.soorty.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;
import com.seldetor.soorty.myorders.view.MyOrdersFragment;

/**
 * Hosts MyOrdersFragment, which replaces R.id.container and finishes this activity on back.
 */
public class MyOrdersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On recreation the fragment manager restores the fragment, so replacing again would start
        // a fresh copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyOrdersFragment()).commit();
        }
    }
}
