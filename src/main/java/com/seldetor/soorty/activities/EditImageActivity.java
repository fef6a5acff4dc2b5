/*
 * Shows the activity_edit_image layout and nothing else; it reads no extras and holds no state.
 */
package com.seldetor.soorty.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;

public class EditImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

    }

}
