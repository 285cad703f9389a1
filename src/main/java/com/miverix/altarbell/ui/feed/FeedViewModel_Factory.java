/*
 * Builds FeedViewModel instances: get() pulls one FeedsRepository from the held provider and
 * passes it to newInstance, which calls the constructor. create only wraps a provider in this
 * factory.
 */
package com.miverix.altarbell.ui.feed;

import com.miverix.altarbell.repositories.FeedsRepository;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Provider<FeedViewModel> {
  private final Provider<FeedsRepository> feedsRepositoryProvider;

  public FeedViewModel_Factory(Provider<FeedsRepository> feedsRepositoryProvider) {
    this.feedsRepositoryProvider = feedsRepositoryProvider;
  }

  @Override
  public FeedViewModel get() {
    // Each call yields a new view model around whatever repository the provider returns.
    return newInstance(feedsRepositoryProvider.get());
  }

  public static FeedViewModel_Factory create(Provider<FeedsRepository> feedsRepositoryProvider) {
    return new FeedViewModel_Factory(feedsRepositoryProvider);
  }

  public static FeedViewModel newInstance(FeedsRepository feedsRepository) {
    return new FeedViewModel(feedsRepository);
  }
}
