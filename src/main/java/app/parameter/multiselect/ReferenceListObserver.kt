/*
 * Restores the earlier selections of a multi-select reference-list input by looking their values
 * up through the view model and feeding the results to both the mediator and the adapter. Every
 * path that makes no lookup posts null to the mediator, so anything waiting on it is released.
 * When a loaded result's size differs from the stored selection, the stored input value is
 * replaced with the found items and a message is shown.
 */
package app.parameter.multiselect

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import javax.inject.Inject

class ReferenceListObserver @Inject constructor() {
    @SuppressLint("RestrictedApi")
    fun observeSelectedItems(
        isMultiSelect: Boolean,
        input: Input,
        shouldUseCacheBecauseOfDeviceRotation: Boolean,
        lifecycleOwner: LifecycleOwner,
        isRomeOrLater: Boolean,
        viewModel: ParameterViewModel?,
        selectedItemWithItemViewsAdapter: ReferenceListAdapter2,
        initialRequestsHaveFinishedMediatorLiveData: MediatorLiveData<PagedList<AttachmentListItem>>
    ) {
        if (isMultiSelect && isRomeOrLater) {
            // Declared var because the observer below overwrites it, so each size comparison uses
            // the latest stored selection.
            var previousSelection = viewModel?.getInputValue(input)?.asReferenceListSelectionList()
            // Joins the non-null values with commas for the lookup; a null stored selection posts
            // null here, while an empty or all-null one yields an empty string.
            val previouslySelectedValues = previousSelection?.mapNotNull { it.value }?.joinToString(",")
                ?: return initialRequestsHaveFinishedMediatorLiveData.postValue(null)
            // Nothing to look up when no values are selected.
            if (previouslySelectedValues.isEmpty())
               return initialRequestsHaveFinishedMediatorLiveData.postValue(null)
            // A null view model or a null returned LiveData falls through to the elvis below and
            // also posts null.
            viewModel?.searchReferenceListBySysIds(input, null, shouldUseCacheBecauseOfDeviceRotation, previouslySelectedValues)?.apply {
                // Forward every result of the request to the mediator.
                initialRequestsHaveFinishedMediatorLiveData.addSource(this) {
                    initialRequestsHaveFinishedMediatorLiveData.value = it
                }
                observe(lifecycleOwner) {
                    // The initial paged list is a placeholder before loading, so its size is not
                    // compared, which keeps the input from being reset to an empty selection.
                    if (it !is InitialPagedList<*, *>) {
                        // If these two lists, previouslySelectedItems and itemValue(), don't have the same size, we know
                        // that we need to update the values in the parameters caches.
                        if (it.size != (previousSelection?.size ?: 0)) {
                            val previous = it.map {
                                it.itemValue()
                            }
                            viewModel?.setInputValue(input, previous)
                            // Updating previousSelection makes the message appear once per size
                            // change. Example: three stored values with two found sets the input
                            // to those two, and a later two-entry emission changes nothing.
                            previousSelection = previous
                            viewModel?.showResourceMessage(R.string.parameter_screen_previously_selected_item_message)
                        }
                    }

                    // Every emission, the placeholder list included, reaches the adapter.
                    selectedItemWithItemViewsAdapter.submitItems(it)
                }
            } ?: return initialRequestsHaveFinishedMediatorLiveData.postValue(null)
        } else {
            return initialRequestsHaveFinishedMediatorLiveData.postValue(null)
        }
    }
}
