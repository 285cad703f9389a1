package app.home.nav;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miverix.altarbell.HomeActivity;
import com.miverix.altarbell.R;

public final class HomeNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false, so the view does not mark the item selected itself; each branch checks the
     * matching menu item by hand. Pager positions are 0 feeds, 1 notifications, 2 bible, 3 profile.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int page;
        int id = item.getItemId();
        if (id == R.id.navigation_bible) {
            page = 2;
        } else if (id == R.id.navigation_feeds) {
            page = 0;
        } else if (id == R.id.navigation_notification) {
            page = 1;
        } else if (id == R.id.navigation_profile) {
            page = 3;
        } else {
            return false;
        }
        activity.binding.viewPager.setCurrentItem(page);
        activity.binding.navView.getMenu().getItem(page).setChecked(true);
        return false;
    }
}
