/*
 * Builds a FileTypeSelectionViewModel from a single FileUploadControl provider. get() resolves the
 * provider and passes the result to newInstance, which calls the constructor. Each get() makes a
 * new view model.
 */
package com.zennetec.nowchat.viewmodel;

import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileTypeSelectionViewModel_Factory implements Factory<FileTypeSelectionViewModel> {
    private final Provider<FileUploadControl> fileUploadControlProvider;

    public FileTypeSelectionViewModel_Factory(Provider<FileUploadControl> fileUploadControlProvider) {
        this.fileUploadControlProvider = fileUploadControlProvider;
    }

    @Override
    public FileTypeSelectionViewModel get() {
        // The FileUploadControl is fetched at call time, so whether view models share one follows
        // the provider's binding.
        return newInstance(fileUploadControlProvider.get());
    }

    public static FileTypeSelectionViewModel_Factory create(Provider<FileUploadControl> fileUploadControlProvider) {
        return new FileTypeSelectionViewModel_Factory(fileUploadControlProvider);
    }

    public static FileTypeSelectionViewModel newInstance(FileUploadControl fileUploadControl) {
        return new FileTypeSelectionViewModel(fileUploadControl);
    }
}
