/*
 * Marks upload entries as Identifiable items, as UploadFileState does.
 */
package com.zennetec.sdk.utils

interface UploadItem : Identifiable
