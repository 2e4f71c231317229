/*
 * Builds a ScannerCommand around a PermissionFacade taken from the injected provider. get()
 * fetches the facade and passes it to newInstance(), so each call constructs a separate command.
 * create() is the static entry point used for wiring.
 */
package app.permissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceFactory implements Factory<ScannerCommand> {
  private final Provider<PermissionFacade> permissionFacadeProvider;

  public ServiceFactory(Provider<PermissionFacade> permissionFacadeProvider) {
    this.permissionFacadeProvider = permissionFacadeProvider;
  }

  @Override
  public ScannerCommand get() {
    // Whether the facade itself is shared depends on the provider passed in.
    return newInstance(permissionFacadeProvider.get());
  }

  public static ServiceFactory create(Provider<PermissionFacade> permissionFacadeProvider) {
    return new ServiceFactory(permissionFacadeProvider);
  }

  public static ScannerCommand newInstance(PermissionFacade permissionFacade) {
    return new ScannerCommand(permissionFacade);
  }
}
