package functions

/** What a function a web page asks the app to perform is: the attachment upload, or anything else. */
enum class FunctionType {
    ATTACHMENT,
    OTHER
}
