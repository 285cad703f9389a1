/*
 * Binds the shimmer_feeds_layout card: nine children under a CardView root, namely four TextViews,
 * an ImageView, a ProgressBar, a LinearLayout and two CircleImageView views. inflate builds the
 * tree and optionally attaches it. bind resolves each child once in field order and builds the
 * object only if every lookup succeeds. The fields are final and assigned once, so they keep
 * pointing at the same views for the object's life.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShimmerFeedsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView albumCategory;

  @NonNull
  public final TextView albumDescription;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView albumimage;

  @NonNull
  public final ProgressBar loadgeneral;

  @NonNull
  public final TextView providerName;

  /**
   * Typed as CircleImageView, so the layout must declare that class for this id. In bind, the
   * generic result of findViewById is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView providerimage;

  @NonNull
  public final LinearLayout tt;

  @NonNull
  public final CircleImageView volume;

  private ShimmerFeedsLayoutBinding(@NonNull CardView rootView, @NonNull TextView albumCategory,
      @NonNull TextView albumDescription, @NonNull TextView albumName,
      @NonNull ImageView albumimage, @NonNull ProgressBar loadgeneral,
      @NonNull TextView providerName, @NonNull CircleImageView providerimage,
      @NonNull LinearLayout tt, @NonNull CircleImageView volume) {
    this.rootView = rootView;
    this.albumCategory = albumCategory;
    this.albumDescription = albumDescription;
    this.albumName = albumName;
    this.albumimage = albumimage;
    this.loadgeneral = loadgeneral;
    this.providerName = providerName;
    this.providerimage = providerimage;
    this.tt = tt;
    this.volume = volume;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true, the card is added to parent
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shimmer_feeds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFeedsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Nine lookups run in field order, and the first null jumps out with id left at that step. For
    // example, id is R.id.provider_name when providerName is missing, and later ids such as volume
    // are not checked.
    missingId: {
      id = R.id.album_category;
      TextView albumCategory = rootView.findViewById(id);
      if (albumCategory == null) {
        break missingId;
      }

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

      id = R.id.loadgeneral;
      ProgressBar loadgeneral = rootView.findViewById(id);
      if (loadgeneral == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = rootView.findViewById(id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.providerimage;
      CircleImageView providerimage = rootView.findViewById(id);
      if (providerimage == null) {
        break missingId;
      }

      id = R.id.tt;
      LinearLayout tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.volume;
      CircleImageView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // All nine views have been found by this point, so only the CardView cast of the root can
      // still fail.
      return new ShimmerFeedsLayoutBinding((CardView) rootView, albumCategory, albumDescription,
          albumName, albumimage, loadgeneral, providerName, providerimage, tt, volume);
    }
    // The id is turned into its full resource name only on the failure path, so a successful bind
    // does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
