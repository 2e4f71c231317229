/*
 * Produces a MessageIdentifier from a map keyed by MessageType whose values are String-to-Object
 * maps; the map is resolved on every get() and passed straight to the constructor.
 */
package com.zennetec.nowchat.network;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageIdentifier_Factory implements Factory<MessageIdentifier> {
  /**
   * The nested map arrives whole from its provider; this class neither reads nor copies it, so its
   * contents are whatever the provider supplies.
   */
  private final Provider<Map<MessageType, Map<String, Object>>> templateMapProvider;

  public MessageIdentifier_Factory(
      Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    this.templateMapProvider = templateMapProvider;
  }

  @Override
  public MessageIdentifier get() {
    return newInstance(templateMapProvider.get());
  }

  public static MessageIdentifier_Factory create(
      Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    return new MessageIdentifier_Factory(templateMapProvider);
  }

  public static MessageIdentifier newInstance(Map<MessageType, Map<String, Object>> templateMap) {
    return new MessageIdentifier(templateMap);
  }
}
