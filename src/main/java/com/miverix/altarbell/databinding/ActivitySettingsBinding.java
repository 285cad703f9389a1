/*
 * Gives typed access to the settings screen: an AppBarLayout and a Toolbar plus four TextViews.
 * inflate creates the tree from R.layout.activity_settings and passes it to bind. bind fetches the
 * six children in a fixed order and stops at the first absent one, naming it in a
 * NullPointerException. A cast in bind requires the root to be a ConstraintLayout.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.miverix.altarbell.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView contactus;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView privacypolicy;

  @NonNull
  public final TextView termsAndCondition;

  /**
   * This is the androidx.appcompat Toolbar, so a layout that puts the platform
   * android.widget.Toolbar under this id fails the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView contactus, @NonNull TextView faq, @NonNull TextView privacypolicy,
      @NonNull TextView termsAndCondition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contactus = contactus;
    this.faq = faq;
    this.privacypolicy = privacypolicy;
    this.termsAndCondition = termsAndCondition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      // findViewById searches the whole tree under rootView, so the app bar is found even when it
      // is nested inside other containers.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contactus;
      TextView contactus = rootView.findViewById(id);
      if (contactus == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      TextView privacypolicy = rootView.findViewById(id);
      if (privacypolicy == null) {
        break missingId;
      }

      // This id is camel case, unlike the lower-case ids around it; the R.id constant must match
      // the layout's spelling exactly.
      id = R.id.termsAndCondition;
      TextView termsAndCondition = rootView.findViewById(id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, appbar, contactus, faq,
          privacypolicy, termsAndCondition, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if R.id.faq were missing, appbar and contactus would already be found, the
    // lookups for privacypolicy, termsAndCondition and toolbar would be skipped, and the message
    // would name faq.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
