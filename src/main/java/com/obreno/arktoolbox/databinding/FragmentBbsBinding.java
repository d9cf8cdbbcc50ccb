/*
 * Binds the fragment_bbs layout: under a ConstraintLayout root, bind finds a WebView, a
 * ProgressBar and a SwipeRefreshLayout, in that order, and keeps them in final fields. inflate
 * creates the views, optionally adds them to a parent, and returns bind's result. bind fails with
 * a NullPointerException naming the first missing id rather than return a partial binding.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class FragmentBbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView bbsWebview;

  @NonNull
  public final ProgressBar bbsWebviewProgressbar;

  @NonNull
  public final SwipeRefreshLayout bbsWebviewSwiperefresh;

  private FragmentBbsBinding(@NonNull ConstraintLayout rootView, @NonNull WebView bbsWebview,
      @NonNull ProgressBar bbsWebviewProgressbar,
      @NonNull SwipeRefreshLayout bbsWebviewSwiperefresh) {
    this.rootView = rootView;
    this.bbsWebview = bbsWebview;
    this.bbsWebviewProgressbar = bbsWebviewProgressbar;
    this.bbsWebviewSwiperefresh = bbsWebviewSwiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Lookups stop at the first null. For example, if bbs_webview exists but
    // bbs_webview_progressbar does not, the SwipeRefreshLayout is never searched and the progress
    // bar's id is reported.
    missingId: {
      id = R.id.bbs_webview;
      WebView bbsWebview = rootView.findViewById(id);
      if (bbsWebview == null) {
        break missingId;
      }

      id = R.id.bbs_webview_progressbar;
      ProgressBar bbsWebviewProgressbar = rootView.findViewById(id);
      if (bbsWebviewProgressbar == null) {
        break missingId;
      }

      id = R.id.bbs_webview_swiperefresh;
      SwipeRefreshLayout bbsWebviewSwiperefresh = rootView.findViewById(id);
      if (bbsWebviewSwiperefresh == null) {
        break missingId;
      }

      // All three views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentBbsBinding((ConstraintLayout) rootView, bbsWebview, bbsWebviewProgressbar,
          bbsWebviewSwiperefresh);
    }
    // id was reassigned before each lookup, so it holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
