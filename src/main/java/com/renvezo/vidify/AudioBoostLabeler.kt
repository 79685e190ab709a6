/*
 * Sets the booster label to the given value times ten as a percentage; for example, 5 shows "Audio
 * Boost" and "50 %".
 */
package com.renvezo.vidify

import com.renvezo.vidify.databinding.DesignBoosterBinding

internal inline class AudioBoostLabeler(private val binding: DesignBoosterBinding): (Int) -> Unit {

    override fun invoke(value: Int) {
        binding.boosterText.text = "Audio Boost\n${value*10} %"
    }

}
