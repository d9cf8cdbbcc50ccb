/*
 * Binds the activity_tool_card_web layout: bind finds a single WebView, tool_card_web, under the
 * RelativeLayout root and pairs it with that root. The inflate overloads create the views,
 * optionally add them to a parent, and delegate to bind. bind throws instead of returning a
 * binding with a null view.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class ActivityToolCardWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView toolCardWeb;

  private ActivityToolCardWebBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView toolCardWeb) {
    this.rootView = rootView;
    this.toolCardWeb = toolCardWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolCardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolCardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below so that bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_tool_card_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolCardWebBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tool_card_web;
      // This searches the root and all its descendants. A view with this id that is not a WebView
      // throws ClassCastException at the assignment.
      WebView toolCardWeb = rootView.findViewById(id);
      if (toolCardWeb == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException in this cast.
      return new ActivityToolCardWebBinding((RelativeLayout) rootView, toolCardWeb);
    }
    // This is reached only when tool_card_web was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
