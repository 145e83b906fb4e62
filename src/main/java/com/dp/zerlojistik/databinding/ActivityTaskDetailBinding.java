/*
 * Holds the task detail screen's views: two action buttons, loaders, a scroll view, three fragment
 * containers, text views and two included layouts. inflate works as in the other screen holders
 * and passes the root to bind. bind resolves sixteen children by ID in a fixed order and builds
 * the holder only if all are present. The included task item and toolbar are wrapped in their own
 * binding objects during that pass. Callers reach their children through those nested holders
 * rather than through this class.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOrderCancel;

  @NonNull
  public final Button btnOrderConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scanBarcode;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * One of three FragmentContainerView fields. The binding keeps only the container view and does
   * not look up or hold any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView taskBarcodes;

  @NonNull
  public final RelativeLayout taskContent;

  @NonNull
  public final LinearLayout taskDetailBottomLayout;

  @NonNull
  public final RelativeLayout taskDetailInnerLoader;

  @NonNull
  public final FragmentContainerView taskDocuments;

  /**
   * Nested binding for the included task_item layout, built by bind from the view found under that
   * ID. Its own children are read through this object, not by searching the root.
   */
  @NonNull
  public final ItemTaskDetailBinding taskItem;

  @NonNull
  public final ProgressBar taskListLoader;

  @NonNull
  public final FragmentContainerView taskPictures;

  @NonNull
  public final TextView textPickDocument;

  @NonNull
  public final TextView textPickPicture;

  /**
   * Nested binding for the included toolbar, built the same way as taskItem.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOrderCancel, @NonNull Button btnOrderConfirm,
      @NonNull ProgressBar progressBar, @NonNull TextView scanBarcode,
      @NonNull ScrollView scrollView2, @NonNull FragmentContainerView taskBarcodes,
      @NonNull RelativeLayout taskContent, @NonNull LinearLayout taskDetailBottomLayout,
      @NonNull RelativeLayout taskDetailInnerLoader, @NonNull FragmentContainerView taskDocuments,
      @NonNull ItemTaskDetailBinding taskItem, @NonNull ProgressBar taskListLoader,
      @NonNull FragmentContainerView taskPictures, @NonNull TextView textPickDocument,
      @NonNull TextView textPickPicture, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderConfirm = btnOrderConfirm;
    this.progressBar = progressBar;
    this.scanBarcode = scanBarcode;
    this.scrollView2 = scrollView2;
    this.taskBarcodes = taskBarcodes;
    this.taskContent = taskContent;
    this.taskDetailBottomLayout = taskDetailBottomLayout;
    this.taskDetailInnerLoader = taskDetailInnerLoader;
    this.taskDocuments = taskDocuments;
    this.taskItem = taskItem;
    this.taskListLoader = taskListLoader;
    this.taskPictures = taskPictures;
    this.textPickDocument = textPickDocument;
    this.textPickPicture = textPickPicture;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attachment is done separately by
    // addView, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The lookups follow the constructor's parameter order. Each break leaves id at the failed ID,
    // so only the first missing view is reported. For example, if taskDocuments and
    // textPickPicture are both absent, the message names taskDocuments.
    missingId: {
      id = R.id.btnOrderCancel;
      Button btnOrderCancel = rootView.findViewById(R.id.btnOrderCancel);
      if (btnOrderCancel == null) {
        break missingId;
      }

      id = R.id.btnOrderConfirm;
      Button btnOrderConfirm = rootView.findViewById(R.id.btnOrderConfirm);
      if (btnOrderConfirm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanBarcode;
      TextView scanBarcode = rootView.findViewById(R.id.scanBarcode);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(R.id.scrollView2);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.taskBarcodes;
      FragmentContainerView taskBarcodes = rootView.findViewById(R.id.taskBarcodes);
      if (taskBarcodes == null) {
        break missingId;
      }

      id = R.id.taskContent;
      RelativeLayout taskContent = rootView.findViewById(R.id.taskContent);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.taskDetailBottomLayout;
      LinearLayout taskDetailBottomLayout = rootView.findViewById(R.id.taskDetailBottomLayout);
      if (taskDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.taskDetailInnerLoader;
      RelativeLayout taskDetailInnerLoader = rootView.findViewById(R.id.taskDetailInnerLoader);
      if (taskDetailInnerLoader == null) {
        break missingId;
      }

      id = R.id.taskDocuments;
      FragmentContainerView taskDocuments = rootView.findViewById(R.id.taskDocuments);
      if (taskDocuments == null) {
        break missingId;
      }

      id = R.id.task_item;
      // Fetched as a plain View because only ItemTaskDetailBinding.bind uses its concrete type.
      // The null check keeps null from being passed to that call.
      View taskItem = rootView.findViewById(R.id.task_item);
      if (taskItem == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Any exception it raises propagates
      // straight out of this method, and taskListLoader and the later views are never checked.
      ItemTaskDetailBinding binding_taskItem = ItemTaskDetailBinding.bind(taskItem);

      id = R.id.taskListLoader;
      ProgressBar taskListLoader = rootView.findViewById(R.id.taskListLoader);
      if (taskListLoader == null) {
        break missingId;
      }

      id = R.id.taskPictures;
      FragmentContainerView taskPictures = rootView.findViewById(R.id.taskPictures);
      if (taskPictures == null) {
        break missingId;
      }

      id = R.id.textPickDocument;
      TextView textPickDocument = rootView.findViewById(R.id.textPickDocument);
      if (textPickDocument == null) {
        break missingId;
      }

      id = R.id.textPickPicture;
      TextView textPickPicture = rootView.findViewById(R.id.textPickPicture);
      if (textPickPicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolved as in the scanner binding: a plain-view null check first, then
      // ToolbarBinding.bind wraps the found view.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // therefore gives ClassCastException instead of the missing-view error.
      return new ActivityTaskDetailBinding((ConstraintLayout) rootView, btnOrderCancel,
          btnOrderConfirm, progressBar, scanBarcode, scrollView2, taskBarcodes, taskContent,
          taskDetailBottomLayout, taskDetailInnerLoader, taskDocuments, binding_taskItem,
          taskListLoader, taskPictures, textPickDocument, textPickPicture, binding_toolbar);
    }
    // getResourceName turns the failed numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
