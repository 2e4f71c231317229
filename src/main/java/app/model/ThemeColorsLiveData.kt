/*
 * MutableLiveData of ThemeColors that drops null writes, so observers only see non-null colours.
 */
package app.model

import androidx.lifecycle.MutableLiveData

class ThemeColorsLiveData(initialValue: ThemeColors) :
    MutableLiveData<ThemeColors>(initialValue) {

    override fun setValue(value: ThemeColors?) {
        if (value == null) {
            return
        }
        super.setValue(value)
    }

}
