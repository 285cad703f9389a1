/*
 * Holds typed references to the views of the select sound layout, whose root is a CardView rather
 * than a ConstraintLayout. bind looks up thirteen child views in the order the fields are
 * declared, including two progress bars and a CircleImageView, and builds the object only when
 * every lookup succeeds. inflate produces the tree from R.layout.activity_select_sound, optionally
 * adds it to a parent, and then defers to bind. The references never change after construction.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySelectSoundBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind; getRoot returns the same type, so callers can use
   * CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView albumDescription;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView albumimage;

  @NonNull
  public final TextView createddate;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ProgressBar loadgeneral;

  @NonNull
  public final ProgressBar loadimage;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final CircleImageView providerimage;

  @NonNull
  public final RelativeLayout t;

  @NonNull
  public final LinearLayout tt;

  @NonNull
  public final ImageView volume;

  /**
   * Takes its arguments in the order bind looks them up and stores each one unchanged.
   */
  private ActivitySelectSoundBinding(@NonNull CardView rootView,
      @NonNull TextView albumDescription, @NonNull TextView albumName,
      @NonNull ImageView albumimage, @NonNull TextView createddate, @NonNull ImageView favourite,
      @NonNull LinearLayout imageContainer, @NonNull ProgressBar loadgeneral,
      @NonNull ProgressBar loadimage, @NonNull TextView providerName,
      @NonNull CircleImageView providerimage, @NonNull RelativeLayout t, @NonNull LinearLayout tt,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.albumDescription = albumDescription;
    this.albumName = albumName;
    this.albumimage = albumimage;
    this.createddate = createddate;
    this.favourite = favourite;
    this.imageContainer = imageContainer;
    this.loadgeneral = loadgeneral;
    this.loadimage = loadimage;
    this.providerName = providerName;
    this.providerimage = providerimage;
    this.t = t;
    this.tt = tt;
    this.volume = volume;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching it is a
    // separate step.
    View root = inflater.inflate(R.layout.activity_select_sound, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSoundBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The resource id uses underscores (album_description) while the field is albumDescription;
      // renaming the id in the layout means this R.id constant must change with it.
      id = R.id.album_description;
      TextView albumDescription = rootView.findViewById(id);
      if (albumDescription == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.albumimage;
      ImageView albumimage = rootView.findViewById(id);
      if (albumimage == null) {
        break missingId;
      }

      id = R.id.createddate;
      TextView createddate = rootView.findViewById(id);
      if (createddate == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = rootView.findViewById(id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.loadgeneral;
      ProgressBar loadgeneral = rootView.findViewById(id);
      if (loadgeneral == null) {
        break missingId;
      }

      id = R.id.loadimage;
      ProgressBar loadimage = rootView.findViewById(id);
      if (loadimage == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = rootView.findViewById(id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.providerimage;
      // The declared type must match the layout element; a plain ImageView under
      // R.id.providerimage would make this assignment throw ClassCastException instead of taking
      // the missing-view path.
      CircleImageView providerimage = rootView.findViewById(id);
      if (providerimage == null) {
        break missingId;
      }

      id = R.id.t;
      RelativeLayout t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tt;
      LinearLayout tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind is handed a root of another type, even
      // when that root contains all these ids.
      return new ActivitySelectSoundBinding((CardView) rootView, albumDescription, albumName,
          albumimage, createddate, favourite, imageContainer, loadgeneral, loadimage, providerName,
          providerimage, t, tt, volume);
    }
    // For example, if R.id.loadimage is absent, the seven earlier lookups succeed, id is left at
    // R.id.loadimage, and the five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
