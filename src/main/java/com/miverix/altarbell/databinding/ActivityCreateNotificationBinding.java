/*
 * Holds typed references to the views of the activity_create_notification layout, including a
 * toolbar and app bar, a name field, a repeat checkbox, seven weekday TextViews, buttons and a
 * transparent loading layout. inflate builds the layout and passes its root to bind. bind looks up
 * each required view by id and calls the private constructor only when all of them are present.
 * The first missing view stops binding with a NullPointerException naming its resource id, so
 * every field of a returned binding is non-null.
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

public final class ActivityCreateNotificationBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is distinct from rootContainer, which is a LinearLayout found
   * by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addmorenotifications;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as AppCompatCheckBox rather than a plain CheckBox, so callers can use the AppCompat type
   * without a cast.
   */
  @NonNull
  public final AppCompatCheckBox checkrepeat;

  @NonNull
  public final Button createnotification;

  /**
   * The weekday fields are TextViews, so they carry no checked state of their own, and any
   * selection has to be kept elsewhere.
   */
  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextInputEditText notificationname;

  /**
   * Wraps the included transparent loading layout in its own binding rather than exposing the bare
   * included view.
   */
  @NonNull
  public final LoaddetailslayouttransparentBinding progreslayout;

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
  public final TextView wednesday;

  /**
   * Private, so bind is the only way to build an instance, and only after all nineteen lookups
   * have succeeded.
   */
  private ActivityCreateNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addmorenotifications, @NonNull ImageView alert,
      @NonNull AppBarLayout appbar, @NonNull AppCompatCheckBox checkrepeat,
      @NonNull Button createnotification, @NonNull TextView friday, @NonNull TextView monday,
      @NonNull TextView notificationTime, @NonNull TextInputEditText notificationname,
      @NonNull LoaddetailslayouttransparentBinding progreslayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView saturday,
      @NonNull TextView selectednotification, @NonNull TextView selectnotification,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull Toolbar toolbar,
      @NonNull TextView tuesday, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.addmorenotifications = addmorenotifications;
    this.alert = alert;
    this.appbar = appbar;
    this.checkrepeat = checkrepeat;
    this.createnotification = createnotification;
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
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of by inflate, so the returned root
    // is always this layout's own root. The addView path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNotificationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical id order, not weekday order, so friday is checked before monday,
    // and a missing sunday is reported only if every earlier view was found.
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

      id = R.id.createnotification;
      Button createnotification = rootView.findViewById(id);
      if (createnotification == null) {
        break missingId;
      }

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
      // Reached only after the include's root has been found, so the child binding always receives
      // a non-null view.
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

      id = R.id.wednesday;
      TextView wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      // The rootView cast assumes the layout's root is a ConstraintLayout, and any other type
      // would fail here with a ClassCastException after all lookups have passed.
      return new ActivityCreateNotificationBinding((ConstraintLayout) rootView,
          addmorenotifications, alert, appbar, checkrepeat, createnotification, friday, monday,
          notificationTime, notificationname, binding_progreslayout, rootContainer, saturday,
          selectednotification, selectnotification, sunday, thursday, toolbar, tuesday, wednesday);
    }
    // For example, with no notificationname view, id stays R.id.notificationname and the exception
    // message ends with com.miverix.altarbell:id/notificationname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
