/*
 * Binds the design_foldervideos layout, whose root is itself the divFolder view. It also exposes
 * five children: the moreAbout image, the ShapeableImageView videoImage, and the videoName,
 * videoSize and videoDuration texts. inflate loads the layout detached and passes the root to
 * bind. bind casts the root first, then looks up the five children by ID, throwing with the
 * resource name of the first missing one.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvezo.vidify.R;

public final class DesignFoldervideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it straight from the root instead of searching by ID.
   */
  @NonNull
  public final RelativeLayout divFolder;

  @NonNull
  public final ImageView moreAbout;

  @NonNull
  public final TextView videoDuration;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, so the view under ID videoImage
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView videoImage;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoSize;

  private DesignFoldervideosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout divFolder, @NonNull ImageView moreAbout,
      @NonNull TextView videoDuration, @NonNull ShapeableImageView videoImage,
      @NonNull TextView videoName, @NonNull TextView videoSize) {
    this.rootView = rootView;
    this.divFolder = divFolder;
    this.moreAbout = moreAbout;
    this.videoDuration = videoDuration;
    this.videoImage = videoImage;
    this.videoName = videoName;
    this.videoSize = videoSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignFoldervideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignFoldervideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, not parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.design_foldervideos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignFoldervideosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // divFolder needs no lookup because it is the root itself, so it can never be reported
      // missing. This cast also runs before any child check, so a root that is not a
      // RelativeLayout fails with ClassCastException even when children are absent.
      RelativeLayout divFolder = (RelativeLayout) rootView;

      id = R.id.moreAbout;
      ImageView moreAbout = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ShapeableImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.videoSize;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      // rootView and divFolder are passed as the same view under two names.
      return new DesignFoldervideosBinding((RelativeLayout) rootView, divFolder, moreAbout,
          videoDuration, videoImage, videoName, videoSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
