/*
 * Dagger factory for TextToSpeechHelper: nothing is cached, and each get() resolves the Context
 * from its provider and returns a new helper that holds it.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TextToSpeechHelper_Factory implements Factory<TextToSpeechHelper> {
  private final Provider<Context> contextProvider;

  public TextToSpeechHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechHelper get() {
    return newInstance(contextProvider.get());
  }

  public static TextToSpeechHelper_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeechHelper_Factory(contextProvider);
  }

  public static TextToSpeechHelper newInstance(Context context) {
    return new TextToSpeechHelper(context);
  }
}
