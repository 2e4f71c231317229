package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Action

/**
 * A LiveData class which emits an event that can be observed.
 */
class TriggerLiveData : SingleEventLiveData<Unit?>() {

   /**
    * The emitted value is ignored; each delivered event only runs onTrigger.
    */
   fun observeTrigger(owner: LifecycleOwner, onTrigger: Action) =
      super.observe(owner, Observer { onTrigger.run() })

   /**
    * Posts null because the event carries no data.
    */
   fun trigger() = postValue(null)
}
