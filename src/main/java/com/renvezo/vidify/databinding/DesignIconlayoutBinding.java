/*
 * Binds the design_iconlayout layout, whose root is a LinearLayout, exposing the icon_title text
 * and the playback_icon and playback_icon_selected images as final fields. inflate loads the
 * layout unattached and calls bind. bind resolves the three IDs in order and returns a binding
 * only when all exist.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvezo.vidify.R;

public final class DesignIconlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ImageView playbackIcon;

  @NonNull
  public final ImageView playbackIconSelected;

  /**
   * Private; only bind constructs it, after checking that each of the three views exists.
   */
  private DesignIconlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView iconTitle,
      @NonNull ImageView playbackIcon, @NonNull ImageView playbackIconSelected) {
    this.rootView = rootView;
    this.iconTitle = iconTitle;
    this.playbackIcon = playbackIcon;
    this.playbackIconSelected = playbackIconSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignIconlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignIconlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.design_iconlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignIconlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.icon_title;
      TextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.playback_icon;
      ImageView playbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackIcon == null) {
        break missingId;
      }

      id = R.id.playback_icon_selected;
      ImageView playbackIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (playbackIconSelected == null) {
        break missingId;
      }

      // Unlike the other bindings here, which cast their roots to RelativeLayout, this one casts
      // the root to LinearLayout, and only after all three lookups succeed.
      return new DesignIconlayoutBinding((LinearLayout) rootView, iconTitle, playbackIcon,
          playbackIconSelected);
    }
    // Maps the int ID back to its package-qualified resource name, such as one ending in
    // id/playback_icon_selected when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
