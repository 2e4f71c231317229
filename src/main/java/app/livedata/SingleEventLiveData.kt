package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * A LiveData class which emits only the latest value that was set upon the last call on its
 * observers.
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleEventLiveData<T> @Inject constructor() : MutableLiveData<T>() {
   /**
    * Set to true by every set or post and cleared by the first delivery, so a value is delivered
    * at most once.
    */
   private val dispatchPending = AtomicBoolean(false)
   private val weakObservers = mutableListOf<WeakReference<Observer<in T>>>()
   private val originals = WeakHashMap<Observer<in T>, Observer<in T>>()

   private fun notifyIfPending(wrapper: Observer<in T>, observer: Observer<in T>, t: T) {
      // Drops references to wrappers that have been collected before checking which observer is
      // the newest.
      weakObservers.removeAll(::isCleared)
      if (weakObservers.isNotEmpty()) {
         // Only the most recently added live wrapper can consume the pending flag, so earlier
         // observers are skipped.
         if (weakObservers.last().get() == wrapper && dispatchPending.compareAndSet(true, false)) {
            observer.onChanged(t)
         }
      }
   }

   override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
      // lateinit lets the lambda refer to its own wrapper, which notifyIfPending compares against.
      lateinit var wrapper: Observer<T>
      wrapper = Observer<T> { t -> notifyIfPending(wrapper, observer, t) }
      weakObservers.add(WeakReference(wrapper))
      originals[wrapper] = observer
      super.observe(owner, wrapper)
   }

   override fun postValue(value: T?) {
      dispatchPending.set(true)
      super.postValue(value)
   }

   override fun removeObserver(observer: Observer<in T>) {
      // Maps the caller's original observer to its stored wrapper, or uses the wrapper directly.
      val wrapper: Observer<in T> = originals.entries.firstOrNull { it.value == observer }?.key ?: observer
      originals.remove(wrapper)
      weakObservers.removeIf { it.get() == wrapper }
      super.removeObserver(wrapper)
   }

   override fun setValue(t: T?) {
      dispatchPending.set(true)
      super.setValue(t)
   }

   companion object {

      private fun <T> isCleared(reference: WeakReference<Observer<in T>>) = reference.get() == null
   }
}
