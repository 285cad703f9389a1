/*
 * Shows notifications as rows with a name, a formatted time, an on/off switch, a delete action and
 * an expandable details section for notifications that have an album_id. Switching, updating and
 * deleting are handed to the NotificationFragment passed in, which gets the same Notification
 * objects held in listdata. The context is kept in a static field reached through Companion, so
 * every NotificationAdapter and its rows use the context given to the most recently constructed
 * adapter or to Companion.setContext. The isnew flag is shared by all rows and blocks the switch
 * listener while onBindViewHolder sets the switch state itself.
 */
package com.miverix.altarbell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;
import com.miverix.altarbell.common.Helper;
import com.miverix.altarbell.model.Notification;
import com.miverix.altarbell.ui.notification.NotificationFragment;
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel;

import java.util.List;

// Adapter class for the Notification Recycler View
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    //Initializing variables
    public static final Companion Companion = new Companion();
    /**
     * Static, so constructing another adapter replaces the context for every existing one;
     * onBindViewHolder reads it back through Companion rather than through this field.
     */
    private static Context context;
    private final List<Notification> listdata;
    private NotificationFragment notificationFragment;
    private LocalNotificationViewModel localNotificationViewModel;
    /**
     * True except for the moment in onBindViewHolder when the switch is set from code; the switch
     * listener acts only while it is true.
     */
    private boolean isnew = true;
    private String notlist[];


    /**
     * The list is kept by reference, not copied.
     */
    public NotificationAdapter(Context context, List<? extends Notification> listdata, NotificationFragment notificationFragment) {
        // getting the context, list of notification and notification fragment
        super();
        this.context = context;
        this.listdata = (List<Notification>) listdata;
        notlist = new String[listdata.size()];
        this.notificationFragment = notificationFragment;

    }

    // inflate the view holder
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the view to its
        // parent itself.
        View listItem = LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false);
        return new MyViewHolder(listItem);
    }



    // get the size of the list
    public int getItemCount() {
        return listdata.size();
    }

    // delete the notification
    private void deleteNotification(Notification data){
        // Only the uuid is passed on; this adapter does not remove the item from listdata itself.
        notificationFragment.deleteNotifications(data.uuid);
    }

    // make notification active
    private void makeActive(Notification data){
        // The Notification in listdata is changed in place before being forwarded, so the next
        // bind of this row reads active as 1; with an album it goes to switchNotification,
        // otherwise to updateNotification.
        data.active = 1;
        if(data.album != null){
            notificationFragment.switchNotification(data);
        }
        else{
            notificationFragment.updateNotification(data);
        }

    }

    // make notification inactive
    private void makeInactive(Notification data){
        // Changes the shared object in place; a notification with an album_id is forwarded to
        // switchNotification.
        data.active = 0;
        if(data.album_id != null){
            notificationFragment.switchNotification(data);

        }
        else{
            data.active = 1;
            notificationFragment.updateNotification(data);
        }

    }

    // bind all the variable and listener with vie holders
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The fade animation is reloaded and attached on every bind, so a recycled row fades in
        // again.
        Animation animation = AnimationUtils.loadAnimation(NotificationAdapter.Companion.getContext(), R.anim.fade_transition);
        holder.itemView.setAnimation(animation);
        // updating the items from the list
        holder.getNotification_name().setText(listdata.get(position).name);
        holder.getNotification_time().setText(Helper.INSTANCE.getformattedTime(listdata.get(position).time,  NotificationAdapter.Companion.getContext()));
        // A reused row still carries the switch listener from its previous bind, and setChecked
        // would fire it for the old position; isnew is cleared around setChecked so that listener
        // does nothing, and the new listener is attached only afterwards. Example: a row last
        // bound to an active item is rebound to an inactive one; setChecked(false) fires the old
        // listener with isChecked false, but isnew is false, so neither makeActive nor
        // makeInactive runs.
        if (listdata.get(position).active == 1) {
            isnew = false;
            holder.getNotificationswitch().setChecked(true);
            isnew = true;

        } else {
            isnew = false;
            holder.getNotificationswitch().setChecked(false);
            isnew = true;
        }
        try {
            // If album or its provider is null, the text is cleared, so a reused row does not keep
            // the previous row's album.
            holder.getContentprovidername().setText(listdata.get(position).album.provider.first_name + " " + listdata.get(position).album.provider.last_name + " - " + listdata.get(position).album.title);
        } catch (Exception e) {
            holder.getContentprovidername().setText("");
        }


        // The position captured at bind time picks the item; a user toggle runs with isnew true
        // and calls makeActive when checked, makeInactive when unchecked.
        holder.getNotificationswitch().setOnCheckedChangeListener(( buttonView, isChecked) -> {
            if (this.isnew) {
                Notification data = this.listdata.get(position);
                if (isChecked) {
                    this.makeActive(data);
                } else {
                    this.makeInactive(data);
                }

            }
        });

        holder.getDeletenotification().setOnClickListener( view -> {
            // Any exception from the list lookup or the fragment call is caught and ignored, so
            // the tap leaves the row unchanged instead of crashing.
            try {
                deleteNotification(this.listdata.get(position));
            } catch (Exception e) {

            }
        });
        // The expand arrow is hidden when album_id is empty, or when it is null: toString then
        // throws and the catch hides it. A reused row starts collapsed.
        holder.getDetails().setVisibility(View.GONE);
        try {
            boolean noAlbum = this.listdata.get(position).album_id.toString().length() == 0;
            holder.getExpandview().setVisibility(noAlbum ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            holder.getExpandview().setVisibility(View.GONE);
        }


        // The arrow is visible only after bind found a non-null album_id with a non-empty string
        // form, so this check normally passes and swaps the arrow for the details section.
        holder.getExpandview().setOnClickListener( view -> {
            boolean hasAlbum = this.listdata.get(position).album_id.toString().length() > 0;
            if (hasAlbum) {
                holder.getExpandview().setVisibility(View.GONE);
                holder.getDetails().setVisibility(View.VISIBLE);

            }

        });


        // Returns the row to its collapsed state; nothing is sent to the fragment.
        holder.getCollapseview().setOnClickListener( view -> {
            holder.getExpandview().setVisibility(View.VISIBLE);
            holder.getDetails().setVisibility(View.GONE);
        });


        // A tap on the row itself forwards the notification, unchanged, to updateNotification.
        holder.itemView.setOnClickListener(view -> {
            getNotificationFragment().updateNotification(listdata.get(position));
        });

    }

    // defining  MyViewHolder with all the variables
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once in the constructor.
         */
        private TextView notification_name;
        private TextView notification_time;
        private TextView contentprovidername;
        private TextView deletenotification;
        private ImageView expandview;
        private ImageView collapseview;
        private SwitchCompat notificationswitch;
        private LinearLayout details;

        /**
         * All views come from notification_item; collapseview uses the closeview id and
         * notificationswitch the notswitch id.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.notification_name = itemView.findViewById(R.id.notification_name);
            this.notification_time = itemView.findViewById(R.id.notification_time);
            this.contentprovidername = itemView.findViewById(R.id.contentprovidername);
            this.deletenotification = itemView.findViewById(R.id.deletenotification);
            this.expandview = itemView.findViewById(R.id.expandview);
            this.collapseview = itemView.findViewById(R.id.closeview);
            this.notificationswitch = itemView.findViewById(R.id.notswitch);
            this.details = itemView.findViewById(R.id.details);
        }

        public final TextView getNotification_name() {
            return this.notification_name;
        }

        public final void setNotification_name(TextView notification_name) {
            this.notification_name = notification_name;
        }

        public final TextView getNotification_time() {
            return this.notification_time;
        }

        public final void setNotification_time(TextView notification_time) {
            this.notification_time = notification_time;
        }

        public final TextView getContentprovidername() {
            return this.contentprovidername;
        }

        public final void setContentprovidername(TextView contentprovidername) {
            this.contentprovidername = contentprovidername;
        }

        public final TextView getDeletenotification() {
            return this.deletenotification;
        }

        public final void setDeletenotification(TextView deletenotification) {
            this.deletenotification = deletenotification;
        }

        public final ImageView getExpandview() {
            return this.expandview;
        }

        public final void setExpandview(ImageView expandview) {
            this.expandview = expandview;
        }

        public final ImageView getCollapseview() {
            return this.collapseview;
        }

        public final void setCollapseview(ImageView collapseview) {
            this.collapseview = collapseview;
        }

        public final SwitchCompat getNotificationswitch() {
            return this.notificationswitch;
        }

        public final void setNotificationswitch(SwitchCompat notificationswitch) {
            this.notificationswitch = notificationswitch;
        }

        public final LinearLayout getDetails() {
            return this.details;
        }

        public final void setDetails(LinearLayout details) {
            this.details = details;
        }
    }

    /**
     * Gives static access to the context shared by all NotificationAdapter instances; setContext
     * changes it for all of them without constructing a new adapter.
     */
    public static final class Companion {
        public final Context getContext() {
            return NotificationAdapter.context;
        }

        public final void setContext(Context context) {
            NotificationAdapter.context = context;
        }

        private Companion() {
        }
    }

    public final NotificationFragment getNotificationFragment() {
        return this.notificationFragment;
    }

    public final void setNotificationFragment( NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
    }

    public final String[] getNotlist() {
        return this.notlist;
    }

    public final void setNotlist(String[] notlist) {
        this.notlist = notlist;
    }
}
