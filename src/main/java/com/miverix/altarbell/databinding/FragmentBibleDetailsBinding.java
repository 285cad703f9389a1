/*
 * Holds typed references to the fragment_bible_details layout: a version picker, three
 * AppCompatSpinners, three error TextViews, four ProgressBars, an action button, and an included
 * block exposed as a nested binding. inflate builds the hierarchy detached, optionally adds it to
 * the parent, and passes it to bind. bind looks up each view in turn. For the included block, it
 * finds the block's root by ID and hands it to LoaddetailslayoutBinding.bind, storing the returned
 * object instead of the raw view. Any absent view ends the search with an exception naming it.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miverix.altarbell.R;

public final class FragmentBibleDetailsBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final Button bibleactionbutton;

  public final AppCompatSpinner bookselect;

  public final TextView bookselecterror;

  public final ProgressBar booksloader;

  public final AppCompatSpinner chapterselect;

  public final TextView chapterselecterror;

  public final ProgressBar chaptersloader;

  /**
   * This is not a View but the nested binding for the included block, so its inner views are
   * reached through that object's own fields.
   */
  public final LoaddetailslayoutBinding progreslayout;

  public final ProgressBar verseloader;

  public final AppCompatSpinner verseselect;

  public final TextView verseselecterror;

  /**
   * Unlike bookselect, chapterselect and verseselect, this selector is a
   * MaterialAutoCompleteTextView rather than an AppCompatSpinner.
   */
  public final MaterialAutoCompleteTextView versionselect;

  private FragmentBibleDetailsBinding(ConstraintLayout rootView, Button bibleactionbutton,
      AppCompatSpinner bookselect, TextView bookselecterror, ProgressBar booksloader,
      AppCompatSpinner chapterselect, TextView chapterselecterror, ProgressBar chaptersloader,
      LoaddetailslayoutBinding progreslayout, ProgressBar verseloader, AppCompatSpinner verseselect,
      TextView verseselecterror, MaterialAutoCompleteTextView versionselect) {
    this.rootView = rootView;
    this.bibleactionbutton = bibleactionbutton;
    this.bookselect = bookselect;
    this.bookselecterror = bookselecterror;
    this.booksloader = booksloader;
    this.chapterselect = chapterselect;
    this.chapterselecterror = chapterselecterror;
    this.chaptersloader = chaptersloader;
    this.progreslayout = progreslayout;
    this.verseloader = verseloader;
    this.verseselect = verseselect;
    this.verseselecterror = verseselecterror;
    this.versionselect = versionselect;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_bible_details, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and reaches the throw; at that point id names the missing
    // view.
    missingId: {
      id = R.id.bibleactionbutton;
      Button bibleactionbutton = rootView.findViewById(id);
      if (bibleactionbutton == null) {
        break missingId;
      }

      id = R.id.bookselect;
      AppCompatSpinner bookselect = rootView.findViewById(id);
      if (bookselect == null) {
        break missingId;
      }

      id = R.id.bookselecterror;
      TextView bookselecterror = rootView.findViewById(id);
      if (bookselecterror == null) {
        break missingId;
      }

      id = R.id.booksloader;
      ProgressBar booksloader = rootView.findViewById(id);
      if (booksloader == null) {
        break missingId;
      }

      id = R.id.chapterselect;
      AppCompatSpinner chapterselect = rootView.findViewById(id);
      if (chapterselect == null) {
        break missingId;
      }

      id = R.id.chapterselecterror;
      TextView chapterselecterror = rootView.findViewById(id);
      if (chapterselecterror == null) {
        break missingId;
      }

      id = R.id.chaptersloader;
      ProgressBar chaptersloader = rootView.findViewById(id);
      if (chaptersloader == null) {
        break missingId;
      }

      id = R.id.progreslayout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind call.
      View progreslayout = rootView.findViewById(id);
      if (progreslayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included block is bound even if a later view
      // such as verseloader turns out to be missing. The outer null check covers only the
      // include's root, not the views inside it.
      LoaddetailslayoutBinding binding_progreslayout = LoaddetailslayoutBinding.bind(progreslayout);

      // id is reassigned here, so from this point on any failure reports this layout's IDs again.
      id = R.id.verseloader;
      ProgressBar verseloader = rootView.findViewById(id);
      if (verseloader == null) {
        break missingId;
      }

      id = R.id.verseselect;
      AppCompatSpinner verseselect = rootView.findViewById(id);
      if (verseselect == null) {
        break missingId;
      }

      id = R.id.verseselecterror;
      TextView verseselecterror = rootView.findViewById(id);
      if (verseselecterror == null) {
        break missingId;
      }

      id = R.id.versionselect;
      MaterialAutoCompleteTextView versionselect = rootView.findViewById(id);
      if (versionselect == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new FragmentBibleDetailsBinding((ConstraintLayout) rootView, bibleactionbutton,
          bookselect, bookselecterror, booksloader, chapterselect, chapterselecterror,
          chaptersloader, binding_progreslayout, verseloader, verseselect, verseselecterror,
          versionselect);
    }
    // Uses the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
