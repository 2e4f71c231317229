package imageannotation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker

/**
 * Class for providing a way to create instances of the [ImageAnnotationViewModel] class
 * through [ViewModelProvider.Factory.create].
 *
 * @param imageKey the file reference for the asset that will be annotated.
 * @param imageAnnotationRepository the repository handed to the created view model
 */
class ImageAnnotationViewModelFactory(
    private val imageKey: String,
    private val imageAnnotationRepository: ImageVaultSaver,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>,
) : ViewModelProvider.Factory {
    /**
     * This always builds an ImageAnnotationViewModel whatever modelClass is. The cast to T is
     * unchecked, so requesting another class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call creates a new view model, and ViewModelProvider caches it per owner.
        return ImageAnnotationViewModel(imageKey = imageKey, imageAnnotationRepository = imageAnnotationRepository, appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider) as T
    }
}
