/*
 * Lists the products of one subcategory and opens the chosen one's detail screen. onCreate reads
 * the subcategory id, page values and title from the intent, creates the API client and views in
 * findviews, and sets up the list in initView. Only then does it request the products, because the
 * request needs the client and the stored token. The response, delivered on the main thread,
 * becomes the RecyclerView's adapter with this activity as its item listener. A tapped row's
 * product id and the passed-through values go to ProductDetailsActivity.
 */
package com.seldetor.soorty.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.adapters.Product_Adapter;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.models.ProductModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.ArrayList;

import retrofit2.HttpException;

public class ProductsActivity extends AppCompatActivity implements View.OnClickListener , Product_Adapter.OnItemClickListener,CustomDialog.AlertDialogCallback{
    private Context mcontext;
    private RelativeLayout rlBack;
    CustomDialog customDialog;
    RecyclerView photoprintrecyclerview;
    private TextView tvTitilePhotoPrint;
    private String titleName;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private Product_Adapter product_adapter;
    private ArrayList<Product> productList;
    private MyAppPref myAppPref;
    private CustomProgressDialog customProgressDialog;
    /**
     * Subcategory whose products are listed; also forwarded to ProductDetailsActivity.
     */
    private String subCat_id="";
    private int perPage,albumPage;
    /**
     * Product request subscription, cancelled in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        // Extras are read before findviews because findviews puts titleName into the title view.
        subCat_id = getIntent().getStringExtra("subcat_id");
        perPage = getIntent().getIntExtra("per_page",0);
        albumPage = getIntent().getIntExtra("album_page",0);
        titleName=getIntent().getStringExtra("title_name");
        findviews();
        customDialog = new CustomDialog();
        initView();
        // The request runs only when online, with a stored token and a non-empty subcategory id;
        // if any check fails the internet dialog is shown, even on a connected device.
        if (CheckNetwork.isInternetAvailable(getApplicationContext()) && myAppPref.getAccessToken() != null && subCat_id != null && !subCat_id.isEmpty()) {
            callNetworkApi(subCat_id);
        }
        else
            CustomDialog.setDialog(this,this,getString(R.string.internet_message),getString(R.string.ok));

    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from updating this destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Fetches the products of the given subcategory; the progress dialog opens on subscribe and
     * closes on completion or error.
     */
    void callNetworkApi(String catId){
        apiInterface.getProductData(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId(),catId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        showProgress();
                    }

                    @Override
                    public void onNext(ProductModel productModel) {

                        // A null model or list leaves the previous list in place; otherwise a new
                        // adapter replaces any old one and routes taps to onItemClick.
                        if (productModel != null && productModel.getProductList() !=null) {
                            productList = productModel.getProductList();
                                product_adapter = new Product_Adapter(ProductsActivity.this, productList );
                                photoprintrecyclerview.setAdapter(product_adapter);
                                product_adapter.setOnItemClickListener(ProductsActivity.this);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP errors are logged by status code and shown as a toast; refused
                        // connections show the network toast, and other error types only close the
                        // progress dialog.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            Log.e("error m ", "exception " + code);
                            Toast.makeText(ProductsActivity.this, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                        }else if(e instanceof ConnectException){
                            showNetworkError();
                        }
                        hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    public void showProgress() {
        customProgressDialog.show();
    }

    public void hideProgress() {
        customProgressDialog.dismiss();
    }

    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.network), Toast.LENGTH_SHORT).show();
    }

    private void initView() {
        rlBack.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
        photoprintrecyclerview.setLayoutManager(mLayoutManager);

        // A vertical divider taken from the divider drawable separates the rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(photoprintrecyclerview.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));
        photoprintrecyclerview.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to an existing MainActivity and finishes the activities above it in the
            // task.
            case R.id.iv_back :
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.rl_back :
                finish();
                break;
        }
    }
    /**
     * Creates the progress dialog, API interface and preferences along with the views, so it must
     * run before initView and the request.
     */
    public void findviews() {
        customProgressDialog = new CustomProgressDialog(this, R.drawable.progress_s);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        myAppPref = new MyAppPref(this);
        tvTitilePhotoPrint = (TextView)findViewById(R.id.tv_titile_photo_print);
        rlBack = (RelativeLayout)findViewById(R.id.rl_back);
        photoprintrecyclerview = (RecyclerView)findViewById(R.id.recycler_view_photo_print);
        if(titleName!=null){
            tvTitilePhotoPrint.setText(titleName);
        }

    }

    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }

    /**
     * The extra keys match those ProductDetailsActivity reads. With a null or empty list the
     * detail screen still opens, but without product_id, so it makes no request.
     */
    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        if(productList!=null && productList.size()>0){
            intent.putExtra("product_id",productList.get(position).getPrdct_id());
            intent.putExtra("subcat_id",subCat_id);
            intent.putExtra("per_page",perPage);
            intent.putExtra("album_page",albumPage);
        }

        startNewActivity(intent);
    }
    /**
     * Opens the next screen with the app's slide-in and slide-out animation pair.
     */
    public void startNewActivity(Intent intent) {
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.right_in_transition, R.anim.left_out_transition);
        startActivity(intent, options.toBundle());
    }
}
