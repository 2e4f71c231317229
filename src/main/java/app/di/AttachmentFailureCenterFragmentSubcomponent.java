/*
 * Declares the Dagger Android injector for AttachmentFailureCenterFragment, with a nested Builder
 * that serves as its AndroidInjector.Factory.
 */
package app.di;

import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment;

import dagger.android.AndroidInjector;

public interface AttachmentFailureCenterFragmentSubcomponent extends AndroidInjector<AttachmentFailureCenterFragment> {

    public interface Builder extends AndroidInjector.Factory<AttachmentFailureCenterFragment> {}
}
