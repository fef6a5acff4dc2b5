package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.seldetor.soorty.R;

/**
 * Binding of the views its screen uses, found by id under the layout's root.
 */
public abstract class TncBinding extends ViewDataBinding {

    @NonNull
    public final WebView webviewTnc;

    protected TncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.webviewTnc = (WebView) root.findViewById(R.id.webview_tnc);
    }
}
