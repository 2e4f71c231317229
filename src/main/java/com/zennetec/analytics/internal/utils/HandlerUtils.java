/*
 * Helpers for running work on Android Handler threads, mostly the main looper. The blocking calls
 * (callOnHandler, runOnHandlerBlocking, waitForIdle) post to the target handler and then wait on a
 * monitor through waitForThread. That method records each waiting thread in waitingThreads so
 * checkDeadlock can spot circular waits, and it throws TimeoutException once a wait runs longer
 * than 500 ms on the main thread or 1000 ms elsewhere. The posting helpers log an error when a
 * runnable bound for the main looper is not a SafeTask, but still post it. The factory methods
 * wrap consumers into runnables, using SafeTask-based wrappers for the main looper.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zennetec.analytics.internal.utils.concurrency.Outcome;
import com.zennetec.analytics.internal.utils.concurrency.ValueHolder;
import com.zennetec.analytics.internal.utils.functional.BiConsumer;
import com.zennetec.analytics.internal.utils.functional.BiFunction;
import com.zennetec.analytics.internal.utils.functional.Consumer;
import com.zennetec.analytics.internal.utils.functional.Mapper;
import com.zennetec.analytics.internal.utils.functional.Supplier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerUtils {

  /**
   * Bound to the main looper and created when the class loads.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  static final String emptyTagA = "";
  static final String emptyTagB = "";

  static volatile long lastTick = 0L;

  /**
   * Maps each thread blocked in waitForThread to a snapshot naming the thread it waits on; an
   * entry is added before the wait and removed after it.
   */
  private static HashMap<Thread, ThreadStackSnapshot> waitingThreads = new HashMap<>();

  public static void runBlockingOnMain(SafeTask task) throws InterruptedException, TimeoutException {
    runAndWait(mainHandler, task);
  }

  /**
   * Removing old first means that passing the same task as both arguments reposts it without
   * leaving a duplicate queued.
   */
  public static void replaceAndPostDelayed(SafeTask old, SafeTask next, long delayMillis) {
    if (old != null) {
      removeFromMain(old);
    }

    postToMainDelayed(next, delayMillis);
  }

  // Follows the chain of waiting threads; reaching the waited-on or current thread again means a deadlock.
  private static void checkDeadlock(Thread waiting, ThreadStackSnapshot snapshot) {
    // Example: the main thread is blocked waiting on worker W, and W then calls callOnMain. The
    // main thread's entry names W, which is the current thread, so an IllegalMonitorStateException
    // is thrown instead of both threads waiting on each other.
    ThreadStackSnapshot history = waitingThreads.get(waiting);

    while (history != null) {
      if (history.relatedThread != waiting && history.relatedThread != Thread.currentThread()) {
        history = waitingThreads.get(history.relatedThread);
      } else {
        Logger.debug(Constants.decodeString(""), Constants.decodeString(""));
        Logger.debug(Constants.decodeString(""), snapshot.toString());
        Logger.debug(Constants.decodeString(""), Constants.decodeString(""));
        Logger.debug(Constants.decodeString(""), history.toString());
        IllegalMonitorStateException exception =
            new IllegalMonitorStateException(Constants.decodeString(""));
        throw exception;
      }
    }
  }

  public static <R> R callOnMain(Supplier<R> supplier) throws Throwable {
    return callOnHandler(mainHandler, supplier);
  }

  private static Runnable makeBiRunnable(
      BiConsumer bi, Object firstValue, Object secondValue) {
    return () -> invokeBiConsumer(bi, firstValue, secondValue);
  }

  private static Runnable makeValueRunnable(Consumer consumer, Object value) {
    return new ValueConsumerTask(consumer, value);
  }

  /**
   * On the main looper, non-SafeTask arguments are only logged; the previous task is still removed
   * and the replacement is still posted.
   */
  public static void postDelayedReplacing(
      Handler handler, Runnable previous, Runnable replacement, long delayMillis) {
    if (isMainLooper(handler)
        && (!(previous instanceof SafeTask) || !(replacement instanceof SafeTask))) {
      AnalyticsLogger.logError(
          new RuntimeException(),
          Constants.decodeString("")
      );
    }
    if (previous != null) {
      removeCallbacksSafely(handler, previous);
    }
    handler.postDelayed(replacement, delayMillis);
  }

  private static Runnable makeConsumerRunnable(Consumer consumer, Object value) {
    return () -> invokeConsumer(consumer, value);
  }

  private static void dispatchBiValue(
      BiConsumer biConsumer, Object firstElement, Object secondElement) {
    new BiArgTask(biConsumer, firstElement, secondElement);
  }

  public static void replaceAndPost(SafeTask old, SafeTask next) {
    replaceAndPostDelayed(old, next, 0);
  }

  /**
   * The caller must already hold waiter's monitor, because waitForThread calls wait on it; the
   * target recorded for deadlock checks is the handler's looper thread.
   */
  private static void waitWithTimeout(Object waiter, Handler handler)
      throws InterruptedException, TimeoutException {
    Thread threadX = handler.getLooper().getThread();
    waitForThread(waiter, threadX);
  }

  /**
   * On the main looper, dispatch goes through makeBiDispatch; otherwise plain lambdas call the
   * consumer. The flag selects SynchronizedScheduler over BiMappedAsyncQueue.
   */
  public static <T1, T2> BiAsyncQueue<T1, T2> createBiHandlerValue(
      BiConsumer<T1, T2> skipper, Handler handler, boolean mapper) {
    new AtomicReference<>();
    BiFunction biConsumerInit;
    if (isMainLooper(handler)) {
      biConsumerInit = (a, b) -> makeBiDispatch(skipper, a, b);
    } else {
      biConsumerInit = (a, b) -> makeBiRunnable(skipper, a, b);
    }
    if (mapper) {
      return new SynchronizedScheduler<>(handler, biConsumerInit);
    }
    return new BiMappedAsyncQueue<>(handler, biConsumerInit);
  }

  /**
   * Runs on the handler thread. It can only enter the monitor once the caller releases it inside
   * wait, and the finally block wakes the caller even if the supplier throws.
   */
  private static void runAndSignal(Outcome outcome, Supplier supplier) {
    synchronized (outcome) {
      try {
        Object tempResult = supplier.get();
        outcome.setValue(tempResult);
      } catch (Throwable err) {
        outcome.setError(err);
      } finally {
        outcome.notify();
      }
    }
  }

  public static void postAtFrontOfMain(SafeTask notifyTask) {
    mainHandler.postAtFrontOfQueue(notifyTask);
  }

  private static void checkRunnableType(Runnable runnable, Handler handler) {
    if (isMainLooper(handler) && !(runnable instanceof SafeTask)) {
      AnalyticsLogger.logError(
          new RuntimeException(),
          Constants.decodeString("")
      );
    }
  }

  public static void postToMain(SafeTask safeTask) {
    postToMainDelayed(safeTask, 0L);
  }

  /**
   * Passing the task as both previous and replacement removes any queued copy before posting it
   * again.
   */
  public static void postReplacing(Handler handler, Runnable task) {
    postDelayedReplacing(handler, task, task, 0L);
  }

  public static Waiter wrapRunnable(Runnable runnable, Handler handler, boolean flag) {
    if (isMainLooper(handler)) {
      // Only runnables for the main looper are wrapped in RunnableTask.
      runnable = new RunnableTask(runnable);
    }
    if (flag) {
      return new SynchronizedDelayedRunnable(runnable, handler);
    }
    return new DelayedRunnableWrapper(runnable, handler);
  }

  public static void replaceAndPostNow(SafeTask task) {
    replaceAndPostDelayed(task, task, 0);
  }

  /**
   * A null runnable is ignored, and exceptions from removeCallbacks are logged rather than thrown.
   */
  public static void removeCallbacksSafely(Handler handler, Runnable runnable) {
    if (runnable != null) {
      try {
        handler.removeCallbacks(runnable);
      } catch (Throwable e) {
        AnalyticsLogger.logError(e, Constants.decodeString(""));
      }
    }
  }

  public static <R> R callOnHandler(Handler handler, Supplier<R> supplier) throws Throwable {
    // On the handler's own thread the supplier runs directly, because posting and then waiting
    // would block the very thread that has to run it.
    if (isOnHandlerThread(handler)) {
      return supplier.get();
    } else {
      Outcome<R> res = new Outcome<R>();

      // The task is posted while the lock on res is held, so its notify cannot happen before this
      // thread is waiting.
      synchronized (res) {

        handler.postAtFrontOfQueue(() -> runAndSignal(res, supplier));

        // Repeats the wait until the task finishes, which covers wakeups that arrive before the
        // result is set; any single wait can throw TimeoutException.
        while (!res.isDone()) {
          waitWithTimeout(res, handler);
        }
        if (res.getError() != null) {
          // A failure in the supplier comes back wrapped as the cause of a new Exception.
          throw new Exception(res.getError());
        }
        return res.getValue();
      }
    }
  }

  /**
   * Posts a marker at the back of the queue; once it runs, everything queued before it has run. On
   * the handler's own thread it returns at once.
   */
  public static void waitForIdle(final Handler handler)
      throws InterruptedException, TimeoutException {
    if (isOnHandlerThread(handler)) {
      return;
    }
    final ValueHolder<Boolean> monitor = new ValueHolder<Boolean>(false);

    synchronized (monitor) {
      handler.post(() -> notifyTrue(monitor));
      while (!monitor.getValue()) {
        waitWithTimeout(monitor, handler);
      }
    }
  }

  public static void runAndWait(Handler handler, Runnable runnable)
      throws InterruptedException, TimeoutException {
    // The runnable is queued ahead of waitForIdle's marker, so this returns after the runnable has
    // run.
    postSafely(handler, runnable);
    waitForIdle(handler);
  }

  /**
   * Mirrors createBiHandlerValue for single values, using ValueConsumerTask on the main looper and
   * SynchronizedHandler when mainThread is true.
   */
  public static <T> AsyncQueue<T> createValueHandler(
      Consumer<T> consumer, Handler handler, boolean mainThread) {
    new AtomicReference<>();

    Mapper handlerRunner;
    if (isMainLooper(handler)) {
      handlerRunner = val -> makeValueRunnable(consumer, val);
    } else {
      handlerRunner = val -> makeConsumerRunnable(consumer, val);
    }

    if (mainThread) {
      return new SynchronizedHandler<T>(handler, handlerRunner);
    }
    return new MappedAsyncQueue<>(handler, handlerRunner);
  }

  public static void removeFromMain(Runnable runnable) {
    removeCallbacksSafely(HandlerUtils.mainHandler, runnable);
  }

  public static boolean isMainThread() {
    Looper mainLooper = Looper.getMainLooper();
    Thread mainThread = mainLooper.getThread();
    return mainThread == Thread.currentThread();
  }

  public static boolean isMainLooper(Handler handler) {
    return handler.getLooper() == Looper.getMainLooper();
  }

  public static Handler createHandlerThread(String threadName) {
    HandlerThread worker = new HandlerThread(threadName);
    // The thread must be started before getLooper, which blocks until the looper exists.
    worker.start();
    return new Handler(worker.getLooper());
  }

  public static long getLastTick() {
    return lastTick;
  }

  public static void postAtFrontSafely(Handler handler, Runnable taskToPost) {
    checkRunnableType(taskToPost, handler);
    handler.postAtFrontOfQueue(taskToPost);
  }

  public static void postSafely(Handler handler, Runnable runnable) {
    checkRunnableType(runnable, handler);
    handler.post(runnable);
  }

  public static <T> AsyncQueue<T> createLimitedValue(
      Consumer<T> consumer, Handler handler, boolean mainThread, int queueSize) {
    AsyncQueue<T> result = createValueHandler(consumer, handler, mainThread);
    // Applies cancelAfter with queueSize to the queue just built.
    result.cancelAfter(queueSize);
    return result;
  }

  private static void invokeConsumer(Consumer consumer, Object obj) {
    consumer.accept(obj);
  }

  public static void replaceAndPostDelayedNow(SafeTask old, long delayMillis) {
    replaceAndPostDelayed(old, old, delayMillis);
  }

  public static void runOnMainBlocking(SafeTask task) throws Exception {
    runOnHandlerBlocking(mainHandler, task);
  }

  /**
   * Posts any SafeTask, whatever the parameter name suggests.
   */
  public static void postToMainDelayed(SafeTask networkHealthListener, long delayMillis) {
    mainHandler.postDelayed(networkHealthListener, delayMillis);
  }

  /**
   * Same pattern as runAndSignal, but records true on success because a Runnable has no result.
   */
  private static void runAndNotify(Outcome<Boolean> result, Runnable task) {
    synchronized (result) {
      try {
        task.run();
        result.setValue(true);
      } catch (Throwable t) {
        result.setError(t);
      } finally {
        result.notify();
      }
    }
  }

  private static void invokeBiConsumer(BiConsumer biCon, Object firstElement, Object secondElement) {
    biCon.accept(firstElement, secondElement);
  }

  public static void postDelayedSafely(Handler handler, Runnable callback, long delayMillis) {
    // With a null handler, the callback is logged and dropped rather than throwing.
    if (handler == null) {
      Logger.debug(Constants.decodeString(""), Constants.decodeString(""));
      return;
    }

    checkRunnableType(callback, handler);
    handler.postDelayed(callback, delayMillis);
  }

  private static Runnable makeBiDispatch(BiConsumer listener, Object firstWrapper, Object secondValue) {
    return () -> dispatchBiValue(listener, firstWrapper, secondValue);
  }

  /**
   * The caller must hold lock's monitor.
   */
  public static void waitForThread(Object lock, Thread targetThread)
      throws InterruptedException, TimeoutException {
    Thread current = Thread.currentThread();
    Logger.info(
        Constants.decodeString(""),
        Constants.decodeString(""),
        current,
        targetThread);

    StackTraceElement[] stackAll = Thread.currentThread().getStackTrace();
    // Drops the innermost four frames (getStackTrace and the waiting helpers) and keeps at most
    // the next five; for example, 20 frames become indices 4 to 8.
    if (stackAll.length > 4) {
      stackAll = Arrays.copyOfRange(stackAll, 4, 9);
    }

    ThreadStackSnapshot snapshot = new ThreadStackSnapshot(current, targetThread, stackAll);
    // The check runs before the current thread is registered, so it never matches its own new
    // entry.
    checkDeadlock(targetThread, snapshot);

    waitingThreads.put(current, snapshot);

    long start = System.currentTimeMillis();
    // The main thread waits for a shorter time.
    long timeoutMs = isMainThread() ? 500 : 1000;
    lock.wait(timeoutMs);
    waitingThreads.remove(current);

    // Example: on the main thread with a 500 ms limit, waking after 501 ms throws; a notify at 200
    // ms returns, and the caller's loop then checks the result.
    boolean timedOut = System.currentTimeMillis() - start > timeoutMs;

    Logger.info(
        Constants.decodeString(""),
        Constants.decodeString(""),
        current,
        targetThread,
        timedOut ? Constants.decodeString("") : Constants.decodeString(""));

    if (timedOut) {
      throw new TimeoutException();
    }
  }

  public static boolean isOnHandlerThread(Handler h) {
    // Looper.myLooper is null on threads without a looper, so this returns false there.
    return Looper.myLooper() == h.getLooper();
  }

  private static void notifyTrue(ValueHolder<Boolean> lockValue) {
    synchronized (lockValue) {
      // The flag is set before notify, so the waiter's loop sees true when it wakes.
      lockValue.setValue(true);
      lockValue.notify();
    }
  }

  public static void runOnHandlerBlocking(Handler handler, Runnable runnable) throws Exception {
    if (isOnHandlerThread(handler)) {
      runnable.run();
    } else {
      Outcome<Boolean> res = new Outcome<>();
      synchronized (res) {
        handler.postAtFrontOfQueue(() -> runAndNotify(res, runnable));
        while (!res.isDone()) {
          waitWithTimeout(res, handler);
        }
        if (res.getError() != null) {
          throw new Exception(res.getError());
        }
      }
    }
  }

  /**
   * Exceptions are logged and swallowed; Throwables that are not Exceptions still propagate.
   */
  public static void runSafely(com.zennetec.analytics.internal.utils.functional.ThrowingRunnable<? extends Exception> r) {
    try {
      r.run();
    } catch (Exception err) {
      AnalyticsLogger.logError(err, Constants.decodeString(""));
    }
  }

  public static <T1, T2> BiAsyncQueue<T1, T2> createLimitedBiValue(
      BiConsumer<T1, T2> biConsumer, Handler handler, boolean mainThread, int bufferSize) {
    BiAsyncQueue<T1, T2> result =
        createBiHandlerValue(biConsumer, handler, mainThread);
    // Applies cancelAfter with bufferSize to the queue just built.
    result.cancelAfter(bufferSize);
    return result;
  }

}
