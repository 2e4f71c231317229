/*
 * Supplies a Moshi JsonAdapter for untyped JSON objects (Map of String to Object). It is built by
 * the ChatServiceModule object from the injected Moshi.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideMessageJsonAdapterFactory implements Factory<JsonAdapter<Map<String, Object>>> {
  private final Provider<Moshi> moshiProvider;

  public ChatServiceModule_ProvideMessageJsonAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<Map<String, Object>> get() {
    // The Moshi is fetched on each get. This passes along whatever configuration the Moshi binding
    // carries, such as the feedback-state subtypes.
    return provideMessageJsonAdapter(moshiProvider.get());
  }

  public static ChatServiceModule_ProvideMessageJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
    return new ChatServiceModule_ProvideMessageJsonAdapterFactory(moshiProvider);
  }

  public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
    // A null adapter from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMessageJsonAdapter(moshi));
  }
}
