package com.zennetec.sdk.offline;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * A pending offline write, with its parameters and body, sync state, target table and display
 * label.
 */
public interface OutboxItem {
  String getKey();
  
  Date getCreatedAt();
  
  List<? extends ParamValue<?>> getParams();
  
  PostWriteBackActionBody getBody();
  
  boolean isSynced();
  
  String getTableName();
  
  SyncStatus getStatus();
  
  Id getId();
  
  String getLabel();

  /** When the item was made offline (the outbox list shows it and sorts by it). */
  Date getDate();

  SyncStatus getSyncStatus();

  /** The server's message after a failed sync; null or empty when there is none. */
  String getErrorMessage();

  /** True when a failed item has to be resolved by the user (its parameters edited and sent again). */
  boolean needsResolution();

  /** The id of the action the item runs, or null for items that are no action. */
  String getActionId();

  /** The key the outbox list is sorted by. */
  Date getSortKey();
  
  /**
   * Parceler-serialised identifier. The no-argument constructor is needed because read() creates
   * an empty Id before filling its fields.
   */
  @Parcel
  public static class Id {
    public Class<?> type;
    
    public int id;
    
    public Id() {}
    
    public Id(Class<?> type, int id) {
      this.type = type;
      this.id = id;
    }
  }
}
