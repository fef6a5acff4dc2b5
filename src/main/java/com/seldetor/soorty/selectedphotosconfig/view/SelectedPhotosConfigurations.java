/*
 * Reads the chosen product, photos, print counts, theme and price strings from the launching
 * intent, lists the product's properties through SelectedPhotosConfigAdapter, and keeps a price
 * label current. The getItemPrice and setValues callbacks deliver option prices and chosen values,
 * and the price is also recomputed from the process-wide MyAppPrice map after each layout. Add to
 * cart sends everything as comma-joined strings plus a Gson map of the choices through Retrofit
 * and RxJava. It shows a modal progress dialog during the request and opens the cart when the
 * server status is "true".
 */
package com.seldetor.soorty.selectedphotosconfig.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.seldetor.soorty.Custom.MyAppIds;
import com.seldetor.soorty.Custom.MyAppPrice;
import com.seldetor.soorty.Custom.MyAppValues;
import com.seldetor.soorty.Interfaces.SendItemPrice;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.adapters.SelectedPhotosConfigAdapter;
import com.seldetor.soorty.adapters.SelectedPhotosConfigBodyAdapter;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Print options of the product (one radio list per property), the resulting price, and "Add to
 * cart" with the chosen options, the photos and their print counts, the theme and the input
 * field values.
 */
