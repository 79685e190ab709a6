/*
 * Binds the activity_permission layout, whose RelativeLayout root must contain the Button
 * allowPermission. Inflate builds the tree and calls bind. Bind either returns a binding holding
 * both views or throws a NullPointerException naming the missing id.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvezo.vidify.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor, from the lookup in bind.
   */
  @NonNull
  public final Button allowPermission;

  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button allowPermission) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, and a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. The button is searched among the root's children and
   * their descendants.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With one lookup, the only way out through break is a missing allowPermission, so the message
    // always names that id.
    missingId: {
      id = R.id.allowPermission;
      Button allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ActivityPermissionBinding((RelativeLayout) rootView, allowPermission);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.renvezo.vidify:id/allowPermission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
