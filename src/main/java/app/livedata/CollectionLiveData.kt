package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Wraps a collection and forwards its [MutableLiveData] events.
 */
class CollectionLiveData<T, COLLECTION_TYPE : Collection<T>>(factory: () -> COLLECTION_TYPE) :
   LiveData<Collection<T>>() {
   /**
    * The factory's collection is always present, so currentCollection can use !! safely on the
    * non-null value.
    */
   private val liveCollection = MutableLiveData(factory())
   private val currentCollection
      get() = liveCollection.value!!
   /**
    * Returns the wrapped, mutable collection, not a copy.
    */
   override fun getValue(): Collection<T> = currentCollection

   /**
    * Modifies the collection and sets it, notifying observers.
    */
   fun modifyAndSet(manipulator: COLLECTION_TYPE.() -> Unit) {
      // The same instance is changed in place and then set again. That set is what notifies
      // observers, because this instance's own value is never set.
      currentCollection.apply {
         manipulator(this)
         liveCollection.value = this
      }
   }

   /**
    * Modifies the collection and posts it to observers.
    */
   fun modifyAndPost(manipulator: COLLECTION_TYPE.() -> Unit) {
      // postValue hands the value to the main thread; the instance has already been changed before
      // the post.
      currentCollection.apply {
         manipulator(this)
         liveCollection.postValue(this)
      }
   }

   // Direct updates are ignored; use modifyAndSet or modifyAndPost instead.
   override fun postValue(value: Collection<T>) {}
   /**
    * Blocking direct setting keeps the wrapped instance as the only value.
    */
   override fun setValue(value: Collection<T>) {}
   /**
    * Observers are registered on the inner LiveData, so these status checks are passed on to it.
    */
   override fun hasActiveObservers() = liveCollection.hasActiveObservers()
   override fun hasObservers() = liveCollection.hasObservers()
   override fun observe(owner: LifecycleOwner, observer: Observer<in Collection<T>>) =
      liveCollection.observe(owner, observer)

   override fun observeForever(observer: Observer<in Collection<T>>) =
      liveCollection.observeForever(observer)

   override fun removeObserver(observer: Observer<in Collection<T>>) =
      liveCollection.removeObserver(observer)

   override fun removeObservers(owner: LifecycleOwner) = liveCollection.removeObservers(owner)
   override fun hashCode() = liveCollection.hashCode()
   /**
    * A wrapper equals itself; otherwise compares the inner LiveData with other, so two different
    * wrappers are never equal to each other.
    */
   override fun equals(other: Any?) = this === other || liveCollection == other
   override fun toString() = liveCollection.toString()
}
