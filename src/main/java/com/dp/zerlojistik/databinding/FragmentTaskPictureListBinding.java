/*
 * Binds the fragment_task_picture_list layout, whose ConstraintLayout root contains the addFile
 * button and the pictureList RecyclerView. inflate creates the tree from the layout resource and
 * hands it to bind. bind resolves the two children by ID, stops at the first one missing and
 * reports it through a NullPointerException that carries the resource name.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class FragmentTaskPictureListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addFile;

    /**
     * Same object as the root view: bind takes it from the root instead of searching, so it can
     * never be reported missing.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView pictureList;

    private FragmentTaskPictureListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addFile,
            @NonNull ConstraintLayout container, @NonNull RecyclerView pictureList) {
        this.rootView = rootView;
        this.addFile = addFile;
        this.container = container;
        this.pictureList = pictureList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskPictureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_picture_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskPictureListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addFile;
            // findViewById searches the root and its descendants. If a view with this ID exists
            // but is not an ImageButton, the assignment throws ClassCastException rather than
            // breaking out.
            ImageButton addFile = rootView.findViewById(id);
            if (addFile == null) {
                break missingId;
            }

            // The cast happens before pictureList is looked up, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when pictureList is also absent.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.pictureList;
            RecyclerView pictureList = rootView.findViewById(id);
            if (pictureList == null) {
                break missingId;
            }

            return new FragmentTaskPictureListBinding((ConstraintLayout) rootView, addFile, container, pictureList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
