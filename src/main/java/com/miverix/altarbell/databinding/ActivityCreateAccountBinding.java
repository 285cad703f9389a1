/*
 * Holds typed references to the views of the activity_create_account layout, so an activity can
 * use them without doing its own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each required view by id, wraps the included progress layout in
 * LoaddetailslayoutBinding, and passes everything to the private constructor. A view missing from
 * the layout ends binding with a NullPointerException that names its resource id, so every public
 * field of a returned binding is non-null.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreecheck;

  @NonNull
  public final LinearLayout bottomcontainer;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final ScrollView middlecontainer;

  @NonNull
  public final LinearLayout orButton;

  @NonNull
  public final TextInputEditText password;

  /**
   * Not a plain view: this is the included loading layout, exposed through its own binding so its
   * children are reachable as fields.
   */
  @NonNull
  public final LoaddetailslayoutBinding progressbar;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final LinearLayout topmostcontainer;

  /**
   * Private, so instances come only from bind, after every argument has been looked up and
   * checked.
   */
  private ActivityCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreecheck, @NonNull LinearLayout bottomcontainer,
      @NonNull TextInputEditText confirmPassword, @NonNull Button createAccountButton,
      @NonNull TextInputEditText email, @NonNull TextInputEditText firstName,
      @NonNull TextInputEditText lastName, @NonNull ScrollView middlecontainer,
      @NonNull LinearLayout orButton, @NonNull TextInputEditText password,
      @NonNull LoaddetailslayoutBinding progressbar, @NonNull TextView signInText,
      @NonNull TextView termsAndCondition, @NonNull LinearLayout topmostcontainer) {
    this.rootView = rootView;
    this.agreecheck = agreecheck;
    this.bottomcontainer = bottomcontainer;
    this.confirmPassword = confirmPassword;
    this.createAccountButton = createAccountButton;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middlecontainer = middlecontainer;
    this.orButton = orButton;
    this.password = password;
    this.progressbar = progressbar;
    this.signInText = signInText;
    this.termsAndCondition = termsAndCondition;
    this.topmostcontainer = topmostcontainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. The addView below then attaches it, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup leaves this labelled block at the first null, skipping the constructor and
    // falling through to the throw below. Lookups run in alphabetical id order, so only the first
    // missing view in that order is reported.
    missingId: {
      id = R.id.agreecheck;
      CheckBox agreecheck = rootView.findViewById(id);
      if (agreecheck == null) {
        break missingId;
      }

      id = R.id.bottomcontainer;
      LinearLayout bottomcontainer = rootView.findViewById(id);
      if (bottomcontainer == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.middlecontainer;
      ScrollView middlecontainer = rootView.findViewById(id);
      if (middlecontainer == null) {
        break missingId;
      }

      id = R.id.or_button;
      LinearLayout orButton = rootView.findViewById(id);
      if (orButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressbar;
      View progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }
      // Reached only once the include's root has been found, so the child binding is always given
      // a non-null view.
      LoaddetailslayoutBinding binding_progressbar = LoaddetailslayoutBinding.bind(progressbar);

      id = R.id.sign_in_text;
      TextView signInText = rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      TextView termsAndCondition = rootView.findViewById(id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.topmostcontainer;
      LinearLayout topmostcontainer = rootView.findViewById(id);
      if (topmostcontainer == null) {
        break missingId;
      }

      return new ActivityCreateAccountBinding((ConstraintLayout) rootView, agreecheck,
          bottomcontainer, confirmPassword, createAccountButton, email, firstName, lastName,
          middlecontainer, orButton, password, binding_progressbar, signInText, termsAndCondition,
          topmostcontainer);
    }
    // For example, if terms_and_condition were absent, id would still hold
    // R.id.terms_and_condition and the message would end with a name of the form
    // com.miverix.altarbell:id/terms_and_condition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
