/*
 * Gives typed field access to the nine child views of the SMS layout: a button, a text field, a
 * loader container with a progress bar, two images and three text views. Both inflate overloads
 * build the layout and pass its root to bind, which checks each child in a fixed order and builds
 * the holder only when all nine are present. Unlike the login holder, the root is kept only in
 * rootView and exposed through getRoot. An instance holds only these final view references.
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

public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final ImageView loginImage2;

  @NonNull
  public final ImageView loginLogo2;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Only bind calls this private constructor, and only after every view has been checked non-null.
   * Each field therefore meets its NonNull mark for the life of the instance.
   */
  private ActivitySmsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editTextPhoneNumber, @NonNull ConstraintLayout loaderLayout,
      @NonNull ImageView loginImage2, @NonNull ImageView loginLogo2,
      @NonNull ProgressBar progressBar4, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button = button;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.loaderLayout = loaderLayout;
    this.loginImage2 = loginImage2;
    this.loginLogo2 = loginLogo2;
    this.progressBar4 = progressBar4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters.
    // Attaching is left to the addView step, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The checks run in the constructor's argument order, and that order decides which ID the
    // error names when several views are absent. With both loaderLayout and textView5 gone, the
    // message names loaderLayout because it is checked first.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = rootView.findViewById(R.id.editTextPhoneNumber);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = rootView.findViewById(R.id.loaderLayout);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.loginImage2;
      ImageView loginImage2 = rootView.findViewById(R.id.loginImage2);
      if (loginImage2 == null) {
        break missingId;
      }

      id = R.id.loginLogo2;
      ImageView loginLogo2 = rootView.findViewById(R.id.loginLogo2);
      if (loginLogo2 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(R.id.progressBar4);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root of another type
      // therefore gives ClassCastException, while a missing child gives NullPointerException.
      return new ActivitySmsBinding((ConstraintLayout) rootView, button, editTextPhoneNumber,
          loaderLayout, loginImage2, loginLogo2, progressBar4, textView3, textView4, textView5);
    }
    // The resource name of the failed ID is appended to the message, giving text of the form
    // "Missing required view with ID: " followed by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
