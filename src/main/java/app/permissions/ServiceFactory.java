package app.permissions;

import lw.e_2;
import lw.k;

public final class ServiceFactory implements e_2<ScannerCommand> {
  private final k<PermissionFacade> permissionFacadeProvider;

  public ServiceFactory(k<PermissionFacade> permissionFacadeProvider) {
    this.permissionFacadeProvider = permissionFacadeProvider;
  }

  @Override
  public ScannerCommand get() {
    return newInstance(permissionFacadeProvider.get());
  }

  public static ServiceFactory create(k<PermissionFacade> permissionFacadeProvider) {
    return new ServiceFactory(permissionFacadeProvider);
  }

  public static ScannerCommand newInstance(PermissionFacade permissionFacade) {
    return new ScannerCommand(permissionFacade);
  }
}
