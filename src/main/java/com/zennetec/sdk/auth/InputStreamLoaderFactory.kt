/*
 * Supplies Glide with a new StreamModelLoader for InputStream models; it holds no resources, so
 * teardown does nothing.
 */
package com.zennetec.sdk.auth

import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class InputStreamLoaderFactory : ModelLoaderFactory<InputStream, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): StreamModelLoader {
        return StreamModelLoader()
    }

    override fun teardown() {
        // do nothing
    }
}
