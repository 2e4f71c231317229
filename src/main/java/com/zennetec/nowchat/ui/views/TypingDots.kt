/*
 * Shows three dot images in a row and fades them in turn as a typing indicator. The constructor
 * builds and adds the dots. onFinishInflate runs only when the view is inflated from layout XML;
 * it finds the dots by id and starts one looping animator set per dot. Attach and detach then
 * restart or cancel the sets kept in animatorSets.
 */
package com.zennetec.nowchat.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zennetec.nowchat.R

class TypingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dot1: ImageView
    private var dot2: ImageView
    private var dot3: ImageView
    /**
     * Only fadeInAndOutImageViewsWithRipple fills this list, so it stays empty if that method
     * never ran.
     */
    private val animatorSets = ArrayList<AnimatorSet>()
    init {
        orientation = HORIZONTAL

        dot1 = ImageView(context).apply {
            setImageResource(R.drawable.ic_typing_dot)
            id = generateDotId()
            // marginEnd is in raw pixels. The last dot gets no margin, so the row ends flush.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = 10 }
        }
        dot2 = ImageView(context).apply {
            setImageResource(R.drawable.ic_typing_dot)
            id = generateDotId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = 10 }
        }
        dot3 = ImageView(context).apply {
            setImageResource(R.drawable.ic_typing_dot)
            id = generateDotId()
        }

        addView(dot1)
        addView(dot2)
        addView(dot3)
    }
    private fun fadeInAndOutImageViewsWithRipple(
        imageViews: List<ImageView>,
        duration: Long = 3000
    ) {
        // With the default 3000 ms and three dots, each fade lasts 3000 / 3 = 1000 ms.
        val delayBetweenAnimations = duration / imageViews.size
        val rippleDelay = duration * 0.3f

        imageViews.forEachIndexed { index, imageView ->
            val delay = (index.toFloat() / imageViews.size * rippleDelay).toLong()

            val fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0.2f, 1f).apply {
                this.duration = delayBetweenAnimations
            }
            val fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.2f).apply {
                this.duration = delayBetweenAnimations
            }

            fadeIn.startDelay = delay
            // Infinite reverse repeat keeps the fade-in pulsing between alpha 0.2 and 1.
            fadeIn.repeatCount = ObjectAnimator.INFINITE
            fadeIn.repeatMode = ObjectAnimator.REVERSE

            val animatorSet = AnimatorSet().apply {
                playSequentially(fadeIn, fadeOut)
            }
            animatorSet.start()
            animatorSets.add(animatorSet)
        }
    }
    // Returns a generated view id that no view in this hierarchy uses yet.
    private fun generateDotId() : Int {
        var id = View.generateViewId()
        while(findViewById<View>(id)!= null){
            id = View.generateViewId()
        }
        return id
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only the sets that are not running, such as sets cancelled on an earlier
        // detach.
        animatorSets.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animatorSets.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The dots were added in init, so these lookups find them and the !! below holds.
        val dotImageView1=findViewById<ImageView>(dot1.id)
        val dotImageView2=findViewById<ImageView>(dot2.id)
        val dotImageView3=findViewById<ImageView>(dot3.id)


        val imageViews = ArrayList<ImageView>()
        imageViews.add(dotImageView1!!)
        imageViews.add(dotImageView2!!)
        imageViews.add(dotImageView3!!)
        fadeInAndOutImageViewsWithRipple(imageViews)

    }
}
