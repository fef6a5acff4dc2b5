/*
 * Shows image files saved in a folder on external storage as a two-column grid, lets the user open
 * a picker screen to fetch more, and hands the collected list with the product details to the next
 * screen. onCreateView inflates the layout and calls intView. intView reads the order details from
 * the host activity's intent, wires the views and runs a first folder scan through getImages. The
 * picker screen is started for a result, and a successful result makes onActivityResult rescan the
 * folder. The images list is shared state: getImages fills it and the next button forwards it. A
 * separate helper can open the Google Photos picker when that app is installed.
 */
package com.seldetor.soorty.selectphotos.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.dropboxChooser.DropBoxAdapter;
import com.seldetor.soorty.googleDrive.GoogleDriveActivity;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registering as the adapter's item listener routes grid taps to onItemClick.
 */
public class SelectPhoto_Drive extends Fragment implements DropBoxAdapter.OnItemClickListener {

    /**
     * Request code for picking a photo from Google Photos.
     */
    private static final int REQUEST_PHOTO_FROM_GOOGLE_PHOTOS = 100;
    /**
     * The package name of Google Photos.
     */
    private static final String GOOGLE_PHOTOS_PACKAGE_NAME = "com.google.android.apps.photos";
    public boolean isWebView = false;
    public DropBoxAdapter boxAdapter;
    Button btnPhotosIcon;
    TextView tvAddMore;
    LinearLayout llNext;
    ImageView ivDisplay;
    RelativeLayout rlDrive;
    String imgUrl;
    /**
     * Both the drive button and the add-more text start the picker with this code, and
     * onActivityResult does not check the request code.
     */
    private int REQ_CODE = 101;
    /**
     * Forwarded as item_count; no method here changes it from 0.
     */
    private int imageLimit = 0;
    private MyAppPref myAppPref;
    private CustomDialog customDialog;
    private int perPage;
    private String productSizePriceID, productPrice;
    private int albumPage;
    private String themeID;
    private String subCat_id;
    private Product product;
    private String themeCatPrice;
    private RecyclerView recyclerView;

    /**
     * Rebuilt from the folder contents on each scan that finds the folder, then forwarded by the
     * next button.
     */
    ArrayList<SelectModel> images = new ArrayList<>();


