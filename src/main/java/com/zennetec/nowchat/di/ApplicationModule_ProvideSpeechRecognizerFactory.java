/*
 * Creates the SpeechRecognizer binding from the injected Context by delegating to
 * ApplicationModule.INSTANCE.provideSpeechRecognizer. The class adds only the provider lookup and
 * a null check.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import android.speech.SpeechRecognizer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSpeechRecognizerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechRecognizer get() {
    // Because nothing is cached here, each call obtains the Context again and invokes the module
    // method again, so repeated injection runs the module each time.
    return provideSpeechRecognizer(contextProvider.get());
  }

  public static ApplicationModule_ProvideSpeechRecognizerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSpeechRecognizerFactory(contextProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSpeechRecognizer(context));
  }
}
