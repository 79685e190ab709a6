// Stand-in for the equalizer library, which no registry serves: a fragment with one slider per
// band of an android.media.audiofx.Equalizer on the given audio session.
package com.bullhead.equalizer

import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment

object Settings {
    var isEditing = false
}

class EqualizerFragment : Fragment() {
    private var accentColor = 0
    private var audioSessionId = 0
    private var equalizer: Equalizer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val eq = Equalizer(0, audioSessionId).apply { enabled = true }
        equalizer = eq
        val (low, high) = eq.bandLevelRange.let { it[0].toInt() to it[1].toInt() }
        val bands = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (band in 0 until eq.numberOfBands) {
            val b = band.toShort()
            bands.addView(TextView(requireContext()).apply {
                text = "${eq.getCenterFreq(b) / 1000} Hz"
                setTextColor(accentColor)
            })
            bands.addView(SeekBar(requireContext()).apply {
                max = high - low
                progress = -low // sliders start at 0 dB, a new Equalizer's level
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        Settings.isEditing = true
                        eq.setBandLevel(b, (progress + low).toShort())
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            })
        }
        return bands
    }

    override fun onDestroyView() {
        super.onDestroyView()
        equalizer?.release()
    }

    class Builder {
        private val fragment = EqualizerFragment()
        fun setAccentColor(color: Int) = apply { fragment.accentColor = color }
        fun setAudioSessionId(id: Int) = apply { fragment.audioSessionId = id }
        fun build() = fragment
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
