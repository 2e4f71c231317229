package app.barcode.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/** Produces a [ViewModel] based on the class of the [ViewModel].  */
class ViewModelFactory2 @Inject constructor(private val viewModels: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
    /**
     * An unregistered class yields null cast to T, so the caller gets null or a cast failure, not
     * an exception here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModels[modelClass]?.get() as T
}
