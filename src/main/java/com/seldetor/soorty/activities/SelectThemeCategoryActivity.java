/*
 * Shows the theme categories that arrive in the launching intent under "sub_cat" as a two-column
 * grid, with no network request. Tapping a category opens SelectThemeActivity. The category's id
 * and name are passed as "cat_id" and "theme_name", together with the product context this screen
 * received. That screen then uses the id to fetch the themes.
 */
package com.seldetor.soorty.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.models.ThemeCategory;
import com.seldetor.soorty.utills.CustomProgress;

import java.util.ArrayList;

public class SelectThemeCategoryActivity extends AppCompatActivity {

    private RecyclerView themerecyclerview;
    private SelectThemeAdapter selectThemeAdapter;
    RecyclerView.LayoutManager themelayoutmanager;
    private Context mcontext;
    private ArrayList<ThemeCategory> themearraylist;
    private CustomProgress customProgress;
    private Product product;
    LinearLayout llback;
    private  String productID,subCat_id,productPrice;
    private MyAppPref myAppPref;
    private int perPage,albumPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme_category);
        productID = getIntent().getStringExtra("product_id");
        subCat_id = getIntent().getStringExtra("subcat_id");
        perPage = getIntent().getIntExtra("per_page", 0);
        albumPage = getIntent().getIntExtra("album_page", 0);
        productPrice = getIntent().getStringExtra("product_price");
        product = (Product) getIntent().getSerializableExtra("product_data");
        // The list comes serialized in the intent; when the extra is missing this is null, and no
        // adapter is set.
        this.themearraylist =(ArrayList<ThemeCategory>)getIntent().getSerializableExtra("sub_cat");
        mcontext = this;
        myAppPref = new MyAppPref(mcontext);
        themerecyclerview = findViewById(R.id.rv_content_select_theme);
        llback = findViewById(R.id.btnBack);
        themelayoutmanager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        themerecyclerview.setLayoutManager(themelayoutmanager);
        // Without this guard, runAnimationAgain would call notifyDataSetChanged on a null adapter.
        if (themearraylist != null) {
            selectThemeAdapter = new SelectThemeAdapter(this, themearraylist);
            themerecyclerview.setAdapter(selectThemeAdapter);
            // Must follow setAdapter, because the animation refreshes selectThemeAdapter.
            runAnimationAgain();
        }
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    public class SelectThemeAdapter extends RecyclerView.Adapter<SelectThemeAdapter.ViewHolder> {
        ArrayList<ThemeCategory> themearraylist;
        Context mconctext;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView category_button;
            public ImageView them_image_view;
            public TextView category_name;
            private LinearLayout llMain;
            public ViewHolder(View v) {
                super(v);
                them_image_view = (ImageView) v.findViewById(R.id.iv_list_image);
                category_name = (TextView) v.findViewById(R.id.tv_cat_title);
                // The click listener is attached to llMain, so the whole card is the touch target.
                llMain = (LinearLayout) v.findViewById(R.id.ll_main);
            }
        }

        public SelectThemeAdapter(Context mconctext, ArrayList<ThemeCategory> themearraylist) {
            this.mconctext = mconctext;
            this.themearraylist = themearraylist;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_select_theme_cat, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
            try {
                // Glide is bound to the activity context; if loading fails, the launcher icon is
                // shown.
                Glide.with(mcontext).load(themearraylist.get(position).getUrl()).error(R.drawable.soorty_ic_launcher).into(viewHolder.them_image_view);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // The listener is replaced on every bind and captures this row's position, so a
            // recycled holder opens the category it currently shows.
            viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mconctext, SelectThemeActivity.class);
                    intent.putExtra("product_id", productID);
                    intent.putExtra("product_data", product);
                    if (themearraylist != null) {
                        if (themearraylist.get(position).getThemecat_id() != null)
                            intent.putExtra("product_price", productPrice);
                        // The category id is sent as "cat_id", which SelectThemeActivity needs
                        // before it makes any request; a null id there means no themes load.
                        intent.putExtra("cat_id", themearraylist.get(position).getThemecat_id());
                        intent.putExtra("per_page", perPage);
                        intent.putExtra("album_page", albumPage);
                        intent.putExtra("subcat_id", subCat_id);
                        // The name is sent only when it is present, and it becomes the header
                        // title of the next screen.
                        if (themearraylist.get(position).getName() != null)
                            intent.putExtra("theme_name", themearraylist.get(position).getName());
                    }
                    startNewActivity(intent);
                }
            });
            // The category name is set on every bind, so recycled holders show the current row's
            // name.
            viewHolder.category_name.setText(themearraylist.get(position).getName());
        }

        /**
         * Uses the same slide transition as the theme screen.
         */
        public void startNewActivity(Intent intent) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(mcontext, R.anim.right_in_transition,R.anim.left_out_transition);
            startActivity(intent, options.toBundle());
        }

        @Override
        public int getItemCount() {
            return themearraylist.size();
        }
    }
    /**
     * Sets the right-to-left layout animation, refreshes the adapter, and schedules the animation
     * so the cards animate in on the next layout pass.
     */
    private void runAnimationAgain() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right_to_left);
        themerecyclerview.setLayoutAnimation(controller);
        selectThemeAdapter.notifyDataSetChanged();
        themerecyclerview.scheduleLayoutAnimation();
    }
}
