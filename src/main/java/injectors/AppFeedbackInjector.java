package injectors;

import com.zennetec.mobilesky.ui.dialogs.AppFeedbackDialogFragment;
import com.zennetec.mobilesky.utils.FeedbackManager;

/**
 * Sets the fragment's feedbackManager field directly, so that field must stay non-private.
 */
public final class AppFeedbackInjector implements dagger.MembersInjector<AppFeedbackDialogFragment> {
  private final javax.inject.Provider<FeedbackManager> fieldsProvider;

  public AppFeedbackInjector(javax.inject.Provider<FeedbackManager> fieldsProvider) {
    this.fieldsProvider = fieldsProvider;
  }

  @Override
  public void injectMembers(AppFeedbackDialogFragment instance) {
    injectFields(instance, fieldsProvider.get());
  }

  public static void injectFields(AppFeedbackDialogFragment target,
                                  FeedbackManager feedbackManager) {
    target.feedbackManager = feedbackManager;
  }
}
