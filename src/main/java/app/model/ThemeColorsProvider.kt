/*
 * An injectable javax.inject Provider of ThemeColors under its own type name.
 */
package app.model

import javax.inject.Provider

interface ThemeColorsProvider: Provider<ThemeColors>
