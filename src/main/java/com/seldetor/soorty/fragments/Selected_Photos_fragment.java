/*
 * Lists the photos the user picked for a product, lets each one be opened in an image editor, and
 * then forwards the selection to the next step. onCreate reads the product, image list and pricing
 * fields from the arguments, and initView binds the list to Selected_photos_List_Adapter and wires
 * the next and back buttons. The next button joins each image's count into a comma-separated
 * string, then opens UserInputFragment when the product has input fields and
 * SelectedPhotosConfigurations otherwise, passing the same values on. An edit click waits behind a
 * progress dialog, records the position and image path, and starts Image_Display_Activity for a
 * result that replaces that image.
 */
package com.seldetor.soorty.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.adapters.Selected_photos_List_Adapter;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.photoeditor.Image_Display_Activity;
import com.seldetor.soorty.selectedphotosconfig.view.SelectedPhotosConfigurations;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomProgressDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Selected_Photos_fragment extends Fragment implements Selected_photos_List_Adapter.OnItemClickListener {

    /**
     * Request code used to start the editor and, through reqCode, to match its result in
     * onActivityResult.
     */
    private static final int PIC_CROP = 101;
    public static String mCurrentPhotoPath;
    private Uri mCropImageUri;
    RecyclerView recyclerView;
    Product product;
    String productPriceID;
    String productPrice,themeCatPrice;
    List<SelectModel> imagesList;
    Selected_photos_List_Adapter adapter;
    ImageView ivNextButton;
    private int perPage;
    private int itemCount;
    private String subCat_id;
    private MyAppPref myAppPref;
    /**
     * Index of the image being edited, set when the delayed task runs and used by onActivityResult
     * to replace that entry.
     */
    private int pos;
    private SelectModel selectModel;
    /**
     * Comma-joined image counts built by the next button and cleared in onResume, so coming back
     * to this screen starts from an empty string.
     */
    private String imageCount = "";
    String themeID;
    private LinearLayout llback;
    private int reqCode = PIC_CROP;
    private CustomProgressDialog customProgressDialog;

    /**
     * Delay in milliseconds before the editor opens; initView sets it to 5000.
     */
    private int time = 0;
    // Runs the delayed edit; its pending task is dropped when the view goes.
    private final Handler handler = new Handler();


    public Selected_Photos_fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Selected_Photos_fragment.
     */
    public static Selected_Photos_fragment newInstance(String param1, String param2) {
        // No arguments are attached, so onCreate finds a null bundle and leaves product and
        // imagesList null, and the next button then gets no listener.
        Selected_Photos_fragment fragment = new Selected_Photos_fragment();
        Bundle args = new Bundle();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            product = (Product) bundle.getSerializable("product_data");
            // Unchecked cast: the extra must be a list of SelectModel stored as Serializable, as
            // the next button itself passes it on.
            imagesList = (ArrayList<SelectModel>) bundle.getSerializable(AppConstant.IMAGES_LIST);
            productPriceID = bundle.getString("product_id", "");
            productPrice = bundle.getString("product_price", "");
            themeID = bundle.getString("theme_id", "");
            perPage = bundle.getInt("per_page", 0);
            itemCount = bundle.getInt("item_count", 0);
            // Whatever is read here is replaced with an empty string by onResume before the screen
            // can take input.
            imageCount = bundle.getString("image_count");
            subCat_id = bundle.getString("subcat_id", "");
            themeCatPrice = bundle.getString("time_price", "");
        }



        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        // The dialog can be cancelled by the user, but this does not stop the pending edit task,
        // which still opens the editor.
        customProgressDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_selected__photos_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        myAppPref = new MyAppPref(getContext());
        ivNextButton = view.findViewById(R.id.iv_next_button);
        recyclerView = view.findViewById(R.id.recycler_view_select_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        llback = view.findViewById(R.id.btnBack);
        // itemCount from the arguments goes only to the adapter and is not forwarded by the next
        // button.
        adapter = new Selected_photos_List_Adapter(getContext(), imagesList, itemCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Without a list, the next button gets no listener and tapping it does nothing.
        if (imagesList != null) {
            ivNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAppPref.setDropBoxImage(false);

                    if (product != null) {
                        if (imagesList != null) {
                            // Each image's count is appended in list order; for example, counts 2,
                            // 1 and 3 give "2, 1, 3".
                            for (int i = 0; i < imagesList.size(); i++) {

                                if (imageCount.equals(""))
                                    imageCount = String.valueOf(imagesList.get(i).getCount());
                                else
                                    imageCount = imageCount + ", " + String.valueOf(imagesList.get(i).getCount());

                            }
                        }

                        // A product with input fields goes to UserInputFragment, which replaces
                        // this one in the container and is added to the back stack; otherwise the
                        // selection goes straight to the SelectedPhotosConfigurations activity.
                        // Both receive the same nine keys.
                        if (product.getInput_field().size() > 0) {
                            Fragment fragment = new UserInputFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product_data", product);
                            bundle.putSerializable(AppConstant.IMAGES_LIST, (Serializable) imagesList);
                            bundle.putString("image_count", imageCount);
                            bundle.putString("product_id", productPriceID);
                            bundle.putString("theme_id", themeID);
                            bundle.putInt("per_page", perPage);
                            bundle.putString("subcat_id", subCat_id);
                            bundle.putString("product_price", productPrice);
                            bundle.putString("time_price", themeCatPrice);
                            fragment.setArguments(bundle);
                            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in_transition, R.anim.left_out_transition).replace(R.id.container, fragment).addToBackStack(null).commit();
                        }

                        else {
                            Intent intent = new Intent(getContext(), SelectedPhotosConfigurations.class);
                            intent.putExtra("product_data", product);
                            intent.putExtra(AppConstant.IMAGES_LIST, (Serializable) imagesList);
                            intent.putExtra("image_count", imageCount);
                            intent.putExtra("product_id", productPriceID);
                            intent.putExtra("per_page", perPage);
                            intent.putExtra("theme_id", themeID);
                            intent.putExtra("subcat_id", subCat_id);
                            intent.putExtra("product_price", productPrice);
                            intent.putExtra("time_price", themeCatPrice);
                            startNewActivity(intent);
                        }
                    }
                }
            });
        }

        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity, so the back button here behaves like the system back
                // key.
                getActivity().onBackPressed();

            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            time = 5000;
        } else {
            time = 5000;
        }

    }

    @Override
    public void onDestroyView() {
        // removeCallbacksAndMessages(null) clears every pending runnable on this handler, and
        // onItemEditClick is the only place that posts one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        imageCount = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of the image editor
        if (requestCode == reqCode) {
            // The crop result is used only to show the error text in the failure branch.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                String imageUri = data.getStringExtra("image_url");
                if (imagesList != null)
                    selectModel = new SelectModel(imageUri);
                // Replaces the entry at pos, the index recorded when the editor was opened, and
                // the adapter redraws the whole list.
                imagesList.set(pos, selectModel);
                adapter.notifyDataSetChanged();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getActivity(), "Image edit failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // open the selected image in the image editor after a short delay
    @Override
    public void onItemEditClick(int position, View view) {
        // Each tap posts its own delayed task, and the progress dialog covers the wait of time
        // milliseconds.
        customProgressDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customProgressDialog.cancel();
                pos = position;

                boolean isReplaced = imagesList.get(position).getImageUrl().contains("file:///");
                if (isReplaced) {
                    mCurrentPhotoPath = imagesList.get(position).getImageUrl().replace("file:///", "");
                } else
                    mCurrentPhotoPath = imagesList.get(position).getImageUrl();


                Intent intent = new Intent(getContext(), Image_Display_Activity.class);
                // The bottom and width of the window's decor view are passed to the editor as its
                // "height" and "width" extras.
                int height = getActivity().getWindow().getDecorView().getBottom();
                int width = getActivity().getWindow().getDecorView().getWidth();
                intent.putExtra("height", height);
                intent.putExtra("width", width);
                // Started through the fragment, so this fragment's onActivityResult receives the
                // edited image.
                startActivityForResult(intent, reqCode);
            }
        }, time);
    }

    public void startNewActivity(Intent intent) {
        startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.right_in_transition, R.anim.left_out_transition).toBundle());
    }

}
