/*
 * Binds the design_files layout, exposing its fileName and noFiles text views and its folderImg
 * image through final fields. The inflate overloads inflate the layout detached and pass the root
 * to bind. bind looks the three views up by ID in that order and either returns a binding or
 * throws naming the first ID it could not find.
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

import com.renvezo.vidify.R;

public final class DesignFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView folderImg;

  @NonNull
  public final TextView noFiles;

  private DesignFilesBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView folderImg, @NonNull TextView noFiles) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.folderImg = folderImg;
    this.noFiles = noFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects to
    // be a RelativeLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.design_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignFilesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.folderImg;
      ImageView folderImg = ViewBindings.findChildViewById(rootView, id);
      if (folderImg == null) {
        break missingId;
      }

      id = R.id.noFiles;
      TextView noFiles = ViewBindings.findChildViewById(rootView, id);
      if (noFiles == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all three IDs were found.
      return new DesignFilesBinding((RelativeLayout) rootView, fileName, folderImg, noFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
