/*
 * Binds the restore notification screen, whose layout exposes only two nested layouts, each
 * wrapped in its own binding object instead of a plain view. bind finds each nested root under
 * R.id.progreslayout and R.id.progreslayouttrans, passes it to the matching nested binding's bind,
 * and builds this object around the ConstraintLayout root. inflate creates the tree from
 * R.layout.activity_restore_notification before binding it.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class ActivityRestoreNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both nested bindings are created once in bind and held in final fields, so they always refer
   * to the same view tree as rootView.
   */
  @NonNull
  public final LoaddetailslayoutBinding progreslayout;

  @NonNull
  public final LoaddetailslayouttransparentBinding progreslayouttrans;

  private ActivityRestoreNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaddetailslayoutBinding progreslayout,
      @NonNull LoaddetailslayouttransparentBinding progreslayouttrans) {
    this.rootView = rootView;
    this.progreslayout = progreslayout;
    this.progreslayouttrans = progreslayouttrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_notification, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progreslayout;
      // Looked up as a plain View, so only its existence is checked here; the nested bind receives
      // it next.
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      LoaddetailslayoutBinding binding_progreslayout = LoaddetailslayoutBinding.bind(progreslayout);

      // The second nested layout is looked for only after the first has been found and bound; if
      // the first is missing, the search stops at R.id.progreslayout and the message names it.
      id = R.id.progreslayouttrans;
      View progreslayouttrans = rootView.findViewById(id);
      if (progreslayouttrans == null) {
        break missingId;
      }
      LoaddetailslayouttransparentBinding binding_progreslayouttrans = LoaddetailslayouttransparentBinding.bind(progreslayouttrans);

      return new ActivityRestoreNotificationBinding((ConstraintLayout) rootView,
          binding_progreslayout, binding_progreslayouttrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
