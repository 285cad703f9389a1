/*
 * Wraps the feeds_item layout, whose root is a CardView, and exposes its nine child views as typed
 * public fields. Both inflate overloads lead to the three-argument form. That form inflates
 * detached, optionally adds the result to parent, and then passes it to bind. bind checks each
 * view in turn and builds the holder only when all are present; otherwise it throws with the
 * missing view's resource name.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.miverix.altarbell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FeedsItemBinding {
  /**
   * Typed as CardView because bind casts the view it receives; binding a view of another class
   * fails with ClassCastException at that cast.
   */
  private final CardView rootView;

  public final TextView albumCategory;

  public final TextView albumName;

  public final ImageView albumimage;

  public final ProgressBar loadFeed;

  public final TextView providerName;

  public final CircleImageView providerimage;

  public final TextView soundTitle;

  public final RelativeLayout tt;

  public final CircleImageView volume;

  private FeedsItemBinding(CardView rootView, TextView albumCategory, TextView albumName,
      ImageView albumimage, ProgressBar loadFeed, TextView providerName,
      CircleImageView providerimage, TextView soundTitle, RelativeLayout tt,
      CircleImageView volume) {
    this.rootView = rootView;
    this.albumCategory = albumCategory;
    this.albumName = albumName;
    this.albumimage = albumimage;
    this.loadFeed = loadFeed;
    this.providerName = providerName;
    this.providerimage = providerimage;
    this.soundTitle = soundTitle;
    this.tt = tt;
    this.volume = volume;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a parent until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed, even though attachment here is always false, so the inflater can
    // build layout parameters of the parent's type for the root.
    View root = inflater.inflate(R.layout.feeds_item, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id holding the absent view's
    // ID. Because the lookups run in this order, only the first missing view is reported.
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
      ImageView albumimage = rootView.findViewById(id);
      if (albumimage == null) {
        break missingId;
      }

      id = R.id.loadFeed;
      ProgressBar loadFeed = rootView.findViewById(id);
      if (loadFeed == null) {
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

      id = R.id.sound_title;
      TextView soundTitle = rootView.findViewById(id);
      if (soundTitle == null) {
        break missingId;
      }

      id = R.id.tt;
      RelativeLayout tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.volume;
      CircleImageView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is the layout's CardView root; bind on any other view
      // type throws here, even after all lookups pass.
      return new FeedsItemBinding((CardView) rootView, albumCategory, albumName, albumimage,
          loadFeed, providerName, providerimage, soundTitle, tt, volume);
    }
    // Converts the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
