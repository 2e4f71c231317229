package app.chart

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import app.chart.ChartColumnConfig as EntryInfo

/**
 * Holds the selected chart point and the current categories for observers.
 */
class ChartViewModel : OnChartValueSelectedListener {
    private val pointData = MutableLiveData<Pair<Entry?, Highlight?>>()
    private val categoriesData = MutableLiveData<List<ChartCategory>>()
    private var selectedLabel: String? = null

    fun getPointLiveData(): LiveData<Pair<Entry?, Highlight?>> = pointData

    fun getCategoriesLiveData(): LiveData<List<ChartCategory>> = categoriesData

    fun getSelectedLabel(): String? = selectedLabel

    /**
     * Clearing sets null synchronously, so it must run on the main thread.
     */
    override fun onNothingSelected() {
        pointData.value = null
        pointData.postValue(null)
    }

    /**
     * The label is kept only for a non-null entry, so clearing the selection leaves the last label
     * in place.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e != null) {
            // Reads the first entry info title when the entry data is a list; other data leaves
            // the label unchanged.
            selectedLabel = (e.data as? MutableList<EntryInfo>)?.firstOrNull()?.title
        }
        // postValue lets this be called off the main thread, but the delivery comes later than a
        // synchronous set, so clearing posts null too.
        pointData.postValue(Pair(e, h))
    }

    /**
     * Synchronous set; call on the main thread.
     */
    fun setCategories(categories: List<ChartCategory>) {
        categoriesData.value = categories
    }

    /**
     * Drops the selected point, its label and the categories; synchronous, call on the main thread.
     */
    fun clear() {
        pointData.value = null
        pointData.postValue(null)
        selectedLabel = null
        categoriesData.value = emptyList()
    }
}
