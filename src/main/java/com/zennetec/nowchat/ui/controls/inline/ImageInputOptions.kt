/*
 * Lists the possible sources for an image or file input.
 */
package com.zennetec.nowchat.ui.controls.inline

enum class ImageInputOptions {
  IMAGE_FROM_CAMERA, IMAGE_FROM_STORAGE, FILE_FROM_STORAGE
}
