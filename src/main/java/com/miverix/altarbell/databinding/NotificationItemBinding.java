/*
 * Gives typed access to the eleven views of one notification_item card: three ImageViews, four
 * TextViews, a LinearLayout, an ImageButton, a SwitchCompat and a ProgressBar. inflate creates the
 * card tree, optionally adds it to a parent, and passes it to bind. bind resolves each child once
 * by id and only then builds the object. Callers then use the public fields directly, so these
 * views need no later findViewById call.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final ImageView closeview;

  @NonNull
  public final TextView contentprovidername;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView deletenotification;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageButton expandview;

  @NonNull
  public final TextView notificationName;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final SwitchCompat notswitch;

  @NonNull
  public final ProgressBar updateload;

  /**
   * The constructor is private, so every instance comes from bind after all eleven lookups have
   * succeeded.
   */
  private NotificationItemBinding(@NonNull CardView rootView, @NonNull ImageView alert,
      @NonNull ImageView closeview, @NonNull TextView contentprovidername,
      @NonNull ImageView delete, @NonNull TextView deletenotification,
      @NonNull LinearLayout details, @NonNull ImageButton expandview,
      @NonNull TextView notificationName, @NonNull TextView notificationTime,
      @NonNull SwitchCompat notswitch, @NonNull ProgressBar updateload) {
    this.rootView = rootView;
    this.alert = alert;
    this.closeview = closeview;
    this.contentprovidername = contentprovidername;
    this.delete = delete;
    this.deletenotification = deletenotification;
    this.details = details;
    this.expandview = expandview;
    this.notificationName = notificationName;
    this.notificationTime = notificationTime;
    this.notswitch = notswitch;
    this.updateload = updateload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the card itself, while a
    // given parent's layout parameters are still applied to the card. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the same order as the fields, and a break at any step skips the rest. If
    // notswitch is missing, the nine earlier lookups have run, updateload is never searched, and
    // id is R.id.notswitch.
    missingId: {
      id = R.id.alert;
      ImageView alert = rootView.findViewById(id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.closeview;
      ImageView closeview = rootView.findViewById(id);
      if (closeview == null) {
        break missingId;
      }

      id = R.id.contentprovidername;
      TextView contentprovidername = rootView.findViewById(id);
      if (contentprovidername == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deletenotification;
      TextView deletenotification = rootView.findViewById(id);
      if (deletenotification == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.expandview;
      ImageButton expandview = rootView.findViewById(id);
      if (expandview == null) {
        break missingId;
      }

      // The Java field notificationName maps to the id notification_name, and the error message
      // uses the id form, not the field name.
      id = R.id.notification_name;
      TextView notificationName = rootView.findViewById(id);
      if (notificationName == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = rootView.findViewById(id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notswitch;
      SwitchCompat notswitch = rootView.findViewById(id);
      if (notswitch == null) {
        break missingId;
      }

      id = R.id.updateload;
      ProgressBar updateload = rootView.findViewById(id);
      if (updateload == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind is handed a tree whose root is some
      // other view type.
      return new NotificationItemBinding((CardView) rootView, alert, closeview, contentprovidername,
          delete, deletenotification, details, expandview, notificationName, notificationTime,
          notswitch, updateload);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources, and
    // that replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
