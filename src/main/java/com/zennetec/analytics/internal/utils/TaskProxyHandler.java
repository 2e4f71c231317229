/*
 * Backs a dynamic proxy that ignores every call except one decoded method name, on which it hands
 * the held task to HandlerUtils.replaceAndPostDelayedNow with a 100 ms delay. Each call, matched
 * or not, then returns false for a boolean method and null for any other return type.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 任务处理器类 - 处理代理调用以支持动态任务绑定
 *
 * 此类是一个InvocationHandler实现，用于处理代理方法的调用。
 * 当调用的方法名匹配时，延迟重新安排任务执行。
 */
final class TaskProxyHandler implements InvocationHandler {
  /**
   * 监听器绑定对象，代表任务的目标
   */
  final ListenerBinder target;
  
  /**
   * 安全任务对象，包含要执行的任务
   */
  final SafeTask task;

  /**
   * TaskProxyHandler构造函数
   * @param target 监听器绑定对象
   * @param task 安全任务对象
   */
  TaskProxyHandler(ListenerBinder target, SafeTask task) {
    this.target = target;
    this.task = task;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (method.getName().equals(Constants.decodeString(""))) {
      HandlerUtils.replaceAndPostDelayedNow(task, 100L);
    }
    // Returning null from a method with another primitive return type would throw
    // NullPointerException at the proxy's call site.
    if (method.getReturnType() == boolean.class) {
      return false;
    } else {
      return null;
    }
  }
}
