/*
 * Holds one nullable string in LiveData, which callers can read directly or observe.
 */
package ui.signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CredentialsViewModel
@Inject
constructor() : ViewModel() {
    private val credentials = MutableLiveData<String?>()

    fun getCredentials(): String? {
        return credentials.value
    }

    fun getCredentialsLiveData(): LiveData<String?> {
        return credentials
    }

    // postValue applies the value later on the main thread, so an immediate getCredentials may
    // still return the previous value.
    fun setCredentials(credentials: String?) {
        this.credentials.postValue(credentials)
    }
}
