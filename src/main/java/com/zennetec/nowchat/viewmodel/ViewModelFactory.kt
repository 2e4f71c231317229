package com.zennetec.nowchat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * ViewModel Provider Factory to instantiate ViewModel.
 * It uses Java's Provider to supply the instances.
 */
class ViewModelFactory @Inject constructor(
    private val viewModelMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact requested class as key, so a subclass never matches its parent's
        // entry; each call gets a fresh Provider instance.
        return viewModelMap[modelClass]?.get() as T
    }
}
