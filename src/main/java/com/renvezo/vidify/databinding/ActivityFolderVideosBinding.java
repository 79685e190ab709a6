/*
 * Binds the views of the activity_folder_videos layout to typed fields, so callers don't have to
 * look each one up. Either inflate overload builds the view tree and passes it to bind. Bind finds
 * thirteen child views by id in a fixed order and hands them, with the root, to the private
 * constructor. A caller that already has an inflated tree can call bind directly. The first id
 * that finds no view ends the lookups with a NullPointerException naming that id, so a returned
 * binding always has every field set.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvezo.vidify.R;

public final class ActivityFolderVideosBinding implements ViewBinding {
  /**
   * The layout's top view. Bind casts it to RelativeLayout only after all lookups succeed, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final TextView fName;

  @NonNull
  public final SpinKitView g2;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout nowPlaying;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout searchDiv;

  @NonNull
  public final ImageView searchVideo;

  @NonNull
  public final EditText searching;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout topDiv;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. Each field is
   * assigned once here and never changes.
   */
  private ActivityFolderVideosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView closeSearch, @NonNull TextView fName, @NonNull SpinKitView g2,
      @NonNull RelativeLayout loading, @NonNull RelativeLayout nowPlaying,
      @NonNull RecyclerView recycle, @NonNull RelativeLayout searchDiv,
      @NonNull ImageView searchVideo, @NonNull EditText searching, @NonNull ImageView sort,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout topDiv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeSearch = closeSearch;
    this.fName = fName;
    this.g2 = g2;
    this.loading = loading;
    this.nowPlaying = nowPlaying;
    this.recycle = recycle;
    this.searchDiv = searchDiv;
    this.searchVideo = searchVideo;
    this.searching = searching;
    this.sort = sort;
    this.swipeRefresh = swipeRefresh;
    this.topDiv = topDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container, the root gets no layout parameters
   * from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityFolderVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build fitting layout
    // parameters, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_folder_videos, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one from inflate. The required views
   * are searched among the root's children and their descendants, not the root itself.
   */
  @NonNull
  public static ActivityFolderVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Control leaves this block early only through break, so the code after it runs only when a
    // lookup returned null, and id still holds the id that failed. For example, if backBtn is
    // found but closeSearch is not, id is R.id.closeSearch when the break runs.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.fName;
      TextView fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.g2;
      SpinKitView g2 = ViewBindings.findChildViewById(rootView, id);
      if (g2 == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nowPlaying;
      RelativeLayout nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.searchDiv;
      RelativeLayout searchDiv = ViewBindings.findChildViewById(rootView, id);
      if (searchDiv == null) {
        break missingId;
      }

      id = R.id.searchVideo;
      ImageView searchVideo = ViewBindings.findChildViewById(rootView, id);
      if (searchVideo == null) {
        break missingId;
      }

      id = R.id.searching;
      EditText searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topDiv;
      LinearLayout topDiv = ViewBindings.findChildViewById(rootView, id);
      if (topDiv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityFolderVideosBinding((RelativeLayout) rootView, backBtn, closeSearch, fName,
          g2, loading, nowPlaying, recycle, searchDiv, searchVideo, searching, sort, swipeRefresh,
          topDiv);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.renvezo.vidify:id/closeSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
