/*
 * Shows a screen with a single button; tapping it opens MainActivity when a non-empty access token
 * is stored, and opens Login when the token is null.
 */
package com.seldetor.soorty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.login.view.Login;

public class NoInternetConectionActivity extends AppCompatActivity implements View.OnClickListener {
    Button btn_ok;
    MyAppPref myAppPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_conection);
        myAppPref=new MyAppPref(this);
        findviews();
        // findviews has to run first so the button is not null here.
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok_no_internet:
                // A token that is empty but not null starts neither activity and the screen stays.
                if(myAppPref.getAccessToken()!=null){
                    if(!myAppPref.getAccessToken().equals("")){
                        Intent intent=new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent=new Intent(this, Login.class);
                    startActivity(intent);
                }
        }
    }

    public void findviews(){
        btn_ok=(Button)findViewById(R.id.btn_ok_no_internet);
    }
}
