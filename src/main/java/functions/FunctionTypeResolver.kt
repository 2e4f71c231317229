package functions

import javax.inject.Inject

/**
 * Tells what a function a web page asks to perform is. The page names the function; the attachment
 * function (the app's own upload flow) goes by the attachment action's name. Any other function is
 * opened as a destination.
 */
class FunctionTypeResolver @Inject constructor() {

    fun resolve(functionId: String?): FunctionType =
        if (functionId != null && functionId.trim().equals(ATTACHMENT, ignoreCase = true)) {
            FunctionType.ATTACHMENT
        } else {
            FunctionType.OTHER
        }

    private companion object {
        const val ATTACHMENT = "Attachment"
    }
}
