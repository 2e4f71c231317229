/*
 * Implements FocusOptionFactory with an empty body, adding no behaviour.
 */
package templatemodel

class FocusOptionFactoryImpl : FocusOptionFactory
