/*
 * Binds the bottom_sheet_create_task layout to typed, final fields. It covers two buttons, an
 * EditText, four TextViews, an ImageView and their RelativeLayout, LinearLayout and
 * ConstraintLayout containers. inflate builds the view tree and passes its root to bind. bind
 * finds each child by id in a fixed order and stops at the first one that is absent, so the
 * private constructor only ever receives non-null views. The ConstraintLayout root is stored
 * twice, as rootView and as bottomSheetDialog.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class BottomSheetCreateTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout barcodeScanner;

  @NonNull
  public final ImageView barcodeScannerImage;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetDialog;

  @NonNull
  public final Button cancelTaskCreation;

  @NonNull
  public final Button createTask;

  @NonNull
  public final RelativeLayout createTaskBody;

  @NonNull
  public final RelativeLayout createTaskHead;

  @NonNull
  public final LinearLayout createTaskLayout;

  @NonNull
  public final EditText orderCodeInput;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textScanBarcode;

  @NonNull
  public final TextView textTitle;

  private BottomSheetCreateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout barcodeScanner, @NonNull ImageView barcodeScannerImage,
      @NonNull ConstraintLayout bottomSheetDialog, @NonNull Button cancelTaskCreation,
      @NonNull Button createTask, @NonNull RelativeLayout createTaskBody,
      @NonNull RelativeLayout createTaskHead, @NonNull LinearLayout createTaskLayout,
      @NonNull EditText orderCodeInput, @NonNull TextView textOr,
      @NonNull TextView textOrderNumber, @NonNull TextView textScanBarcode,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.barcodeScannerImage = barcodeScannerImage;
    this.bottomSheetDialog = bottomSheetDialog;
    this.cancelTaskCreation = cancelTaskCreation;
    this.createTask = createTask;
    this.createTaskBody = createTaskBody;
    this.createTaskHead = createTaskHead;
    this.createTaskLayout = createTaskLayout;
    this.orderCodeInput = orderCodeInput;
    this.textOr = textOr;
    this.textOrderNumber = textOrderNumber;
    this.textScanBarcode = textScanBarcode;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attachment happens
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks a required id fails right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order. With both barcodeScanner and textTitle missing, the exception
    // names barcodeScanner, because the block is left at the first failure.
    missingId: {
      id = R.id.barcodeScanner;
      RelativeLayout barcodeScanner = rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.barcodeScannerImage;
      ImageView barcodeScannerImage = rootView.findViewById(id);
      if (barcodeScannerImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here, before any remaining ids are checked.
      ConstraintLayout bottomSheetDialog = (ConstraintLayout) rootView;

      id = R.id.cancelTaskCreation;
      Button cancelTaskCreation = rootView.findViewById(id);
      if (cancelTaskCreation == null) {
        break missingId;
      }

      id = R.id.createTask;
      Button createTask = rootView.findViewById(id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.createTaskBody;
      RelativeLayout createTaskBody = rootView.findViewById(id);
      if (createTaskBody == null) {
        break missingId;
      }

      id = R.id.createTaskHead;
      RelativeLayout createTaskHead = rootView.findViewById(id);
      if (createTaskHead == null) {
        break missingId;
      }

      id = R.id.createTaskLayout;
      LinearLayout createTaskLayout = rootView.findViewById(id);
      if (createTaskLayout == null) {
        break missingId;
      }

      id = R.id.orderCodeInput;
      EditText orderCodeInput = rootView.findViewById(id);
      if (orderCodeInput == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = rootView.findViewById(id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textScanBarcode;
      TextView textScanBarcode = rootView.findViewById(id);
      if (textScanBarcode == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomSheetDialog, so both fields
      // reference one view.
      return new BottomSheetCreateTaskBinding((ConstraintLayout) rootView, barcodeScanner,
          barcodeScannerImage, bottomSheetDialog, cancelTaskCreation, createTask, createTaskBody,
          createTaskHead, createTaskLayout, orderCodeInput, textOr, textOrderNumber, textScanBarcode,
          textTitle);
    }
    // Only reached by a break. id still holds the first missing id, and getResourceName converts
    // it to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
