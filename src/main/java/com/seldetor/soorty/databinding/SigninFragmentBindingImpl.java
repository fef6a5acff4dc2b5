/*
 * Concrete binding with no extra logic; it passes its arguments to SigninFragmentBinding, whose
 * constructor looks up the three views.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SigninFragmentBindingImpl extends SigninFragmentBinding {

    public SigninFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
