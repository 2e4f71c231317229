/*
 * Declares the Dagger Android injector for UploadManagerFileActionsBottomSheet. The nested Builder
 * is the AndroidInjector.Factory that produces this injector when it is handed a bottom sheet
 * instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerFileActionsBottomSheet;

import dagger.android.AndroidInjector;

/**
 * @see UploadManagerFileActionsBottomSheet
 */
public interface UploadManagerFileActionsBottomSheetSubcomponentFactory extends AndroidInjector<UploadManagerFileActionsBottomSheet> {
    interface Builder extends AndroidInjector.Factory<UploadManagerFileActionsBottomSheet> {}
}
