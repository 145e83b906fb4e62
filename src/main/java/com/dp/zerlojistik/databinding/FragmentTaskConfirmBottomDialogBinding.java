/*
 * Binds the fragment_task_confirm_bottom_dialog layout to typed, final fields for two buttons, two
 * TextViews and an ImageView under a LinearLayout root. inflate builds the view tree and passes it
 * to bind. bind checks five ids in order and only constructs the binding when all are found.
 * Otherwise it throws a NullPointerException whose message carries the first missing id's resource
 * name.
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

public final class FragmentTaskConfirmBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final ImageView warnImage;

  private FragmentTaskConfirmBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView orderNumber,
      @NonNull TextView orderNumberTitle, @NonNull ImageView warnImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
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
  public static FragmentTaskConfirmBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskConfirmBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, lends layout params to the root during inflation. The root joins parent only
    // through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_confirm_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskConfirmBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order matters for the error: with btnConfirm and warnImage both missing, only btnConfirm is
    // reported.
    missingId: {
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

      // The root must be a LinearLayout for this cast. Unlike bindings whose root doubles as a
      // field, no child here aliases the root.
      return new FragmentTaskConfirmBottomDialogBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, orderNumber, orderNumberTitle, warnImage);
    }
    // Only reached from a break, when id holds the first id whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
