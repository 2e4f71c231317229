/*
 * Holds an asset manager, a folder name for simulated paths and a strings provider.
 */
package app.fentelin.simulation

import android.content.res.AssetManager
import app.moreactions.MoreActionsStrings

class SimulatedPathsLoader(
    private val assetManager: AssetManager,
    private val simulatedPathsFolderName: String,
    private val stringProvider: MoreActionsStrings
)