    public SelectPhoto_Drive() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_photo__drive, container, false);
        // Runs before the view is returned, so the listeners and the first scan are in place when
        // the fragment first appears.
        intView(view);

        return view;
    }

    private void intView(View view) {
        myAppPref = new MyAppPref(getContext());
        // Extras come from the host activity's intent, not from fragment arguments; a missing
        // string extra yields null and a missing int extra yields 0.
        Intent intent = getActivity().getIntent();
        customDialog = new CustomDialog();
        product = (Product) intent.getSerializableExtra("product_data");
        productSizePriceID = intent.getStringExtra("product_id");
        productPrice = intent.getStringExtra("product_price");
        themeID = intent.getStringExtra("theme_id");
        perPage = intent.getIntExtra("per_page", 0);
        albumPage = intent.getIntExtra("album_page", 0);
        subCat_id = intent.getStringExtra("subcat_id");
        themeCatPrice = intent.getStringExtra("time_price");


        //----Google Drive
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        btnPhotosIcon = (Button) view.findViewById(R.id.btn_photos_icon);
        rlDrive = (RelativeLayout) view.findViewById(R.id.rl_drive);
        tvAddMore = (TextView) view.findViewById(R.id.tv_add_more);
        llNext = (LinearLayout) view.findViewById(R.id.ll_next);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Two columns, so four files fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        boxAdapter = new DropBoxAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(boxAdapter);
        boxAdapter.setOnItemClickListener(this);

        // Runs only after the adapter and the layout views are bound, because getImages writes to
        // boxAdapter and changes the visibility of rlDrive, recyclerView and tvAddMore.
        getImages();

        btnPhotosIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint appears before the picker opens: photos reach this grid only after they
                // are downloaded into the scanned folder.
                Toast toast = Toast.makeText(getContext(), "Once you select the photo, download it. Downloaded photo will reflect here.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                getGoogeDrive(view);
            }
        });

        tvAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(getContext(), GoogleDriveActivity.class);
                startActivityForResult(photoPickerIntent, REQ_CODE);

            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getContext(), Selected_Photos_Lists.class);
                Bundle bundle = new Bundle();
                // With no images, no extras are built and a short toast is shown in place of
                // navigation.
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

                    intent1.putExtras(bundle);
                    // startNewActivity adds the slide transition.
                    startNewActivity(intent1);
                } else {
                    Toast.makeText(getContext(), "No pics selected....", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void startNewActivity(Intent intent) {
        // Uses the incoming-from-right and outgoing-to-left animation resources as the enter and
        // exit animations.
        Bundle bndlanimation =
                ActivityOptions.makeCustomAnimation(getContext(), R.anim.right_in_transition, R.anim.left_out_transition).toBundle();
        startActivity(intent, bndlanimation);
    }

    private void getGoogeDrive(View view) {
        Intent photoPickerIntent = new Intent(getContext(), GoogleDriveActivity.class);

        startActivityForResult(photoPickerIntent, REQ_CODE);

    }

    /**
     * Loads every requested URL in the same WebView; returning true tells the WebView that the
     * navigation was handled here.
     */
    private class DriveWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIoc) {
            super.onPageStarted(view, url, favIoc);

        }
    }


    /**
     * If the folder does not exist, nothing changes and the previous list and views stay as they
     * were. For a folder holding a.jpg and b.jpg, two models are made with the full paths
     * ".../a.jpg" and ".../b.jpg". The views switch to the grid inside the loop, and the adapter
     * receives the whole growing list on each pass, so its last call holds every entry. An
     * existing but empty folder clears images without touching the adapter or the views.
     */
    private void getImages() {
        File path = new File(Environment.getExternalStorageDirectory() + "/dirve_images");
        if (path.exists()) {
            // list() can return null, for example when the path cannot be read, hence the null
            // check below.
            String[] list = path.list();

            images.clear();
            if (list != null && list.length > 0) {

                for (int i = 0; i < list.length; i++) {
                    final SelectModel model = new SelectModel(path.getPath() + "/" + list[i]);
                    images.add(model);
                    rlDrive.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    tvAddMore.setVisibility(View.VISIBLE);

                    if (boxAdapter != null)
                        boxAdapter.addItemIntoList(images);

                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result triggers a rescan, whatever the request code; a cancelled picker
        // leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            getImages();

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an app that is not installed, which is
     * mapped to false.
     */
    public boolean isGooglePhotosInstalled() {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            return packageManager.getPackageInfo(GOOGLE_PHOTOS_PACKAGE_NAME,
                    PackageManager.GET_ACTIVITIES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public void launchGooglePhotosPicker(Activity activity) {
        // Returns without any feedback when there is no activity or when Google Photos is missing.
        if (activity == null || !isGooglePhotosInstalled()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        PackageManager packageManager = activity.getPackageManager();
        // The first resolved activity from the Google Photos package becomes the explicit target.
        // It is started from the given activity, so the result arrives in that activity's
        // onActivityResult and not in this fragment's.
        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
        for (int i = 0; i < info.size(); i++) {
            ResolveInfo resolveinfo = info.get(i);
            if (resolveinfo != null) {
                String packageName = resolveinfo.activityInfo.packageName;
                if (GOOGLE_PHOTOS_PACKAGE_NAME.equals(packageName)) {
                    intent.setComponent(new ComponentName(packageName, resolveinfo.activityInfo.name));
                    activity.startActivityForResult(intent, REQUEST_PHOTO_FROM_GOOGLE_PHOTOS);
                    return;
                }
            }
        }
        // When no Google Photos activity matched, the implicit intent is started from this
        // fragment instead, and ActivityNotFoundException is only logged.
        try {
            startActivityForResult(intent, REQUEST_PHOTO_FROM_GOOGLE_PHOTOS);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Required by DropBoxAdapter.OnItemClickListener; tapping a grid item currently does nothing.
     */
    @Override
    public void onItemClick(int position, View v) {


    }
}
