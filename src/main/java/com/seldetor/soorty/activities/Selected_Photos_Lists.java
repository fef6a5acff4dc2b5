/*
 * Hosts a Selected_Photos_fragment in R.id.container and hands it the selected images together
 * with the product and theme details from the launching intent. onCreate copies the extras into
 * fields, and init copies them into the fragment's arguments under the same keys. Back presses pop
 * stacked fragments until only the first one is left, and then close the activity.
 */
package com.seldetor.soorty.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.R;
import com.seldetor.soorty.fragments.Selected_Photos_fragment;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;

import java.io.Serializable;
import java.util.List;

public class Selected_Photos_Lists extends AppCompatActivity {

    private int perPage;
    Product product;
    String productPriceID, themeID,productPrice,themeCatPrice;
    private String subCat_id;
    private List<SelectModel> imagesList;
    private int itemCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected__photos__list);
        // String extras fall back to "" and ints to 0 when the intent does not carry them.
        Bundle bundle = getIntent().getExtras();
        product = (Product) bundle.getSerializable("product_data");
        imagesList =(List<SelectModel>) bundle.getSerializable(AppConstant.IMAGES_LIST);
        itemCount = bundle.getInt("item_count", 0);
        productPriceID = bundle.getString("product_id","");
        productPrice = bundle.getString("product_price","");
        themeID = bundle.getString("theme_id","");
        perPage = bundle.getInt("per_page", 0);
        subCat_id = bundle.getString("subcat_id","");
        // The theme price arrives under the key "time_price", the same key SelectThemeActivity
        // writes.
        themeCatPrice = bundle.getString("time_price","");

        // init runs after all fields are read, because it copies them into the fragment's
        // arguments.
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        Fragment mFragment=new Selected_Photos_fragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(AppConstant.IMAGES_LIST, (Serializable) imagesList);
        mBundle.putSerializable("product_data", product);
        mBundle.putString("product_id", productPriceID);
        mBundle.putString("theme_id", themeID);
        mBundle.putInt("per_page", perPage);
        mBundle.putString("subcat_id", subCat_id);
        mBundle.putString("product_price", productPrice);
        mBundle.putString("time_price", themeCatPrice);

        // Every key matches the incoming one, so the fragment reads the same names this activity
        // received.
        mBundle.putInt("item_count", itemCount);
        mFragment.setArguments(mBundle);
        // addToBackStack makes even this first fragment a back-stack entry, so a count of 1 in
        // onBackPressed means only it is showing.
        getSupportFragmentManager().beginTransaction().replace(R.id.container , mFragment).addToBackStack(null).commit();

    }

    @Override
    public void onBackPressed() {
        // Pop fragments while more than the first one is stacked, otherwise close the screen
        if (getSupportFragmentManager().getBackStackEntryCount()>1){
            getSupportFragmentManager().popBackStackImmediate();
        }else {
            super.onBackPressed();
            finish();
        }

    }
}
