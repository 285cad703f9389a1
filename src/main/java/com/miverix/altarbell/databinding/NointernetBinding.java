/*
 * Holds the nointernet layout's CardView root and its retry button, found once when the tree is
 * bound. Callers either inflate a new tree, optionally adding it to a parent, or call bind on a
 * tree that already exists; both paths end in bind.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class NointernetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button retryinternet;

  private NointernetBinding(@NonNull CardView rootView, @NonNull Button retryinternet) {
    this.rootView = rootView;
    this.retryinternet = retryinternet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NointernetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NointernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nointernet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NointernetBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single check is enough. When retryinternet is absent, the
    // message carries its full resource name.
    Button retryinternet = rootView.findViewById(R.id.retryinternet);
    if (retryinternet == null) {
      String missingId = rootView.getResources().getResourceName(R.id.retryinternet);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a CardView.
    return new NointernetBinding((CardView) rootView, retryinternet);
  }
}
