/*
 * Binds the design_bottomvideo layout: the root RelativeLayout is held twice, as rootView and as
 * bottomSheet, alongside five TextViews looked up by their bs_ ids. inflate builds the tree
 * unattached, adds it to the parent when asked, and hands it to bind. bind returns a filled
 * binding or throws naming the first id it could not find.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvezo.vidify.R;

public final class DesignBottomvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TextView bsDelete;

  @NonNull
  public final TextView bsPlay;

  @NonNull
  public final TextView bsProperties;

  @NonNull
  public final TextView bsRename;

  @NonNull
  public final TextView bsShare;

  private DesignBottomvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull TextView bsDelete, @NonNull TextView bsPlay,
      @NonNull TextView bsProperties, @NonNull TextView bsRename, @NonNull TextView bsShare) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bsDelete = bsDelete;
    this.bsPlay = bsPlay;
    this.bsProperties = bsProperties;
    this.bsRename = bsRename;
    this.bsShare = bsShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignBottomvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignBottomvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.design_bottomvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignBottomvideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The block opens with a cast rather than an id assignment, but every break follows an
    // assignment to id, so id is always set when the code after the block runs.
    missingId: {
      // The root doubles as bottomSheet with no lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before any child is searched.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // Lookups run bs_delete, bs_play, bs_properties, bs_rename, bs_share; if bs_play and
      // bs_share are both absent, the exception names bs_play.
      id = R.id.bs_delete;
      TextView bsDelete = ViewBindings.findChildViewById(rootView, id);
      if (bsDelete == null) {
        break missingId;
      }

      id = R.id.bs_play;
      TextView bsPlay = ViewBindings.findChildViewById(rootView, id);
      if (bsPlay == null) {
        break missingId;
      }

      id = R.id.bs_properties;
      TextView bsProperties = ViewBindings.findChildViewById(rootView, id);
      if (bsProperties == null) {
        break missingId;
      }

      id = R.id.bs_rename;
      TextView bsRename = ViewBindings.findChildViewById(rootView, id);
      if (bsRename == null) {
        break missingId;
      }

      id = R.id.bs_share;
      TextView bsShare = ViewBindings.findChildViewById(rootView, id);
      if (bsShare == null) {
        break missingId;
      }

      return new DesignBottomvideoBinding((RelativeLayout) rootView, bottomSheet, bsDelete, bsPlay,
          bsProperties, bsRename, bsShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
