/*
 * Gives typed access to the views of the fragment_task_picture layout: a LinearLayout root holding
 * btnDelete, content and imageView. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up every required child by ID and either returns a fully filled instance or
 * throws an exception naming the first missing ID.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class FragmentTaskPictureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView imageView;

    private FragmentTaskPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
            @NonNull TextView content, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.content = content;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while the parent still supplies layout
        // parameters. Attaching happens below, so attachToParent true with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_task_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskPictureBinding bind(@NonNull View rootView) {
        // Each step stores its ID here before searching, so after a break this holds the ID of the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.btnDelete;
            ImageButton btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentTaskPictureBinding((LinearLayout) rootView, btnDelete, content, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