public class SelectedPhotosConfigurations extends AppCompatActivity implements SendItemPrice,
        SelectedPhotosConfigBodyAdapter.SendPaperIds, CustomDialog.AlertDialogCallback {

    private RecyclerView recyclerView;
    private TextView tvPrice;
    private RelativeLayout rlAddToCart, rlBack;
    private SelectedPhotosConfigAdapter adapter;
    private MyAppPref myAppPref;
    private CustomProgressDialog customProgressDialog;

    private Product product;
    private List<SelectModel> imagesList;
    /**
     * These come straight from the intent extras, and any of them may be null; parse turns a null
     * or non-numeric price into 0.
     */
    private String productSizePriceID, productPrice, themeID, themeCatPrice, inputFieldData;
    /**
     * Holds one entry per source value, each at least 1. Their sum is the multiplier in showPrice,
     * and their comma-joined form is the copies parameter.
     */
    private List<Integer> printCounts = new ArrayList<>();
    /**
     * The last values map handed over by setValues; it stays null until then, in which case
     * addToCart falls back to MyAppValues.
     */
    private HashMap<String, String> propertyValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_photos_configurations);
        // The option maps are process-wide; start each product with no choices recorded.
        MyAppValues.getInstance().clear();
        MyAppIds.getInstance().clear();
        MyAppPrice.getInstance().clear();

        Intent intent = getIntent();
        product = (Product) intent.getSerializableExtra("product_data");
        // A missing extra leaves imagesList null, and both readPrintCounts and addToCart handle
        // that case.
        imagesList = (List<SelectModel>) intent.getSerializableExtra(AppConstant.IMAGES_LIST);
        productSizePriceID = intent.getStringExtra("product_id");
        productPrice = intent.getStringExtra("product_price");
        themeID = intent.getStringExtra("theme_id");
        // The key is "time_price", the same key SelectPhoto_Photos forwards its theme price under.
        themeCatPrice = intent.getStringExtra("time_price");
        inputFieldData = intent.getStringExtra("input_field_data");
        // This must run after imagesList is set, because it falls back to the photos' own counts
        // when image_count is absent.
        readPrintCounts(intent.getStringExtra("image_count"));
        initView();
    }

    private void initView() {
        myAppPref = new MyAppPref(this);
        customProgressDialog = new CustomProgressDialog(this, R.drawable.progress_s);
        customProgressDialog.setCancelable(false);
        recyclerView = findViewById(R.id.recycler_view);
        tvPrice = findViewById(R.id.tv_price);
        rlAddToCart = findViewById(R.id.rl_add_to_cart);
        rlBack = findViewById(R.id.rl_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without a product or its property list no adapter is set, the list stays empty, and the
        // price shows only (product + theme price) x prints.
        if (product != null && product.getPrdct_property() != null) {
            adapter = new SelectedPhotosConfigAdapter(product, this, product.getPrdct_property().size(),
                    false, false, false, false, false, this);
            recyclerView.setAdapter(adapter);
        }
        // The option rows record their default choice while they are laid out, so the price is
        // refreshed after each layout as well as on every option click.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showPrice(MyAppPrice.getInstance());
            }
        });
        // Draws the label once before any layout so it is never blank; MyAppPrice was just
        // cleared, so only the base prices count here.
        showPrice(MyAppPrice.getInstance());

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rlAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(SelectedPhotosConfigurations.this)) {
                    addToCart();
                } else {
                    CustomDialog.setDialog(SelectedPhotosConfigurations.this, SelectedPhotosConfigurations.this,
                            getString(R.string.internet_message), getString(R.string.ok));
                }
            }
        });
    }

    /**
     * "image_count" is the print counts joined with ", " (Selected_Photos_fragment); without it
     * the counts come from the photos themselves.
     */
    private void readPrintCounts(String imageCount) {
        printCounts.clear();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the photo counts.
        if (!TextUtils.isEmpty(imageCount)) {
            for (String part : imageCount.split(",")) {
                // Each part is trimmed by parse, and blanks, non-numbers, zeros and negatives all
                // become 1; for example, "2, x, 0" gives 2, 1, 1. The int cast truncates
                // fractions, so "2.7" gives 2.
                printCounts.add(Math.max(1, (int) parse(part)));
            }
        } else if (imagesList != null) {
            for (SelectModel model : imagesList) {
                // Photo counts below 1 are raised to 1 here as well.
                printCounts.add(Math.max(1, model.getCount()));
            }
        }
    }

    private static double parse(String value) {
        try {
            // A null value yields 0 with no exception and surrounding spaces are trimmed;
            // Double.parseDouble expects a dot as the decimal separator whatever the device
            // locale.
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * (product price + chosen option prices + theme price) x total number of prints.
     */
    private void showPrice(HashMap<String, String> prices) {
        // Example: product 10 and theme 2.5, with option prices 1 and 0.5 and counts 2 and 3, give
        // a unit of 14 and 5 prints, shown as 70.00 after the currency name.
        double unit = parse(productPrice) + parse(themeCatPrice);
        // Sums whichever map it is given: MyAppPrice from the layout listener, or the callback's
        // map from getItemPrice.
        for (String price : prices.values()) {
            unit += parse(price);
        }
        int prints = 0;
        for (int count : printCounts) {
            prints += count;
        }
        // Locale.US forces a dot separator with exactly two decimals on every device.
        String text = getString(R.string.currency_name) + " " + String.format(Locale.US, "%.2f", unit * prints);
        // Only a changed text is set, so the layout listener does not trigger another layout.
        if (!text.contentEquals(tvPrice.getText())) {
            tvPrice.setText(text);
        }
    }

    @Override
    public void getItemPrice(HashMap<String, String> prices) {
        // Prices from this map are shown until the next layout pass, which recomputes from
        // MyAppPrice.
        showPrice(prices);
    }

    @Override
    public void setValues(HashMap<String, String> values, HashMap<String, String> ids) {
        // Only the values map is kept; the ids map is ignored here.
        propertyValues = values;
    }

    private void addToCart() {
        // Without a product or stored credentials the tap does nothing and no message is shown.
        if (product == null || myAppPref.getAccessToken() == null || myAppPref.getUserId() == null) {
            return;
        }
        // Registers this activity as the body adapter's SendPaperIds listener; the null checks
        // cover a missing list adapter or a body adapter not yet created.
        if (adapter != null && adapter.selectedPhotosConfigBodyAdapter != null) {
            adapter.selectedPhotosConfigBodyAdapter.setOnItemClickListener(this);
        }
        // Falls back to the shared MyAppValues map when setValues has not supplied one.
        HashMap<String, String> values = propertyValues != null ? propertyValues : MyAppValues.getInstance();

        // URLs are joined with commas and no spaces, in list order; for example, two photos with
        // counts 2 and 1 give "urlA,urlB" here and "2,1" in copies.
        StringBuilder images = new StringBuilder();
        if (imagesList != null) {
            for (SelectModel model : imagesList) {
                if (images.length() > 0) {
                    images.append(",");
                }
                images.append(model.getImageUrl());
            }
        }
        StringBuilder copies = new StringBuilder();
        for (int count : printCounts) {
            if (copies.length() > 0) {
                copies.append(",");
            }
            copies.append(count);
        }

        // A new ApiInterface is created on every tap.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // A null theme id and null input data are sent as empty strings, and the option values go
        // as a single JSON object string produced by Gson.
        apiInterface.addToCart(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId(),
                product.getPrdct_id(), productSizePriceID, themeID == null ? "" : themeID,
                images.toString(), copies.toString(), new Gson().toJson(values),
                inputFieldData == null ? "" : inputFieldData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog was made non-cancelable, so it stays up until a terminal
                        // callback cancels it.
                        customProgressDialog.show();
                    }

                    @Override
                    public void onNext(APIResponse response) {
                        customProgressDialog.cancel();
                        // The status is compared as the string "true"; any other value, including
                        // null, shows the server's message instead.
                        if ("true".equals(response.getStatus())) {
                            // This screen stays in the back stack under the cart.
                            startActivity(new Intent(SelectedPhotosConfigurations.this, CartActvity.class));
                        } else {
                            CustomDialog.setDialog(SelectedPhotosConfigurations.this, SelectedPhotosConfigurations.this,
                                    response.getMessage(), getString(R.string.ok));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customProgressDialog.cancel();
                        // An HttpException only logs its status code, and any error other than
                        // these two types produces no output.
                        if (e instanceof HttpException) {
                            Log.e("error m ", "exception " + ((HttpException) e).code());
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(SelectedPhotosConfigurations.this,
                                    "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Cancel also runs after onNext has already cancelled; cancelling a dialog
                        // that is already dismissed has no effect.
                        customProgressDialog.cancel();
                    }
                });
    }

    /**
     * CustomDialog.setDialog needs these callbacks, but nothing happens on confirm or cancel.
     */
    @Override
    public void alertDialogCallback() {
    }

    @Override
    public void alertCancelDialog() {
    }
}
