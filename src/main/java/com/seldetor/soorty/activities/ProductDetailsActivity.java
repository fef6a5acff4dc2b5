/*
 * Shows one product fetched from the server and sends the user on to the next step of ordering it.
 * onCreate binds the views, then initView reads the extras sent by the product list and, when
 * online, requests the product. The result arrives on the main thread, is stored in product, has
 * its name and delivery date copied into AppConstant, and is drawn by setViews. setViews fills the
 * text, image pager and size list, and uses the theme categories to choose
 * SelectThemeCategoryActivity or SelectPhotos as the next screen. With several sizes the select
 * button slides up a picker whose rows each open that screen; with one size the button opens it
 * directly.
 */
package com.seldetor.soorty.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.adapters.PhotoDetailsBannersSliding_Adapter;
import com.seldetor.soorty.adapters.ProductDetailsAdapter;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.models.ProductDetailsModel;
import com.seldetor.soorty.models.ProductSizePrice;
import com.seldetor.soorty.selectphotos.view.SelectPhotos;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.viewpagerindicator.CirclePageIndicator;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener , CustomDialog.AlertDialogCallback{

    private TextView tvProductSize,tvProductName,tvProductDesc,tvProductPrice,tvSelect;
    /**
     * Size and price choices of the loaded product; stays null until setViews runs, and onClick
     * shows the missing-price dialog while it is null.
     */
    private List<ProductSizePrice> productSizePriceList;
    /**
     * Product returned by the details request; passed whole as the product_data extra to whichever
     * screen comes next.
     */
    private Product product;
    private RecyclerView rvProductDetails;
    private RelativeLayout rlTransparent,rlBottomUpPop,rlSelect;
    private ImageView ivClose;
    private LinearLayout llBottomLayout;
    public ViewPager photodetailsviewpager;
    private int i;
    Context mcontext;
    CirclePageIndicator indicator;
    /**
     * setViews appends the product's URLs here in server order, and the pager adapter is given
     * this same list.
     */
    private ArrayList<String> ImagesArrayList=null;
    //******************THE ARRAYLIST WHICH WILL CONTAIN THE IMAGE LINK************************//
    public ApiInterface apiInterface;
    private ProductDetailsAdapter adapter;
    private RelativeLayout relback;
    private CustomDialog customDialog;
    private String productId;
    /**
     * True once the product carries a non-empty theme category list; this picks
     * SelectThemeCategoryActivity over SelectPhotos as the next screen.
     */
    private boolean isThemeCat=false;
    /**
     * Received from the caller's intent and handed on unchanged, under the same extra key, to the
     * next screen.
     */
    private String subCat_id;
    /**
     * Both come from the intent, default to 0 when absent, and are forwarded unchanged to the next
     * screen.
     */
    private int perPage,albumPage;
    public MyAppPref myAppPref;
    public ApiClient apiClient;
    /**
     * Subscription of the details request, kept so onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Context used later by startNewActivity and the pager adapter.
        mcontext = this;
        // Created before any request so setViews has a list to append to.
        ImagesArrayList=new ArrayList<>();
        customDialog = new CustomDialog();
        // Views must be bound first, since the request callbacks and setViews write into them.
        findviews();
        initView();
    }

    /**
     * Reads the extras ProductsActivity puts on the intent (product_id, per_page, album_page,
     * subcat_id). When offline, only the internet dialog is shown and no request is made.
     */
    private void initView() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        myAppPref = new MyAppPref(this);
        productId = getIntent().getStringExtra("product_id");
        perPage = getIntent().getIntExtra("per_page",0);
        albumPage = getIntent().getIntExtra("album_page",0);
        subCat_id = getIntent().getStringExtra("subcat_id");
        if (CheckNetwork.isInternetAvailable(this))
            getProductDetailsApi(productId);
        else
            CustomDialog.setDialog(this,this,getString(R.string.internet_message),getString(R.string.ok));

    }
    /**
     * Requests the product details with the stored access token and user id. If the user id, token
     * or product id is null, nothing is requested and no message is shown, so the screen stays
     * empty.
     */
    private void getProductDetailsApi(String prdId) {
        if (myAppPref.getUserId() != null && myAppPref.getAccessToken() != null && prdId != null) {
            // The network call runs on the io scheduler and results arrive on the main thread,
            // which is what lets onNext touch views.
            apiInterface.getProductDetails(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId(),prdId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProductDetailsModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }
                        @Override
                        public void onNext(ProductDetailsModel model) {
                            // A response with null data leaves the screen untouched.
                            if (model.getData() != null) {
                                product = model.getData();

                                if(product!=null) {
                                    if (product.getPrdct_name() != null) {
                                        // Name and delivery date are shared process-wide through
                                        // static AppConstant fields; a null value leaves the
                                        // previous value in place.
                                        AppConstant.PRODUCT_NAME = product.getPrdct_name();
                                    }
                                    if (product.getDelivery_date() != null) {
                                        AppConstant.DELIVERY_DATE = product.getDelivery_date();
                                    }
                                }

                                setViews();
                                // Detail rows are attached only when the list is non-empty.
                                if (model.getData().getPrdct_detail() != null && model.getData().getPrdct_detail().size()>0){
                                   adapter = new ProductDetailsAdapter(ProductDetailsActivity.this,
                                           model.getData().getPrdct_detail());
                                    rvProductDetails.setAdapter(adapter);
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                // HTTP errors are logged by status code and reported in a dialog.
                                int code = ((HttpException) e).code();
                                Log.e("error m ", "exception " + code);
                                CustomDialog.setDialog(ProductDetailsActivity.this, ProductDetailsActivity.this, getString(R.string.something_went_wrong_try_again), getString(R.string.ok));
                            } else if (e instanceof ConnectException) {
                                // A refused connection gets the internet dialog; any other error
                                // type shows nothing.
                                CustomDialog.setDialog(ProductDetailsActivity.this, ProductDetailsActivity.this, getString(R.string.internet_message), getString(R.string.ok));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending request keeps its callbacks from writing to views of a destroyed
        // activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Copies the loaded product onto the screen and records the size list and theme flag that
     * onClick and setlayout rely on.
     */
    void setViews(){
        if (product != null) {
            tvProductName.setText(product.getPrdct_name());
            if (product.getProduct_size_price() != null && product.getProduct_size_price().size()>0) {
                // The first size/price entry is the one shown on the main card; for example,
                // entries [S, M] show S and S's price.
                tvProductSize.setText(product.getProduct_size_price().get(0).getSize());
                tvProductPrice.setText(product.getProduct_size_price().get(0).getPrice());
            }
            if (product.getPrdct_desc()!=null) {
                tvProductDesc.setText(product.getPrdct_desc());
            }
            if (product.getUrl()!=null && product.getUrl().size()>0) {
                for (int i = 0; i < product.getUrl().size(); i++)
                   ImagesArrayList.add(product.getUrl().get(i));
            }

            // The indicator is bound after the pager has its adapter so it can count the pages.
            photodetailsviewpager.setAdapter(new PhotoDetailsBannersSliding_Adapter(mcontext, ImagesArrayList));
            indicator.setViewPager(photodetailsviewpager);
            // The dot radius is set in pixels, so 3 dp is scaled by density; for example, 3 * 2.0
            // gives 6 px on a density-2.0 screen.
            final float density = getResources().getDisplayMetrics().density;
            indicator.setRadius(3 * density);
            // Page events are received but not acted on.
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                }
                @Override
                public void onPageScrolled(int pos, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int pos) {
                }
            });

            if(product.getProduct_size_price()!=null){
                this.productSizePriceList=product.getProduct_size_price();
            }
            // A null theme list leaves isThemeCat at its previous value; an empty one sets it to
            // false.
            if(product.getTheme_category() !=null) {
                if (product.getTheme_category().size() > 0) {
                    isThemeCat = true;
                }
                else {
                    isThemeCat = false;
                }

            }
        }

        // The RecyclerView gets its layout manager here; onNext attaches the detail adapter right
        // after this call returns.
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this));

        // With several sizes the picker rows are built; with one or none the button reads Continue
        // and onClick skips the picker. A null list leaves both unchanged.
        if(productSizePriceList!=null){
            if(productSizePriceList.size()>1) {
                setlayout();
            }else
                tvSelect.setText("Continue");
        }
    }

    /**
     * Inflates one picker row per size/price entry into llBottomLayout. Each row gets a click
     * handler that hides the picker and opens the next screen with that row's size id and price.
     */
    void setlayout(){
        if(productSizePriceList.size()>1) {

        for(int i=0;i<productSizePriceList.size();i++) {
            View layout_child = getLayoutInflater().inflate(R.layout.item_size_popup_product_details, null);

            TextView tvItemSize = layout_child.findViewById(R.id.tv_item_size);
            TextView tvItemPrice = layout_child.findViewById(R.id.tv_item_price);

                tvItemSize.setText(productSizePriceList.get(i).getSize());
                // Picker prices carry an AED prefix, unlike the price on the main card.
                tvItemPrice.setText("AED " + productSizePriceList.get(i).getPrice());

            // the view id holds the index of the size/price entry
            layout_child.setId(i);
            // The handler turns the row id back into a list index; for example, with three sizes,
            // tapping the third row (id 2) sends entry 2's size id and price.
            layout_child.setOnClickListener(new View.OnClickListener() {
                Intent intent;
                @Override
                public void onClick(View view) {
                    toptoBottom();
                    // Theme products go to SelectThemeCategoryActivity. Size id, price and the
                    // passed-through values are added only when the entry and its size id are
                    // non-null, and sub_cat only when the theme list is non-empty.
                    if(isThemeCat) {
                        intent = new Intent(ProductDetailsActivity.this, SelectThemeCategoryActivity.class);
                        intent.putExtra("product_data",product);
                    if (productSizePriceList.get(view.getId()) != null) {
                        if(productSizePriceList.get(view.getId()).getSize_price_id() !=null) {
                            if (productSizePriceList.get(view.getId()).getSize_price_id() != null) {
                                intent.putExtra("product_id", productSizePriceList.get(view.getId()).getSize_price_id());
                                intent.putExtra("product_price", productSizePriceList.get(view.getId()).getPrice());
                            }
                            intent.putExtra("per_page", perPage);
                            intent.putExtra("album_page", albumPage);
                            intent.putExtra("subcat_id", subCat_id);
                        }
                        if (product.getTheme_category() != null && product.getTheme_category().size()>0)
                            intent.putExtra("sub_cat",product.getTheme_category());

                        }
                        startNewActivity(intent);

                    }
                    else {
                        // Other products go to SelectPhotos with the same extras whenever the
                        // entry is non-null.
                        intent = new Intent(ProductDetailsActivity.this, SelectPhotos.class);
                        intent.putExtra("product_data",product);
                        if (productSizePriceList.get(view.getId()) != null) {
                            intent.putExtra("product_id", productSizePriceList.get(view.getId()).getSize_price_id());
                            intent.putExtra("product_price", productSizePriceList.get(view.getId()).getPrice());
                            intent.putExtra("per_page", perPage);
                            intent.putExtra("album_page", albumPage);
                            intent.putExtra("subcat_id", subCat_id);
                        }
                        startNewActivity(intent);
                    }
                }
            });

            llBottomLayout.addView(layout_child);
        }
        }
    }

    /**
     * Binds the layout's views and makes this activity the click listener for select, close,
     * overlay and back, all dispatched through onClick.
     */
    public void findviews() {

        tvSelect = (TextView)findViewById(R.id.tv_select);
        rlTransparent = (RelativeLayout) findViewById(R.id.rl_transparent);
        rlBottomUpPop = (RelativeLayout) findViewById(R.id.rl_bottom_up_pop);
        tvProductSize = (TextView)findViewById(R.id.tv_product_size);
        tvProductName = (TextView)findViewById(R.id.tv_product_name);
        tvProductPrice = (TextView)findViewById(R.id.tv_product_price);
        ivClose = (ImageView)findViewById(R.id.iv_close);
        tvProductDesc = (TextView)findViewById(R.id.tv_product_desc);
        rvProductDetails = (RecyclerView)findViewById(R.id.rv_product_details);
        photodetailsviewpager = (ViewPager) findViewById(R.id.view_pager_photo_details);
        rlSelect = (RelativeLayout)findViewById(R.id.rl_select);
        llBottomLayout = (LinearLayout)findViewById(R.id.ll_bottom_layout);
        rlSelect.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlTransparent.setOnClickListener(this);
        indicator = (CirclePageIndicator)findViewById(R.id.indicator_photo_details);

        relback = (RelativeLayout)findViewById(R.id.rl_back);
        relback.setOnClickListener(this);

    }

    /**
     * Dismissing a dialog on this screen triggers no further action.
     */
    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The close icon and the dim overlay both slide the picker away.
            case R.id.iv_close:
                toptoBottom();
                break;
            case R.id.rl_transparent:
                toptoBottom();
                break;
            // With more than one size the picker opens; with exactly one, the next screen opens
            // directly using entry 0. For a theme product an empty list still opens
            // SelectThemeCategoryActivity, without size id or price; otherwise an empty or null
            // list only shows the missing-price dialog.
            case R.id.rl_select:

                if(productSizePriceList!=null) {
                    if (productSizePriceList.size() > 1)
                        bottomtoUp();
                    else {
                        if (isThemeCat){
                            Intent intent = new Intent(ProductDetailsActivity.this, SelectThemeCategoryActivity.class);
                            if (productSizePriceList !=null && productSizePriceList.size()>0) {
                                if(productSizePriceList.get(0).getSize_price_id() !=null) {
                                    intent.putExtra("product_id", productSizePriceList.get(0).getSize_price_id());
                                    intent.putExtra("product_price", productSizePriceList.get(0).getPrice());
                                }
                            }
                            intent.putExtra("sub_cat",product.getTheme_category());
                            intent.putExtra("product_data",product);
                            intent.putExtra("per_page", perPage);
                            intent.putExtra("album_page", albumPage);
                            intent.putExtra("subcat_id", subCat_id);
                            startNewActivity(intent);
                        }
                        else {
                            if (productSizePriceList.size() > 0) {
                                        Intent intent = new Intent(ProductDetailsActivity.this, SelectPhotos.class);
                                        intent.putExtra("product_id", productSizePriceList.get(0).getSize_price_id());
                                        intent.putExtra("product_data",product);
                                        intent.putExtra("per_page", perPage);
                                        intent.putExtra("album_page", albumPage);
                                        intent.putExtra("product_price", productSizePriceList.get(0).getPrice());
                                        intent.putExtra("subcat_id", subCat_id);
                                        startNewActivity(intent);

                            } else
                                CustomDialog.setDialog(this, this, getString(R.string.product_price_missing), getString(R.string.ok));
                        }
                    }
                }else
                    CustomDialog.setDialog(this, this, getString(R.string.product_price_missing), getString(R.string.ok));
                break;
            case R.id.rl_back :
                onBackPressed();
                break;
        }
    }
    /**
     * Starts the next screen with the app's slide-in and slide-out animation pair.
     */
    public void startNewActivity(Intent intent) {
        ActivityOptions options = ActivityOptions.makeCustomAnimation(mcontext, R.anim.right_in_transition, R.anim.left_out_transition);
        mcontext.startActivity(intent, options.toBundle());
    }
    /**
     * Slides the picker up from one picker-height below to its resting place over 500 ms and
     * reveals it, its rows and the dim overlay; fillAfter keeps the end position.
     */
    void bottomtoUp(){
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, rlBottomUpPop.getHeight(),0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        rlBottomUpPop.startAnimation(animation);
        rlBottomUpPop.setVisibility(View.VISIBLE);
        llBottomLayout.setVisibility(View.VISIBLE);
        rlTransparent.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of bottomtoUp: slides the picker down by its own height and hides it, its rows and
     * the overlay.
     */
    void toptoBottom(){
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, rlBottomUpPop.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        rlBottomUpPop.startAnimation(animation);
        rlBottomUpPop.setVisibility(View.GONE);
        llBottomLayout.setVisibility(View.GONE);
        rlTransparent.setVisibility(View.GONE);
    }
}
