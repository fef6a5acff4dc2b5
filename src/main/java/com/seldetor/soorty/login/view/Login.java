/*
 * Sign-in host activity: it inflates the login layout through data binding and puts the sign-in
 * form into its container on first creation.
 */
package com.seldetor.soorty.login.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;
import com.seldetor.soorty.databinding.LoginBinding;

/**
 * Hosts SignInFragment in R.id.container.
 */
public class Login extends AppCompatActivity {

    LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding one only when there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SignInFragment()).commit();
        }
    }
}
