/*
 * Binds the fragment_task_barcode_list layout, with an addFile ImageButton and a barcodeList
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and calls bind, which
 * finds the two children by id. bind also exposes the root a second time as the container field. A
 * missing child aborts binding with a NullPointerException naming its id.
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

public final class FragmentTaskBarcodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addFile;

  @NonNull
  public final RecyclerView barcodeList;

  /**
   * Same view as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private FragmentTaskBarcodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addFile, @NonNull RecyclerView barcodeList,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.barcodeList = barcodeList;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBarcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBarcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; the addView below runs only when
    // attachToParent is true and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_task_barcode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBarcodeListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.addFile;
      ImageButton addFile = rootView.findViewById(id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.barcodeList;
      RecyclerView barcodeList = rootView.findViewById(id);
      if (barcodeList == null) {
        break missingId;
      }

      // This cast can fail with ClassCastException only if the layout root is not a
      // ConstraintLayout; both ids have already been found at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentTaskBarcodeListBinding((ConstraintLayout) rootView, addFile, barcodeList,
          container);
    }
    // The resource name comes from the int held in id when the break happened, either addFile or
    // barcodeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
