/*
 * Gives the profile screen its name and email texts and its five menu entries as final TextView
 * fields, each found once by id under the root when the binding is built. Screens that use it can
 * set the texts and attach click handlers straight to these fields.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.seldetor.soorty.R;

/**
 * Binding of the views its screen uses, found by id under the layout's root.
 */
public abstract class UserProfileBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvMyOrders;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvTerms;

    protected UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding this layout has no observed data fields, so only the lookups
        // below happen.
        super(bindingComponent, root, 0);
        this.tvUserName = (TextView) root.findViewById(R.id.tv_user_name);
        this.tvUserEmail = (TextView) root.findViewById(R.id.tv_user_email);
        this.tvMyOrders = (TextView) root.findViewById(R.id.tv_my_orders);
        this.tvSettings = (TextView) root.findViewById(R.id.tv_settings);
        this.tvHelp = (TextView) root.findViewById(R.id.tv_help);
        this.tvContactUs = (TextView) root.findViewById(R.id.tv_contact_us);
        this.tvTerms = (TextView) root.findViewById(R.id.tv_terms);
    }
}
