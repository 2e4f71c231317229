/*
 * Supplies TopicPickerTransformer instances from providers for Resources, Moshi and a
 * WebSearchStatusRepo. Each get() draws one value from every provider and hands them to
 * newInstance, which is the only place the constructor is called. create merely stores the three
 * providers, so nothing is fetched until get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicPickerTransformer_Factory implements Factory<TopicPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<WebSearchStatusRepo> webSearchStatusRepoProvider;

  public TopicPickerTransformer_Factory(
      Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider,
      Provider<WebSearchStatusRepo> webSearchStatusRepoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.webSearchStatusRepoProvider = webSearchStatusRepoProvider;
  }

  @Override
  public TopicPickerTransformer get() {
    // Java evaluates these arguments left to right, so Resources is fetched before Moshi and the
    // repo; a provider that throws stops the later ones from being asked.
    return newInstance(
        resourcesProvider.get(), moshiProvider.get(), webSearchStatusRepoProvider.get());
  }

  public static TopicPickerTransformer_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider,
      Provider<WebSearchStatusRepo> webSearchStatusRepoProvider) {
    return new TopicPickerTransformer_Factory(
        resourcesProvider, moshiProvider, webSearchStatusRepoProvider);
  }

  public static TopicPickerTransformer newInstance(
      Resources resources, Moshi moshi, WebSearchStatusRepo webSearchStatusRepo) {
    return new TopicPickerTransformer(resources, moshi, webSearchStatusRepo);
  }
}
