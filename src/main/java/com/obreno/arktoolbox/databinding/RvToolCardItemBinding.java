/*
 * Binds the rv_tool_card_item layout to its two required children, an image view and a text view,
 * through the same inflate-then-bind path as the other bindings here.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

/**
 * Binding for rv_tool_card_item, a FrameLayout root holding a required image and its name.
 */
public final class RvToolCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if both children are absent, the image id is the one reported.
   */
  @NonNull
  public final ImageView toolCardItemPic;

  @NonNull
  public final TextView toolCardItemName;

  private RvToolCardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView toolCardItemPic,
      @NonNull TextView toolCardItemName) {
    this.rootView = rootView;
    this.toolCardItemPic = toolCardItemPic;
    this.toolCardItemName = toolCardItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvToolCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvToolCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root rather than the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.rv_tool_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvToolCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // On a failed lookup, the break leaves id equal to this constant, which the throw below
      // turns into a resource name.
      id = R.id.tool_card_item_pic;
      ImageView toolCardItemPic = rootView.findViewById(id);
      if (toolCardItemPic == null) {
        break missingId;
      }

      id = R.id.tool_card_item_name;
      TextView toolCardItemName = rootView.findViewById(id);
      if (toolCardItemName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new RvToolCardItemBinding((FrameLayout) rootView, toolCardItemPic, toolCardItemName);
    }
    // getResourceName gives the full package:id/name form of the failed id, which concat appends
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
