/*
 * Holds the set of tabs that currently have an open parameter screen.
 */
package app.homepage

import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab

class OpenTabsState(val tabsWithOpenParameterScreen: Set<Tab>)
