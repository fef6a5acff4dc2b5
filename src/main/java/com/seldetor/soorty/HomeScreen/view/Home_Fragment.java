/*
 * Loads the home screen's banners, categories and badge counts from one authorized request made
 * when the view is created, but only if a network is available and an access token is stored;
 * otherwise it shows a one-button dialog whose callbacks do nothing. The reply arrives on the main
 * thread and fills the banner pager, a category list with every parent expanded, and the host
 * activity's badges. The categories from the reply are kept, because the sub-category click
 * handler looks up the tapped item by the positions the adapter reports.
 */
package com.seldetor.soorty.HomeScreen.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.adapters.BottomSlide_Adapter;
import com.seldetor.soorty.adapters.CategoryAdapter;
import com.seldetor.soorty.fragments.AllCategoriesFragment;
import com.seldetor.soorty.models.Category;
import com.seldetor.soorty.models.CategoryModel;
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
 * Home: the banner pager and the categories with their sub-categories shown expanded. The same
 * reply gives the cart and unseen notification counts for MainActivity's badges.
 */
public class Home_Fragment extends Fragment implements CategoryAdapter.OnSubCategoryClickListener, CustomDialog.AlertDialogCallback {

    private ViewPager viewPager;
    private RecyclerView recyclerView;
    /**
     * Replaced by the reply's data list; until then it is empty, so a click handled before loading
     * would be out of range.
     */
    private List<Category> categories = new ArrayList<>();
    private CustomProgressDialog customProgressDialog;
    private MyAppPref myAppPref;
    private ApiInterface apiInterface;

    public Home_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.view_pager_home);
        recyclerView = view.findViewById(R.id.rv_home_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myAppPref = new MyAppPref(getContext());
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Both checks must pass before any request is made, because the token goes into a header
        // and a null one would not identify the user.
        if (CheckNetwork.isInternetAvailable(getContext()) && myAppPref.getAccessToken() != null) {
            callCategoriesApi();
        } else {
            CustomDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
        }
    }

    /**
     * The request runs on the IO scheduler and its events come back on the main thread, so the
     * callbacks below can touch views directly.
     */
    private void callCategoriesApi() {
        apiInterface.getCategories(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown on subscribe and dismissed in onError or onComplete,
                        // exactly one of which ends the stream.
                        customProgressDialog.show();
                    }

                    @Override
                    public void onNext(CategoryModel categoryModel) {
                        // If the fragment is detached, getContext() returns null, so the reply is
                        // dropped; a status other than the text "true" is also ignored, with no
                        // message.
                        if (!isAdded() || !"true".equals(categoryModel.getStatus())) {
                            return;
                        }
                        // A reply without banners leaves the pager without an adapter (or with the
                        // one from an earlier load); the categories and badges below are still
                        // applied.
                        if (categoryModel.getBanners() != null) {
                            viewPager.setAdapter(new BottomSlide_Adapter(getContext(), categoryModel.getBanners()));
                        }
                        if (categoryModel.getData() != null) {
                            // Stored before the adapter is built, so the click positions index
                            // this same list.
                            categories = categoryModel.getData();
                            CategoryAdapter adapter = new CategoryAdapter(getContext(), AllCategoriesFragment.toProductCatModels(categories));
                            adapter.setOnSubCategoryClickListener(Home_Fragment.this);
                            recyclerView.setAdapter(adapter);
                            // Called after setAdapter, so the adapter is attached when every
                            // parent opens and all sub-categories are visible at once.
                            adapter.expandAllParents();
                        }
                        showBadges(categoryModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not called after an error, so the dialog has to be
                        // dismissed here too.
                        customProgressDialog.dismiss();
                        // An HTTP error is only logged with its status code; only a connection
                        // failure shows a toast, and only while a context exists.
                        if (e instanceof HttpException) {
                            Log.e("home", "exception " + ((HttpException) e).code());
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

    /**
     * Passes the reply's counts to the host's cart and notification badges, for example a cart
     * count of 3 shows "3".
     */
    private void showBadges(CategoryModel categoryModel) {
        // Also false when getActivity() is null, so a detached fragment skips the badges.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        Integer cartCount = categoryModel.getCartCount();
        // A null or zero count calls nothing, so a badge already shown is left as it was.
        if (cartCount != null && cartCount > 0) {
            mainActivity.showBadge(String.valueOf(cartCount));
        }
        Integer unseenCount = categoryModel.getUnseenCount();
        if (unseenCount != null && unseenCount > 0) {
            mainActivity.showBadgeNotification(unseenCount);
        }
    }

    @Override
    public void onSubCategoryClick(int parentPosition, int childPosition) {
        // Both positions index the stored reply: the parent picks a category, the child picks one
        // of its sub-categories, and that sub-category is passed on to open its products.
        AllCategoriesFragment.openProducts(getActivity(), categories.get(parentPosition).getSubCategory().get(childPosition));
    }

    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }
}
