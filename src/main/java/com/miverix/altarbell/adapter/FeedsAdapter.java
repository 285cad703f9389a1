/*
 * Binds a paged list of albums into feed rows whose height is given by the caller, and carries a
 * shared mute flag into every row. Rows are created with that height and the FeedFragment, then
 * filled by FeedsContentViewHolder.bind. Callers use the public methods to switch the mute flag,
 * mark one row as buffering, or read a row's first sound file.
 */
package com.miverix.altarbell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;

import com.miverix.altarbell.R;
import com.miverix.altarbell.model.albums.Albums;
import com.miverix.altarbell.ui.feed.FeedFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FeedsAdapter extends PagingDataAdapter<Albums, FeedsContentViewHolder> {

    public final Context getContext() {
        return context;
    }

    private final Context context;
    private final int height;
    private final FeedFragment feedFragment;
    private boolean volumeoff;


    public FeedsAdapter(Context context, FeedFragment feedFragment, int height) {
        // Rows are the same albums as in the album choice, compared the same way.
        super(AlbumsAdapter.DIFF_CALLBACK);
        this.context = context;
        this.feedFragment = feedFragment;
        this.height = height;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedsContentViewHolder holder, int position) {
        Albums albums = getItem(position);
        // A null item, which paging gives for a placeholder that has not loaded, throws
        // NullPointerException here rather than inside bind.
        Objects.requireNonNull(albums);

        holder.bind(albums, volumeoff);
    }

    @NotNull
    @Override
    public FeedsContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.feeds_item, parent, false);
        return new FeedsContentViewHolder(view, height, feedFragment);
    }

    public final String getSoundToPlay(int position) {
        return getItem(position).sounds.get(0).getSound_file();
    }

    public final void notifyVolumechange(boolean volumeoff) {
        this.volumeoff = volumeoff;
        // Every row is rebound so each holder receives the new flag through bind.
        notifyDataSetChanged();
    }

    public final void showItemLoading(int pos, boolean buffering) {
        // The flag is written on the paged item itself, and notifyItemChanged rebinds only that
        // row.
        getItem(pos).buffering = buffering;
        notifyItemChanged(pos);
    }

    static public final class Companion {
        private Companion() {
        }
    }

    static public final Companion Companion = new Companion();
}
