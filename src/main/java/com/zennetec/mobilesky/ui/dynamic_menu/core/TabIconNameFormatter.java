/*
 * Turns a tab's icon name into a resource-style name by lowercasing it and replacing spaces with
 * underscores, so "Home Screen" becomes "home_screen".
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

public class TabIconNameFormatter {
    public static String toResourceName(TabModel tabModel) {
        return tabModel.getIconName().toLowerCase().replace(" ", "_");
    }
}
