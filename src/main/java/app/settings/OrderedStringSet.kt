/*
 * Marker interface that only inherits Logger and declares no members of its own.
 */
package app.settings

import app.screens.Logger

interface OrderedStringSet : Logger
