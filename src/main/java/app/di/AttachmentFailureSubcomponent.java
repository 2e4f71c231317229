/*
 * Declares a member injector for AttachmentFailureCenterActivity, with a nested factory type that
 * creates that injector for one activity instance.
 */
package app.di;

import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for AttachmentFailureCenterActivity
 */
public interface AttachmentFailureSubcomponent extends AndroidInjector<AttachmentFailureCenterActivity> {

    interface Builder extends AndroidInjector.Factory<AttachmentFailureCenterActivity> {
    }
}
