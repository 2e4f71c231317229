package imageannotation

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds an [ImageAnnotationViewModelFactory] for each image from the injected saver and
 * analytics tracker (bind it as the [ImageAnnotationFactoryProvider]).
 */
class ImageAnnotationFactoryProviderImpl @Inject constructor(
    private val imageAnnotationRepository: ImageVaultSaver,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) : ImageAnnotationFactoryProvider {
    override fun createFactory(imageKey: String): ImageAnnotationViewModelFactory =
        ImageAnnotationViewModelFactory(imageKey, imageAnnotationRepository, appseeAnalyticsTrackerProvider)
}
