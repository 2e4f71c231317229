/*
 * Supplies InlineTopicPickerListAdapter objects for Dagger: get() always constructs a new adapter
 * with no arguments, and create() returns one factory instance held in a lazily loaded nested
 * class.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class InlineTopicPickerListAdapter_Factory implements Factory<InlineTopicPickerListAdapter> {
  @Override
  public InlineTopicPickerListAdapter get() {
    return newInstance();
  }

  public static InlineTopicPickerListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InlineTopicPickerListAdapter newInstance() {
    return new InlineTopicPickerListAdapter();
  }

  private static final class InstanceHolder {
    static final InlineTopicPickerListAdapter_Factory INSTANCE = new InlineTopicPickerListAdapter_Factory();
  }
}
