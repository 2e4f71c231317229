/*
 * Shows language variants in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one and updates only the rows that changed. Each row is inflated from
 * RadioItemBinding4. Binding is handed to the shared TabSelectionHelper along with the selection
 * listener, so row content, click handling and accessibility are all set in that helper.
 */
package app.language2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioItemBinding4

/**
 * Adapter that powers the list of language variants shown in the custom language picker.
 */
internal class LanguageVariantAdapter(
  settingsLanguageViewHolderBinder: TabSelectionHelper,
  variantSelectedListener: (LanguageVariant) -> Unit,
) : ListAdapter<LanguageVariant, LanguageVariantAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

  private val binder = settingsLanguageViewHolderBinder
  private val variantSelectedListener = variantSelectedListener

  override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
    val binding = RadioItemBinding4.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    // Every holder gets the adapter's single helper instance, so all rows bind the same way.
    return LanguageViewHolder(binding, binder)
  }

  /**
   * ViewHolder used to display a language variant within the list.
   */
  inner class LanguageViewHolder(
    binding: RadioItemBinding4,
    settingsLanguageViewHolderBinder: TabSelectionHelper,
  ) : RecyclerView.ViewHolder(binding.root) {

    private val binding: RadioItemBinding4 = binding
    private val binder = settingsLanguageViewHolderBinder

    fun bind(item: LanguageVariant) {
      // Reads variantSelectedListener from the enclosing adapter, which is why the holder is
      // declared as an inner class.
      binder.bind(binding, item, variantSelectedListener)
    }
  }

  companion object {
    /**
     * Basic diff callback to enable diff adapter changes calculation by
     * [androidx.recyclerview.widget.RecyclerView]
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LanguageVariant>() {
      override fun areItemsTheSame(
        oldItem: LanguageVariant,
        newItem: LanguageVariant,
      ): Boolean {
        // Two rows count as the same item when their id() values match, even if their titles
        // differ; areContentsTheSame then decides whether the row is rebound.
        return oldItem.id() == newItem.id()
      }

      override fun areContentsTheSame(
        oldItem: LanguageVariant,
        newItem: LanguageVariant,
      ): Boolean {
        // Uses LanguageVariant equality to decide whether a matched row needs to be bound again.
        return oldItem == newItem
      }
    }
  }
}
