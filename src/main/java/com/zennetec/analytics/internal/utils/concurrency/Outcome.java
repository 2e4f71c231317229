/*
 * Holds the result of one operation as either a value or an error, with no synchronization on its
 * fields. The value constructor and setValue set the done flag, while an error counts as finished
 * only through the null check in isDone.
 */
package com.zennetec.analytics.internal.utils.concurrency;

public final class Outcome<R> {

  private boolean done;
  private R value;
  private Throwable error;

  public Outcome(R value) {
    setValue(value);
  }

  public Outcome() {
  }

  // Decodes a string masked with two alternating XOR keys, walking from the end.
  public static String decodeString(Object encoded) {
    String text = (String) encoded;
    int length = text.length();
    char[] chars = new char[length];
    int index = length - 1;
    while (index >= 0) {
      char current = text.charAt(index);
      int previous = index - 1;
      chars[index] = (char) (current ^ 0x18);
      if (previous < 0) {
        break;
      }
      index -= 2;
      chars[previous] = (char) (text.charAt(previous) ^ 0xa);
    }
    return new String(chars);
  }

  public void setError(Throwable error) {
    this.error = error;
  }

  public void setValue(R value) {
    this.value = value;
    this.done = true;
  }

  public Throwable getError() {
    return error;
  }

  public R getValue() {
    return value;
  }

  public boolean isDone() {
    // A null passed to setValue still counts as done, but setError(null) leaves the outcome
    // unfinished.
    return done || error != null;
  }

}
