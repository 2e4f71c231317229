/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zennetec.sdk.analytics;

public final class EmptyAnalyticsStub {
}
