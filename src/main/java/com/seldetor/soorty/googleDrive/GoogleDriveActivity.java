/*
 * Lets the user fetch a file from the Drive page and reports through the activity result whether a
 * file was saved. The WebView shows the server's drive page and sends image links and download
 * offers to download. The copy runs on a worker thread, and only its outcome touches the UI,
 * through runOnUiThread. A failed copy leaves the screen open for another try. The back button,
 * and system back once the page history is used up, finish with RESULT_CANCELED.
 */
package com.seldetor.soorty.googleDrive;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the Drive page in a WebView. A downloaded file (or a tapped image link) is saved into
 * external storage "dirve_images", where SelectPhoto_Drive looks for it, and the screen returns
 * RESULT_OK.
 */
public class GoogleDriveActivity extends AppCompatActivity {

    public static final String FOLDER_NAME = "dirve_images";
    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive);
        initView();
    }

    private void initView() {
        webView = findViewById(R.id.webview_drive);
        progressBar = findViewById(R.id.progressBar);
        btnBack = findViewById(R.id.btnBack);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to images are downloaded; any other link stays in the WebView.
                if (isImageUrl(url)) {
                    // With no content headers the name is guessed from the URL alone, so
                    // ".../a/photo.jpg" gives "photo.jpg".
                    download(url, URLUtil.guessFileName(url, null, null));
                    // Returning true stops the WebView from also opening the image itself.
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Here the server's Content-Disposition and MIME type help pick the file name.
                download(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        progressBar.setVisibility(View.VISIBLE);
        // The page is the API base URL with "drive" appended, so it follows whatever server
        // ApiClient points at.
        webView.loadUrl(ApiClient.getBaseUrl() + "drive");
    }

    private boolean isImageUrl(String url) {
        // The check is case-insensitive and looks only at the end of the URL: "IMG.JPG" passes,
        // null becomes "" and fails, and a URL with a query after the extension, such as
        // "a.png?x=1", also fails.
        String lower = url == null ? "" : url.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg");
    }

    /**
     * Saves the file on a background thread, then returns RESULT_OK on the main thread.
     */
    private void download(final String url, final String fileName) {
        progressBar.setVisibility(View.VISIBLE);
        // Network reads are not allowed on the main thread, so the copy runs on a new thread and
        // the UI work returns through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File folder = new File(Environment.getExternalStorageDirectory(), FOLDER_NAME);
                    // Failing to create the folder is turned into an IOException, so it takes the
                    // same failure path as a bad download.
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("Cannot create " + folder);
                    }
                    // An existing file with the same name is overwritten.
                    saveTo(url, new File(folder, fileName));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GoogleDriveActivity.this, "Downloaded " + fileName, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } catch (IOException e) {
                    Log.e("GoogleDriveActivity", "download failed", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the activity stays open with the spinner hidden, so the
                            // user can pick again.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(GoogleDriveActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static void saveTo(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // A non-200 reply throws before the file is opened, so no empty file is left behind.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // Both streams close when the copy ends or throws, and the disconnect in finally runs
            // in every case.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream; only the bytes actually read are
                // written, so a short last chunk is copied exactly.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
