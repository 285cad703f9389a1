/*
 * Binds the fragment_select_album layout. Its CardView root holds a RecyclerView of albums, a
 * search field, a category spinner, several labels, and loading indicators. inflate builds the
 * tree and passes the root to bind, which finds eleven views in a fixed order and constructs the
 * binding only after all are found; otherwise it throws an exception naming the first missing ID.
 * The fields are final, so each binding stays tied to the tree it was built from.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;

/**
 * Base binding class for the fragment_select_album.xml layout.
 */
public final class FragmentSelectAlbumBinding {
  /**
   * Root of the layout, held as a CardView because bind casts to that type; getRoot returns this
   * exact instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final TextView albums;

  @NonNull
  public final AppCompatSpinner categoryselect;

  @NonNull
  public final TextView lo;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout loadingmore;

  /**
   * Separate from progressBar: both are required and are looked up under different IDs,
   * loadprogress and progressBar.
   */
  @NonNull
  public final ProgressBar loadprogress;

  @NonNull
  public final TextView people;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchfield;

  @NonNull
  public final TextView topresults;

  /**
   * Only bind calls this, so all twelve arguments are views it found, none of them null.
   */
  private FragmentSelectAlbumBinding(@NonNull CardView rootView,
      @NonNull RecyclerView albumList, @NonNull TextView albums,
      @NonNull AppCompatSpinner categoryselect, @NonNull TextView lo,
      @NonNull RelativeLayout loading, @NonNull LinearLayout loadingmore,
      @NonNull ProgressBar loadprogress, @NonNull TextView people, @NonNull ProgressBar progressBar,
      @NonNull EditText searchfield, @NonNull TextView topresults) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.albums = albums;
    this.categoryselect = categoryselect;
    this.lo = lo;
    this.loading = loading;
    this.loadingmore = loadingmore;
    this.loadprogress = loadprogress;
    this.people = people;
    this.progressBar = progressBar;
    this.searchfield = searchfield;
    this.topresults = topresults;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only to build layout parameters; attachment happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is albumList but the resource ID is album_list, so renaming either side means
      // keeping this lookup in step.
      id = R.id.album_list;
      RecyclerView albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.albums;
      TextView albums = rootView.findViewById(id);
      if (albums == null) {
        break missingId;
      }

      id = R.id.categoryselect;
      AppCompatSpinner categoryselect = rootView.findViewById(id);
      if (categoryselect == null) {
        break missingId;
      }

      id = R.id.lo;
      TextView lo = rootView.findViewById(id);
      if (lo == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingmore;
      LinearLayout loadingmore = rootView.findViewById(id);
      if (loadingmore == null) {
        break missingId;
      }

      id = R.id.loadprogress;
      ProgressBar loadprogress = rootView.findViewById(id);
      if (loadprogress == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchfield;
      EditText searchfield = rootView.findViewById(id);
      if (searchfield == null) {
        break missingId;
      }

      id = R.id.topresults;
      TextView topresults = rootView.findViewById(id);
      if (topresults == null) {
        break missingId;
      }

      // A root of any type other than CardView throws ClassCastException here.
      return new FragmentSelectAlbumBinding((CardView) rootView, albumList, albums,
          categoryselect, lo, loading, loadingmore, loadprogress, people, progressBar, searchfield,
          topresults);
    }
    // For instance, if only topresults is absent, all ten earlier lookups succeed and id still
    // holds R.id.topresults when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
