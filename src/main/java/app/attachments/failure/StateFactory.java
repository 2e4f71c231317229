/*
 * Makes ScreenState objects that pair an AttachmentRetryManager with three caller-given values;
 * createState asks the provider for a manager, while newInstance takes one directly.
 */
package app.attachments.failure;

public final class StateFactory {

  private final dagger.internal.Provider<AttachmentRetryManager> provider;

  public StateFactory(dagger.internal.Provider<AttachmentRetryManager> provider) {

    this.provider = provider;
  }

  public static StateFactory of(dagger.internal.Provider<AttachmentRetryManager> provider) {
    return new StateFactory(provider);
  }

  public static ScreenState newInstance(
          AttachmentRetryManager mobileAppContext, boolean connectionService, boolean autoCredit, int debug) {
    return new ScreenState(mobileAppContext, connectionService, autoCredit, debug);
  }

    /**
     * The provider is asked on every call, so whether successive states share a manager depends on
     * its scoping.
     */
    public ScreenState createState(boolean connectionService, boolean autoCredit, int debug){
      return newInstance(provider.get(), connectionService, autoCredit, debug);
    }
  }
