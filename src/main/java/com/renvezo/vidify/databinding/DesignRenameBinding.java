/*
 * Binds the design_rename layout, a RelativeLayout with one EditText, and exposes that EditText as
 * renameVal. Both inflate overloads end in bind, which fails fast if the EditText is absent.
 */
package com.renvezo.vidify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvezo.vidify.R;

public final class DesignRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText renameVal;

  private DesignRenameBinding(@NonNull RelativeLayout rootView, @NonNull EditText renameVal) {
    this.rootView = rootView;
    this.renameVal = renameVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. When it is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.design_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignRenameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still holding R.id.renameVal, so the message
    // names that id.
    missingId: {
      id = R.id.renameVal;
      EditText renameVal = ViewBindings.findChildViewById(rootView, id);
      if (renameVal == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new DesignRenameBinding((RelativeLayout) rootView, renameVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
