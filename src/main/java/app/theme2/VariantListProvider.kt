package app.theme2

import com.zennetec.sdk.rest.models.theme.Variant
import javax.inject.Provider

/**
 * Provides the list of available variants.
 * **/
public interface VariantListProvider : Provider<List<Variant>>
