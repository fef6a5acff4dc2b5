// Small stand-in for the Telr mobile SDK's payment page activity, written from the app's callers
// (PaymentFragment). It shows no page: it answers unpaid by starting the "failedClass" activity,
// or the "successClass" one when test code in this package has set paid to true.
package com.telr.mobile.sdk.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telr.mobile.sdk.entity.request.payment.MobileRequest;

public class WebviewActivity extends Activity {

    static boolean paid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        boolean success = paid && request.getSerializableExtra("com.telr.mobile.sdk.MESSAGE") instanceof MobileRequest;
        String next = request.getStringExtra(success ? "successClass" : "failedClass");
        if (next != null) {
            startActivity(new Intent().setClassName(getPackageName(), next));
        }
        finish();
    }
}
