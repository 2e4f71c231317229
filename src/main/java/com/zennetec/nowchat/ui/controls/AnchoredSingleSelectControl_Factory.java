/*
 * Supplies AnchoredSingleSelectControl instances, which take no dependencies, so each get() simply
 * returns a fresh no-argument construction.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.ui.BindableViewHolder;

import dagger.internal.Factory;

public final class AnchoredSingleSelectControl_Factory<T, VH extends BindableViewHolder<T>> implements Factory<AnchoredSingleSelectControl<T, VH>> {
  @Override
  public AnchoredSingleSelectControl<T, VH> get() {
    return newInstance();
  }

  public static <T, VH extends BindableViewHolder<T>> AnchoredSingleSelectControl_Factory<T, VH> create(
      ) {
    // Every T and VH pairing shares the one factory in InstanceHolder, created when that class
    // first loads; sharing works because the factory has no fields, and the raw type is returned
    // unchecked.
    return InstanceHolder.INSTANCE;
  }

  public static <T, VH extends BindableViewHolder<T>> AnchoredSingleSelectControl<T, VH> newInstance(
      ) {
    return new AnchoredSingleSelectControl<T, VH>();
  }

  private static final class InstanceHolder {
    static final AnchoredSingleSelectControl_Factory INSTANCE = new AnchoredSingleSelectControl_Factory<>();
  }
}
