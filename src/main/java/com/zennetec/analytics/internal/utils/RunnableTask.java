package com.zennetec.analytics.internal.utils;

/**
 * 可运行任务类 - 安全执行普通Runnable任务
 *
 * 此类继承自SafeTask，提供了安全执行普通Runnable任务的功能。
 * 它将操作委托给一个Runnable，并在安全环境中执行。
 */
final class RunnableTask extends SafeTask {
  /**
   * 要执行的Runnable任务
   */
  final Runnable task;

  /**
   * RunnableTask构造函数
   * @param task 要执行的Runnable任务
   */
  RunnableTask(Runnable task) {
    this.task = task;
  }

  @Override
  public void execute() {
    task.run();
  }
}
