/*
 * Collects the user's values for a product's input fields, then hands them on to
 * SelectedPhotosConfigurations with everything this fragment received. onCreate copies the
 * arguments into fields, and initView builds a UserInputAdapter from the product's input fields. A
 * tap on the next button registers this fragment as the adapter's listener, and the adapter later
 * calls onItemClick with the edited list. onItemClick stops at the first empty value; otherwise it
 * serializes the list to JSON and starts the next activity. The arguments are forwarded under the
 * same keys they arrived with.
 */
package com.seldetor.soorty.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.adapters.UserInputAdapter;
import com.seldetor.soorty.models.InputFieldCustom;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectedphotosconfig.view.SelectedPhotosConfigurations;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInputFragment extends Fragment implements UserInputAdapter.OnItemClickListener,
        View.OnClickListener {

    RecyclerView recyclerView;
    UserInputAdapter adapter;
    ImageView ivNextButton;
    TextView tvTitle, tvDescription;
    /**
     * These fields are not read here; they are carried from the arguments to the next activity's
     * extras under matching keys.
     */
    List<SelectModel> imagesList;
    Product product;
    String productPrice;
    String productPriceID;
    String themeID;
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also gives 0 for a missing key.
     */
    private int perPage;
    /**
     * The "" default holds only when no arguments exist; a Bundle without the key gives null and
     * overwrites it.
     */
    private String imageCount ="";
    private String subCat_id="";
    String themeCatPrice;

    public UserInputFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default and product stays null.
        Bundle bundle= this.getArguments();
        if (bundle!=null){
             product= (Product) bundle.getSerializable("product_data");
            imagesList= (ArrayList<SelectModel>) bundle.getSerializable(AppConstant.IMAGES_LIST);
            imageCount=bundle.getString("image_count");
            productPriceID=bundle.getString("product_id");
            themeID=bundle.getString("theme_id");
            perPage=bundle.getInt("per_page");
            subCat_id=bundle.getString("subcat_id");
            productPrice=bundle.getString("product_price");
            themeCatPrice=bundle.getString("time_price");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_user_input, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView=view.findViewById(R.id.recycler_view);
        ivNextButton=view.findViewById(R.id.iv_next_button);
        ivNextButton.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // With no product or no input fields there is no adapter, and the next button calls
        // onItemClick directly with an empty list.
        if (product!=null && product.getInput_field()!=null){

            adapter=new UserInputAdapter(getContext(),product.getInput_field());
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onItemClick(List<InputFieldCustom> list) {

        // Validation is skipped for a null or empty list or a missing product. Example: a field
        // with key "first_name" and value "" stops the loop with "cant empty first name". A value
        // of spaces passes.
        if (list!=null && product!=null && list.size()>0){
            for (int i=0;i<list.size();i++){
                if (list.get(i).getAttr_value()==null){
                    String text=list.get(i).getAttr_key().replace("_"," ");
                    Toast.makeText(getContext(), "cant empty "+text, Toast.LENGTH_SHORT).show();
                    return;
                }else if (list.get(i).getAttr_value().equals("")){
                    String text= list.get(i).getAttr_key().replace("_"," ");
                    Toast.makeText(getContext(), "cant empty "+text, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }


        // Gson turns the field list into a JSON string for the extra; an empty list becomes "[]".
        String listString = new Gson().toJson(list);
        Intent intent = new Intent(getContext(), SelectedPhotosConfigurations.class);

        intent.putExtra("product_data",product);

        // The cast picks the Serializable overload of putExtra for the image list.
        intent.putExtra(AppConstant.IMAGES_LIST,(Serializable) imagesList);
        intent.putExtra("image_count",imageCount);
        intent.putExtra("product_id",productPriceID);
        intent.putExtra("theme_id",themeID);
        intent.putExtra("per_page",perPage);
        intent.putExtra("subcat_id",subCat_id);
        intent.putExtra("product_price",productPrice);
        intent.putExtra("time_price",themeCatPrice);

        intent.putExtra("input_field_data",listString);


        startNewActivity(intent);
    }

    public void startNewActivity(Intent intent) {
        // The new activity slides in from the right while this one slides out to the left.
        startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.right_in_transition, R.anim.left_out_transition).toBundle());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){

            // The tap only registers this fragment with the adapter. onItemClick runs when the
            // adapter calls it; without an adapter there are no fields, so it runs straight away.
            case R.id.iv_next_button:
                if (adapter!=null){
                    adapter.setOnItemClickListener(this);
                }else {
                    onItemClick(new ArrayList<InputFieldCustom>());
                }
                break;
        }
    }
}
