/*
 * Shows a fixed list of Bible verses, one text row each, and fades each row in as it is bound. The
 * list passed to the constructor is stored as given rather than copied, and getItemCount and
 * binding both read it. The context goes into a static field shared with the Companion and
 * overwritten by each new adapter.
 */
package com.miverix.altarbell.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;
import com.miverix.altarbell.model.bible.verses.BibleVerse;
import com.miverix.altarbell.ui.bible.BibleFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BibleAdapter extends RecyclerView.Adapter<BibleAdapter.MyViewHolder> {
    @NotNull
    private final List<BibleVerse> listdata;
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public BibleAdapter(@NotNull Context context, @NotNull BibleFragment bibleFragment, @NotNull List<BibleVerse> listdata) {
        super();
        this.listdata = listdata;
        this.context = context;
    }

    @NotNull
    public BibleAdapter.MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bible_item, parent, false);
        return new BibleAdapter.MyViewHolder(view);
    }

    public void onBindViewHolder(@NotNull BibleAdapter.MyViewHolder holder, int position) {

        // The fade animation is attached on every bind, so recycled rows fade in again when they
        // scroll back into view.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition));
        // getItemCount returns the size of listdata, so position always indexes a verse here.
        holder.getBibleVerse().setText(this.listdata.get(position).details);
    }

    public int getItemCount() {
        return this.listdata.size();
    }


    /**
     * Companion's setter changes the context used to inflate and animate rows for every
     * BibleAdapter.
     */
    public static final class Companion {
        private Companion() {
        }


        public final Context getContext() {
            return BibleAdapter.context;
        }

        public final void setContext(Context context) {
            BibleAdapter.context = context;
        }
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private TextView bibleVerse;

        @NotNull
        public final TextView getBibleVerse() {
            return this.bibleVerse;
        }

        public final void setBibleVerse(@NotNull TextView bibleVerse) {
            this.bibleVerse = bibleVerse;
        }

        /**
         * bible_verse_text is looked up once per holder and cached, so binding needs no view
         * search per row.
         */
        public MyViewHolder(@NotNull View v) {
            super(v);
            this.bibleVerse = v.findViewById(R.id.bible_verse_text);
        }
    }

    public static final BibleAdapter.Companion Companion = new BibleAdapter.Companion();
}
