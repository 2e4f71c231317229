package com.zennetec.mobilesky

/**
 * Ends the login chain when the instance needs a deep refresh: the refresh controller has been
 * told already, so the error is expected and not logged.
 */
class DeepRefreshException : Exception("The instance needs a deep refresh")
