package com.zennetec.sdk.offline;

/** Fetches data for offline use; handed out by RestClient. */
public interface OfflineFetcher {
}
