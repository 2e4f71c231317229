/*
 * MutableLiveData of Boolean that starts false unless given a value; isTrue() treats null as
 * false.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

public class BooleanLiveData extends MutableLiveData<Boolean> {
  public BooleanLiveData() {
    setValue(false);
  }

  public BooleanLiveData(boolean value) {
    setValue(value);
  }

  public boolean isTrue() {
    return getValue() != null && getValue();
  }
}
