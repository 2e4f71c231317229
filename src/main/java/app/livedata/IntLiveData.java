/*
 * MutableLiveData of Integer that starts at zero unless given a value; getValueOrZero() maps a
 * null value to 0.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

public class IntLiveData extends MutableLiveData<Integer> {
    public IntLiveData() {
        setValue(0);
    }

    public IntLiveData(int value) {
        setValue(value);
    }

    public int getValueOrZero() {
        return getValue() != null ? getValue() : 0;
    }
}
