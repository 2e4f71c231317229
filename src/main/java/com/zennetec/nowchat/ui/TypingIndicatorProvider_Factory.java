/*
 * Builds TypingIndicatorProvider objects around the isLlm flag's provider itself, not its current
 * Boolean value.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TypingIndicatorProvider_Factory implements Factory<TypingIndicatorProvider> {
  private final Provider<Boolean> isLlmProvider;

  public TypingIndicatorProvider_Factory(Provider<Boolean> isLlmProvider) {
    this.isLlmProvider = isLlmProvider;
  }

  @Override
  public TypingIndicatorProvider get() {
    // The provider is passed unread, so TypingIndicatorProvider decides when and how often to read
    // the flag; dagger.internal.Provider is accepted here as a javax.inject.Provider.
    return newInstance(isLlmProvider);
  }

  public static TypingIndicatorProvider_Factory create(Provider<Boolean> isLlmProvider) {
    return new TypingIndicatorProvider_Factory(isLlmProvider);
  }

  public static TypingIndicatorProvider newInstance(javax.inject.Provider<Boolean> isLlm) {
    return new TypingIndicatorProvider(isLlm);
  }
}
