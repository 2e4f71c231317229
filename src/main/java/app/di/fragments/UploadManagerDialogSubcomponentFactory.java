/*
 * Declares a Dagger Android injector for UploadManagerDialog. The nested Builder, an
 * AndroidInjector.Factory, creates that injector for a given dialog instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog;

import dagger.android.AndroidInjector;

/**
 * @see UploadManagerDialog
 */
public interface UploadManagerDialogSubcomponentFactory extends AndroidInjector<UploadManagerDialog> {
    interface Builder extends AndroidInjector.Factory<UploadManagerDialog> {}
}
