package app.feed.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miverix.altarbell.ui.feed.FeedFragment;

public final class FeedRefreshListener implements SwipeRefreshLayout.h_2 {
    public final FeedFragment fragment;

    public FeedRefreshListener(FeedFragment fragment) {
        this.fragment = fragment;
    }


}
