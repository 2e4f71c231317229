/*
 * Drives a Material BottomSheetBehavior attached to the map template's card. It picks the starting
 * state from screen orientation, keeps the action button label in step with the sheet state, and
 * forwards settled states to a BottomSheetListener. bind must run first because it stores the
 * binding, listener and behavior that every other method reads; before bind, state changes do
 * nothing and addLayoutListener returns at once. After layout, addLayoutListener sizes the peek
 * height and half-expanded ratio from measured panels, and any drag snaps back to the
 * orientation's default state unless setStateLocked has set the lock.
 */
package app.di.customMap

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import app.binding2.CustomMapTemplateBinding
import app.ui.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.R
import timber.log.Timber

/**
 * Handles showing and automatic expanding and collapsing of the bottom sheet.
 */
class BottomSheetController @javax.inject.Inject constructor() {
    /**
     * This is null until bind runs, so the safe calls on it make every state change before bind a
     * no-op.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<CardView>? = null

    /**
     * Reading this before bind throws, which is why addLayoutListener checks isInitialized; the
     * two private sizing methods are reached only through that listener.
     */
    private lateinit var binding: CustomMapTemplateBinding
    private var listener: BottomSheetListener? = null

    /**
     * The drag callback reads this at the time of each drag. While false, any drag is cancelled by
     * setting the default state; while true, the user may drag freely.
     */
    var isStateLocked = false
        private set

    /**
     * Must be called separately from bind because it depends on view height that
     * is not accurate until after onLayout is called
     */
    fun addLayoutListener(orientation: Int?) {
        // binding is only set once bind has been called
        if (!this::binding.isInitialized) return

        // The listener removes itself after its first run, so each call sizes the sheet once, on
        // the next layout pass. Two calls before that pass register two listeners.
        binding.contentPanel.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        applyPeekHeight()
                        applyHalfExpandedRatio()
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    } else {
                        // Portrait uses the panel's height, while landscape uses its bottom edge,
                        // which also counts its offset in the parent. For example, a panel at top
                        // 100 with height 200 gives 200 here but 300 in applyPeekHeight.
                        bottomSheetBehavior?.setPeekHeight(binding.contentPanel.height)
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }

                    // Without this removal the callback would run on every later layout and force
                    // the sheet back to its default state each time.
                    binding.contentPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Acts as a toggle. Collapsed or half-expanded goes to expanded, and expanded goes back to
     * half-expanded in landscape or to collapsed otherwise. Any other state, or no behavior before
     * bind, is only logged.
     */
    fun adjustStateForLandscape(isLandscapeMode: Boolean) {
        val state = bottomSheetBehavior?.state
        if (state == BottomSheetBehavior.STATE_COLLAPSED ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            if (isLandscapeMode) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            } else {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        } else {
            Timber.d("BottomSheet state is neither STATE_COLLAPSED or STATE_EXPANDED")
        }
    }

    fun setToDefaultState(orientation: Int) {
        Timber.d("setToDefaultState: $orientation")

        // adjust the view state according to the ideal state for a specific orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        } else {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    fun setStateLocked(stateLocked: Boolean) {
        isStateLocked = stateLocked
    }

