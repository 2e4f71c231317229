/*
 * Supplies TopicCategoryRepo through Dagger with no inputs; one factory instance is shared through
 * InstanceHolder, and get() returns a new repo each call.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class TopicCategoryRepo_Factory implements Factory<TopicCategoryRepo> {
  @Override
  public TopicCategoryRepo get() {
    return newInstance();
  }

  public static TopicCategoryRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicCategoryRepo newInstance() {
    return new TopicCategoryRepo();
  }

  private static final class InstanceHolder {
    static final TopicCategoryRepo_Factory INSTANCE = new TopicCategoryRepo_Factory();
  }
}
