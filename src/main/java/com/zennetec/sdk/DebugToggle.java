package com.zennetec.sdk;

/**
 * Toggles verbose mode for the SDK.
 */
public interface DebugToggle {
  /**
   * Enables or disables verbose mode.
   *
   * @param enabled
   *         True if verbose mode should be enabled otherwise false.
   */
  void setVerbose(boolean enabled);

}
