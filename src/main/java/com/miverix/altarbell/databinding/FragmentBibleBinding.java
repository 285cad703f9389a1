/*
 * Collects typed references to the eleven views of the fragment_bible layout, whose root is a
 * ConstraintLayout. These include an app bar, a toolbar, two loaders, two floating buttons and a
 * RecyclerView. inflate builds the hierarchy detached, attaches it only on request, and then
 * delegates to bind. bind searches from the root in a fixed order and stops at the first ID with
 * no matching view, reporting it by resource name. Otherwise it returns the holder, whose fields
 * never change afterwards.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miverix.altarbell.R;

public final class FragmentBibleBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appbar;

  public final ProgressBar bibleloader;

  public final TextView bibleversion;

  public final TextView chapterandverse;

  /**
   * moveleft and moveright are separate FloatingActionButtons under distinct IDs, each looked up
   * on its own, so either one being absent stops binding.
   */
  public final FloatingActionButton moveleft;

  public final FloatingActionButton moveright;

  public final ImageView openbibledetails;

  public final TextView selectbibleaction;

  public final Toolbar toolbar;

  public final ProgressBar verseLoader;

  public final RecyclerView versesList;

  private FragmentBibleBinding(ConstraintLayout rootView, AppBarLayout appbar,
      ProgressBar bibleloader, TextView bibleversion, TextView chapterandverse,
      FloatingActionButton moveleft, FloatingActionButton moveright, ImageView openbibledetails,
      TextView selectbibleaction, Toolbar toolbar, ProgressBar verseLoader,
      RecyclerView versesList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bibleloader = bibleloader;
    this.bibleversion = bibleversion;
    this.chapterandverse = chapterandverse;
    this.moveleft = moveleft;
    this.moveright = moveright;
    this.openbibledetails = openbibledetails;
    this.selectbibleaction = selectbibleaction;
    this.toolbar = toolbar;
    this.verseLoader = verseLoader;
    this.versesList = versesList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because, with attachment, the inflater returns the parent rather than
    // the inflated root. Attaching by hand below keeps root pointing at the layout's own
    // ConstraintLayout for bind.
    View root = inflater.inflate(R.layout.fragment_bible, parent, false);
    // Needs a non-null parent; a null parent with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the block is left by break, it holds the ID that was
    // not found.
    int id;
    // Every failed check jumps past the return to the throw. With all eleven views present, the
    // block returns and the throw is never reached.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bibleloader;
      ProgressBar bibleloader = rootView.findViewById(id);
      if (bibleloader == null) {
        break missingId;
      }

      id = R.id.bibleversion;
      TextView bibleversion = rootView.findViewById(id);
      if (bibleversion == null) {
        break missingId;
      }

      id = R.id.chapterandverse;
      TextView chapterandverse = rootView.findViewById(id);
      if (chapterandverse == null) {
        break missingId;
      }

      id = R.id.moveleft;
      FloatingActionButton moveleft = rootView.findViewById(id);
      if (moveleft == null) {
        break missingId;
      }

      id = R.id.moveright;
      FloatingActionButton moveright = rootView.findViewById(id);
      if (moveright == null) {
        break missingId;
      }

      id = R.id.openbibledetails;
      ImageView openbibledetails = rootView.findViewById(id);
      if (openbibledetails == null) {
        break missingId;
      }

      id = R.id.selectbibleaction;
      TextView selectbibleaction = rootView.findViewById(id);
      if (selectbibleaction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verse_loader;
      ProgressBar verseLoader = rootView.findViewById(id);
      if (verseLoader == null) {
        break missingId;
      }

      id = R.id.verses_list;
      RecyclerView versesList = rootView.findViewById(id);
      if (versesList == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a view of another type raises
      // ClassCastException here.
      return new FragmentBibleBinding((ConstraintLayout) rootView, appbar, bibleloader,
          bibleversion, chapterandverse, moveleft, moveright, openbibledetails, selectbibleaction,
          toolbar, verseLoader, versesList);
    }
    // For example, if verses_list is missing, id still holds R.id.verses_list and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
