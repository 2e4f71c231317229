/*
 * Supplies a TopicRepo by requesting a TopicRepoImpl from its provider and handing it to
 * ApplicationModule.INSTANCE.bindTopicRepo. The factory holds only that provider and caches no
 * result.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_BindTopicRepoFactory implements Factory<TopicRepo> {
  private final Provider<TopicRepoImpl> topicRepoProvider;

  public ApplicationModule_BindTopicRepoFactory(Provider<TopicRepoImpl> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public TopicRepo get() {
    return bindTopicRepo(topicRepoProvider.get());
  }

  public static ApplicationModule_BindTopicRepoFactory create(Provider<TopicRepoImpl> topicRepoProvider) {
    return new ApplicationModule_BindTopicRepoFactory(topicRepoProvider);
  }

  public static TopicRepo bindTopicRepo(TopicRepoImpl topicRepo) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.bindTopicRepo(topicRepo));
  }
}
