/*
 * Binds the activity_analysis layout, finding a Button, a SwipeRefreshLayout and a WebView under
 * the root LinearLayout in that order. inflate produces the tree and hands the root to bind. bind
 * either returns all three views in final fields or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class ActivityAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final SwipeRefreshLayout swipeFresh;

  @NonNull
  public final WebView webView;

  private ActivityAnalysisBinding(@NonNull LinearLayout rootView, @NonNull Button resetButton,
      @NonNull SwipeRefreshLayout swipeFresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.swipeFresh = swipeFresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, because attachment is done manually next.
    // Returning the parent instead of the root would break bind.
    View root = inflater.inflate(R.layout.activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.resetButton;
      // The declared type is checked at the assignment. A view with id resetButton that is not a
      // Button throws ClassCastException here rather than being reported as missing.
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.swipe_fresh;
      SwipeRefreshLayout swipeFresh = rootView.findViewById(id);
      if (swipeFresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new ActivityAnalysisBinding((LinearLayout) rootView, resetButton, swipeFresh, webView);
    }
    // Because id is reassigned before each lookup, this resolves the single id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
