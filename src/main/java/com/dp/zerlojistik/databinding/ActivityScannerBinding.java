/*
 * Gives typed access to the barcode scanner layout: a camera preview, a relative layout and an
 * included toolbar. inflate builds the layout and calls bind, which resolves each child by ID and
 * stops at the first one that is absent. The toolbar is an included layout, so it is exposed as
 * its own binding object instead of a plain view. rootView and barcodeScanner end up holding the
 * same root object.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView barcodePreviewView;

  @NonNull
  public final ConstraintLayout barcodeScanner;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView barcodePreviewView, @NonNull ConstraintLayout barcodeScanner,
      @NonNull RelativeLayout relativeLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.barcodePreviewView = barcodePreviewView;
    this.barcodeScanner = barcodeScanner;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.barcode_previewView;
      PreviewView barcodePreviewView = rootView.findViewById(R.id.barcode_previewView);
      if (barcodePreviewView == null) {
        break missingId;
      }

      // barcodeScanner is the root itself, so this cast needs no lookup or null check. It sits
      // between lookups, so a root of the wrong type throws ClassCastException only after the
      // preview has been found.
      ConstraintLayout barcodeScanner = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is wrapped by ToolbarBinding.bind. Any exception from that call propagates
      // directly and never reaches the error path below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityScannerBinding((ConstraintLayout) rootView, barcodePreviewView,
          barcodeScanner, relativeLayout, binding_toolbar);
    }
    // id is the last ID tried. For example, it is R.id.relativeLayout if the preview was found but
    // the relative layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
