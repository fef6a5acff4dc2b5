package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.seldetor.soorty.R;

/**
 * Binding of the views its screen uses, found by id under the layout's root.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) root.findViewById(R.id.container);
    }
}
