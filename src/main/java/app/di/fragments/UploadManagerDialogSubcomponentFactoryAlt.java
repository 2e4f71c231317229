/*
 * Declares another Dagger Android injector type that also targets UploadManagerDialog. Its nested
 * Builder creates that injector from a dialog instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog;

import dagger.android.AndroidInjector;

/**
 * @see UploadManagerDialog
 */
public interface UploadManagerDialogSubcomponentFactoryAlt extends AndroidInjector<UploadManagerDialog> {
    interface Builder extends AndroidInjector.Factory<UploadManagerDialog> {}
}
