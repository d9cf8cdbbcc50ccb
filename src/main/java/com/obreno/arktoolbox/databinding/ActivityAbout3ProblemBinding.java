/*
 * Wraps the activity_about3_problem layout in a binding that holds only its RelativeLayout root,
 * with no child views. inflate builds the view tree and passes the root to bind, which checks it
 * and wraps it.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class ActivityAbout3ProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityAbout3ProblemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout3ProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout3ProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about3_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout3ProblemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only guard. Without it, casting null
    // would succeed and the binding would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-RelativeLayout root throws ClassCastException here.
    return new ActivityAbout3ProblemBinding((RelativeLayout) rootView);
  }
}
