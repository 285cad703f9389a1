/*
 * Wraps the loaddetailslayouttransparent layout so callers reach its text view and progress bar
 * through typed final fields instead of repeated lookups. inflate builds the view tree and hands
 * it to bind. bind finds each child once, checks that it exists and stores it. getRoot returns the
 * RelativeLayout at the top of that tree.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class LoaddetailslayouttransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView process;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout progresslayout;

  private LoaddetailslayouttransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView process, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout progresslayout) {
    this.rootView = rootView;
    this.process = process;
    this.progressbar = progressbar;
    this.progresslayout = progresslayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaddetailslayouttransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaddetailslayouttransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it only borrows parent's layout parameters.
    // Attaching is done by hand below, which keeps root as this layout's own top view rather than
    // the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loaddetailslayouttransparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaddetailslayouttransparentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.process;
      TextView process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      RelativeLayout progresslayout = (RelativeLayout) rootView;

      return new LoaddetailslayouttransparentBinding((RelativeLayout) rootView, process,
          progressbar, progresslayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
