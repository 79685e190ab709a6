// Stand-in for the double-tap player view library's overlay, which no registry serves: on a double
// tap it seeks the player 10 s back or forward and shows the step for a moment, calling its
// PerformListener when the show starts and ends.
package com.github.vkay94.dtpv.youtube

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.exoplayer2.Player

class YouTubeOverlay(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    interface PerformListener {
        fun onAnimationStart()
        fun onAnimationEnd()
    }

    private var listener: PerformListener? = null
    private var player: Player? = null

    fun performListener(listener: PerformListener): YouTubeOverlay {
        this.listener = listener
        return this
    }

    fun player(player: Player): YouTubeOverlay {
        this.player = player
        return this
    }

    fun seek(forward: Boolean) {
        val player = player ?: return
        val target = player.currentPosition + if (forward) STEP_MS else -STEP_MS
        val end = if (player.duration > 0) player.duration else target
        player.seekTo(target.coerceIn(0, end))
        text = if (forward) "+10s" else "-10s"
        listener?.onAnimationStart()
        postDelayed({ listener?.onAnimationEnd() }, SHOW_MS)
    }

    private companion object {
        const val STEP_MS = 10_000L
        const val SHOW_MS = 650L
    }
}
