package com.zennetec.sdk.rest.models.theme

/** The instance's answer to a theme variant change (nothing read from it). */
class ChangeVariantResponse
