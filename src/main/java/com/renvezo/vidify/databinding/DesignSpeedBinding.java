/*
 * Binds the design_speed layout, a LinearLayout holding two ImageViews and a TextView, to final
 * fields. inflate builds the view tree and hands it to bind, which looks up all three children in
 * a fixed order. Only then does it construct the binding, so no field is null once an instance
 * exists.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvezo.vidify.R;

public final class DesignSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speedMinus;

  @NonNull
  public final ImageView speedPlus;

  @NonNull
  public final TextView speedVal;

  private DesignSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView speedMinus,
      @NonNull ImageView speedPlus, @NonNull TextView speedVal) {
    this.rootView = rootView;
    this.speedMinus = speedMinus;
    this.speedPlus = speedPlus;
    this.speedVal = speedVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes the root's layout params here. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.design_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSpeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run speedMinus, speedPlus, then speedVal, and the first null breaks past the return
    // to the throw. Example: if only speedVal is absent, both ImageViews are found, id ends as
    // R.id.speedVal, and the message names that id.
    missingId: {
      id = R.id.speedMinus;
      ImageView speedMinus = ViewBindings.findChildViewById(rootView, id);
      if (speedMinus == null) {
        break missingId;
      }

      id = R.id.speedPlus;
      ImageView speedPlus = ViewBindings.findChildViewById(rootView, id);
      if (speedPlus == null) {
        break missingId;
      }

      id = R.id.speedVal;
      TextView speedVal = ViewBindings.findChildViewById(rootView, id);
      if (speedVal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DesignSpeedBinding((LinearLayout) rootView, speedMinus, speedPlus, speedVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
