/*
 * Builds OutputTextTransformer objects from a SynthesizedResponseTransformer, Moshi, a ChatRepo
 * and a Boolean flag provider. The first three are resolved when get runs, but the flag provider
 * itself goes to the transformer, so the flag is read whenever the transformer queries it rather
 * than fixed at build time.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.repo.ChatRepo;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputTextTransformer_Factory implements Factory<OutputTextTransformer> {
  private final Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Provider of the nassEnabled Boolean; this class never resolves it.
   */
  private final Provider<Boolean> nassEnabledProvider;

  public OutputTextTransformer_Factory(
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider,
      Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<Boolean> nassEnabledProvider) {
    this.synthesizedResponseTransformerProvider = synthesizedResponseTransformerProvider;
    this.moshiProvider = moshiProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  /**
   * Resolves the first three providers in order and passes nassEnabledProvider unresolved, so
   * every transformer built here shares that one flag provider.
   */
  @Override
  public OutputTextTransformer get() {
    return newInstance(synthesizedResponseTransformerProvider.get(), moshiProvider.get(), chatRepoProvider.get(), nassEnabledProvider);
  }

  public static OutputTextTransformer_Factory create(
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider,
      Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<Boolean> nassEnabledProvider) {
    return new OutputTextTransformer_Factory(synthesizedResponseTransformerProvider, moshiProvider, chatRepoProvider, nassEnabledProvider);
  }

  /**
   * The last parameter is a javax.inject.Provider, so callers pass a provider, not a Boolean; a
   * constant flag has to be wrapped in a provider first.
   */
  public static OutputTextTransformer newInstance(
      SynthesizedResponseTransformer synthesizedResponseTransformer, Moshi moshi, ChatRepo chatRepo,
      javax.inject.Provider<Boolean> nassEnabled) {
    return new OutputTextTransformer(synthesizedResponseTransformer, moshi, chatRepo, nassEnabled);
  }
}
