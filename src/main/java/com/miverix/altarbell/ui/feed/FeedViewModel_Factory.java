package com.miverix.altarbell.ui.feed;

import com.miverix.altarbell.repositories.FeedsRepository;

import k.a.a;

public final class FeedViewModel_Factory implements a {
  private final a<FeedsRepository> feedsRepositoryProvider;

  public FeedViewModel_Factory(a<FeedsRepository> feedsRepositoryProvider) {
    this.feedsRepositoryProvider = feedsRepositoryProvider;
  }

  /**
   * Every call builds a new FeedViewModel from a fresh provider value, so any reuse has to come
   * from whoever calls this.
   */
  @Override
  public FeedViewModel get() {
    return newInstance(feedsRepositoryProvider.get());
  }

  public static FeedViewModel_Factory create(a<FeedsRepository> feedsRepositoryProvider) {
    return new FeedViewModel_Factory(feedsRepositoryProvider);
  }

  public static FeedViewModel newInstance(FeedsRepository feedsRepository) {
    return new FeedViewModel(feedsRepository);
  }
}
