/*
 * Declares the Dagger Android injector for ImageAnnotationActivity, with a nested Builder
 * extending AndroidInjector.Factory.
 */
package app.di;

import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity;

import dagger.android.AndroidInjector;

public interface ImageAnnotationActivitySubcomponent
        extends AndroidInjector<ImageAnnotationActivity> {

    public interface Builder extends AndroidInjector.Factory<ImageAnnotationActivity> {}

}
