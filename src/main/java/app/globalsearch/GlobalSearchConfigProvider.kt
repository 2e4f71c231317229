/*
 * Looks up a global search configuration by id, passing the call straight to the injected
 * AlpRepository and returning its model.
 */
package app.globalsearch

import com.zennetec.mobilesky.repository.AlpRepository
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import javax.inject.Inject

class GlobalSearchConfigProvider @Inject constructor(
    private val alpRepository: AlpRepository
) {

    fun getGlobalSearchConfig(globalSearchConfigId: String): GlobalSearchConfigModel = alpRepository.findGlobalSearchConfig(globalSearchConfigId)
}
