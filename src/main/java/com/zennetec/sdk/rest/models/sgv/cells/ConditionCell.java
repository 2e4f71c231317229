package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;

/**
 * A cell that tracks whether a condition of the item is fulfilled (for example a checklist whose
 * entries are all checked).
 */
public interface ConditionCell {
    LiveData<Boolean> getIsFulfilledLiveData();

    void setFulfilled(boolean isFulfilled);
}
