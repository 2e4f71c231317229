package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

/**
 * Factory that builds a new MultiEntryReviewFragmentViewModel on every get(); only the factory itself is a
 * singleton.
 */
public final class ParamsViewModelProvider implements Factory<MultiEntryReviewFragmentViewModel> {
  public static ParamsViewModelProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiEntryReviewFragmentViewModel create() {
    return new MultiEntryReviewFragmentViewModel();
  }

  @Override
  public MultiEntryReviewFragmentViewModel get() {
    return create();
  }

  /**
   * The holder class delays building the singleton until first use, and class loading makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final ParamsViewModelProvider INSTANCE = new ParamsViewModelProvider();
  }
}
