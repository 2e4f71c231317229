/*
 * Declares the Dagger Android injector for ImageUploadActivity and its Builder, an
 * AndroidInjector.Factory.
 */
package app.di;

import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity;

import dagger.android.AndroidInjector;

public interface ImageUploadActivitySubcomponent extends AndroidInjector<ImageUploadActivity> {

    public interface Builder extends AndroidInjector.Factory<ImageUploadActivity> {}

}
