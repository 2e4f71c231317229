/*
 * Builds a new AlertBodyFormatter from the given Resources on each call.
 */
package app.di

import android.content.res.Resources
import app.alerts.AlertBodyFormatter

object ResourcesModule {
    fun provideResourceHelper(resources: Resources): AlertBodyFormatter {
        return AlertBodyFormatter(resources)
    }
}
