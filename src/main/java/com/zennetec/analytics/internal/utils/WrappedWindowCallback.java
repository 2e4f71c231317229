package com.zennetec.analytics.internal.utils;

import android.view.Window;

/**
 * WrappedWindowCallback接口，扩展了Window.Callback接口。
 * 提供了获取原始回调和Window对象的方法。
 */
public interface WrappedWindowCallback extends Window.Callback {
    /**
     * 获取原始的Window.Callback对象。
     *
     * @return 原始的Window.Callback对象
     */
    Window.Callback getCallback();

    /**
     * 获取关联的Window对象。
     *
     * @return 关联的Window对象
     */
    Window getWindow();
}
