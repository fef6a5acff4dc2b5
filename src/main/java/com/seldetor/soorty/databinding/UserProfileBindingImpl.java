/*
 * Concrete binding with no extra logic; it forwards its arguments to UserProfileBinding, whose
 * constructor finds the seven text views.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class UserProfileBindingImpl extends UserProfileBinding {

    public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
