/*
 * Holds the inflated progress layout for loader rows and binds no data to it.
 */
package app.notifications2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseProgressBinding

internal class LoaderViewHolder(binding: BaseProgressBinding) : RecyclerView.ViewHolder(binding.root)
