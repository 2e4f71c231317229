package debug

import androidx.recyclerview.widget.RecyclerView
import databinding.RestCallItemBinding

/** Holds one row of the debug REST call history. */
class RestCallViewHolder(val binding: RestCallItemBinding) : RecyclerView.ViewHolder(binding.root)
