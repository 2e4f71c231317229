/*
 * Copies the application display density and densityDpi into the static Clock fields when
 * executed.
 */
package com.zennetec.analytics.internal.utils;

final class DensityUpdater extends SafeTask {

	@Override
	public void execute() {
		Clock.density = ((AppContextHolder.getApplication()).getResources()).getDisplayMetrics().density;
		Clock.densityDpi = ((AppContextHolder.getApplication()).getResources()).getDisplayMetrics().densityDpi;
	}
}
