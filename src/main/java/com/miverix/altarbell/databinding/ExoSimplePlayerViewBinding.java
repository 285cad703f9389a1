/*
 * Holds typed references to the views of the exo_simple_player_view layout, found once so callers
 * need no lookups of their own. inflate adds the layout's views directly into a caller-supplied
 * parent and then hands that parent to bind, so the parent itself becomes the root. bind looks up
 * the nine views in a fixed order. It either returns a holder whose fields are all set and never
 * change, or throws naming the first ID it could not find.
 */
package com.miverix.altarbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.miverix.altarbell.R;

import java.util.Objects;

public final class ExoSimplePlayerViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view bind was given; it is not a view from
   * inside the layout.
   */
  private final View rootView;

  public final FrameLayout exoAdOverlay;

  public final ImageView exoArtwork;

  public final ProgressBar exoBuffering;

  public final AspectRatioFrameLayout exoContentFrame;

  public final View exoControllerPlaceholder;

  public final TextView exoErrorMessage;

  public final FrameLayout exoOverlay;

  public final View exoShutter;

  public final SubtitleView exoSubtitles;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ExoSimplePlayerViewBinding(View rootView, FrameLayout exoAdOverlay,
      ImageView exoArtwork, ProgressBar exoBuffering, AspectRatioFrameLayout exoContentFrame,
      View exoControllerPlaceholder, TextView exoErrorMessage, FrameLayout exoOverlay,
      View exoShutter, SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoAdOverlay = exoAdOverlay;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoErrorMessage = exoErrorMessage;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast because this inflate always attaches the views to parent and then uses parent as
    // the binding's root; there is no detached mode here.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated hierarchy to
    // parent. The return value is not kept, since bind searches from parent.
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so that after a break the error can name the exact
    // view that was not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // below. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.exo_ad_overlay;
      FrameLayout exoAdOverlay = rootView.findViewById(id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = rootView.findViewById(id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = rootView.findViewById(id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = rootView.findViewById(id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = rootView.findViewById(id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = rootView.findViewById(id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = rootView.findViewById(id);
      if (exoSubtitles == null) {
        break missingId;
      }

      return new ExoSimplePlayerViewBinding(rootView, exoAdOverlay, exoArtwork, exoBuffering,
          exoContentFrame, exoControllerPlaceholder, exoErrorMessage, exoOverlay, exoShutter,
          exoSubtitles);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // exo_shutter is reported by name rather than by its integer. The local variable shares the
    // label's name, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
