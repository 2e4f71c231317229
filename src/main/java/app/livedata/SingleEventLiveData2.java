/*
 * MutableLiveData that lets each set or posted value through once, using one shared flag that
 * every set raises and the first wrapped observer to see it clears.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class SingleEventLiveData2<T> extends MutableLiveData<T> {
  private final AtomicBoolean pending = new AtomicBoolean(false);

  // Each value set is delivered to an observer only once
  @Override
  @Deprecated
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(T t) {
        // The flag is shared, so with several observers only the first to run receives the value.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(t);
        }
      }
    });
  }

  @Override
  @Deprecated
  public void setValue(T value) {
    pending.set(true);
    super.setValue(value);
  }

  @Override
  @Deprecated
  public void postValue(final T value) {
    pending.set(true);
    super.postValue(value);
  }
}
