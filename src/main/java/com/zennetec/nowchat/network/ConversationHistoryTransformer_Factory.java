/*
 * Builds a ConversationHistoryTransformer for dependency injection. get() resolves the
 * MessageIdentifier and the MessageDataToConversationItemTransformer and hands both to the
 * constructor through newInstance.
 */
package com.zennetec.nowchat.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationHistoryTransformer_Factory implements Factory<ConversationHistoryTransformer> {
  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<MessageDataToConversationItemTransformer> messageTransformerProvider;

  public ConversationHistoryTransformer_Factory(Provider<MessageIdentifier> messageIdentifierProvider, Provider<MessageDataToConversationItemTransformer> messageTransformerProvider) {
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.messageTransformerProvider = messageTransformerProvider;
  }

  @Override
  public ConversationHistoryTransformer get() {
    // Both providers are resolved on each call, so each transformer is built with the instances
    // supplied at that moment. create() alone touches neither provider.
    return newInstance(messageIdentifierProvider.get(), messageTransformerProvider.get());
  }

  public static ConversationHistoryTransformer_Factory create(Provider<MessageIdentifier> messageIdentifierProvider, Provider<MessageDataToConversationItemTransformer> messageTransformerProvider) {
    return new ConversationHistoryTransformer_Factory(messageIdentifierProvider, messageTransformerProvider);
  }

  /**
   * The argument order matches the constructor: the identifier first, then the message
   * transformer.
   */
  public static ConversationHistoryTransformer newInstance(MessageIdentifier messageIdentifier, MessageDataToConversationItemTransformer messageTransformer) {
    return new ConversationHistoryTransformer(messageIdentifier, messageTransformer);
  }
}
