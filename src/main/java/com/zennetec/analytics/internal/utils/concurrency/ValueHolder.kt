/*
 * Boxes one mutable value so everyone holding the reference sees reassignments.
 */
package com.zennetec.analytics.internal.utils.concurrency

internal class ValueHolder<T>(var value: T)
