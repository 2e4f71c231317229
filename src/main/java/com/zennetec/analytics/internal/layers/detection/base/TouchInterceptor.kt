/*
 * Marker type for the View.OnTouchListener wrappers this package installs, such as
 * ForwardingTouchListener.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View

internal interface TouchInterceptor : View.OnTouchListener
