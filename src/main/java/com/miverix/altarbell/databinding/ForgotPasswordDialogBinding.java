/*
 * Gives typed access to the seven views of the forgot_password_dialog layout, whose root is a
 * CardView. Callers get an instance through inflate, which inflates without attaching, optionally
 * adds the root to the parent, and then calls bind. They can also call bind directly on a view
 * that is already inflated. bind either returns a holder whose fields are all non-null or throws
 * naming the first view it could not find.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.R;

public final class ForgotPasswordDialogBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to CardView.
   */
  private final CardView rootView;

  public final LinearLayout bottomcontainer;

  public final ImageView closedialog;

  public final TextView dialogtitle;

  public final TextInputEditText emailAddress;

  public final Button forgotpasswordbutton;

  public final ProgressBar loading;

  public final RelativeLayout topLayer;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ForgotPasswordDialogBinding(CardView rootView, LinearLayout bottomcontainer,
      ImageView closedialog, TextView dialogtitle, TextInputEditText emailAddress,
      Button forgotpasswordbutton, ProgressBar loading, RelativeLayout topLayer) {
    this.rootView = rootView;
    this.bottomcontainer = bottomcontainer;
    this.closedialog = closedialog;
    this.dialogtitle = dialogtitle;
    this.emailAddress = emailAddress;
    this.forgotpasswordbutton = forgotpasswordbutton;
    this.loading = loading;
    this.topLayer = topLayer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_password_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.bottomcontainer;
      LinearLayout bottomcontainer = rootView.findViewById(id);
      if (bottomcontainer == null) {
        break missingId;
      }

      id = R.id.closedialog;
      ImageView closedialog = rootView.findViewById(id);
      if (closedialog == null) {
        break missingId;
      }

      id = R.id.dialogtitle;
      TextView dialogtitle = rootView.findViewById(id);
      if (dialogtitle == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextInputEditText emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.forgotpasswordbutton;
      Button forgotpasswordbutton = rootView.findViewById(id);
      if (forgotpasswordbutton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.topLayer;
      RelativeLayout topLayer = rootView.findViewById(id);
      if (topLayer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a CardView, even when all seven
      // children exist.
      return new ForgotPasswordDialogBinding((CardView) rootView, bottomcontainer, closedialog,
          dialogtitle, emailAddress, forgotpasswordbutton, loading, topLayer);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
