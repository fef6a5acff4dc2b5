// Small stand-in for the Dropbox Chooser's file picker screen, written from the app's callers.
// It fetches the stub server's file list (<soorty.api.url>dropbox), shows the names, and answers a
// tap with RESULT_OK and the file's "link" as the Intent's data Uri.
package com.dropbox.chooser.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DbxChooserActivity extends Activity {

    private final List<String> links = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the link is returned, as the Intent's data, whereas the Chooser SDK's result
            // also carries the file's name, size and icon.
            setResult(RESULT_OK, new Intent().setData(Uri.parse(links.get(position))));
            finish();
        });
        setContentView(listView);
        new Thread(this::loadFiles).start();
    }

    private void loadFiles() {
        final List<String> names = new ArrayList<>();
        final List<String> fileLinks = new ArrayList<>();
        String error = null;
        try {
            String url = System.getProperty("soorty.api.url", "http://localhost:8080/") + "dropbox";
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                JSONArray files = new JSONObject(body.toString("UTF-8")).getJSONArray("data");
                for (int i = 0; i < files.length(); i++) {
                    names.add(files.getJSONObject(i).getString("name"));
                    fileLinks.add(files.getJSONObject(i).getString("link"));
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            error = "Dropbox files could not be loaded: " + e.getMessage();
        }
        final String message = error;
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            links.addAll(fileLinks);
            adapter.addAll(names);
        });
    }
}
