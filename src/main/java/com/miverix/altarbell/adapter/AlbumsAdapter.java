/*
 * Binds a paged list of albums into rows showing category, title, provider name and cover art, and
 * reports a tapped album to the SelectAlbumFragment. Paging supplies the items and DIFF_CALLBACK
 * decides which rows change. onCreateViewHolder inflates a row, and onBindViewHolder fills it and
 * loads the art with Picasso. The context and fragment live in static fields that each constructor
 * call overwrites, so all instances and the Companion accessors read whichever adapter was built
 * last.
 */
package com.miverix.altarbell.adapter;

import com.miverix.altarbell.api.ServerAddress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.miverix.altarbell.R;
import com.miverix.altarbell.SelectAlbumFragment;
import com.miverix.altarbell.model.albums.Albums;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.jetbrains.annotations.NotNull;

public final class AlbumsAdapter extends PagingDataAdapter<Albums, ContentViewHolder> {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static SelectAlbumFragment selectAlbumFragment;

    public AlbumsAdapter(Context context, SelectAlbumFragment selectAlbumFragment) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.selectAlbumFragment = selectAlbumFragment;
    }

    /**
     * Albums with the same id are the same item; their content is the same while the shown title,
     * category and art are. FeedsAdapter compares its albums with this too.
     */
    static final DiffUtil.ItemCallback<Albums> DIFF_CALLBACK = new DiffUtil.ItemCallback<Albums>() {
        @Override
        public boolean areItemsTheSame(@NonNull Albums oldItem, @NonNull Albums newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Albums oldItem, @NonNull Albums newItem) {
            // Objects.equals treats two null titles, category names or art paths as equal, so a
            // missing value on both sides does not force a rebind.
            return oldItem.getId() == newItem.getId() && Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.category_name, newItem.category_name) && Objects.equals(oldItem.getAlbum_art(), newItem.getAlbum_art());
        }

    };

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        holder.album_category.setText(getItem(position).category_name);
        holder.album_name.setText(getItem(position).getTitle());
        // For first name Ann and last name Lee the row shows Ann Lee. A null part is printed as
        // the word null by string concatenation.
        holder.provider_name.setText(getItem(position).provider.first_name + " " + getItem(position).provider.last_name);
        // The stored art path is appended to the storage base and passed through ServerAddress.of
        // before Picasso loads it, with the placeholder drawable shown until then.
        RequestCreator requestCreator = Picasso.get().load(ServerAddress.of("https://provider.chapelnote.example/storage/" + getItem(position).getAlbum_art()));
        requestCreator.placeholder(R.drawable.image_placeholder);
        // Both outcomes make the image visible and hide the loadimage spinner, so the spinner goes
        // away whether or not the art loads.
        requestCreator.into(holder.album_image, new Callback() {
            @Override
            public void onSuccess() {
                holder.album_image.setVisibility(View.VISIBLE);
                holder.loadimage.setVisibility(View.GONE);
            }

            @Override
            public void onError(@NotNull Exception e) {
                holder.album_image.setVisibility(View.VISIBLE);
                holder.loadimage.setVisibility(View.GONE);
            }
        });

        // The row's current position is read at the tap, since paging can shift rows after binding.
        holder.itemView.setOnClickListener(view -> {
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) selectAlbumFragment.albumSelected(getItem(current));
        });
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the static context, and attachToRoot is false because
        // RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.albums_item, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Companion exposes the static context and fragment, and its setters change them for every
     * AlbumsAdapter at once.
     */
    static public final class Companion {
        private Companion() {
        }

        public final SelectAlbumFragment getSelectAlbumFragment() {
            return selectAlbumFragment;
        }

        public final void setSelectAlbumFragment(SelectAlbumFragment selectAlbumFragment) {
            AlbumsAdapter.selectAlbumFragment = selectAlbumFragment;
        }

        public final Context getContext() {
            return context;
        }

        public final void setContext(Context context) {
            AlbumsAdapter.context = context;
        }
    }

    static public final Companion Companion = new Companion();

}
