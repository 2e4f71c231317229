package com.zennetec.sdk.auth.glide

/** An attachment image could not be shown because it is stored encrypted. */
class EncryptedAttachmentException : Exception("Image is encrypted")
