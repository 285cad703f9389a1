/*
 * Binds the albums_item layout, whose root is a CardView, to typed fields for the album category
 * and name labels, a circular image, its container, a loading progress bar and a provider label.
 * inflate builds the tree and passes the root to bind, which requires all six children and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class AlbumsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView albumCategory;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final CircleImageView albumimage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ProgressBar loadimage;

  @NonNull
  public final TextView providerName;

  private AlbumsItemBinding(@NonNull CardView rootView, @NonNull TextView albumCategory,
      @NonNull TextView albumName, @NonNull CircleImageView albumimage,
      @NonNull LinearLayout imageContainer, @NonNull ProgressBar loadimage,
      @NonNull TextView providerName) {
    this.rootView = rootView;
    this.albumCategory = albumCategory;
    this.albumName = albumName;
    this.albumimage = albumimage;
    this.imageContainer = imageContainer;
    this.loadimage = loadimage;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container. For rows placed in a list
    // container, the three-argument overload with that container as parent and attachToParent
    // false lets the root pick up fitting layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's CardView root instead of the
    // parent. That matters because bind casts the root to CardView.
    View root = inflater.inflate(R.layout.albums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before each lookup, so a break out of this labeled block carries the id of the
    // first missing view to the code below.
    missingId: {
      id = R.id.album_category;
      TextView albumCategory = rootView.findViewById(id);
      if (albumCategory == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.albumimage;
      // The lookup is typed as CircleImageView, from the de.hdodenhof library. If the view with
      // this id has a different class, the implicit cast in findViewById throws
      // ClassCastException.
      CircleImageView albumimage = rootView.findViewById(id);
      if (albumimage == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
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

      // The root must be a CardView for this cast to succeed.
      return new AlbumsItemBinding((CardView) rootView, albumCategory, albumName, albumimage,
          imageContainer, loadimage, providerName);
    }
    // Runs only when a lookup failed. The numeric id is turned into its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
