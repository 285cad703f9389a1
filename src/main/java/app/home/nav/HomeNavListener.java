package app.home.nav;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miverix.altarbell.HomeActivity;

public final class HomeNavListener implements BottomNavigationView.b {
    public final HomeActivity activity;

    public HomeNavListener(HomeActivity activity) {
        this.activity = activity;
    }

}
