/*
 * Holds the five views the Dropbox photo screen uses, each looked up once by id under the root
 * when the binding is built, so callers reach them as final fields.
 */
package com.seldetor.soorty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetor.soorty.R;

/**
 * Binding of fragment_select_photo__drop_box (Select_Photo_DropBox, which looks its views up
 * itself).
 */
public abstract class SelectDropboxFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlDropbox;
    @NonNull
    public final Button tvDropBoxIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAddMore;
    @NonNull
    public final LinearLayout llNext;

    protected SelectDropboxFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding this layout has no observed data fields.
        super(bindingComponent, root, 0);
        rlDropbox = (RelativeLayout) root.findViewById(R.id.rl_dropbox);
        // The view under tv_drop_box_icon is cast to Button, so that id must belong to a Button or
        // one of its subclasses in the layout.
        tvDropBoxIcon = (Button) root.findViewById(R.id.tv_drop_box_icon);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        tvAddMore = (TextView) root.findViewById(R.id.tv_add_more);
        llNext = (LinearLayout) root.findViewById(R.id.ll_next);
    }
}
