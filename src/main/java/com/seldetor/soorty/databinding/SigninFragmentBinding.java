/*
 * Gives the sign-in form its email field, password field and sign-in button as final fields, found
 * once by id under the root when the binding is built, so the screen can read input and wire the
 * button without its own lookups.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seldetor.soorty.R;

/**
 * Binding of the views its screen uses, found by id under the layout's root.
 */
public abstract class SigninFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final Button btnSignIn;

    protected SigninFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed data fields for this layout.
        super(bindingComponent, root, 0);
        this.etEmail = (EditText) root.findViewById(R.id.et_email);
        this.etPassword = (EditText) root.findViewById(R.id.et_password);
        this.btnSignIn = (Button) root.findViewById(R.id.btn_sign_in);
    }
}
