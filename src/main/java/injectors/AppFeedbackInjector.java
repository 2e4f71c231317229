package injectors;

import com.zennetec.mobilesky.ui.dialogs.AppFeedbackDialogFragment;
import com.zennetec.mobilesky.utils.FeedbackManager;

/**
 * Sets the fragment's feedbackManager field directly, so that field must stay non-private.
 */
public final class AppFeedbackInjector implements dagger.MembersInjector<AppFeedbackDialogFragment> {
  public static void injectFields(AppFeedbackDialogFragment target,
                                  FeedbackManager feedbackManager) {
    target.feedbackManager = feedbackManager;
  }
}
