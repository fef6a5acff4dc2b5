/*
 * Fragment that inflates the categories_fragment layout without attaching it, keeps the root in
 * the view field and returns it. No click listeners are set and its onClick body is empty, so the
 * screen has no interaction of its own.
 */
package com.seldetor.soorty.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldetor.soorty.R;

public class Categories_Fragment extends Fragment implements View.OnClickListener {
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.categories_fragment, container, false);
        return view;
    }

    @Override
    public void onClick(View view) {

    }
}
