/*
 * Holds typed references to twenty-four views of the activity_video_player layout plus its
 * RelativeLayout root, so callers reach them through fields instead of repeated id lookups. An
 * instance comes from one of the two inflate overloads, both of which end in bind, or from bind
 * called on a view tree the caller already has. bind resolves the child views in a fixed order and
 * passes them to the private constructor. If any view is absent, it throws instead of returning.
 * The fields are final, so the bound views never change after that.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.gms.ads.AdView;
import com.renvezo.vidify.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final SeekBar brightProgressControl;

  @NonNull
  public final RelativeLayout brightnessDiv;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final RelativeLayout bufferingDiv;

  @NonNull
  public final RelativeLayout controls6;

  @NonNull
  public final RelativeLayout controls66;

  @NonNull
  public final RelativeLayout controls8;

  @NonNull
  public final RelativeLayout controls88;

  @NonNull
  public final FrameLayout eqFrame;

  /**
   * A RelativeLayout here, looked up by R.id.exoUnlock; the controller binding has its own
   * ImageView field of the same name tied to a separate id, R.id.exo_unlock.
   */
  @NonNull
  public final RelativeLayout exoUnlock;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.nightMode in the layout.
   */
  @NonNull
  public final View nightMode;

  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final RelativeLayout seekDiv;

  @NonNull
  public final TextView seekPosition;

  @NonNull
  public final TextView seekText;

  @NonNull
  public final RelativeLayout setSeekDiv;

  @NonNull
  public final RelativeLayout sizeDiv;

  @NonNull
  public final TextView sizeName;

  @NonNull
  public final TextView startOver;

  @NonNull
  public final RelativeLayout volumeDiv;

  @NonNull
  public final SeekBar volumeProgressControl;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final YouTubeOverlay ytOverlay;

  /**
   * Private so instances come only from bind, which has already found every child view before
   * calling it.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull SeekBar brightProgressControl, @NonNull RelativeLayout brightnessDiv,
      @NonNull TextView brightnessText, @NonNull RelativeLayout bufferingDiv,
      @NonNull RelativeLayout controls6, @NonNull RelativeLayout controls66,
      @NonNull RelativeLayout controls8, @NonNull RelativeLayout controls88,
      @NonNull FrameLayout eqFrame, @NonNull RelativeLayout exoUnlock, @NonNull View nightMode,
      @NonNull DoubleTapPlayerView playerView, @NonNull RelativeLayout seekDiv,
      @NonNull TextView seekPosition, @NonNull TextView seekText, @NonNull RelativeLayout setSeekDiv,
      @NonNull RelativeLayout sizeDiv, @NonNull TextView sizeName, @NonNull TextView startOver,
      @NonNull RelativeLayout volumeDiv, @NonNull SeekBar volumeProgressControl,
      @NonNull TextView volumeText, @NonNull YouTubeOverlay ytOverlay) {
    this.rootView = rootView;
    this.adView = adView;
    this.brightProgressControl = brightProgressControl;
    this.brightnessDiv = brightnessDiv;
    this.brightnessText = brightnessText;
    this.bufferingDiv = bufferingDiv;
    this.controls6 = controls6;
    this.controls66 = controls66;
    this.controls8 = controls8;
    this.controls88 = controls88;
    this.eqFrame = eqFrame;
    this.exoUnlock = exoUnlock;
    this.nightMode = nightMode;
    this.playerView = playerView;
    this.seekDiv = seekDiv;
    this.seekPosition = seekPosition;
    this.seekText = seekText;
    this.setSeekDiv = setSeekDiv;
    this.sizeDiv = sizeDiv;
    this.sizeName = sizeName;
    this.startOver = startOver;
    this.volumeDiv = volumeDiv;
    this.volumeProgressControl = volumeProgressControl;
    this.volumeText = volumeText;
    this.ytOverlay = ytOverlay;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that gets no layout params
    // from a container, and keeps the null parent from ever being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because a true value would make inflate return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in alphabetical field order and each assigns id before searching; if
    // brightnessDiv and volumeText are both absent, adView and brightProgressControl are found,
    // the third lookup breaks with id equal to R.id.brightnessDiv, and volumeText is never
    // searched.
    missingId: {
      id = R.id.adView;
      // The result goes into a typed local, so a view of a different class under this id throws
      // ClassCastException rather than taking the null break.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.brightProgressControl;
      SeekBar brightProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (brightProgressControl == null) {
        break missingId;
      }

      id = R.id.brightnessDiv;
      RelativeLayout brightnessDiv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessDiv == null) {
        break missingId;
      }

      id = R.id.brightnessText;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.bufferingDiv;
      RelativeLayout bufferingDiv = ViewBindings.findChildViewById(rootView, id);
      if (bufferingDiv == null) {
        break missingId;
      }

      id = R.id.controls6;
      RelativeLayout controls6 = ViewBindings.findChildViewById(rootView, id);
      if (controls6 == null) {
        break missingId;
      }

      id = R.id.controls66;
      RelativeLayout controls66 = ViewBindings.findChildViewById(rootView, id);
      if (controls66 == null) {
        break missingId;
      }

      id = R.id.controls8;
      RelativeLayout controls8 = ViewBindings.findChildViewById(rootView, id);
      if (controls8 == null) {
        break missingId;
      }

      id = R.id.controls88;
      RelativeLayout controls88 = ViewBindings.findChildViewById(rootView, id);
      if (controls88 == null) {
        break missingId;
      }

      id = R.id.eqFrame;
      FrameLayout eqFrame = ViewBindings.findChildViewById(rootView, id);
      if (eqFrame == null) {
        break missingId;
      }

      id = R.id.exoUnlock;
      RelativeLayout exoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (exoUnlock == null) {
        break missingId;
      }

      id = R.id.nightMode;
      View nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.playerView;
      DoubleTapPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekDiv;
      RelativeLayout seekDiv = ViewBindings.findChildViewById(rootView, id);
      if (seekDiv == null) {
        break missingId;
      }

      id = R.id.seekPosition;
      TextView seekPosition = ViewBindings.findChildViewById(rootView, id);
      if (seekPosition == null) {
        break missingId;
      }

      id = R.id.seekText;
      TextView seekText = ViewBindings.findChildViewById(rootView, id);
      if (seekText == null) {
        break missingId;
      }

      id = R.id.setSeekDiv;
      RelativeLayout setSeekDiv = ViewBindings.findChildViewById(rootView, id);
      if (setSeekDiv == null) {
        break missingId;
      }

      id = R.id.sizeDiv;
      RelativeLayout sizeDiv = ViewBindings.findChildViewById(rootView, id);
      if (sizeDiv == null) {
        break missingId;
      }

      id = R.id.sizeName;
      TextView sizeName = ViewBindings.findChildViewById(rootView, id);
      if (sizeName == null) {
        break missingId;
      }

      id = R.id.startOver;
      TextView startOver = ViewBindings.findChildViewById(rootView, id);
      if (startOver == null) {
        break missingId;
      }

      id = R.id.volumeDiv;
      RelativeLayout volumeDiv = ViewBindings.findChildViewById(rootView, id);
      if (volumeDiv == null) {
        break missingId;
      }

      id = R.id.volumeProgressControl;
      SeekBar volumeProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressControl == null) {
        break missingId;
      }

      id = R.id.volumeText;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.ytOverlay;
      YouTubeOverlay ytOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ytOverlay == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the root cast throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, adView,
          brightProgressControl, brightnessDiv, brightnessText, bufferingDiv, controls6, controls66,
          controls8, controls88, eqFrame, exoUnlock, nightMode, playerView, seekDiv, seekPosition,
          seekText, setSeekDiv, sizeDiv, sizeName, startOver, volumeDiv, volumeProgressControl,
          volumeText, ytOverlay);
    }
    // Only a break gets here, since the block otherwise returns; getResourceName turns the numeric
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
