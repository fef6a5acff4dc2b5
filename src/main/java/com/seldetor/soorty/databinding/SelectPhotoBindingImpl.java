/*
 * Concrete binding that only forwards its arguments to SelectPhotoBinding, where the views are
 * found.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SelectPhotoBindingImpl extends SelectPhotoBinding {

    public SelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
