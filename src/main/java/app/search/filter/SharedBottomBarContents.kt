package app.search.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalTextStyle
import com.zennetec.lang.R

/**
 * Shared bottom bar contents.
 */
object SharedBottomBarContents {

    /**
     * Clear button content - generic "CLEAR" action
     */
    val clearButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_clear),
            style = LocalTextStyle.current.subheadOne
        )
    }

    /**
     * Apply button content - generic "APPLY" action
     */
    val applyButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_apply),
            style = LocalTextStyle.current.subheadOne
        )
    }
}
