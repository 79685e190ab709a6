/*
 * Binds the views of the activity_home layout to typed fields, so callers don't have to look each
 * one up. Either inflate overload builds the view tree and passes it to bind. Bind checks
 * twenty-four child ids in a fixed order, takes the root itself as mainLayout, and passes
 * everything to the private constructor. The first id that finds no view ends the lookups with a
 * NullPointerException naming that id. A returned binding therefore always holds a non-null
 * reference in each field, and mainLayout and getRoot refer to the same RelativeLayout.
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

import com.google.android.gms.ads.AdView;
import com.renvezo.vidify.R;

/**
 * Holds the home screen's views: an AdView and its image, four RecyclerViews each with a matching
 * SwipeRefreshLayout field, the search row, the sort and layout-switch icons, and the loading and
 * now-playing containers.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view, the same object later stored in mainLayout. Both casts in bind require
   * it to be a RelativeLayout, or a ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView boxAd;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final ImageView cubeRV;

  @NonNull
  public final ImageView folderRV;

  @NonNull
  public final ImageView listRV;

  @NonNull
  public final RelativeLayout loading;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nowPlaying;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleFC;

  @NonNull
  public final RecyclerView recycleVC;

  @NonNull
  public final RecyclerView recycleVL;

  @NonNull
  public final RelativeLayout searchDiv;

  @NonNull
  public final ImageView searchVideo;

  @NonNull
  public final EditText searching;

  @NonNull
  public final ImageView setDefault;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFC;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVC;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVL;

  @NonNull
  public final LinearLayout topDiv;

  @NonNull
  public final ImageView videoRV;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The rootView and
   * mainLayout arguments receive the same object, and each field is assigned once.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView boxAd, @NonNull ImageView closeSearch, @NonNull ImageView cubeRV,
      @NonNull ImageView folderRV, @NonNull ImageView listRV, @NonNull RelativeLayout loading,
      @NonNull RelativeLayout mainLayout, @NonNull TextView name,
      @NonNull RelativeLayout nowPlaying, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleFC, @NonNull RecyclerView recycleVC,
      @NonNull RecyclerView recycleVL, @NonNull RelativeLayout searchDiv,
      @NonNull ImageView searchVideo, @NonNull EditText searching, @NonNull ImageView setDefault,
      @NonNull ImageView sort, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshFC, @NonNull SwipeRefreshLayout swipeRefreshVC,
      @NonNull SwipeRefreshLayout swipeRefreshVL, @NonNull LinearLayout topDiv,
      @NonNull ImageView videoRV) {
    this.rootView = rootView;
    this.adView = adView;
    this.boxAd = boxAd;
    this.closeSearch = closeSearch;
    this.cubeRV = cubeRV;
    this.folderRV = folderRV;
    this.listRV = listRV;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.name = name;
    this.nowPlaying = nowPlaying;
    this.recycle = recycle;
    this.recycleFC = recycleFC;
    this.recycleVC = recycleVC;
    this.recycleVL = recycleVL;
    this.searchDiv = searchDiv;
    this.searchVideo = searchVideo;
    this.searching = searching;
    this.setDefault = setDefault;
    this.sort = sort;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshFC = swipeRefreshFC;
    this.swipeRefreshVC = swipeRefreshVC;
    this.swipeRefreshVL = swipeRefreshVL;
    this.topDiv = topDiv;
    this.videoRV = videoRV;
  }

  /**
   * Returns the root as a RelativeLayout, which an activity can pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is attached nowhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build fitting layout
    // parameters, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one from inflate. Ids are searched
   * among the root's children and their descendants, so a view missing from that subtree stops
   * binding even if it exists elsewhere.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Control leaves this block early only through break, so the throw after it runs only when a
    // lookup returned null, and id then names the failing view. Lookups run in the order written,
    // so with both adView and boxAd missing, the message names adView.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.boxAd;
      ImageView boxAd = ViewBindings.findChildViewById(rootView, id);
      if (boxAd == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.cubeRV;
      ImageView cubeRV = ViewBindings.findChildViewById(rootView, id);
      if (cubeRV == null) {
        break missingId;
      }

      id = R.id.folderRV;
      ImageView folderRV = ViewBindings.findChildViewById(rootView, id);
      if (folderRV == null) {
        break missingId;
      }

      id = R.id.listRV;
      ImageView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cannot be found as its own child, so mainLayout comes from a cast instead of a
      // lookup. This cast also runs before the remaining lookups, so a root that is not a
      // RelativeLayout fails with a ClassCastException before any later missing id is reported.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Between the lookups for loading and name, id is not reassigned, so a failure on any later
      // line still reports the id of the lookup that actually failed.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.recycleFC;
      RecyclerView recycleFC = ViewBindings.findChildViewById(rootView, id);
      if (recycleFC == null) {
        break missingId;
      }

      id = R.id.recycleVC;
      RecyclerView recycleVC = ViewBindings.findChildViewById(rootView, id);
      if (recycleVC == null) {
        break missingId;
      }

      id = R.id.recycleVL;
      RecyclerView recycleVL = ViewBindings.findChildViewById(rootView, id);
      if (recycleVL == null) {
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

      id = R.id.setDefault;
      ImageView setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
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

      id = R.id.swipeRefreshFC;
      SwipeRefreshLayout swipeRefreshFC = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshFC == null) {
        break missingId;
      }

      id = R.id.swipeRefreshVC;
      SwipeRefreshLayout swipeRefreshVC = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshVC == null) {
        break missingId;
      }

      id = R.id.swipeRefreshVL;
      SwipeRefreshLayout swipeRefreshVL = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshVL == null) {
        break missingId;
      }

      id = R.id.topDiv;
      LinearLayout topDiv = ViewBindings.findChildViewById(rootView, id);
      if (topDiv == null) {
        break missingId;
      }

      id = R.id.videoRV;
      ImageView videoRV = ViewBindings.findChildViewById(rootView, id);
      if (videoRV == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The root is passed twice, as
      // rootView and as mainLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, adView, boxAd, closeSearch, cubeRV,
          folderRV, listRV, loading, mainLayout, name, nowPlaying, recycle, recycleFC, recycleVC,
          recycleVL, searchDiv, searchVideo, searching, setDefault, sort, swipeRefresh,
          swipeRefreshFC, swipeRefreshVC, swipeRefreshVL, topDiv, videoRV);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.renvezo.vidify:id/recycleVC, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
