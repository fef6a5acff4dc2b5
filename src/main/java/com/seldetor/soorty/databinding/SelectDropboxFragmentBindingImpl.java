/*
 * Concrete binding with no extra logic; it forwards its arguments to SelectDropboxFragmentBinding,
 * which finds the views.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SelectDropboxFragmentBindingImpl extends SelectDropboxFragmentBinding {

    public SelectDropboxFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
