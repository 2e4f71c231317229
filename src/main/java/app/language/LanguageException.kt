package app.language

/** Exceptions relating to the instance language. */
sealed class LanguageException : Throwable() {
  /**
   * Thrown when a language to apply has no id to send to the instance.
   */
  class MissingLanguageIdException : LanguageException()
}
