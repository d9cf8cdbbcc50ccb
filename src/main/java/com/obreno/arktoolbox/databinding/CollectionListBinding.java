/*
 * Binds the collection_list layout: bind finds one ImageButton, getImage, under the RelativeLayout
 * root and keeps it with the root in final fields. inflate creates the views and then delegates to
 * bind. A missing view makes bind throw rather than return.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

public final class CollectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A field, not a getter. It holds the ImageButton whose id is getImage.
   */
  @NonNull
  public final ImageButton getImage;

  private CollectionListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton getImage) {
    this.rootView = rootView;
    this.getImage = getImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.getImage;
      // A view with id getImage that is not an ImageButton throws ClassCastException at this
      // assignment instead of taking the missing-id break.
      ImageButton getImage = rootView.findViewById(id);
      if (getImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CollectionListBinding((RelativeLayout) rootView, getImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
