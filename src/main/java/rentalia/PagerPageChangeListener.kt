/*
 * Keeps screen rotation in step with the template shown in a form ViewPager. `attach` must run
 * before any page event, because it sets the lateinit fragment and adapter that `onPageSelected`
 * reads. It also applies the rotation rule for the model passed in. Each selected page's model is
 * looked up from the adapter and handed to `RotationVisibilityManager`.
 */
package rentalia

import androidx.viewpager.widget.ViewPager
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel
import com.zennetec.mobilesky.ui.documents.templates.form.TemplatePagerAdapter
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import javax.inject.Inject

class PagerPageChangeListener @Inject constructor(private val pagerFragmentVisibilityRotationManager: RotationVisibilityManager) : ViewPager.OnPageChangeListener {
    private lateinit var parentFragment: FormScreenFragment
    private lateinit var pagerAdapter: TemplatePagerAdapter
    private var currentTemplateModel: BasicEmbeddedTemplateModel? = null


    /**
     * Rotation is only changed while the parent fragment's favorites flow is enabled.
     */
    private fun isRotationMutable(): Boolean = parentFragment.isFavoritesFlowEnabled()

    fun attach(parentFragment: FormScreenFragment, pagerAdapter: TemplatePagerAdapter, currentTemplateModel: BasicEmbeddedTemplateModel?) {
        this.parentFragment = parentFragment
        this.pagerAdapter = pagerAdapter
        pagerFragmentVisibilityRotationManager.updateRotation(isRotationMutable(), currentTemplateModel, parentFragment)
    }

    //region OnPageChangeListener
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentTemplateModel = pagerAdapter.getModelAt(position)
        pagerFragmentVisibilityRotationManager.updateRotation(isRotationMutable(), currentTemplateModel, parentFragment)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    //endregion
}
