/*
 * Wraps the design_moreplayer layout, a LinearLayout holding six MaterialButtons, and exposes each
 * button as a final field so callers skip per-view lookups. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or call bind directly on a root
 * that is already inflated. bind finds every button before the constructor runs, so an instance
 * never holds a null field.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvezo.vidify.R;

public final class DesignMoreplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton audioBooster;

  @NonNull
  public final MaterialButton moreAudio;

  @NonNull
  public final MaterialButton morePIP;

  @NonNull
  public final MaterialButton moreSpeed;

  @NonNull
  public final MaterialButton moreSubtitle;

  @NonNull
  public final MaterialButton moreTimer;

  private DesignMoreplayerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton audioBooster, @NonNull MaterialButton moreAudio,
      @NonNull MaterialButton morePIP, @NonNull MaterialButton moreSpeed,
      @NonNull MaterialButton moreSubtitle, @NonNull MaterialButton moreTimer) {
    this.rootView = rootView;
    this.audioBooster = audioBooster;
    this.moreAudio = moreAudio;
    this.morePIP = morePIP;
    this.moreSpeed = moreSpeed;
    this.moreSubtitle = moreSubtitle;
    this.moreTimer = moreTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignMoreplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignMoreplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // while this method keeps the attach step to itself. attachToParent true needs a non-null
    // parent, since parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.design_moreplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignMoreplayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block on null, skipping the return and landing on the throw
    // with id still set to the view that failed. Ids after the failing one are never looked up.
    missingId: {
      id = R.id.audioBooster;
      MaterialButton audioBooster = ViewBindings.findChildViewById(rootView, id);
      if (audioBooster == null) {
        break missingId;
      }

      id = R.id.moreAudio;
      MaterialButton moreAudio = ViewBindings.findChildViewById(rootView, id);
      if (moreAudio == null) {
        break missingId;
      }

      id = R.id.morePIP;
      MaterialButton morePIP = ViewBindings.findChildViewById(rootView, id);
      if (morePIP == null) {
        break missingId;
      }

      id = R.id.moreSpeed;
      MaterialButton moreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (moreSpeed == null) {
        break missingId;
      }

      id = R.id.moreSubtitle;
      MaterialButton moreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (moreSubtitle == null) {
        break missingId;
      }

      id = R.id.moreTimer;
      MaterialButton moreTimer = ViewBindings.findChildViewById(rootView, id);
      if (moreTimer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DesignMoreplayerBinding((LinearLayout) rootView, audioBooster, moreAudio, morePIP,
          moreSpeed, moreSubtitle, moreTimer);
    }
    // Example: if audioBooster is found but moreAudio is not, id is R.id.moreAudio and the message
    // ends with the entry name id/moreAudio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
