/*
 * Gson-mapped pair of user and impersonatedUser values, either of which may be null.
 */
package app.impersonate.model

import com.google.gson.annotations.SerializedName

data class ImpersonateUserResponse(
  @SerializedName("user")
  val user: String? = null,
  @SerializedName("impersonatedUser")
  val impersonatedUser: String? = null
)
