/*
 * Exposes typed references for the fragment_change_password_dialog layout, whose root is a
 * ConstraintLayout. It holds two LinearLayouts, a ScrollView, a text input, a button, and an
 * included block kept as a nested LoaddetailslayoutBinding. inflate creates the views detached,
 * adds them to the parent only on request, and calls bind. bind finds each view by ID in order and
 * throws at the first one absent, naming its resource.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.R;

public final class FragmentChangePasswordDialogBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomcontainer;

  public final TextInputEditText emailAddress;

  public final Button forgotpasswordbutton;

  public final ScrollView middlecontainer;

  /**
   * Obtained by passing the include's root view to LoaddetailslayoutBinding.bind rather than
   * stored as a raw View.
   */
  public final LoaddetailslayoutBinding progreslayout;

  public final LinearLayout topmostcontainer;

  private FragmentChangePasswordDialogBinding(ConstraintLayout rootView,
      LinearLayout bottomcontainer, TextInputEditText emailAddress, Button forgotpasswordbutton,
      ScrollView middlecontainer, LoaddetailslayoutBinding progreslayout,
      LinearLayout topmostcontainer) {
    this.rootView = rootView;
    this.bottomcontainer = bottomcontainer;
    this.emailAddress = emailAddress;
    this.forgotpasswordbutton = forgotpasswordbutton;
    this.middlecontainer = middlecontainer;
    this.progreslayout = progreslayout;
    this.topmostcontainer = topmostcontainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent;
    // any attachment is done below.
    View root = inflater.inflate(R.layout.fragment_change_password_dialog, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomcontainer;
      LinearLayout bottomcontainer = rootView.findViewById(id);
      if (bottomcontainer == null) {
        break missingId;
      }

      // This layout's ID is emailAddress in camel case, unlike email_address in the
      // forgot-password dialog, so the two R.id constants are distinct.
      id = R.id.emailAddress;
      TextInputEditText emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.forgotpasswordbutton;
      Button forgotpasswordbutton = rootView.findViewById(id);
      if (forgotpasswordbutton == null) {
        break missingId;
      }

      id = R.id.middlecontainer;
      ScrollView middlecontainer = rootView.findViewById(id);
      if (middlecontainer == null) {
        break missingId;
      }

      id = R.id.progreslayout;
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      // Bound before topmostcontainer is checked, so a missing topmostcontainer still throws after
      // the nested binding has been created.
      LoaddetailslayoutBinding binding_progreslayout = LoaddetailslayoutBinding.bind(progreslayout);

      id = R.id.topmostcontainer;
      LinearLayout topmostcontainer = rootView.findViewById(id);
      if (topmostcontainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the bound root is of another
      // type.
      return new FragmentChangePasswordDialogBinding((ConstraintLayout) rootView, bottomcontainer,
          emailAddress, forgotpasswordbutton, middlecontainer, binding_progreslayout,
          topmostcontainer);
    }
    // Names the missing view using the ID last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
