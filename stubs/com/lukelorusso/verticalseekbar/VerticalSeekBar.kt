// Stand-in for the VerticalSeekBar library, which no registry serves: a seek bar whose progress
// changes are handed to one listener function.
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class VerticalSeekBar(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {

    fun setOnProgressChangeListener(listener: ((Int) -> Unit)?) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
