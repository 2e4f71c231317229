package com.zennetec.analytics;

import java.util.Map;

/**
 * A span of time the application marks for tracing, measured from its start until {@link #end()}.
 */
public interface PerformanceTrace {

  /** Ends the trace and reports it. */
  void end();

  void setProperty(String name, String value);

  void setProperties(Map<String, String> properties);

  void removeProperty(String name);
}
