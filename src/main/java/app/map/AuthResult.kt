/*
 * Three stateless authentication outcomes, none carrying any data.
 */
package app.map

sealed class AuthResult {
    object Empty : AuthResult()

    object Pending : AuthResult()

    object Failed : AuthResult()
}
