/*
 * Draws one entry of the languages list as a row in a lazy list: a radio button next to two lines
 * of text, the second giving a language and an optional country. The invoke operator is an
 * extension on LazyItemScope and is called once per index. The row and the radio button each get
 * their own click handler, built from the view model and that entry. Text sizes are converted from
 * sp using the fragment's context resources.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import theme.color
import app.ui.util.DensityUtils
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.nowviews.composeTextView
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel

class InstanceLanguageItem(
    private val languages: List<InstanceLanguageModel>,
    private val viewModel: InstanceLanguageViewModel,
    private val fragment: InstanceLanguageFragment,
    private val selectedModel: InstanceLanguageModel,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Inside with, the entry's members such as topText and getSortString resolve against it,
        // and this@with hands the entry itself to the handlers.
        with(languages[index])
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = LanguageClickHandler(
                            viewModel,
                            this@with))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    RadioButton(
                        selected = false,
                        onClick = LanguageSelectHandler(
                            viewModel,
                            this@with),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = color(ContentColorLambda),
                            unselectedColor = color(BackgroundColorLambda)
                        )
                    )

                    Column(
                        Modifier
                            .weight(1f)
                            .padding(start = 8.dp)
                    ) {
                        composeTextView(
                            text = topText,
                            color = color(PrimaryColorLambda).toArgb(),
                            textSize = DensityUtils.spToPx(16f, fragment.context?.resources),
                            typeface = Typeface.create("Roboto", Typeface.NORMAL)
                        )

                        // The label comes from the entry's getSortString applied to selectedModel.
                        val label = getSortString(selectedModel)
                        // When countryText is non-empty, the language and country are joined
                        // through the settings_instance_language_language_country string resource;
                        // otherwise only languageText is shown.
                        val middleText = if (label.countryText.isNotEmpty()) {
                            LocaleStringFormatter.getStringFromResources(
                                fragment.resources,
                                R.string.settings_instance_language_language_country,
                                label.languageText,
                                label.countryText
                            )
                        } else label.languageText

                        composeTextView(
                            text = middleText,
                            color = color(SecondaryColorLambda).toArgb(),
                            textSize = DensityUtils.spToPx(14f, fragment.context?.resources),
                            typeface = Typeface.create("Roboto", Typeface.NORMAL)
                        )
                    }
                }
            }
        }
    }
}
