/*
 * Sets the gson field of a ParamFieldModel from a Dagger Provider, either per instance through
 * injectMembers or directly through the static injectGson.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.Gson;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParamFieldModel_MembersInjector implements MembersInjector<ParamFieldModel> {
  private final Provider<Gson> gsonProvider;

  public ParamFieldModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ParamFieldModel> create(Provider<Gson> gsonProvider) {
    return new ParamFieldModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ParamFieldModel instance) {
    // Gets a Gson from the provider on every call, so whether instances share one depends on how
    // the provider is bound.
    injectGson(instance, gsonProvider.get());
  }

  // Writes the package-private field directly, which works because this class is in the model's
  // package.
  public static void injectGson(ParamFieldModel instance, Gson gson) {
    instance.gson = gson;
  }
}
