/*
 * Subscribes to an event bus and writes one delimited row per delivered or cancelled broadcast to
 * a temporary file in the app cache directory, while also echoing a short form to the debug log.
 * The constructor writes header text and gives each known broadcast class a column number, with
 * related classes sharing one column. A class not yet mapped gets a new column when it first
 * appears. Each row puts the event's text in its class's column and lists the simple names of the
 * other sticky events the dispatcher holds in their columns. File writes are posted to the
 * supplied handler.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.StartBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ComponentBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.EmptyBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.IdBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PlainBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ToggleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashEvent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionLoadBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionPauseBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkTrackingBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCounterBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionInfoBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.NetworkConfigBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.CancelableSubscriber;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.valk.AuthTokenHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广播日志记录器类，用于记录事件广播的日志信息。
 * 实现了CancelableSubscriber接口，能够处理广播事件并将其写入文件。
 */
public final class BroadcastLogger implements CancelableSubscriber<BroadcastEvent> {
  /**
   * Column index per broadcast class; several classes may share an index, and the values run from
   * 0 to counter minus 1.
   */
  ConcurrentHashMap<Class, Integer> typeIds = new ConcurrentHashMap<>();
  /**
   * Next free column. After the constructor it is 6, one for each predefined group, and
   * logInternal raises it once for each new class.
   */
  int counter = 0;
  /**
   * Formats each event's timestamp at the start of its row.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat(JsonUtils.decode(""));
  /**
   * Buffered writer over the temp file; writeLine flushes after every row so each row reaches the
   * file without waiting for the buffer to fill.
   */
  BufferedWriter writer;
  private final EventBus dispatcher;
  private Handler handler;

  /**
   * 构造函数，初始化广播日志记录器。
   *
   * @param dispatcher 事件总线
   * @param handler 异步写入的Handler
   * @throws IOException 如果创建或写入文件时发生I/O错误
   */
  public BroadcastLogger(EventBus dispatcher, Handler handler) throws IOException {
    // Creating the file requires setAppContext to have been called, otherwise getApplication
    // throws before any field is assigned.
    File tmpFile = File.createTempFile(
            AuthTokenHolder.decodeString(""),
            JsonUtils.decode(""),
            AppContextHolder.getApplication().getCacheDir());

    writer = new BufferedWriter(
            new FileWriter(tmpFile));
    writer.write(AuthTokenHolder.decodeString(""));

    // 每组广播类型共用一个列号，每组之前写入一个列标题
    typeIds.put(ComponentBroadcast.class, counter);
    typeIds.put(EventBroadcast.class, counter);
    typeIds.put(SimpleBroadcast.class, counter);
    typeIds.put(EmptyBroadcast.class, counter);
    typeIds.put(PlainBroadcast.class, counter);
    typeIds.put(StartBroadcast.class, counter);
    typeIds.put(ToggleBroadcast.class, counter);
    typeIds.put(TrackingBroadcast.class, counter);
    typeIds.put(IdBroadcast.class, counter);
    typeIds.put(AttributesBroadcast.class, counter);

    // Raising counter between groups is what separates the columns; moving a put across a
    // counter++ moves that class into a neighbouring column.
    counter++;
    writer.write(JsonUtils.decode(""));
    typeIds.put(SdkSessionBroadcast.class, counter);
    typeIds.put(SdkTrackingBroadcast.class, counter);
    counter++;
    writer.write(AuthTokenHolder.decodeString(""));
    typeIds.put(UserBroadcast.class, counter);
    counter++;
    writer.write(JsonUtils.decode(""));
    typeIds.put(SessionUpdateBroadcast.class, counter);
    typeIds.put(SessionInfoBroadcast.class, counter);
    counter++;
    writer.write(AuthTokenHolder.decodeString(""));
    typeIds.put(SessionCounterBroadcast.class, counter);
    typeIds.put(NetworkConfigBroadcast.class, counter);
    typeIds.put(StoreBroadcast.class, counter);
    counter++;

    writer.write(JsonUtils.decode(""));
    typeIds.put(DetectionLoadBroadcast.class, counter);
    typeIds.put(BaseBroadcast.class, counter);
    typeIds.put(TouchSequenceBroadcast.class, counter);
    typeIds.put(TouchEventBroadcast.class, counter);
    typeIds.put(DetectionPauseBroadcast.class, counter);
    typeIds.put(ConnectivityBroadcast.class, counter);
    typeIds.put(CrashEvent.class, counter);
    counter++;
    // Ends the header; every later line written is one event row.
    writer.newLine();
    this.dispatcher = dispatcher;
    this.handler = handler;
  }

