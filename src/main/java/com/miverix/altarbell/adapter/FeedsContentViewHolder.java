package com.miverix.altarbell.adapter;

import com.miverix.altarbell.api.ServerAddress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;
import com.miverix.altarbell.model.albums.Albums;
import com.miverix.altarbell.ui.feed.FeedFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

/*
View holder for the Feed Content Recycler View

 */
public final class FeedsContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fragment that receives the mute toggle from every row bound through this holder.
     */
    private final FeedFragment feedFragment;
    //Initialing all variables
    private TextView providerName;
    private TextView albumName;
    private TextView soundTitle;
    private TextView albumCategory;
    private CircleImageView providerImage;
    private ImageView volume;
    private ImageView albumImage;
    private ProgressBar loadFeed;

    /**
     * All views must exist in the item layout, or the later calls on them fail.
     * screenWidth only sizes the album image.
     */
    public FeedsContentViewHolder(View itemView, int screenWidth, FeedFragment feedFragment) {
        super(itemView);
        this.feedFragment = feedFragment;
        providerName = itemView.findViewById(R.id.provider_name);
        albumName = itemView.findViewById(R.id.album_name);
        soundTitle = itemView.findViewById(R.id.sound_title);
        albumCategory = itemView.findViewById(R.id.album_category);
        providerImage = itemView.findViewById(R.id.providerimage);
        volume = itemView.findViewById(R.id.volume);
        albumImage = itemView.findViewById(R.id.albumimage);
        loadFeed = itemView.findViewById(R.id.loadFeed);

        //Setting the album image height relative to the screen width
        ViewGroup.LayoutParams imgLayoutParams = albumImage.getLayoutParams();
        // The height tracks the screen width and the cast truncates: a width of 1080 gives 378,
        // and 1000 gives 350.
        imgLayoutParams.height = (int) (screenWidth * 0.35);
        // The layout params were changed in place, so a new layout pass is needed before the new
        // height shows.
        albumImage.requestLayout();
    }


    /**
     * Rows are recycled, so any view not set here keeps the previous album's content. muteSound is
     * the screen-wide mute state, the same for every row.
     */
    public final void bind(Albums data, boolean muteSound) {
        //Show the progress bar while the album is buffering
        if (data.buffering) {
            loadFeed.setVisibility(View.VISIBLE);
        } else {
            loadFeed.setVisibility(View.GONE);
        }
        if (muteSound) {
            // If the mute is on, show the mute icon
            volume.setImageResource(R.drawable.ic_baseline_volume_off_24);
        } else {
            // If the mute is off, show the unmute icon
            volume.setImageResource(R.drawable.ic_baseline_volume_up_24);
        }
        // When the user click to change the muting state
        volume.setOnClickListener(view -> feedFragment.checkVolume());
        //Updating it on screen
        albumCategory.setText(data.category_name);
        albumName.setText(data.getTitle());
        // provider must not be null. A null first or last name shows as the text "null".
        providerName.setText(data.provider.first_name + " " + data.provider.last_name);
        // Only the first sound's title is shown. With no sounds the text is cleared.
        if (data.sounds != null && !data.sounds.isEmpty()) {
            soundTitle.setText(data.sounds.get(0).getTitle());
        } else soundTitle.setText("");
        //Getting the album art and adding it to the layout
        RequestCreator albumArtRequest = Picasso.get().load(ServerAddress.of(
                "https://content.example/storage/" +
                        data.getAlbum_art()
        ));
        albumArtRequest.placeholder(R.drawable.image_placeholder);
        // Both callbacks do nothing, so a failed load is not handled beyond the request itself.
        albumArtRequest.into(albumImage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });

        //Getting the providers image and adding it to the layout
        RequestCreator providerImageRequest = Picasso.get()
                .load(ServerAddress.of("https://content.example/storage/" + data.provider.avatar));
        providerImageRequest.placeholder(R.drawable.image_placeholder);
        // Same empty callbacks as the album art: success and failure are ignored.
        providerImageRequest.into(providerImage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });

    }

    public final TextView getAlbumCategory() {
        return albumCategory;
    }

    public final ImageView getAlbumImage() {
        return albumImage;
    }

    public final TextView getAlbumName() {
        return albumName;
    }

    public final FeedFragment getFeedFragment() {
        return feedFragment;
    }

    public final ProgressBar getLoadFeed() {
        return loadFeed;
    }

    public final CircleImageView getProviderImage() {
        return providerImage;
    }

    public final TextView getProviderName() {
        return providerName;
    }

    public final TextView getSoundTitle() {
        return soundTitle;
    }

    public final ImageView getVolume() {
        return volume;
    }

    public final void setAlbumCategory(TextView albumCategory) {
        this.albumCategory = albumCategory;
    }

    public final void setAlbumImage(ImageView albumImage) {
        this.albumImage = albumImage;
    }

    public final void setAlbumName(TextView albumName) {
        this.albumName = albumName;
    }

    public final void setLoadFeed(ProgressBar loadFeed) {
        this.loadFeed = loadFeed;
    }

    public final void setProviderImage(CircleImageView providerImage) {
        this.providerImage = providerImage;
    }

    public final void setProviderName(TextView providerName) {
        this.providerName = providerName;
    }

    public final void setSoundTitle(TextView soundTitle) {
        this.soundTitle = soundTitle;
    }

    public final void setVolume(ImageView volume) {
        this.volume = volume;
    }

}
