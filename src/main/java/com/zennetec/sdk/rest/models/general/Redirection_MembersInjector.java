/*
 * Sets Redirection's gson field from a Dagger Provider. injectMembers fetches a Gson from the
 * provider on each call and writes it straight into the package-private field, which this class
 * can reach because it is in the same package.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.Gson;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class Redirection_MembersInjector implements MembersInjector<Redirection> {
  private final Provider<Gson> gsonProvider;

  public Redirection_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Redirection> create(Provider<Gson> gsonProvider) {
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
