/*
 * Every function here forwards its arguments unchanged to one platform constructor and returns the
 * new object. Nothing is stored between calls, so they can be called in any order. The two builder
 * functions for ContentInfo differ only in their starting point: a clip with its source code, or
 * an existing ContentInfo to copy from.
 */
package androidx.core.os

import android.content.ClipData
import android.graphics.Insets
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

object ProfilingApiModelOutline {
    fun newPrecomputedTextParamsBuilder(pt: TextPaint): PrecomputedText.Params.Builder {
        return PrecomputedText.Params.Builder(pt)
    }

    fun newContentInfoBuilder(clip: ClipData, source: Int): ContentInfo.Builder {
        return ContentInfo.Builder(clip, source)
    }

    /**
     * Starts the builder from the fields of an existing payload, so values not overridden later
     * carry over into the built object.
     */
    fun newContentInfoBuilderFrom(payload: ContentInfo): ContentInfo.Builder {
        return ContentInfo.Builder(payload)
    }

    fun newWindowInsetsAnimationBounds(lowerBound: Insets, upperBound: Insets): WindowInsetsAnimation.Bounds {
        return WindowInsetsAnimation.Bounds(lowerBound, upperBound)
    }

    fun newWindowInsetsAnimation(typeMask: Int, interpolator: Interpolator?, durationMillis: Long): WindowInsetsAnimation {
        return WindowInsetsAnimation(typeMask, interpolator, durationMillis)
    }

    /**
     * Empty body: calling it has no effect.
     */
    fun noOp() {
    }

    /**
     * Empty body, same as noOp.
     */
    fun noOpSecond() {
    }
}
