/*
 * Groups the three per-id adapter providers behind one injected holder.
 */
package app.reference.adapters

import javax.inject.Inject
import logging.Logging

/**
 * Holder for the reference adapter providers, which are cleared when it is created.
 */
public class ReferenceListAdapters @Inject constructor(
    val multiSelectReferenceListAdapterProvider: MultiSelectReferenceListAdapterProvider,
    val selectedReferenceListItemViewsAdapterProvider: SelectedReferenceListItemViewsAdapterProvider,
    val selectedReferenceListDisplayValueAdapterProvider: SelectedDisplayValueAdapterProvider,
) {
    /**
     * How long adapters survive depends on how often the injector builds this holder: each new
     * holder drops every cached adapter, so the next adapterFor call for any id creates a new one.
     */
    init {
        Logging.info("Clearing adapter providers")
        multiSelectReferenceListAdapterProvider.clear()
        selectedReferenceListItemViewsAdapterProvider.clear()
        selectedReferenceListDisplayValueAdapterProvider.clear()
    }
}
