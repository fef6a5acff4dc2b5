/*
 * Queries the device media store for image file paths, shows them in a two-column grid, and
 * toggles a selection flag on each tap. The fragment keeps the images list and changes entries in
 * place, notifying the adapter for the changed position. Next copies the selected entries into
 * fresh SelectModel objects and starts Selected_Photos_Lists with them. The product extras, read
 * from the host activity's intent, are forwarded unchanged.
 */
package com.seldetor.soorty.selectphotos.view;

import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.adapters.RecyclerSelectPhotos;
import com.seldetor.soorty.databinding.FragmentSelectPhotoPhotosBinding;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;

import java.util.ArrayList;

/**
 * Shows the device's photos as a grid; tapping one toggles its selection, and Next passes the
 * selected ones with the product extras to Selected_Photos_Lists.
 */
public class SelectPhoto_Photos extends Fragment implements RecyclerSelectPhotos.OnItemClickListener {

    private FragmentSelectPhotoPhotosBinding binding;
    private RecyclerSelectPhotos adapter;
    private ArrayList<SelectModel> images = new ArrayList<>();
    private int imageLimit = 0;
    private int perPage;
    private String productSizePriceID, productPrice;
    private String themeID;
    private String subCat_id;
    private Product product;
    private String themeCatPrice;

    public SelectPhoto_Photos() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_photo__photos, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Extras come from the host activity's intent, as in the Drive and Dropbox tabs.
        Intent intent = getActivity().getIntent();
        product = (Product) intent.getSerializableExtra("product_data");
        productSizePriceID = intent.getStringExtra("product_id");
        productPrice = intent.getStringExtra("product_price");
        themeID = intent.getStringExtra("theme_id");
        // Defaults to 0 when the extra is missing and is forwarded as per_page unchanged.
        perPage = intent.getIntExtra("per_page", 0);
        subCat_id = intent.getStringExtra("subcat_id");
        // Read from "time_price" and forwarded under the same key.
        themeCatPrice = intent.getStringExtra("time_price");

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RecyclerSelectPhotos(getContext());
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        // Loads before setList so the adapter receives the filled list; the empty message uses the
        // same result.
        loadImages();
        adapter.setList(images);
        binding.tvNoPhotos.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        binding.llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    /**
     * Lists the paths of the images in the device's media store. Without a media store (or without
     * permission) the list stays empty.
     */
    private void loadImages() {
        // Clearing first stops repeated calls from duplicating entries, since the list field
        // outlives a recreated view.
        images.clear();
        Cursor cursor = null;
        try {
            // Only the DATA column (the file path) is requested, with no filter and no sort order,
            // so the order is whatever the provider returns.
            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The column index is -1 if the provider lacks DATA, which ends the loop at once
                // and leaves the list empty.
                while (column >= 0 && cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    if (path != null) {
                        images.add(new SelectModel("file://" + path));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException without storage permission, is logged and
            // keeps whatever entries were added before it.
            Log.e("SelectPhoto_Photos", "media query failed", e);
        } finally {
            // Closing in finally releases the cursor even when reading fails midway.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Ignores stale positions such as RecyclerView.NO_POSITION (-1) or indexes past the end of
        // the list.
        if (position < 0 || position >= images.size()) {
            return;
        }
        SelectModel model = images.get(position);
        model.setSelected(!model.isSelected());
        // Only the tapped row is rebound to show its new state.
        adapter.notifyItemChanged(position);
    }

    private void goNext() {
        ArrayList<SelectModel> selected = new ArrayList<>();
        for (SelectModel model : images) {
            if (model.isSelected()) {
                // The fresh copies carry only the URL, so each sent entry has count 1 and selected
                // false.
                selected.add(new SelectModel(model.getImageUrl()));
            }
        }
        // Nothing starts until at least one photo is selected.
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), "No pics selected....", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), Selected_Photos_Lists.class);
        Bundle bundle = new Bundle();
        // ArrayList and SelectModel are both Serializable, so the whole list can go into the
        // Bundle.
        bundle.putSerializable(AppConstant.IMAGES_LIST, selected);
        bundle.putSerializable("product_data", product);
        bundle.putString("product_id", productSizePriceID);
        bundle.putString("theme_id", themeID);
        bundle.putInt("per_page", perPage);
        bundle.putString("subcat_id", subCat_id);
        bundle.putString("product_price", productPrice);
        bundle.putString("time_price", themeCatPrice);
        bundle.putInt("item_count", imageLimit);
        intent.putExtras(bundle);
        startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(),
                R.anim.right_in_transition, R.anim.left_out_transition).toBundle());
    }
}
