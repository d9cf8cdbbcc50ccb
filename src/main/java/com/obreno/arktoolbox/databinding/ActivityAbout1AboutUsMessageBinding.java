/*
 * Binds the activity_about1_about_us_message layout by finding nine TextViews, atdg_1_1 through
 * atdg_1_9, under a root LinearLayout and holding them in final fields. inflate builds the view
 * tree and passes its root to bind. bind either returns a binding with every field set or throws,
 * so callers never see a null field.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class ActivityAbout1AboutUsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atdg11;

  @NonNull
  public final TextView atdg12;

  @NonNull
  public final TextView atdg13;

  @NonNull
  public final TextView atdg14;

  @NonNull
  public final TextView atdg15;

  @NonNull
  public final TextView atdg16;

  @NonNull
  public final TextView atdg17;

  @NonNull
  public final TextView atdg18;

  @NonNull
  public final TextView atdg19;

  private ActivityAbout1AboutUsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atdg11, @NonNull TextView atdg12, @NonNull TextView atdg13,
      @NonNull TextView atdg14, @NonNull TextView atdg15, @NonNull TextView atdg16,
      @NonNull TextView atdg17, @NonNull TextView atdg18, @NonNull TextView atdg19) {
    this.rootView = rootView;
    this.atdg11 = atdg11;
    this.atdg12 = atdg12;
    this.atdg13 = atdg13;
    this.atdg14 = atdg14;
    this.atdg15 = atdg15;
    this.atdg16 = atdg16;
    this.atdg17 = atdg17;
    this.atdg18 = atdg18;
    this.atdg19 = atdg19;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout1AboutUsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout1AboutUsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attaching happens separately below.
    // This keeps root as the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_about1_about_us_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout1AboutUsMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Lookups run from atdg_1_1 to atdg_1_9 and stop at the first null. For example, if atdg_1_4
    // and atdg_1_7 are both absent, only atdg_1_4 is reported, because the break leaves id at the
    // step that failed.
    missingId: {
      id = R.id.atdg_1_1;
      TextView atdg11 = rootView.findViewById(id);
      if (atdg11 == null) {
        break missingId;
      }

      id = R.id.atdg_1_2;
      TextView atdg12 = rootView.findViewById(id);
      if (atdg12 == null) {
        break missingId;
      }

      id = R.id.atdg_1_3;
      TextView atdg13 = rootView.findViewById(id);
      if (atdg13 == null) {
        break missingId;
      }

      id = R.id.atdg_1_4;
      TextView atdg14 = rootView.findViewById(id);
      if (atdg14 == null) {
        break missingId;
      }

      id = R.id.atdg_1_5;
      TextView atdg15 = rootView.findViewById(id);
      if (atdg15 == null) {
        break missingId;
      }

      id = R.id.atdg_1_6;
      TextView atdg16 = rootView.findViewById(id);
      if (atdg16 == null) {
        break missingId;
      }

      id = R.id.atdg_1_7;
      TextView atdg17 = rootView.findViewById(id);
      if (atdg17 == null) {
        break missingId;
      }

      id = R.id.atdg_1_8;
      TextView atdg18 = rootView.findViewById(id);
      if (atdg18 == null) {
        break missingId;
      }

      id = R.id.atdg_1_9;
      TextView atdg19 = rootView.findViewById(id);
      if (atdg19 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityAbout1AboutUsMessageBinding((LinearLayout) rootView, atdg11, atdg12,
          atdg13, atdg14, atdg15, atdg16, atdg17, atdg18, atdg19);
    }
    // The id is turned into a resource name only on this failure path, so a successful bind does
    // no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException carrying the resource name when a layout lacks
    // any of the nine ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
