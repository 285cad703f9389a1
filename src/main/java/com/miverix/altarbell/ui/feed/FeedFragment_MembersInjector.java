/*
 * Sets a FeedFragment's feedViewModel field from a Dagger provider: injectMembers pulls one view
 * model from the provider on each call and hands it to the static injectFeedViewModel, which only
 * writes the field.
 */
package com.miverix.altarbell.ui.feed;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedViewModel> feedViewModelProvider;

  public FeedFragment_MembersInjector(Provider<FeedViewModel> feedViewModelProvider) {
    this.feedViewModelProvider = feedViewModelProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedViewModel> feedViewModelProvider) {
    return new FeedFragment_MembersInjector(feedViewModelProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // This calls get() on every injection, so whether fragments share one view model depends on
    // how the provider is scoped.
    injectFeedViewModel(instance, feedViewModelProvider.get());
  }

  public static void injectFeedViewModel(FeedFragment instance,
      FeedViewModel feedViewModel) {
    instance.feedViewModel = feedViewModel;
  }
}
