/*
 * Gives typed access to the gps_warn layout, a ConstraintLayout with imageView2 and textView2
 * inside it. inflate builds the tree and defers to bind. bind takes the root itself as
 * gpsWarnLayout, looks up the other two children, and throws with the resource name of whichever
 * is missing first.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class GpsWarnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView; bind fills both fields from the one argument.
     */
    @NonNull
    public final ConstraintLayout gpsWarnLayout;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView2;

    private GpsWarnBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout gpsWarnLayout,
            @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.gpsWarnLayout = gpsWarnLayout;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpsWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpsWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, which
        // bind needs for its cast. Attaching follows only when requested.
        View root = inflater.inflate(R.layout.gps_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpsWarnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first and is not guarded, so a root of another type fails with
            // ClassCastException before any ID is checked.
            ConstraintLayout gpsWarnLayout = (ConstraintLayout) rootView;

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            return new GpsWarnBinding((ConstraintLayout) rootView, gpsWarnLayout, imageView2, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
