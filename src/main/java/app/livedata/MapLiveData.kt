package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Wraps a map and forwards its [MutableLiveData] events.
 */
class MapLiveData<K, V, MAP_TYPE: Map<K, V>>(factory: () -> MAP_TYPE) : LiveData<Map<K, V>>() {
   /**
    * The factory's map is kept for the whole lifetime, so currentMap is never null.
    */
   private val liveMap = MutableLiveData(factory())
   private val currentMap get() = liveMap.value!!
   override fun getValue(): Map<K, V> = currentMap

   /**
    * Modifies the map and sets it, notifying observers.
    */
   fun modifyAndSet(manipulator: MAP_TYPE.() -> Unit) {
      // The map is changed in place, then set again on the inner LiveData to notify its observers.
      currentMap.apply {
         manipulator(this)
         liveMap.value = this
      }
   }

   /**
    * Modifies the map and posts it to observers.
    */
   fun modifyAndPost(manipulator: MAP_TYPE.() -> Unit) {
      // Changes happen on the calling thread right away; only the notification is posted.
      currentMap.apply {
         manipulator(this)
         liveMap.postValue(this)
      }
   }

   // Direct updates are ignored; use modifyAndSet or modifyAndPost instead.
   override fun postValue(value: Map<K, V>) {}

   /**
    * Direct setting is ignored so the map can only change through the modify methods.
    */
   override fun setValue(value: Map<K, V>) {}

   /**
    * Every observer goes to the inner LiveData, so all observer queries are passed on to it.
    */
   override fun hasActiveObservers() = liveMap.hasActiveObservers()
   override fun hasObservers() = liveMap.hasObservers()
   override fun observe(owner: LifecycleOwner, observer: Observer<in Map<K, V>>) =
      liveMap.observe(owner, observer)

   override fun observeForever(observer: Observer<in Map<K, V>>) = liveMap.observeForever(observer)
   override fun removeObserver(observer: Observer<in Map<K, V>>) = liveMap.removeObserver(observer)
   override fun removeObservers(owner: LifecycleOwner) = liveMap.removeObservers(owner)
   override fun hashCode() = liveMap.hashCode()
   /**
    * Compares the inner LiveData with other, not the map contents.
    */
   override fun equals(other: Any?) = this === other || liveMap == other
   override fun toString() = liveMap.toString()
}
