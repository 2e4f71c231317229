/*
 * A singleton factory whose get() and static create() each build a new
 * MultiEntryReviewFragmentViewModel; the holder class creates the single factory instance on the
 * first getInstance().
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

public final class ParamsStateProvider implements Factory<MultiEntryReviewFragmentViewModel> {
  public static ParamsStateProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiEntryReviewFragmentViewModel create() {
    return new MultiEntryReviewFragmentViewModel();
  }

  @Override
  public MultiEntryReviewFragmentViewModel get() {
    return create();
  }

  private static final class InstanceHolder {
    static final ParamsStateProvider INSTANCE = new ParamsStateProvider();
  }
}
