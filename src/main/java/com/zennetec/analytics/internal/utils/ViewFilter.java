/*
 * A single-method predicate that decides whether a given View is accepted.
 */
package com.zennetec.analytics.internal.utils;

import android.view.View;

interface ViewFilter {
	boolean accept(View view);
}
