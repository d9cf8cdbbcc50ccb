/*
 * Inflates or wraps the activity_about1_about_us layout and finds three ImageViews by id under its
 * root LinearLayout, keeping each in a final field. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. An instance therefore exists only when all three
 * views were found.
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

public final class ActivityAbout1AboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView about1AboutUs1;

  @NonNull
  public final ImageView about1AboutUs2;

  @NonNull
  public final ImageView about1AboutUs3;

  private ActivityAbout1AboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView about1AboutUs1, @NonNull ImageView about1AboutUs2,
      @NonNull ImageView about1AboutUs3) {
    this.rootView = rootView;
    this.about1AboutUs1 = about1AboutUs1;
    this.about1AboutUs2 = about1AboutUs2;
    this.about1AboutUs3 = about1AboutUs3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout1AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout1AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the new root, but attachToRoot stays
    // false. Attaching with addView below means bind always gets the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_about1_about_us, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false,
    // so that path never calls addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout1AboutUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.about_1_about_us_1;
      // findViewById checks the root itself and then its descendants, so the view may sit at any
      // depth.
      ImageView about1AboutUs1 = rootView.findViewById(id);
      if (about1AboutUs1 == null) {
        break missingId;
      }

      id = R.id.about_1_about_us_2;
      ImageView about1AboutUs2 = rootView.findViewById(id);
      if (about1AboutUs2 == null) {
        break missingId;
      }

      id = R.id.about_1_about_us_3;
      ImageView about1AboutUs3 = rootView.findViewById(id);
      if (about1AboutUs3 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ActivityAbout1AboutUsBinding((LinearLayout) rootView, about1AboutUs1,
          about1AboutUs2, about1AboutUs3);
    }
    // Example: if about_1_about_us_1 and _2 are found but _3 is not, id still holds
    // R.id.about_1_about_us_3, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
