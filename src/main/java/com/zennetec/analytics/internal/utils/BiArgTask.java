package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.BiConsumer;

/**
 * 双参数任务类 - 安全执行两个参数的双参数操作
 *
 * 此类继承自SafeTask，提供了安全执行带有两个参数的双参数操作的功能。
 * 它将操作委托给一个BiConsumer消费者，并在安全环境中执行。
 */
final class BiArgTask extends SafeTask {
  /**
   * 双参数消费者，用于执行带有两个参数的操作
   */
  final BiConsumer consumer;
  
  /**
   * 第一个参数
   */
  final Object first;
  
  /**
   * 第二个参数
   */
  final Object second;

  /**
   * BiArgTask构造函数
   * @param consumer 双参数消费者
   * @param first 第一个参数
   * @param second 第二个参数
   */
  BiArgTask(BiConsumer consumer, Object first, Object second) {
    this.consumer = consumer;
    this.first = first;
    this.second = second;
  }

  @Override
  public void execute() {
    consumer.accept(first, second);
  }
}
