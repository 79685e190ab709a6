/*
 * Binds the design_video_cube layout, a RelativeLayout with one ImageView, one ShapeableImageView
 * and three TextViews, to final fields. Both inflate overloads create the tree and pass it to
 * bind, which fills each field before constructing the binding. Unlike the other fields, divFolder
 * is not looked up by id. It is the root view itself, so rootView, divFolder and the result of
 * getRoot are the same object.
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

public final class DesignVideoCubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set from the root in bind rather than found among its children.
   */
  @NonNull
  public final RelativeLayout divFolder;

  @NonNull
  public final ImageView moreAbout;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ShapeableImageView videoImage;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoSize;

  private DesignVideoCubeBinding(@NonNull RelativeLayout rootView,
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
  public static DesignVideoCubeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignVideoCubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.design_video_cube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignVideoCubeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it can never trigger the missing-view throw. A
      // root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout divFolder = (RelativeLayout) rootView;

      // Lookups start at moreAbout. If, say, videoImage is missing, moreAbout and videoDuration
      // were already found, id is R.id.videoImage, and the message names that id.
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

      return new DesignVideoCubeBinding((RelativeLayout) rootView, divFolder, moreAbout,
          videoDuration, videoImage, videoName, videoSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
