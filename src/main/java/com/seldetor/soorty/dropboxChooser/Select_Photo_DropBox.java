/*
 * Lets the user pick Dropbox files as direct links, shows them in a two-column grid, and passes
 * them with the order details to the selected-photos screen. The order details are read from the
 * hosting activity's intent and copied unchanged into the next screen's bundle. The picked list in
 * images is restored from preferences as JSON when the view is built. It grows by one link for
 * each accepted chooser result and is written back as JSON in onDestroy when it is not empty.
 */
package com.seldetor.soorty.dropboxChooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.models.DropBoxImages;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomDialog;
import com.dropbox.chooser.android.DbxChooser;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Select_Photo_DropBox extends Fragment implements DropBoxAdapter.OnItemClickListener,CustomDialog.AlertDialogCallback {
    private Button mChooserButton;
    /**
     * Compared in onActivityResult to tell chooser results from other results reaching this
     * fragment.
     */
    static final int DBX_CHOOSER_REQUEST = 0;
    private DbxChooser mChooser;
    private ArrayList<SelectModel>images;
    private LinearLayout llNext;
    private MyAppPref myAppPref;

    private int perPage;
    private int albumPage;
    private String subCat_id;
    private Product product;
    private String productSizePriceID;
    private String productPrice;
    private String themeID;
    private String themeCatPrice;
    private CustomDialog customDialog;
    private DbxChooser.ResultType resultType;
    private RecyclerView recyclerView;
    private DropBoxAdapter boxAdapter;
    private TextView tvAddMore;
    private RelativeLayout rlDropbox;
    private Button tvDropBoxIcon;

     /**
      * Sent as item_count in the bundle for the next screen.
      */
     private int imageLimit = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so onActivityResult and onDestroy have a list even when nothing is
        // restored; initView may replace it with the stored list.
        images=new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_photo__drop_box, container, false);
        initView(v);

        return v;
    }

    private void initView(View v) {
        // Any exception while reading the extras is swallowed, so every field not yet assigned
        // keeps its default of null or 0.
        try {
            myAppPref = new MyAppPref(getContext());
            Intent intent = getActivity().getIntent();
            customDialog =new CustomDialog();
            product = (Product) intent.getSerializableExtra("product_data");
            productSizePriceID = intent.getStringExtra("product_id");
            productPrice = intent.getStringExtra("product_price");
            themeID = intent.getStringExtra("theme_id");
            perPage = intent.getIntExtra("per_page", 0);
            albumPage = intent.getIntExtra("album_page", 0);
            subCat_id = intent.getStringExtra("subcat_id");
            themeCatPrice = intent.getStringExtra("time_price");

        }catch (Exception ex){

        }
        mChooser = new DbxChooser(getString(R.string.app_key));
        mChooserButton =  v.findViewById(R.id.tv_drop_box_icon);
        llNext =  v.findViewById(R.id.ll_next);
        tvAddMore = v.findViewById(R.id.tv_add_more);
        rlDropbox = v.findViewById(R.id.rl_dropbox);
        // Looks up the same view id as mChooserButton.
        tvDropBoxIcon =  v.findViewById(R.id.tv_drop_box_icon);

        recyclerView=v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        boxAdapter=new DropBoxAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(boxAdapter);

        Gson gson = new Gson();
        // Restores the list saved by onDestroy. When parsing yields an object, the placeholder is
        // hidden and the grid and add-more button are shown, even if the stored list is null and
        // images stays empty.
        DropBoxImages returnImages = gson.fromJson(myAppPref.getImagesDropbox(), DropBoxImages.class);

        if (returnImages != null) {
            if (returnImages.getSelectModel() != null) {
                images=returnImages.getSelectModel();
            }
            // The adapter keeps this same list object, so later appends to images show up on each
            // addItemIntoList call.
            boxAdapter.addItemIntoList(images);
            rlDropbox.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tvAddMore.setVisibility(View.VISIBLE);
        }
        boxAdapter.setOnItemClickListener(this);

        // Direct links are requested, so each result is a link that the adapter later loads with
        // Glide.
        resultType = DbxChooser.ResultType.DIRECT_LINK;

        // The placeholder button and add-more launch the same chooser with the same request code,
        // so both feed onActivityResult.
        mChooserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooser.forResultType(resultType).launch(getActivity(), DBX_CHOOSER_REQUEST);
            }
        });

        tvAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooser.forResultType(resultType).launch(getActivity(), DBX_CHOOSER_REQUEST);
            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Selected_Photos_Lists.class);
                Bundle bundle = new Bundle();
                // At least one picked image is needed to move on. The Dropbox-image preference
                // flag is set to true before the next screen starts.
                if (images != null && !images.isEmpty()) {
                    bundle.putSerializable(AppConstant.IMAGES_LIST, images);
                    bundle.putSerializable("product_data", product);
                    bundle.putString("product_id", productSizePriceID);
                    bundle.putString("theme_id", themeID);
                    bundle.putInt("per_page", perPage);
                    bundle.putString("subcat_id", subCat_id);
                    bundle.putString("product_price", productPrice);
                    bundle.putString("time_price", themeCatPrice);
                    bundle.putInt("item_count", imageLimit);
                    myAppPref.setDropBoxImage(true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else
                    Toast.makeText(getContext(), "No pics selected....", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only DBX_CHOOSER_REQUEST results are handled here, and only with RESULT_OK; any other
        // result code for this request is ignored.
        if (requestCode == DBX_CHOOSER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                DbxChooser.Result result = new DbxChooser.Result(data);
                Log.d("main", "Link to selected file: " + result.getLink());
                // The grid replaces the placeholder as soon as a link arrives, before the
                // extension check, so a rejected file still switches the view.
                if(boxAdapter!=null&&result.getLink()!=null) {
                    rlDropbox.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    tvAddMore.setVisibility(View.VISIBLE);
                        // The extension match ignores case and matches anywhere in the link, so
                        // "a.PNG" is accepted, and so is a path that merely contains ".jpg".
                        if(result.getLink().toString().toLowerCase().contains(".png")||result.getLink().toString().toLowerCase().contains(".jpg")||result.getLink().toString().toLowerCase().contains(".jpeg")) {
                            // Each accepted link is appended as a new model, so picking the same
                            // file twice adds it twice.
                            SelectModel selectModel = new SelectModel(result.getLink().toString());
                            images.add(selectModel);
                            boxAdapter.addItemIntoList(images);
                        }else {
                            Toast.makeText(getContext(),"Only images are allowed.",Toast.LENGTH_SHORT).show();
                        }
                }
            }
        } else {
            // Handle any other result codes
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Required by the adapter's listener interface; tapping an image does nothing.
     */
    @Override
    public void onItemClick(int pos, View view) {

    }
    @Override
    public void onDestroy() {

        super.onDestroy();

        // Saves only a non-empty list; when images is empty, any JSON stored earlier stays in
        // preferences.
        if (images.size() > 0) {
            Gson gson = new Gson();
            DropBoxImages selectedImages = new DropBoxImages();
            selectedImages.setSelectModel(images);
            String json = gson.toJson(selectedImages);
            myAppPref.setImagesDropBox(json);

        }
    }

    /**
     * Both dialog callbacks are required by CustomDialog.AlertDialogCallback and take no action
     * here.
     */
    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }
}
