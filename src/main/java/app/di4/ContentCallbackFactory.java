/*
 * Provides a ContentExpandedCallback from the static AppModule.provideContentExpandedCallback and
 * takes no dependencies, so one stateless factory instance is shared by all callers.
 */
package app.di4;

import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContentCallbackFactory implements Factory<ContentExpandedCallback> {
  public static ContentCallbackFactory create() {
    return Holder.instance;
  }

  public static ContentExpandedCallback provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContentExpandedCallback());
  }

  @Override
  public ContentExpandedCallback get() {
    return provide();
  }

  /**
   * The holder idiom defers creating the shared instance until create() first touches Holder, and
   * class initialization makes that creation thread-safe.
   */
  private static final class Holder {
    private static final ContentCallbackFactory instance = new ContentCallbackFactory();
  }
}
