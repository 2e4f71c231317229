/*
 * Republishes combine(first, second) whenever either source emits, keeping each source's latest
 * value in a field so it can be paired with the other's next emission.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Republishes changes to the combination of two [LiveData]s.
 */
class CombinedLiveData<S, T, U>(
   liveDataS: LiveData<S>,
   liveDataT: LiveData<T>,
   private var firstValue: S,
   private var secondValue: T,
   combinedLiveDataInitialValue: U,
   private val combine: (firstValue: S, secondValue: T) -> U,
) : MediatorLiveData<U>() {

   init {
      value = combinedLiveDataInitialValue
      // Until liveDataT emits, secondValue keeps the constructor's value.
      addSource(liveDataS) { firstValue = it; value = combine(firstValue, secondValue) }
      addSource(liveDataT) { secondValue = it; value = combine(firstValue, secondValue) }
   }
}
