/*
 * Compose row for one parameter page. A weighted column shows the page name and, below it,
 * whatever the fragment renders for that page. An optional trailing chevron icon switches the
 * fragment to the page when clicked. Text and icon colors come from theme mapper objects passed to
 * color(). The click handler is a remembered NestedPageSelectAction tied to the same fragment and
 * page.
 */
package com.zennetec.mobilesky.parameter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIdTableTwo
import theme.color
import app.theme.LocalTextStyle
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

internal class PageRowComposable(
    private val showChevron: Boolean,
    private val fragment: ParameterTemplateFragment,
    private val page: Page,
    private val pageName: String
) {
    @Composable
    fun renderPageRow() {
        // Padding is 16 dp at the start, 8 dp at the end and 12 dp top and bottom, with children
        // centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the column all the width left after the chevron, so long content
            // wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Names longer than three lines are cut off with an ellipsis.
                Text(
                    text = pageName,
                    color = color(ContentColorMapper),
                    textAlign = TextAlign.Left,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalTextStyle.current.body
                )
                // The fragment draws the page's own content inside the same column, directly under
                // the name.
                fragment.renderPage(page)
            }
            // Without the chevron, the row has no click target of its own for selecting the page.
            if (showChevron) {
                // Keyed on fragment and page, so one action instance is reused across
                // recompositions and only rebuilt when either changes.
                val selectAction = remember(fragment, page) {
                    NestedPageSelectAction(
                        fragment,
                        page
                    )
                }
                // The icon itself is the click target, and its content description comes from a
                // string resource.
                Icon(
                    painter = painterResource(ResourceIdTableTwo.chevronIcon),
                    contentDescription = stringResource(
                        R.string.parameter_screen_chevron_button_page_menu_content_description
                    ), modifier = Modifier
                        .wrapContentSize()
                        // Mirror the chevron for right-to-left layouts
                        .graphicsLayer(scaleX = if(LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f, scaleY = 1f)
                        .clickable(
                            onClick = selectAction
                        ),
                    tint = color(TrailingColorMapper),
                )
            }
        }
    }
}
