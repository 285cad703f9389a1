/*
 * Binds the progressdialog_layout: a CardView root with a ProgressBar and a RelativeLayout found
 * by id. inflate and bind return an object only when both children exist, so callers can use the
 * fields without null checks.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class ProgressdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout topLayer;

  private ProgressdialogLayoutBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout topLayer) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the root is
    // added below and parent must be non-null; otherwise the returned root is left for the caller
    // to place.
    View root = inflater.inflate(R.layout.progressdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressdialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Two lookups run in order. A missing progressbar stops the block before topLayer is searched,
    // so the thrown message names progressbar.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.topLayer;
      RelativeLayout topLayer = rootView.findViewById(id);
      if (topLayer == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException for any other root type.
      return new ProgressdialogLayoutBinding((CardView) rootView, progressbar, topLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
