/*
 * Shows a bottom sheet listing an output card's citations. newInstance stores the citations as a
 * JSON string in the fragment arguments. onAttach fills the injected fields, and onCreateView
 * parses that JSON with Moshi into a list of DefaultCard.Citation and draws a themed compose
 * column: a title, then one clickable row per citation. A tap launches the citation's url through
 * linkLauncher after urlUtils converts it, and the icon goes through the same conversion before it
 * is loaded.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.utilities.LinkLauncher
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The sources of an output card: one row a citation (icon and label); a tap opens its link.
 */
class CitationsBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var linkLauncher: LinkLauncher

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var moshi: Moshi

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field is set before any later
        // lifecycle step reads it, above all onCreateView.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument and a JSON null both end as an empty list, so the sheet shows only
        // its title; Moshi throws on malformed JSON and nothing here catches it.
        val citations = arguments?.getString(KEY_CITATIONS)?.let { json ->
            moshi.adapter<List<DefaultCard.Citation>>(
                Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java)
            ).fromJson(json)
        }.orEmpty()
        return ComposeView(inflater.context).apply {
            setContent {
                NowChatTheme(colorState = themingManager.themeColorsComposableState()) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(
                            text = stringResource(R.string.snowchat_view_sources),
                            color = color(NowChatThemeColors::textPrimary),
                            modifier = Modifier.padding(bottom = 8.dp)
                        )
                        // clickable comes before padding in the chain, so the touch area spans the
                        // whole row including its 12dp vertical padding.
                        citations.forEach { citation ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { linkLauncher.launch(context, urlUtils.absolutePathifyUrlString(citation.url)) }
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Without an icon, neither the image nor its 12dp spacer is drawn,
                                // so the label starts at the row's edge.
                                citation.icon?.let { icon ->
                                    DefaultCard.DefaultCardImage(
                                        DefaultCard.CardImage.NetworkImage(urlUtils.absolutePathifyUrlString(icon)),
                                        Modifier.size(20.dp)
                                    )
                                    Spacer(Modifier.width(12.dp))
                                }
                                Text(text = citation.label, color = color(NowChatThemeColors::primary))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "CitationsBottomSheetFragment"
        /**
         * This is the one key that newInstance writes and onCreateView reads; both must agree or
         * the sheet shows no citations.
         */
        private const val KEY_CITATIONS = "citations"

        /** A sheet for the citations given as JSON (a list of [DefaultCard.Citation]). */
        fun newInstance(citationsJson: String) = CitationsBottomSheetFragment().apply {
            // Kept in the arguments Bundle, the JSON is restored with the fragment when the system
            // recreates it, which a constructor parameter would not survive.
            arguments = Bundle().apply { putString(KEY_CITATIONS, citationsJson) }
        }
    }
}
