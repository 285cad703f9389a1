/*
 * Binds the onboarding_item layout: a LinearLayout root with two TextViews, an ImageView and an
 * inner LinearLayout. bind checks the children by id in order and treats the root itself as
 * topmostcontainer, so only four lookups can fail.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class OnboardingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botomtext;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout middlecontainer;

  /**
   * Same object as getRoot(); bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout topmostcontainer;

  @NonNull
  public final TextView toptext;

  private OnboardingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView botomtext,
      @NonNull ImageView image, @NonNull LinearLayout middlecontainer,
      @NonNull LinearLayout topmostcontainer, @NonNull TextView toptext) {
    this.rootView = rootView;
    this.botomtext = botomtext;
    this.image = image;
    this.middlecontainer = middlecontainer;
    this.topmostcontainer = topmostcontainer;
    this.toptext = toptext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root comes back unattached because false is passed. It is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.botomtext;
      TextView botomtext = rootView.findViewById(id);
      if (botomtext == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.middlecontainer;
      LinearLayout middlecontainer = rootView.findViewById(id);
      if (middlecontainer == null) {
        break missingId;
      }

      // No null check is needed because rootView has already been dereferenced above. Placing this
      // step between lookups does not change which id a failure reports.
      LinearLayout topmostcontainer = (LinearLayout) rootView;

      // toptext is checked last, so if both botomtext and toptext are missing, the message names
      // botomtext.
      id = R.id.toptext;
      TextView toptext = rootView.findViewById(id);
      if (toptext == null) {
        break missingId;
      }

      return new OnboardingItemBinding((LinearLayout) rootView, botomtext, image, middlecontainer,
          topmostcontainer, toptext);
    }
    // Reached only through a break, with id holding the first failing lookup, for instance
    // R.id.image when image is missing but botomtext was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
