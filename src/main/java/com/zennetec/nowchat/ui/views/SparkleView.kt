package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zennetec.nowchat.R

/** The sparkle animation shown while the AI agent works; loops once [start]ed. */
class SparkleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {
    init {
        setAnimation(R.raw.sparkle_animation)
        repeatCount = LottieDrawable.INFINITE
    }

    fun start() = playAnimation()
}
