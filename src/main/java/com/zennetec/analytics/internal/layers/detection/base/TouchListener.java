package com.zennetec.analytics.internal.layers.detection.base;

import android.view.View;

/**
 * Raw touch listening layer used for detecting touches / gestures
 */
public interface TouchListener extends View.OnTouchListener {}
