/*
 * Displays a static introduction-screen layout with no behaviour of its own; newInstance creates
 * it with no arguments.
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

public class DesignFragment extends Fragment {

    private View view;
    /**
     * Factory with no arguments; the fragment reads no Bundle, so this is equivalent to calling
     * the constructor.
     */
    public static DesignFragment newInstance() {
        DesignFragment fragment = new DesignFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.introduction_screen4, container, false);
        return view;

    }
}
