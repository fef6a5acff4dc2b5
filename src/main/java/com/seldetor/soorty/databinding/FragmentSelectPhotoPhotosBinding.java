/*
 * Exposes the three views of the photo-picking screen as final fields, found once by id when the
 * binding is built, so the screen can wire them without its own lookups.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetor.soorty.R;

/**
 * Binding of fragment_select_photo__photos (SelectPhoto_Photos): the device photo grid, its empty
 * text and the Next button.
 */
public abstract class FragmentSelectPhotoPhotosBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvNoPhotos;
    @NonNull
    public final LinearLayout llNext;

    protected FragmentSelectPhotoPhotosBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding this layout has no observed data fields to track.
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        tvNoPhotos = (TextView) root.findViewById(R.id.tv_no_photos);
        llNext = (LinearLayout) root.findViewById(R.id.ll_next);
    }
}
