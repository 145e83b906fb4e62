/*
 * Holds typed references to the fragment_task_status_bottom_dialog layout under a LinearLayout
 * root: btnCancel, btnConfirm, btnLoad, btnTake and btnWait, the orderNumber and orderNumberTitle
 * text views, and the warnImage icon. Callers inflate it, or bind an existing view, and then read
 * the public final fields. None of the fields can be null once construction succeeds, because bind
 * checks each lookup before calling the private constructor. The instance holds nothing but these
 * references and the root.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class FragmentTaskStatusBottomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnLoad;

    @NonNull
    public final Button btnTake;

    @NonNull
    public final Button btnWait;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView orderNumberTitle;

    @NonNull
    public final ImageView warnImage;

    /**
     * Private so that every instance goes through bind, which has already checked all eight
     * children for null.
     */
    private FragmentTaskStatusBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull Button btnLoad, @NonNull Button btnTake, @NonNull Button btnWait,
            @NonNull TextView orderNumber, @NonNull TextView orderNumberTitle, @NonNull ImageView warnImage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnLoad = btnLoad;
        this.btnTake = btnTake;
        this.btnWait = btnWait;
        this.orderNumber = orderNumber;
        this.orderNumberTitle = orderNumberTitle;
        this.warnImage = warnImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskStatusBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root gets no layout parameters from a
        // container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskStatusBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_status_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskStatusBottomDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failures. Each lookup that returns null breaks
        // out, skipping the constructor call and falling through to the throw below.
        missingId: {
            // Lookups run in this fixed order, so if both btnCancel and btnWait are absent the
            // error names btnCancel.
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnLoad;
            Button btnLoad = rootView.findViewById(id);
            if (btnLoad == null) {
                break missingId;
            }

            id = R.id.btnTake;
            Button btnTake = rootView.findViewById(id);
            if (btnTake == null) {
                break missingId;
            }

            id = R.id.btnWait;
            Button btnWait = rootView.findViewById(id);
            if (btnWait == null) {
                break missingId;
            }

            id = R.id.orderNumber;
            TextView orderNumber = rootView.findViewById(id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.orderNumberTitle;
            TextView orderNumberTitle = rootView.findViewById(id);
            if (orderNumberTitle == null) {
                break missingId;
            }

            id = R.id.warnImage;
            ImageView warnImage = rootView.findViewById(id);
            if (warnImage == null) {
                break missingId;
            }

            return new FragmentTaskStatusBottomDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnLoad,
                    btnTake, btnWait, orderNumber, orderNumberTitle, warnImage);
        }
        // getResourceName resolves the ID through the root's Resources, giving the full resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
