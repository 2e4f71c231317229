package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.Consumer2;

final class ValueConsumerTask extends SafeTask {
  final Consumer2 consumer;
  final Object value;

  ValueConsumerTask(Consumer2 consumer, Object value) {
    this.consumer = consumer;
    this.value = value;
  }

  @Override
  public void execute() {
    consumer.accept(value);
  }
}
