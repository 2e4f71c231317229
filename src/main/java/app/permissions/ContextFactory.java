package app.permissions;

import android.content.Context;

import lw.e_2;
import lw.k;

/**
 * Every get() builds a new PermissionFacade from the Context that contextProvider returns at that
 * moment; nothing is cached here.
 */
public final class ContextFactory implements e_2<PermissionFacade> {
  private final k<Context> contextProvider;

  public ContextFactory(k<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionFacade get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(k<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static PermissionFacade newInstance(Context context) {
    return new PermissionFacade(context);
  }
}
