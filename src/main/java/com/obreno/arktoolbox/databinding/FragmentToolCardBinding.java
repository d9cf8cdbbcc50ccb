/*
 * Binds the fragment_tool_card layout, whose root is a CardView, to an image view and a
 * RecyclerView inside it. inflate builds the layout and passes its root to bind. bind checks the
 * two child ids in order and throws, naming the first one missing.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class FragmentToolCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind takes it by casting the root rather than by
   * an id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView toolCardPic;

  @NonNull
  public final RecyclerView toolCardRv;

  private FragmentToolCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView toolCardPic, @NonNull RecyclerView toolCardRv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.toolCardPic = toolCardPic;
    this.toolCardRv = toolCardRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself, not the parent, while the parent still supplies
    // layout params; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tool_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a CardView fails with
      // ClassCastException before any missing child could be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.tool_card_pic;
      ImageView toolCardPic = rootView.findViewById(id);
      if (toolCardPic == null) {
        break missingId;
      }

      id = R.id.tool_card_rv;
      RecyclerView toolCardRv = rootView.findViewById(id);
      if (toolCardRv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView.
      return new FragmentToolCardBinding((CardView) rootView, cardView, toolCardPic, toolCardRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
