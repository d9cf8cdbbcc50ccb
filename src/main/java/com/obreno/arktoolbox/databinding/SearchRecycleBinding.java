/*
 * Binds the search_recycle layout, a RelativeLayout root, to a ListView inside it. It also exposes
 * the root a second time as popLayout. inflate creates the layout and calls bind, which throws,
 * naming the id, if the ListView is absent.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class SearchRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView getList;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by an id lookup, so
   * it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout popLayout;

  private SearchRecycleBinding(@NonNull RelativeLayout rootView, @NonNull ListView getList,
      @NonNull RelativeLayout popLayout) {
    this.rootView = rootView;
    this.getList = getList;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecycleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.getList;
      // The only id lookup in bind, so R.id.getList is the only id the throw below can ever name.
      ListView getList = rootView.findViewById(id);
      if (getList == null) {
        break missingId;
      }

      // The root is cast only after the ListView is found; a root of another type fails here with
      // ClassCastException instead of producing the missing-view message.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as popLayout.
      return new SearchRecycleBinding((RelativeLayout) rootView, getList, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