  /**
   * 写入一行日志并刷新。
   *
   * @param line 要写入的日志行
   */
  private void writeLine(String line) {
    try {
      writer.write(line);
      writer.newLine();
      writer.flush();
    } catch (IOException e) {
      // An I/O failure is only printed, so that row is lost while logging continues.
      e.printStackTrace();
    }
  }

  @Override
  public void onEvent(BroadcastEvent event) throws Exception {
    // Delivered events take the shared path with includeHash false, so the debug line gets no
    // suffix.
    logInternal(event, false);
  }

  /**
   * 记录广播事件的日志信息。
   *
   * @param event 要记录的广播事件
   * @param includeHash 是否为已取消的事件（为true时在输出末尾追加标记）
   * @throws java.io.IOException 如果写入文件时发生I/O错误
   */
  protected void logInternal(BroadcastEvent event, boolean includeHash) throws IOException {
    int stickyCounter;
    Class<? extends BroadcastEvent> clazz = event.getClass();
    int typeId;
    if (typeIds.containsKey(clazz)) {
      typeId = typeIds.get(clazz);
    } else {
      // With the six predefined columns 0 to 5, the first unknown class gets column 6 and counter
      // becomes 7, so this row and later rows have more cells than earlier ones.
      typeIds.put(clazz, typeId = counter++);
    }

    // One cell per column, all starting empty so the join still emits every separator and columns
    // stay aligned.
    String[] classLine = new String[counter];
    Arrays.fill(classLine, "");

    final String sep = AuthTokenHolder.decodeString("");
    // Iterates a copy of the keys, so classes added to the map meanwhile do not affect this loop;
    // each class in a shared column is queried separately.
    for (Class brClazz: CollectionUtils2.copySet(((AbstractMap<Class, Integer>) typeIds).keySet())) {
      for (Object stickyEvent: dispatcher.getStickyEvents(brClazz)) {
        // The event being logged is skipped here so it is not also listed as a sticky entry.
        if (stickyEvent.equals(event)) {
          continue;
        }
        stickyCounter = typeIds.get(brClazz);
        // Names are appended to the column's cell, so sticky events of several classes that share
        // a column collect in one cell.
        classLine[stickyCounter] = classLine[stickyCounter] + sep + stickyEvent.getClass().getSimpleName() +
                                   JsonUtils.decode("");
      }
    }
    // The event's own text goes in front of any sticky names already in its column, led by one of
    // two markers chosen by isCanceled.
    classLine[typeId] =
        (event.isCanceled() ? AuthTokenHolder.decodeString("") : JsonUtils.decode("")) +
        escapeText(event.toString()) +
        AuthTokenHolder.decodeString("") + classLine[typeId];

    // A row is the timestamp, the thread name, a literal comma, then all cells joined with the
    // decoded separator.
    String line = dateFormat.format(event.getTimestamp()) + JsonUtils.decode("") +
                event.getThreadName() + ',' +
                StringUtils.join(classLine, AuthTokenHolder.decodeString(""));
    // Objects.hash with one argument equals 31 plus the event's hashCode; for example, a hashCode
    // of 10 gives 41.
    String hashLine = Objects.hash(event) + JsonUtils.decode("") + event.toString();
    Logger.debug(dispatcher.getName(), !includeHash ? hashLine : hashLine + AuthTokenHolder.decodeString(""));
    // Only the file write is deferred; the row string is already built, so it reflects the sticky
    // events present at this moment.
    handler.post(() -> writeLine(line));
  }

  /**
   * 转义文本中的特殊字符。
   *
   * @param text 需要转义的文本
   * @return 转义后的文本
   */
  public String escapeText(String text) {
    // Two regex replacements are applied in order, so the second pass also sees any text produced
    // by the first.
    return text
        .replaceAll(JsonUtils.decode(""), AuthTokenHolder.decodeString(""))
        .replaceAll(JsonUtils.decode(""), AuthTokenHolder.decodeString(""));
  }

  @Override
  public void onCancelled(BroadcastEvent event) throws Exception {
    // Cancelled events reuse logInternal with includeHash true, which changes only the debug line;
    // the marker in the file row still comes from isCanceled.
    logInternal(event, true);
  }
}
