/*
 * Hosts a Compose search icon button with an optional tooltip inside a classic Android view, so
 * view-based screens can drive it through plain setters. Each setter writes to its own
 * MutableStateFlow, and Content collects those flows as state, so a value set before or after
 * composition recomposes the button and tooltip. Clicks on the icon and on the tooltip go to the
 * stored IconClickListener, and colors come from the theme LiveData passed to NowThemeLiveData.
 * setThemeLiveData must be called before the view is first composed, and disposing the composition
 * clears both the listener and the theme.
 */
package com.zennetec.sdk.nass.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.compose.ui.ComposeViewWithTooltip
import app.listener.IconClickListener
import app.model.ThemeColors
import theme.NowThemeLiveData
import app.theme.color
import com.zennetec.lang.R
import com.zennetec.sdk.DrawableRes
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A Compose-backed search icon button
 * that can display a tooltip.
 */
class SearchIconWithTooltipComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Read with a non-null assertion in Content, so composing while this is still null throws
     * NullPointerException.
     */
    private var themeLiveData: LiveData<ThemeColors>? = null
    private var listener: IconClickListener? = null
    /**
     * Starts false; showTooltip is the only writer in this class, and it only ever sets true.
     */
    private val tooltipVisibleFlow = MutableStateFlow(false)
    private val titleFlow = MutableStateFlow("")
    private val contentFlow = MutableStateFlow("")
    private val actionTextFlow = MutableStateFlow("")
    private val titleLeadingIconFlow = MutableStateFlow(IconModel())
    private val actionIconFlow = MutableStateFlow(IconModel())
    private val isNassLlmModeFlow = MutableStateFlow(false)
    private val isSelfServiceDialogFlow = MutableStateFlow(false)

    init {
        // Disposed when the view tree's lifecycle is destroyed, not on each detach, so a view
        // attached again keeps the theme and listener that its setters gave it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        val isTooltipVisible = tooltipVisibleFlow.collectAsState()
        val title = titleFlow.collectAsState()
        val content = contentFlow.collectAsState()
        val actionText = actionTextFlow.collectAsState()
        val titleLeadingIcon = titleLeadingIconFlow.collectAsState()
        val actionIcon = actionIconFlow.collectAsState()
        val isNassLlmMode = isNassLlmModeFlow.collectAsState()
        val isSelfServiceDialog = isSelfServiceDialogFlow.collectAsState()

        NowThemeLiveData(themeLiveData!!) {
            // Arguments are positional, so they must follow ComposeViewWithTooltip's parameter
            // order; the tooltip-click lambda does nothing while no listener is set.
            ComposeViewWithTooltip(
                title.value,
                content.value,
                actionText.value,
                titleLeadingIcon.value,
                actionIcon.value,
                { listener?.onTooltipClick() }, Modifier,
                isTooltipVisible.value,
            ) {
                    IconButton(
                        onClick = {
                            listener?.onIconButtonClick()
                        },
                    ) {
                        // Determine which icon to use based on the current mode.
                        if (isNassLlmMode.value == true
                            && isSelfServiceDialog.value == false
                        ) {
                            // Example: LLM mode true with self-service false draws this icon,
                            // while LLM mode true with self-service true, or LLM mode false, falls
                            // through to the search icon. This icon has no content description.
                            Icon(
                                painter = painterResource(DrawableRes.nassLlmIcon),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
                                tint = color { it.screenHeaderTextColor },
                            )
                        } else {
                            // Unlike the LLM icon, this one is described to accessibility services
                            // with the common search string.
                            Icon(
                                imageVector = ImageVector.vectorResource(DrawableRes.searchIcon),
                                contentDescription = stringResource(R.string.common_search),
                                modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
                                tint = color { it.screenHeaderTextColor },
                            )
                        }
                    }
            }
        }

        // Keyed on Unit, so cleanup runs only when the composition leaves, which under the chosen
        // strategy is lifecycle destruction; a later composition needs the theme and listener set
        // again.
        DisposableEffect(Unit) {
            onDispose {
                listener = null
                themeLiveData = null
            }
        }
    }

    /**
     * Shows the tooltip with the set title, content, action text and icons.
     */
    fun showTooltip() {
        tooltipVisibleFlow.value = true
    }

    fun setActionIcon(iconModel: IconModel) {
        actionIconFlow.value = iconModel
    }

    fun setActionText(actionText: String?) {
        // Null becomes an empty string, matching the flows' initial values; setTitle and
        // setContent do the same.
        actionTextFlow.value = actionText.orEmpty()
    }

    fun setContent(content: String?) {
        contentFlow.value = content.orEmpty()
    }

    fun setIsNassLlmMode(isNassMode: Boolean) {
        isNassLlmModeFlow.value = isNassMode
    }

    fun setOnIconWithToolClickClickListener(listener: IconClickListener) {
        this.listener = listener
    }

    /**
     * Only stores whether the view sits in a self-service dialog, which, when true, rules out the
     * LLM icon.
     */
    fun setSearchIconModel(isSelfServiceDialog: Boolean) {
        isSelfServiceDialogFlow.value = isSelfServiceDialog
    }

    fun setThemeLiveData(themeColorsLiveData: LiveData<ThemeColors>) {
        this.themeLiveData = themeColorsLiveData
    }

    fun setTitle(title: String?) {
        titleFlow.value = title.orEmpty()
    }

    fun setTitleLeadingIcon(iconModel: IconModel) {
        titleLeadingIconFlow.value = iconModel
    }
}
