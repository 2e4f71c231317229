/*
 * Sealed root for suggestion list rows, so `when` branches can be exhaustive.
 */
package app.di.search

sealed class SuggestionItem
