/*
 * Binds the activity_update_notification layout to typed fields covering the toolbar, a name
 * input, a time label, a repeat checkbox, seven day labels, buttons and an included transparent
 * progress layout. inflate builds the tree and hands its root to bind. bind looks up every child
 * in a fixed order, wraps the included layout in its own binding, and builds the instance through
 * the private constructor. If any child is missing, bind stops at that view and throws a
 * NullPointerException carrying its resource name, so no partly filled binding is ever returned.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.R;

/**
 * All twenty views are required: the public fields are final and non-null once bind returns, so
 * callers need no null checks when reading them.
 */
public final class ActivityUpdateNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addmorenotifications;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatCheckBox checkrepeat;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextInputEditText notificationname;

  /**
   * The field is named progreslayout, but its type is the binding for the transparent loading
   * layout. It is built from the view whose id is progreslayout, not from a view called
   * progreslayouttrans.
   */
  @NonNull
  public final LoaddetailslayouttransparentBinding progreslayout;

  /**
   * The field is rootContainer and comes from the root_container id. It is a child LinearLayout,
   * not the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView selectednotification;

  @NonNull
  public final TextView selectnotification;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final Button updatenotification;

  @NonNull
  public final TextView wednesday;

  private ActivityUpdateNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addmorenotifications, @NonNull ImageView alert,
      @NonNull AppBarLayout appbar, @NonNull AppCompatCheckBox checkrepeat,
      @NonNull TextView friday, @NonNull TextView monday, @NonNull TextView notificationTime,
      @NonNull TextInputEditText notificationname,
      @NonNull LoaddetailslayouttransparentBinding progreslayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView saturday,
      @NonNull TextView selectednotification, @NonNull TextView selectnotification,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull Toolbar toolbar,
      @NonNull TextView tuesday, @NonNull Button updatenotification,
      @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.addmorenotifications = addmorenotifications;
    this.alert = alert;
    this.appbar = appbar;
    this.checkrepeat = checkrepeat;
    this.friday = friday;
    this.monday = monday;
    this.notificationTime = notificationTime;
    this.notificationname = notificationname;
    this.progreslayout = progreslayout;
    this.rootContainer = rootContainer;
    this.saturday = saturday;
    this.selectednotification = selectednotification;
    this.selectnotification = selectnotification;
    this.sunday = sunday;
    this.thursday = thursday;
    this.toolbar = toolbar;
    this.tuesday = tuesday;
    this.updatenotification = updatenotification;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_update_notification, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNotificationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run in the same order as the constructor's parameters. id is updated before each
    // findViewById call, so after a break it names the first view that was not found; later views
    // are never checked.
    missingId: {
      id = R.id.addmorenotifications;
      FloatingActionButton addmorenotifications = rootView.findViewById(id);
      if (addmorenotifications == null) {
        break missingId;
      }

      id = R.id.alert;
      ImageView alert = rootView.findViewById(id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkrepeat;
      AppCompatCheckBox checkrepeat = rootView.findViewById(id);
      if (checkrepeat == null) {
        break missingId;
      }

      // The day labels are looked up one by one, and each is required. A layout missing, for
      // example, friday fails here before monday is ever checked.
      id = R.id.friday;
      TextView friday = rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }

      // A snake_case resource id maps to a camelCase field, here notification_time to
      // notificationTime. The id in R must match the layout exactly or this lookup returns null.
      id = R.id.notification_time;
      TextView notificationTime = rootView.findViewById(id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notificationname;
      TextInputEditText notificationname = rootView.findViewById(id);
      if (notificationname == null) {
        break missingId;
      }

      id = R.id.progreslayout;
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      // The included view passes the null check before being handed to
      // LoaddetailslayouttransparentBinding.bind, whose own lookups may throw separately.
      LoaddetailslayouttransparentBinding binding_progreslayout = LoaddetailslayouttransparentBinding.bind(progreslayout);

      id = R.id.root_container;
      LinearLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.selectednotification;
      TextView selectednotification = rootView.findViewById(id);
      if (selectednotification == null) {
        break missingId;
      }

      id = R.id.selectnotification;
      TextView selectnotification = rootView.findViewById(id);
      if (selectnotification == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.updatenotification;
      Button updatenotification = rootView.findViewById(id);
      if (updatenotification == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityUpdateNotificationBinding((ConstraintLayout) rootView,
          addmorenotifications, alert, appbar, checkrepeat, friday, monday, notificationTime,
          notificationname, binding_progreslayout, rootContainer, saturday, selectednotification,
          selectnotification, sunday, thursday, toolbar, tuesday, updatenotification, wednesday);
    }
    // Only reached after a break. getResourceName converts the int id held in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
