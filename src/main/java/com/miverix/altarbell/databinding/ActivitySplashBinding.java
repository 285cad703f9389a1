/*
 * Binds the activity_splash layout to typed fields. inflate builds the tree and passes its root to
 * bind, which requires the bottomcontainer and dot_progress_bar children and throws a
 * NullPointerException naming whichever one is absent first.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomcontainer;

  @NonNull
  public final ProgressBar dotProgressBar;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomcontainer, @NonNull ProgressBar dotProgressBar) {
    this.rootView = rootView;
    this.bottomcontainer = bottomcontainer;
    this.dotProgressBar = dotProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned rather than the parent.
    // Attaching, when requested, is done on the next line, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a lookup
    // returned null.
    missingId: {
      id = R.id.bottomcontainer;
      RelativeLayout bottomcontainer = rootView.findViewById(id);
      if (bottomcontainer == null) {
        break missingId;
      }

      // The resource id is dot_progress_bar while the field is dotProgressBar; renaming either one
      // breaks this lookup or the field reference.
      id = R.id.dot_progress_bar;
      ProgressBar dotProgressBar = rootView.findViewById(id);
      if (dotProgressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomcontainer,
          dotProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
