/*
 * Holds one shared composable lambda that draws the facet search bar's placeholder: the localized
 * common search string, in the themeColorLowerAltC color and the current body text style.
 */
package app.search.filter

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.color
import app.theme.LocalTextStyle
import com.zennetec.lang.R

/**
 * Shared composable lambdas of the facet search bar
 */
object FacetSearchBarSingletons {
    
    object FacetSearchBarContent {
        @Composable
        fun Content() {
            Text(
                text = stringResource(id = R.string.common_search),
                color = color { themeColorLowerAltC },
                style = LocalTextStyle.current.body
            )
        }
    }
    
    /**
     * Kept as a val in an object, so every caller gets the same lambda instance on each
     * recomposition.
     */
    val facetSearchBarLambda: @Composable () -> Unit = {
        FacetSearchBarContent.Content()
    }
}
