/*
 * Loads the category tree from the server and shows it as an expandable list. When the view is
 * created, it checks connectivity and the stored access token, then requests categories with the
 * user's token and id on an IO thread and handles the reply on the main thread. A good reply
 * replaces the categories field and builds the adapter from it, so the positions the adapter
 * reports line up with that list. A sub-category tap is turned back into its SubCategory and
 * opened through openProducts. The two static helpers use no fragment state.
 */
package com.seldetor.soorty.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.ProductsActivity;
import com.seldetor.soorty.adapters.CategoryAdapter;
import com.seldetor.soorty.models.Category;
import com.seldetor.soorty.models.CategoryModel;
import com.seldetor.soorty.models.ProductCatModel;
import com.seldetor.soorty.models.SubCategory;
import com.seldetor.soorty.models.SubProductCatModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * All categories as an expandable list; a tapped sub-category opens ProductsActivity.
 */
public class AllCategoriesFragment extends Fragment implements CategoryAdapter.OnSubCategoryClickListener, CustomDialog.AlertDialogCallback {

    private RecyclerView recyclerView;
    // Parent i of the adapter is categories.get(i), child j its sub-category j.
    private List<Category> categories = new ArrayList<>();
    private CustomProgressDialog customProgressDialog;
    private MyAppPref myAppPref;
    private ApiInterface apiInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_categories, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_all_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myAppPref = new MyAppPref(getContext());
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // A missing access token also leads to the internet-message dialog, and no request is made
        // in either case.
        if (CheckNetwork.isInternetAvailable(getContext()) && myAppPref.getAccessToken() != null) {
            callCategoriesApi();
        } else {
            CustomDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
        }
    }

    private void callCategoriesApi() {
        // subscribeOn moves the request to an IO thread, and observeOn brings onNext, onError and
        // onComplete back to the main thread, where views may be touched.
        apiInterface.getCategories(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls subscribe, here the main
                        // thread, so the dialog shows before the request starts.
                        customProgressDialog.show();
                    }

                    @Override
                    public void onNext(CategoryModel categoryModel) {
                        // The reply is used only while the fragment is attached, and only when
                        // status is the string "true" and data is non-null; otherwise the list
                        // keeps its previous adapter.
                        if (isAdded() && "true".equals(categoryModel.getStatus()) && categoryModel.getData() != null) {
                            // categories is replaced before the adapter is built, so
                            // onSubCategoryClick indexes the same list the rows came from.
                            categories = categoryModel.getData();
                            CategoryAdapter adapter = new CategoryAdapter(getContext(), toProductCatModels(categories));
                            adapter.setOnSubCategoryClickListener(AllCategoriesFragment.this);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed here too, because onComplete is not called after
                        // onError.
                        customProgressDialog.dismiss();
                        // HTTP errors are only logged with their status code; a ConnectException
                        // shows a toast if a context is still available, and other errors show
                        // nothing.
                        if (e instanceof HttpException) {
                            Log.e("categories", "exception " + ((HttpException) e).code());
                        } else if (e instanceof ConnectException && getContext() != null) {
                            Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        customProgressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onSubCategoryClick(int parentPosition, int childPosition) {
        // Positions are the adapter's parent and child indexes, so (1, 0) opens the first
        // sub-category of the second category.
        openProducts(getActivity(), categories.get(parentPosition).getSubCategory().get(childPosition));
    }

    /** One ProductCatModel per category, with one SubProductCatModel per sub-category, in order. */
    public static List<ProductCatModel> toProductCatModels(List<Category> categories) {
        // A category whose sub-category list is null gets an empty child list instead of failing;
        // each child is built from its name and false.
        List<ProductCatModel> list = new ArrayList<>();
        for (Category category : categories) {
            List<SubProductCatModel> subList = new ArrayList<>();
            if (category.getSubCategory() != null) {
                for (SubCategory subCategory : category.getSubCategory()) {
                    subList.add(new SubProductCatModel(subCategory.getName(), false));
                }
            }
            list.add(new ProductCatModel(category.getName(), subList));
        }
        return list;
    }

    /** Opens the products of a sub-category with the extras ProductsActivity reads. */
    public static void openProducts(Activity activity, SubCategory subCategory) {
        Intent intent = new Intent(activity, ProductsActivity.class);
        intent.putExtra("subcat_id", subCategory.getSubcatId());
        intent.putExtra("title_name", subCategory.getName());
        intent.putExtra("per_page", subCategory.getPerPage());
        intent.putExtra("album_page", subCategory.getAlbumPage());
        activity.startActivity(intent);
    }

    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }
}
