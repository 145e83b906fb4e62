/*
 * View binding for R.layout.loader. The two inflate methods build the view tree, and bind wraps
 * one that already exists. bind looks up no ids, so it can only fail on the cast of the root.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

/**
 * Holds the views of R.layout.loader. loader and the root are the same ConstraintLayout.
 */
public final class LoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout loader;

    private LoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loader) {
        this.rootView = rootView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false and added afterwards, so parent's layout
        // params still apply. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when rootView is not a ConstraintLayout.
        ConstraintLayout loader = (ConstraintLayout) rootView;
        return new LoaderBinding((ConstraintLayout) rootView, loader);
    }
}
