/*
 * Binds the activity_about4_feedback layout: bind finds two Buttons under the RelativeLayout root
 * and keeps them in final fields next to the root. inflate creates the views, optionally adds them
 * to a parent, and returns bind's result. A missing button makes bind throw, so there is no partly
 * filled binding.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class ActivityAbout4FeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAtdg4Bbs;

  @NonNull
  public final Button buttonAtdg4Bilibili;

  private ActivityAbout4FeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAtdg4Bbs, @NonNull Button buttonAtdg4Bilibili) {
    this.rootView = rootView;
    this.buttonAtdg4Bbs = buttonAtdg4Bbs;
    this.buttonAtdg4Bilibili = buttonAtdg4Bilibili;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout4FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout4FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below does the attaching. This way root
    // is always the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_about4_feedback, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout4FeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      // Example: if button_atdg_4_bbs is absent, the second lookup never runs, and the message
      // names button_atdg_4_bbs even when the other button is also missing.
      id = R.id.button_atdg_4_bbs;
      Button buttonAtdg4Bbs = rootView.findViewById(id);
      if (buttonAtdg4Bbs == null) {
        break missingId;
      }

      id = R.id.button_atdg_4_bilibili;
      Button buttonAtdg4Bilibili = rootView.findViewById(id);
      if (buttonAtdg4Bilibili == null) {
        break missingId;
      }

      // Both buttons were found. The root must be a RelativeLayout or this cast throws.
      return new ActivityAbout4FeedbackBinding((RelativeLayout) rootView, buttonAtdg4Bbs,
          buttonAtdg4Bilibili);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
