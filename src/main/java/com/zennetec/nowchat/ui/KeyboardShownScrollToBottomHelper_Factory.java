/*
 * Builds KeyboardShownScrollToBottomHelper objects, each wrapping the KeyboardShownHelper that the
 * stored provider returns when get() is called; the static newInstance lets callers skip the
 * provider and pass a helper directly.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeyboardShownScrollToBottomHelper_Factory implements Factory<KeyboardShownScrollToBottomHelper> {
  private final Provider<KeyboardShownHelper> keyboardShownHelperProvider;

  public KeyboardShownScrollToBottomHelper_Factory(
      Provider<KeyboardShownHelper> keyboardShownHelperProvider) {
    this.keyboardShownHelperProvider = keyboardShownHelperProvider;
  }

  @Override
  public KeyboardShownScrollToBottomHelper get() {
    // The inner helper is resolved on every call, so two scroll helpers share one only if that
    // provider is scoped.
    return newInstance(keyboardShownHelperProvider.get());
  }

  public static KeyboardShownScrollToBottomHelper_Factory create(
      Provider<KeyboardShownHelper> keyboardShownHelperProvider) {
    return new KeyboardShownScrollToBottomHelper_Factory(keyboardShownHelperProvider);
  }

  public static KeyboardShownScrollToBottomHelper newInstance(
      KeyboardShownHelper keyboardShownHelper) {
    return new KeyboardShownScrollToBottomHelper(keyboardShownHelper);
  }
}
