/*
 * Declares an AndroidInjector type bound to InputActionAttachmentModalFragment. The nested
 * Builder, an AndroidInjector.Factory, creates one injector from each fragment instance passed to
 * it.
 */
package app.di.fragments;

import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment;

import dagger.android.AndroidInjector;

/**
 * The injector for {@link InputActionAttachmentModalFragment}.
 */
public interface InputActionAttachmentModalFragmentSubcomponentFactory
        extends AndroidInjector<InputActionAttachmentModalFragment> {
  interface Builder extends AndroidInjector.Factory<InputActionAttachmentModalFragment> {}
}
