/*
 * Shows a web page inside the app. The page address and heading come from the intent extras "url"
 * and "title". The WebView has JavaScript turned on and opens followed links in place. A progress
 * dialog covers loading until a page finishes or fails. Load errors appear as a toast plus an
 * alert dialog, and the back control closes the activity.
 */
package com.seldetor.soorty.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.utills.CustomProgressDialog;

public class WebViewActivityInfo extends AppCompatActivity {
    private WebView mWebView;
    private LinearLayout btnBack;
    /**
     * Overwritten in initView with the intent extras, which are null when absent.
     */
    private String url = "";
    private String title = "";

    private CustomProgressDialog customProgressDialog;
    private LinearLayout backBtn;
    private TextView tvTitle;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view_fragment_info);
        initView();
    }


    private void initView() {

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        tvTitle = findViewById(R.id.tv_title);
        // A missing title leaves the layout's own text in place.
        if (title != null) {
            tvTitle.setText(title);
        }

        mWebView = findViewById(R.id.webview_url);

        backBtn = (LinearLayout) findViewById(R.id.btn_back);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // One dialog is created up front and reused; each error replaces its message.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        customProgressDialog = new CustomProgressDialog(this, R.drawable.progress_s);
        // Shown before loading starts; onPageFinished or onReceivedError dismisses it.
        customProgressDialog.show();

        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true marks the link as handled, so it loads in this same WebView instead
            // of going to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // onPageFinished can run more than once, for example once per loaded page, and the
                // dialog may already be gone after an error.
                if (customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                }
            }


            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Toast.makeText(WebViewActivityInfo.this, "" + description, Toast.LENGTH_SHORT).show();

                customProgressDialog.dismiss();

                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The OK button only closes the alert; the activity stays open.
                        return;
                    }
                });

                alertDialog.show();
            }
        });

        mWebView.loadUrl(url);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
