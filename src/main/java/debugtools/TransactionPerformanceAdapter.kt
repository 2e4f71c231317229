/*
 * An adapter that computes its label/value rows once, at construction, from the transaction
 * performance, and binds each pair into an inflated title/subtitle layout. The theme colors are
 * read from the LiveData's current value on each bind and not observed, so rows already on screen
 * keep the colors they were bound with.
 */
package debugtools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleSubtitleBinding
import app.model.ThemeColors
import com.zennetec.mobilesky.R
import com.zennetec.sdk.ApiVersion
import talronor.TransactionPerformance

/**
 * Lists the label/value rows of one transaction's performance: the session rows, then the network
 * and server response rows, or for a web transaction the web navigation row.
 */
class TransactionPerformanceAdapter(
    private val transactionPerformance: TransactionPerformance,
    private val apiVersion: ApiVersion,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : RecyclerView.Adapter<TransactionPerformanceAdapter.AttributeViewHolder>() {

    /**
     * The rows are built only here, so later changes to the performance data never reach the list;
     * a new adapter is needed to show them.
     */
    private val items: List<Pair<String, String>> = with(transactionPerformance) {
        // A web transaction gets no network or response rows, only the session rows followed by
        // the web navigation row.
        if (transactionDetail.isWebTransaction) {
            sessionItems + getWebNavigationItems()
        } else {
            sessionItems + networkItems + responseItems
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val binding = DataBindingUtil.inflate<TitleSubtitleBinding>(
            LayoutInflater.from(parent.context), R.layout.debug_drawer_transaction_detail_attribute_layout, parent, false
        )
        return AttributeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val (label, value) = items[position]
        // LiveData.value is null until a value has been set, so rows bound before that receive
        // null colors.
        holder.binding.setItem(themeColorsLiveData.value)
        holder.binding.setTitle(label)
        holder.binding.setSubtitle(value)
        // Applies the three variables now instead of on the next frame, so a recycled row never
        // shows the previous item's texts.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class AttributeViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root)
}
