/*
 * Binds the information_dialog layout, a CardView root with a close icon, a message text and a top
 * RelativeLayout; inflate creates the tree and bind finds the three children in order before
 * building the binding.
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

import com.miverix.altarbell.R;

/**
 * Base binding class for the information_dialog.xml layout.
 */
public final class InformationDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closedialog;

  @NonNull
  public final TextView messagetesxt;

  @NonNull
  public final RelativeLayout topLayer;

  private InformationDialogBinding(@NonNull CardView rootView, @NonNull ImageView closedialog,
      @NonNull TextView messagetesxt, @NonNull RelativeLayout topLayer) {
    this.rootView = rootView;
    this.closedialog = closedialog;
    this.messagetesxt = messagetesxt;
    this.topLayer = topLayer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached; with true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * closedialog is checked first, then messagetesxt, then topLayer; the first one not found ends
   * the block with id set to its ID, and the remaining lookups are skipped.
   */
  @NonNull
  public static InformationDialogBinding bind(@NonNull View rootView) {
    int id;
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

      // Requires a CardView root; any other root type throws ClassCastException.
      return new InformationDialogBinding((CardView) rootView, closedialog, messagetesxt, topLayer);
    }
    // Converts the failed ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
