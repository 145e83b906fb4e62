/*
 * Binds the activity_task_list layout to typed, final fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by id, wraps the
 * loader and toolbar views in their own binding classes, and passes everything to the private
 * constructor. Because bind only reaches the constructor once every lookup succeeds, a built
 * instance never holds a null field, and callers read the fields directly.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ButtonLayout;

  @NonNull
  public final RelativeLayout TaskResults;

  @NonNull
  public final Button createTaskButton;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Same object as rootView and getRoot(): bind fills it by casting the root, not by an id lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout taskListContainer;

  @NonNull
  public final RelativeLayout taskListInnerLoader;

  @NonNull
  public final ProgressBar taskListLoader;

  @NonNull
  public final RecyclerView taskListRecycleview;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ButtonLayout, @NonNull RelativeLayout TaskResults,
      @NonNull Button createTaskButton, @NonNull LoaderBinding loader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout taskListContainer,
      @NonNull RelativeLayout taskListInnerLoader, @NonNull ProgressBar taskListLoader,
      @NonNull RecyclerView taskListRecycleview, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ButtonLayout = ButtonLayout;
    this.TaskResults = TaskResults;
    this.createTaskButton = createTaskButton;
    this.loader = loader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskListContainer = taskListContainer;
    this.taskListInnerLoader = taskListInnerLoader;
    this.taskListLoader = taskListLoader;
    this.taskListRecycleview = taskListRecycleview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false keeps the root detached. Attaching is done by hand below, only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root whether or not it was attached. A layout lacking any required
    // id throws here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Ids are checked in field order, so if both ButtonLayout and TaskResults are absent, only
    // ButtonLayout is reported.
    missingId: {
      id = R.id.ButtonLayout;
      ConstraintLayout ButtonLayout = rootView.findViewById(id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.TaskResults;
      RelativeLayout TaskResults = rootView.findViewById(id);
      if (TaskResults == null) {
        break missingId;
      }

      id = R.id.createTaskButton;
      Button createTaskButton = rootView.findViewById(id);
      if (createTaskButton == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // The found view is wrapped at once, before swipeRefreshLayout is looked up.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is used, and the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout taskListContainer = (ConstraintLayout) rootView;

      id = R.id.taskListInnerLoader;
      RelativeLayout taskListInnerLoader = rootView.findViewById(id);
      if (taskListInnerLoader == null) {
        break missingId;
      }

      id = R.id.taskListLoader;
      ProgressBar taskListLoader = rootView.findViewById(id);
      if (taskListLoader == null) {
        break missingId;
      }

      id = R.id.task_list_recycleview;
      RecyclerView taskListRecycleview = rootView.findViewById(id);
      if (taskListRecycleview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTaskListBinding((ConstraintLayout) rootView, ButtonLayout, TaskResults,
          createTaskButton, binding_loader, swipeRefreshLayout, taskListContainer,
          taskListInnerLoader, taskListLoader, taskListRecycleview, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing loader view reports the name of R.id.loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
