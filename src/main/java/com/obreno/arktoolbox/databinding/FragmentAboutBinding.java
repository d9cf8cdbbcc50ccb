/*
 * Binds the fragment_about layout by finding six ImageViews under the root LinearLayout and
 * keeping them in final fields. inflate builds the view tree, optionally attaches it to a parent,
 * and hands its root to bind. bind checks the ids in declaration order and either returns a
 * binding with all six views or throws naming the first id that is absent.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView atdg1AboutUs;

  @NonNull
  public final ImageView atdg2Support;

  @NonNull
  public final ImageView atdg3Problem;

  @NonNull
  public final ImageView atdg4Feedback;

  @NonNull
  public final ImageView atdg5Check;

  @NonNull
  public final ImageView atdgUsUp;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView atdg1AboutUs,
      @NonNull ImageView atdg2Support, @NonNull ImageView atdg3Problem,
      @NonNull ImageView atdg4Feedback, @NonNull ImageView atdg5Check,
      @NonNull ImageView atdgUsUp) {
    this.rootView = rootView;
    this.atdg1AboutUs = atdg1AboutUs;
    this.atdg2Support = atdg2Support;
    this.atdg3Problem = atdg3Problem;
    this.atdg4Feedback = atdg4Feedback;
    this.atdg5Check = atdg5Check;
    this.atdgUsUp = atdgUsUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false. Attaching with
    // inflate itself would return the parent, and bind's lookups and cast would then run against
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The one-argument inflate never takes
      // this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Example: with atdg_3_problem and atdg_us_up both absent, the first two lookups succeed, the
    // third breaks, and only atdg_3_problem is reported. The later three lookups never run.
    missingId: {
      id = R.id.atdg_1_about_us;
      ImageView atdg1AboutUs = rootView.findViewById(id);
      if (atdg1AboutUs == null) {
        break missingId;
      }

      id = R.id.atdg_2_support;
      ImageView atdg2Support = rootView.findViewById(id);
      if (atdg2Support == null) {
        break missingId;
      }

      id = R.id.atdg_3_problem;
      ImageView atdg3Problem = rootView.findViewById(id);
      if (atdg3Problem == null) {
        break missingId;
      }

      id = R.id.atdg_4_feedback;
      ImageView atdg4Feedback = rootView.findViewById(id);
      if (atdg4Feedback == null) {
        break missingId;
      }

      id = R.id.atdg_5_check;
      ImageView atdg5Check = rootView.findViewById(id);
      if (atdg5Check == null) {
        break missingId;
      }

      id = R.id.atdg_us_up;
      ImageView atdgUsUp = rootView.findViewById(id);
      if (atdgUsUp == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. Any root type other than
      // LinearLayout throws ClassCastException here.
      return new FragmentAboutBinding((LinearLayout) rootView, atdg1AboutUs, atdg2Support,
          atdg3Problem, atdg4Feedback, atdg5Check, atdgUsUp);
    }
    // id still holds the failing lookup's id, which becomes the resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
