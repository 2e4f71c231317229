/*
 * Combines updating refresh configuration with reading its settings and state stream.
 */
package app.refresh2

interface RefreshConfigSource : RefreshConfigUpdater, RefreshStateSource
