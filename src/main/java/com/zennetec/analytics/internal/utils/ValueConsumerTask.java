/*
 * A SafeTask that passes one stored value to a consumer when executed; HandlerUtils uses it for
 * main-looper value queues.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.Consumer;

final class ValueConsumerTask extends SafeTask {
  final Consumer consumer;
  final Object value;

  ValueConsumerTask(Consumer consumer, Object value) {
    this.consumer = consumer;
    this.value = value;
  }

  @Override
  public void execute() {
    consumer.accept(value);
  }
}
