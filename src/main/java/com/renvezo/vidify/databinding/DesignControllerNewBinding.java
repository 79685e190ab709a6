/*
 * Wraps the player controller layout design_controller_new so code can reach its 34 child views
 * through typed public final fields. Either inflate overload builds the view tree from that layout
 * and passes its root to bind, and bind can also be given a tree inflated elsewhere. bind looks up
 * each field's view by ID in a fixed order and builds an instance only when all are present.
 * Otherwise it throws with the resource name of the first missing ID. The root must be a
 * RelativeLayout.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renvezo.vidify.R;

/**
 * Each field is final and set once by the private constructor, which only bind reaches, so a
 * constructed instance never holds a null view.
 */
public final class DesignControllerNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind itself, not a child
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioChange;

  @NonNull
  public final RelativeLayout bottomController;

  @NonNull
  public final ImageView cBack;

  @NonNull
  public final ImageView cMenu;

  @NonNull
  public final ImageView cRepeat;

  @NonNull
  public final RelativeLayout controlDivBottom;

  @NonNull
  public final RelativeLayout controlDivTop;

  @NonNull
  public final RelativeLayout controls4;

  @NonNull
  public final RelativeLayout controls5;

  @NonNull
  public final RelativeLayout controlsDiv;

  /**
   * Looked up by R.id.exo_duration: for the six exo_ IDs the field name drops the underscore and
   * camel-cases the rest, so search the layout for the underscore spelling, while exoLock's ID is
   * already spelled exoLock.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoLock;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as ExoPlayer's DefaultTimeBar, so the view with ID exo_progress must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoResize;

  @NonNull
  public final ImageView iconBooster;

  @NonNull
  public final HorizontalScrollView iconController;

  @NonNull
  public final ImageView iconEqualizer;

  @NonNull
  public final ImageView iconMute;

  @NonNull
  public final ImageView iconNight;

  @NonNull
  public final ImageView iconPopup;

  @NonNull
  public final ImageView iconSpeed;

  @NonNull
  public final ImageView iconSubtitle;

  @NonNull
  public final TextView muteText;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView nightText;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final ImageView screenOrientation;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout topController;

  @NonNull
  public final LinearLayout topLayoutDiv;

  @NonNull
  public final TextView videoTitle;

  /**
   * Does no checks of its own and relies on bind having rejected any missing view first. Many
   * parameters share a type, so a swapped argument in bind's return would still compile; parameter
   * order and argument order must be kept in step.
   */
  private DesignControllerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioChange, @NonNull RelativeLayout bottomController,
      @NonNull ImageView cBack, @NonNull ImageView cMenu, @NonNull ImageView cRepeat,
      @NonNull RelativeLayout controlDivBottom, @NonNull RelativeLayout controlDivTop,
      @NonNull RelativeLayout controls4, @NonNull RelativeLayout controls5,
      @NonNull RelativeLayout controlsDiv, @NonNull TextView exoDuration,
      @NonNull ImageView exoLock, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoResize, @NonNull ImageView iconBooster,
      @NonNull HorizontalScrollView iconController, @NonNull ImageView iconEqualizer,
      @NonNull ImageView iconMute, @NonNull ImageView iconNight, @NonNull ImageView iconPopup,
      @NonNull ImageView iconSpeed, @NonNull ImageView iconSubtitle, @NonNull TextView muteText,
      @NonNull ImageView nextBtn, @NonNull TextView nightText, @NonNull ImageView prevBtn,
      @NonNull ImageView screenOrientation, @NonNull TextView subtitleText,
      @NonNull LinearLayout topController, @NonNull LinearLayout topLayoutDiv,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.audioChange = audioChange;
    this.bottomController = bottomController;
    this.cBack = cBack;
    this.cMenu = cMenu;
    this.cRepeat = cRepeat;
    this.controlDivBottom = controlDivBottom;
    this.controlDivTop = controlDivTop;
    this.controls4 = controls4;
    this.controls5 = controls5;
    this.controlsDiv = controlsDiv;
    this.exoDuration = exoDuration;
    this.exoLock = exoLock;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoResize = exoResize;
    this.iconBooster = iconBooster;
    this.iconController = iconController;
    this.iconEqualizer = iconEqualizer;
    this.iconMute = iconMute;
    this.iconNight = iconNight;
    this.iconPopup = iconPopup;
    this.iconSpeed = iconSpeed;
    this.iconSubtitle = iconSubtitle;
    this.muteText = muteText;
    this.nextBtn = nextBtn;
    this.nightText = nightText;
    this.prevBtn = prevBtn;
    this.screenOrientation = screenOrientation;
    this.subtitleText = subtitleText;
    this.topController = topController;
    this.topLayoutDiv = topLayoutDiv;
    this.videoTitle = videoTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns exactly the view bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build the root's layout params from, so
   * the root's own layout_ attributes are not turned into params here.
   */
  @NonNull
  public static DesignControllerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params suited to it; attaching
   * is done separately by addView. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static DesignControllerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.design_controller_new, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below the root rather than the
   * root itself and yields null when the ID is absent. Any null ends the labeled block early.
   */
  @NonNull
  public static DesignControllerNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // means a view was missing.
    missingId: {
      // Lookups run in field order, so only the first missing ID is reported: if cBack and
      // videoTitle were both absent, the message names cBack and videoTitle is never searched for.
      id = R.id.audioChange;
      ImageView audioChange = ViewBindings.findChildViewById(rootView, id);
      if (audioChange == null) {
        break missingId;
      }

      id = R.id.bottomController;
      RelativeLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.cBack;
      ImageView cBack = ViewBindings.findChildViewById(rootView, id);
      if (cBack == null) {
        break missingId;
      }

      id = R.id.cMenu;
      ImageView cMenu = ViewBindings.findChildViewById(rootView, id);
      if (cMenu == null) {
        break missingId;
      }

      id = R.id.cRepeat;
      ImageView cRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cRepeat == null) {
        break missingId;
      }

      id = R.id.controlDivBottom;
      RelativeLayout controlDivBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlDivBottom == null) {
        break missingId;
      }

      id = R.id.controlDivTop;
      RelativeLayout controlDivTop = ViewBindings.findChildViewById(rootView, id);
      if (controlDivTop == null) {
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

      id = R.id.controlsDiv;
      RelativeLayout controlsDiv = ViewBindings.findChildViewById(rootView, id);
      if (controlsDiv == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exoLock;
      ImageView exoLock = ViewBindings.findChildViewById(rootView, id);
      if (exoLock == null) {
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

      id = R.id.iconBooster;
      ImageView iconBooster = ViewBindings.findChildViewById(rootView, id);
      if (iconBooster == null) {
        break missingId;
      }

      id = R.id.iconController;
      HorizontalScrollView iconController = ViewBindings.findChildViewById(rootView, id);
      if (iconController == null) {
        break missingId;
      }

      id = R.id.iconEqualizer;
      ImageView iconEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (iconEqualizer == null) {
        break missingId;
      }

      id = R.id.iconMute;
      ImageView iconMute = ViewBindings.findChildViewById(rootView, id);
      if (iconMute == null) {
        break missingId;
      }

      id = R.id.iconNight;
      ImageView iconNight = ViewBindings.findChildViewById(rootView, id);
      if (iconNight == null) {
        break missingId;
      }

      id = R.id.iconPopup;
      ImageView iconPopup = ViewBindings.findChildViewById(rootView, id);
      if (iconPopup == null) {
        break missingId;
      }

      id = R.id.iconSpeed;
      ImageView iconSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconSpeed == null) {
        break missingId;
      }

      id = R.id.iconSubtitle;
      ImageView iconSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iconSubtitle == null) {
        break missingId;
      }

      id = R.id.muteText;
      TextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nightText;
      TextView nightText = ViewBindings.findChildViewById(rootView, id);
      if (nightText == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.screenOrientation;
      ImageView screenOrientation = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientation == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.topController;
      LinearLayout topController = ViewBindings.findChildViewById(rootView, id);
      if (topController == null) {
        break missingId;
      }

      id = R.id.topLayoutDiv;
      LinearLayout topLayoutDiv = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutDiv == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The root is cast only now, so a
      // root that is not a RelativeLayout throws ClassCastException after all 34 lookups
      // succeeded.
      return new DesignControllerNewBinding((RelativeLayout) rootView, audioChange, bottomController,
          cBack, cMenu, cRepeat, controlDivBottom, controlDivTop, controls4, controls5, controlsDiv,
          exoDuration, exoLock, exoPause, exoPlay, exoPosition, exoProgress, exoResize, iconBooster,
          iconController, iconEqualizer, iconMute, iconNight, iconPopup, iconSpeed, iconSubtitle,
          muteText, nextBtn, nightText, prevBtn, screenOrientation, subtitleText, topController,
          topLayoutDiv, videoTitle);
    }
    // Turns the saved int ID into its full resource name in package:type/entry form, for example
    // one ending in id/cMenu when cMenu was absent, so the message names the layout ID rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always fatal here; bind never returns a partial binding or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
