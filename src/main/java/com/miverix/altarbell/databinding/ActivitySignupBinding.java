/*
 * Binds the activity_signup layout to typed fields so callers can reach its views without looking
 * them up again. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id and wraps the two included progress layouts in their own binding
 * objects. It then returns one instance holding all of them, or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;
import com.shaishavgandhi.loginbuttons.GoogleButton;

/**
 * Every field is final and set once in the private constructor, and bind is the only caller of
 * that constructor, so each instance reflects one successful lookup pass over a single view tree.
 */
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createaccountbutton;

  @NonNull
  public final LinearLayout middlecontainer;

  /**
   * This holds a nested binding rather than a raw view: bind passes the included root view to
   * LoaddetailslayoutBinding.bind and keeps the result.
   */
  @NonNull
  public final LoaddetailslayoutBinding progreslayout;

  @NonNull
  public final LoaddetailslayouttransparentBinding progreslayouttrans;

  @NonNull
  public final TextView signintext;

  @NonNull
  public final GoogleButton signupbutton;

  @NonNull
  public final LinearLayout topmostcontainer;

  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createaccountbutton, @NonNull LinearLayout middlecontainer,
      @NonNull LoaddetailslayoutBinding progreslayout,
      @NonNull LoaddetailslayouttransparentBinding progreslayouttrans,
      @NonNull TextView signintext, @NonNull GoogleButton signupbutton,
      @NonNull LinearLayout topmostcontainer) {
    this.rootView = rootView;
    this.createaccountbutton = createaccountbutton;
    this.middlecontainer = middlecontainer;
    this.progreslayout = progreslayout;
    this.progreslayouttrans = progreslayouttrans;
    this.signintext = signintext;
    this.signupbutton = signupbutton;
    this.topmostcontainer = topmostcontainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere, so the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflating with true would return the parent instead of
    // the layout's own root, which bind needs. A non-null parent still supplies layout params to
    // the root.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step sets id before its findViewById call, so a break leaves id on the view that was
    // missing. The checks run in field order and stop at the first miss, so only one missing view
    // is ever reported.
    missingId: {
      id = R.id.createaccountbutton;
      Button createaccountbutton = rootView.findViewById(id);
      if (createaccountbutton == null) {
        break missingId;
      }

      id = R.id.middlecontainer;
      LinearLayout middlecontainer = rootView.findViewById(id);
      if (middlecontainer == null) {
        break missingId;
      }

      id = R.id.progreslayout;
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      // The included view is only checked for null here; any checks on its own children happen
      // inside LoaddetailslayoutBinding.bind and can throw from there.
      LoaddetailslayoutBinding binding_progreslayout = LoaddetailslayoutBinding.bind(progreslayout);

      id = R.id.progreslayouttrans;
      View progreslayouttrans = rootView.findViewById(id);
      if (progreslayouttrans == null) {
        break missingId;
      }
      LoaddetailslayouttransparentBinding binding_progreslayouttrans = LoaddetailslayouttransparentBinding.bind(progreslayouttrans);

      id = R.id.signintext;
      TextView signintext = rootView.findViewById(id);
      if (signintext == null) {
        break missingId;
      }

      id = R.id.signupbutton;
      GoogleButton signupbutton = rootView.findViewById(id);
      if (signupbutton == null) {
        break missingId;
      }

      id = R.id.topmostcontainer;
      LinearLayout topmostcontainer = rootView.findViewById(id);
      if (topmostcontainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view that is not this layout's root.
      return new ActivitySignupBinding((ConstraintLayout) rootView, createaccountbutton,
          middlecontainer, binding_progreslayout, binding_progreslayouttrans, signintext,
          signupbutton, topmostcontainer);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
