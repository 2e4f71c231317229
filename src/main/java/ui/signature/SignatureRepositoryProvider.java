/*
 * Lazily held singleton factory whose get and newRepository both build a new CredentialsViewModel.
 * Every call therefore returns a distinct object.
 */
package ui.signature;

import dagger.internal.Factory;

public final class SignatureRepositoryProvider implements Factory<CredentialsViewModel> {
  public static SignatureRepositoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialsViewModel newRepository() {
    return new CredentialsViewModel();
  }

  @Override
  public CredentialsViewModel get() {
    return newRepository();
  }

  private static final class InstanceHolder {
    static final SignatureRepositoryProvider INSTANCE = new SignatureRepositoryProvider();
  }
}
