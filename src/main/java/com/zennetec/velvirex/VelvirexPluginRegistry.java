/*
 * Gathers the nine injected plugins into one set and finds the plugin that handles a fully
 * prefixed action. getPlugin asks each plugin in turn for its full action names, which
 * getActionsFull builds as a new set on every call, so each lookup is linear in the number of
 * plugins.
 */
package com.zennetec.velvirex;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class VelvirexPluginRegistry {

    /**
     * HashSet iteration order is unspecified, so if two plugins listed the same full action, which
     * one getPlugin returns is not fixed.
     */
    private final HashSet<VelvirexPlugin> plugins;

    @Inject
    VelvirexPluginRegistry(ViewLayoutVelvirexPlugin viewLayoutVelvirexPlugin, CameraVelvirexPlugin cameraVelvirexPlugin,
                           DebugVelvirexPlugin debugVelvirexPlugin, AttachmentVelvirexPlugin attachmentVelvirexPlugin,
                           NavigationVelvirexPlugin navigationVelvirexPlugin, ModalVelvirexPlugin modalVelvirexPlugin,
                           MessageVelvirexPlugin messageVelvirexPlugin, FlowControlVelvirexPlugin flowControlVelvirexPlugin,
                           NowAppVelvirexPlugin nowAppVelvirexPlugin) {
        // The add order below has no effect, since the set keeps no order.
        plugins = new HashSet<>();
        plugins.add(viewLayoutVelvirexPlugin);
        plugins.add(cameraVelvirexPlugin);
        plugins.add(debugVelvirexPlugin);
        plugins.add(attachmentVelvirexPlugin);
        plugins.add(modalVelvirexPlugin);
        plugins.add(messageVelvirexPlugin);
        plugins.add(flowControlVelvirexPlugin);
        plugins.add(navigationVelvirexPlugin);
        plugins.add(nowAppVelvirexPlugin);
    }

    /**
     * Returns null when no plugin lists the action, for example an action passed without its
     * identifier prefix.
     */
    VelvirexPlugin getPlugin(String action) {
        for (VelvirexPlugin plugin : plugins) {
            if (plugin.getActionsFull().contains(action)) {
                return plugin;
            }
        }
        return null;
    }

    Set<? extends VelvirexPlugin> getPlugins() {
        // Hands out the registry's own set rather than a copy.
        return plugins;
    }
}
