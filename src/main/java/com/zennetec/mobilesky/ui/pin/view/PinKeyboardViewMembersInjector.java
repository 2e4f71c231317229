/*
 * Gives a PinKeyboardView its theme-colour LiveData: injectMembers pulls one value from the stored
 * provider on each call, and the static injectState writes it into the view's colorState field,
 * which the view observes once it is attached.
 */
package com.zennetec.mobilesky.ui.pin.view;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class PinKeyboardViewMembersInjector implements MembersInjector<PinKeyboardView> {
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;

  public PinKeyboardViewMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(PinKeyboardView instance) {
    injectState(instance, stateProvider.get());
  }


  public static void injectState(PinKeyboardView instance, LiveData<ThemeColors> state) {
    instance.colorState = state;
  }
}
