/*
 * Binds the fragment_notification layout. Its ConstraintLayout root holds a floating action
 * button, a progress bar, a RecyclerView, a retry text, a toolbar, and two LinearLayout
 * containers, one of which goes with a welcome text. inflate builds the tree and passes its root
 * to bind, which finds the eight views in declaration order and builds the binding only when all
 * are present. Callers then use the public fields directly instead of repeating lookups.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miverix.altarbell.R;

/**
 * Base binding class for the fragment_notification.xml layout.
 */
public final class FragmentNotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addmorenotifications;

  @NonNull
  public final ProgressBar loadprogress;

  @NonNull
  public final RecyclerView notificationlist;

  @NonNull
  public final TextView retry;

  /**
   * Looked up under the ID root_container; it is a separate field from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout welcomecontainer;

  @NonNull
  public final TextView welcometext;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addmorenotifications, @NonNull ProgressBar loadprogress,
      @NonNull RecyclerView notificationlist, @NonNull TextView retry,
      @NonNull LinearLayout rootContainer, @NonNull Toolbar toolbar,
      @NonNull LinearLayout welcomecontainer, @NonNull TextView welcometext) {
    this.rootView = rootView;
    this.addmorenotifications = addmorenotifications;
    this.loadprogress = loadprogress;
    this.notificationlist = notificationlist;
    this.retry = retry;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.welcomecontainer = welcomecontainer;
    this.welcometext = welcometext;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent, when given, only shapes the root's layout
   * parameters. addView below attaches the root only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, and the failure path reads it after a
    // break; the labeled block lets each check exit without nesting.
    int id;
    missingId: {
      // findViewById also matches rootView itself, so an ID is found anywhere in the inflated
      // tree, root included.
      id = R.id.addmorenotifications;
      FloatingActionButton addmorenotifications = rootView.findViewById(id);
      if (addmorenotifications == null) {
        break missingId;
      }

      id = R.id.loadprogress;
      ProgressBar loadprogress = rootView.findViewById(id);
      if (loadprogress == null) {
        break missingId;
      }

      id = R.id.notificationlist;
      RecyclerView notificationlist = rootView.findViewById(id);
      if (notificationlist == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcomecontainer;
      LinearLayout welcomecontainer = rootView.findViewById(id);
      if (welcomecontainer == null) {
        break missingId;
      }

      id = R.id.welcometext;
      TextView welcometext = rootView.findViewById(id);
      if (welcometext == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; this cast is the only check on the root's type.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, addmorenotifications,
          loadprogress, notificationlist, retry, rootContainer, toolbar, welcomecontainer,
          welcometext);
    }
    // getResourceName turns the failing numeric ID back into its package-qualified name for the
    // message. For example, a missing welcometext, which is checked last, is reported only after
    // the other seven views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
