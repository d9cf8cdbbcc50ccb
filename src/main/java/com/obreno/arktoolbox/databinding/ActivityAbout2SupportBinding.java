/*
 * Binds the activity_about2_support layout under a RelativeLayout root. bind looks up two
 * ImageViews and one plain View in a fixed order and stores them in final fields, or throws naming
 * the first id it could not find. The inflate overloads only create the view tree and then
 * delegate to bind.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class ActivityAbout2SupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDonation1;

  @NonNull
  public final ImageView imageDonation2;

  /**
   * Typed as plain View, so a view of any class carrying view_donation_1 passes the lookup without
   * a narrowing cast.
   */
  @NonNull
  public final View viewDonation1;

  private ActivityAbout2SupportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDonation1, @NonNull ImageView imageDonation2,
      @NonNull View viewDonation1) {
    this.rootView = rootView;
    this.imageDonation1 = imageDonation1;
    this.imageDonation2 = imageDonation2;
    this.viewDonation1 = viewDonation1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout2SupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout2SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params and still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_about2_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout2SupportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.image_donation_1;
      // findViewById is generic, so if a view with this id is not an ImageView, a
      // ClassCastException is thrown at this assignment instead of the missing-id break.
      ImageView imageDonation1 = rootView.findViewById(id);
      if (imageDonation1 == null) {
        break missingId;
      }

      id = R.id.image_donation_2;
      ImageView imageDonation2 = rootView.findViewById(id);
      if (imageDonation2 == null) {
        break missingId;
      }

      id = R.id.view_donation_1;
      View viewDonation1 = rootView.findViewById(id);
      if (viewDonation1 == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Otherwise the cast throws ClassCastException
      // after all three lookups have succeeded.
      return new ActivityAbout2SupportBinding((RelativeLayout) rootView, imageDonation1,
          imageDonation2, viewDonation1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
