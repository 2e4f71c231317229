/*
 * Factory for CategoryTopicPickerListAdapter that needs no dependencies. A single factory object
 * is shared, while each get() or newInstance() call builds a new adapter rather than reusing one.
 */
package com.zennetec.nowchat.ui.topicpicker;

import dagger.internal.Factory;

public final class CategoryTopicPickerListAdapter_Factory implements Factory<CategoryTopicPickerListAdapter> {
  @Override
  public CategoryTopicPickerListAdapter get() {
    return newInstance();
  }

  public static CategoryTopicPickerListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryTopicPickerListAdapter newInstance() {
    return new CategoryTopicPickerListAdapter();
  }

  /**
   * Java initialises this nested class only on its first use, so INSTANCE is created on the first
   * create() call and then returned every time.
   */
  private static final class InstanceHolder {
    private static final CategoryTopicPickerListAdapter_Factory INSTANCE = new CategoryTopicPickerListAdapter_Factory();
  }
}
