/*
 * Gives typed field access to the views of the login screen layout, so callers read fields instead
 * of repeating lookups. Both inflate overloads build the layout and pass its root to bind, which
 * finds each required child by ID and creates the holder in one step. A caller can also call bind
 * directly on a view it inflated itself. If a child is absent, bind throws rather than returning a
 * partly filled holder. getRoot returns the view to hand to setContentView or to a parent.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view. bind stores this same object in container, because container is taken
   * from the root itself rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final EditText securityCode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout loaderLayout, @NonNull Button login, @NonNull ImageView loginImage,
      @NonNull ImageView loginLogo, @NonNull ProgressBar progressBar4,
      @NonNull EditText securityCode, @NonNull TextView textView, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.container = container;
    this.loaderLayout = loaderLayout;
    this.login = login;
    this.loginImage = loginImage;
    this.loginLogo = loginLogo;
    this.progressBar4 = progressBar4;
    this.securityCode = securityCode;
    this.textView = textView;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still lets
    // it build layout parameters for the root. The optional addView then attaches it, so bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. id always holds the last
    // ID tried, so the code after the block knows which view was absent. For example, if
    // loaderLayout and login resolve but loginImage does not, id equals R.id.loginImage at the
    // break.
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = rootView.findViewById(R.id.loaderLayout);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginImage;
      ImageView loginImage = rootView.findViewById(R.id.loginImage);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = rootView.findViewById(R.id.loginLogo);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(R.id.progressBar4);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.security_code;
      EditText securityCode = rootView.findViewById(R.id.security_code);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, container, loaderLayout, login,
          loginImage, loginLogo, progressBar4, securityCode, textView, textView6, textView7);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
