/*
 * Holds typed references to the views of the fragment_feed layout so callers do not repeat
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * eleven child views by ID, stops at the first one that is absent, and otherwise passes the root
 * and those views to the private constructor. All fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.miverix.altarbell.R;

/**
 * Base binding class for the fragment_feed.xml layout.
 */
public final class FragmentFeedBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView feedslist;

  @NonNull
  public final TextView lo;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout loadingmore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final TextView retry;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores the references.
   */
  private FragmentFeedBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView feedslist, @NonNull TextView lo, @NonNull RelativeLayout loading,
      @NonNull LinearLayout loadingmore, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar refreshProgress, @NonNull TextView retry,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.feedslist = feedslist;
    this.lo = lo;
    this.loading = loading;
    this.loadingmore = loadingmore;
    this.progressBar = progressBar;
    this.refreshProgress = refreshProgress;
    this.retry = retry;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact root object that was passed to bind, which is the view to place on screen.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the tree is built detached and without layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching by hand below means bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    // Passing true for attachToParent needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a lookup returns null the break
   * leaves id holding that ID for the error message. Lookups run in a fixed order and the first
   * missing view is the one reported: with both retry and toolbar absent, the message names retry.
   */
  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.feedslist;
      RecyclerView feedslist = rootView.findViewById(id);
      if (feedslist == null) {
        break missingId;
      }

      id = R.id.lo;
      TextView lo = rootView.findViewById(id);
      if (lo == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingmore;
      LinearLayout loadingmore = rootView.findViewById(id);
      if (loadingmore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_progress;
      ProgressBar refreshProgress = rootView.findViewById(id);
      if (refreshProgress == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentFeedBinding((ConstraintLayout) rootView, appbar, feedslist, lo, loading,
          loadingmore, progressBar, refreshProgress, retry, shimmerViewContainer, swiperefreshlayout,
          toolbar);
    }
    // Reached only through a break. getResourceName gives the package-qualified form, e.g.
    // "com.miverix.altarbell:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so every public
    // field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
