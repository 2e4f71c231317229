/*
 * Creates TopicCategoryRepoImpl instances, which need no dependencies; the stateless factory is
 * shared through InstanceHolder, but each get() still constructs a new repository.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class TopicCategoryRepoImpl_Factory implements Factory<TopicCategoryRepoImpl> {
  @Override
  public TopicCategoryRepoImpl get() {
    return newInstance();
  }

  public static TopicCategoryRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicCategoryRepoImpl newInstance() {
    return new TopicCategoryRepoImpl();
  }

  private static final class InstanceHolder {
    private static final TopicCategoryRepoImpl_Factory INSTANCE = new TopicCategoryRepoImpl_Factory();
  }
}
