package com.zennetec.sdk.auth.environments

import android.content.Context
import com.google.gson.Gson
import timber.log.Timber
import java.io.IOException

/** Reads the instances bundled with the app (a JSON array of [EnvironmentModel] in the assets). */
object EnvironmentLoader {

    /** The bundled instances, each marked PREDEFINED; empty when the asset is missing or unreadable. */
    @JvmStatic
    fun loadFromAssets(context: Context, fileName: String): List<EnvironmentModel> =
        try {
            val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
            Gson().fromJson(json, Array<EnvironmentModel>::class.java)
                ?.filter { !it.url.isNullOrEmpty() }
                ?.map { it.copy(type = EnvironmentType.PREDEFINED) }
                ?: emptyList()
        } catch (e: IOException) {
            Timber.d("No bundled environments in %s", fileName)
            emptyList()
        } catch (e: RuntimeException) {
            Timber.e(e, "Unreadable bundled environments in %s", fileName)
            emptyList()
        }
}
