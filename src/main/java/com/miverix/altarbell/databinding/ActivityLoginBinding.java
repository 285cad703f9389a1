/*
 * Holds typed references to the views of the login screen so callers need no repeated lookups. An
 * instance is made only by bind, either on an existing view tree or through inflate, which first
 * builds the tree from R.layout.activity_login. Before constructing anything, bind checks that all
 * eleven child views exist. Two of the fields wrap nested layouts in their own binding objects
 * rather than holding plain views. Every reference is final and set once, so each object stays
 * tied to the one view tree it was bound to.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.R;
import com.shaishavgandhi.loginbuttons.GoogleButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type matches the
   * cast that bind applies to the incoming root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomcontainer;

  @NonNull
  public final TextInputEditText emailtext;

  @NonNull
  public final TextView forgotpasswordtext;

  @NonNull
  public final GoogleButton googleSignIn;

  @NonNull
  public final Button loginAccountButton;

  @NonNull
  public final ScrollView middlecontainer;

  @NonNull
  public final TextInputEditText password;

  /**
   * Built by passing the view found under R.id.progreslayout to LoaddetailslayoutBinding.bind, so
   * this field holds a binding object, not a view.
   */
  @NonNull
  public final LoaddetailslayoutBinding progreslayout;

  @NonNull
  public final LoaddetailslayouttransparentBinding progreslayouttrans;

  @NonNull
  public final TextView signuptext;

  @NonNull
  public final LinearLayout topmostcontainer;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null; the constructor itself checks nothing.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomcontainer, @NonNull TextInputEditText emailtext,
      @NonNull TextView forgotpasswordtext, @NonNull GoogleButton googleSignIn,
      @NonNull Button loginAccountButton, @NonNull ScrollView middlecontainer,
      @NonNull TextInputEditText password, @NonNull LoaddetailslayoutBinding progreslayout,
      @NonNull LoaddetailslayouttransparentBinding progreslayouttrans,
      @NonNull TextView signuptext, @NonNull LinearLayout topmostcontainer) {
    this.rootView = rootView;
    this.bottomcontainer = bottomcontainer;
    this.emailtext = emailtext;
    this.forgotpasswordtext = forgotpasswordtext;
    this.googleSignIn = googleSignIn;
    this.loginAccountButton = loginAccountButton;
    this.middlecontainer = middlecontainer;
    this.password = password;
    this.progreslayout = progreslayout;
    this.progreslayouttrans = progreslayouttrans;
    this.signuptext = signuptext;
    this.topmostcontainer = topmostcontainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout parameters be built for that
    // parent while the call still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found, skipping the constructor and falling through to the error path.
    missingId: {
      id = R.id.bottomcontainer;
      LinearLayout bottomcontainer = rootView.findViewById(id);
      if (bottomcontainer == null) {
        break missingId;
      }

      id = R.id.emailtext;
      TextInputEditText emailtext = rootView.findViewById(id);
      if (emailtext == null) {
        break missingId;
      }

      id = R.id.forgotpasswordtext;
      TextView forgotpasswordtext = rootView.findViewById(id);
      if (forgotpasswordtext == null) {
        break missingId;
      }

      id = R.id.google_sign_in;
      GoogleButton googleSignIn = rootView.findViewById(id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.login_account_button;
      Button loginAccountButton = rootView.findViewById(id);
      if (loginAccountButton == null) {
        break missingId;
      }

      id = R.id.middlecontainer;
      ScrollView middlecontainer = rootView.findViewById(id);
      if (middlecontainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progreslayout;
      // Only presence is checked here, as a plain View; the nested layout's own bind receives it
      // on the next step.
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if the nested bind throws, that happens before
      // any later missing view is detected.
      LoaddetailslayoutBinding binding_progreslayout = LoaddetailslayoutBinding.bind(progreslayout);

      id = R.id.progreslayouttrans;
      View progreslayouttrans = rootView.findViewById(id);
      if (progreslayouttrans == null) {
        break missingId;
      }
      LoaddetailslayouttransparentBinding binding_progreslayouttrans = LoaddetailslayouttransparentBinding.bind(progreslayouttrans);

      id = R.id.signuptext;
      TextView signuptext = rootView.findViewById(id);
      if (signuptext == null) {
        break missingId;
      }

      id = R.id.topmostcontainer;
      LinearLayout topmostcontainer = rootView.findViewById(id);
      if (topmostcontainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomcontainer, emailtext,
          forgotpasswordtext, googleSignIn, loginAccountButton, middlecontainer, password,
          binding_progreslayout, binding_progreslayouttrans, signuptext, topmostcontainer);
    }
    // For example, if emailtext is absent, bottomcontainer was already found, id still holds
    // R.id.emailtext, and the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
