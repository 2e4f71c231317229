package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.VolatileValueHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表示一个设置条目，实现了JsonConvertible2接口，可以转换为JSON对象。
 * 该类包含设置的标签、值、启用状态和可见性等信息。
 */
public final class SettingEntry implements JsonConvertible2 {
    private String label;
    private String value;
    private boolean enabled;
    private boolean visible;

    /**
     * 构造函数，初始化设置条目。
     *
     * @param label 设置标签
     * @param value 设置值
     * @param enabled 是否启用
     * @param visible 是否可见
     */
    public SettingEntry(String label, String value, boolean enabled, boolean visible) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.visible = visible;
    }

    /**
     * 默认构造函数。
     */
    public SettingEntry() {
    }

    /**
     * 获取设置是否启用。
     *
     * @return 如果设置启用则返回true，否则返回false
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * 将设置条目转换为JSON对象。
     *
     * @return 表示设置条目的JSON对象
     * @throws JSONException 如果转换过程中发生错误
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject settingJson = new JSONObject();
        settingJson.put(
                VolatileValueHolder.decodeString(""),
                label
                );

        settingJson.put(
                EventBus.unscramble(""),
                value
                );

        settingJson.put(
                VolatileValueHolder.decodeString(""),
                enabled
        );

        settingJson.put(
                EventBus.unscramble(""),
                visible
        );

        return settingJson;
    }

    /**
     * 设置标签。
     *
     * @param label 新的标签值
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 设置值。
     *
     * @param value 新的值
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 设置可见性。
     *
     * @param visible 新的可见性状态
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 设置启用状态。
     *
     * @param enabled 新的启用状态
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 获取标签。
     *
     * @return 标签值
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * 获取可见性状态。
     *
     * @return 如果设置可见则返回true，否则返回false
     */
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * 获取值。
     *
     * @return 值
     */
    public String getValue() {
        return this.value;
    }
}
