/*
 * Supplies ListPickerRepo through Dagger with no inputs; create() returns one lazily held factory
 * and get() makes a new repo per call.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class ListPickerRepo_Factory implements Factory<ListPickerRepo> {
  @Override
  public ListPickerRepo get() {
    return newInstance();
  }

  public static ListPickerRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListPickerRepo newInstance() {
    return new ListPickerRepo();
  }

  private static final class InstanceHolder {
    static final ListPickerRepo_Factory INSTANCE = new ListPickerRepo_Factory();
  }
}
