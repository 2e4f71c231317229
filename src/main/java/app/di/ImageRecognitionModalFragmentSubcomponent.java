/*
 * Declares the dagger-android injector for ImageRecognitionModalFragment, with a Builder that
 * creates it per fragment.
 */
package app.di;

import com.zennetec.mobilesky.ui.ImageRecognitionModalFragment;

import dagger.android.AndroidInjector;

public interface ImageRecognitionModalFragmentSubcomponent extends AndroidInjector<ImageRecognitionModalFragment> {
  interface Builder extends AndroidInjector.Factory<ImageRecognitionModalFragment> {}
}
