package app.di.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioItemBinding4
import com.zennetec.sdk.rest.models.theme.Variant

/**
 * Adapter of the theme variants list of the theme settings screen.
 */
class SettingsThemeAdapter(
  private val binder: LiveDataModel,
  private val lifecycleOwner: LifecycleOwner,
  private val variantSelectedListener: (Variant) -> Unit,
) : ListAdapter<Variant, SettingsThemeAdapter.VariantViewHolder>(DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder =
    VariantViewHolder(RadioItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
    binder.bind(holder.binding, getItem(position), lifecycleOwner, variantSelectedListener)
  }

  class VariantViewHolder(val binding: RadioItemBinding4) : RecyclerView.ViewHolder(binding.root)

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
      override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean =
        oldItem.id == newItem.id

      override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean =
        oldItem == newItem
    }
  }
}
