/*
 * Dagger members injector that fills the feedbackManager field of an AppFeedbackDialogFragment
 * that already exists. injectMembers resolves the provider once per call and delegates to the
 * static setter.
 */
package injectors;

import com.zennetec.mobilesky.ui.dialogs.AppFeedbackDialogFragment;
import com.zennetec.mobilesky.utils.FeedbackManager;

public final class AppFeedbackInjector implements dagger.MembersInjector<AppFeedbackDialogFragment> {
  private final javax.inject.Provider<FeedbackManager> feedbackManagerProvider;

  public AppFeedbackInjector(javax.inject.Provider<FeedbackManager> feedbackManagerProvider) {
    this.feedbackManagerProvider = feedbackManagerProvider;
  }

  @Override
  public void injectMembers(AppFeedbackDialogFragment instance) {
    injectFeedbackManager(instance, feedbackManagerProvider.get());
  }

  public static void injectFeedbackManager(AppFeedbackDialogFragment target,
                                  FeedbackManager feedbackManager) {
    // This is a direct write from another package, so the field must be public.
    target.feedbackManager = feedbackManager;
  }
}
