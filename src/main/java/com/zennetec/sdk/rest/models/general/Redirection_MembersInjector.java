package com.zennetec.sdk.rest.models.general;

import com.google.gson.Gson;

import jw.b;

import lw.k;

/**
 * Sets the Gson field of Redirection from a provider. A new Gson is fetched on each injection.
 */
public final class Redirection_MembersInjector implements b<Redirection> {
  private final k<Gson> gsonProvider;

  public Redirection_MembersInjector(k<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static b<Redirection> create(k<Gson> gsonProvider) {
    return new Redirection_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(Redirection instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(Redirection instance, Gson gson) {
    instance.gson = gson;
  }
}
