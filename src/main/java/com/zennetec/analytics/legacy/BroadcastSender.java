/*
 * Task that, when run, wraps an event name, payload and source in an EventBroadcast and dispatches
 * it at once through the shared event bus on AnalyticsFacade.
 */
package com.zennetec.analytics.legacy;

import com.zennetec.analytics.internal.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.internal.utils.SafeTask;

import java.util.Map;

final class BroadcastSender extends SafeTask {

  final String eventName;

  final Map payload;

  final String source;

  BroadcastSender(String eventName, Map payload, String source) {
    this.eventName = eventName;
    this.payload = payload;
    this.source = source;
  }

  @Override
  public void execute() {
    AnalyticsFacade.eventBus.dispatchNow(new EventBroadcast(eventName, payload, source));
  }

}
