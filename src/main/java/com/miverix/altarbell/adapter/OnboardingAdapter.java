/*
 * Shows a list of OnboardingItem entries, each as a row with a top text, a bottom text and an
 * image, and fades each row in when it is bound. The context used to inflate rows and load the
 * animation sits in a static field read through Companion, so the latest constructor call or
 * setContext sets it for every OnboardingAdapter. The item list is kept by reference, and its
 * current size is the item count.
 */
package com.miverix.altarbell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;
import com.miverix.altarbell.model.OnboardingItem;

import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.MyViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances; the adapter methods read it only through Companion.
     */
    private static Context context;
    private final List<OnboardingItem> listdata;

    public OnboardingAdapter( Context context, List<OnboardingItem> listdata) {
        super();
        this.context = context;
        this.listdata = listdata;
    }

    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
        View listItem = LayoutInflater.from(OnboardingAdapter.Companion.getContext()).inflate(R.layout.onboarding_item, parent, false);
        return new MyViewHolder(listItem);
    }

    public void onBindViewHolder( MyViewHolder holder, int position) {
        Animation animation = AnimationUtils.loadAnimation(OnboardingAdapter.Companion.getContext(), R.anim.fade_transition);
        // Loaded on every bind, so a row fades in again each time it is recycled into view.
        holder.itemView.setAnimation(animation);
        holder.getToptext().setText( listdata.get(position).getToptext());
        holder.getBottomtext().setText( listdata.get(position).getBottomtext());
        // A null image id throws here, when setImageResource unboxes it.
        holder.getImage().setImageResource(listdata.get(position).getImage());
    }

    public int getItemCount() {
        return listdata.size();
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView toptext;
        private TextView bottomtext;
        private ImageView image;

        public MyViewHolder( View itemView) {
            super(itemView);
            this.toptext = itemView.findViewById(R.id.toptext);
            // The bottom text view is found under the id botomtext.
            this.bottomtext = itemView.findViewById(R.id.botomtext);
            this.image = itemView.findViewById(R.id.image);
        }

        public final TextView getToptext() {
            return this.toptext;
        }

        public final void setToptext( TextView toptext) {
            this.toptext = toptext;
        }

        public final TextView getBottomtext() {
            return this.bottomtext;
        }

        public final void setBottomtext( TextView bottomtext) {
            this.bottomtext = bottomtext;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final void setImage( ImageView image) {
            this.image = image;
        }
    }

    /**
     * Gives static access to the shared context; setContext changes it for every OnboardingAdapter
     * at once.
     */
    public static final class Companion {
        public final Context getContext() {
            return OnboardingAdapter.context;
        }

        public final void setContext( Context context) {
            OnboardingAdapter.context = context;
        }

        private Companion() {
        }
    }
}
