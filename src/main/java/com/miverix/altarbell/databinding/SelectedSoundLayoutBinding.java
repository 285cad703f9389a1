/*
 * Binds selected_sound_layout, a CardView root holding a RecyclerView, a ProgressBar and an
 * EditText. inflate produces the tree and passes it to bind. bind resolves the three children once
 * and fails on the first absent one, so a built object always has all three fields set.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class SelectedSoundLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ProgressBar loadprogress;

  @NonNull
  public final EditText searchfield;

  private SelectedSoundLayoutBinding(@NonNull CardView rootView, @NonNull RecyclerView albumList,
      @NonNull ProgressBar loadprogress, @NonNull EditText searchfield) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.loadprogress = loadprogress;
    this.searchfield = searchfield;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters without
    // attaching. With attachToParent true, root is then added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.selected_sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedSoundLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The field albumList maps to the id album_list, so a failure here names album_list in the
      // message.
      id = R.id.album_list;
      RecyclerView albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.loadprogress;
      ProgressBar loadprogress = rootView.findViewById(id);
      if (loadprogress == null) {
        break missingId;
      }

      // searchfield is checked last, so its absence is reported only when album_list and
      // loadprogress were both found. A root lacking all three is reported as missing album_list.
      id = R.id.searchfield;
      EditText searchfield = rootView.findViewById(id);
      if (searchfield == null) {
        break missingId;
      }

      return new SelectedSoundLayoutBinding((CardView) rootView, albumList, loadprogress,
          searchfield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
