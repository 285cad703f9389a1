/*
 * Declares an ActiveUserScope injection component that fills dependencies into five activities and
 * three fragments, each through its own inject overload chosen by the argument's type. A nested
 * Factory's create() builds an instance of the component and takes no arguments.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.CreateNotificationActivity;
import com.miverix.altarbell.HomeActivity;
import com.miverix.altarbell.RestoreNotificationActivity;
import com.miverix.altarbell.SettingsActivity;
import com.miverix.altarbell.UpdateNotificationActivity;
import com.miverix.altarbell.ui.feed.FeedFragment;
import com.miverix.altarbell.ui.notification.NotificationFragment;
import com.miverix.altarbell.ui.profile.ProfileFragment;

@ActiveUserScope
public interface UserComponent {
    void inject(HomeActivity dashboardActivity);
    void inject(RestoreNotificationActivity restoreNotificationActivity);
    void inject(CreateNotificationActivity notificationActivity);
    void inject(SettingsActivity settingsActivity);
    void inject(UpdateNotificationActivity updateActivity);

    /**
     * Fragment overloads sit beside the activity ones, so one component instance can serve a
     * screen and its fragments.
     */
    void inject(FeedFragment feedFragment);
    void inject(ProfileFragment profileFragment);
    void inject(NotificationFragment notificationFragment);

    interface Factory {
        UserComponent create();
    }
}
