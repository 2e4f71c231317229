package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.MarkdownUtils
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * A question with its options below it (a picker row of the chat): the message of the
 * configuration, then one row an option ([OptionSelectViewAdapter]).
 */
class OptionSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var markdownUtils: MarkdownUtils

    @Inject
    lateinit var optionSelectViewAdapter: OptionSelectViewAdapter

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    private val messageView = TextView(context).apply { id = R.id.textView }
    private val optionsView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
    }

    init {
        orientation = VERTICAL
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(optionsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (!isInEditMode) {
            NowChat.getInjector()?.inject(this)
            optionsView.adapter = optionSelectViewAdapter
        }
    }

    /** Shows [config]: its message and options; [onClick] runs after an option is tapped. */
    fun configure(config: SelectionConfiguration, onClick: () -> Unit) {
        markdownUtils.showMarkdown(messageView, config.message)
        optionSelectViewAdapter.setConfiguration(config, onClick)
    }
}
