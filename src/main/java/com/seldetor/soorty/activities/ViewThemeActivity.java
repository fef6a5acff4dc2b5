/*
 * Shows a two-column grid of theme images passed in by the launching screen and plays a
 * right-to-left layout animation over it. The create button forwards the received product, theme,
 * page and price extras to SelectPhotos with a custom slide transition. The back bar returns to
 * the previous screen. The inner adapter loads each image URL with Glide and shows the launcher
 * icon when a load fails.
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
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.Images;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.view.SelectPhotos;

import java.util.ArrayList;
import java.util.List;

public class ViewThemeActivity extends AppCompatActivity {

    /**
     * Context Variables
     **/
    private Context mcontext;

    /**
     * Adapter
     */
    private ViewThemeAdapter viewThemeAdapter;


    /**
     * Read from the launching intent and passed unchanged to SelectPhotos when the create button
     * is pressed.
     */
    private String productID, themeID, subCat_id;
    private int perPage, albumPage;

    /**
     * Product list
     */
    private Product product;
    private List<Images> imagesList;

    /**
     * Layout Components
     */
    private RecyclerView themerecyclerview;
    RelativeLayout relback;
    private LinearLayout btnCreateit;
    /**
     * Both prices are kept as strings exactly as received; nothing here parses them.
     */
    private String productPrice, themeCatPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_theme_layout);
        mcontext = ViewThemeActivity.this;

        /**
         * get all theme
         */
        imagesList = (ArrayList<Images>) getIntent().getSerializableExtra("sub_cat_id");
        // The theme images arrive as a serializable list under the "sub_cat_id" key, which is
        // separate from the "subcat_id" string read below; a missing extra gives null.
        product = (Product) getIntent().getSerializableExtra("product_data");
        productID = getIntent().getStringExtra("product_id");
        // Both page counts default to 0 when the caller omits them; this screen only carries them
        // through to SelectPhotos.
        perPage = getIntent().getIntExtra("per_page", 0);
        albumPage = getIntent().getIntExtra("album_page", 0);
        subCat_id = getIntent().getStringExtra("subcat_id");
        themeID = getIntent().getStringExtra("theme_id");
        productPrice = getIntent().getStringExtra("product_price");
        themeCatPrice = getIntent().getStringExtra("time_price");

        themerecyclerview = (RecyclerView) findViewById(R.id.rv_content_select_theme);
        // The grid has two columns, scrolls vertically and is not reversed, so images fill left to
        // right and then row by row.
        GridLayoutManager layout = new GridLayoutManager(ViewThemeActivity.this, 2, GridLayoutManager.VERTICAL, false);
        themerecyclerview.setLayoutManager(layout);
        /**
         * Initialize theme adapter
         */
        viewThemeAdapter = new ViewThemeAdapter(mcontext, imagesList);
        themerecyclerview.setAdapter(viewThemeAdapter);
        // This must run after setAdapter, because it calls notifyDataSetChanged on the adapter
        // created just above; called earlier, that adapter would still be null.
        runAnimationAgain();
        relback = (RelativeLayout)findViewById(R.id.rl_back);
        btnCreateit = (LinearLayout)findViewById(R.id.createit);


        btnCreateit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every value read in onCreate except the image list is forwarded under the same
                // key name, so SelectPhotos reads exactly what this screen received.
                Intent intent = new Intent(ViewThemeActivity.this, SelectPhotos.class);
                intent.putExtra("product_data",product);
                intent.putExtra("product_id",productID);
                intent.putExtra("theme_id", themeID);
                intent.putExtra("per_page", perPage);
                intent.putExtra("album_page", albumPage);
                intent.putExtra("subcat_id",subCat_id);
                intent.putExtra("product_price" , productPrice);
                intent.putExtra("time_price", themeCatPrice);
                // With CLEAR_TOP, if a SelectPhotos is already in the task, the activities above
                // it are cleared instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startNewActivity(intent);
            }
        });


        relback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    /**
     * The new screen slides in from the right while this one slides out to the left; the
     * animations are passed as an ActivityOptions bundle.
     */
    public void startNewActivity(Intent intent) {
        startActivity(intent,  ActivityOptions.makeCustomAnimation(this, R.anim.right_in_transition, R.anim.left_out_transition).toBundle());
    }

    /**
     * Loads the right-to-left layout animation onto the grid, notifies the adapter so its children
     * are laid out again, then schedules the animation to play on that next layout pass.
     */
    private void runAnimationAgain() {
        //set animation controller
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right_to_left);
        //set animation on recyclerview
        themerecyclerview.setLayoutAnimation(controller);
        //notify adapter
        viewThemeAdapter.notifyDataSetChanged();
        //schedule the animation
        themerecyclerview.scheduleLayoutAnimation();
    }


    /**
     * Binds each image in the list to one grid card, keeping the same list reference the activity
     * passed in.
     */
    public class ViewThemeAdapter extends RecyclerView.Adapter<ViewThemeAdapter.ViewHolder> {


        Context mconctext;
        List<Images> imagesList;

        public ViewThemeAdapter(Context context, List<Images> list) {
            this.mconctext = context;
            this.imagesList = list;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_theme, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // An out-of-range position is logged and the card keeps whatever image it showed
            // before; a failed load shows the launcher icon instead.
            try {
                Glide.with(ViewThemeActivity.this).
                        load(imagesList.get(position).getUrl())
                        .error(R.drawable.soorty_ic_launcher)
                        .into(holder.them_image_view);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return imagesList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView them_image_view;
            RelativeLayout category_button;

            public ViewHolder(View itemView) {
                super(itemView);
                them_image_view = itemView.findViewById(R.id.iv_lefttheme_select_theme);
                category_button = itemView.findViewById(R.id.rl_image);

            }
        }
    }

}
