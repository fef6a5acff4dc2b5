/*
 * Shows the themes of one category in a two-column grid, loading them from the API, and opens
 * ViewThemeActivity when a theme is picked. onCreate reads the launching intent and sets up the
 * views. If the device is online it calls getThemeDataApi; otherwise it shows a dialog and sends
 * no request. The request runs on an IO thread and its results arrive on the main thread, where a
 * non-empty list becomes the adapter. The progress bar is shown when the request starts and hidden
 * when it completes or fails.
 */
package com.seldetor.soorty.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.models.ThemeItems;
import com.seldetor.soorty.models.ThemeItemsData;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.ConnectException;
import java.util.List;

import retrofit2.HttpException;

/**
 * The activity implements AlertDialogCallback only so it can be passed to the offline dialog; both
 * callbacks are empty, so answering that dialog starts no retry.
 */
public class SelectThemeActivity extends AppCompatActivity implements CustomDialog.AlertDialogCallback {

    private RecyclerView themerecyclerview;
    private SelectThemeAdapter selectThemeAdapter;
    private Context mcontext;
    private List<ThemeItems> themeItemsList;
    /**
     * product, productID, productPrice, perPage, albumPage and subCat_id are read from the intent
     * and only passed on unchanged to ViewThemeActivity when a theme is clicked.
     */
    private Product product;
    private String productID,productPrice;
    private int perPage;
    /**
     * catID picks which themes the API returns, and title fills the header when it is present.
     */
    private String catID,subCat_id,title;
    private ProgressBar progressBar;
    CustomDialog customDialog;
    public MyAppPref myAppPref;
    public ApiClient apiClient;
    public ApiInterface apiInterface;
    private RelativeLayout rlBack;
    private TextView tvTitle;
    private int albumPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        mcontext = this;
        catID = getIntent().getStringExtra("cat_id");
        subCat_id = getIntent().getStringExtra("subcat_id");
        title = getIntent().getStringExtra("theme_name");
        // per_page and album_page become 0 when the launching intent does not carry them.
        perPage = getIntent().getIntExtra("per_page", 0);
        albumPage = getIntent().getIntExtra("album_page", 0);
        productID = getIntent().getStringExtra("product_id");
        productPrice = getIntent().getStringExtra("product_price");
        product = (Product) getIntent().getSerializableExtra("product_data");
        myAppPref = new MyAppPref(mcontext);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        progressBar = findViewById(R.id.progressBar);
        themerecyclerview = findViewById(R.id.rv_content_select_theme);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title_select_theme);
        if(title!=null)
            tvTitle.setText(title);
        // Two columns, scrolling vertically, in normal order.
        RecyclerView.LayoutManager themelayoutmanager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        themerecyclerview.setLayoutManager(themelayoutmanager);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The connectivity check runs once, in onCreate, so the list is not loaded later if the
        // connection comes back.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            getThemeDataApi();
        } else {
            CustomDialog.setDialog(this, this, getString(R.string.internet_message),getString(R.string.ok));
        }
    }
    /**
     * Does nothing when catID is null, so no progress bar appears. The call sends the
     * authorization constant, the stored access token and user id, and the category id.
     * subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread) lets
     * the callbacks touch views.
     */
    private void getThemeDataApi() {
        if (catID != null) {
            showProgress();
            apiInterface.getThemeData(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId(), catID).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ThemeItemsData>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(ThemeItemsData themeItemsData) {
                    // A null or empty list creates no adapter, so the grid stays blank; onComplete
                    // still hides the progress bar.
                    if (themeItemsData.getData() != null) {
                        themeItemsList = themeItemsData.getData();
                        if (themeItemsList != null && themeItemsList.size() > 0) {
                            selectThemeAdapter = new SelectThemeAdapter(mcontext, themeItemsList);
                            themerecyclerview.setAdapter(selectThemeAdapter);
                            // runAnimationAgain uses selectThemeAdapter, so it must run after the
                            // adapter is assigned.
                            runAnimationAgain();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // HTTP errors are only logged with their status code, connection failures show
                    // a toast, and any other error only hides the progress bar.
                    if (e instanceof HttpException) {
                        Log.e("error m ", "exception " + ((HttpException) e).code());
                    } else if (e instanceof ConnectException) {
                        showNetworkError();
                    }
                    // RxJava ends a stream with either onError or onComplete, so both paths must
                    // hide the progress bar.
                    hideProgress();
                }

                @Override
                public void onComplete() {
                    hideProgress();
                }
            });
        }
    }
    /**
     * An inner, non-static class, so it can read the activity's forwarded fields and call the
     * activity's startActivity.
     */
    public class SelectThemeAdapter extends RecyclerView.Adapter<SelectThemeAdapter.ViewHolder> {
        List<ThemeItems> themearraylist;
        Context mconctext;

        public  class ViewHolder extends RecyclerView.ViewHolder {
            public TextView categoryName, tvProductPrice;
            public ImageView them_image_view;
            TextView category_button;
            public ViewHolder(View v) {
                super(v);
                categoryName = (TextView) v.findViewById(R.id.tv_cat_title);
                tvProductPrice = (TextView) v.findViewById(R.id.tv_product_price);
                them_image_view = (ImageView) v.findViewById(R.id.iv_lefttheme_select_theme);
                category_button = (TextView) v.findViewById(R.id.tv_theme_name_select_theme);
            }
        }

        public SelectThemeAdapter(Context mconctext, List<ThemeItems> themearraylist) {
            this.mconctext = mconctext;
            this.themearraylist = themearraylist;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_select_theme, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
            // The first image of the theme is used as its thumbnail
            try {
                // A theme with an empty image list throws here and skips the Glide call. A URL
                // that is present but fails to load falls back to the launcher icon.
                Glide.with(SelectThemeActivity.this).load(themearraylist.get(position).getImages().get(0).getUrl()).error(R.drawable.soorty_ic_launcher).into(viewHolder.them_image_view);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Name and price are both required; if either is null, the texts and the click
            // listener are cleared for this row.
            if (themearraylist.size() > 0 && themearraylist.get(position).getName() != null && themearraylist.get(position).getPrice() != null) {
                viewHolder.categoryName.setText(themearraylist.get(position).getName());
                // The price is shown with an "AED " prefix, so a price of "150" displays as "AED
                // 150".
                viewHolder.tvProductPrice.setText("AED " + themearraylist.get(position).getPrice());
                viewHolder.category_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Themes without images do not react to clicks.
                        if (themearraylist.get(position).getImages().size() > 0){
                            Intent intent = new Intent(mconctext, ViewThemeActivity.class);
                            intent.putExtra("product_data", product);
                            intent.putExtra("product_id", productID);
                            intent.putExtra("per_page", perPage);
                            intent.putExtra("album_page", albumPage);
                            intent.putExtra("subcat_id", subCat_id);
                            intent.putExtra("time_price", themearraylist.get(position).getPrice());
                            intent.putExtra("theme_id", themearraylist.get(position).getTheme_id());
                            intent.putExtra("product_price", productPrice);
                            // The theme's image list travels under the key "sub_cat_id", and its
                            // price travels under "time_price".
                            intent.putExtra("sub_cat_id", (Serializable) themearraylist.get(position).getImages());
                            // With CLEAR_TOP, if ViewThemeActivity is already in the task, the
                            // activities above it are closed and that instance is used instead of
                            // a new copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startNewActivity(intent);
                        }
                    }
                });
            } else {
                // Holders are recycled, so a row that lacks a name or price must clear the text
                // and listener it may still hold from an earlier row.
                viewHolder.categoryName.setText("");
                viewHolder.tvProductPrice.setText("");
                viewHolder.category_button.setOnClickListener(null);
            }
        }
        public void startNewActivity(Intent intent) {
            // Uses a custom slide transition instead of the default activity animation.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(mcontext, R.anim.right_in_transition, R.anim.left_out_transition);
            startActivity(intent, options.toBundle());
        }
        @Override
        public int getItemCount() {
            // The adapter is only built from a non-empty list, so the count here is at least 1.
            return themearraylist.size();
        }
    }
    /**
     * Sets the right-to-left layout animation, refreshes the adapter, and schedules the animation
     * so the items animate in on the next layout pass.
     */
    private void runAnimationAgain() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right_to_left);
        themerecyclerview.setLayoutAnimation(controller);
        selectThemeAdapter.notifyDataSetChanged();
        themerecyclerview.scheduleLayoutAnimation();
    }
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
    public void showNetworkError() {
        Toast.makeText(this, "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }
}
