/*
 * Reloads the feed when the user swipes to refresh, asking the fragment to load feeds again. The
 * fragment's own progress view is shown as well, but only when the list is visible.
 */
package app.feed.refresh;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miverix.altarbell.ui.feed.FeedFragment;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment fragment;

    public FeedRefreshListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.getBinding().feedslist.getVisibility() == View.VISIBLE) {
            fragment.getBinding().refreshProgress.setVisibility(View.VISIBLE);
        }
        // The swipe spinner is not stopped here.
        fragment.loadFeeds(" ");
    }
}
