/*
 * Provides the container that the settings fragments are shown in.
 */
package com.seldetor.soorty.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;
import com.seldetor.soorty.fragments.SettingsFrgment;

/**
 * Hosts SettingsFrgment (and ChangePasswordFrament after it) in R.id.container.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFrgment()).commit();
        }
    }
}
