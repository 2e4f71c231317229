/*
 * Builds TopicPickerDialogViewModel objects for Dagger. get pulls a TopicCategoryRepo from the
 * stored provider and passes it through newInstance to the constructor. create wraps a provider in
 * a new factory, and newInstance lets a caller that already holds a repo build the view model
 * directly.
 */
package com.zennetec.nowchat.ui.models;

import com.zennetec.nowchat.repo.TopicCategoryRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicPickerDialogViewModel_Factory implements Factory<TopicPickerDialogViewModel> {
  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  public TopicPickerDialogViewModel_Factory(Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
  }

  @Override
  public TopicPickerDialogViewModel get() {
    // The provider is asked again on every get, so whether view models share one repo depends on
    // how that provider is scoped.
    return newInstance(topicCategoryRepoProvider.get());
  }

  public static TopicPickerDialogViewModel_Factory create(
      Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    return new TopicPickerDialogViewModel_Factory(topicCategoryRepoProvider);
  }

  public static TopicPickerDialogViewModel newInstance(TopicCategoryRepo topicCategoryRepo) {
    return new TopicPickerDialogViewModel(topicCategoryRepo);
  }
}
