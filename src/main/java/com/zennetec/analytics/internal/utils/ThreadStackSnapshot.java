/*
 * Holds two threads and a stack trace and renders them as text. The header comes from a decoded
 * format string filled with both threads, and each stack frame follows on its own tab-indented
 * line.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;

/**
 * 线程堆栈快照类，用于捕获和存储给定线程和相关线程的堆栈跟踪信息。
 */
final class ThreadStackSnapshot {

  /**
  * 线程堆栈快照类的构造函数，用于捕获和存储给定线程和相关线程的堆栈跟踪信息。
  *
  * @param primaryThread 主线程
  * @param relatedThread 相关线程
  * @param stackTrace 堆栈跟踪信息
  */
  public ThreadStackSnapshot(
      Thread primaryThread, Thread relatedThread, StackTraceElement[] stackTrace) {
    this.thread = primaryThread;
    this.relatedThread = relatedThread;
    this.stackTrace = stackTrace;
  }

  private final Thread thread;
  final Thread relatedThread;
  private final StackTraceElement[] stackTrace;

  @Override
  public String toString() {
    String stackFormat = Constants.decodeString("");

    // Both threads go through their toString forms, so a null relatedThread prints as null and
    // does not throw.
    String stackString = String.format(stackFormat, thread, relatedThread);

    StringBuilder stackBuilder = new StringBuilder(stackString);
    for (StackTraceElement stackElement : stackTrace) {
      // Each frame ends with a newline, so an empty trace yields only the header.
      stackBuilder.append('\t').append(stackElement.toString()).append('\n');
    }
    return stackBuilder.toString();
  }
}
