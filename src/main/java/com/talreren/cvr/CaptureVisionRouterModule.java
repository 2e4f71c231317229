package com.talreren.cvr;

import com.talreren.internal.NativeLibraryLoader;

/**
 Used to initialize the library in advance.
 */

public class CaptureVisionRouterModule {

  /**
   * Gets the version of the current SDK. The return format is major.minor.patch(build).
   * @return Version of the current SDK.
   */

  public static String getVersion (){
    // The version string is built fresh on each call and needs the native library, which the
    // static block below loads first.
    return "3.0.50" + "(Algorithm:" + nativeGetVersion() + ")";
  }

  static {
    // Reading the field forces the loader class to initialize.
    int ignored = NativeLibraryLoader.initFlag;
  }

  /**
   * Resolves only after NativeLibraryLoader has initialized, since that triggers the library load.
   */
  private static native String nativeGetVersion ();

}
