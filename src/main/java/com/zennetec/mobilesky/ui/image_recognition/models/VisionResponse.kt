package com.zennetec.mobilesky.ui.image_recognition.models

import ca.c

/**
 * The serialized key differs from the property name, so the annotation must stay in step with the
 * response field.
 */
data class VisionResponse(
        @c("localizedObjectAnnotations") val objects: List<VisionObject>?
)
