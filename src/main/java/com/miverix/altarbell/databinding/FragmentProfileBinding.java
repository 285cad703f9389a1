/*
 * Binds the fragment_profile layout. It covers an app bar and toolbar, three text input fields, an
 * edit button, three RelativeLayout containers, a bottom LinearLayout, and an included loading
 * layout. bind resolves each view in a fixed order; for the include it finds the included root by
 * the include's ID and wraps it in that layout's own binding class, so callers reach the included
 * views through progreslayout. Any missing view stops construction with a NullPointerException
 * naming its ID.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.R;

/**
 * Base binding class for the fragment_profile.xml layout.
 */
public final class FragmentProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button editprofilebutton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final RelativeLayout logoutcontainer;

  @NonNull
  public final RelativeLayout passwordcontainer;

  /**
   * A include for another layout file
   */
  @NonNull
  public final LoaddetailslayouttransparentBinding progreslayout;

  @NonNull
  public final RelativeLayout settingscontainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; for progreslayout bind passes the nested binding rather than the raw view it found,
   * so that argument's type differs from the found view's type.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottom, @NonNull Button editprofilebutton, @NonNull TextInputEditText email,
      @NonNull TextInputEditText firstname, @NonNull TextInputEditText lastname,
      @NonNull RelativeLayout logoutcontainer, @NonNull RelativeLayout passwordcontainer,
      @NonNull LoaddetailslayouttransparentBinding progreslayout,
      @NonNull RelativeLayout settingscontainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottom = bottom;
    this.editprofilebutton = editprofilebutton;
    this.email = email;
    this.firstname = firstname;
    this.lastname = lastname;
    this.logoutcontainer = logoutcontainer;
    this.passwordcontainer = passwordcontainer;
    this.progreslayout = progreslayout;
    this.settingscontainer = settingscontainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Lookups follow the constructor's argument order, and id is overwritten before each one, so
    // the error reports the first missing view in that sequence. With email and toolbar both
    // absent, email is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.editprofilebutton;
      Button editprofilebutton = rootView.findViewById(id);
      if (editprofilebutton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = rootView.findViewById(id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.logoutcontainer;
      RelativeLayout logoutcontainer = rootView.findViewById(id);
      if (logoutcontainer == null) {
        break missingId;
      }

      id = R.id.passwordcontainer;
      RelativeLayout passwordcontainer = rootView.findViewById(id);
      if (passwordcontainer == null) {
        break missingId;
      }

      // The ID searched here is the include's ID, and the view found is the root of the included
      // layout.
      id = R.id.progreslayout;
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      // The nested bind runs before settingscontainer and toolbar are checked, so it executes even
      // when a later lookup then fails and its result is discarded.
      LoaddetailslayouttransparentBinding binding_progreslayout = LoaddetailslayouttransparentBinding.bind(progreslayout);

      id = R.id.settingscontainer;
      RelativeLayout settingscontainer = rootView.findViewById(id);
      if (settingscontainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appbar, bottom,
          editprofilebutton, email, firstname, lastname, logoutcontainer, passwordcontainer,
          binding_progreslayout, settingscontainer, toolbar);
    }
    // Every break lands here with id set to the lookup that failed, including the one for
    // progreslayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
