package com.zennetec.sdk.offline;

/** Keeps the offline task drafts of the session; handed out by RestClient. */
public interface TaskDraftRepository {
}
