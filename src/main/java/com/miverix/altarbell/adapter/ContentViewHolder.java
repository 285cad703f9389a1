/*
 * Holds the views of one album row so AlbumsAdapter can fill them on each bind without searching
 * the row again. The constructor looks up all five views once by id. The adapter then reads and
 * sets the public fields directly.
 */
package com.miverix.altarbell.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView album_name;

    public TextView provider_name;

    public TextView album_category;

    public CircleImageView album_image;

    public ProgressBar loadimage;

    /**
     * A view of the wrong type makes its assignment throw here. A missing id leaves that field null.
     */
    public ContentViewHolder(View view) {
        super(view);
        album_name = view.findViewById(R.id.album_name);
        album_category = view.findViewById(R.id.album_category);
        provider_name = view.findViewById(R.id.provider_name);
        album_image = view.findViewById(R.id.albumimage);
        loadimage = view.findViewById(R.id.loadimage);
    }
}
