package app.paging

import androidx.core.view.ViewCompat
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The rows of a ranking input: each choice with its rank (1 for the first row) and a drag handle.
 * Touching the handle asks [dragListener] to start a drag; [moveChoice] reorders the rows and
 * tells [choicesHandler] the new order. Read-only inputs show no handle.
 */
class ParameterRankingAdapter(
    choices: List<Choice>,
    private val dragListener: ParameterPagingListener?,
    private val choicesHandler: ParameterPagingHandler,
    private val input: Input,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) : RecyclerView.Adapter<ParameterRankingAdapter.RankingViewHolder>() {

    private val choices: MutableList<Choice> = choices.toMutableList()

    /** The choices in the order shown. */
    fun currentChoices(): List<Choice> = choices.toList()

    /** Moves the choice at [from] to [to] and reports the new order. */
    fun moveChoice(from: Int, to: Int) {
        if (from == to || from !in choices.indices || to !in choices.indices) return
        choices.add(to, choices.removeAt(from))
        notifyItemMoved(from, to)
        // Ranks change for every row between the two positions.
        notifyItemRangeChanged(minOf(from, to), Math.abs(from - to) + 1)
        choicesHandler.onChoicesChanged(currentChoices())
    }

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder =
        RankingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.parameter_ranking_row_view, parent, false))

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        holder.bind(choices[position], position)
    }

    inner class RankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rankText: TextView = ViewCompat.requireViewById(view, R.id.ranking_row_rank)
        private val labelText: TextView = ViewCompat.requireViewById(view, R.id.ranking_row_label)
        private val dragHandle: ImageView = ViewCompat.requireViewById(view, R.id.ranking_row_drag_handle)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(choice: Choice, position: Int) {
            rankText.text = (position + 1).toString()
            labelText.text = choice.label
            themeColorsLiveData.value?.let {
                rankText.setTextColor(it.primaryTextColor)
                labelText.setTextColor(it.primaryTextColor)
            }
            dragHandle.visibility = if (input.readOnly) View.GONE else View.VISIBLE
            dragHandle.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    dragListener?.onStartDrag(this)
                }
                false
            }
        }
    }
}
