/*
 * View binding for R.layout.toolbar. inflate builds the view tree and passes it to bind, which
 * casts the root and finds the title by id. A missing title makes bind throw instead of returning
 * a binding with a null field.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

/**
 * Holds the views of R.layout.toolbar. toolbar and the root are the same Toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block jumps to the throw below. id holds the id that was
        // not found, so the message names it.
        missingId: {
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbarTitle;
            // Searches rootView and all of its descendants.
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarTitle);
        }
        // getResourceName gives "package:type/name", so a missing title reports
        // "…:id/toolbarTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