    /**
     * Each call adds another state callback to the behavior, so binding the same behavior twice
     * handles every state change twice. The default argument uses BottomSheetBehavior.from, which
     * throws if the card carries no BottomSheetBehavior.
     */
    fun bind(
        context: Context?,
        binding: CustomMapTemplateBinding,
        listener: BottomSheetListener,
        bottomSheetBehavior: BottomSheetBehavior<CardView> =
            BottomSheetBehavior.from(binding.card)
    ) {
        this.binding = binding
        this.listener = listener
        this.bottomSheetBehavior = bottomSheetBehavior

        this.bottomSheetBehavior?.let { bottomSheetBehaviour ->
            if (ViewUtils.isLandscape(context)) {
                Timber.d("BottomSheet setting state to STATE_HALF_EXPANDED")

                // Material uses the half-expanded state only when fitToContents is off. The ratio
                // 0.4 rests the sheet at 40 percent of its parent until applyHalfExpandedRatio
                // replaces it with a ratio from measured sizes.
                bottomSheetBehaviour.setFitToContents(false)
                bottomSheetBehaviour.setHalfExpandedRatio(0.4f)

                // expand the half bottom sheet
                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                // The listener is told directly because the callback that normally reports states
                // is only added below, after this first state is set.
                listener.onBottomSheetStateChanged(
                    BottomSheetState.fromBehaviorState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                )
            } else {
                Timber.d("BottomSheet setting state to STATE_COLLAPSED")

                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
                listener.onBottomSheetStateChanged(
                    BottomSheetState.fromBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
                )
            }

            bottomSheetBehaviour.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        val resources = context?.resources
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                Timber.d("BottomSheet BottomSheetBehavior.STATE_EXPANDED")
                                // Expanded shows the view-map label, while collapsed and
                                // half-expanded show the view-steps label; a null context sets the
                                // text to null.
                                binding.actionButton.text =
                                    resources?.getString(R.string.indoor_maps_view_map)
                                listener.onBottomSheetStateChanged(
                                    BottomSheetState.fromBehaviorState(newState)
                                )
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                Timber.d("BottomSheet BottomSheetBehavior.STATE_COLLAPSED")
                                binding.actionButton.text =
                                    resources?.getString(R.string.indoor_maps_view_steps)
                                listener.onBottomSheetStateChanged(
                                    BottomSheetState.fromBehaviorState(newState)
                                )
                            }

                            BottomSheetBehavior.STATE_DRAGGING -> {
                                Timber.d("BottomSheet BottomSheetBehavior.STATE_DRAGGING")
                                // Orientation is checked at drag time, so the snap-back target
                                // follows rotation. The dragging state itself is never passed to
                                // the listener.
                                if (!isStateLocked) {
                                    bottomSheetBehavior.setState(
                                        if (ViewUtils.isLandscape(context)) {
                                            BottomSheetBehavior.STATE_HALF_EXPANDED
                                        } else {
                                            BottomSheetBehavior.STATE_COLLAPSED
                                        }
                                    )
                                }
                            }

                            // Settling and hidden are only logged and never reach the listener.
                            BottomSheetBehavior.STATE_SETTLING -> {
                                Timber.d("BottomSheet BottomSheetBehavior.STATE_SETTLING")
                            }

                            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                Timber.d("BottomSheet BottomSheetBehavior.STATE_HALF_EXPANDED")
                                binding.actionButton.text =
                                    resources?.getString(R.string.indoor_maps_view_steps)
                                listener.onBottomSheetStateChanged(
                                    BottomSheetState.fromBehaviorState(newState)
                                )
                            }

                            BottomSheetBehavior.STATE_HIDDEN -> {
                                Timber.d("BottomSheet BottomSheetBehavior.STATE_HIDDEN")
                            }

                            else -> {}
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
            )
        }
    }

    fun collapseSheet() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * bottom reads 0 before the panel is laid out, and that value is skipped so the peek height is
     * not set to nothing. The true flag animates the change.
     */
    private fun applyPeekHeight() {
        val contentPanelHeight = binding.contentPanel.bottom
        if (contentPanelHeight == 0) return
        bottomSheetBehavior?.setPeekHeight(contentPanelHeight, true)
        Timber.d("Updating peek height $contentPanelHeight")
    }

    private fun applyHalfExpandedRatio() {
        val headerPanelHeight = binding.headerPanel.height
        val contentPanelHeight = binding.contentPanel.height.toFloat()
        // This is content height divided by header height, for example 300 / 600 = 0.5. A header
        // height of 0 gives Infinity or NaN, and such a value, like any ratio outside 0 to 1, is
        // skipped.
        val ratio = contentPanelHeight / headerPanelHeight
        // Material throws for a half-expanded ratio that is not strictly between 0 and 1, so such
        // values must be filtered out before the setter.
        if (!(ratio > 0f && ratio < 1f)) return
        bottomSheetBehavior?.setHalfExpandedRatio(ratio)
        Timber.d("Updating half expanded ratio $ratio")
    }
}
