/*
 * Shows a single text row whose background is a rounded rectangle filled with the theme's card
 * color. Each bind hands the LiveData to the binding, then builds a new GradientDrawable. The
 * drawable uses the card corner radius dimension and falls back to the ThemeAttrs card background
 * color when the LiveData holds no value yet.
 */
package app.chart.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextViewBinding
import app.resources2.ThemeAttrs
import app.model.ThemeColors
import app.resources2.ResourceIdTable

class ThemeBackgroundAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) : RecyclerView.Adapter<ThemeBackgroundAdapter.ThemeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.binding.setData(themeColorsLiveData)
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = holder.binding.root.resources.getDimension(
                ResourceIdTable.cardCornerRadius
            )
            // The color is read once at bind time, so this code does not repaint the drawable when
            // the LiveData changes later; only a new bind does.
            setColor(
                themeColorsLiveData.value?.cardBackgroundColor
                    ?: holder.itemView.context.getColor(ThemeAttrs.cardBackground),
            )
        }
        holder.binding.textView.background = drawable
    }

    /**
     * The count is fixed at one, so onBindViewHolder never reads position.
     */
    override fun getItemCount(): Int = 1

    class ThemeViewHolder(val binding: TextViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
