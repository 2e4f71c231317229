/*
 * Package-private final class with no members.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

final class LifecycleSdkHolder {
}
