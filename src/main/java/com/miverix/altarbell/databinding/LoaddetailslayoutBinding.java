/*
 * Binds the loaddetailslayout layout, whose RelativeLayout root is also the view exposed as
 * progresslayout, so bind performs no lookups.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miverix.altarbell.R;

/**
 * Base binding class for the loaddetailslayout.xml layout.
 */
public final class LoaddetailslayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the root itself here, so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout progresslayout;

  private LoaddetailslayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progresslayout) {
    this.rootView = rootView;
    this.progresslayout = progresslayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaddetailslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaddetailslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loaddetailslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaddetailslayoutBinding bind(@NonNull View rootView) {
    // This is the only input check, since no findViewById call is made that would touch a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout; the result is reused
    // for both constructor arguments.
    RelativeLayout progresslayout = (RelativeLayout) rootView;

    return new LoaddetailslayoutBinding(progresslayout, progresslayout);
  }
}
