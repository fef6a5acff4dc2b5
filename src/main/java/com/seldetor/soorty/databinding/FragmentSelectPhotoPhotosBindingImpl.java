/*
 * Concrete binding with no extra logic: it passes its arguments to
 * FragmentSelectPhotoPhotosBinding, whose constructor finds the views.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentSelectPhotoPhotosBindingImpl extends FragmentSelectPhotoPhotosBinding {

    public FragmentSelectPhotoPhotosBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
