/*
 * Fills one user row of the impersonation list with the theme colors, the user's display name and
 * the user name.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import app.binding2.UsersListItemBinding
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import javax.inject.Inject

class UserItemBinder @Inject constructor(
    private val themeColorsLiveData: LiveData<ThemeColors>,
) {
    fun bind(binding: UsersListItemBinding, item: UsersItem) {
        binding.setThemeColors(themeColorsLiveData)
        binding.name.text = item.displayName
        binding.secondaryText.text = item.userName
    }
}
