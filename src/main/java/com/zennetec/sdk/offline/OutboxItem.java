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
