/*
 * Supplies a NowChatComponentProvider from the static AppModule.provideComponentProvider. Having
 * no dependencies, the factory itself is one shared instance returned by getInstance.
 */
package app.di4;

import com.zennetec.nowchat.di.NowChatComponentProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NowChatFactory implements Factory<NowChatComponentProvider> {
  public static NowChatFactory getInstance() {
    return Holder.instance;
  }

  public static NowChatComponentProvider provideNowChatProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideComponentProvider());
  }

  @Override
  public NowChatComponentProvider get() {
    return provideNowChatProvider();
  }

  /**
   * Class initialization of Holder creates that instance once, on first use.
   */
  private static final class Holder {
    static final NowChatFactory instance = new NowChatFactory();
  }
}
