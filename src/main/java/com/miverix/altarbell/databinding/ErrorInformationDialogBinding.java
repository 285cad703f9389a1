/*
 * Binds the error_information_dialog layout, whose root is a CardView, to fields for a close
 * image, a message text and a top RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind requires all three children and throws a NullPointerException naming the first one
 * missing.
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

public final class ErrorInformationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closedialog;

  @NonNull
  public final TextView messagetesxt;

  @NonNull
  public final RelativeLayout topLayer;

  private ErrorInformationDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView closedialog, @NonNull TextView messagetesxt,
      @NonNull RelativeLayout topLayer) {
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
  public static ErrorInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without container layout params. The
    // caller then places getRoot() in a dialog or another container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CardView root rather than the parent;
    // the cast in bind relies on that.
    View root = inflater.inflate(R.layout.error_information_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorInformationDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in field order, and id is set before each one. A break therefore reports
    // closedialog before messagetesxt, and messagetesxt before topLayer.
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

      // The resource id topLayer is camelCase, so the field name matches it directly.
      id = R.id.topLayer;
      RelativeLayout topLayer = rootView.findViewById(id);
      if (topLayer == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root throws ClassCastException.
      return new ErrorInformationDialogBinding((CardView) rootView, closedialog, messagetesxt,
          topLayer);
    }
    // Reached only through a break. The resource name of the missing view goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
