/*
 * Binds the bible_item layout, a CardView holding one verse TextView. inflate builds the tree and
 * passes its root to bind, which returns the binding or throws a NullPointerException naming the
 * missing view.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miverix.altarbell.R;

public final class BibleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bibleVerseText;

  private BibleItemBinding(@NonNull CardView rootView, @NonNull TextView bibleVerseText) {
    this.rootView = rootView;
    this.bibleVerseText = bibleVerseText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root, not the parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.bible_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleItemBinding bind(@NonNull View rootView) {
    // id keeps the resource being looked up so the error below can name it after a break.
    int id;
    missingId: {
      id = R.id.bible_verse_text;
      TextView bibleVerseText = rootView.findViewById(id);
      if (bibleVerseText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new BibleItemBinding((CardView) rootView, bibleVerseText);
    }
    // Runs only when bible_verse_text was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
