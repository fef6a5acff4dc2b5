package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.seldetor.soorty.R;

/**
 * Binding of the views its screen uses, found by id under the layout's root.
 */
public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSplashLogo;

    protected SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.ivSplashLogo = (ImageView) root.findViewById(R.id.iv_splash_logo);
    }
}
