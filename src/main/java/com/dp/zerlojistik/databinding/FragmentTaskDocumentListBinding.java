/*
 * Binds the fragment_task_document_list layout: an addFile ImageButton and a documentList
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and calls bind. bind finds
 * the two children by id and exposes the root again as container. If a child is absent, it throws
 * a NullPointerException naming that id's resource.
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

public final class FragmentTaskDocumentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addFile;

  /**
   * Refers to the root view itself, since bind assigns it by casting rootView rather than by
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView documentList;

  private FragmentTaskDocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addFile, @NonNull ConstraintLayout container,
      @NonNull RecyclerView documentList) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.container = container;
    this.documentList = documentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below when requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDocumentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.addFile;
      ImageButton addFile = rootView.findViewById(id);
      if (addFile == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a non-ConstraintLayout root throws
      // ClassCastException before documentList is even checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.documentList;
      RecyclerView documentList = rootView.findViewById(id);
      if (documentList == null) {
        break missingId;
      }

      return new FragmentTaskDocumentListBinding((ConstraintLayout) rootView, addFile, container,
          documentList);
    }
    // id is either addFile or documentList, whichever lookup broke out first, and getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
