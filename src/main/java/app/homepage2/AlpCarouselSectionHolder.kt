/*
 * Binds an ALP carousel section model to a horizontal, snapping RecyclerView that has a page
 * indicator, a parallax scroll effect and a repeating auto-scroll timer. Construction connects the
 * layout manager, adapter, snap helper, touch frame, scroll listeners and a LiveData observer.
 * bind then feeds each section into the adapter, indicator and title, and reports performance
 * events. The page count decides whether the indicator is hidden, shown as dots or shown as
 * page-number text, and scroll callbacks keep it current. The timer runs only while a non-empty
 * section allows auto-scroll, accessibility settings permit it and the ALP is active, and a touch
 * cancels it.
 */
package app.homepage2

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2
import app.binding2.CarouselSectionBinding
import app.carousel.CarouselAdapter
import app.carousel.PagerSnapHelper
import app.homepage.CardListener
import app.homepage.CarouselSectionView
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.StringIds
import app.resources2.ViewIds
import cards.MobileCardsPropertyProvider
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.doOnNextLayout as doAfterLayout
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.visible as show
import talronor.PerformanceTraceReporter
import javax.inject.Provider
import com.zennetec.sdk.ui.videoplayer.NoOpListener

class AlpCarouselSectionHolder(
    binding: CarouselSectionBinding,
    actionModelListener: CardListener?,
    private val alpId: String,
    private val performanceTracker: PerformanceTraceReporter,
    appseeAnalyticsTracker: AppseeAnalyticsTracker?,
    private val lifecycleOwner: LifecycleOwner,
    private val alpIsActiveLiveData: LiveData<Boolean>,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) : BindingViewHolder<CarouselSectionBinding>(binding), CarouselSectionView {

    /**
     * Last bound model. It stays null until bind runs, and while it is null updateAutoScroll
     * leaves the timer as it is.
     */
    private var section: AlpCarouselSectionModel? = null
    private var isScrollPaused: Boolean = false
    /**
     * Set by the intercept frame's touch callback and cleared on each non-empty bind.
     */
    private var isUserTouching: Boolean = false
    val layoutManager: LinearLayoutManager
    private val adapter: CarouselAdapter
    private val snapHelper: PagerSnapHelper
    private val autoScrollTimer: AutoScrollTimer

    override var sectionId: String? = null
        private set

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Recomputes the selected dot or page number from the first visible item, which is the same
     * work the scroll listener does.
     */
    override fun refresh() {
        updatePageIndicator()
    }

    /**
     * Theme colours come from the provider passed here, not from the themeColors field that is
     * handed to the adapter.
     */
    fun bind(carouselSectionModel: AlpCarouselSectionModel, themeColorsProvider: Provider<ThemeColors>) {
        binding.setTheme(themeColorsProvider.get())
        binding.pageIndicatorView.setSelectedColor(themeColorsProvider.get().pageIndicatorSelectedColor)
        binding.pageIndicatorView.setUnselectedColor(themeColorsProvider.get().pageIndicatorUnselectedColor)
        this.sectionId = carouselSectionModel.id
        this.section = carouselSectionModel
        performanceTracker.reportTraceMetadataBundle(
            EventFactory.alpSectionEvent(alpId, carouselSectionModel.id)
        )

        binding.setSection(carouselSectionModel)

        // The title text is built from the alpSectionEmpty string and the section title, and it is
        // shown only for an empty section; a non-empty section hides it and fills the adapter
        // instead.
        binding.titleView.text = LocaleStringFormatter.getStringFromContext(
            context,
            StringIds.alpSectionEmpty,
            carouselSectionModel.title
        )

        if (carouselSectionModel.isEmpty) {
            binding.titleView.show()
        } else {
            binding.titleView.hide()
            adapter.bindSection(carouselSectionModel)

            // A null item list counts as zero items, which hides every indicator.
            val itemCount = carouselSectionModel.items?.size ?: 0
            updateIndicatorVisibility(itemCount)

            // Reset touch state for new section data
            isUserTouching = false
            // The height depends on the list's measured width, which is only known after layout,
            // so it is set on the next layout pass.
            binding.recyclerView.doAfterLayout { this.updateItemHeight(binding.recyclerView, carouselSectionModel) }
        }

        // Runs for empty and non-empty sections alike, so rebinding to an empty section stops a
        // timer left running by the previous one.
        updateAutoScroll()
        performanceTracker.reportPerformanceTrace(PerformanceTrace2.RenderCampaignsTrace)
    }

    fun updateAutoScroll() {
        section?.let { s ->
            if (!s.isEmpty && s.isAutoScrollEnabled && AccessibilityUtils.isAutoScrollAllowed(binding.root.context)) {
                // Cancelling before starting restarts the countdown, so the next auto-scroll comes
                // a full 5 seconds after this call rather than continuing an earlier countdown.
                autoScrollTimer.cancel()
                autoScrollTimer.start()
            } else {
                autoScrollTimer.cancel()
            }
        }
    }

    /**
     * Fixed height only for multi-item carousels; otherwise WRAP_CONTENT.
     */
    private fun updateItemHeight(recyclerView: RecyclerView, section: AlpCarouselSectionModel) {
        val itemCount = section.items?.size ?: 0
        // measuredWidth / spanCount is integer division before the 9/16 scale. For example, a 1080
        // px portrait list with three items gets 1080 * 9 / 16 = 607 px, a 2000 px landscape list
        // gets 1000 * 9 / 16 = 562 px, and a single item wraps its content.
        recyclerView.layoutParams.height = if (itemCount > 1) {
            getCarouselHeightPx(recyclerView, getSpanCount(recyclerView.context))
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * The height of one carousel page: CarouselAdapter makes each page 1/spanCount of the list's width and gives
     * non-media cards a 16:9 frame (SixteenByNineFrameLayout), so the list is as high as a 16:9 page.
     */
    private fun getCarouselHeightPx(recyclerView: RecyclerView, spanCount: Int): Int =
        (recyclerView.measuredWidth / spanCount * 9.0 / 16.0).toInt()

    private fun updatePageIndicator() {
        // NO_POSITION comes back when no child is laid out, and then the indicator is left
        // unchanged.
        val layoutPosition = layoutManager.findFirstVisibleItemPosition()
        if (layoutPosition != RecyclerView.NO_POSITION) {
            // The layout position is mapped through getRealPosition to an index within the
            // section's items. With 12 items and index 3, the text reads 4/12.
            val position = adapter.getRealPosition(layoutPosition)
            val itemCount = adapter.getItemListSize()
            if (itemCount > 1) {
                if (itemCount > MAX_DOT_INDICATOR_PAGES) {
                    binding.subtitleView.text = (position + 1).toString() + "/" + itemCount
                } else {
                    binding.pageIndicatorView.setSelected(position)
                }
            }
        }
    }

    private fun updateIndicatorVisibility(itemCount: Int) {
        // One item or none hides the whole indicator. More than MAX_DOT_INDICATOR_PAGES shows text
        // starting at 1/n, and anything in between shows n dots.
        if (itemCount <= 1) {
            binding.pageIndicatorFL.hide()
            binding.subtitleView.hide()
            binding.pageIndicatorView.hide()
        } else if (itemCount > MAX_DOT_INDICATOR_PAGES) {
            binding.pageIndicatorFL.show()
            binding.subtitleView.show()
            binding.pageIndicatorView.hide()
            binding.subtitleView.text = "1/$itemCount"
        } else {
            binding.pageIndicatorFL.show()
            binding.subtitleView.hide()
            binding.pageIndicatorView.show()
            binding.pageIndicatorView.setCount(itemCount)
        }
    }

    private fun cancelAutoScrollIfIdle() {
        // Returns without cancelling unless the user is touching or the scroll-paused flag is set;
        // releasing a touch does not restart the timer here.
        if (!isScrollPaused && !isUserTouching) return
        autoScrollTimer.cancel()
    }

    private fun onTouchStateChanged(touching: Boolean) {
        this.isUserTouching = touching
        cancelAutoScrollIfIdle()
    }

    /**
     * Driven by alpIsActiveLiveData. Becoming active re-runs the usual checks in updateAutoScroll
     * instead of starting the timer directly.
     */
    private fun onAlpActiveChanged(active: Boolean) {
        if (active) {
            updateAutoScroll()
        } else {
            autoScrollTimer.cancel()
        }
    }

    private fun attachScrollListener() {
        binding.recyclerView.addOnScrollListener(ScrollParallaxListener())
    }

    /** Parallax effect: shifts two layers of edge-crossing items by 20% and 30% of their offset. */
    private class ScrollParallaxListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val rvWidth = recyclerView.measuredWidth
            for (i in 0 until recyclerView.childCount) {
                val view = recyclerView.getChildAt(i)
                // Items lying fully inside the list's width are skipped and keep their last
                // translation; only items crossing or beyond an edge are shifted.
                if (view.left > 0 && view.right < rvWidth) continue

                // For example, with width 1000 and left -300, -300 % 1000 = -300, so the
                // background moves -60 px and the foreground -90 px.
                val width = view.measuredWidth
                view.findViewById<View>(ViewIds.parallaxBackground)
                    ?.translationX = view.left % width * 0.2f
                view.findViewById<View>(ViewIds.parallaxForeground)
                    ?.translationX = view.left % width * 0.3f
            }
        }
    }

    /**
     * Duration and interval are both 5000 ms, and onTick does nothing, so all the work happens in
     * onFinish.
     */
    private inner class AutoScrollTimer : CountDownTimer(5000L, 5000L) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Scrolls to the item after the last visible one, then starts again, repeating every 5
            // seconds until cancelled.
            binding.recyclerView.smoothScrollToPosition(lastVisibleItemPosition + 1)
            this.start()
        }
    }

    init {
        // Order matters here: the adapter takes the layout manager and span count, and the snap
        // helper is built from the adapter's items per screen.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val spanCount = getSpanCount(context)
        adapter = CarouselAdapter(spanCount, layoutManager, appseeAnalyticsTracker, themeColors, mobileCardsPropertyProvider, appseeAnalyticsTrackerProvider)
        snapHelper = createSnapHelper(adapter)
        autoScrollTimer = createAutoScrollTimer()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // In a right-to-left layout the dot row is rotated 180 degrees, which mirrors it.
        binding.pageIndicatorView.rotation = if (binding.recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) 180f else 0f

        // Touch events from the frame over the list set isUserTouching and may cancel auto-scroll.
        binding.interceptFrame.onTouchListener = this::onTouchStateChanged
        adapter.setActionListener(actionModelListener)
        adapter.setVideoPlayStateListener(object : NoOpListener() {})

        // Keeps the indicator in step with every scroll, whether it comes from the user, snapping
        // or the timer.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updatePageIndicator()
            }
        })
        attachScrollListener()

        // LiveData delivers changes only while lifecycleOwner is at least started, and it removes
        // this observer when the owner is destroyed.
        alpIsActiveLiveData.observe(lifecycleOwner) { onAlpActiveChanged(it) }
    }

    companion object CarouselLayoutHelper {
        /** Above this many pages a page number is shown instead of dots. */
        private const val MAX_DOT_INDICATOR_PAGES = 8

        private fun createSnapHelper(adapter: CarouselAdapter): PagerSnapHelper = PagerSnapHelper(adapter.getItemsPerScreen())

        /**
         * Landscape shows two pages per screen and any other orientation one. The same count feeds
         * both the adapter and the height calculation.
         */
        private fun getSpanCount(context: Context): Int {
            val orientation = context.resources.configuration.orientation
            return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                2
            } else {
                1
            }
        }
    }

    /**
     * Called from init after layoutManager is assigned, because onFinish reads it.
     */
    private fun createAutoScrollTimer(): AutoScrollTimer {
        return AutoScrollTimer()
    }
}
