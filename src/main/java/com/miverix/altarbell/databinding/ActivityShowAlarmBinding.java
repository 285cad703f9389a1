/*
 * Holds typed references to the alarm display screen. These cover text views for the notification
 * title, time and content, album and provider images, an ExoPlayer PlayerView, close and snooze
 * buttons, and an app bar with a toolbar. The root is a LinearLayout, so getRoot and the cast in
 * bind both use that type. inflate builds the tree from R.layout.activity_show_alarm and hands it
 * to bind, which checks all thirteen children in order and builds the object only when every one
 * is present.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.miverix.altarbell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityShowAlarmBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot narrows the ViewBinding return type to it, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumimage;

  @NonNull
  public final TextView albumtitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout attachmentShare;

  @NonNull
  public final Button closebutton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView notificationtime;

  @NonNull
  public final TextView notificationtitle;

  /**
   * Comes from the ExoPlayer UI library; this class only holds the reference, and nothing here
   * attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView providername;

  @NonNull
  public final CircleImageView providerprofileimage;

  /**
   * Declared as AppCompatButton, so the view under R.id.snoozebutton must be that class or a
   * subclass, while closebutton accepts any Button.
   */
  @NonNull
  public final AppCompatButton snoozebutton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow the order of the lookups in bind, and the constructor stores them
   * without checking.
   */
  private ActivityShowAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumimage,
      @NonNull TextView albumtitle, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout attachmentShare, @NonNull Button closebutton, @NonNull TextView content,
      @NonNull TextView notificationtime, @NonNull TextView notificationtitle,
      @NonNull PlayerView playerView, @NonNull TextView providername,
      @NonNull CircleImageView providerprofileimage, @NonNull AppCompatButton snoozebutton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumimage = albumimage;
    this.albumtitle = albumtitle;
    this.appbar = appbar;
    this.attachmentShare = attachmentShare;
    this.closebutton = closebutton;
    this.content = content;
    this.notificationtime = notificationtime;
    this.notificationtitle = notificationtitle;
    this.playerView = playerView;
    this.providername = providername;
    this.providerprofileimage = providerprofileimage;
    this.snoozebutton = snoozebutton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout parameters
    // while the call still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_show_alarm, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches only under this rootView, so sharing the id name albumimage with
      // other layouts does not affect this lookup.
      id = R.id.albumimage;
      ImageView albumimage = rootView.findViewById(id);
      if (albumimage == null) {
        break missingId;
      }

      id = R.id.albumtitle;
      TextView albumtitle = rootView.findViewById(id);
      if (albumtitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // This id is camel case while most around it are lower case; the R.id constant must match
      // the layout's spelling exactly.
      id = R.id.attachmentShare;
      LinearLayout attachmentShare = rootView.findViewById(id);
      if (attachmentShare == null) {
        break missingId;
      }

      id = R.id.closebutton;
      Button closebutton = rootView.findViewById(id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.notificationtime;
      TextView notificationtime = rootView.findViewById(id);
      if (notificationtime == null) {
        break missingId;
      }

      id = R.id.notificationtitle;
      TextView notificationtitle = rootView.findViewById(id);
      if (notificationtitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view of another type under this id would throw ClassCastException on this assignment
      // rather than being reported as missing.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.providername;
      TextView providername = rootView.findViewById(id);
      if (providername == null) {
        break missingId;
      }

      id = R.id.providerprofileimage;
      CircleImageView providerprofileimage = rootView.findViewById(id);
      if (providerprofileimage == null) {
        break missingId;
      }

      id = R.id.snoozebutton;
      AppCompatButton snoozebutton = rootView.findViewById(id);
      if (snoozebutton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast rejects a root of any other type with ClassCastException.
      return new ActivityShowAlarmBinding((LinearLayout) rootView, albumimage, albumtitle, appbar,
          attachmentShare, closebutton, content, notificationtime, notificationtitle, playerView,
          providername, providerprofileimage, snoozebutton, toolbar);
    }
    // For example, if R.id.playerView is missing, the first eight lookups succeed, id stays at
    // R.id.playerView, the four later lookups are skipped, and the message names playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
