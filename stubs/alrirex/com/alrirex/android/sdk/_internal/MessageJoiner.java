// Stand-in for a helper of the indoor-positioning vendor's SDK (its internal package), which the
// SDK ships and this project lacks: joins the parts of an error message.
package com.alrirex.android.sdk._internal;

public final class MessageJoiner {
  private MessageJoiner() {
  }

  public static String join(Object... parts) {
    StringBuilder builder = new StringBuilder();
    for (Object part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }
}
