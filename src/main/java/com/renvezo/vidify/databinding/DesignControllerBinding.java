/*
 * Binds the design_controller layout to twenty-two typed child views plus its RelativeLayout root,
 * among them ImageViews, RelativeLayout groups, TextViews, a DefaultTimeBar and a RecyclerView.
 * Callers get an instance from one of the two inflate overloads, or from bind on an existing tree.
 * Each inflate overload inflates without attaching, adds the root to the parent when asked and
 * then calls bind. bind searches ids in a fixed order and either passes every view to the private
 * constructor or throws naming the first id it could not find. The fields never change afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renvezo.vidify.R;

public final class DesignControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cBack;

  @NonNull
  public final ImageView cMenu;

  @NonNull
  public final RelativeLayout controls1;

  @NonNull
  public final RelativeLayout controls2;

  @NonNull
  public final RelativeLayout controls3;

  @NonNull
  public final RelativeLayout controls4;

  @NonNull
  public final RelativeLayout controls5;

  @NonNull
  public final ImageView cvideoPlaylist;

  /**
   * Bound as a RelativeLayout, not an ImageView, so image-specific calls are not available on this
   * field.
   */
  @NonNull
  public final RelativeLayout exoBackwardImg;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final RelativeLayout exoForwardImg;

  @NonNull
  public final ImageView exoLock;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  /**
   * Held as the concrete DefaultTimeBar from the ExoPlayer UI library, so its time-bar methods are
   * reachable without a cast.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoResize;

  /**
   * An ImageView under R.id.exo_unlock; the activity binding's exoUnlock is a RelativeLayout under
   * the separate id R.id.exoUnlock.
   */
  @NonNull
  public final ImageView exoUnlock;

  /**
   * Only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private so instances come only from bind, which has found every child view before calling it.
   */
  private DesignControllerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cBack,
      @NonNull ImageView cMenu, @NonNull RelativeLayout controls1,
      @NonNull RelativeLayout controls2, @NonNull RelativeLayout controls3,
      @NonNull RelativeLayout controls4, @NonNull RelativeLayout controls5,
      @NonNull ImageView cvideoPlaylist, @NonNull RelativeLayout exoBackwardImg,
      @NonNull TextView exoDuration, @NonNull RelativeLayout exoForwardImg,
      @NonNull ImageView exoLock, @NonNull ImageView exoNext, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull TextView exoPosition, @NonNull ImageView exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoResize,
      @NonNull ImageView exoUnlock, @NonNull RecyclerView rvIcons,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.cBack = cBack;
    this.cMenu = cMenu;
    this.controls1 = controls1;
    this.controls2 = controls2;
    this.controls3 = controls3;
    this.controls4 = controls4;
    this.controls5 = controls5;
    this.cvideoPlaylist = cvideoPlaylist;
    this.exoBackwardImg = exoBackwardImg;
    this.exoDuration = exoDuration;
    this.exoForwardImg = exoForwardImg;
    this.exoLock = exoLock;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoResize = exoResize;
    this.exoUnlock = exoUnlock;
    this.rvIcons = rvIcons;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the same RelativeLayout bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false produces a detached root carrying no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; a true value would
    // return the parent instead.
    View root = inflater.inflate(R.layout.design_controller, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignControllerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The order is cBack, cMenu, controls1 to controls5, cvideoPlaylist, the exo_ ids, rvIcons,
    // then video_title; if exo_lock and rvIcons are both absent, the twelfth lookup breaks with id
    // set to R.id.exo_lock and rvIcons is never searched.
    missingId: {
      id = R.id.cBack;
      // The typed local forces a cast, so a view of a different class under this id throws
      // ClassCastException instead of breaking out.
      ImageView cBack = ViewBindings.findChildViewById(rootView, id);
      if (cBack == null) {
        break missingId;
      }

      id = R.id.cMenu;
      ImageView cMenu = ViewBindings.findChildViewById(rootView, id);
      if (cMenu == null) {
        break missingId;
      }

      id = R.id.controls1;
      RelativeLayout controls1 = ViewBindings.findChildViewById(rootView, id);
      if (controls1 == null) {
        break missingId;
      }

      id = R.id.controls2;
      RelativeLayout controls2 = ViewBindings.findChildViewById(rootView, id);
      if (controls2 == null) {
        break missingId;
      }

      id = R.id.controls3;
      RelativeLayout controls3 = ViewBindings.findChildViewById(rootView, id);
      if (controls3 == null) {
        break missingId;
      }

      id = R.id.controls4;
      RelativeLayout controls4 = ViewBindings.findChildViewById(rootView, id);
      if (controls4 == null) {
        break missingId;
      }

      id = R.id.controls5;
      RelativeLayout controls5 = ViewBindings.findChildViewById(rootView, id);
      if (controls5 == null) {
        break missingId;
      }

      id = R.id.cvideoPlaylist;
      ImageView cvideoPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cvideoPlaylist == null) {
        break missingId;
      }

      id = R.id.exo_backward_img;
      RelativeLayout exoBackwardImg = ViewBindings.findChildViewById(rootView, id);
      if (exoBackwardImg == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_forward_img;
      RelativeLayout exoForwardImg = ViewBindings.findChildViewById(rootView, id);
      if (exoForwardImg == null) {
        break missingId;
      }

      id = R.id.exo_lock;
      ImageView exoLock = ViewBindings.findChildViewById(rootView, id);
      if (exoLock == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_resize;
      ImageView exoResize = ViewBindings.findChildViewById(rootView, id);
      if (exoResize == null) {
        break missingId;
      }

      id = R.id.exo_unlock;
      ImageView exoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (exoUnlock == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups find a view; the root cast fails with
      // ClassCastException if the top view is not a RelativeLayout.
      return new DesignControllerBinding((RelativeLayout) rootView, cBack, cMenu, controls1,
          controls2, controls3, controls4, controls5, cvideoPlaylist, exoBackwardImg, exoDuration,
          exoForwardImg, exoLock, exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgress,
          exoResize, exoUnlock, rvIcons, videoTitle);
    }
    // Only the break path arrives here; getResourceName converts id to its package:type/entry
    // name, and throwing means no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
