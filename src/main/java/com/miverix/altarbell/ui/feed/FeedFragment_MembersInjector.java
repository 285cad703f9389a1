package com.miverix.altarbell.ui.feed;

import g.a;

public final class FeedFragment_MembersInjector implements a<FeedFragment> {
  private final k.a.a<FeedViewModel> feedViewModelProvider;

  public FeedFragment_MembersInjector(k.a.a<FeedViewModel> feedViewModelProvider) {
    this.feedViewModelProvider = feedViewModelProvider;
  }

  public static a<FeedFragment> create(k.a.a<FeedViewModel> feedViewModelProvider) {
    return new FeedFragment_MembersInjector(feedViewModelProvider);
  }

  /**
   * Asks the provider once per call; nothing is cached here.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    injectFeedViewModel(instance, feedViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so FeedFragment.feedViewModel must not be private.
   */
  public static void injectFeedViewModel(FeedFragment instance,
      FeedViewModel feedViewModel) {
    instance.feedViewModel = feedViewModel;
  }
}
