/*
 * Adapts a ScreenLauncherFactory to the ActivityHostFactory interface: create passes the activity
 * class straight to build and returns whatever it gives back. provide wraps one adapter in an
 * InstanceFactory, so every lookup through that provider returns the same instance.
 */
package app.activity;

import android.app.Activity;

import documents.templates.actions.PopupController2;
import documents.templates.actions.ScreenLauncherFactory;

import dagger.internal.InstanceFactory;

public final class ActivityComponentFactory implements ActivityHostFactory {
  private final ScreenLauncherFactory componentFactory;

  ActivityComponentFactory(ScreenLauncherFactory componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public PopupController2 create(Class<? extends Activity> activityClass) {
    return componentFactory.build(activityClass);
  }

  public static dagger.internal.Provider<ActivityHostFactory> provide(ScreenLauncherFactory componentFactory) {
    return InstanceFactory.create(new ActivityComponentFactory(componentFactory));
  }
}
