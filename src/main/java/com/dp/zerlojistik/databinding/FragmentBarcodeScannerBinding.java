/*
 * Binds the fragment_barcode_scanner layout, whose fields include a CameraX PreviewView, a title
 * TextView and a RelativeLayout. inflate builds the layout and calls bind. bind looks up three
 * children by id and reuses the ConstraintLayout root as the qrScanner field. A missing child
 * stops binding with a NullPointerException that names its resource id.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView qrPreviewView;

  /**
   * Assigned from the root itself in bind, so it is the same ConstraintLayout that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout qrScanner;

  @NonNull
  public final TextView qrScannerTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView qrPreviewView, @NonNull ConstraintLayout qrScanner,
      @NonNull TextView qrScannerTitle, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.qrPreviewView = qrPreviewView;
    this.qrScanner = qrScanner;
    this.qrScannerTitle = qrScannerTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.qrPreviewView;
      PreviewView qrPreviewView = rootView.findViewById(id);
      if (qrPreviewView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout qrScanner = (ConstraintLayout) rootView;

      id = R.id.qrScannerTitle;
      TextView qrScannerTitle = rootView.findViewById(id);
      if (qrScannerTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, qrPreviewView, qrScanner,
          qrScannerTitle, relativeLayout);
    }
    // Only a break reaches this point. id names the first absent view, such as R.id.qrPreviewView
    // when the preview is missing, and is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
