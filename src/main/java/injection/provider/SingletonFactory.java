package injection.provider;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<Registry> {
	
  /**
   * INSTANCE is built on the first getInstance call, and class initialization runs only once, even
   * across threads.
   */
  private static final class SingletonHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  /**
   * Get SingletonFactory singleton
   * 
   * @return The SingletonFactory singleton instance
   */
  public static SingletonFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Construct a Registry
   * 
   * @return The instance of Registry
   */
  public static Registry create() {
    return new Registry();
  }

  @Override
  public Registry get() {
    // Builds a new Registry on every call.
    return create();
  }
}
