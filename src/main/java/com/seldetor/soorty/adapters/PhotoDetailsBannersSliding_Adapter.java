/*
 * Pages through a list of image URLs in a ViewPager, inflating one image layout per page and
 * loading its URL with Glide over a banner placeholder. The pager builds a page with
 * instantiateItem, matches it back with isViewFromObject, and drops it in destroyItem. getCount
 * sets the range of positions it asks for.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;

import java.util.ArrayList;

public class PhotoDetailsBannersSliding_Adapter extends PagerAdapter {
    private ArrayList<String> Imagesarraylist;
    Context mcontext;
    private LayoutInflater minflater;

    public PhotoDetailsBannersSliding_Adapter(Context context, ArrayList<String> images) {
        Imagesarraylist = images;
        mcontext = context;
        minflater = LayoutInflater.from(mcontext);
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero pages, so instantiateItem is never asked for a
        // position.
        if (Imagesarraylist == null || Imagesarraylist.size() <= 0) {
            return 0;
        } else {
            return Imagesarraylist.size();
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View imageLayout = minflater.inflate(R.layout.bottom_images_sliding_layout, container, false);
        ImageView imageView = imageLayout.findViewById(R.id.bottom_images_home_page);
        // The page is added at index 0, not appended. The returned layout itself serves as the
        // page key, so its order in the container does not affect lookup.
        container.addView(imageLayout, 0);

        Glide.with(mcontext)
                .load(Imagesarraylist.get(position))
                .placeholder(mcontext.getResources().getDrawable(R.drawable.home_page_banner))
                .into(imageView);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the inflated layout, so a page view matches only
        // its own key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so it can be cast back and removed directly.
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        super.restoreState(state, loader);
    }
}
