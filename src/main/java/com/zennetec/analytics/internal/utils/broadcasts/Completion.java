package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * A Completion phase to handle post-processing of event delivery.
 */
public abstract class Completion {
  private boolean completed;

  final void complete() {
    completed = true;
    onComplete();
  }

  /**
   * Callback executed after the system has finished with the event.
   */
  public abstract void onComplete();

  public boolean isCompleted() {
    return completed;
  }
}
