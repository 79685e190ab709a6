// Stand-in for the double-tap player view library, which no registry serves: a PlayerView that
// hands each double tap to the YouTubeOverlay laid out beside it.
package com.github.vkay94.dtpv

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import com.google.android.exoplayer2.ui.PlayerView

class DoubleTapPlayerView(context: Context, attrs: AttributeSet? = null) : PlayerView(context, attrs) {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val siblings = parent as? ViewGroup ?: return false
            for (i in 0 until siblings.childCount) {
                val overlay = siblings.getChildAt(i) as? YouTubeOverlay ?: continue
                overlay.seek(forward = e.x >= width / 2f)
                return true
            }
            return false
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
