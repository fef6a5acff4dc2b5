/*
 * Routes the app's first screen without waiting for input: it inflates the splash layout, reads
 * the stored session from MyAppPref, picks one destination and starts it within onCreate. The
 * checks run in order, so connectivity takes priority over a stored session.
 */
package com.seldetor.soorty.mainScreens.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.activities.NoInternetConectionActivity;
import com.seldetor.soorty.databinding.SplashBinding;
import com.seldetor.soorty.login.view.Login;
import com.seldetor.soorty.utills.CheckNetwork;

/**
 * Launcher: offline opens NoInternetConectionActivity, a stored token opens MainActivity,
 * otherwise Login.
 */
public class Splash extends AppCompatActivity {

    SplashBinding binding;
    private MyAppPref myAppPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        myAppPref = new MyAppPref(this);

        Intent intent;
        if (!CheckNetwork.isInternetAvailable(getApplicationContext())) {
            intent = new Intent(this, NoInternetConectionActivity.class);
        } else if (myAppPref.getAccessToken() != null && !myAppPref.getAccessToken().isEmpty()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, Login.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not re-run this routing.
        finish();
    }
}
