/*
 * Gives typed access to the four views of the onboarding page: a bottom container, a next button,
 * a skip text view and a ViewPager2. inflate builds the tree from
 * R.layout.activity_onboarding_page and hands it to bind. bind checks each view in a fixed order
 * and either returns a complete binding or throws, naming the first view that is absent. The root
 * must be a ConstraintLayout because of the cast in bind.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miverix.altarbell.R;

public final class ActivityOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomcontainer;

  @NonNull
  public final Button nextbutton;

  @NonNull
  public final TextView skipbutton;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityOnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomcontainer, @NonNull Button nextbutton,
      @NonNull TextView skipbutton, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomcontainer = bottomcontainer;
    this.nextbutton = nextbutton;
    this.skipbutton = skipbutton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_page, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomcontainer;
      LinearLayout bottomcontainer = rootView.findViewById(id);
      if (bottomcontainer == null) {
        break missingId;
      }

      id = R.id.nextbutton;
      // findViewById's generic result is cast on assignment, so a view of the wrong type under
      // this id throws ClassCastException here instead of taking the missing-view path.
      Button nextbutton = rootView.findViewById(id);
      if (nextbutton == null) {
        break missingId;
      }

      id = R.id.skipbutton;
      // Declared as TextView, so any TextView subclass under R.id.skipbutton satisfies this
      // lookup.
      TextView skipbutton = rootView.findViewById(id);
      if (skipbutton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityOnboardingPageBinding((ConstraintLayout) rootView, bottomcontainer,
          nextbutton, skipbutton, viewpager);
    }
    // For example, if R.id.nextbutton is absent, id still holds that value here, so the message
    // names nextbutton, and skipbutton and viewpager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
