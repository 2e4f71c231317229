package app.di.model;

import androidx.lifecycle.LiveData;

import app.di.settings.AccessibilityVoiceOver;
import app.di.settings.LiveDataModel;
import app.theme.ThemeColors;

import lw.e_2;
import lw.j;

public final class LiveDataModelFactory implements e_2<LiveDataModel> {
  @Override
  public LiveDataModel get() {
    // Both inputs are passed as null, so SettingsModule must accept a null theme stream and a null
    // voice-over setting.
    return provideLiveDataModel(null, null);
  }

  public static LiveDataModel provideLiveDataModel(LiveData<ThemeColors> data, AccessibilityVoiceOver voiceOver) {
    return j.f(SettingsModule.INSTANCE.provideLiveDataModel(data, voiceOver));
  }
}
