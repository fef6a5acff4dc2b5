/*
 * Supplies ViewPager pages from a list of image URLs. Each page inflates slidingimages_layout,
 * loads its URL with Glide while showing the home banner as a placeholder, and is added to the
 * container; destroyItem removes that same view.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;

import java.util.List;

public class BottomSlide_Adapter extends PagerAdapter {


    // Declare Variables
    int[] images;

    private Context mcontext;
    private List<String> IMAGES;
    private LayoutInflater inflater_new;

    public BottomSlide_Adapter(Context context, List<String> IMAGES) {
        this.mcontext = context;
        this.IMAGES = IMAGES;
        inflater_new = LayoutInflater.from(mcontext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater_new.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        Glide.with(mcontext)
                .load(IMAGES.get(position))
                .placeholder(mcontext.getResources().getDrawable(R.drawable.home_page_banner))
                .into(imageView);

        // The inflated root is returned as the page key, and isViewFromObject matches it by
        // equality with the page view.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No state is saved and restoreState does nothing, so after recreation the pages are rebuilt
     * from the URL list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }




}
