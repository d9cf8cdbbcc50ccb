/*
 * Binds the fragment_toolbox layout, whose root is a RelativeLayout, to seven children: two
 * RecyclerViews, a LinearLayout, a MyScrollView from the app's toolbox package, an EditText, a
 * nested RelativeLayout and an ImageView. Either inflate overload inflates the layout without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks up the seven ids in
 * field order. It constructs the binding only if all seven are present; otherwise it throws,
 * naming the first absent id.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;
import com.obreno.arktoolbox.ui.toolbox.MyScrollView;

public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final LinearLayout getLine;

  /**
   * One of two RecyclerView fields; the constructor takes them as separate same-typed parameters,
   * so their order in the call from bind is what keeps them from being swapped.
   */
  @NonNull
  public final RecyclerView getRecycle;

  /**
   * Uses the app's own MyScrollView type, so the view at this id in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final MyScrollView getScroll;

  @NonNull
  public final EditText getSearch;

  @NonNull
  public final RelativeLayout toolCollectionBetween;

  @NonNull
  public final ImageView toolCollectionOpen;

  private FragmentToolboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView functionList, @NonNull LinearLayout getLine,
      @NonNull RecyclerView getRecycle, @NonNull MyScrollView getScroll,
      @NonNull EditText getSearch, @NonNull RelativeLayout toolCollectionBetween,
      @NonNull ImageView toolCollectionOpen) {
    this.rootView = rootView;
    this.functionList = functionList;
    this.getLine = getLine;
    this.getRecycle = getRecycle;
    this.getScroll = getScroll;
    this.getSearch = getSearch;
    this.toolCollectionBetween = toolCollectionBetween;
    this.toolCollectionOpen = toolCollectionOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root itself for bind, while the parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Breaking out jumps straight to the throw with id set to the failed lookup; for example, a
    // missing getSearch leaves id equal to R.id.getSearch after the four earlier lookups pass.
    missingId: {
      id = R.id.functionList;
      RecyclerView functionList = rootView.findViewById(id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.getLine;
      LinearLayout getLine = rootView.findViewById(id);
      if (getLine == null) {
        break missingId;
      }

      id = R.id.getRecycle;
      RecyclerView getRecycle = rootView.findViewById(id);
      if (getRecycle == null) {
        break missingId;
      }

      id = R.id.getScroll;
      // findViewById is generic, so the cast to MyScrollView happens on this assignment; a view of
      // another type at this id fails here with ClassCastException rather than being reported as
      // missing.
      MyScrollView getScroll = rootView.findViewById(id);
      if (getScroll == null) {
        break missingId;
      }

      id = R.id.getSearch;
      EditText getSearch = rootView.findViewById(id);
      if (getSearch == null) {
        break missingId;
      }

      id = R.id.tool_collection_between;
      RelativeLayout toolCollectionBetween = rootView.findViewById(id);
      if (toolCollectionBetween == null) {
        break missingId;
      }

      id = R.id.tool_collection_open;
      ImageView toolCollectionOpen = rootView.findViewById(id);
      if (toolCollectionOpen == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so missing ids are reported before a
      // wrong root type would be.
      return new FragmentToolboxBinding((RelativeLayout) rootView, functionList, getLine, getRecycle,
          getScroll, getSearch, toolCollectionBetween, toolCollectionOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
