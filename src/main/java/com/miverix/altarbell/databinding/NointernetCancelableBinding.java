/*
 * Binds the nointernet_cancelable layout: a CardView root holding an ImageView, a TextView and a
 * RelativeLayout. bind checks the three children in a fixed order and builds the object only when
 * all are present, so a returned instance never has a null field.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class NointernetCancelableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closedialog;

  @NonNull
  public final TextView messagetesxt;

  @NonNull
  public final RelativeLayout topLayer;

  private NointernetCancelableBinding(@NonNull CardView rootView, @NonNull ImageView closedialog,
      @NonNull TextView messagetesxt, @NonNull RelativeLayout topLayer) {
    this.rootView = rootView;
    this.closedialog = closedialog;
    this.messagetesxt = messagetesxt;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NointernetCancelableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NointernetCancelableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the new tree is not added yet. When attachToParent is true, the root is
    // added to parent afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nointernet_cancelable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NointernetCancelableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break leaves id holding the lookup that failed. For example, if messagetesxt is
    // missing, id is R.id.messagetesxt and closedialog has already passed.
    missingId: {
      id = R.id.closedialog;
      ImageView closedialog = rootView.findViewById(id);
      if (closedialog == null) {
        break missingId;
      }

      id = R.id.messagetesxt;
      TextView messagetesxt = rootView.findViewById(id);
      if (messagetesxt == null) {
        break missingId;
      }

      id = R.id.topLayer;
      RelativeLayout topLayer = rootView.findViewById(id);
      if (topLayer == null) {
        break missingId;
      }

      return new NointernetCancelableBinding((CardView) rootView, closedialog, messagetesxt,
          topLayer);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
