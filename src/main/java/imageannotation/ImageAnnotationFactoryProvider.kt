/*
 * Declares one method that builds an ImageAnnotationViewModelFactory from a string image key.
 */
package imageannotation

interface ImageAnnotationFactoryProvider {
    fun createFactory(imageKey: String): ImageAnnotationViewModelFactory
}
