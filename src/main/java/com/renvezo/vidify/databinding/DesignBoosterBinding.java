/*
 * Binds the design_booster layout: a LinearLayout root holding a VerticalSeekBar and a TextView,
 * found by bind and kept in final fields. Both inflate overloads inflate the layout unattached,
 * add it to the parent when asked, then pass the root to bind, which throws naming the first
 * missing id.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.renvezo.vidify.R;

public final class DesignBoosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar boosterBar;

  @NonNull
  public final TextView boosterText;

  private DesignBoosterBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSeekBar boosterBar, @NonNull TextView boosterText) {
    this.rootView = rootView;
    this.boosterBar = boosterBar;
    this.boosterText = boosterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps inflate returning the layout root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.design_booster, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignBoosterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // boosterBar is checked before boosterText, so if both are missing the message names
      // R.id.boosterBar.
      id = R.id.boosterBar;
      VerticalSeekBar boosterBar = ViewBindings.findChildViewById(rootView, id);
      if (boosterBar == null) {
        break missingId;
      }

      id = R.id.boosterText;
      TextView boosterText = ViewBindings.findChildViewById(rootView, id);
      if (boosterText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast with ClassCastException.
      return new DesignBoosterBinding((LinearLayout) rootView, boosterBar, boosterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
