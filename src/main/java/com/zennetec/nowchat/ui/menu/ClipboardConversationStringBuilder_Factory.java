/*
 * Builds ClipboardConversationStringBuilder instances around a ConversationItemDao. The DAO
 * provider is stored at construction and resolved on every get(). Its result is passed to
 * newInstance, so each builder gets whatever DAO the provider returns at that moment.
 */
package com.zennetec.nowchat.ui.menu;

import com.zennetec.nowchat.repo.ConversationItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipboardConversationStringBuilder_Factory implements Factory<ClipboardConversationStringBuilder> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  public ClipboardConversationStringBuilder_Factory(
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
  }

  @Override
  public ClipboardConversationStringBuilder get() {
    return newInstance(conversationItemDaoProvider.get());
  }

  public static ClipboardConversationStringBuilder_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    // Unlike the no-argument factories, this factory is not shared: each create() makes a new one.
    return new ClipboardConversationStringBuilder_Factory(conversationItemDaoProvider);
  }

  public static ClipboardConversationStringBuilder newInstance(
      ConversationItemDao conversationItemDao) {
    return new ClipboardConversationStringBuilder(conversationItemDao);
  }
}
