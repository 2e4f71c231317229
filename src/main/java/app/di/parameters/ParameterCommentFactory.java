/*
 * Stateless singleton factory for CommentLengthViewModel. The holder class creates the one factory
 * lazily on the first getInstance() call, and each get() returns a new view model.
 */
package app.di.parameters;

import dagger.internal.Factory;

public final class ParameterCommentFactory implements Factory<CommentLengthViewModel> {
  public static ParameterCommentFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final ParameterCommentFactory INSTANCE = new ParameterCommentFactory();
  }

  @Override
  public CommentLengthViewModel get() {
    return newInstance();
  }

  public static CommentLengthViewModel newInstance() {
    return new CommentLengthViewModel();
  }
}
