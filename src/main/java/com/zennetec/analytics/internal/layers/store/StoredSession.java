package com.zennetec.analytics.internal.layers.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.analytics.internal.layers.AnalyticsEvent;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;

import java.io.File;
import java.util.List;

/**
 * The accumulated session state.
 */
public interface StoredSession {
    /**
     * @return the session.
     */
    @NonNull
    Session getSession();

    /**
     * @return the events that have occured within the scope of the session.
     */
    @NonNull
    List<AnalyticsEvent> getEvents();

    /**
     * @return the file holding the record.
     */
    @Nullable
    File getFile();
}
