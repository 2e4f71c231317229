// Stand-in for the indoor-positioning vendor's storage hook (its SDK is not available to this
// project): the app hands the SDK its own store for the SDK's cached files.
package com.alrirex.android.sdk;

import java.io.InputStream;
import java.io.OutputStream;

public interface AlriRexStorage {
  /** A stream to write the entry of this key, or null when it cannot be written. */
  OutputStream set(String key);

  /** A stream to read the entry of this key, or null when there is none. */
  InputStream get(String key);
}
