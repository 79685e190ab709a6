/*
 * Turns plain clicks into a double-click callback. The first click stores its time, and a second
 * click within doubleClickTimeLimitMills (200 ms by default) fires doubleClicked and resets, so a
 * third click starts a new pair.
 */
package com.renvezo.vidify

import android.view.View

class DoubleClickListener(
    private val doubleClickTimeLimitMills: Long = 200,
    private val callback: Callback
) : View.OnClickListener {

    /**
     * -1 means no first click is pending.
     */
    private var lastClicked: Long = -1

    override fun onClick(v: View?) {
        lastClicked = when (lastClicked) {
            -1L -> System.currentTimeMillis()
            else -> when {
                isDoubleClicked() -> {
                    callback.doubleClicked()
                    -1L
                }
                else -> System.currentTimeMillis()
            }
        }
    }

    private fun isDoubleClicked(): Boolean =
        getTimeDiff(lastClicked, System.currentTimeMillis()) <= doubleClickTimeLimitMills

    private fun getTimeDiff(from: Long, to: Long): Long = (to - from)

    interface Callback {
        fun doubleClicked()
    }
}
